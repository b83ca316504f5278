package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import brilalor.com.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Horizontal strip of operator images built from a comma-separated string of image names.
 */
public class OperatorImagesAdapter extends RecyclerView.Adapter<OperatorImagesAdapter.ViewHolder> {
    public String fotot;
    public  Context context;
    private ArrayList<String> fototArray;

    public OperatorImagesAdapter(Context ctx, String fotot) {
        this.fotot = fotot;
        this.context = ctx;
        // The first comma-separated entry is always dropped. For example, ",a,b" gives [a, b] and
        // "a,b" gives [b]. A null fotot throws here.
        fototArray = new ArrayList<>(Arrays.asList(fotot.split(",")));
        // split never returns an empty array for a non-empty separator, so this check always
        // passes and one entry is always removed.
        if(fototArray.size() >0)
         fototArray.remove(0);

    }

    /** Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p/>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p/>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_single_image, parent, false);
        ViewHolder holder =new ViewHolder(v);
        holder.img = (ImageView)v.findViewById(R.id.img);
        holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
        return holder;
    }

    /** Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the {@link ViewHolder#itemView} to reflect the item at
     * the given position.
     * <p/>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this
     * method again if the position of the item changes in the data set unless the item
     * itself is invalidated or the new position cannot be determined. For this reason, you
     * should only use the <code>position</code> parameter while acquiring the related data
     * item inside this method and should not keep a copy of it. If you need the position of
     * an item later on (e.g. in a click listener), use {@link ViewHolder#getAdapterPosition()}
     * which will have the updated adapter position.
     * <p/>
     * Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can
     * handle payloads efficiently.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // Each name becomes a .png under a fixed path. An empty name still produces a URL.
        Picasso.with(context).load("https://static.example/operatorimage/" + fototArray.get(position)+".png").into(holder.img);
    }

    @Override
    public int getItemCount() {
        return fototArray.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
