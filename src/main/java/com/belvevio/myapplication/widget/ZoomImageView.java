/*
 * Scales an image view down to 95% while a finger is on it. It returns to full size when the touch
 * ends or is cancelled, and leaves click handling to the base class.
 */
package com.belvevio.myapplication.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An image button that shrinks a little while pressed and returns to full size on release.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float PRESSED_SCALE = 0.95f;

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action drops the pointer-index bits, so the cases match whichever finger is
        // involved.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setScale(PRESSED_SCALE);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so a gesture taken over by a parent does not leave the
            // image shrunk.
            case MotionEvent.ACTION_CANCEL:
                setScale(1f);
                break;
        }
        // The base result is returned so normal press and click handling still runs.
        return super.onTouchEvent(event);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
