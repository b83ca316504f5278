/*
 * Shows mall search results in a RecyclerView, one row per GjMallSearchItemModel, with a thumbnail
 * loaded through Glide, the name and a euro price. Each row inflates searchmall_item, and the
 * inner Holder binds its views with ButterKnife and sets their font using the adapter's activity.
 * Tapping a row appends the item's seo value to a fixed base address and hands the link to another
 * app as an ACTION_VIEW intent.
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

import model.Search.GjMallSearchItemModel;

import utils.HelperFunctions;

public class SearchMallAdapter  extends RecyclerView.Adapter<SearchMallAdapter.Holder>{
    Activity activity;
    /**
     * The caller's list is stored, not copied, so changes the caller makes show here only after it
     * calls a notify method.
     */
    ArrayList<GjMallSearchItemModel> items;

    public SearchMallAdapter(Activity activity, ArrayList<GjMallSearchItemModel> items) {
        this.activity = activity;
        this.items= items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchmall_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GjMallSearchItemModel item = items.get(position);
        Glide.with(activity).load(item.imageThumbnail).into(holder.itemImage);
        holder.itemTitle.setText(item.name);
        // The price is joined as text, so a price of 12.5 shows as "12.5 €".
        holder.itemPrice.setText(item.price+" €");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://mall.example/" + item.seo;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Prefer Chrome, fall back to any app that can open the link
                i.setPackage("com.android.chrome");
                try {
                    activity.startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // Clearing the package lets the system pick any app that handles the link; if
                    // that also fails, the error is only printed and the tap does nothing.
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
     * An inner, not static, class, so the constructor can read the adapter's activity for the font
     * calls.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.itemImage)ImageView itemImage;
        @Bind(R.id.itemTitle)
        TextView itemTitle;
        @Bind(R.id.itemPrice)
        TextView itemPrice;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            HelperFunctions.setFontSettings(activity,itemTitle,"Roboto-Regular");
            HelperFunctions.setFontSettings(activity,itemPrice,"Roboto-Regular");
        }
    }
}
