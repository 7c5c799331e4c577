/*
 * Shows one picture full screen. init reads the address from the launching intent, initView hands
 * that address to the base library's image loader, and initListener closes the screen when the
 * photo is tapped.
 */
package com.torravio.ui.photos;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.torravio.R;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.util.image.GlideLoaderUtils;
import com.zxl.baselib.widget.PullBackLayout;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen photo, taken from the intent's PHOTO_URL extra. A tap on the photo closes it.
 */
public class PullPhotoDetailActivity extends BaseActivity {
    @BindView(R.id.photoView)
    PhotoView mPhotoView;
    @BindView(R.id.pullLayout)
    PullBackLayout mPullLayout;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.loading)
    ProgressBar mLoading;

    /**
     * The extra key under which the launching intent carries the picture address.
     */
    public static final String PHOTO_URL = "photo_url";
    private String mPhotoUrl;

    @Override
    protected void init() {
        // If there is no intent or no extra, mPhotoUrl stays null and that null is what reaches
        // the loader.
        if (getIntent() != null) {
            mPhotoUrl = getIntent().getStringExtra(PHOTO_URL);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pull_photo_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoading.setVisibility(View.VISIBLE);
        GlideLoaderUtils.display(this, mPhotoView, mPhotoUrl);
        mLoading.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // A tap anywhere on the photo closes the screen.
        mPhotoView.setOnClickListener(v -> finish());
    }
}
