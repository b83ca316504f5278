/*
 * Shows a fixed grid of 15 square picture cells backed by a list of selected image paths or names.
 * A cell whose position falls inside the list shows that image and a remove button, and every
 * other cell shows a plus icon that opens GaleryActivity. setSelectedItems replaces the list,
 * removals shrink it and report the new list through Listener, and getPostImages hands it back.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import brilalor.com.R;
import brilalor.com.UploadPicturesActivity;

import imagepicker.GaleryActivity;

import java.util.ArrayList;

import utils.Utils;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

    /**
     * Holds local file paths starting with "/" or remote image names; after setSelectedItems this
     * is the caller's own list object, so removals here change that list too.
     */
    ArrayList<String> selectedItems = new ArrayList<>();
    Listener listener;
    private Context context;

    public PictureAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_picture_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each cell is a square one fifth of Utils.width, so a width of 1080 gives 216 by 216,
        // with 2 dp margins on every side.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) Utils.width/5, (int) Utils.width / 5);
        params.setMargins(Utils.pxFromDp(context, 2), Utils.pxFromDp(context, 2), Utils.pxFromDp(context, 2), Utils.pxFromDp(context, 2));
        holder.holder.setLayoutParams(params);

        // Tapping a filled cell previews its picture through UploadPicturesActivity.self, and
        // tapping an empty cell starts GaleryActivity to choose more.
        holder.holder.setOnClickListener(view -> {

            if (position < selectedItems.size() && selectedItems.size() > 0) {
                UploadPicturesActivity.self.showPicturePreview(selectedItems.get(position));
            } else {
                Intent i = new Intent(context, GaleryActivity.class);
                context.startActivity(i);
            }
        });


        // Removes the item at the position this cell was bound for and passes the shorter list to
        // the listener. Redrawing every cell then shifts later items back one place.
        holder.removeButton.setOnClickListener(view -> {
            selectedItems.remove(position);
            listener.onRemoveClicked(selectedItems);
            notifyDataSetChanged();
        });


        // With 3 items, positions 0 to 2 show thumbnails with a remove button and positions 3 to
        // 14 show the plus icon.
        if (position < selectedItems.size() && selectedItems.size() > 0) {
            //sasia e elementeve me te vogla sesa sasia e madhe
            holder.removeButton.setVisibility(View.VISIBLE);
            if (selectedItems.get(position).startsWith("/")) {
                // if the path is from local storage
                Glide.with(context).load("file://" + selectedItems.get(position)).centerCrop().placeholder(R.drawable.ngarkim).error(R.drawable.ngarkim).into(holder.imageThumb);

            } else {

                Glide.with(context).load("https://static.example/mrj1/" + selectedItems.get(position) + ".png").centerCrop().placeholder(R.drawable.ngarkim).error(R.drawable.ngarkim).into(holder.imageThumb);
            }
        } else {
            holder.removeButton.setVisibility(View.GONE);
            holder.imageThumb.setImageResource(R.mipmap.plus_icon);
        }
    }


    @Override
    public int getItemCount() {
        // The count stays at 15 whatever the list holds, matching the cap that setSelectedItems
        // enforces.
        return 15;
    }

    //chec if the number max of images is ok
    public void setSelectedItems(ArrayList<String> selectedItems) {
        // A list longer than 15 is refused with a toast and the current selection is kept; 15 or
        // fewer replaces it.
        if (selectedItems.size() > 15) {
            Toast.makeText(context, "Nuk mund te zgjidhni me shume se 15 imazhe.", Toast.LENGTH_SHORT).show();
        } else {
            this.selectedItems = selectedItems;
            notifyDataSetChanged();

            notifyDataSetChanged();
        }
    }


    /**
     * Returns the same list the adapter uses, not a copy.
     */
    public ArrayList<String> getPostImages() {
        return selectedItems;
    }


    /**
     * Called after a remove with the list as it stands at that point.
     */
    public interface Listener {
        void onRemoveClicked(ArrayList<String> itemsOnChange);
    }


    /**
     * VIEW HOLDER CLASS
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.image_thumb)
        ImageView imageThumb;
        @Bind(R.id.holder)
        RelativeLayout holder;
        @Bind(R.id.remove_button)
        ImageButton removeButton;

        public ViewHolder(View v) {
            super(v);
            // Fills the @Bind fields through the generated binder for this holder.
            ButterKnife.bind(this, v);
        }
    }
}
