/*
 * Tells DiffUtil how an old and a new list of SearchVeturaModel rows differ, so a RecyclerView
 * adapter can apply only the changes. Every old/new pair counts as the same item, and the model's
 * compareTo decides whether a matched row must be redrawn.
 */
package adapters.diffUtils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;

import model.Search.SearchVeturaModel;

public class SearchVeturatDiffutils extends DiffUtil.Callback {
    ArrayList<SearchVeturaModel> newVeturaList;
    ArrayList<SearchVeturaModel> oldVeturaList;


    /**
     * The new list comes first and the old list second, so swapping the arguments would turn
     * insertions into removals.
     */
    public SearchVeturatDiffutils(ArrayList<SearchVeturaModel> newVeturatList, ArrayList<SearchVeturaModel> oldVeturaList) {
        this.newVeturaList = newVeturatList;
        this.oldVeturaList = oldVeturaList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so DiffUtil never asks for a position in it and
        // areContentsTheSame never reads it.
        return oldVeturaList != null ? oldVeturaList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newVeturaList != null ? newVeturaList.size() : 0;
    }


    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        // With every pair matching, rows pair up by position and any extra rows are inserted or
        // removed at the end; for example, old 3 and new 5 compare positions 0 to 2 and insert 3
        // and 4.
        return true;

    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        int result = newVeturaList.get(newItemPosition).compareTo(oldVeturaList.get(oldItemPosition));
        return result == 0;
    }


    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default payload is null, so a changed row is rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
