/*
 * Shows news search results in a RecyclerView: each row gets a thumbnail, title, date, link text
 * and subtitle from items, and a tap opens the article in the app's web view through the parent
 * activity. addMore grows allItems with a new page and passes it to updateLajmetList, which diffs
 * it against the shown rows before copying it into items.
 */
package adapters.search;

import adapters.diffUtils.SearchAllLajmetDiffUtils;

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

import model.LajmethomeModel;

import utils.HelperFunctions;

public class SearchAllLajmetAdapter extends RecyclerView.Adapter<SearchAllLajmetAdapter.Holder> {
    ArrayList<LajmethomeModel.LajmetItem> items;
    /**
     * Every article loaded so far, seeded with a copy of the first page.
     */
    ArrayList<LajmethomeModel.LajmetItem> allItems = new ArrayList<>();
    Activity activity;

    public SearchAllLajmetAdapter(Activity activity, ArrayList<LajmethomeModel.LajmetItem> items) {
        this.activity = activity;
        this.items = items;
        this.allItems.addAll(items);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_all_lajmet_item, parent, false);
        return new Holder(categoryRecyclerView);
    }
    /**
     * Appends a page to allItems, then diffs toward allItems.
     */
    public void addMore(ArrayList<LajmethomeModel.LajmetItem> items) {
        allItems.addAll(items);
        updateLajmetList(allItems);
    }
    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final LajmethomeModel.LajmetItem item = items.get(position);

        // Any exception while starting the image load is printed and ignored, so the text fields
        // below are still filled.
        try {
            Glide.with(activity).load("https://cdn.example/ljm/" + item.img_url + ".png").into(holder.lajmetThumbnail);

        } catch (Exception e){
            e.printStackTrace();
        }
        holder.lajmetTitle.setText(item.title);
        holder.newsDate.setText(item.dataPerAfishim);
        holder.newsLink.setText(item.url);

        holder.newsSubtitle.setText(item.subTitle);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web view title is the first half of the article title, rounded down, plus an
                // ellipsis: an 11-character title keeps its first 5 characters.
                String title = item.title.substring(0, item.title.length()/2);
                ParentAcitivity.parentInstance.openWebView(title+"...", item.url);
            }
        });
    }

    public void updateLajmetList(ArrayList<LajmethomeModel.LajmetItem> newLajmetList) {
        // The new list is passed first and the shown items second; the diff must be computed
        // before items is cleared, and newLajmetList must not be items itself, or the clear would
        // empty it before addAll.
        final SearchAllLajmetDiffUtils lajmetDiffUtil = new SearchAllLajmetDiffUtils(newLajmetList, this.items);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(lajmetDiffUtil);
        this.items.clear();
        this.items.addAll(newLajmetList);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder{

        @Bind(R.id.lajmetThumbnail)
        ImageView lajmetThumbnail;
        @Bind(R.id.lajmetTitle)
        TextView lajmetTitle;
        @Bind(R.id.newsDate)
        TextView newsDate;
        @Bind(R.id.newsLink)
        TextView newsLink;
        @Bind(R.id.newsSubtitle)
        TextView newsSubtitle;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fonts are applied to the title, date and subtitle once per created holder; the link
            // text keeps the layout's font.
            new HelperFunctions().setFontSettings(activity, lajmetTitle, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, newsDate, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, newsSubtitle, "Roboto-Regular");
        }
    }
}
