package adapters.diffUtils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;

import model.Search.GjMallSearchItemModel;

/**
 * Tells DiffUtil how an old and a new list of shopping search results differ, so an adapter can
 * update only the rows that changed. The constructor takes the new list first, then the old one,
 * and either may be null. Row identity is positional, and the content check relies on the model's
 * compareTo.
 */
public class SearchBlerjetDiffUtils extends DiffUtil.Callback {
    ArrayList<GjMallSearchItemModel> gjMallSearchItemNewList ;
    ArrayList<GjMallSearchItemModel> gjMallSearchItemOldList ;

    public SearchBlerjetDiffUtils(ArrayList<GjMallSearchItemModel> gjMallSearchItemNewList, ArrayList<GjMallSearchItemModel> gjMallSearchItemOldList) {
        this.gjMallSearchItemNewList = gjMallSearchItemNewList;
        this.gjMallSearchItemOldList = gjMallSearchItemOldList;
    }

    @Override
    public int getOldListSize() {
        // A null list reports size 0, which keeps DiffUtil from calling the compare methods on it.
        return gjMallSearchItemOldList != null ? gjMallSearchItemOldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return gjMallSearchItemNewList != null ? gjMallSearchItemNewList.size() : 0;
    }

    /**
     * True for every pair, so rows pair up by index with no moves; surplus rows become inserts or
     * removes at the end.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Unchanged only when compareTo returns 0, e.g. a result of 1 or -1 marks the row as
        // changed.
        int result = gjMallSearchItemNewList.get(newItemPosition).compareTo(gjMallSearchItemOldList.get(oldItemPosition));

        return result == 0;
    }

    /**
     * The superclass returns null, so no partial payload is sent and changed rows rebind fully.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
