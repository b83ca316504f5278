/*
 * Shows business search results in a RecyclerView and grows the list page by page. The adapter
 * keeps two lists: items, the caller's list that backs the visible rows, and allItems, its own
 * list that collects every page received. addMore appends a page to allItems and passes it to
 * updateAllBizList, which diffs it against items, refills items and dispatches the changes. Each
 * row shows image, name, address, description and opening state. It has a call area that passes
 * the phone number to Utils.call and four other tap targets that open the business link.
 */
package adapters.search;

import adapters.diffUtils.SearchAllBizDiffUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import brilalor.com.R;

import java.util.ArrayList;

import model.Search.GjBizSearchItemModel;

import utils.HelperFunctions;
import utils.Utils;

public class SearchAllBizAdapter extends  RecyclerView.Adapter<SearchAllBizAdapter.Holder>  {

    /**
     * This is the list passed in, not a copy, so updateAllBizList also changes the caller's list.
     */
    ArrayList<GjBizSearchItemModel>items;
    Activity activity;
    /**
     * Grows only in the constructor and addMore; updateAllBizList leaves it alone, so calling that
     * method directly with other data puts allItems out of step with the rows shown.
     */
    ArrayList<GjBizSearchItemModel> allItems = new ArrayList<>();

    public SearchAllBizAdapter(Activity activity, ArrayList<GjBizSearchItemModel> items) {
        this.activity = activity;
        this.items = items;
        // Copying the first page lets later pages be appended without touching items before the
        // diff; a null items argument fails here.
        allItems.addAll(items);
    }

