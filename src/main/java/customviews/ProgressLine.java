/*
 * Image view that paints a filled bar from its left edge, with a width of currentValue percent of
 * the view width, and animates the bar toward values passed to setValue. Each animation step is a
 * Handler post 1 ms later. The step draws, moves currentValue by 1.7 and posts the next step,
 * stopping once the value passes maxValue.
 */
package customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import brilalor.com.R;

public class ProgressLine extends ImageView{

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float currentValue = 0;
    /**
     * maxValue is the target where the running animation stops; currentValue is what onDraw
     * paints.
     */
    float maxValue = 0;

    public ProgressLine(Context context) {
        super(context);
        init();
    }

    public ProgressLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width is a percentage: currentValue 50 on a 400 px wide view fills 0 to 200 px.
        canvas.drawRect(0, 0, (currentValue*getWidth())/100, getHeight(), paint);
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.brilalor_color));
    }

    /**
     * Zero resets and hides the bar. A larger value starts the bar 20 below it and grows it; for
     * example, from 0, setValue(50) draws 30, 31.7, … 48.7 and stops when 50.4 exceeds 50. A
     * smaller value shrinks the bar from the old maximum, and an equal value changes nothing.
     */
    public void setValue(float setValue) {
        if(setValue == 0.0f) {
            maxValue = 0.0f;
            currentValue = 0.0f;
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            if(maxValue<setValue) {
                maxValue = setValue;
                currentValue = maxValue-20;
                redrawWithAnimation(currentValue);
            } else if(maxValue>setValue) {
                unDrawWithAnimation(maxValue);
                // This assignment comes after the call but takes effect first, because the shrink
                // step runs only when the posted Runnable fires. For example, going from 50 to 30
                // steps through 50, 48.3, … and stops at 29.6, the first value at or below 30.
                maxValue = setValue;
            }
        }

    }

    void unDrawWithAnimation(final float _currentValue){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(_currentValue<=maxValue)
                    return;
                currentValue = _currentValue;
                invalidate();
                currentValue = currentValue - 1.7f;
                unDrawWithAnimation(currentValue);
            }
        }, 1);
    }

    void redrawWithAnimation(final float _currentValue){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(_currentValue>maxValue)
                    return;
                currentValue = _currentValue;
                invalidate();
                currentValue = currentValue + 1.7f;
                redrawWithAnimation(currentValue);
            }
        }, 1);
    }
}
