/*
 * Lists GjMallModel products in a RecyclerView: each cell shows the product picture loaded by
 * Glide, its name and its price text, and a tap opens the product page in a browser. The page
 * address is a fixed shop address followed by the item's seName. The list is kept by reference, so
 * changes to it must be reported to the adapter.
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

public class HomeGjMallAdapter extends RecyclerView.Adapter<HomeGjMallAdapter.Holder> {
    Activity activity;
    ArrayList<GjMallModel.GjMallProduct> items;

    public HomeGjMallAdapter(Activity activity, ArrayList<GjMallModel.GjMallProduct> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        View categoryRecyclerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gjmall_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {

        // position is always below items.size(), the count getItemCount reports.
        final GjMallModel.GjMallProduct item = items.get(position);

        // Reads through the nested picture object, so every item must carry a non-null picture or
        // this bind throws; the same holds for price below.
        Glide.with(activity).load(item.picture.imageUrl).into(holder.prodImage);

        holder.productTitle.setText(item.name);
        // The price object's own price field is shown as it is, with no unit added, unlike the
        // Gj50 list.
        holder.productPrice.setText(item.price.price);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is built when the tap happens by appending seName to the fixed shop
                // address, with no encoding applied.
                String url = "https://shop.example/" + item.seName;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setPackage("com.android.chrome");
                try {
                    HomeGjMallAdapter.this.activity.startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // Chrome missing: let the system pick a browser
                    i.setPackage(null);
                    // A second failure, with no package set, is only logged, so the tap then has
                    // no visible effect.
                    try {
                        HomeGjMallAdapter.this.activity.startActivity(i);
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
