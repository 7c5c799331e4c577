// Stand-in for the unavailable com.zxl.baselib base library: the splash screen's skip button. Once
// started it counts down three seconds, showing the seconds left, and then reports the end; a tap
// is reported to the listener, which may stop the countdown early.
package com.zxl.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

public class JumpTextView extends AppCompatTextView {

    private static final int TOTAL_SECONDS = 3;
    private static final long TICK_MILLIS = 1000L;

    /**
     * True from the start of the countdown until it ends or is stopped.
     */
    public boolean isProgressRunning = false;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MyViewClickListener mListener;
    private int mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecondsLeft--;
            if (mSecondsLeft <= 0) {
                finishCountdown();
            } else {
                showSeconds();
                mHandler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public JumpTextView(Context context) {
        this(context, null);
    }

    public JumpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#66000000"));
            bg.setCornerRadius(100f);
            setBackground(bg);
            setTextColor(Color.WHITE);
        }
        if (getText() == null || getText().length() == 0) {
            setText("跳过");
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onJumpOnclick();
                }
            }
        });
    }

    public void setMyViewClickListener(MyViewClickListener listener) {
        mListener = listener;
    }

    /**
     * true starts the countdown from three seconds; false stops it without reporting an end.
     */
    public void setDrawingState(boolean drawing) {
        mHandler.removeCallbacks(mTick);
        if (drawing) {
            isProgressRunning = true;
            mSecondsLeft = TOTAL_SECONDS;
            showSeconds();
            mHandler.postDelayed(mTick, TICK_MILLIS);
        } else {
            isProgressRunning = false;
        }
    }

    /**
     * Stops a running countdown at once and reports its end.
     */
    public void doAnimatorStop() {
        if (isProgressRunning) {
            finishCountdown();
        }
    }

    private void finishCountdown() {
        mHandler.removeCallbacks(mTick);
        isProgressRunning = false;
        setText("跳过");
        if (mListener != null) {
            mListener.onJumpEnd();
        }
    }

    private void showSeconds() {
        setText("跳过 " + mSecondsLeft + "s");
    }

    @Override
    protected void onDetachedFromWindow() {
        // A screen that goes away mid-countdown reports no end.
        mHandler.removeCallbacks(mTick);
        isProgressRunning = false;
        super.onDetachedFromWindow();
    }

    public interface MyViewClickListener {
        /**
         * The view was tapped.
         */
        void onJumpOnclick();

        /**
         * The countdown ran out or was stopped by doAnimatorStop().
         */
        void onJumpEnd();
    }
}
