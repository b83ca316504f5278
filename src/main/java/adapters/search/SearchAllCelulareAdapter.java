/*
 * Shows phone search results in a RecyclerView, binding each model to a row with its image, title,
 * model, price and an urgent badge. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder from items; a row click asks the owning Search2Fragment to open a detail screen
 * for that item's id. Later pages arrive through addMore, which grows allItems and hands it to
 * updateCelularetList, where DiffUtil compares the shown list with the new one and refreshes only
 * the changed rows.
 */
package adapters.search;

import adapters.diffUtils.SearchAllCelulareDiffUtils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fragments.DetailFragment;
import fragments.Search2Fragment;

import brilalor.com.R;

import java.util.ArrayList;

import model.Search.SearchCelulareModel;

import utils.HelperFunctions;

public class SearchAllCelulareAdapter extends RecyclerView.Adapter<SearchAllCelulareAdapter.Holder> {
    /**
     * The list the RecyclerView reads; it is the caller's own list object, and updateCelularetList
     * refills it in place.
     */
    ArrayList<SearchCelulareModel> items;
    Activity activity;
    Search2Fragment search2Fragment;
    /**
     * Every item loaded so far, seeded with a copy of the first page; addMore grows it and nothing
     * here clears it.
     */
    ArrayList<SearchCelulareModel> allItems = new ArrayList<>();


    public SearchAllCelulareAdapter(Activity activity, ArrayList<SearchCelulareModel> items, Search2Fragment search2Fragment) {
        this.activity = activity;
        this.items = items;
        this.search2Fragment = search2Fragment;
        this.allItems.addAll(items);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchceluare_item, parent, false);
        return new Holder(categoryRecyclerView);
    }
    /**
     * Appends a page to allItems, then passes allItems to the diff as the full target list.
     */
    public void addMore(ArrayList<SearchCelulareModel> items) {
        // Example: with 10 rows shown and a page of 5, allItems reaches 15 and the diff compares
        // the 10 shown rows against those 15.
        allItems.addAll(items);
        updateCelularetList(allItems);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final SearchCelulareModel item = items.get(position);

        Glide.with(activity).load("https://cdn.example/mrj1/" + item.foto + ".png").into(holder.itemImage);

        // The urgent layout is shown for urgent items and hidden otherwise, so recycled rows do not
        // keep a stale badge.
        if (item.isurgent) {
            holder.urgjentLayout.setVisibility(View.VISIBLE);
        } else {
            holder.urgjentLayout.setVisibility(View.GONE);
        }

        holder.itemTitle.setText(item.titulli);
        holder.itemModeli.setText(item.modeli);
        // A price of "-1" is shown as a fixed text instead of an amount; any other value gets the
        // euro sign appended, so "250" displays as 250€.
        if (item.qmimi.equals("-1")) {
            holder.itemPrice.setText("Me marrëveshje");
        } else {
            holder.itemPrice.setText(item.qmimi + "€");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search2Fragment.openFragment(new DetailFragment("Celulare", item.id), R.id.main_fragment_container, true, true, true );
            }
        });

    }

    public void updateCelularetList(ArrayList<SearchCelulareModel> newCelularetData) {
        // The diff must run while items still holds the old rows, because items is cleared right
        // after; newCelularetData must also be a different list object, or the clear would empty
        // it before it is copied back.
        final SearchAllCelulareDiffUtils celularetDiffUtil = new SearchAllCelulareDiffUtils(this.items, newCelularetData);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(celularetDiffUtil);
        this.items.clear();
        this.items.addAll(newCelularetData);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder{

        @Bind(R.id.itemImage)
        ImageView itemImage;
        @Bind(R.id.itemTitle)
        TextView itemTitle;
        @Bind(R.id.itemModeli)
        TextView itemModeli;
        @Bind(R.id.itemPrice)
        TextView itemPrice;
        @Bind(R.id.urgjentLayout)
        LinearLayout urgjentLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            new HelperFunctions().setFontSettings(activity, itemTitle, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, itemPrice, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, itemModeli, "Roboto-Regular");
        }
    }
}
