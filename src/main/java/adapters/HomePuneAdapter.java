/*
 * Binds a list of job listings to cards built from the same layout as the property listings. Each
 * card shows the photo loaded by Glide, the job title, and the company name in the description
 * slot. Tapping a card asks home2Fragment to open a DetailFragment tagged "Pune" with the
 * listing's document id.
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

import model.PunehomeModel;

import utils.HelperFunctions;

public class HomePuneAdapter extends RecyclerView.Adapter<HomePuneAdapter.Holder>{

    Activity activity;
    Home2Fragment home2Fragment;
    /**
     * The list is kept by reference, so getItemCount reflects its current size.
     */
    ArrayList<PunehomeModel.PuneItem> items;

    public HomePuneAdapter(Activity activity,  ArrayList<PunehomeModel.PuneItem> items, Home2Fragment home2Fragment){
        this.activity = activity;
        this.items = items;
        this.home2Fragment = home2Fragment;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeshpallje_item, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PunehomeModel.PuneItem item = items.get(position);

        Glide.with(activity).load(item.foto).into(holder.shpalljeImage);
        holder.shpalljeTitle.setText(item.titulli);
        // The description slot holds the company here, where the property adapter shows a price.
        holder.shpalljeDescription.setText(item.kompania);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "Pune" tag and the document id passed together tell DetailFragment which
                // listing to show.
                home2Fragment.openFragment(new DetailFragment("Pune",item.azureDocumentId), R.id.main_fragment_container, true, true, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class so its constructor can use the adapter's activity for fonts.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.shpalljeImage)
        ImageView shpalljeImage;
        @Bind(R.id.shpalljeTitle)
        TextView shpalljeTitle;
        @Bind(R.id.shpalljeDescription)
        TextView shpalljeDescription;

        public Holder(View view){
            super(view);
            ButterKnife.bind(this, view);

            // Fonts are applied once per holder creation, so rebinding a holder does not repeat
            // them.
            new HelperFunctions().setFontSettings(activity, shpalljeTitle, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, shpalljeDescription, "Roboto-Regular");

        }
    }
}
