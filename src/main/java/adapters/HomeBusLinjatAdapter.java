/*
 * Shows a list of BusItem rows with the start, the destination and a shortened departure time.
 * ButterKnife fills the holder's fields in its constructor, onBindViewHolder copies one item into
 * them, and every row's tap opens BusLinesFragment(true) through the Home2Fragment given to the
 * constructor.
 */
package adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import fragments.BusLinesFragment;
import fragments.Home2Fragment;

import brilalor.com.R;

import java.util.ArrayList;

import model.BusItem;

public class HomeBusLinjatAdapter extends RecyclerView.Adapter<HomeBusLinjatAdapter.Holder> {

    /**
     * Keeps the caller's list reference. getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    ArrayList<BusItem> products;
    Activity activity;
    private Home2Fragment fragment;

    public HomeBusLinjatAdapter(Activity activity, ArrayList<BusItem> products, Home2Fragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
        this.products = products;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View categoryRecyclerView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.busline_item, viewGroup, false);
        return new Holder(categoryRecyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        final BusItem item = products.get(i);
        holder.nisjaTxt.setText(item.nisja);
        holder.destinacioniTxt.setText(item.destinacioni);
        // Drops the last three characters of the time, for example "08:30:00" becomes "08:30". A
        // null time shows empty text, which also clears any value left from a recycled row.
        if(item.oraNisjes!=null)
            holder.oraNisjesTxt.setText(item.oraNisjes.substring(0,item.oraNisjes.length()-3));
        else
            holder.oraNisjesTxt.setText("");

        // The listener ignores the item, so every row opens the same BusLinesFragment(true)
        // screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.openFragment(new BusLinesFragment(true), R.id.main_fragment_container, true,true,false);

            }
        });
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.nisjaTxt)
        TextView nisjaTxt;
        @Bind(R.id.destinacioniTxt)
        TextView destinacioniTxt;
        @Bind(R.id.oraNisjesTxt)
        TextView oraNisjesTxt;


        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);


        }
    }
}
