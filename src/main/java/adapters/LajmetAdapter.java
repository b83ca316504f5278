/*
 * Lists LajmethomeModel.LajmetItem entries. Each bound row loads its thumbnail with Glide, shows
 * the title, portal name and category name, and tints the category with the item's own color. A
 * tap on the row asks ParentAcitivity.parentInstance to open newUrl in a web view titled with the
 * item title. Holder binds its views with ButterKnife and applies the Roboto-Regular font once,
 * when it is created, rather than on each bind.
 */
package adapters;

import android.app.Activity;
import android.graphics.Color;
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

import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import java.util.ArrayList;

import model.LajmethomeModel;

import utils.HelperFunctions;

public class LajmetAdapter extends RecyclerView.Adapter<LajmetAdapter.Holder>{

    Activity activity;

    ArrayList<LajmethomeModel.LajmetItem> news;

    public LajmetAdapter(Activity activity, ArrayList<LajmethomeModel.LajmetItem> news)
    {
        this.activity = activity;
        // Stored by reference, so getItemCount and binding read whatever the caller's list holds
        // at that moment.
        this.news = news;

    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lajmet_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // lajm is effectively final, so the click listener below captures this item itself rather
        // than a position.
        LajmethomeModel.LajmetItem lajm = news.get(position);

        String imgUrl = "https://images.example/ljm/" + lajm.imgUrl + ".png";


        // Glide ties the request to the activity's lifecycle; loading into the same ImageView
        // replaces any earlier request for a recycled holder.
        Glide.with(activity).load(imgUrl).into(holder.lajmetThumbnail);

        holder.lajmetWeb.setText(lajm.portalName);

        holder.lajmetTitle.setText(lajm.title);

        holder.lajmetCategory.setText(lajm.categoryName);

        // CategoryColor must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parseColor throws and the bind fails.
        holder.lajmetCategory.setTextColor(Color.parseColor(lajm.CategoryColor));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ParentAcitivity.parentInstance.openWebView(lajm.title, lajm.newUrl);
            }
        });

    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    /**
     * Inner rather than static, because the constructor reads the adapter's activity for the font
     * setup; it can only be created through an adapter instance.
     */
    public class Holder extends RecyclerView.ViewHolder{
        @Bind(R.id.lajmetThumbnail) ImageView lajmetThumbnail;
        @Bind(R.id.lajmetTitle) TextView lajmetTitle;
        @Bind(R.id.lajmetWeb) TextView lajmetWeb;
        @Bind(R.id.lajmetCategory) TextView lajmetCategory;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            HelperFunctions hf = new HelperFunctions();
            hf.setFontSettings(activity, lajmetCategory, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, lajmetWeb, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, lajmetTitle, "Roboto-Regular");
        }
    }

}
