/*
 * Shows classified listings in a RecyclerView, one row per ComerceItem, and the listing type
 * string given at construction picks which texts each row shows. Callers feed items through
 * setComerceItems, which either replaces or extends the list. Each bind fills a row, reports a
 * page label to the PageCountCallback and sets a thumbnail click that opens a DetailFragment. The
 * Context used for fonts is taken in onCreateViewHolder, so it is set before any bind reads it.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import callbacks.PageCountCallback;

import com.facebook.drawee.view.SimpleDraweeView;

import fragments.DetailFragment;
import fragments.SearchFragment;
import fragments.ShpalljetFragment;

import brilalor.com.R;

import java.util.ArrayList;

import model.ComerceItem;

import utils.HelperFunctions;
import utils.Klikimet;

public class ShpalljetAdapter extends RecyclerView.Adapter<ShpalljetAdapter.ViewHolder> {

    Klikimet klikimet;
    /**
     * Owned by the adapter: setComerceItems copies the caller's items into it and does not keep
     * the caller's list.
     */
    private ArrayList<ComerceItem> comerceItems = new ArrayList<>();
    private String TYPE;
    PageCountCallback callback ;
    SearchFragment searchFragment ;
    /**
     * Each constructor sets only one of searchFragment and fragment, and the click handler prefers
     * fragment when it is non-null.
     */
    ShpalljetFragment fragment;

    public ShpalljetAdapter(String TYPE , PageCountCallback callback , SearchFragment fragment){
        this.TYPE = TYPE;
        this.callback = callback;
        searchFragment = fragment;
    }
    public ShpalljetAdapter(String TYPE , PageCountCallback callback , ShpalljetFragment fragment){
        this.TYPE = TYPE;
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shpalljet_item, parent, false);
        context=parent.getContext();
        return new ViewHolder(itemView);
    }

    Context context;
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        ComerceItem comerceItem = comerceItems.get(position);

        holder.shpallje_thumb.setImageURI(Uri.parse("https://cdn.example/mrj1/" + comerceItem.getFoto() + ".png"));

        // the API counts pages from zero
        int currpage = 1;
        // Any parse failure keeps the default of 1; otherwise "0" shows as page 1 and "4" as page
        // 5.
        try {
            currpage = Integer.parseInt(comerceItem.getFaqja()) + 1;
        } catch (Exception e) {
        }
        // Runs on every bind, so the label reflects the last row bound, e.g. "Faqja 5 prej 12".
        callback.changePageCounter("Faqja " + currpage + " prej " + comerceItem.getPageCount());

        holder.qyteti_textview.setText(comerceItem.getRajoni());
        HelperFunctions.setFont(holder.qyteti_textview, "Light.ttf", context);


        // Both branches are needed because holders are reused: without the GONE branch, a badge
        // left from an earlier urgent item would stay on a non-urgent one.
        if (comerceItem.isurgent()) {
            holder.tx_urgjent.setVisibility(View.VISIBLE);
        } else {
            holder.tx_urgjent.setVisibility(View.GONE);
        }

        // Any TYPE other than the four below leaves action at -1, so none of the text cases runs.
        int action = -1;

        switch (TYPE) {
            case "Vetura":
                action = 0;
                break;
            case "Celulare":
                action = 1;
                break;
            case "Patundshmeri":
                action = 2;
                break;
            case "Pune":
                action = 3;
                break;
        }


        switch (action) {
            case 0:
                //  vetura
                holder.price_name_textview.setText(comerceItem.getQmimi());
                // Two parts joined by one space, e.g. modeli "X" and lloji "Y" give "X Y".
                holder.brant_name_textview.setText(comerceItem.getModeli()+" "+comerceItem.getLloji());
                HelperFunctions.setFont(holder.brant_name_textview, "Regular.ttf", context);
                // Year and mileage joined with " / ", e.g. 2010 and 150000 give "2010 / 150000".
                holder.model_name_textview.setText(comerceItem.getViti() + " / " + comerceItem.getKmDeri());
                HelperFunctions.setFont(holder.model_name_textview, "Light.ttf", context);
                break;
            case 1:
                //  Celulare
                holder.price_name_textview.setText(comerceItem.getQmimi());
                holder.brant_name_textview.setText(comerceItem.getLloji());
                HelperFunctions.setFont(holder.brant_name_textview, "Regular.ttf", context);
                holder.model_name_textview.setText(comerceItem.getModeli());
                HelperFunctions.setFont(holder.model_name_textview, "Light.ttf", context);
                break;
            case 2:
                //  Patundshmeri
                holder.price_name_textview.setText(comerceItem.getQmimi());
                holder.brant_name_textview.setText(comerceItem.getTitulli());
                HelperFunctions.setFont(holder.brant_name_textview, "Regular.ttf", context);
                holder.model_name_textview.setVisibility(View.GONE);
                break;
            case 3:
                //  Pune
                holder.brant_name_textview.setText(comerceItem.getTitulli());
                HelperFunctions.setFont(holder.brant_name_textview, "Regular.ttf", context);
                // Job rows have no price, so the price view carries the company, e.g. "Kompania:
                // X".
                holder.price_name_textview.setText("Kompania: " + comerceItem.getKompania());
                holder.model_name_textview.setVisibility(View.GONE);
                break;
        }


        // The listener is set again on every bind, so a reused holder opens the item it now shows,
        // passing the adapter's TYPE and that item's id.
        holder.shpallje_thumb.setOnClickListener(v -> {
            if(fragment!=null) {
                fragment.openFragment(new DetailFragment(TYPE, comerceItem.getId()), R.id.main_fragment_container, true, true, true);
            }else{
                searchFragment.openFragment(new DetailFragment(TYPE, comerceItem.getId()), R.id.main_fragment_container, true, true, true);
            }
        });

    }

    @Override
    public int getItemCount() {
        return comerceItems.size();
    }

    /**
     * The constructor fills the annotated fields through ButterKnife.bind, so the row layout must
     * contain every bound id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.shpallje_thumb)
        SimpleDraweeView shpallje_thumb;

        @Bind(R.id.brand_name_textview)
        TextView brant_name_textview;

        @Bind(R.id.model_name_textview)
        TextView model_name_textview;

        @Bind(R.id.price_name_textview)
        TextView price_name_textview;

        @Bind(R.id.qyteti_textview)
        TextView qyteti_textview;

        @Bind(R.id.tx_urgjent)
        TextView tx_urgjent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * With isNewApiCall true the current items are dropped first; with false the new ones are
     * appended, e.g. 20 held plus 20 given makes 40. notifyDataSetChanged then redraws every row.
     */
    public void setComerceItems(ArrayList<ComerceItem> comerceItems , boolean isNewApiCall) {
        if(isNewApiCall){
            this.comerceItems.clear();
        }
        this.comerceItems.addAll(comerceItems);
        notifyDataSetChanged();
    }
}
