/*
 * Resets a forgotten password by phone: the user requests an SMS code, then submits the phone
 * number, the code and a new password typed twice. sendSms checks the number, fires the SMS
 * request and starts a 60-tick countdown on the send button, driven by a java.util.Timer whose
 * BaseTimeTask calls back into doTimeTask. reBackTimeTask ends that countdown early when the SMS
 * request fails. netForgetPwd checks every field in order and sends the new password as its
 * Md5Utils.md5 value. On success, forgetSuccess either closes the screen when LoginActivity opened
 * it, or clears UserCache and restarts at LoginActivity.
 */
package com.torravio.ui.activity.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravio.R;
import com.torravio.base.ApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.cache.UserCache;
import com.torravio.ui.activity.BaseTimeTask;
import com.torravio.ui.activity.BaseTimeTaskListener;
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
import com.zxl.baselib.util.window.KeyboardHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity implements BaseTimeTaskListener
{

    @BindView(R.id.btnSendSms)
    Button btnSendSms;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.etNewPassword)
    EditText etNewPassword;

    @BindView(R.id.etPasswordSure)
    EditText etPasswordSure;


    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etCode)
    EditText etCode;


    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;

    @BindView(R.id.ivSeePwd)
    ImageView ivSeePwd;

    @BindView(R.id.ivSeePwdSure)
    ImageView ivSeePwdSure;

    /**
     * Null whenever no countdown runs, because every path that cancels it also nulls it, so
     * initTimer makes a fresh Timer rather than scheduling on a cancelled one.
     */
    private Timer mTimer;

    /**
     * Seconds left on the send button: set to 60 by initTimer and decremented once per tick in
     * doTimeTask.
     */
    private int mCount;


    @Override
    protected void init() {

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("找回密码");
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {
    }


    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from posting work that would touch the button of a
        // destroyed screen.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        super.onDestroy();
    }

    @OnClick({R.id.btnSendSms,R.id.btnLogin,R.id.ivSeePwd,R.id.ivSeePwdSure,R.id.ivToolbarNavigation})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.btnSendSms:
                sendSms();
                break;
            case R.id.btnLogin:
                KeyboardHelper.hideKeyboard(btnLogin);
                netForgetPwd();
                break;

            case R.id.ivSeePwd:
                actionChangeSee();
                break;
            case R.id.ivSeePwdSure:
                actionSureSee();
                break;

            case R.id.ivToolbarNavigation:
                finish();
                break;
        }
    }

    public void actionChangeSee() {
        // Switches between plain text (HideReturnsTransformationMethod) and masked text, comparing
        // shared instances by identity; the icon is set to match the state after the switch.
        if (etNewPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivSeePwd.setImageResource(R.mipmap.hide_pwd);

        } else {
            etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivSeePwd.setImageResource(R.mipmap.show_pwd);
        }
    }



    public void actionSureSee() {
        // Same switch as actionChangeSee, applied to the confirmation field and its own icon.
        if (etPasswordSure.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            etPasswordSure.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivSeePwdSure.setImageResource(R.mipmap.hide_pwd);

        } else {
            etPasswordSure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivSeePwdSure.setImageResource(R.mipmap.show_pwd);
        }
    }

    /**
     * 获取验证码
     */
    private void sendSms() {
        String mobile = etPhone.getText().toString();
        // The empty check comes first, so the format error is only shown for a number that was
        // actually typed.
        if (TextUtils.isEmpty(mobile)) {
            UIUtils.showToast("请输入手机号码");
        } else if (!CheckUtils.isMobile(mobile)) {
            UIUtils.showToast("手机号格式错误");
        } else {
            if (NetUtils.isConnectedAndToast(this)) {
                // The request is only subscribed here and its result is delivered later on the
                // main thread, so initTimer below has already created mTimer before onNext or
                // onError can call reBackTimeTask.
                netQuerySms(mobile);
                initTimer();
            }
        }
    }


    /**
     * 获取验证码
     * @param mobile
     */
    public void netQuerySms(String mobile) {
        ApiRetrofit.getInstance().getSms(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Any code other than REQUEST_SUCCESS and 203 counts as failure: the
                        // countdown stops so the user can ask again at once, and the server
                        // message is shown. Both listed codes show the success toast and leave the
                        // countdown running.
                        if (baseResponse.getCode()!=AppConstant.REQUEST_SUCCESS&&baseResponse.getCode()!=203){
                            reBackTimeTask();
                            UIUtils.showToast(baseResponse.getMsg());
                        }else {
                            UIUtils.showToast("短信发送成功");
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        // On a request error the button is re-enabled, but unlike the branch above
                        // no message is shown.
                        reBackTimeTask();
                    }
                });
    }


    private void initTimer() {
        mCount = 60;
        // Disabling the button keeps a second tap from scheduling another task on the same Timer
        // while one is running.
        btnSendSms.setEnabled(false);
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // Zero delay and a 1000 ms period, so the first tick shows 60 at once. Trace: ticks show
        // 60, 59, … 1, leaving mCount at 0, and the 61st tick restores the button about 60 seconds
        // after the tap.
        mTimer.schedule(new BaseTimeTask(this), 0, 1000);
    }

    @Override
    public void doTimeTask() {
        // Ticks arrive on the Timer's own thread, so the view changes are posted to the main
        // thread.
        runOnUiThread(() -> {
            if (mCount > 0) {
                btnSendSms.setText(String.valueOf(mCount));
                mCount--;
            } else {
                mTimer.cancel();
                btnSendSms.setText("获取验证码");
                btnSendSms.setEnabled(true);
                mTimer = null;
            }
        });
    }


    public void reBackTimeTask(){
        // The null check covers the countdown having already finished and cleared mTimer before
        // the SMS response arrives.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        btnSendSms.setText("获取验证码");
        btnSendSms.setEnabled(true);
    }

    /**
     * 网络请求找回密码
     */
    public void netForgetPwd() {
        // The checks run in field order and stop at the first failure, so each tap shows at most
        // one toast.
        String mobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            UIUtils.showToast("请输入手机号码");
        } else if (!CheckUtils.isMobile(mobile)) {
            UIUtils.showToast("手机号格式错误");
        }else {

            // Read from etCode, the field for the code requested through sendSms.
            String emailCode = etCode.getText().toString();
            if (TextUtils.isEmpty(emailCode)) {
                UIUtils.showToast("请输入验证码");
            } else {
                String newpassword = etNewPassword.getText().toString();
                if (TextUtils.isEmpty(newpassword)) {
                    UIUtils.showToast("密码不能为空");
                }  else if (!CheckUtils.isPassword(newpassword)) {
                    UIUtils.showToast("新密码必须为6-16位数字或字母组合");
                } else {
                    String againpassword = etPasswordSure.getText().toString();
                    if (TextUtils.isEmpty(againpassword)) {
                        UIUtils.showToast("确认密码不能为空");
                    } else if (!CheckUtils.isPassword(againpassword)) {
                        UIUtils.showToast("确认密码必须为6-16位数字或字母组合");
                    } else if (!newpassword.equals(againpassword))
                    {
                        UIUtils.showToast("您输入的密码不一致");
                    }
                    else {
                        if (NetUtils.isConnectedAndToast(this))
                        {
                            // The new password goes out as its Md5Utils.md5 value, together with
                            // the phone number and code as typed.
                            ApiRetrofit.getInstance().forgetPassword(Md5Utils.md5(newpassword),mobile,emailCode)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseObserver<BaseResponse>() {
                                        @Override
                                        public void onNext(BaseResponse baseResponse) {
                                            if (baseResponse.getCode()==AppConstant.REQUEST_SUCCESS)
                                            {
                                                UIUtils.showToast("找回密码成功");
                                                // Only REQUEST_SUCCESS leads on; any other code, 203
                                                // included, shows the server message and leaves the
                                                // form as filled.
                                                forgetSuccess();
                                            }else {
                                                UIUtils.showToast(baseResponse.getMsg());
                                            }
                                        }
                                        @Override
                                        public void onError(ExceptionHandle.ResponseException e) {
                                            UIUtils.showToast(e.message);
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }



    public void forgetSuccess()
    {
        // LoginActivity sets this extra when it opens this screen, so finishing returns to the
        // login screen underneath; any other caller gets doLogout, which clears UserCache and
        // restarts at LoginActivity.
        if (getIntent().hasExtra("EXTRA_ORIFIN_LOGIN"))
        {
            finish();
        }else {
            doLogout();
        }
    }

    /**
     * 退出登录操作
     */
    public void doLogout() {

        // UserCache.clear runs on an io thread; the single true emission only signals that
        // clearing is done so navigation can follow.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            UserCache.clear();
            emitter.onNext(true);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Closing every tracked activity first, then starting LoginActivity with
                        // the task cleared, leaves nothing to go back to.
                        AppManager.getAppManager().finishAllActivity();
                        jumpToActivityAndClearTask(LoginActivity.class);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {

                    }
                });
    }
}
