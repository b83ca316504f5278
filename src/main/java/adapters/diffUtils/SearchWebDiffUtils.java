/*
 * Lets DiffUtil compare old and new SearchWebModel lists. Any old row matches any new row, and
 * compareTo returning 0 marks a pair as unchanged.
 */
package adapters.diffUtils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;

import model.Search.SearchWebModel;

public class SearchWebDiffUtils extends DiffUtil.Callback {
    ArrayList<SearchWebModel> newWebList;
    ArrayList<SearchWebModel> oldWebList;


    /**
     * The constructor takes the new list first, then the old one.
     */
    public SearchWebDiffUtils(ArrayList<SearchWebModel> newWebList, ArrayList<SearchWebModel> oldWebList) {
        this.newWebList = newWebList;
        this.oldWebList = oldWebList;
    }

    @Override
    public int getOldListSize() {
        // A null old list is reported as size 0, so no position in it is ever requested.
        return oldWebList != null ? oldWebList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newWebList != null ? newWebList.size() : 0;
    }


    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        // Because this is always true, rows pair up by position, and only the tail of the longer
        // list becomes insertions or removals.
        return true;

    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // The new item is the receiver of compareTo, so the result rests on that model's compareTo
        // handling the old item.
        int result = newWebList.get(newItemPosition).compareTo(oldWebList.get(oldItemPosition));
        return result == 0;
    }


    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
