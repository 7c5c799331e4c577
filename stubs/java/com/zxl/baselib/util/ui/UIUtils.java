// Stand-in for the unavailable com.zxl.baselib base library: UI-thread helpers over the
// application context that the app's Application hands in through init(Context).
package com.zxl.baselib.util.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class UIUtils {

    private static Context sContext;
    private static Handler sHandler;

    private UIUtils() {
    }

    /**
     * Keeps the application context; called once from the Application's onCreate.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static Context getContext() {
        return sContext;
    }

    private static Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public static void showToast(final String msg, final int duration) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sContext, msg, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            getHandler().post(show);
        }
    }

    /**
     * Runs the task on the main thread after the given delay in milliseconds.
     */
    public static void postTaskDelay(Runnable task, long delayMillis) {
        getHandler().postDelayed(task, delayMillis);
    }
}
