/*
 * Shows product search results from shops. Each row shows a thumbnail, a name, a price and a store
 * label, and a tap opens the product's seo link in a browser. The adapter keeps the rows on screen
 * in items, which is the caller's list, and keeps every page so far in allItems. Each addMore
 * grows allItems and hands it to updateBlerjetList, which diffs it against items, refills items in
 * place and dispatches the changes.
 */
package adapters.search;

import adapters.diffUtils.SearchBlerjetDiffUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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

import brilalor.com.R;

import java.util.ArrayList;

import model.Search.GjMallSearchItemModel;

import utils.HelperFunctions;

public class SearchBlerjetAdapter extends RecyclerView.Adapter<SearchBlerjetAdapter.Holder> {
    Activity activity;
    /**
     * This list starts as a copy of the first page and gains each later page, so it always holds
     * every product loaded so far.
     */
    ArrayList<GjMallSearchItemModel> allItems = new ArrayList<>();
    /**
     * Held by reference, so the clear and refill in updateBlerjetList also change the list the
     * caller passed to the constructor.
     */
    ArrayList<GjMallSearchItemModel> items;

    public SearchBlerjetAdapter(Activity activity, ArrayList<GjMallSearchItemModel> items) {
        this.activity = activity;
        this.items = items;
        allItems.addAll(items);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchblerje_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    /**
     * Appends a page to allItems, then diffs. items does not hold the new page yet when the diff
     * runs, so inserts are dispatched for it.
     */
    public void addMore(ArrayList<GjMallSearchItemModel> items){
        allItems.addAll(items);

        updateBlerjetList(allItems);
    }
    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final GjMallSearchItemModel item = items.get(position);

        Glide.with(activity).load(item.imageThumbnail).into(holder.itemImage);
        holder.itemTitle.setText(item.name);
        // The price is joined with a euro sign through string concatenation, with no number
        // formatting.
        holder.itemPrice.setText(item.price+"€");

        // The store is told apart by the kind of link
        if(item.seo.contains(".php")){
            holder.itemStore.setText("StoreExpress");
        }else{
            holder.itemStore.setText("StorePlaza");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same seo value both picks the store label and is the URL opened.
                String url = item.seo;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Prefer Chrome, fall back to any browser
                i.setPackage("com.android.chrome");
                try {
                    activity.startActivity(i);
                }  catch (ActivityNotFoundException ex) {

                    // Clearing the package lets any browser handle the link. If that also fails,
                    // the error is only printed and the tap does nothing.
                    i.setPackage(null);
                    try {
                        activity.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    public void updateBlerjetList(ArrayList<GjMallSearchItemModel> newGjMallList){

        // The diff has to be computed before items is cleared, since it compares the new list with
        // the rows still shown. The refill comes before dispatch so that getItemCount matches the
        // changes.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SearchBlerjetDiffUtils(newGjMallList,items));

        items.clear();
        items.addAll(newGjMallList);

        diffResult.dispatchUpdatesTo(this);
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

        @Bind(R.id.itemPrice)
        TextView itemPrice;

        @Bind(R.id.itemStore)
        TextView itemStore;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Fonts are set once per holder, so reused rows keep them without work on each bind.
            new HelperFunctions().setFontSettings(activity,itemPrice,"Roboto-Regular");
            new HelperFunctions().setFontSettings(activity,itemTitle,"Roboto-Regular");
            new HelperFunctions().setFontSettings(activity,itemStore,"Roboto-Regular");
        }
    }
}
