package adapters.diffUtils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;

import model.Search.LajmetSearchItemModel;

/**
 * Tells DiffUtil how two lists of news search results differ, so an adapter can refresh only
 * changed rows. The constructor takes the new list first, then the old one. Unlike the url check
 * used for the home news list, rows here are compared with the model's compareTo.
 */
public class SearchLajmetDiffUtils extends DiffUtil.Callback {
    ArrayList<LajmetSearchItemModel> newLajmetList;
    ArrayList<LajmetSearchItemModel> oldLajmetList;

    public SearchLajmetDiffUtils(ArrayList<LajmetSearchItemModel> newLajmetList, ArrayList<LajmetSearchItemModel> oldLajmetList) {
        this.newLajmetList = newLajmetList;
        this.oldLajmetList = oldLajmetList;
    }

    @Override
    public int getOldListSize() {
        // A null list is treated as empty, so the compare methods never see it.
        return oldLajmetList != null ? oldLajmetList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newLajmetList != null ? newLajmetList.size() : 0;
    }


    /**
     * Every position pair is the same item, so DiffUtil sees no moves and compares rows index by
     * index.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Unchanged only when compareTo returns 0; any other value marks the row changed.
        int result = newLajmetList.get(newItemPosition).compareTo(oldLajmetList.get(oldItemPosition));

        return result == 0;
    }

    /**
     * The superclass returns null, so a changed row is rebound in full.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
