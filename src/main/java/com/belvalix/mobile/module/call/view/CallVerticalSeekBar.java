/*
 * A SeekBar turned upright by swapping width and height when it is sized and measured, then
 * rotating the canvas before the base class draws. A touch maps its Y position to progress, with
 * the maximum at the top. setProgress runs the size pass again so the thumb stays in step with the
 * progress.
 */
package com.belvalix.mobile.module.call.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar standing upright: drawn rotated by -90 degrees, its maximum at the top, and set by
 * touch along its height.
 */
public class CallVerticalSeekBar extends SeekBar {

    public CallVerticalSeekBar(Context context) {
        super(context);
    }

    public CallVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallVerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Hands the height over as the width, so the base class lays its track out along the
        // view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Swaps the measured values back, so the parent gets the tall shape.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90 rotation the track would lie outside the view; shifting by the height
        // brings it back, with the track's start at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    /**
     * Also moves the thumb, which the rotated layout does not do by itself.
     */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero height is refused here, which also keeps the division below from dividing by
        // zero.
        if (!isEnabled() || getHeight() <= 0) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // With a max of 100 and a height of 200, a touch at y 50 gives 100 - 25 = 75; y 0
                // gives the maximum.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                break;
            default:
                break;
        }
        // true is returned for every action, so the whole gesture stays with this bar.
        return true;
    }
}
