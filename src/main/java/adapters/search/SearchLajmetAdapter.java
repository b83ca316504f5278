/*
 * Shows news search results with an image, title, date and link, and opens the article in the
 * parent activity's web view on tap. Rows on screen are kept in items, the caller's list held by
 * reference. allItems gathers every page loaded so far. addMore appends a page to allItems and
 * passes it to updateLajmet, which diffs it against items, refills items in place and dispatches
 * the changes.
 */
package adapters.search;

import adapters.diffUtils.SearchLajmetDiffUtils;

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

import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import java.util.ArrayList;

import model.Search.LajmetSearchItemModel;

import utils.HelperFunctions;

public class SearchLajmetAdapter extends RecyclerView.Adapter<SearchLajmetAdapter.Holder> {
    Activity activity;
    /**
     * This list starts as a copy of the first page and has every later page appended.
     */
    ArrayList<LajmetSearchItemModel> allItems= new ArrayList<>();
    ArrayList<LajmetSearchItemModel> items;

    public SearchLajmetAdapter(Activity activity, ArrayList<LajmetSearchItemModel> items) {
        this.activity = activity;
        this.items = items;
         allItems.addAll(items);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchlajmet_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    /**
     * Appends to allItems, then diffs. items does not hold the new page yet, so inserts are
     * dispatched for it.
     */
    public void addMore(ArrayList<LajmetSearchItemModel> items){
      allItems.addAll(items);

      updateLajmet(allItems);
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final LajmetSearchItemModel item = items.get(position);

        // Starting the image load is wrapped so that a failure there is printed and the row still
        // gets its text below.
        try {
            Glide.with(activity).load("https://cdn.example/ljm/" + item.imgUrl + ".png").into(holder.newsImage);
        }catch (Exception e){
            e.printStackTrace();
        }

        holder.newsTitle.setText(item.title);
        holder.newsDate.setText(item.dataPerAfishim);
        // The link is shown as text in the row and is also the address opened on tap.
        holder.newsLink.setText(item.url);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The title passed on is the first half of the item's title. For example,
                    // "Local news today" has 16 characters, so the title passed on is "Local ne".
                    // A null title throws here, which sends control to the catch.
                    String title = item.title.substring(0,item.title.length()/2);
                    ParentAcitivity.parentInstance.openWebView(title, item.url);
                }catch (Exception e){
                    // The fallback passes the whole title with "..." appended, with the same URL.
                    ParentAcitivity.parentInstance.openWebView(item.title+"...", item.url);
                }
            }
        });

    }


    public void updateLajmet(ArrayList<LajmetSearchItemModel> newLajmetList){

        // The diff is taken before items is cleared, because it compares the new list with the
        // rows still shown. items is refilled before dispatch so the item count matches the
        // changes.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SearchLajmetDiffUtils(newLajmetList,items));

        items.clear();
        items.addAll(newLajmetList);

        diffResult.dispatchUpdatesTo(this);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.newsImage)
      ImageView newsImage;

        @Bind(R.id.newsTitle)
      TextView newsTitle;

        TextView newsSubtitle;

        @Bind(R.id.newsDate)
      TextView newsDate;

        @Bind(R.id.newsLink)
      TextView newsLink;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // Only the title and date get this font. The link keeps the font from the layout.
            new HelperFunctions().setFontSettings(activity,newsTitle,"Roboto-Regular");
            new HelperFunctions().setFontSettings(activity,newsDate,"Roboto-Regular");
        }

    }
}
