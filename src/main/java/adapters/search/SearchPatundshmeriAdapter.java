/*
 * Shows SearchPatundshmeriModel search results as rows with an image, a title and a price, and
 * opens a DetailFragment for the tapped item through the owning Search2Fragment. The list grows
 * page by page: allItems keeps every row received so far, and addMore appends a page to it.
 * updatePatundshmeriList then diffs the shown items against the new list with DiffUtil, replaces
 * their contents and dispatches only the changes to the RecyclerView.
 */
package adapters.search;

import adapters.diffUtils.SearchPatundshmeriDiffUtils;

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

import model.Search.SearchPatundshmeriModel;

import utils.HelperFunctions;

public class SearchPatundshmeriAdapter extends RecyclerView.Adapter<SearchPatundshmeriAdapter.Holder> {
    Activity activity;
    ArrayList<SearchPatundshmeriModel> items;
    Search2Fragment search2Fragment;
    /**
     * A separate copy of every row received so far; items is the caller's own list and is cleared
     * and refilled in place on each update.
     */
    ArrayList<SearchPatundshmeriModel> allItems = new ArrayList<>();


    public SearchPatundshmeriAdapter(Activity activity, ArrayList<SearchPatundshmeriModel> items, Search2Fragment search2Fragment) {
        this.activity = activity;
        this.items= items;
        this.search2Fragment = search2Fragment;
        allItems.addAll(items);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchpatundshmeri_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    /**
     * Appends a page to allItems and then diffs against allItems. Because items does not hold
     * the new rows yet when the diff is computed, the diff reports them as inserts.
     */
    public void addMore(ArrayList<SearchPatundshmeriModel> items){
        allItems.addAll(items);
        updatePatundshmeriList(allItems);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchPatundshmeriModel item = items.get(position);
        // A foto of "abc" loads the image named abc.png.
        Glide.with(activity).load("https://images.example/mrj1/" + item.foto + ".png").into(holder.itemImage);
        holder.itemTitle.setText(item.titulli);
        // A qmimi of "-1" shows a fixed label instead of a price, and "250" shows "250€". A null
        // qmimi makes equals throw, which the empty catch swallows, so no price text is set.
        try{if(item.qmimi.equals("-1"))holder.itemPrice.setText("Me marrëveshje");
        else  holder.itemPrice.setText(item.qmimi+"€");}catch(Exception ignored){}

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search2Fragment.openFragment(new DetailFragment("Patundshmeri", item.id),R.id.main_fragment_container,true,true,true);
            }
        });
    }
    /**
     * Leaves allItems untouched, so a later addMore appends to allItems as it was and not to this
     * list. The diff runs before items is cleared, since items is the list given to the callback
     * as the current rows. Items is refilled before dispatch so the adapter already reports the
     * new rows when notified.
     */
    public void updatePatundshmeriList(ArrayList<SearchPatundshmeriModel> newPatundshmeriData) {
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SearchPatundshmeriDiffUtils(newPatundshmeriData, items));
        items.clear();
        items.addAll(newPatundshmeriData);
        diffResult.dispatchUpdatesTo(SearchPatundshmeriAdapter.this);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.itemImage)ImageView itemImage;

        @Bind(R.id.itemTitle)
        TextView itemTitle;
        @Bind(R.id.itemPrice)
        TextView itemPrice;


        /**
         * ButterKnife must bind before the font calls, which need the bound TextViews; activity
         * comes from the enclosing adapter.
         */
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            HelperFunctions.setFontSettings(activity, itemTitle, "Roboto-Regular");
            HelperFunctions.setFontSettings(activity, itemPrice, "Roboto-Regular");

        }
    }
}
