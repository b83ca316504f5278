/*
 * Pages through a list of photo ids, one zoomable image per page. instantiateItem inflates a page,
 * loads the image for photosArray[position] with Glide, shows the logo while loading or on
 * failure, and adds the page to the pager. destroyItem removes the page again, and the page view
 * itself serves as the key object.
 */
package adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import customviews.TouchImageView;

import brilalor.com.CustomFragment;
import brilalor.com.R;

import java.util.ArrayList;

public class FullScreenImageAdapter extends PagerAdapter {
    private Context mContext;
    CustomFragment fragment;

    ArrayList<String> photosArray = new ArrayList<>();

    public FullScreenImageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.full_screen_item, collection, false);
        final TouchImageView imageView = (TouchImageView) layout.findViewById(R.id.iv_thumb);
        // The id is placed between a fixed base address and a ".png" suffix to form the image
        // address.
        Glide.with(mContext).load("https://images.example/mrj1/"+photosArray.get(position)+".png").placeholder(R.mipmap.brilalor_logo).error(R.mipmap.brilalor_logo)
                .into(imageView);
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }


    @Override
    public int getCount() {
        return photosArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setPhotosArray(ArrayList<String> photos) {
        this.photosArray = photos;
        notifyDataSetChanged();
    }

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild its pages after setPhotosArray
     * notifies it, so pages built from the old list are not kept.
     */
    @Override
    public int getItemPosition (Object object){
        return POSITION_NONE;
    }
}
