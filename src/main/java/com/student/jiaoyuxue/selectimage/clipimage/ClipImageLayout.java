/*
 * Lets the user scale and drag an image behind a fixed, centered square frame and cut out what
 * lies inside it. Gestures only change the ImageView's scale and translation, and the frame
 * rectangle is recomputed on each size change. clip() renders the whole layout with the frame
 * hidden, then crops the frame's area.
 */
package com.student.jiaoyuxue.selectimage.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 剪切图片的布局：可双指缩放、单指拖动的图片，上面盖一个居中的正方形框，
 * clip() 返回框内的图片。
 */
public class ClipImageLayout extends RelativeLayout {
    private ImageView mImageView;
    private int mHorizontalPadding; // 框左右的边距
    private Rect mClipRect = new Rect();
    private Paint mPaint = new Paint();
    private boolean mClipping;
    private float mLastX;
    private float mLastY;
    private ScaleGestureDetector mScaleDetector;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 20 dp in pixels: at density 3 this is 60 px on each side.
        mHorizontalPadding = (int) (20 * getResources().getDisplayMetrics().density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom builds on the current scale and is clamped to 1..4; a scale of 3.5 times a
                // factor of 1.5 gives 5.25, which is stored as 4.
                float scale = Math.max(1f, Math.min(4f, mImageView.getScaleX() * detector.getScaleFactor()));
                mImageView.setScaleX(scale);
                mImageView.setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int size = w - 2 * mHorizontalPadding;
        // The square is as wide as the view minus both margins and is centered vertically: w 1080,
        // h 1920 and margin 60 give size 960 and the rect 60, 480, 1020, 1440.
        mClipRect.set(mHorizontalPadding, (h - size) / 2, mHorizontalPadding + size, (h + size) / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed every event before the drag logic so isInProgress reflects the current pinch.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is ignored during a pinch, but the last position is still updated below
                // so the next one-finger move does not jump.
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mImageView.setTranslationX(mImageView.getTranslationX() + event.getX() - mLastX);
                    mImageView.setTranslationY(mImageView.getTranslationY() + event.getY() - mLastY);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mClipping) {
            canvas.drawRect(mClipRect, mPaint);
        }
    }

    /**
     * 剪切图片，返回剪切后的bitmap对象
     */
    public Bitmap clip() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mClipping = true;
        // mClipping hides the frame from dispatchDraw during this render, so the white border does
        // not appear in the output.
        draw(new Canvas(bitmap));
        mClipping = false;
        return Bitmap.createBitmap(bitmap, mClipRect.left, mClipRect.top, mClipRect.width(), mClipRect.height());
    }

    public ImageView getImage() {
        return mImageView;
    }
}