    @NonNull
    @Override
    public SearchAllBizAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryRecyclerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchallbiz_layout,parent,false);
        return new SearchAllBizAdapter.Holder(categoryRecyclerView);
    }

    /**
     * Appends a page to allItems, then diffs allItems against items.
     */
    public void addMore(ArrayList<GjBizSearchItemModel> items) {
        // With 20 rows shown and a page of 10, allItems grows to 30, and after the update items
        // holds the same 30.
        allItems.addAll(items);
        // items still holds only the shown rows before the diff, so the diff sees the new page as
        // insertions.

        updateAllBizList(allItems);
    }


    @Override
    public void onBindViewHolder(@NonNull SearchAllBizAdapter.Holder holder, int position) {

        // position is below items.size(), the count getItemCount reports to RecyclerView.
        final GjBizSearchItemModel item = items.get(position);

        // Without an image, the bundled placeholder is shown; loading something in both branches
        // keeps a recycled row from showing the previous business's picture.
        if(item.image == null){
            Glide.with(activity)
                    .load(R.mipmap.biz_noimg)
                    .into(holder.bizImage);

        }else{
            Glide.with(activity)
                    .load(item.image)
                    .into(holder.bizImage);

        }

        holder.bizTitle.setText(item.name);
        holder.bizAdress.setText(item.address);
        holder.bizDescription.setText(item.description);

        // isOpen.mItem1 picks a green "Hapur" label when true or a red "Mbyllur" label when false,
        // each followed by isOpen.mItem2; for an mItem2 of 22:00 an open business reads "Hapur,
        // deri në 22:00 • " with Hapur in green.
        if(item.isOpen.mItem1){
            holder.bizOpenHour.setText(Html.fromHtml("<font color='#4ABB59'>Hapur</font>, deri në "+item.isOpen.mItem2+" • "));

        }else{
            holder.bizOpenHour.setText(Html.fromHtml("<font color='#d80000'>Mbyllur</font>, deri në "+item.isOpen.mItem2+" • "));

        }

        //// THIRRU NUMER

        holder.thirrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Utils.call opens the dialer (ACTION_DIAL) with the number filled in, so no call
                // permission is needed.
                Utils.call(activity, item.phone);
            }
        });

        // webLayout, twoPiLayout, streetLayout and the whole row each open item.link the same way:
        // first in a fixed browser package, then, if that package is missing, in whatever app the
        // system picks; a second failure is only printed.
        holder.webLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String urlToDisplay = item.link;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(urlToDisplay));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String browserPackageName = "com.android.chrome";
                i.setPackage(browserPackageName);
                try {
                    activity.startActivity(i);
                }
                catch (ActivityNotFoundException e) {
                    // Dropping the package lets any app that handles the view action open the
                    // link.
                    i.setPackage(null);
                    try {
                        activity.startActivity(i);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });

        // Every listener is replaced on each bind, so a recycled row opens the link of the
        // business it now shows.
        holder.twoPiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String urlToDisplay = item.link;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(urlToDisplay));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String browserPackageName = "com.android.chrome";
                i.setPackage(browserPackageName);
                try {
                    activity.startActivity(i);
                }
                catch (ActivityNotFoundException e) {
                    i.setPackage(null);
                    try {
                        activity.startActivity(i);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });



        holder.streetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String urlToDisplay = item.link;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(urlToDisplay));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String browserPackageName = "com.android.chrome";
                i.setPackage(browserPackageName);
                try {
                    activity.startActivity(i);
                }
                catch (ActivityNotFoundException e) {
                    i.setPackage(null);
                    try {
                        activity.startActivity(i);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });

        //HAPU NE ITEM

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Setting listeners makes the four layouts clickable, so taps on them are handled
            // there and only taps elsewhere on the row reach this one.
            @Override
            public void onClick(View view) {
                String urlToDisplay = item.link;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(urlToDisplay));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String browserPackageName = "com.android.chrome";
                i.setPackage(browserPackageName);
                try {
                    activity.startActivity(i);
                }
                catch (ActivityNotFoundException e) {
                    i.setPackage(null);
                    try {
                        activity.startActivity(i);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    public void updateAllBizList(ArrayList<GjBizSearchItemModel> newBizData) {
        // The diff must run before items changes, since the callback reads items as the old list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SearchAllBizDiffUtils(newBizData, items));
        // items is refilled in place, so the caller's list keeps backing the rows; newBizData must
        // not be items itself, or clear would empty it before addAll.
        items.clear();
        items.addAll(newBizData);
        // Notifications go out only once items holds the new rows, since RecyclerView may read the
        // count and bind rows while it applies them.
        diffResult.dispatchUpdatesTo(this);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class, so its constructor can reach the adapter's activity for the font calls.
     */
    public class Holder extends RecyclerView.ViewHolder{
        @Bind(R.id.bizImage)
        ImageView bizImage;
        @Bind(R.id.bizTitle)
        TextView bizTitle;
        @Bind(R.id.bizDescription)
        TextView bizDescription;
        @Bind(R.id.bizOpenHour)
        TextView bizOpenHour;
        @Bind(R.id.bizAdress)
        TextView bizAdress;
        @Bind(R.id.twoPiTxt)
        TextView twoPiTxt;
        @Bind(R.id.streetTxt)
        TextView streetTxt;
        @Bind(R.id.webTxt)
        TextView webTxt;
        @Bind(R.id.callTxt)
        TextView callTxt;
        @Bind(R.id.thirrLayout)
        LinearLayout thirrLayout;
        @Bind(R.id.webLayout)
        LinearLayout webLayout;
        @Bind(R.id.streetLayout)
        LinearLayout streetLayout;
        @Bind(R.id.twoPiLayout)
        LinearLayout twoPiLayout;




        public Holder(View itemView) {
            super(itemView);
            // ButterKnife fills all thirteen fields here; the font calls below depend on that,
            // since the fields are null until then.
            ButterKnife.bind(this,itemView);

            // Only the eight text views get the Roboto-Regular setting; the image and the four
            // layouts are left as inflated.
            new HelperFunctions().setFontSettings(activity,bizTitle, "Roboto-Regular");
            new HelperFunctions().setFontSettings(activity,bizDescription,"Roboto-Regular");
            new HelperFunctions().setFontSettings(activity,bizOpenHour,"Roboto-Regular");
            new HelperFunctions().setFontSettings(activity,bizAdress,"Roboto-Regular");

            new HelperFunctions().setFontSettings(activity,twoPiTxt,"Roboto-Regular");
            new HelperFunctions().setFontSettings(activity,streetTxt,"Roboto-Regular");
            new HelperFunctions().setFontSettings(activity,webTxt,"Roboto-Regular");
            new HelperFunctions().setFontSettings(activity,callTxt,"Roboto-Regular");



        }
    }
}
