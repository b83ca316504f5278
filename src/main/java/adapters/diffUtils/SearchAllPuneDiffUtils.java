package adapters.diffUtils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;

import model.Search.SearchPuneModel;

/**
 * Tells DiffUtil how an old and a new list of job search results differ, so an adapter can refresh
 * only changed rows. The constructor expects the new list first, then the old one.
 */
public class SearchAllPuneDiffUtils extends DiffUtil.Callback {
    ArrayList<SearchPuneModel> newPuneList;
    ArrayList<SearchPuneModel> oldPuneList;

    public SearchAllPuneDiffUtils(ArrayList<SearchPuneModel> newPuneList, ArrayList<SearchPuneModel> oldPuneList) {
        this.newPuneList = newPuneList;
        this.oldPuneList = oldPuneList;
    }

    @Override
    public int getOldListSize() {
        // Null stands for an empty list here, so diffing from null is all inserts and diffing to
        // null is all removes.
        return oldPuneList != null ? oldPuneList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newPuneList != null ? newPuneList.size() : 0;
    }


    /**
     * Every pair counts as the same item, so DiffUtil pairs rows by position and reports no moves.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A row is unchanged only when compareTo between the new and old item returns 0.
        int result = newPuneList.get(newItemPosition).compareTo(oldPuneList.get(oldItemPosition));

        return result == 0;
    }

    /**
     * The superclass returns null, so changed rows are rebound in full.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
