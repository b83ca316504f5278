/*
 * Binds a list of property listings to cards built from a layout shared with the job listings.
 * Each card gets its photo loaded by Glide, its title, and either a price in euros or a negotiable
 * label. Tapping a card asks home2Fragment to open a DetailFragment tagged "Patundshmeri" with the
 * listing's document id. The list is held by reference, and its size gives the item count.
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

import model.PatundshmerihomeModel;

import utils.HelperFunctions;

public class HomePatundshmeriAdapter extends RecyclerView.Adapter<HomePatundshmeriAdapter.Holder> {

    Activity activity;
    Home2Fragment home2Fragment;
    /**
     * The caller's list is stored as given, not copied.
     */
    ArrayList<PatundshmerihomeModel.PatundshmeriItem> items;

    public HomePatundshmeriAdapter(Activity activity, ArrayList<PatundshmerihomeModel.PatundshmeriItem> items, Home2Fragment home2Fragment) {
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
        // The qmimi field of the item must not be null, because equals is called on it below.
        PatundshmerihomeModel.PatundshmeriItem item = items.get(position);

        Glide.with(activity).load(item.foto).into(holder.shpalljeImage);
        holder.shpalljeTitle.setText(item.titulli);
        // A price of "-1" means the price is negotiable
        if (item.qmimi.equals("-1")){
            holder.shpalljeDescription.setText("Me marrëveshje");
        }else{
            // For example, a price of "1200" is shown as "1200 €".
            holder.shpalljeDescription.setText(item.qmimi + " €");

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is captured for the click, so the detail page opens the listing bound
                // here.
                home2Fragment.openFragment(new DetailFragment("Patundshmeri",item.azureDocumentId), R.id.main_fragment_container, true, true, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner (non-static) class so the constructor can reach the adapter's activity to set
     * fonts.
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

            // Fonts are set once when the holder is created, not on every bind.
            new HelperFunctions().setFontSettings(activity, shpalljeTitle, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, shpalljeDescription, "Roboto-Regular");

        }
    }
}
