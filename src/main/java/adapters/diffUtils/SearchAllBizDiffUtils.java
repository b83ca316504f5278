/*
 * Tells DiffUtil how an old and a new list of business search results differ, so an adapter can
 * refresh only the rows that changed. The constructor takes the new list first, then the old one.
 */
package adapters.diffUtils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;

import model.Search.GjBizSearchItemModel;

public class SearchAllBizDiffUtils extends DiffUtil.Callback {
    ArrayList<GjBizSearchItemModel> newBizList;
    ArrayList<GjBizSearchItemModel> oldBizList;

    public SearchAllBizDiffUtils(ArrayList<GjBizSearchItemModel> newBizList, ArrayList<GjBizSearchItemModel> oldBizList) {
        this.newBizList = newBizList;
        this.oldBizList = oldBizList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so a null side yields pure inserts or removes and the
        // compare methods are not reached.
        return oldBizList != null ? oldBizList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newBizList != null ? newBizList.size() : 0;
    }


    /**
     * Returning true for every pair means DiffUtil finds no moves: rows pair up by position, and a
     * size difference shows as inserts or removes at the end.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Unchanged only when the model's compareTo returns 0; any other result makes that row
        // rebind.
        int result = newBizList.get(newItemPosition).compareTo(oldBizList.get(oldItemPosition));

        return result == 0;
    }

    /**
     * The superclass returns null, so a changed row is rebound in full with no partial payload.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
