/*
 * Shows one of four listing arrays from a TopComerceResponse as half-screen-wide cells, with type
 * picking the array: 4 Veturat, 5 Pune, 6 Patundshmerite, 7 Celularet. getItemCount,
 * bindViewForPosition and the click listener all switch on the same type, so for types 4 to 7 a
 * position indexes the same array in all three. Each bind first sizes the cell in setParams, then
 * sets image and texts, and attaches a listener that opens a DetailFragment through
 * ParentAcitivity.parentInstance with the item's document id.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import fragments.DetailFragment;

import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import model.TopComerceResponse;

import utils.HelperFunctions;
import utils.Utils;

public class HomeCommerceAdapter extends RecyclerView.Adapter<HomeCommerceAdapter.ViewHolder> {
    /**
     * Source of all four arrays, read on every count, bind and click; the adapter keeps this
     * reference, so the arrays it returns must not change size without notifying the adapter.
     */
    TopComerceResponse topComerceResponse;
    private Context context;
    /**
     * Chooses which array is counted, bound and clicked; set once in the constructor, and only 4,
     * 5, 6 and 7 have bind and click cases.
     */
    int type = 0;

    public HomeCommerceAdapter(Context context, TopComerceResponse topComerceResponse, int type) {
        this.context = context;
        this.topComerceResponse = topComerceResponse;
        this.type=type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, because RecyclerView attaches the cell
        // itself; parent still supplies the root's layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_commerce_list_cell, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Sizing runs before content, so the cell width is fixed before texts and the image are
        // set for this position.
        setParams(holder,position);
        bindViewForPosition(holder,position);
    }

    @Override
    public int getItemCount() {
        return getItemCountFromPosition();
    }

    /**
     * A new listener is built per bind and captures position, but the array is read only when the
     * click happens, so the document id comes from whatever item sits at that index at click time.
     */
    private View.OnClickListener onClick(ViewHolder holder, int position) {
        return v -> {
            switch(type)
            {
                case 4:
                    // Each case passes a fixed label plus the item's AzureDocumentId to
                    // DetailFragment and targets main_fragment_container; for any type outside 4
                    // to 7 a click does nothing.
                    ParentAcitivity.parentInstance.openFragment(new DetailFragment("Vetura",topComerceResponse.getVeturatArray().get(position).getAzureDocumentId()), R.id.main_fragment_container, true, true, true);
                    break;
                case 5:
                    ParentAcitivity.parentInstance.openFragment(new DetailFragment("Pune",topComerceResponse.getPuneArray().get(position).getAzureDocumentId()), R.id.main_fragment_container, true, true, true);
                    break;
                case 6:
                    ParentAcitivity.parentInstance.openFragment(new DetailFragment("Patundshmeri",topComerceResponse.getPatundshmeriteArray().get(position).getAzureDocumentId()), R.id.main_fragment_container, true, true, true);
                    break;
                case 7:
                    ParentAcitivity.parentInstance.openFragment(new DetailFragment("Celulare",topComerceResponse.getCelularetArray().get(position).getAzureDocumentId()), R.id.main_fragment_container, true, true, true);
                    break;
            }
        };
    }

    /**
     * Gives the cell root half of Utils.width and the parent's full height; with Utils.width 1080
     * each cell is 540 wide, and an odd width such as 1081 also gives 540 through integer
     * division.
     */
    void setParams(ViewHolder holder,int postion)
    {
        if(postion==5)
        {
            RelativeLayout.LayoutParams ldParams = new RelativeLayout.LayoutParams(Utils.width / 2, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.prl_holder.setLayoutParams(ldParams);
        }else{
            RelativeLayout.LayoutParams ldParams = new RelativeLayout.LayoutParams(Utils.width /2, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.prl_holder.setLayoutParams(ldParams);
        }
        holder.tv_title.post(new Runnable()
        {
            @Override
            public void run()
            {

            }
        });
    }
    void bindViewForPosition(ViewHolder holder,int position)
    {
        // Each case reads index position from its own array; an index at or past that array's size
        // throws, which is why getItemCount must switch on the same type.
        switch(type)
        {
            case 4:
                // Parse or image-load failures are swallowed so the texts below still get set. Here
                // the image view is then cleared so the recycled cell shows no earlier photo.
                try{
                    holder.iv_image.setImageURI(Uri.parse(topComerceResponse.getVeturatArray().get(position).getFoto()));
                }catch(Exception e){
                    holder.iv_image.setImageURI((Uri) null);
                }
                holder.tv_title.setText(topComerceResponse.getVeturatArray().get(position).getTitulli());
                holder.tv_data.setText(topComerceResponse.getVeturatArray().get(position).getDataSkadimit());
                holder.tv_price.setText(topComerceResponse.getVeturatArray().get(position).getQmimi());
                // The font is applied again on every bind, not once when the holder is created.
                HelperFunctions.setFont(holder.tv_title,"Regular.ttf",context);
                break;
            case 5:
                // Unlike type 4, a failed parse or load here leaves the image view as it was, so a
                // recycled cell can keep the picture from its earlier item.
                try{
                    holder.iv_image.setImageURI(Uri.parse(topComerceResponse.getPuneArray().get(position).getFoto()));
                }catch(Exception e){

                }
                holder.tv_title.setText( topComerceResponse.getPuneArray().get(position).getTitulli());
                HelperFunctions.setFont(holder.tv_title,"Regular.ttf",context);
                holder.tv_data.setText(topComerceResponse.getPuneArray().get(position).getDataSkadimit());
                holder.tv_price.setText(topComerceResponse.getPuneArray().get(position).getQmimi());
                break;
            case 6:
                try{
                    holder.iv_image.setImageURI(Uri.parse(topComerceResponse.getPatundshmeriteArray().get(position).getFoto()));
                }catch(Exception e){

                }
                holder.tv_title.setText(topComerceResponse.getPatundshmeriteArray().get(position).getTitulli());
                HelperFunctions.setFont(holder.tv_title,"Regular.ttf",context);
                holder.tv_data.setText(topComerceResponse.getPatundshmeriteArray().get(position).getDataSkadimit());
                holder.tv_price.setText(topComerceResponse.getPatundshmeriteArray().get(position).getQmimi());
                break;
            case 7:
                try{
                    holder.iv_image.setImageURI(Uri.parse(topComerceResponse.getCelularetArray().get(position).getFoto()));
                }catch(Exception e){

                }
                holder.tv_title.setText(topComerceResponse.getCelularetArray().get(position).getTitulli());
                HelperFunctions.setFont(holder.tv_title,"Regular.ttf",context);
                holder.tv_data.setText(topComerceResponse.getCelularetArray().get(position).getDataSkadimit());
                holder.tv_price.setText(topComerceResponse.getCelularetArray().get(position).getQmimi());
                break;
        }
        // Replacing the listener on each bind keeps a recycled cell from holding the click target
        // of the position it showed before.
        holder.prl_holder.setOnClickListener(onClick(holder, position));
    }
    /**
     * Returns the size of the array chosen by type; for types 4 to 7 this is the same array that
     * bindViewForPosition and the click listener index.
     */
    int getItemCountFromPosition()
    {
        int count =0;
        switch(type)
        {
            case 4:
                count=topComerceResponse.getVeturatArray().size();
                break;
            case 5:
                count=topComerceResponse.getPuneArray().size();
                break;
            case 6:
                count=topComerceResponse.getPatundshmeriteArray().size();
                break;
            case 7:
                count=topComerceResponse.getCelularetArray().size();
                break;
            default:
                count=topComerceResponse.getCelularetArray().size();
                break;
        }
        return count;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.prl_holder)
        RelativeLayout prl_holder;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_data)
        TextView tv_data;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.iv_image)
        SimpleDraweeView iv_image;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
