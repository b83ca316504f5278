/*
 * Both touch callbacks return false, so the pager never intercepts or consumes a touch; children
 * still receive touches, and pages change only through setCurrentItem calls.
 */
package customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager without swiping: KrijoResumeActivity moves between the resume steps only through its
 * buttons, so every step is saved (and validated) before the next one shows.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
