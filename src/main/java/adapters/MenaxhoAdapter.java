/*
 * Shows the user's own postings as cards in a RecyclerView and turns each card's buttons into
 * actions on that posting. The adapter holds its own list, filled through setComerceItems, and
 * onBindViewHolder reads one PostedComerce per row to set the thumbnail, title, status text,
 * button visibility and click handlers. Clicks reach other screens through the CustomFragment
 * passed to the constructor and through the static self of MenaxhoShpalljetFragment, so that
 * fragment must be live while the list is shown. The edit action also writes
 * ShpalljetFragment.CURRENT_TYPE, which ModeletAdapter reads later when values are picked on the
 * edit screen.
 */
package adapters;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fragments.DetailFragment;
import fragments.MenaxhoShpalljetFragment;
import fragments.PostoCelularFragment;
import fragments.PostoPatundshmeriFragment;
import fragments.PostoPuneFragment;
import fragments.PostoVeturaFragment;
import fragments.ShpalljetFragment;

import brilalor.com.CustomFragment;
import brilalor.com.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import model.PostedComerce;

import utils.HelperFunctions;

public class MenaxhoAdapter extends RecyclerView.Adapter<MenaxhoAdapter.ViewHolder> {


    /**
     * ctx is used for the Glide image loads and for setting fonts. fragment is the screen through
     * which the detail and edit screens are opened.
     */
    Context ctx;
    CustomFragment fragment;
    /**
     * The adapter owns this list. setComerceItems copies element references into it instead of
     * keeping the caller's list, so later changes to the caller's list do not show up here.
     */
    private ArrayList<PostedComerce> comerceItems = new ArrayList<>();


    public MenaxhoAdapter(CustomFragment fragment, Context ctx) {
        this.ctx = ctx;
        this.fragment = fragment;
    }

