/*
 * Shows SearchShpalljetItem results as rows with an image, a title and the lloji and modeli texts,
 * inflated from searchshpallje_item. It has no paging or diffing, so it draws the list it was
 * given, and the caller must call a notify method after changing that list. A tap opens a
 * DetailFragment of type "Vetura" for the item through the owning Search2Fragment.
 */
package adapters.search;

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
import fragments.Search2Fragment;

import brilalor.com.R;

import java.util.ArrayList;

import model.Search.SearchShpalljetItem;

import utils.HelperFunctions;

public class SearchShpalljaAdapter extends RecyclerView.Adapter<SearchShpalljaAdapter.Holder> {
    Activity activity;
    ArrayList<SearchShpalljetItem> items;
    Search2Fragment search2Fragment;

    public SearchShpalljaAdapter(Activity activity, ArrayList<SearchShpalljetItem> items, Search2Fragment search2Fragment) {
        this.activity = activity;
        this.items= items;
        this.search2Fragment = search2Fragment;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchshpallje_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final SearchShpalljetItem item = items.get(position);
        holder.bizTitle.setText(item.titulli);
        holder.bizLloji.setText(item.lloji);
        // lloji and modeli are set as given, so each row shows both texts with no formatting.
        holder.bizModeli.setText(item.modeli);
        // The stored photo name carries a 4-character extension that is replaced with ".png"
        String img_url = "https://images.example/mrj1/"+item.foto.substring(0,item.foto.length()-4)+".png";
        Glide.with(activity).load(img_url).into(holder.bizImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail type passed here is "Vetura", the same one SearchVeturatAdapter
                // passes.
                search2Fragment.openFragment(new DetailFragment("Vetura", item.id),R.id.main_fragment_container,true,true,true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.bizImage)ImageView bizImage;
        @Bind(R.id.bizTitle)TextView bizTitle;
        @Bind(R.id.bizLloji)TextView bizLloji;
        @Bind(R.id.bizModeli)TextView bizModeli;

        /**
         * Views are bound first so the font calls receive the TextViews; activity is read from the
         * enclosing adapter.
         */
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            HelperFunctions.setFontSettings(activity, bizTitle, "Roboto-Regular");
            HelperFunctions.setFontSettings(activity, bizLloji, "Roboto-Regular");
            HelperFunctions.setFontSettings(activity, bizModeli, "Roboto-Regular");
        }
    }
}
