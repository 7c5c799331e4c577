/*
 * Hosts three tab fragments inside a single frame container and switches between them from a radio
 * group, hiding the others instead of replacing them. Each fragment is created and added the first
 * time its tab is picked, then only shown or hidden after that. initView first removes any
 * fragments the fragment manager already holds, so the null fields and the container start out in
 * agreement, and then shows the first tab. initData asks the server for version info and opens
 * UpdateActivity when the server's version code is higher than the installed one. onResume and
 * onStop tell the home fragment when the screen is shown again or goes away.
 */
package com.torravio.ui.activity.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.Version;
import com.torravio.ui.fragment.home.HomeFragment;
import com.torravio.ui.fragment.home.MeFragment;
import com.torravio.ui.fragment.home.WorkFragment;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.fg_main)
    FrameLayout fgMain;
    @BindView(R.id.rpMain)
    RadioGroup rpMain;
    @BindView(R.id.rbHome)
    RadioButton rbHome;
    @BindView(R.id.rbWork)
    RadioButton rbWork;
    @BindView(R.id.rbMe)
    RadioButton rbMe;
    @BindView(R.id.borderLine)
    View borderLine;
    /**
     * Set to false by the first onResume, so homeShow is only called on later resumes, when the
     * screen comes back after onStop.
     */
    private boolean firstIn = true;

    private HomeFragment mHomeFragment;
    private WorkFragment mWorkFragment;
    private MeFragment mMeFragment;
    /**
     * Lazily fetched in clearOldFragment; showWhichFragment uses it without a null check.
     */
    private FragmentManager mSupportFragmentManager;

    @Override
    protected void init() {
        mHomeFragment = null;
        mWorkFragment = null;
        mMeFragment = null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before showWhichFragment: it assigns mSupportFragmentManager, and it clears
        // fragments the manager already holds so no leftover instance stays in fg_main next to the
        // freshly created ones.
        clearOldFragment();

        showWhichFragment(0);
        // Marks the home button so the radio group's checked state matches the tab just shown.
        rbHome.setChecked(true);
    }

    @Override
    protected void initData() {
        checkUpdate();
    }

    /**
     * Result arrives on the main thread, so UpdateActivity can be started straight from onNext.
     * Responses with any other code are ignored, as are failures.
     */
    private void checkUpdate() {
        HeadApiRetrofit.getInstance()
                .checkVersionUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<Version>>() {
                    @Override
                    public void onNext(BaseResponse<Version> versionBaseResponse) {
                        if (versionBaseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                            Version version = versionBaseResponse.getData();
                            // 当前安装的版本号
                            int currentVersionCode;
                            // If the package lookup throws, the check quietly stops and no update
                            // screen is shown.
                            try {
                                currentVersionCode = MainActivity.this.getPackageManager()
                                        .getPackageInfo(MainActivity.this.getPackageName(), 0).versionCode;
                            } catch (PackageManager.NameNotFoundException e) {
                                return;
                            }
                            // Only a strictly higher server code opens the update screen; for
                            // example, installed 12 and server 13 opens it, while 12 and 12 does
                            // not.
                            if (currentVersionCode < version.getVersionCode()) {
                                UpdateActivity.show(MainActivity.this, version);
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The very first resume is skipped because the home fragment has only just been added.
        if (firstIn) {
            firstIn = false;
        } else {
            if (mHomeFragment != null) {
                mHomeFragment.homeShow();
            }
        }
        Log.e("轮播图...主页", "onResume: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with homeShow in onResume, so the home fragment is told each time the activity
        // stops.
        if (mHomeFragment != null) {
            mHomeFragment.homeHidden();
        }
        Log.e("轮播图...主页", "onStop: ");
    }


    @Override
    protected void initListener() {
        rpMain.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHome:
                    showWhichFragment(0);
                    break;
                case R.id.rbWork:
                    showWhichFragment(1);
                    break;
                case R.id.rbMe:
                    showWhichFragment(2);
                    break;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("全局", "MainActivity回收了");
    }

    /**
     * Builds one transaction that first hides every existing tab and then either adds the chosen
     * fragment (first visit) or shows it. For example, going from home to work for the first time
     * hides home and adds a new WorkFragment. An index other than 0, 1 or 2 leaves every tab
     * hidden.
     */
    private void showWhichFragment(int index) {
        FragmentTransaction fragmentTransaction = mSupportFragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);

        switch (index) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.fg_main, mHomeFragment);
                } else {
                    fragmentTransaction.show(mHomeFragment);
                }
                break;
            case 1:
                if (mWorkFragment == null) {
                    mWorkFragment = new WorkFragment();
                    fragmentTransaction.add(R.id.fg_main, mWorkFragment);
                } else {
                    fragmentTransaction.show(mWorkFragment);
                }
                break;
            case 2:
                if (mMeFragment == null) {
                    mMeFragment = new MeFragment();
                    fragmentTransaction.add(R.id.fg_main, mMeFragment);
                } else {
                    fragmentTransaction.show(mMeFragment);
                }
                break;
        }

        fragmentTransaction.commit();
    }

    /**
     * Fragments that were never created are still null and are skipped.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (mHomeFragment != null) {
            fragmentTransaction.hide(mHomeFragment);
        }
        if (mWorkFragment != null) {
            fragmentTransaction.hide(mWorkFragment);
        }
        if (mMeFragment != null) {
            fragmentTransaction.hide(mMeFragment);
        }
    }

    /**
     * Removes whatever fragments the manager lists; nothing is committed when the list is null or
     * empty or holds only null entries.
     */
    private void clearOldFragment() {
        if (mSupportFragmentManager == null) {
            mSupportFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
        List<Fragment> fragments = mSupportFragmentManager.getFragments();
        if (transaction == null || fragments == null || fragments.size() == 0) {
            return;
        }
        boolean doCommit = false;
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.remove(fragment);
                doCommit = true;
            }
        }
        if (doCommit) {
            // commitNow applies the removals at once, before showWhichFragment builds its own add
            // transaction.
            transaction.commitNow();
        }
    }
}
