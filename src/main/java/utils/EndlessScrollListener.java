/*
 * Scroll listener that remembers the item count it last saw and a page counter raised each time
 * that count grows. On each downward scroll near the end, it passes the page and the item count to
 * the subclass.
 */
package utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the list is scrolled down to within a few items of its end.
 * GridLayoutManager is a LinearLayoutManager, so both kinds are accepted.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Only downward scrolls count; RecyclerView also reports dx and dy of 0 after layout
        // passes.
        if (dy <= 0)
            return;
        int totalItemCount = layoutManager.getItemCount();
        // The list grew since the last call: the next page is being asked for.
        if (totalItemCount > previousTotalItemCount) {
            previousTotalItemCount = totalItemCount;
            // Starting from 0, the first downward scroll over a non-empty list makes this 1, and
            // each later growth adds one.
            currentPage++;
        }
        // With 20 items and the last visible at 15, 15 + 5 >= 20 calls onLoadMore; it is called
        // again on every further downward scroll until the list grows.
        if (layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
