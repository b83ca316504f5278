/*
 * Backs a sectioned list that always has ten rows. getItemViewType picks each row's type from the
 * section-header set, or else from the row's index. getView inflates the layout for that type when
 * no view is passed in, and reuses a passed-in view as is. addItem and addSectionHeaderItem change
 * state and call notifyDataSetChanged so the list redraws. The profile sits in a static field, so
 * every instance shares the one added last.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.halfbit.pinnedsection.PinnedSectionListView;

import brilalor.com.R;

import java.util.TreeSet;

import model.RezymeProfile;

public class RezymeProfileList extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Stored as the row view's tag; only separator rows set textView, so it stays null for the
     * other types.
     */
    public static class ViewHolder {
        public TextView textView;

        public ViewHolder(){
        }
    }


    private final static int TYPE_PERSONAL = 1;

    private final static int TYPE_EDUKIM = 2;
    private final static int TYPE_SEPARATOR = 3;

    /**
     * Static, so it is shared by all adapters; getItem returns this same object for every
     * position.
     */
    private static RezymeProfile profileData = new RezymeProfile();

    int itemtype;

    /**
     * Positions marked as separators by addSectionHeaderItem; a TreeSet ignores duplicates.
     */
    private TreeSet<Integer> sectionHeader = new TreeSet<Integer>();

    private LayoutInflater mInflater;

    public RezymeProfileList(Context context){


        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        isItemViewTypePinned(R.layout.rezyme_seperator);
    }

    public void addItem(final RezymeProfile item, final int i){
        itemtype = i;
        profileData = item;

        notifyDataSetChanged();
    }

    public void addSectionHeaderItem(final int position){
        sectionHeader.add(position);
        notifyDataSetChanged();
    }

    /**
     * Header positions take priority over the index rule. If position 0 is added as a header, it
     * becomes TYPE_SEPARATOR, not TYPE_PERSONAL. Positions that are not headers and not 0 or 1 get
     * type 0.
     */
    @Override
    public int getItemViewType(int position) {

        int type = 0;

        if(sectionHeader.contains(position)){
            type = TYPE_SEPARATOR;
        }else{


            switch (position){
                case 0:
                    type = TYPE_PERSONAL;
                    break;

                case 1:
                    type = TYPE_EDUKIM;
                    break;

                default:
                    type = 0;
                    break;


            }

        }

        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above the largest type value returned, which is TYPE_SEPARATOR.
        return 10;
    }

    /**
     * The row count is fixed and does not depend on the profile or the number of headers.
     */
    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public RezymeProfile getItem(int position) {
        return profileData;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int rowType = getItemViewType(position);

        // Inflation happens only when no recycled view is given; a recycled view is returned
        // unchanged, so it keeps what its first inflation set.
        if(convertView == null) {

            ViewHolder holder = new ViewHolder();

            switch (rowType) {
                case TYPE_PERSONAL:
                    convertView = mInflater.inflate(R.layout.rezyme_info_cell, null);

                    break;
                case TYPE_EDUKIM:
                    convertView = mInflater.inflate(R.layout.rezyme_edukim_cell, null);
                    break;
                case TYPE_SEPARATOR:
                    convertView = mInflater.inflate(R.layout.rezyme_seperator, null);
                    holder.textView = (TextView)convertView.findViewById(R.id.seperatorTxt);

                    break;
                // Type 0 rows use the separator layout but are hidden with GONE, so non-header
                // rows from position 2 on take no space.
                default:
                    convertView = mInflater.inflate(R.layout.rezyme_seperator, null);
                    convertView.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder)convertView.getTag();
        }

        return convertView;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return false;
    }
}
