/*
 * Shows video search results in a RecyclerView, inflating whichever row layout the caller passes
 * and opening a result's URL when it is tapped. items is the list on screen; allItems keeps every
 * result received so far, starting with the first page. addMore appends a page to allItems, and
 * updateVideoList then diffs and replaces the contents of items and sends only the changed
 * positions to the RecyclerView. The view-count field exists only for the searchallvideo_item
 * layout, so Holder and onBindViewHolder test the same layout id.
 */
package adapters.search;

import adapters.diffUtils.SearchVideosDiffUtils;

import android.app.Activity;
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

import model.Search.SearchVideoModel;

import utils.HelperFunctions;

public class SearchVideosAdapter extends RecyclerView.Adapter<SearchVideosAdapter.Holder> {

    Activity activity;
    int layoutId;
    /**
     * The same list instance the constructor received, so updateVideoList also rewrites the
     * caller's list.
     */
    ArrayList<SearchVideoModel> items;
    /**
     * Filled with a copy of the initial items, so later pages can be added without touching items
     * until the diff runs.
     */
    ArrayList<SearchVideoModel> allItems = new ArrayList<>();


    public SearchVideosAdapter(Activity activity, ArrayList<SearchVideoModel> items, int layoutId) {
        this.activity = activity;
        this.items = items;
        this.layoutId = layoutId;
        allItems.addAll(items);
    }


    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new Holder(categoryRecyclerView);
    }

    /**
     * Appends a page of results. updateVideoList then diffs allItems against items and overwrites
     * it, so the visible list ends up equal to allItems.
     */
    public void addMore(ArrayList<SearchVideoModel> items) {
        allItems.addAll(items);

        updateVideoList(allItems);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // position indexes items, the list that getItemCount reports, not allItems.
        SearchVideoModel item = items.get(position);
        Glide.with(activity).load(item.thumbnailUrl).into(holder.newsImage);
        holder.videoLengthTxt.setText(item.duration);
        holder.videoTitle.setText(item.title);
        holder.videoDate.setText(item.date);

        // For any other layout videoShikimet stays null, so it may only be touched under this
        // check.
        if (layoutId == R.layout.searchallvideo_item) {
            // A result with 120 views shows 120 shikime followed by a bullet.
            holder.videoShikimet.setText(item.views + " shikime " + " \u2022");

        }
        // Any exception here, for example from a null channel, is ignored, so the rest of the row
        // still binds.
        try {
            holder.videoChannel.setText(item.channel.title);
        } catch (Exception e) {

        }
        // A new listener replaces the previous one on each bind, so a recycled row opens the item
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = item.videoUrl;
                // drop tracking parameters
                if (url.contains("&utm")) {
                    // Only the text before the first &utm is kept, so path?id=5&utm_source=a
                    // becomes path?id=5.
                    String[] url1 = url.split("&utm");
                    url = url1[0];
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // try the video app first, then Chrome, then any handler
                i.setPackage("com.brilalor.gjirafavideo");
                try {
                    // When no app matches the set package, startActivity throws, and that
                    // exception triggers the next attempt.
                    activity.startActivity(i);
                } catch (Exception e) {
                    try {
                        i.setPackage("com.android.chrome");
                        activity.startActivity(i);
                    } catch (Exception e1) {
                        // With no package set, any app that handles the URL can take it.
                        i.setPackage(null);
                        try {
                            activity.startActivity(i);
                        } catch (Exception e2) {
                            // If nothing can open the URL, the trace is printed and the tap has no
                            // effect.
                            e2.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    /**
     * An inner class, so it can read the adapter's layoutId and activity.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.newsImage)
        ImageView newsImage;
        @Bind(R.id.videoLengthTxt)
        TextView videoLengthTxt;
        @Bind(R.id.videoTitle)
        TextView videoTitle;
        /**
         * Not annotated; the constructor fills it only for the searchallvideo_item layout.
         */
        TextView videoShikimet;
        @Bind(R.id.videoDate)
        TextView videoDate;
        @Bind(R.id.videoChannel)
        TextView videoChannel;

        public Holder(View itemView) {
            super(itemView);
            // Must run before the font calls, which read the fields it assigns.
            ButterKnife.bind(this, itemView);

            if (layoutId == R.layout.searchallvideo_item) {
                videoShikimet = (TextView) itemView.findViewById(R.id.videoShikimet);
            }

            /////////////////////////////////////// settings font for the views ///////////
            new HelperFunctions().setFontSettings(activity, videoLengthTxt, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, videoTitle, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, videoDate, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, videoChannel, "Roboto-Regular");
        }
    }

    public void updateVideoList(ArrayList<SearchVideoModel> newVideoList) {
        // The diff is computed while items still holds the old rows; clearing first would leave
        // nothing to compare against.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SearchVideosDiffUtils(newVideoList, items));
        items.clear();
        items.addAll(newVideoList);
        // Dispatched after items is replaced, so the notified positions agree with getItemCount.
        diffResult.dispatchUpdatesTo(this);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
