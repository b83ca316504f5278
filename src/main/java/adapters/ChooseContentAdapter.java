/*
 * Shows five fixed content categories as selectable rows, with a flow of toggleable sub-topic tags
 * under the fourth row (index 3). A SparseBooleanArray keyed by position stores each row's
 * selection, so binding restores the check mark and tag area on a recycled holder. Each click
 * flips both the visible mark and the stored flag. Clicking row 3 also scrolls the fragment's
 * rv_choose_content list to the last row when opening the tags, or back to the top when closing
 * them. Tag selection lives only in the tag views' selected state.
 */
package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import fragments.login.JoinStepFive;

import brilalor.com.R;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

public class ChooseContentAdapter extends RecyclerView.Adapter<ChooseContentAdapter.ViewHolder> {

    private ArrayList<String> contentList = new ArrayList<>();
    private ArrayList<String> subContentList = new ArrayList<>();
    /**
     * Positions never toggled read as false from get.
     */
    private final SparseBooleanArray selectedPositions = new SparseBooleanArray();

    Context context;
    JoinStepFive fragment;

    public ChooseContentAdapter(final Context c, final JoinStepFive fragment) {
        context = c;
        this.fragment = fragment;
        // getItemCount always reports 5, so both lists are filled here before the first bind.
        fillLists();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choose_content_cell, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.prl_holder.setOnClickListener(onClick(holder, position));
        holder.tv_choose_content_title.setText(contentList.get(position));
        // Reads the stored flag rather than the view, because the holder may last have shown
        // another position.
        final boolean selected = selectedPositions.get(position);
        holder.iv_choose_content_selected.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Tags show only for row 3 while it is selected. Every other row hides them, which also
        // clears the state a recycled row-3 holder carried.
        holder.rl_tags.setVisibility(position == 3 && selected ? View.VISIBLE : View.GONE);
        // the news entry carries the sub-topic tags
        if (position == 3) {
            // fillTags removes all views before adding, so rebinding never duplicates tags, but
            // the new tag views start unselected.
            fillTags(holder);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed to the five entries added by fillLists, so adding a category means changing both.
        return 5;
    }

    /**
     * The click decides from the mark's current visibility, not the stored flag, so the two must
     * stay in step. For row 3 the tag branch runs first and tests the same pre-click state.
     * Example: row 3 unselected (mark GONE) shows the tags, scrolls to position 4
     * (contentList.size() - 1), then shows the mark and stores true.
     */
    private OnClickListener onClick(final ViewHolder holder, final int position) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 3) {
                    if (holder.iv_choose_content_selected.getVisibility() == View.GONE) {
                        holder.rl_tags.setVisibility(View.VISIBLE);
                        fragment.rv_choose_content.scrollToPosition(contentList.size() - 1);
                    } else {
                        holder.rl_tags.setVisibility(View.GONE);
                        fragment.rv_choose_content.scrollToPosition(0);
                    }
                }
                // The selection state is kept per position so a recycled holder is rebound
                // with the right mark.
                if (holder.iv_choose_content_selected.getVisibility() == View.GONE) {
                    holder.iv_choose_content_selected.setVisibility(View.VISIBLE);
                    selectedPositions.put(position, true);
                } else {
                    holder.iv_choose_content_selected.setVisibility(View.GONE);
                    selectedPositions.put(position, false);
                }
            }
        };
    }

    private void fillLists() {
        contentList.add("Linja të Autobusëve");
        contentList.add("Vetura");
        contentList.add("Celularë");
        contentList.add("Lajme");
        contentList.add("Muzikë");

        subContentList.add("Kryesore");
        subContentList.add("Aktuale");
        subContentList.add("Sport");
        subContentList.add("Politikë");
        subContentList.add("Shëndetësi");
        subContentList.add("Teknologji");
        subContentList.add("Showbiz");
        subContentList.add("Ekonomi");
        subContentList.add("Art dhe Kulturë");
    }

    /**
     * Inflates one tags_cell per sub-topic, nine in all, into the row's FlowLayout. Each tag
     * toggles its own selected state on click.
     */
    private void fillTags(final ViewHolder holder) {
        holder.fl_tags.removeAllViews();
        for (int i = 0; i < subContentList.size(); i++) {
            final View v = LayoutInflater.from(context).inflate(R.layout.tags_cell, null, false);
            final TextView tv_tag_title = (TextView) v.findViewById(R.id.tv_tag_title);
            tv_tag_title.setText(subContentList.get(i));
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    v.setSelected(!v.isSelected());
                }
            });
            holder.fl_tags.addView(v);
        }
    }

    /**
     * The generated ViewBinder assigns these public fields when ButterKnife.bind runs in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.prl_holder)
        public RelativeLayout prl_holder;
        @Bind(R.id.tv_choose_content_title)
        public TextView tv_choose_content_title;
        @Bind(R.id.rl_tags)
        public RelativeLayout rl_tags;
        @Bind(R.id.fl_tags)
        public FlowLayout fl_tags;
        @Bind(R.id.iv_choose_content_selected)
        public ImageView iv_choose_content_selected;

        public ViewHolder(final View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
