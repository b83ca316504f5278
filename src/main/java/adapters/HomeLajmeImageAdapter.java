/*
 * Shows one news page per CatMrNews item in a ViewPager. Each page is built in instantiateItem:
 * the cell is inflated, then filled with the item's image, title, "date → portal" line, coloured
 * category badge and "+counter" text. Tapping the image opens the article's URL through the parent
 * activity's static instance. setList swaps in a new list and notifies the pager, and
 * getItemPosition then forces every page to be rebuilt. The view fields are shared and are
 * reassigned by findViews for each new page, so they point at the current page only while
 * instantiateItem is running.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import java.util.ArrayList;

import model.CatMrNews;

import utils.HelperFunctions;

public class HomeLajmeImageAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * These fields hold the views of the page being built at the moment and are overwritten on
     * every instantiateItem call, so do not use them from other methods to reach a particular
     * page.
     */
    SimpleDraweeView imageView;
    TextView title;
    TextView category_name;
    TextView link;
    TextView number;
    /**
     * Parallel arrays: the same index gives one category's label, id string and badge colour. The
     * switch in instantiateItem follows this order by hand, so a category must be changed in all
     * three arrays and in the switch.
     */
    String[] list = {"Kryesore", "Aktuale", "Sport", "Politikë", "Ekonomi", "Teknologji", "Art dhe Kulturë", "Showbiz", "Shëndetësi"};
    String[] id = {"0", "8", "4", "2", "3", "5", "6", "12", "13"};
    String[] color = {"#e67e22", "#e81e25", "#72A700", "#0e8990", "#f0d00c", "#afb29f", "#B60047", "#6e398b", "#2ecc71"};
    /**
     * Starts empty, so getCount returns 0 and no page is built until setList is called.
     */
    ArrayList<CatMrNews> catMrNewses = new ArrayList<>();

    public HomeLajmeImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because the page is added to the pager explicitly just before it
        // is returned.
        View layout = inflater.inflate(R.layout.home_lajme_image_cell, collection, false);
        findViews(layout);
        // Any exception while building or setting the image URL is caught and dropped. The page is
        // then still filled, just without an image.
        try {
            imageView.setImageURI(Uri.parse("https://images.example/ljm/" + catMrNewses.get(position).getImgUrl() + ".png"));
        } catch (Exception e) {
        }
        title.setText(catMrNewses.get(position).getTitle());
        HelperFunctions.setFont(title, "Regular.ttf", mContext);
        // Produces the item's display date, a spaced arrow, then the portal name, e.g. "<date>   →
        // <portal>".
        link.setText(catMrNewses.get(position).getDataPerAfishim() + "   →   " + catMrNewses.get(position).getPortalName());
        HelperFunctions.setFont(link, "Regular.ttf", mContext);
        // Maps the category id to its index in list and color, e.g. "12" gives index 7, "Showbiz"
        // on #6e398b. Any other id hides the badge. Each page is inflated fresh, so GONE never
        // carries over to another page.
        switch (catMrNewses.get(position).getNCategory()) {
            case "0":
                category_name.setText(list[0]);
                category_name.setBackgroundColor(Color.parseColor(color[0]));
                break;
            case "8":
                category_name.setText(list[1]);
                category_name.setBackgroundColor(Color.parseColor(color[1]));
                break;
            case "4":
                category_name.setText(list[2]);
                category_name.setBackgroundColor(Color.parseColor(color[2]));
                break;
            case "2":
                category_name.setText(list[3]);
                category_name.setBackgroundColor(Color.parseColor(color[3]));
                break;
            case "3":
                category_name.setText(list[4]);
                category_name.setBackgroundColor(Color.parseColor(color[4]));
                break;
            case "5":
                category_name.setText(list[5]);
                category_name.setBackgroundColor(Color.parseColor(color[5]));
                break;
            case "6":
                category_name.setText(list[6]);
                category_name.setBackgroundColor(Color.parseColor(color[6]));
                break;
            case "12":
                category_name.setText(list[7]);
                category_name.setBackgroundColor(Color.parseColor(color[7]));
                break;
            case "13":
                category_name.setText(list[8]);
                category_name.setBackgroundColor(Color.parseColor(color[8]));
                break;
            default:
                category_name.setVisibility(View.GONE);
                break;
        }

        // A counter of 5 is shown as "+5".
        number.setText("+" + catMrNewses.get(position).getNewsCounter());

        // The listener reads catMrNewses again when tapped, using the captured position. It
        // therefore sees whatever list setList has stored by then.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Depends on ParentAcitivity.parentInstance being set when the tap happens.
                ParentAcitivity.parentInstance.openWebView(catMrNewses.get(position).getPortalName(), catMrNewses.get(position).getNewUrl());
            }
        });

        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // The object given back is the View that instantiateItem returned, so it can be cast and
        // removed directly.
        collection.removeView((View) view);
    }

    // Makes the pager rebuild every page after notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return catMrNewses.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the View itself, so matching is by identity.
        return view == object;
    }

    private void findViews(View layout) {
        imageView = (SimpleDraweeView) layout.findViewById(R.id.iv_thumb);
        title = (TextView) layout.findViewById(R.id.tv_title);
        link = (TextView) layout.findViewById(R.id.tv_link);
        number = (TextView) layout.findViewById(R.id.tv_number);
        category_name = (TextView) layout.findViewById(R.id.category_name);
    }

    public void setList(ArrayList<CatMrNews> catMrNewses) {
        // Stores the caller's list reference, not a copy. Changes the caller makes later show up
        // the next time pages are built.
        this.catMrNewses = catMrNewses;
        notifyDataSetChanged();
    }
}
