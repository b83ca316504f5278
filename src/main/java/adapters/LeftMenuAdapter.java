/*
 * Drives the left menu list. The constructor builds the fixed menu titles from appPreferences,
 * adding a final entry only when a user is stored. Each bound row shows its title, an animated
 * underline on the selected row and a bottom line under the last row. A click, throttled through
 * Utils, passes the old and new selection to LeftMenuFragment.onClick, then stores the new
 * position in selected and redraws all rows so the underline moves.
 */
package adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import fragments.LeftMenuFragment;

import brilalor.com.R;

import java.util.ArrayList;

import model.UserLogin;

import persistency.AppPreferences;

import utils.HelperFunctions;
import utils.Utils;

public class LeftMenuAdapter extends RecyclerView.Adapter<LeftMenuAdapter.ViewHolder> {

    private ArrayList<String> list = new ArrayList<>();
    /**
     * Index of the highlighted row, starting at the first entry; inside this class only the click
     * handler changes it.
     */
    public int selected = 0;
    private Context context;
    private LeftMenuFragment fragment;
    AppPreferences appPreferences;
    private Animation animation;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.parent)
        ConstraintLayout parent;
        @Bind(R.id.iv_title_underline)
        ImageView iv_title_underline;
        @Bind(R.id.iv_title_holder_bottom_line)
        ImageView iv_title_holder_bottom_line;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public LeftMenuAdapter(Context context, LeftMenuFragment fragment, AppPreferences appPreferences) {
        this.context = context;
        this.fragment = fragment;
        this.appPreferences = appPreferences;
        // Must run after appPreferences is assigned, because fillList reads the stored user from
        // it.
        fillList();
        // One animation shared by all rows: X scales from 0 to 1 with Y fixed at 1 over 300 ms,
        // and with the default pivot at 0,0 the underline grows from its left edge.
        animation = new ScaleAnimation(0, 1, 1, 1);
        animation.setDuration(300);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.left_menu_cell, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_title.setText(list.get(position));
        HelperFunctions.setFont(holder.tv_title, "Regular.ttf", context);

        // Example: with 11 entries, only position 10 shows the bottom line.
        if (position == list.size() - 1) {
            holder.iv_title_holder_bottom_line.setVisibility(View.VISIBLE);
        } else {
            holder.iv_title_holder_bottom_line.setVisibility(View.GONE);
        }
        // The animation restarts on every bind of the selected row, so each notifyDataSetChanged
        // replays the grow effect.
        if (position == selected) {
            holder.iv_title_underline.setVisibility(View.VISIBLE);
            holder.iv_title_underline.startAnimation(animation);
        } else {
            // INVISIBLE, unlike GONE, keeps the space the underline takes in the layout.
            holder.iv_title_underline.setVisibility(View.INVISIBLE);
        }
        // This check overrides the last-row rule: with no stored user, the bottom line is hidden
        // on every row.
        if (appPreferences.getUserObject().getUser() == null) {
            holder.iv_title_holder_bottom_line.setVisibility(View.GONE);
        }

        holder.parent.setOnClickListener(onClick(holder, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private View.OnClickListener onClick(ViewHolder holder, int position) {
        return view -> {
            // Clicks are handled only when Utils.getAllowClick passes, and allowClick is then
            // called with 1000 before anything else happens.
            if (Utils.getAllowClick()) {
                Utils.allowClick(1000);
                // The fragment receives the previous selection, so this call must come before
                // selected is overwritten.
                fragment.onClick(selected, position);
                selected = position;
                // Rebinds every row because both the previously selected row and the newly
                // selected row change.
                notifyDataSetChanged();
            }
        };
    }

    private void fillList() {
        UserLogin user = appPreferences.getUserObject();

        // Because of this guard, a second call adds nothing; entries are added only while the list
        // is empty.
        if (list.size() == 0) {
            list.add("Ballina");
            list.add("Lajme");
            list.add("Linja të autobusëve");
            list.add("Vetura");
            list.add("Celularë");
            list.add("Patundshmëri");
            list.add("Kërko Punë");
            list.add("Moti");
            list.add("BrilalorVideo");
            list.add("Menaxho shpalljet");

            // Example: with a stored user the list has 11 entries; without one, it has 10.
            if (user.getUser() != null) {
                list.add("Ç'kyçu");
            }
        }
    }
}
