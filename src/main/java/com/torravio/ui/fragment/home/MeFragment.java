/*
 * Profile screen: it fills its text views from UserCache once in initView, opens the change-phone
 * or change-password activity from their rows, and logs out from the button. Clicks reach onClick
 * through the ButterKnife @OnClick binding. Logout clears UserCache on an IO thread, then on the
 * main thread finishes every activity AppManager knows and opens LoginActivity. No presenter is
 * created.
 */
package com.torravio.ui.fragment.home;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravio.R;
import com.torravio.model.cache.UserCache;
import com.torravio.ui.activity.base.ChangePhoneActivity;
import com.torravio.ui.activity.base.ChangePwdActivity;
import com.torravio.ui.activity.base.LoginActivity;
import com.zxl.baselib.baseapp.AppManager;
import com.zxl.baselib.ui.base.BaseFragment;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;
import com.zxl.baselib.util.app.PackageHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MeFragment extends BaseFragment {
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvUserName)
    AppCompatTextView tvUserName;
    @BindView(R.id.tvMobile)
    AppCompatTextView tvMobile;
    @BindView(R.id.tvIdentify)
    AppCompatTextView tvIdentify;
    @BindView(R.id.tvPositionName)
    AppCompatTextView tvPositionName;
    @BindView(R.id.tvDepartmentName)
    AppCompatTextView tvDepartmentName;
    @BindView(R.id.tvCompanyName)
    AppCompatTextView tvCompanyName;
    @BindView(R.id.tvEmail)
    AppCompatTextView tvEmail;
    @BindView(R.id.llChangePhone)
    LinearLayout llChangePhone;
    @BindView(R.id.llChangePwd)
    LinearLayout llChangePwd;
    @BindView(R.id.btnLogoOut)
    Button btnLogoOut;
    @BindView(R.id.tvVersion)
    AppCompatTextView tvVersion;

    @Override
    public void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home_me;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Nothing in this fragment calls a presenter.
        return null;
    }

    @Override
    public void initView(View rootView) {
        // INVISIBLE hides the icon but keeps its space in the toolbar layout, unlike GONE.
        ivToolbarNavigation.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText("个人中心");
        // These values are read only here, so later UserCache changes appear only when initView
        // runs again.
        tvUserName.setText(UserCache.getName());
        tvMobile.setText(UserCache.getMobile());
        tvIdentify.setText(UserCache.getIdentity());
        // Joined with an at-sign from two cached parts; a null part shows up as the text "null"
        // through string concatenation.
        tvEmail.setText(UserCache.getUsername() + "@" + UserCache.getEmailDomain());
        tvPositionName.setText(UserCache.getPositionName());
        tvDepartmentName.setText(UserCache.getDepartmentName());
        tvCompanyName.setText(UserCache.getCompanyName());
        tvVersion.setText(PackageHelper.getAppVersion(getActivity()));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tvToolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @OnClick({R.id.llChangePhone, R.id.llChangePwd, R.id.btnLogoOut})
    public void onClick(View view) {
        // Dispatches by view id for the three views named in @OnClick.
        switch (view.getId()) {
            case R.id.llChangePhone:
                jumpToActivity(ChangePhoneActivity.class);
                break;
            case R.id.llChangePwd:
                jumpToActivity(ChangePwdActivity.class);
                break;
            case R.id.btnLogoOut:
                doLogout();
                break;
            default:
                break;
        }
    }

    public void doLogout() {
        // Emits a single true after UserCache.clear returns. If clear throws, onNext is never
        // reached and no navigation happens.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            UserCache.clear();
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // Finishes the activities AppManager holds first, then opens LoginActivity through
                // jumpToActivityAndClearTask.
                AppManager.getAppManager().finishAllActivity();
                jumpToActivityAndClearTask(LoginActivity.class);
            }

            @Override
            public void onError(ExceptionHandle.ResponseException exception) {
            }
        });
    }
}
