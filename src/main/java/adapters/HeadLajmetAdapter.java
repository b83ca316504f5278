/*
 * Lists news items in a RecyclerView, with each row showing a thumbnail, title, portal name and a
 * category label coloured from the item's data. The adapter holds the activity and the list passed
 * in. Rows are inflated in onCreateViewHolder, their Holder binds views and fonts, and
 * onBindViewHolder fills them by position. A tap hands a shortened title and the item's link to
 * the parent activity's openWebView.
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

public class HeadLajmetAdapter extends RecyclerView.Adapter<HeadLajmetAdapter.Holder> {

    Activity activity;
    ArrayList<LajmethomeModel.LajmetItem> news;

    public HeadLajmetAdapter(Activity activity, ArrayList<LajmethomeModel.LajmetItem> products) {
        this.activity = activity;
        news = products;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.headlajmet_item, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final LajmethomeModel.LajmetItem lajm = news.get(position);

        // The item's imgUrl is used only as a file name: a .png suffix is added and it is placed
        // under a fixed base, rather than being used as a full address.
        String imgUrl = "https://static.example/ljm/" + lajm.imgUrl + ".png";

        Glide.with(activity).load(imgUrl).into(holder.headLajmetThumbnail);
        holder.headLajmetAuthor.setText(lajm.portalName);
        holder.headLajmetTitle.setText(lajm.title);
        holder.headLajmetCategory.setText(lajm.categoryName);
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a known colour name,
        // and throws IllegalArgumentException for anything else.
        holder.headLajmetCategory.setBackgroundColor(Color.parseColor(lajm.CategoryColor));


        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Keeps the first half of the title, rounding down, so a 9-character title gives
                // its first 4 characters before "..." is appended.
                String halfTitle = lajm.title.substring(0, lajm.title.length() / 2);
                // Goes through the static parentInstance, which must already be set by the time a
                // row is tapped.
                ParentAcitivity.parentInstance.openWebView(halfTitle + "...", lajm.newUrl);

            }
        });
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.headLajmetThumbnail)
        ImageView headLajmetThumbnail;
        @Bind(R.id.headLajmetTitle)
        TextView headLajmetTitle;
        @Bind(R.id.headLajmetAuthor)
        TextView headLajmetAuthor;
        @Bind(R.id.headLajmetCategory)
        TextView headLajmetCategory;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            new HelperFunctions().setFontSettings( activity,headLajmetAuthor, "Roboto-Regular");
            new HelperFunctions().setFontSettings( activity,headLajmetCategory, "Roboto-Regular");
            new HelperFunctions().setFontSettings( activity,headLajmetTitle, "Roboto-Regular");

        }
    }
}
