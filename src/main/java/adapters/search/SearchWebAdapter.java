/*
 * Shows web search results in a RecyclerView, each row giving a title, URL and summary, and a tap
 * opens the URL in the parent activity's web view. items is the list on screen and allItems keeps
 * every result received so far. addItems appends a page to allItems, and updateWebList diffs it
 * against items, replaces the contents of items and sends only the changed positions. It follows
 * the same pattern as the video adapter but always uses one layout.
 */
package adapters.search;

import adapters.diffUtils.SearchWebDiffUtils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import java.util.ArrayList;

import model.Search.SearchWebModel;

import utils.HelperFunctions;

public class SearchWebAdapter extends RecyclerView.Adapter<SearchWebAdapter.Holder> {

    Activity activity;
    ArrayList<SearchWebModel> items;
    ArrayList<SearchWebModel> allItems = new ArrayList<>();

    public SearchWebAdapter(Activity activity, ArrayList<SearchWebModel> items) {
        this.activity = activity;
        // Kept by reference, so updateWebList also rewrites the caller's list.
        this.items = items;
        allItems.addAll(items);
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchweb_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    /**
     * Same flow as addMore in the video adapter: append to allItems, then diff it into items.
     */
    public void addItems(ArrayList<SearchWebModel> items){
        allItems.addAll(items);

        updateWebList(allItems);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchWebModel item = items.get(position);
        holder.itemTitle.setText(item.title);
        holder.itemUrl.setText(item.url);
        holder.itemDescription.setText(item.sum);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the web view title shows the first half of the result title
                String buttonText = item.title.substring(0, (item.title.length() / 2));
                // A 9-character title keeps 4 characters (9 / 2 rounds down); a 1-character title
                // keeps none and shows only the dots. ParentAcitivity.parentInstance must be set
                // before any row is tapped.
                ParentAcitivity.parentInstance.openWebView(buttonText + "...", item.url);
            }
        });

    }


    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.itemTitle)
        TextView itemTitle;
        @Bind(R.id.itemUrl)
        TextView itemUrl;
        @Bind(R.id.itemDescription)
        TextView itemDescription;

        public Holder(View itemView) {
            super(itemView);
            // Runs before the font calls, which use the bound fields.
            ButterKnife.bind(this, itemView);

            /////////////////////////////////////// settings font for the views ///////////
            new HelperFunctions().setFontSettings(activity, itemTitle, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, itemUrl, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, itemDescription, "Roboto-Regular");

        }
    }

    public void updateWebList(ArrayList<SearchWebModel> newWebList) {
        // Diffed before items is cleared, while it still holds the old rows.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SearchWebDiffUtils(newWebList, items));
        items.clear();
        items.addAll(newWebList);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
