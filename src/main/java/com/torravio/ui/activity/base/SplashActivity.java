/*
 * Shows a JumpTextView progress on launch and, when it reports its end, opens LoginActivity if no
 * authorization is cached or MainActivity otherwise, then finishes. A launch carrying
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once and starts no progress.
 */
package com.torravio.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.model.cache.UserCache;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.widget.JumpTextView;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.jumpTextView)
    JumpTextView mJumpTextView;

    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            mJumpTextView.setDrawingState(true);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mJumpTextView.setMyViewClickListener(new JumpTextView.MyViewClickListener() {
            @Override
            public void onJumpOnclick() {
                // A tap stops the animator early.
                mJumpTextView.doAnimatorStop();
            }

            @Override
            public void onJumpEnd() {
                doJump();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false while the progress runs keeps the back key from closing the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK && mJumpTextView != null && mJumpTextView.isProgressRunning) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doJump() {
        // An empty or null cached authorization means the user must log in first.
        if (TextUtils.isEmpty(UserCache.getAuthorization())) {
            jumpToActivity(LoginActivity.class);
        } else {
            jumpToActivity(MainActivity.class);
        }
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

}
