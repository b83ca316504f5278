/*
 * Shows hotel search results in a RecyclerView, each row with an image, name, city and several
 * tappable areas. onBindViewHolder fills a row from items and gives the map link, the booking
 * button, four layouts and the whole row the same action: open the item's link outside the app.
 * addMore appends a page to allItems and passes it to updateHoteleList, which diffs it against the
 * shown rows and copies it into items. The Activity is held for image loading, font setup and
 * starting the link.
 */
package adapters.search;

import adapters.diffUtils.SearchAllHoteleDiffUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import brilalor.com.R;

import java.util.ArrayList;

import model.Search.SearchAllHoteleModel;

import utils.HelperFunctions;

public class SearchAllHoteleAdapter extends RecyclerView.Adapter<SearchAllHoteleAdapter.Holder> {
    /**
     * The list the RecyclerView reads, taken by reference from the caller and refilled in place by
     * updateHoteleList.
     */
    ArrayList<SearchAllHoteleModel> items;
    Activity activity;
    /**
     * Every hotel loaded so far, starting as a copy of the first page and only growing through
     * addMore.
     */
    ArrayList<SearchAllHoteleModel> allItems = new ArrayList<>();

    public SearchAllHoteleAdapter(Activity activity, ArrayList<SearchAllHoteleModel> items) {
        this.activity = activity;
        this.items = items;
        this.allItems.addAll(items);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchallhotele_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    /**
     * Pages are cumulative: after a first page of 8 and a second of 8, allItems holds 16 and the
     * shown list goes from 8 to 16 rows.
     */
    public void addMore(ArrayList<SearchAllHoteleModel> items) {
        allItems.addAll(items);
        updateHoteleList(allItems);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final SearchAllHoteleModel item = items.get(position);

        // The image is loaded from item.image as given, with no host or extension added, unlike
        // the other search adapters.
        Glide.with(activity).load(item.image).into(holder.bizImage);
        holder.bizTitle.setText(item.name);
        holder.locationTxt.setText(item.city);

        // Opens item.link with a view intent restricted to the Chrome package first; if no
        // activity matches, the package restriction is dropped and the same intent is sent again
        // so any app that handles the link can open it.
        holder.viewMap.setOnClickListener(view -> {

            String url = item.link;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setPackage("com.android.chrome");
            try {
                activity.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // Chrome is probably not installed
                // Try with the default browser
                i.setPackage(null);
                try {
                    activity.startActivity(i);
                } catch (Exception ex) {
                    // A failure on the second attempt is only printed, so the tap leaves the
                    // screen unchanged.
                    ex.printStackTrace();
                }
            }
        });

        // The booking button repeats the viewMap action exactly, including the Chrome-then-any-app
        // fallback, so a change to how links open must be made in all seven listeners in this
        // method.
        holder.rezervoBtn.setOnClickListener(view -> {

            String url = item.link;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setPackage("com.android.chrome");
            try {
                activity.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // Chrome is probably not installed
                // Try with the default browser
                i.setPackage(null);
                try {
                    activity.startActivity(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // wifiLayout, pLayout, tvLayout and klimaLayout also open item.link, not a page of their
        // own.
        holder.wifiLayout.setOnClickListener(view -> {

            String url = item.link;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setPackage("com.android.chrome");
            try {
                activity.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // Chrome is probably not installed
                // Try with the default browser
                i.setPackage(null);
                try {
                    activity.startActivity(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        holder.pLayout.setOnClickListener(view -> {

            String url = item.link;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setPackage("com.android.chrome");
            try {
                activity.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // Chrome is probably not installed
                // Try with the default browser
                i.setPackage(null);
                try {
                    activity.startActivity(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        holder.tvLayout.setOnClickListener(view -> {

            String url = item.link;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setPackage("com.android.chrome");
            try {
                activity.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // Chrome is probably not installed
                // Try with the default browser
                i.setPackage(null);
                try {
                    activity.startActivity(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        holder.klimaLayout.setOnClickListener(view -> {

            String url = item.link;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setPackage("com.android.chrome");
            try {
                activity.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // Chrome is probably not installed
                // Try with the default browser
                i.setPackage(null);
                try {
                    activity.startActivity(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Tapping elsewhere on the row opens the same link; taps on the clickable child views
        // above go to their own listeners.
        holder.itemView.setOnClickListener(view -> {

            String url = item.link;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setPackage("com.android.chrome");
            try {
                activity.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // Chrome is probably not installed
                // Try with the default browser
                i.setPackage(null);
                try {
                    activity.startActivity(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public void updateHoteleList(ArrayList<SearchAllHoteleModel> newHotelData) {
        // The callback receives the new list first and the current items second, the opposite
        // order from the phone adapter; which list SearchAllHoteleDiffUtils treats as old decides
        // the updates dispatched below.
        final SearchAllHoteleDiffUtils hoteleDiffUtil = new SearchAllHoteleDiffUtils(newHotelData, this.items);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(hoteleDiffUtil);
        // items is cleared only after calculateDiff has read it, and newHotelData must be a
        // different list object, since clearing items would otherwise empty the source before
        // addAll.
        this.items.clear();
        this.items.addAll(newHotelData);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class rather than a static one, so the constructor can read the adapter's activity
     * for font setup.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.bizImage)
        ImageView bizImage;
        @Bind(R.id.bizTitle)
        TextView bizTitle;
        @Bind(R.id.locationTxt)
        TextView locationTxt;
        @Bind(R.id.viewMap)
        TextView viewMap;
        @Bind(R.id.pLayout)
        LinearLayout pLayout;
        @Bind(R.id.wifiLayout)
        LinearLayout wifiLayout;
        @Bind(R.id.tvLayout)
        LinearLayout tvLayout;
        @Bind(R.id.klimaLayout)
        LinearLayout klimaLayout;
        @Bind(R.id.rezervoBtn)
        Button rezervoBtn;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fonts are set once when a holder is created, not on every bind, since recycled rows
            // keep them.
            new HelperFunctions().setFontSettings(activity, bizTitle, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, locationTxt, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity, locationTxt, "Roboto-Regular");
        }
    }
}
