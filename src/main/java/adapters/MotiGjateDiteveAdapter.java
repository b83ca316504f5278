/*
 * Shows one row per day of weather data, with an icon, the day text and high and low temperatures.
 * setList supplies the data, and onBindViewHolder reads each WeatherDayObject by position. Rows
 * open a MotiFragment only when the adapter belongs to a HomeFragment; elsewhere the rows are not
 * clickable.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import fragments.HomeFragment;
import fragments.MotiFragment;

import brilalor.com.CustomFragment;
import brilalor.com.R;

import java.util.ArrayList;

import model.WeatherDayObject;

import utils.HelperFunctions;

public class MotiGjateDiteveAdapter extends RecyclerView.Adapter<MotiGjateDiteveAdapter.ViewHolder> {

    ArrayList<WeatherDayObject> list = new ArrayList<>();
    CustomFragment fragment;
    private Context context;

    public MotiGjateDiteveAdapter(Context context, CustomFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * The adapter keeps the caller's list rather than a copy, and all rows are redrawn.
     */
    public void setList(ArrayList<WeatherDayObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.moti_gjate_diteve_cell, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The icon path is parsed to a Uri and handed to the Fresco view, which loads the image
        // itself.
        holder.iv_moti_image.setImageURI(Uri.parse(list.get(position).getIconPath()));
        holder.tv_dita.setText(list.get(position).getDita());
        HelperFunctions.setFont(holder.tv_dita, "Regular.ttf", context);
        holder.tv_high_temp.setText(list.get(position).getMax());
        holder.tv_low_temp.setText(list.get(position).getMin());
        // The fragment is fixed for the adapter's whole life, so either every row gets the
        // listener or none does, and a recycled holder never carries a listener from another
        // setup.
        if (fragment instanceof HomeFragment) {
            holder.ll_parent.setOnClickListener(onClick(holder, position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * holder and position are unused, so every row opens the same MotiFragment, constructed with
     * false.
     */
    private View.OnClickListener onClick(MotiGjateDiteveAdapter.ViewHolder holder, int
            position) {

        return v -> fragment.openFragment(new MotiFragment(false),
                R.id.main_fragment_container, true, true, true);
    }

    /**
     * The holder is static, so it holds no reference to the adapter. Its fields are filled by
     * ButterKnife.bind through the matching ViewBinder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_moti_image)
        SimpleDraweeView iv_moti_image;
        @Bind(R.id.tv_dita)
        TextView tv_dita;
        @Bind(R.id.tv_high_temp)
        TextView tv_high_temp;
        @Bind(R.id.tv_low_temp)
        TextView tv_low_temp;
        @Bind(R.id.ll_parent)
        LinearLayout ll_parent;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
