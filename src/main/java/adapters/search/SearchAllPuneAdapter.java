/*
 * Shows job search results in a RecyclerView, loading each row's image, title and company, and
 * opening a detail screen through the search fragment on tap. The adapter keeps two lists: items,
 * the rows on screen, and allItems, a copy that grows with each page loaded. Paging runs addMore,
 * then updatePunetList, which diffs the grown list against items, refills items in place and
 * dispatches the changes. items is the list the caller passed in, so the caller's list changes
 * along with it.
 */
package adapters.search;

import adapters.diffUtils.SearchAllPuneDiffUtils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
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

import model.Search.SearchPuneModel;

import utils.HelperFunctions;

public class SearchAllPuneAdapter extends RecyclerView.Adapter<SearchAllPuneAdapter.Holder> {
    Activity activity;
    /**
     * Every page loaded so far; it starts as a copy of the first page, so later pages append
     * behind the rows already shown.
     */
    ArrayList<SearchPuneModel> allItems = new ArrayList<>();
    /**
     * Held by reference rather than copied, so clearing and refilling it in updatePunetList also
     * rewrites the list the caller passed in.
     */
    ArrayList<SearchPuneModel> items;
    Search2Fragment search2Fragment;
    public SearchAllPuneAdapter(Activity activity, ArrayList<SearchPuneModel> items,Search2Fragment search2Fragment) {
        this.activity = activity;
        this.items = items;
        this.search2Fragment = search2Fragment;
        allItems.addAll(items);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchallpune_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    /**
     * Appends a page to allItems, then diffs against allItems. Since items still holds only the
     * shown rows when the diff runs, the new page is dispatched as inserts.
     */
    public void addMore(ArrayList<SearchPuneModel> items){
        allItems.addAll(items);

        updatePunetList(allItems);
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // position indexes items, so it has to agree with getItemCount; updatePunetList keeps the
        // two in step by changing items before it dispatches.
        final SearchPuneModel item = items.get(position);

        Glide.with(activity).load("https://cdn.example/mrj1/" + item.foto + ".png").into(holder.itemImage);
        holder.itemTitle.setText(item.titulli);
        holder.itemCompany.setText("Kompania: " + item.kompania);

        // A new listener is set on every bind, so a recycled row opens the item it now shows, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search2Fragment.openFragment(new DetailFragment("Pune",item.id),R.id.main_fragment_container,true,true,true);
            }
        });
    }


    public void updatePunetList(ArrayList<SearchPuneModel> newPunetData){

        // The diff is taken before items is cleared, because it compares the new list with the
        // rows still on screen. Items are refilled before dispatching so that getItemCount already
        // reports the new size when the changes are applied.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SearchAllPuneDiffUtils(newPunetData,items));

        items.clear();
        items.addAll(newPunetData);

        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.itemImage)
        ImageView itemImage;

        @Bind(R.id.itemTitle)
        TextView itemTitle;

        @Bind(R.id.itemCompany)
        TextView itemCompany;


        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


            // Fonts are set once per holder rather than once per bind, because holders are reused
            // across rows.
            new HelperFunctions().setFontSettings(activity,itemTitle,"Roboto-Regular");
            new HelperFunctions().setFontSettings(activity,itemCompany,"Roboto-Regular");
        }
    }
}
