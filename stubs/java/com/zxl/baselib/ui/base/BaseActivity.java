// Stand-in for the unavailable com.zxl.baselib base library: the base of every screen. onCreate
// runs init(), sets the layout from provideContentViewId(), binds the views with ButterKnife,
// creates and attaches the presenter, then runs initView, initData and initListener.
package com.zxl.baselib.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zxl.baselib.baseapp.AppManager;
import com.zxl.baselib.rx.RxManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity
        implements BaseView {

    protected P mPresenter;
    protected RxManager mRxManager = new RxManager();
    protected Context mContext;

    private Unbinder mUnbinder;
    private ProgressDialogs mDialogs;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        init();
        setContentView(provideContentViewId());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView(savedInstanceState);
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (mDialogs != null) {
            mDialogs.dismissAll();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mRxManager.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Runs first in onCreate, before the layout is set.
     */
    protected abstract void init();

    protected abstract int provideContentViewId();

    /**
     * The screen's presenter, or null for a screen without one.
     */
    protected abstract P createPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();

    public void jumpToActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * Opens the activity as the only one of a new task.
     */
    public void jumpToActivityAndClearTask(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private ProgressDialogs dialogs() {
        if (mDialogs == null) {
            mDialogs = new ProgressDialogs(this);
        }
        return mDialogs;
    }

    @Override
    public void showLoadingDialog() {
        if (!isFinishing()) {
            dialogs().showLoading();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mDialogs != null) {
            mDialogs.hideLoading();
        }
    }

    @Override
    public void showCoverDialog() {
        if (!isFinishing()) {
            dialogs().showCover();
        }
    }

    @Override
    public void hideCoverDialog() {
        if (mDialogs != null) {
            mDialogs.hideCover();
        }
    }
}
