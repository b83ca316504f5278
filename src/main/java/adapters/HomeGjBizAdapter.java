/*
 * Lists GjPbizModel businesses in a RecyclerView: each cell shows the business image, or a bundled
 * placeholder when it has none, with its name and description, and a tap opens the business's link
 * in a browser. The list is kept by reference, so changes to it must be reported to the adapter.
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

import model.GjPbizModel;

public class HomeGjBizAdapter extends RecyclerView.Adapter<HomeGjBizAdapter.Holder> {
    Activity activity;
    ArrayList<GjPbizModel.GjPbizProduct> items;

    public HomeGjBizAdapter(Activity activity, ArrayList<GjPbizModel.GjPbizProduct> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        View categoryRecyclerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gjpikbiz_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {

        // position is always below items.size(), the count getItemCount reports.
        final GjPbizModel.GjPbizProduct item = items.get(position);

        // Both branches go through Glide, so a recycled cell always gets a new request and never
        // keeps the previous business's picture; a null image falls back to the biz_noimg
        // resource.
        if (item.image != null)
            Glide.with(activity).load(item.image).into(holder.bizImage);
        else {
            Glide.with(activity).load(R.mipmap.biz_noimg).into(holder.bizImage);
        }

        holder.bizTitle.setText(item.name);
        holder.bizDescription.setText(item.description);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is read from the item when the tap happens; the new-task flag starts
                // the browser in its own task.
                String url = item.link;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setPackage("com.android.chrome");
                try {
                    HomeGjBizAdapter.this.activity.startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // Chrome missing: let the system pick a browser
                    i.setPackage(null);
                    // A second failure, with no package set, is only logged, so the tap then has
                    // no visible effect.
                    try {
                        HomeGjBizAdapter.this.activity.startActivity(i);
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
     * Inner class holding the cell's three views; ButterKnife.bind fills them in the constructor,
     * before onBindViewHolder uses them.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.bizImage)
        ImageView bizImage;
        @Bind(R.id.bizTitle)
        TextView bizTitle;
        @Bind(R.id.bizDescription)
        TextView bizDescription;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