    @Override
    public MenaxhoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menaxho_list_item, parent, false);
        return new MenaxhoAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every handler below captures this item, and each bind replaces all handlers on a
        // recycled holder, so a click always acts on the item last bound to that row.
        final PostedComerce comerceItem = comerceItems.get(position);
        // The image address is built from a fixed base, the item's photo name and a .png suffix,
        // and Glide loads it into the thumbnail.
        Glide.with(ctx)
                .load("https://media.example/mrj1/" + comerceItem.getFoto() + ".png")
                .into(holder.shpalljeThumb);

        holder.titulliTextView.setText(comerceItem.getTitulli());
        HelperFunctions.setFont(holder.titulliTextView, "Regular.ttf", ctx);

        // Today's date is formatted as yyyy-MM-dd in the device's default time zone and compared,
        // ignoring case, with the item's date string. Refresh is therefore disabled only when the
        // stored date is written in exactly that form and equals today. Both branches set the
        // state, because a recycled holder may still carry the previous item's state.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        if (comerceItem.getData().equalsIgnoreCase(formattedDate)) {
            holder.rifreskoButton.setEnabled(false);
        } else {
            holder.rifreskoButton.setEnabled(true);
        }

        // Tapping the thumbnail opens the detail screen. Vertikalja values 1 to 4 map to the four
        // category names, and any other value leaves type as the empty string, which is still
        // passed on. For example, a vertikalja of 3 opens DetailFragment with "Celulare" and the
        // item's id.
        holder.shpalljeThumb.setOnClickListener(view -> {
            String type = "";
            switch (comerceItem.getVertikalja()) {
                case 1:
                    type = "Vetura";
                    break;

                case 2:
                    type = "Pune";
                    break;
                case 3:
                    type = "Celulare";
                    break;
                case 4:
                    type = "Patundshmeri";
                    break;
            }
            fragment.openFragment(new DetailFragment(type, comerceItem.getId(), true),
                    R.id.main_fragment_container, true, true, true);
        });
        // An isActive of exactly 1 gives the first status text. Every other value, 0 or otherwise,
        // gives the second.
        if (comerceItem.getIsActive() == 1) {
            holder.statusiTextView.setText("Statusi: Në pritje");
        } else
            holder.statusiTextView.setText("Statusi: Aktive");
        HelperFunctions.setFont(holder.statusiTextView, "Light.ttf", ctx);


        // A status of "d", in any case, marks a deleted posting: edit, refresh and delete are
        // hidden, restore is shown, and the status text written above is overwritten. This block
        // must therefore stay after the isActive check. The else branch restores all four
        // visibilities for recycled holders.
        if (comerceItem.getStatus().equalsIgnoreCase("d")) {
            holder.editoButton.setVisibility(View.GONE);
            holder.rifreskoButton.setVisibility(View.GONE);
            holder.fshijButton.setVisibility(View.GONE);
            holder.riktheButtonButton.setVisibility(View.VISIBLE);
            holder.statusiTextView.setText("Statusi: E fshirë");
        } else {
            holder.editoButton.setVisibility(View.VISIBLE);
            holder.rifreskoButton.setVisibility(View.VISIBLE);
            holder.fshijButton.setVisibility(View.VISIBLE);
            holder.riktheButtonButton.setVisibility(View.GONE);
        }
        // Before the matching posting screen opens with this item for editing, CURRENT_TYPE is set
        // to the category, so ModeletAdapter routes picked values to that screen's setters. A
        // vertikalja outside 1 to 4 makes the click do nothing.
        holder.editoButton.setOnClickListener(view -> {
            switch (comerceItem.getVertikalja()) {
                case 1:
                    ShpalljetFragment.CURRENT_TYPE = "Vetura";
                    fragment.openFragment(new PostoVeturaFragment(comerceItem),
                            R.id.main_fragment_container, true, true, true);
                    break;
                case 2:
                    ShpalljetFragment.CURRENT_TYPE = "Pune";
                    fragment.openFragment(new PostoPuneFragment(comerceItem),
                            R.id.main_fragment_container, true, true, true);
                    break;
                case 3:
                    ShpalljetFragment.CURRENT_TYPE = "Celulare";
                    fragment.openFragment(new PostoCelularFragment(comerceItem),
                            R.id.main_fragment_container, true, true, true);
                    break;
                case 4:
                    ShpalljetFragment.CURRENT_TYPE = "Patundshmeri";
                    fragment.openFragment(new PostoPatundshmeriFragment(comerceItem),
                            R.id.main_fragment_container, true, true, true);
                    break;
            }
        });
        // Delete, restore and refresh each pass the item's vertikalja and id to
        // MenaxhoShpalljetFragment.self, and the adapter does not change its own list here.
        holder.fshijButton.setOnClickListener(view -> {
            MenaxhoShpalljetFragment.self.fshijShpalljen(comerceItem.getVertikalja(), comerceItem.getId());
        });
        holder.riktheButtonButton.setOnClickListener(view -> {
            MenaxhoShpalljetFragment.self.riktheShpalljen(comerceItem.getVertikalja(), comerceItem.getId());
        });
        holder.rifreskoButton.setOnClickListener(view -> {
            MenaxhoShpalljetFragment.self.rifreskoShpalljen(comerceItem.getVertikalja(), comerceItem.getId());
        });


    }

    @Override
    public int getItemCount() {
        return comerceItems.size();
    }

    /**
     * With clearList true the contents are replaced; with false the new items are appended, and
     * any duplicates already present are kept. Both paths then redraw every row through
     * notifyDataSetChanged.
     */
    public void setComerceItems(ArrayList<PostedComerce> comerceItems, boolean clearList) {
        if (clearList) {
            this.comerceItems.clear();
        }
        this.comerceItems.addAll(comerceItems);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shpallje_thumb)
        ImageView shpalljeThumb;
        @Bind(R.id.item_holder)
        PercentRelativeLayout itemHolder;
        @Bind(R.id.titulli_textview)
        TextView titulliTextView;
        @Bind(R.id.statusi_textview)
        TextView statusiTextView;
        @Bind(R.id.card_view)
        CardView cardView;
        @Bind(R.id.edito_button)
        ImageButton editoButton;
        @Bind(R.id.rifresko_button)
        ImageButton rifreskoButton;
        @Bind(R.id.fshij_button)
        ImageButton fshijButton;
        @Bind(R.id.rikthe_button_button)
        ImageButton riktheButtonButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
