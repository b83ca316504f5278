/*
 * Shows a list of CatMrNews items as fixed-width cards. setList replaces the backing list and
 * redraws it, and onCreateViewHolder inflates a cell whose views ButterKnife binds into
 * ViewHolder. onBindViewHolder first sizes the card with setParams, then fills the thumbnail, the
 * title and a line joining getDataPerAfishim and the portal name. It also hooks a thumbnail click
 * that asks ParentAcitivity.parentInstance to open the item's link in a web view.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import java.util.ArrayList;

import model.CatMrNews;

import utils.HelperFunctions;
import utils.Utils;

public class LajmeFooterAdapter extends RecyclerView.Adapter<LajmeFooterAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    ArrayList<CatMrNews> catMrNewses = new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_thumb)
        SimpleDraweeView iv_thumb;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_link)
        TextView tv_link;
        @Bind(R.id.prl_holder)
        PercentRelativeLayout prl_holder;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public LajmeFooterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, not a copy; notifyDataSetChanged makes every visible
     * cell rebind against it.
     */
    public void setList(ArrayList<CatMrNews> catMrNewses) {
        this.catMrNewses = catMrNewses;
        notifyDataSetChanged();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_lajme_image_cell_footer, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Sizing runs before the content is set, so a recycled holder always gets the width and
        // margin for its new position.
        setParams(holder, position);

        try {
            // The image address wraps getImgUrl between a fixed prefix and a .png suffix.
            holder.iv_thumb.setImageURI(Uri.parse("https://images.example/ljm/" + catMrNewses.get(position).getImgUrl() + ".png"));
        } catch (Exception e) {

        }

        holder.tv_title.setText(catMrNewses.get(position).getTitle());
        HelperFunctions.setFont(holder.tv_title, "Regular.ttf", context);

        // Example: a date text d and portal p display as "d   →   p", with three spaces on each
        // side of the arrow.
        holder.tv_link.setText(catMrNewses.get(position).getDataPerAfishim() + "   →   " + catMrNewses.get(position).getPortalName());
        HelperFunctions.setFont(holder.tv_link, "Regular.ttf", context);

        // Only the thumbnail reacts to taps, not the whole card.
        holder.iv_thumb.setOnClickListener(onClick(holder, position));
    }

    @Override
    public int getItemCount() {
        return catMrNewses.size();
    }

    /**
     * The listener reads the list only when tapped, using the position captured when the holder
     * was bound.
     */
    private View.OnClickListener onClick(ViewHolder holder, int position) {
        return view -> {
            ParentAcitivity.parentInstance.openWebView(catMrNewses.get(position).getPortalName(), catMrNewses.get(position).getNewUrl());
        };
    }

    // The last cell has no right margin
    void setParams(ViewHolder holder, int position) {
        // Both branches give a width of 270dp, converted to pixels by Utils.pxFromDp, and full
        // parent height. Only the item at size - 1 gets a zero margin; every other item gets a
        // 10dp right margin.
        if (position == catMrNewses.size() - 1) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.pxFromDp(context, 270), RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            holder.prl_holder.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.pxFromDp(context, 270), RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, Utils.pxFromDp(context, 10), 0);
            holder.prl_holder.setLayoutParams(params);
        }
    }
}
