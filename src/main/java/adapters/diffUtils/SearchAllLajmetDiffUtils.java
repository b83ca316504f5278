package adapters.diffUtils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;

import model.LajmethomeModel;

/**
 * Tells DiffUtil how two lists of news items differ, so an adapter can update only the rows that
 * changed. The constructor takes the new list before the old one. Unlike the search diff
 * callbacks, it judges a row unchanged by its url alone.
 */
public class SearchAllLajmetDiffUtils extends DiffUtil.Callback {
    ArrayList<LajmethomeModel.LajmetItem> newLajmetList;
    ArrayList<LajmethomeModel.LajmetItem> oldLajmetList;

    public SearchAllLajmetDiffUtils(ArrayList<LajmethomeModel.LajmetItem> newLajmetList, ArrayList<LajmethomeModel.LajmetItem> oldLajmetList) {
        this.newLajmetList = newLajmetList;
        this.oldLajmetList = oldLajmetList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so the compare methods never index into it.
        return oldLajmetList != null ? oldLajmetList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newLajmetList != null ? newLajmetList.size() : 0;
    }


    /**
     * True for every pair, so rows are matched by position with no moves, and a length difference
     * becomes inserts or removes at the end.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only url is compared: two items with the same url but different other fields count as
        // unchanged and are not redrawn.
        return newLajmetList.get(newItemPosition).url.equals(oldLajmetList.get(oldItemPosition).url);
    }

    /**
     * The superclass gives null, meaning a full rebind for each changed row.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
       return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
