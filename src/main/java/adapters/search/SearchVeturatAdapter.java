/*
 * Shows SearchVeturaModel search results as rows with an image, title, region, km range and price,
 * and opens a DetailFragment for the tapped item through Search2Fragment. allItems keeps every row
 * received. addMore appends a page there and passes the whole list to updateVeturatList, which
 * diffs it against the shown items with DiffUtil, copies it into items and dispatches only the
 * changes.
 */
package adapters.search;

import adapters.diffUtils.SearchVeturatDiffutils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fragments.DetailFragment;
import fragments.Search2Fragment;

import brilalor.com.R;

import java.util.ArrayList;

import model.Search.SearchVeturaModel;

import utils.HelperFunctions;

public class SearchVeturatAdapter extends RecyclerView.Adapter<SearchVeturatAdapter.Holder> {
    Activity activity;
    /**
     * The caller's own list, not a copy; updateVeturatList clears and refills it in place.
     */
    ArrayList<SearchVeturaModel> items;
    Search2Fragment search2Fragment;
    /**
     * Holds every page received so far, starting with the initial items copied in the constructor.
     */
    ArrayList<SearchVeturaModel> allItems = new ArrayList<>();

    public SearchVeturatAdapter(Activity activity, ArrayList<SearchVeturaModel> items, Search2Fragment search2Fragment) {
        this.activity = activity;
        this.items = items;
        this.search2Fragment = search2Fragment;
        allItems.addAll(items);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchvetura_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    /**
     * Adds the page to allItems before diffing against allItems. Only the new list holds the new
     * rows when the diff runs, so they are dispatched as inserts.
     */
    public void addMore(ArrayList<SearchVeturaModel> items) {
        allItems.addAll(items);
        updateVeturatList(allItems);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final SearchVeturaModel item = items.get(position);
        String imgUrl = "https://images.example/mrj1/" + item.foto + ".png";

        Glide.with(activity).load(imgUrl).into(holder.itemImage);
        holder.itemTitle.setText(item.titulli);
        // With kmNga 10000 and kmDeri 50000 the text reads "10000 - 50000".
        holder.ItemKm.setText(item.kmNga + " - " + item.kmDeri);
        holder.itemLocation.setText(item.rajoni);
        // qmimi must be non-null, because equals is called on it without a guard; "-1" shows a
        // fixed label, and any other value gets "€" appended, for example "8500€".
        if (item.qmimi.equals("-1")) holder.itemPrice.setText("Me marrëveshje");
        else holder.itemPrice.setText(item.qmimi + "€");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search2Fragment.openFragment(new DetailFragment("Vetura", item.id), R.id.main_fragment_container, true, true, true);
            }
        });
    }

    /**
     * Does not touch allItems, so the next addMore does not keep a list passed here directly. The
     * diff is computed before items is cleared, since items is handed to the callback as the
     * current rows. Items is refilled before dispatch so the adapter reports the new contents when
     * the RecyclerView is notified.
     */
    public void updateVeturatList(ArrayList<SearchVeturaModel> newVeturatData) {
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SearchVeturatDiffutils(newVeturatData, items));
        items.clear();
        items.addAll(newVeturatData);
        diffResult.dispatchUpdatesTo(SearchVeturatAdapter.this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.itemImage)
        ImageView itemImage;
        @Bind(R.id.itemTitle)
        TextView itemTitle;
        @Bind(R.id.itemLocation)
        TextView itemLocation;
        @Bind(R.id.ItemKm)
        TextView ItemKm;
        @Bind(R.id.itemPrice)
        TextView itemPrice;


        /**
         * Fonts are set after binding because they need the bound TextViews; ItemKm keeps its
         * default font.
         */
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            HelperFunctions.setFontSettings(activity, itemPrice, "Roboto-Regular");
            HelperFunctions.setFontSettings(activity, itemLocation, "Roboto-Regular");
            HelperFunctions.setFontSettings(activity, itemTitle, "Roboto-Regular");
        }
    }
}
