package com.torravio.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment that builds its views at once but loads its data late: initViews runs when the view is
 * created, lazyInit once, the first time the fragment is both created and visible to the user
 * (a ViewPager page being selected, or a hidden fragment being shown).
 */
public abstract class LazyFragment extends Fragment {

    private View mRootView;
    private Bundle mSavedInstanceState;
    private boolean isViewCreated;
    private boolean isLazyInitDone;

    public abstract int getLayoutId();

    public abstract void initViews(View view, Bundle savedInstanceState);

    public abstract void lazyInit(View view, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mSavedInstanceState = savedInstanceState;
        initViews(mRootView, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLazyInitDone = false;
    }

    private void tryLazyInit() {
        if (isViewCreated && !isLazyInitDone && getUserVisibleHint() && !isHidden()) {
            isLazyInitDone = true;
            lazyInit(mRootView, mSavedInstanceState);
        }
    }
}
