/*
 * Compares an old and a new list of SearchVideoModel rows for DiffUtil. Items always match, so any
 * difference comes from compareTo on the model, with anything beyond the shorter list treated as
 * an insertion or removal.
 */
package adapters.diffUtils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;

import model.Search.SearchVideoModel;

public class SearchVideosDiffUtils extends DiffUtil.Callback {
    ArrayList<SearchVideoModel> newVideoList;
    ArrayList<SearchVideoModel> oldVideoList;


    /**
     * Argument order is new then old, the opposite of the size methods' order; a swapped call
     * reverses every insert and remove.
     */
    public SearchVideosDiffUtils(ArrayList<SearchVideoModel> newVideoList, ArrayList<SearchVideoModel> oldVideoList) {
        this.newVideoList = newVideoList;
        this.oldVideoList = oldVideoList;
    }

    @Override
    public int getOldListSize() {
        return oldVideoList != null ? oldVideoList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        // A null list counts as empty, so DiffUtil never requests a position from it.
        return newVideoList != null ? newVideoList.size() : 0;
    }


    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        return true;

    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A row counts as unchanged only when compareTo returns 0; any other value, positive or
        // negative, marks it for rebinding.
        int result = newVideoList.get(newItemPosition).compareTo(oldVideoList.get(oldItemPosition));
        return result == 0;
    }


    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Returning the default null payload means no partial update.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
