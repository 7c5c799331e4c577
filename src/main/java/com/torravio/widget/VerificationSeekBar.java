package com.torravio.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Slider used as a human check on the login and register screens: the thumb has to be dragged to
 * the end. A drag only starts on the thumb itself, so tapping the track cannot jump to the end.
 * The screens read the result in onStopTrackingTouch (progress == max).
 */
public class VerificationSeekBar extends AppCompatSeekBar {

    public VerificationSeekBar(Context context) {
        super(context);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !isOnThumb(event)) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The thumb's bounds are relative to the padded track, so the touch point is shifted by the
     * padding before the test.
     */
    private boolean isOnThumb(MotionEvent event) {
        Drawable thumb = getThumb();
        if (thumb == null) {
            return true;
        }
        Rect bounds = new Rect(thumb.getBounds());
        bounds.offset(getPaddingLeft() - getThumbOffset(), getPaddingTop());
        return bounds.contains((int) event.getX(), (int) event.getY());
    }
}
