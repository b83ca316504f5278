/*
 * Shows vehicle listings as rows in a RecyclerView. onCreateViewHolder inflates a row, and the
 * row's Holder binds its views and sets their font. onBindViewHolder fills a row from the item at
 * that position: it loads the photo with Glide and shows the price or a negotiable label. Tapping
 * a row asks the Home2Fragment passed to the constructor to open a DetailFragment for that item's
 * document id.
 */
package adapters;

import android.app.Activity;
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

import fragments.DetailFragment;
import fragments.Home2Fragment;

import brilalor.com.R;

import java.util.ArrayList;

import model.VeturahomeModel;

import utils.HelperFunctions;

public class HomeVeturatAdapter extends RecyclerView.Adapter<HomeVeturatAdapter.Holder>{
     /**
      * An inner class, so the constructor can reach the enclosing adapter's activity when applying
      * the font.
      */
     public class Holder extends RecyclerView.ViewHolder {
         @Bind(R.id.shpalljeImage)
         ImageView shpalljeImage;
         @Bind(R.id.shpalljeTitle)
         TextView shpalljeTitle;
         @Bind(R.id.shpalljeDescription)
         TextView shpalljeDescription;


         public Holder(View v) {
             super(v);
             ButterKnife.bind(this, v);
             new HelperFunctions().setFontSettings(activity, shpalljeDescription, "Roboto-Regular");
             new HelperFunctions().setFontSettings(activity, shpalljeTitle, "Roboto-Regular");

         }
     }
    /**
     * Held by reference from the constructor. onBindViewHolder and getItemCount both read it, so
     * it must not be null.
     */
    ArrayList<VeturahomeModel.VeturaItem> items;
    Activity activity;
    Home2Fragment home2Fragment;

    public HomeVeturatAdapter(Activity activity, ArrayList<VeturahomeModel.VeturaItem> items, Home2Fragment home2Fragment) {
        this.activity = activity;
        this.items = items;
        this.home2Fragment = home2Fragment;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeshpallje_item, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final VeturahomeModel.VeturaItem item = items.get(position);
        Glide.with(activity).load(item.foto).into(holder.shpalljeImage);
        holder.shpalljeTitle.setText(item.titulli);
        // A price of "-1" means the price is negotiable
        if(item.qmimi.equals("-1")){
            holder.shpalljeDescription.setText("Me marrëveshje");

        }else {
            // Any other value is shown as is with a euro sign, so "2500" becomes "2500 €".
            holder.shpalljeDescription.setText(item.qmimi + " €");

        }
        // Set on every bind because a recycled holder must open the item it shows now, not the one
        // it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home2Fragment.openFragment(new DetailFragment("Vetura", item.azureDocumentId), R.id.main_fragment_container, true, true, true);

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
