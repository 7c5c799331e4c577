// Stand-in for the unavailable com.zxl.baselib base library: the presenter side of a screen. It
// holds the screen's view while attached; getView() is null once the screen is gone.
package com.zxl.baselib.ui.base;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {

    /**
     * The activity the presenter works for (fragments pass their host activity).
     */
    protected BaseActivity mContext;

    private WeakReference<V> mViewRef;

    public BasePresenter(BaseActivity context) {
        mContext = context;
    }

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
