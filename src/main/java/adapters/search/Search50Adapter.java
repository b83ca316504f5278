/*
 * Shows Gj50Product items in a RecyclerView, each row with a thumbnail loaded through Glide, the
 * product name and its price, and opens the product's page on tap. onCreateViewHolder inflates the
 * row layout and builds a Holder, which binds its views and applies fonts. onBindViewHolder then
 * fills that holder from items at the given position and sets the tap handler. The list is held by
 * reference, so getItemCount follows whatever the caller puts in it.
 */
package adapters.search;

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

public class Search50Adapter extends RecyclerView.Adapter<Search50Adapter.Holder> {
    ArrayList<Gj50Model.Gj50Product> items;
    Activity activity;

    public Search50Adapter(Activity activity, ArrayList<Gj50Model.Gj50Product> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public Search50Adapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryRecyclerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search50_item,parent,false);
        return new Search50Adapter.Holder(categoryRecyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull Search50Adapter.Holder holder, int position) {
        final Gj50Model.Gj50Product item = items.get(position);

        Glide.with(activity).load(item.imageThumbnail).into(holder.itemImage);
        holder.itemTitle.setText(item.product);
        // The price gets a space and the euro sign appended, so a price of 12.5 reads "12.5 €".
        holder.itemPrice.setText(item.price+" €");

        // A new listener is set on every bind and captures this position's item, so a recycled row
        // opens the page of the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is the fixed site root with item.seo appended directly, so a seo
                // value of abc ends the address with abc.
                String urlToDisplay = "https://brilalor50.com/"+item.seo;

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(urlToDisplay));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String browserPackageName = "com.android.chrome";
                // Naming a fixed browser package makes the page open there when that app is
                // installed.
                i.setPackage(browserPackageName);
                try {
                    activity.startActivity(i);
                }
                catch (ActivityNotFoundException e) {
                    // If that package is missing, clearing it lets the system pick any app for the
                    // view action; if that also fails, the error is only printed and the tap does
                    // nothing.
                    i.setPackage(null);
                    try {
                        activity.startActivity(i);
                    } catch (Exception e1) {
                        e1.printStackTrace();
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
     * Holder is an inner class so its constructor can use the adapter's activity.
     */
    public class Holder extends RecyclerView.ViewHolder{
        @Bind(R.id.itemImage)
        ImageView itemImage;
        @Bind(R.id.itemTitle)
        TextView itemTitle;
        @Bind(R.id.itemPrice)
        TextView itemPrice;


        public Holder(View itemView) {
            super(itemView);
            // Binding must come first, because itemPrice and itemTitle are null until ButterKnife
            // fills them.
            ButterKnife.bind(this,itemView);

            new HelperFunctions().setFontSettings(activity,itemPrice,"Roboto-Regular");
            new HelperFunctions().setFontSettings(activity,itemTitle,"Roboto-Regular");

        }
    }
}
