package com.torravio;

import android.app.Application;

import com.zxl.baselib.util.ui.UIUtils;

/**
 * Hands the application context to the base library, which every screen reads through
 * UIUtils.getContext().
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UIUtils.init(this);
    }
}
