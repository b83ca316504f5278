/*
 * Lists a fixed set of nine news categories, taken from parallel label, id and colour arrays. How
 * it behaves depends on the host fragment. Inside HomeFragment, item 0 is always highlighted and a
 * tap opens a LajmeFragment for the tapped category. Inside LajmeFragment, the item at pos is
 * highlighted in its own colour. A tap there moves pos, rebinds every item and reports the
 * category's id and colour to kategoriClicked. The underline width comes from title widths cached
 * in the shared Constants.measures map, which is filled after layout.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import fragments.HomeFragment;
import fragments.LajmeFragment;

import brilalor.com.CustomFragment;
import brilalor.com.R;

import utils.Constants;
import utils.HelperFunctions;
import utils.Utils;

public class HomeLajmeKategoriAdapter extends RecyclerView.Adapter<HomeLajmeKategoriAdapter.ViewHolder> {
    /**
     * Index of the selected category, used to highlight items only when the host is LajmeFragment.
     * It indexes color, so it must stay between 0 and 8.
     */
    int pos = 0;
    String[] list = {"Kryesore", "Aktuale", "Sport", "Politikë", "Ekonomi", "Teknologji", "Art dhe Kulturë", "Showbiz", "Shëndetësi"};
    String[] id = {"0", "8", "4", "2", "3", "5", "6", "12", "13"};
    String[] color = {"#e67e22", "#e81e25", "#72A700", "#0e8990", "#f0d00c", "#afb29f", "#B60047", "#6e398b", "#2ecc71"};
    /**
     * Optional listener set by the caller; taps still work when it is null.
     */
    public KategoriClicked kategoriClicked;
    private Context context;
    private CustomFragment fragment;

    public HomeLajmeKategoriAdapter(Context context, CustomFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        pos = 0;
    }

    public HomeLajmeKategoriAdapter(Context context, CustomFragment fragment, int pos) {
        this.context = context;
        this.fragment = fragment;
        this.pos = pos;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_lajme_kategori_cell, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new listener is built on each bind and captures this position, so a recycled holder
        // always reports the position it was last bound to.
        holder.tv_kategori_title.setOnClickListener(onClick(holder, position));
        holder.tv_kategori_title.setText(list[position]);
        HelperFunctions.setFont(holder.tv_kategori_title, "Regular.ttf", context);
        // Measuring only posts work and fills the cache later. setLineSize below therefore has no
        // effect on a label's first bind, and the posted runnable sizes the underline instead.
        measureTexts(holder, position);
        if (fragment instanceof HomeFragment) {
            if (position == 0) {
                holder.tv_kategori_title.setSelected(true);
                holder.iv_kategori_title_underline.setVisibility(View.VISIBLE);
                setLineSize(holder, 0);
            } else {
                holder.tv_kategori_title.setSelected(false);
                holder.iv_kategori_title_underline.setVisibility(View.GONE);
            }
        }


        if (fragment instanceof LajmeFragment) {

            if (position == pos) {
                holder.tv_kategori_title.setSelected(true);
                holder.iv_kategori_title_underline.setVisibility(View.VISIBLE);
                // Selected item uses its category colour for both text and underline, e.g. pos 2
                // gives Sport in #72A700.
                holder.tv_kategori_title.setTextColor(Color.parseColor(color[pos]));
                holder.iv_kategori_title_underline.setBackgroundColor(Color.parseColor(color[pos]));
                setLineSize(holder, position);
            } else {
                holder.tv_kategori_title.setSelected(false);
                holder.iv_kategori_title_underline.setVisibility(View.GONE);
                holder.tv_kategori_title.setTextColor(Color.parseColor("#cbcbcb"));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always 9, the length of the label array.
        return list.length;
    }

    private View.OnClickListener onClick(ViewHolder holder, int position) {
        return v -> {
            if (fragment instanceof HomeFragment) {
                // Tapping position 3, for example, opens LajmeFragment with id "2", index 3 and
                // colour #0e8990.
                fragment.openFragment(new LajmeFragment(false, id[position], position, color[position]), R.id.main_fragment_container, true, true, true);
            }
            if (fragment instanceof LajmeFragment) {
                // Tapping the item that is already selected does nothing.
                if (pos != position) {
                    pos = position;
                    // Rebinds every item so the old selection loses its highlight and the new one
                    // gains it.
                    notifyDataSetChanged();
                    if (kategoriClicked != null) {
                        kategoriClicked.kategoriClicked(id[position], color[position]);
                    }
                }
            }

        };
    }

    // Caches the title width once laid out, so the underline can match it
    void measureTexts(ViewHolder holder, int _pos) {
        // The cache is keyed by label text in a static map shared by every instance. Each label is
        // measured only once, from whichever holder first shows it.
        if (!Constants.measures.containsKey(list[_pos])) {
            holder.tv_kategori_title.post(() -> {
                // The width is read after layout, minus 10dp on each side. For example, if 10dp is
                // 30px, a 200px title gives a 140px underline.
                int width = holder.tv_kategori_title.getWidth() - Utils.pxFromDp(context, 10) * 2;
                Constants.measures.put(list[_pos], width);

                // This compares with pos at the moment the runnable runs, not at bind time.
                if (_pos == pos) {
                    // A 2dp-high underline placed below the title, with a 10dp left margin to
                    // match the 10dp taken off each side.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Constants.measures.get(list[_pos]), Utils.pxFromDp(context, 2));
                    params.addRule(RelativeLayout.BELOW, R.id.tv_kategori_title);
                    params.setMargins(Utils.pxFromDp(context, 10), 0, 0, 0);
                    holder.iv_kategori_title_underline.setLayoutParams(params);
                }
            });
        }
    }

    void setLineSize(ViewHolder holder, int _pos) {
        // Does nothing until the label has been measured.
        if (Constants.measures.containsKey(list[_pos])) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Constants.measures.get(list[_pos]), Utils.pxFromDp(context, 2));
            params.addRule(RelativeLayout.BELOW, R.id.tv_kategori_title);
            params.setMargins(Utils.pxFromDp(context, 10), 0, 0, 0);
            holder.iv_kategori_title_underline.setLayoutParams(params);
        }
    }


    public interface KategoriClicked {
        void kategoriClicked(String id, String color);
    }

    /**
     * Static holder whose fields are filled by the generated ButterKnife binder when it is
     * constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_kategori_title)
        TextView tv_kategori_title;

        @Bind(R.id.iv_kategori_title_underline)
        ImageView iv_kategori_title_underline;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
