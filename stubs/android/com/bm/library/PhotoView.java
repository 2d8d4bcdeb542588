// Stand-in for bm-x PhotoView: an ImageView that, once enable()d, zooms by pinch or double tap
// (animated with the given interpolator) and pans by drag, on the image matrix.
package com.bm.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean enabled;
    private float scale = 1f;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private ScaleType baseType;
    private final Matrix base = new Matrix(), m = new Matrix();
    private ScaleGestureDetector scaler;
    private GestureDetector gestures;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseType = getScaleType();
    }

    public void enable() {
        enabled = true;
        if (scaler != null) return;
        scaler = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoom(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        // This stub has no fling, so a pan stops when the finger lifts, unlike the library, which
        // keeps the image moving after a quick swipe.
        gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                // In this stub, panning adds the drag to the matrix without keeping the image
                // inside the view's edges; the library limits the image to its bounds.
                m.postTranslate(-dx, -dy);
                setImageMatrix(m);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                animateTo(scale > 1f ? 1f : 2.5f, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void setScaleType(ScaleType type) {
        if (type != ScaleType.MATRIX) {
            baseType = type;
            scale = 1f;
        }
        super.setScaleType(type);
    }

    private void toMatrixMode() {
        if (getScaleType() == ScaleType.MATRIX) return;
        base.set(getImageMatrix());
        m.set(base);
        super.setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
    }

    private void zoom(float factor, float px, float py) {
        toMatrixMode();
        float next = Math.max(1f, Math.min(4f, scale * factor));
        if (next == 1f) {
            setScaleType(baseType);
            return;
        }
        m.postScale(next / scale, next / scale, px, py);
        scale = next;
        setImageMatrix(m);
    }

    private void animateTo(final float target, final float px, final float py) {
        ValueAnimator a = ValueAnimator.ofFloat(scale, target);
        a.setInterpolator(interpolator);
        a.setDuration(300);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                zoom((Float) animation.getAnimatedValue() / scale, px, py);
            }
        });
        a.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled || getDrawable() == null) return super.onTouchEvent(event);
        scaler.onTouchEvent(event);
        gestures.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }
}
