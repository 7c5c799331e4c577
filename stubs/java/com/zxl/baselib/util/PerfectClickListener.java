// Stand-in for the unavailable com.zxl.baselib base library: a click listener that drops
// repeated taps.
package com.zxl.baselib.util;

import android.os.SystemClock;
import android.view.View;

public abstract class PerfectClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY = 1000L;

    private long mLastClickTime = -MIN_CLICK_DELAY;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - mLastClickTime >= MIN_CLICK_DELAY) {
            mLastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    /**
     * Called for a click that comes at least one second after the previous accepted one.
     */
    protected abstract void onNoDoubleClick(View v);
}
