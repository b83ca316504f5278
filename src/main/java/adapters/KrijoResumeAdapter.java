/*
 * Serves a caller-supplied list of CustomFragment pages to a ViewPager: the page count is the list
 * size and page n is element n.
 */
package adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import brilalor.com.CustomFragment;

import java.util.ArrayList;

/**
 * Pages of the resume editor, in the order of the list KrijoResumeActivity builds.
 */
public class KrijoResumeAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied, so later changes to the list change what the adapter reports.
     */
    ArrayList<CustomFragment> fragments;

    public KrijoResumeAdapter(FragmentManager fm, ArrayList<CustomFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size-1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
