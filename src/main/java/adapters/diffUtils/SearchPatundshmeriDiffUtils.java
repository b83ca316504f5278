package adapters.diffUtils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;

import model.Search.SearchPatundshmeriModel;

/**
 * Tells DiffUtil how an old and a new list of property search results differ, so an adapter can
 * update only changed rows. The constructor takes the new list first and the old one second. A
 * null list is allowed and counts as empty, and row contents are judged by the model's compareTo.
 */
public class SearchPatundshmeriDiffUtils extends DiffUtil.Callback {
    ArrayList<SearchPatundshmeriModel> newPatundshmeriList;
    ArrayList<SearchPatundshmeriModel> oldPatundshmeriList;

    public SearchPatundshmeriDiffUtils(ArrayList<SearchPatundshmeriModel> newPatundshmeriList, ArrayList<SearchPatundshmeriModel> oldPatundshmeriList) {
        this.newPatundshmeriList = newPatundshmeriList;
        this.oldPatundshmeriList = oldPatundshmeriList;
    }

    @Override
    public int getOldListSize() {
        // Size 0 for null means the diff is pure inserts or removes, and the compare methods are
        // not reached for that side.
        return oldPatundshmeriList != null ? oldPatundshmeriList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newPatundshmeriList != null ? newPatundshmeriList.size() : 0;
    }


    /**
     * Always true, so rows are paired by position and no moves are reported; any extra rows appear
     * as inserts or removes at the end.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Returns unchanged only when compareTo between the new and old item gives 0.
        int result = newPatundshmeriList.get(newItemPosition).compareTo(oldPatundshmeriList.get(oldItemPosition));

        return result == 0;
    }

    /**
     * The superclass returns null, so each changed row gets a full rebind.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
