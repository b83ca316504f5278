package adapters.diffUtils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;

import model.Search.SearchAllHoteleModel;

/**
 * Tells DiffUtil how an old and a new list of hotel search results differ, so an adapter can
 * redraw only changed rows. The constructor takes the new list first and the old list second, and
 * both may be null.
 */
public class SearchAllHoteleDiffUtils extends DiffUtil.Callback {
    ArrayList<SearchAllHoteleModel> newHoteleList;
    ArrayList<SearchAllHoteleModel> oldHoteleList;

    public SearchAllHoteleDiffUtils(ArrayList<SearchAllHoteleModel> newHoteleList, ArrayList<SearchAllHoteleModel> oldHoteleList) {
        this.newHoteleList = newHoteleList;
        this.oldHoteleList = oldHoteleList;
    }

    @Override
    public int getOldListSize() {
        // A null list reports size 0, so diffing against null gives only inserts or only removes.
        return oldHoteleList != null ? oldHoteleList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newHoteleList != null ? newHoteleList.size() : 0;
    }


    /**
     * Always true, so DiffUtil pairs rows by position and sees no moves; extra rows on either side
     * become inserts or removes at the end.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Contents match only when the model's compareTo returns 0; otherwise the row is marked
        // changed.
        int result = newHoteleList.get(newItemPosition).compareTo(oldHoteleList.get(oldItemPosition));

        return result == 0;
    }

    /**
     * The superclass returns null here, so changed rows get a full rebind.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
