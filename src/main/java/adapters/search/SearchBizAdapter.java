/*
 * Lists business search results. Each row shows an image or a placeholder, a name and a
 * description, and a tap opens the business link in a browser. The list is the caller's own, held
 * by reference. The adapter has no paging or diffing and no method that changes the list.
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

import model.Search.GjBizSearchItemModel;

import utils.HelperFunctions;

public class SearchBizAdapter extends RecyclerView.Adapter<SearchBizAdapter.Holder> {
    Activity activity;
    ArrayList<GjBizSearchItemModel> items;
    public SearchBizAdapter(Activity activity, ArrayList<GjBizSearchItemModel> items) {
        this.activity = activity;
        this.items = items;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchbiz_item, parent, false);
        return new Holder(categoryRecyclerView);
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final GjBizSearchItemModel item = items.get(position);

        // A null image switches to the bundled no-image resource. Any other value goes to Glide
        // unchanged.
        if(item.image==null){
            Glide.with(activity).load(R.mipmap.biz_noimg).into(holder.bizImage);
        }else {
            Glide.with(activity).load(item.image).into(holder.bizImage);
        }

        holder.bizTitle.setText(item.name);
        holder.bizDescription.setText(item.description);

        // The listener is replaced on each bind, so a recycled row always opens the link of the
        // item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = item.link;
                // ACTION_VIEW with the link as data asks the system for an app that can show it.
                // NEW_TASK lets that app start in a task of its own.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Prefer Chrome, fall back to any browser
                i.setPackage("com.android.chrome");
                try {
                    activity.startActivity(i);
                }  catch (ActivityNotFoundException ex) {

                    // Clearing the package lets any app that handles the link take it. If this
                    // second attempt also fails, the error is only printed and the tap does
                    // nothing.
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
            // Fonts are set once when the holder is created, not on every bind.
            new HelperFunctions().setFontSettings(activity,bizTitle,"Roboto-Regular");
            new HelperFunctions().setFontSettings(activity,bizDescription,"Roboto-Regular");
        }
    }


}
