package adapters.diffUtils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;

import model.Search.SearchCelulareModel;

/**
 * Tells DiffUtil how two lists of phone search results differ so an adapter can update only
 * changed rows. Unlike the other callbacks in this package, the constructor takes the old list
 * first and then the new one, so swapping the arguments reverses the diff.
 */
public class SearchAllCelulareDiffUtils extends DiffUtil.Callback {
    ArrayList<SearchCelulareModel> oldCelularetList;
    ArrayList<SearchCelulareModel> newCelularetList;

    public SearchAllCelulareDiffUtils(ArrayList<SearchCelulareModel> oldCelularetList, ArrayList<SearchCelulareModel> newCelularetList) {
        this.oldCelularetList = oldCelularetList;
        this.newCelularetList = newCelularetList;
    }

    @Override
    public int getOldListSize() {
        // Null is treated as an empty list, which keeps the compare methods from ever indexing it.
        return oldCelularetList != null ? oldCelularetList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newCelularetList != null ? newCelularetList.size() : 0;
    }


    /**
     * Every old position matches any new one, so no moves are detected and rows are compared
     * position by position.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A row counts as unchanged only if compareTo on the new item against the old one gives 0.
        int result = newCelularetList.get(newItemPosition).compareTo(oldCelularetList.get(oldItemPosition));

        return result == 0;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
       // No payload, so each changed row is bound again in full.
       return null;
    }
}
