package com.torravio.ui.activity;

import java.util.TimerTask;

/**
 * Timer task that hands every tick to its listener. Ticks run on the Timer's own thread.
 */
public class BaseTimeTask extends TimerTask {

    private BaseTimeTaskListener mListener;

    public BaseTimeTask(BaseTimeTaskListener listener) {
        this.mListener = listener;
    }

    @Override
    public void run() {
        if (mListener != null) {
            mListener.doTimeTask();
        }
    }
}
