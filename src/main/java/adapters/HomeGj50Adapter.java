/*
 * Lists Gj50Model products in a RecyclerView: each cell shows a thumbnail loaded by Glide, the
 * product name, and the price followed by " E", and a tap opens the product's seo address in a
 * browser. The list is kept by reference, so changes to it must be reported to the adapter before
 * the next layout.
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

public class HomeGj50Adapter extends RecyclerView.Adapter<HomeGj50Adapter.Holder> {
    Activity activity;
    ArrayList<Gj50Model.Gj50Product> items;

    public HomeGj50Adapter(Activity activity, ArrayList<Gj50Model.Gj50Product> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        View categoryRecyclerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gj50_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {

        // position is always below items.size(), the count getItemCount reports.
        final Gj50Model.Gj50Product item = items.get(position);

        // Glide ties the load to the activity's lifecycle and cancels any earlier request on the
        // same recycled image view, so a late image from a previous item does not overwrite this
        // one.
        Glide.with(activity).load(item.imageThumbnail).into(holder.prodImage);

        holder.productTitle.setText(item.product);
        // For example, a price of 25 shows as "25 E".
        holder.productPrice.setText(item.price + " E");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = item.seo;
                // The address comes from the item when the tap happens; the new-task flag starts
                // the browser in its own task.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setPackage("com.android.chrome");
                try {
                    HomeGj50Adapter.this.activity.startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // Chrome missing: let the system pick a browser
                    i.setPackage(null);
                    // A second failure, with no package set, is only logged, so the tap then has
                    // no visible effect.
                    try {
                        HomeGj50Adapter.this.activity.startActivity(i);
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

    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.prodImage)
        ImageView prodImage;
        @Bind(R.id.productTitle)
        TextView productTitle;
        @Bind(R.id.productPrice)
        TextView productPrice;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fonts are set once per holder here rather than on each bind; Holder is an inner
            // class so it can reach the adapter's activity.
            new HelperFunctions().setFontSettings(activity, productPrice, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, productTitle, "Roboto-Regular");
        }
    }
}
