/*
 * Lists videos in a RecyclerView, each row showing a Glide-loaded thumbnail, the video title and
 * the channel title. onCreateViewHolder inflates a row whose Holder binds its views and sets their
 * font. Tapping a row trims tracking parameters from the video URL and opens it with an
 * ACTION_VIEW intent. The intent tries two fixed packages in turn before falling back to any app
 * that can handle it.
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

public class HomeVideoAdapter extends RecyclerView.Adapter<HomeVideoAdapter.Holder> {

    /**
     * An inner class, so the constructor can use the adapter's activity when setting the font.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.videoImage)
        ImageView videoImage;
        @Bind(R.id.videoTitle)
        TextView videoTitle;
        @Bind(R.id.videoAuthor)
        TextView videoAuthor;


        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            new HelperFunctions().setFontSettings(activity, videoTitle, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, videoAuthor, "Roboto-Regular");

        }
    }

    /**
     * The constructor's list, held by reference. onBindViewHolder and getItemCount both read it.
     */
    ArrayList<GjVideoModel.VideoModel> news;
    Activity activity;

    public HomeVideoAdapter(Activity activity, ArrayList<GjVideoModel.VideoModel> vidz) {
        this.activity = activity;
        this.news = vidz;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gjvideo_item, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        final GjVideoModel.VideoModel video = news.get(position);
        Glide.with(activity).load(video.thumbnailUrl).into(holder.videoImage);
        holder.videoAuthor.setText(video.channel.title);
        holder.videoTitle.setText(video.title);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uri = video.videoUrl;
                // Drop the tracking parameters
                if(uri.contains("&utm")){
                    // Everything from the first "&utm" on is cut, including any later parameters,
                    // so "watch?v=7&utm_source=a&t=30" becomes "watch?v=7".
                    uri = uri.split("&utm")[0];
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(uri));
                // Try the video app first, then Chrome, then any handler
                i.setPackage("com.brilalor.gjirafavideo");
                try {
                    activity.startActivity(i);
                }catch (Exception e) {
                    try {
                        i.setPackage("com.android.chrome");
                        activity.startActivity(i);
                    } catch (Exception ex){
                        // Clearing the package lets any installed app that handles the URL receive
                        // it.
                        i.setPackage(null);
                        try {
                            activity.startActivity(i);
                        } catch (Exception ex1){
                            // If nothing handles the URL, the error is only printed and the tap
                            // does nothing.
                            ex1.printStackTrace();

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

}
