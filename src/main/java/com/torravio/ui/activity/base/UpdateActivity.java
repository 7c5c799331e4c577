/*
 * show opens the screen with a Version in the intent, and init reads that object back. initView
 * fills in the name, code and notes, the update button hands the download address to another app,
 * and the back icon finishes the screen. mVersion is the state these steps share. When the extra
 * is missing it stays null, the version views keep their layout text and the update button only
 * shows a toast.
 */
package com.torravio.ui.activity.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.model.bean.Version;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.util.ui.UIUtils;

/**
 * Announces a newer version: its name, number and notes, and a button that opens the download
 * address.
 */
public class UpdateActivity extends BaseActivity {
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvVersionName)
    TextView tvVersionName;
    @BindView(R.id.tvVersionCode)
    TextView tvVersionCode;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    private static final String VERSION = "version";
    private Version mVersion;

    /**
     * Stores the Version under VERSION. init reads the same key with getSerializableExtra and
     * casts the result, so the two must agree on key and type.
     */
    public static void show(Activity activity, Version version) {
        Intent intent = new Intent(activity, UpdateActivity.class);
        intent.putExtra(VERSION, version);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            mVersion = (Version) getIntent().getSerializableExtra(VERSION);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_update;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("发现新版本");
        if (mVersion != null) {
            tvVersionName.setText(mVersion.getVersionName());
            // The code is appended to a fixed label; for example, a code of 12 shows the label
            // followed by 12.
            tvVersionCode.setText("版本号：" + mVersion.getVersionCode());
            tvContent.setText(mVersion.getContent());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener((e) -> this.finish());
        btnUpdate.setOnClickListener(v -> doUpdate());
    }

    /**
     * Hands the download address to a browser.
     */
    private void doUpdate() {
        // A null version or an empty address stops here, before Uri.parse, so only a non-empty
        // string reaches the intent. If no app can open it, the catch below shows a toast instead
        // of crashing.
        if (mVersion == null || TextUtils.isEmpty(mVersion.getDownloadUrl())) {
            UIUtils.showToast("下载地址为空");
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mVersion.getDownloadUrl())));
        } catch (ActivityNotFoundException e) {
            UIUtils.showToast("没有可以打开下载地址的应用");
        }
    }
}
