package adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import brilalor.com.R;

import java.util.List;

public class EditPagerAdapter extends PagerAdapter {

    private Context mContext;
    String[] photosArray;

    public EditPagerAdapter(Context mContext) {
        this.mContext = mContext;
        photosArray = new String[0];
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.detail_pager_item, collection, false);
        ImageView iv_thumb = (ImageView) layout.findViewById(R.id.iv_thumb);
        if(!photosArray[position].startsWith("file://")){
            Glide.with(mContext).load("https://images.example/mrj1/"+photosArray[position]+".png").centerCrop().placeholder(R.mipmap.brilalor_logo).error(R.mipmap.brilalor_logo).
                    into(iv_thumb);
        }else
            Glide.with(mContext).load(photosArray[position]).centerCrop().placeholder(R.mipmap.brilalor_logo).error(R.mipmap.brilalor_logo).into(iv_thumb);

        // The page must be added to the container and returned, because isViewFromObject matches
        // page and key by identity.
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return photosArray.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    /**
     * Keeps the array by reference and refreshes the pager. Without an override of
     * getItemPosition, pages already created are kept rather than rebuilt.
     */
    public void setPhotosArray(String[] photosArray){
        this.photosArray = photosArray;
        notifyDataSetChanged();

    }
    public void setPhotosArray(List<String>dataArray){

        notifyDataSetChanged();
    }
}
