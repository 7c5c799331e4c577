/*
 * Keeps one process-wide factory that caches the three home-screen fragments. The holder class
 * creates the factory lazily. Each getter builds its fragment on the first call under the class
 * lock and re-checks after locking, so two threads cannot both build one. After that, the getter
 * returns the same fragment for the life of the process.
 */
package com.torravio.factory;

import com.torravio.ui.fragment.home.HomeFragment;
import com.torravio.ui.fragment.home.MeFragment;
import com.torravio.ui.fragment.home.WorkFragment;

public class HomeMainFactory {
    private HomeFragment mHomeFragment = null;
    private MeFragment mMeFragment = null;
    private WorkFragment mWorkFragment = null;

    private HomeMainFactory() {
    }

    /**
     * Each call returns the same factory, so the fragments it caches are shared by every caller.
     */
    public static HomeMainFactory getInstance() {
        return HomeMainFactoryHolder.F_INSTANCE;
    }

    public HomeFragment getHomeInstance() {
        if (mHomeFragment == null) {
            synchronized (HomeMainFactory.class) {
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                }
            }
        }
        return mHomeFragment;
    }

    public MeFragment getMeInstance() {
        if (mMeFragment == null) {
            synchronized (HomeMainFactory.class) {
                if (mMeFragment == null) {
                    mMeFragment = new MeFragment();
                }
            }
        }
        return mMeFragment;
    }

    public WorkFragment getWorkInstance() {
        if (mWorkFragment == null) {
            synchronized (HomeMainFactory.class) {
                if (mWorkFragment == null) {
                    mWorkFragment = new WorkFragment();
                }
            }
        }
        return mWorkFragment;
    }

    /**
     * The JVM runs this initializer only when getInstance first touches the holder, and class
     * initialization is serialized, so exactly one factory is made.
     */
    private static class HomeMainFactoryHolder {
        private static final HomeMainFactory F_INSTANCE = new HomeMainFactory();
    }
}
