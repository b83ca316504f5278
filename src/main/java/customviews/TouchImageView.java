/*
 * Keeps one Matrix as the image transform. fitImage resets it to a centred fit at scale 1, the
 * pinch listener post-multiplies a zoom about the gesture focus, and one-finger moves
 * post-multiply a translation. The scale field mirrors the zoom applied since the last fit and
 * decides both dragging and parent interception. Fitting is redone whenever the drawable or the
 * view size changes, and does nothing until both have non-zero sizes.
 */
package customviews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image to the view and zooms it with a pinch (1x to 4x); a zoomed image
 * can be dragged with one finger.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private Matrix matrix;
    private float scale = 1f;
    private float lastX, lastY;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The requested scale is clamped to 1..4 and only its ratio to the current scale
                // is applied. At scale 3, a factor of 2 gives next 4 and factor 4/3, so the matrix
                // ends at 4x, not 6x.
                float next = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                float factor = next / scale;
                scale = next;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at 1x, the matrix is rebuilt by fitImage instead, which also removes any
                // pan left from dragging.
                if (scale == 1f) {
                    fitImage();
                } else {
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
        // Fits here because the superclass constructor's call to setImageDrawable skipped fitting
        // while matrix was still null.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from ImageView's constructor, before matrix exists.
        if (matrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While zoomed, the pager must not take the drag.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only while zoomed, with one finger and no pinch running. lastX and lastY
                // are updated on every move regardless, so a later drag starts from the current
                // point without a jump.
                if (scale > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on screen continues the drag from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
        }
        // Consumes every event so the gesture detector keeps receiving the whole gesture.
        return true;
    }

    /**
     * Centres the whole image in the view, like FIT_CENTER, and resets the zoom.
     */
    private void fitImage() {
        Drawable d = getDrawable();
        // If there is no drawable, the view is not laid out, or the drawable has no intrinsic size
        // (a ColorDrawable reports -1), the matrix and scale are left unchanged.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        scale = 1f;
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }
}
