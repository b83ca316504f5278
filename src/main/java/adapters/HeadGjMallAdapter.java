/*
 * Shows a list of mall products in a RecyclerView, with each row holding a Glide-loaded thumbnail
 * and the product name. The adapter keeps the caller's activity and list. onCreateViewHolder
 * inflates a row, and its Holder binds the views and sets their fonts; onBindViewHolder then fills
 * them by position. A click opens the product's web page, first in one named browser package and
 * then in any app that handles the link.
 */
package adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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

import model.GjMallModel;

import utils.HelperFunctions;

public class HeadGjMallAdapter extends RecyclerView.Adapter<HeadGjMallAdapter.Holder> {

    Activity activity;
    ArrayList<GjMallModel.GjMallProduct> items;

    public HeadGjMallAdapter(Activity activity, ArrayList<GjMallModel.GjMallProduct> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.headgjmall_item, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final GjMallModel.GjMallProduct item = items.get(position);

        Glide.with(activity).load(item.picture.imageUrl).into(holder.headGjmallThumbnail);
        holder.headGjmallTitle.setText(item.name);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is a fixed prefix plus the product's seName, so an item whose
                // seName is "x" opens the prefix followed by x.
                String url = "https://shop.example/" + item.seName;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setPackage("com.android.chrome");
                // If the named package is not installed, startActivity throws
                // ActivityNotFoundException. Clearing the package then lets the system pick any
                // handler, and a failure there is only printed.
                try {
                    activity.startActivity(i);
                } catch (ActivityNotFoundException ex) {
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

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared as an inner, not static, class so the constructor can reach the adapter's activity.
     * ButterKnife.bind must run first because the view fields are null until then.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.headGjmallThumbnail)
        ImageView headGjmallThumbnail;
        @Bind(R.id.headGjmallTitle)
        TextView headGjmallTitle;
        @Bind(R.id.blejTxt)
        TextView blejTxt;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            new HelperFunctions().setFontSettings( activity,headGjmallTitle, "Roboto-Regular");
            new HelperFunctions().setFontSettings( activity,blejTxt, "Roboto-Regular");
        }
    }
}
