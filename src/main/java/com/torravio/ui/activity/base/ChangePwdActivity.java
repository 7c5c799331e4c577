/*
 * Changes the signed-in user's password. doChangePwd runs local checks in a fixed order and shows
 * a toast for the first one that fails. The checks are: each field is non-empty and passes
 * CheckUtils.isPassword, the new and confirm values match, and the MD5 of the old value equals the
 * cached password. Only after all pass does it send the MD5 of the new password with the cached
 * user id. On success it clears the user cache off the main thread, finishes all activities and
 * restarts at the login screen.
 */
package com.torravio.ui.activity.base;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravio.R;
import com.torravio.base.HeadApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.cache.UserCache;
import com.zxl.baselib.baseapp.AppManager;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;
import com.zxl.baselib.util.CheckUtils;
import com.zxl.baselib.util.Md5Utils;
import com.zxl.baselib.util.NetUtils;
import com.zxl.baselib.util.ui.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改密码页面
 *
 * @ClassName: ChangePwdActivity
 * @PackageName: com.torravio.ui.activity.base
 *
 */
public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.etOldPwd)
    AppCompatEditText etOldPwd;
    @BindView(R.id.etNewPwd)
    AppCompatEditText etNewPwd;
    @BindView(R.id.etSecondPwd)
    AppCompatEditText etSecondPwd;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.btnLogin)
    Button btnLogin;

    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("修改密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ivToolbarNavigation, R.id.tvForgetPwd, R.id.btnLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivToolbarNavigation:
                finish();
                break;
            case R.id.tvForgetPwd:
                // The forgot-password link opens ForgetPwdActivity on top of this screen.
                jumpToActivity(ForgetPwdActivity.class);
                break;
            // On this screen btnLogin is the submit button for the password change.
            case R.id.btnLogin:
                doChangePwd();
                break;
            default:
                break;
        }
    }


    public void doChangePwd() {
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String secondPwd = etSecondPwd.getText().toString();
        // Checks stop at the first failure, so only one toast appears, and emptiness is tested
        // before format so an empty field gets the "please enter" message. Example: old "abc123",
        // new "abc1234", confirm "abc1235" pass every format check and stop at the equality test
        // with the "keep passwords consistent" toast.
        if (TextUtils.isEmpty(oldPwd)) {
            UIUtils.showToast("请输入旧密码");
        } else if (!CheckUtils.isPassword(oldPwd)) {
            UIUtils.showToast("旧密码必须为6-16位数字或字母组合");
        } else if (TextUtils.isEmpty(newPwd)) {
            UIUtils.showToast("请输入新密码");
        } else if (!CheckUtils.isPassword(newPwd)) {
            UIUtils.showToast("新密码必须为6-16位数字或字母组合");
        } else if (TextUtils.isEmpty(secondPwd)) {
            UIUtils.showToast("请输入确认密码");
        } else if (!CheckUtils.isPassword(secondPwd)) {
            UIUtils.showToast("确认密码必须为6-16位数字或字母组合");
        } else if (!newPwd.equals(secondPwd)) {
            UIUtils.showToast("请保持密码一致");
        } else if (!Md5Utils.md5(oldPwd).equals(UserCache.getPassword())) {
            UIUtils.showToast("旧密码错误");
        } else if (NetUtils.isConnectedAndToast(this)) {
            HeadApiRetrofit.getInstance()
                    .updatePwd(UserCache.getID(), Md5Utils.md5(newPwd))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                UIUtils.showToast("修改密码成功");
                                // On success the session is cleared, so the user has to sign in
                                // again.
                                doLogout();
                            } else {
                                UIUtils.showToast(baseResponse.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            UIUtils.showToast("请求失败");
                        }
                    });
        }


    }

    private void doLogout() {
        // UserCache.clear runs on an IO thread, and the emitter sends true once and then
        // completes.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            UserCache.clear();
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Navigation depends on the emitted flag, which the emitter above always
                        // sets to true.
                        if (aBoolean) {
                            AppManager.getAppManager().finishAllActivity();
                            jumpToActivityAndClearTask(LoginActivity.class);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {

                    }
                });
    }
}
