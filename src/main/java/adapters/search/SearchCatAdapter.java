/*
 * Shows submenu categories as rows of text. The row for an active item is colored orange, and a
 * tap reports that row's name and id to a callback. The list is the caller's, held by reference,
 * and the highlight is read from isActive again on every bind.
 */
package adapters.search;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brilalor.com.R;

import java.util.ArrayList;

import model.SubmenuModel;

import remote.ApiInterface;

import utils.HelperFunctions;

public class SearchCatAdapter extends RecyclerView.Adapter<SearchCatAdapter.Holder> {
    Activity activity;
    ArrayList<SubmenuModel> items;
    /**
     * Receives onSubMenuClick for every tapped row. The adapter itself never changes any isActive
     * flag.
     */
    ApiInterface.CallBacks listener;

    public SearchCatAdapter(Activity activity, ArrayList<SubmenuModel> items, ApiInterface.CallBacks listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchcat_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final SubmenuModel item = items.get(position);

        // Both branches below set a color because rows are recycled, so a row that was orange must
        // be reset when it shows an inactive item.
        holder.catName.setText(item.subMenuName);

        // Active items are shown orange; other items get the row's original color back, since rows
        // are recycled.
        if(item.isActive){
            holder.catName.setTextColor(Color.parseColor("#f48939"));
        } else {
            holder.catName.setTextColor(holder.defaultColors);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name and id go to the listener. A new highlight appears only after
                // items changes and the rows are bound again.
                listener.onSubMenuClick(item.subMenuName, item.id);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.catName)
        TextView catName;

        /**
         * Text colors the layout gives the row, used to undo the orange highlight.
         */
        ColorStateList defaultColors;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
            // Read right after binding and before any bind can set orange, so this captures the
            // layout's own colors. Reading it later from a recycled row could capture orange
            // instead.
            defaultColors = catName.getTextColors();

            HelperFunctions hf = new HelperFunctions();
            hf.setFontSettings(activity, catName, "Roboto-Regular");
        }

    }
}
