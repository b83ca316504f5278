/*
 * NestedScrollView that ends a fling early: fling() marks the view as flinging, and each later
 * scroll change checks for a near-stop or an edge. When one is found it aborts the parent's
 * private OverScroller, which is read once by reflection.
 */
package utils;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class CustomScrollView extends NestedScrollView {

    private OverScroller mScroller;
    public boolean isFling = false;


    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = getOverScroller();
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        if (getChildCount() > 0) {
            ViewCompat.postInvalidateOnAnimation(this);
            isFling = true;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (isFling){
            // Stops when a step moves 3 px or less, at the top, or at the bottom, which is child
            // height minus view height, e.g. 2000 - 800 = 1200.
            if (Math.abs(t - oldt) <= 3 || (t==0)||(t == getChildAt(0).getMeasuredHeight() - getMeasuredHeight())) {
                isFling = false;
                if (mScroller!=null) mScroller.abortAnimation();
            }
        }

    }

    /**
     * Any reflection failure leaves null, and onScrollChanged then only clears the flag.
     */
    private OverScroller getOverScroller(){

        OverScroller scroller = null;
        try {
            Field scrollerField = getClass().getSuperclass().getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = (OverScroller)scrollerField.get(this);

        }
        catch (Throwable ignored) {}

        return scroller;
    }


}
