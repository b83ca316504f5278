/*
 * Lists Gj50Model products as thumbnail-and-title rows and opens a product's seo link when a row
 * is tapped. It works like GjproductsAdapter: the constructor's list is kept by reference, and
 * each bind loads the thumbnail with Glide and attaches a click handler. The holder applies the
 * Roboto-Regular font to both text views when it is created.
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

import model.Gj50Model;

import utils.HelperFunctions;

public class HeadGj50Adapter extends RecyclerView.Adapter<HeadGj50Adapter.Holder> {
    Activity activity;
    ArrayList<Gj50Model.Gj50Product> items;
    public HeadGj50Adapter(Activity activity, ArrayList<Gj50Model.Gj50Product> arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryRecyclerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.headgj50_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final Gj50Model.Gj50Product item  = items.get(position);
        Glide.with(activity).load(item.imageThumbnail).into(holder.headGj50Thumbnail);
        holder.headGj50Title.setText(item.product);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's seo value is used as-is as the address to view.
                String url = item.seo;

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent is first aimed at a fixed browser package. If that fails,
                // startActivity throws ActivityNotFoundException and the intent is retried with no
                // package, so the system chooses a viewer.
                i.setPackage("com.android.chrome");

                try {
                    activity.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    i.setPackage(null);
                    try {
                        activity.startActivity(i);
                    }catch (Exception e2) {
                        // A failure of the retry is only logged, so a tap with no viewer does
                        // nothing visible.
                        e2.printStackTrace();
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.headGj50Thumbnail)    ImageView headGj50Thumbnail;
        @Bind(R.id.headGj50Title)    TextView headGj50Title;
        /**
         * blejTxt is bound only so its font can be set; no per-item text is written to it.
         */
        @Bind(R.id.blejTxt)          TextView blejTxt;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            HelperFunctions.setFontSettings(activity,headGj50Title,"Roboto-Regular");
            HelperFunctions.setFontSettings(activity,blejTxt,"Roboto-Regular");
        }
    }
}
