package adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import fragments.FullScreenImagesFragment;

import brilalor.com.CustomFragment;
import brilalor.com.R;

import java.util.ArrayList;

public class DetailImageAdpater extends PagerAdapter {

    private Context mContext;
    /**
     * Starts empty, so getCount is 0 until setPhotosArray supplies a list.
     */
    ArrayList<String> photosArray = new ArrayList<String>();
    CustomFragment fragment;
    public DetailImageAdpater(Context mContext) {
        this.mContext = mContext;
    }
    public DetailImageAdpater(CustomFragment sampleFragment,Context context) {
        mContext = context;
        this.fragment = sampleFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.detail_pager_item, collection, false);
        ImageView iv_thumb = (ImageView) layout.findViewById(R.id.iv_thumb);
        System.out.println(photosArray.get(position));
        System.out.println("https://images.example/mrj1/"+photosArray.get(position)+".png");
        if(!photosArray.get(position).startsWith("file://")){
            Glide.with(mContext).load("https://images.example/mrj1/"+photosArray.get(position)+".png").fitCenter().placeholder(R.drawable.ngarkim).error(R.drawable.ngarkim).
                    into(iv_thumb);
        }else
            Glide.with(mContext).load(photosArray.get(position)).fitCenter().placeholder(R.drawable.ngarkim).error(R.drawable.ngarkim).into(iv_thumb);
        if(fragment!=null){
            // With a fragment, the view's scale type switches to CENTER, so the image is drawn
            // unscaled in the middle of the view.
            iv_thumb.setScaleType(ImageView.ScaleType.CENTER);
        }

        layout.setOnClickListener(v->{
            if(fragment!=null)
                fragment.openFragment(new FullScreenImagesFragment(photosArray,position),R.id.main_fragment_container,true,true,true);
        });
        // The page must be added to the container and returned; isViewFromObject then matches page
        // and key by identity.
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

    /**
     * The list is kept by reference, and notifyDataSetChanged rebuilds pages because of
     * POSITION_NONE below.
     */
    public void setPhotosArray(ArrayList<String> photosArray){
        this.photosArray = photosArray;
        notifyDataSetChanged();
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
