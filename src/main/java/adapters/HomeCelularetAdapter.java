/*
 * Shows CelularehomeModel.CelulareItem entries as cards with an image loaded by Glide, a title and
 * a price line. The holder binds its views and sets fonts once when created. onBindViewHolder
 * fills one item, and a tap opens DetailFragment for the "Celulare" category with the item's
 * azureDocumentId through the given Home2Fragment.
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

import model.CelularehomeModel;

import utils.HelperFunctions;

public class HomeCelularetAdapter extends RecyclerView.Adapter<HomeCelularetAdapter.Holder> {
    Activity activity;
    /**
     * Keeps the caller's list reference. Its size drives getItemCount, and the list is read
     * directly on each bind.
     */
    ArrayList<CelularehomeModel.CelulareItem> items;
    Home2Fragment home2Fragment;

    public HomeCelularetAdapter(Activity activity, ArrayList<CelularehomeModel.CelulareItem> items, Home2Fragment home2Fragment) {
        this.activity = activity;
        this.items = items;
        this.home2Fragment = home2Fragment;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View categoryRecyclerView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.homeshpallje_item, viewGroup, false);
        return new Holder(categoryRecyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        final CelularehomeModel.CelulareItem item = items.get(i);

        // Glide is tied to the stored Activity and loads item.foto into the image view.
        Glide.with(activity).load(item.foto).into(holder.shpalljeImage);
        holder.shpalljeTitle.setText(item.titulli);

        // A price of "-1" shows "Me marrëveshje" in place of an amount. Any other value is shown
        // with a euro sign, for example "250" becomes "250 €". equals is called on qmimi, so the
        // price must be non-null.
        if(item.qmimi.equals("-1"))
            holder.shpalljeDescription.setText("Me marrëveshje");
        else
        holder.shpalljeDescription.setText(item.qmimi + " €");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the final item, so the tap opens the detail screen of the item bound at
                // that moment.
                home2Fragment.openFragment(new DetailFragment("Celulare", item.azureDocumentId), R.id.main_fragment_container, true, true, true);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.shpalljeImage)
        ImageView shpalljeImage;
        @Bind(R.id.shpalljeTitle)
        TextView shpalljeTitle;
        @Bind(R.id.shpalljeDescription)
        TextView shpalljeDescription;


        /**
         * Fonts are applied after ButterKnife.bind, because before binding both fields are still
         * null.
         */
        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            new HelperFunctions();
            HelperFunctions.setFontSettings(activity, shpalljeTitle, "Roboto-Regular");
            new HelperFunctions();
            HelperFunctions.setFontSettings(activity, shpalljeDescription, "Roboto-Regular");
        }
    }
}
