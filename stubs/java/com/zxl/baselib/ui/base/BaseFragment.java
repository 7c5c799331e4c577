// Stand-in for the unavailable com.zxl.baselib base library: the base of every tab and page
// fragment. init() runs once in onCreate; onCreateView inflates provideContentViewId(), binds the
// views with ButterKnife, creates and attaches the presenter (once), then runs initView, initData
// and initListener.
package com.zxl.baselib.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zxl.baselib.rx.RxManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment
        implements BaseView {

    protected P mPresenter;
    protected RxManager mRxManager = new RxManager();
    /**
     * The host activity, set when the fragment is attached.
     */
    protected FragmentActivity _mActivity;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        if (mPresenter == null) {
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView((V) this);
            }
        }
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mRxManager.clear();
        super.onDestroy();
    }

    /**
     * Runs once in onCreate, before any view exists.
     */
    public abstract void init();

    protected abstract int provideContentViewId();

    /**
     * The fragment's presenter, or null for one without.
     */
    protected abstract P createPresenter();

    public abstract void initView(View rootView);

    public abstract void initData();

    public abstract void initListener();

    /**
     * Back pressed while this fragment is shown; true when it consumed the press. The base
     * consumes nothing.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void jumpToActivity(Class<?> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    /**
     * Opens the activity as the only one of a new task.
     */
    public void jumpToActivityAndClearTask(Class<?> activity) {
        Intent intent = new Intent(getActivity(), activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoadingDialog();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideLoadingDialog();
        }
    }

    @Override
    public void showCoverDialog() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showCoverDialog();
        }
    }

    @Override
    public void hideCoverDialog() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideCoverDialog();
        }
    }
}
