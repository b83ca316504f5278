/*
 * Lists videos in a RecyclerView, with each row showing a thumbnail, title, channel title and view
 * count. The adapter keeps the activity and list it was given. onCreateViewHolder inflates a row
 * whose Holder binds the views and sets fonts, and onBindViewHolder fills it by position. A tap
 * opens the video link, trying a dedicated video package first, then a browser package, then any
 * app that handles the link.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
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

import model.GjVideoModel;

import utils.HelperFunctions;

public class HeadVideosAdapter extends RecyclerView.Adapter<HeadVideosAdapter.Holder> {

    Activity activity;
    ArrayList<GjVideoModel.VideoModel> news;

    public HeadVideosAdapter(Activity activity, ArrayList<GjVideoModel.VideoModel> vidz) {
        this.activity = activity;
        news = vidz;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.headvideos_item, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final GjVideoModel.VideoModel video = news.get(position);

        Glide.with(activity).load(video.thumbnailUrl).into(holder.headVideoThumbnail);
        holder.headVideoAuthor.setText(video.channel.title);
        holder.headVideoTitle.setText(video.title);
        // viewsStr is shown as is with a label appended, so its number formatting comes from the
        // model.
        holder.shikimetTxt.setText(video.viewsStr+" shikime");


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String videoUrl = video.videoUrl;

                // Drops everything from the first "&utm" onward, so "a?v=1&utm_source=b" becomes
                // "a?v=1". split takes a regex, but this pattern has no special characters.
                if (videoUrl.contains("&utm")) {
                    videoUrl = videoUrl.split("&utm")[0];
                }

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(videoUrl));

                // Restricting the intent to one package makes startActivity throw if that package
                // is absent or cannot handle the link, which moves on to the next attempt.
                i.setPackage("com.brilalor.gjirafavideo");

                try {
                    activity.startActivity(i);
                } catch (Exception e) {
                    //nese nuk mund te hapet, hapi videon ne chrome
                    try {
                        i.setPackage("com.android.chrome");
                        activity.startActivity(i);
                    } catch (Exception ex) {
                        // With no package set, the system chooses any matching activity. If none
                        // exists, the exception is only printed and the tap does nothing.
                        i.setPackage(null);
                        try {
                            activity.startActivity(i);
                        } catch (Exception exx) {
                            exx.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    /**
     * Declared as an inner class so its constructor can use the adapter's activity for fonts. The
     * fonts are set after ButterKnife.bind because the fields are null before it runs.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.headVideoThumbnail)
        ImageView headVideoThumbnail;
        @Bind(R.id.headVideoTitle)
        TextView headVideoTitle;
        @Bind(R.id.headVideoAuthor)
        TextView headVideoAuthor;
        @Bind(R.id.shikimetTxt)
        TextView shikimetTxt;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            new HelperFunctions().setFontSettings( activity,headVideoTitle, "Roboto-Regular");
            new HelperFunctions().setFontSettings( activity,headVideoAuthor, "Roboto-Regular");
            new HelperFunctions().setFontSettings( activity,shikimetTxt, "Roboto-Regular");
        }
    }
}
