/*
 * Lists videos in a RecyclerView. setVideos fills or extends the list. Each bind loads the
 * thumbnail, shows the title, sizes an underline to the title's width and makes the thumbnail
 * start playback through VideoFragment.self.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import fragments.VideoFragment;

import brilalor.com.R;

import java.util.ArrayList;

import model.VideoObject;

import utils.Utils;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private ArrayList<VideoObject> videos = new ArrayList<>();
    /**
     * Taken in onCreateViewHolder and read later by the posted underline task to convert dp
     * values.
     */
    Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        context = parent.getContext();
        View v = LayoutInflater.from(context)
                .inflate(R.layout.video_list_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Spaces in the image URL are escaped before parsing, e.g. "a b.jpg" becomes "a%20b.jpg";
        // other characters pass unchanged.
        holder.video_thumb.setImageURI(Uri.parse(videos.get(position).getImgurl().replace(" ","%20")));
        holder.videoTitle.setText(videos.get(position).getTitle());
        holder.video_thumb.setOnClickListener(onClick(holder, position));

        // the underline matches the title width, known only after layout
        holder.name_underline.post(new Runnable() {

            @Override
            public void run() {
                // Inside post the title has already been measured, so getWidth gives its real
                // width; the underline gets that width, a 3 dp height and a 10 dp left margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.videoTitle.getWidth(), Utils.pxFromDp(context, 3.0F));
                layoutParams.setMargins(Utils.pxFromDp(context, 10.0F), 0, 0, 0);
                holder.name_underline.setLayoutParams(layoutParams);
            }
        });
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * The position is fixed at bind time, and VideoFragment.self must refer to a live fragment
     * when the thumbnail is clicked.
     */
    private View.OnClickListener onClick(final ViewHolder holder, final int position) {

        return v -> {
            VideoFragment.self.playSelectedVideo(videos.get(position));
        };
    }

    /**
     * true clears the current videos first and false appends to them; the caller's items are
     * copied in, and the caller's list is not kept.
     */
    public void setVideos(ArrayList<VideoObject> videos, boolean isNewApiCall) {
        if(isNewApiCall) {
            this.videos.clear();
        }
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video_thumb_iv)
        SimpleDraweeView video_thumb;

        @Bind(R.id.video_title)
        TextView videoTitle;

        @Bind(R.id.name_underline)
        ImageView name_underline;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


    }
}
