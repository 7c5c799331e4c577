// Stand-in for the unavailable com.zxl.baselib base library: the stack of open activities,
// filled and emptied by BaseActivity.
package com.zxl.baselib.baseapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    /**
     * Open activities, oldest first.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every open activity.
     */
    public void finishAllActivity() {
        List<Activity> all = new ArrayList<>(mActivities);
        mActivities.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the activities opened after the newest one of the given class, so that one is on
     * top again. Nothing is finished when no such activity is open.
     */
    public void returnToActivity(Class<?> cls) {
        int target = -1;
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (mActivities.get(i).getClass().equals(cls)) {
                target = i;
                break;
            }
        }
        if (target < 0) {
            return;
        }
        for (int i = mActivities.size() - 1; i > target; i--) {
            Activity activity = mActivities.remove(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
