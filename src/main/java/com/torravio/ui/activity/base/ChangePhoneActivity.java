/*
 * Lets a signed-in user change the account's phone number in two steps: request an SMS code for a
 * new number, then submit that number with the code. Sending validates the number, fires the SMS
 * request and starts a 60-second countdown on the send button; a Timer drives the countdown, and
 * its ticks come back through doTimeTask. A failed SMS request cancels the countdown early. A
 * successful change clears the cached user on an IO thread, finishes all activities and opens the
 * login screen with a cleared task. mMobile is shared state that both actionSendSms and doSubmit
 * rewrite from the input field.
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
import com.torravio.base.ApiRetrofit;
import com.torravio.base.HeadApiRetrofit;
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
import com.zxl.baselib.util.NetUtils;
import com.zxl.baselib.util.ui.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;

public class ChangePhoneActivity extends BaseActivity implements BaseTimeTaskListener {
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etNewPhone)
    AppCompatEditText etNewPhone;
    @BindView(R.id.etSmsCode)
    AppCompatEditText etSmsCode;
    @BindView(R.id.btnSendSms)
    Button btnSendSms;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Holds the number last read from the new-phone field; netQuerySms and doChangePhone send this
     * value, so it must be set before either runs.
     */
    private String mMobile;
    /**
     * Seconds left on the send button; it is read and written only on the UI thread inside
     * doTimeTask.
     */
    private int mCount;
    /**
     * Non-null only while a countdown runs; reBackTimeTask treats null as "no countdown to
     * cancel".
     */
    private Timer mTimer;


    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("修改手机号");
        // Shows the current number taken from the user cache.
        tvPhone.setText(UserCache.getMobile());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ivToolbarNavigation, R.id.btnSendSms, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivToolbarNavigation:
                finish();
                break;
            case R.id.btnSendSms:
                actionSendSms();
                break;
            case R.id.btnSubmit:
                doSubmit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks that would otherwise touch views after the activity is
        // gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private void initTimer() {
        // Sixty ticks at one per second: the first tick shows 60 and leaves 59, the sixtieth shows
        // 1 and leaves 0, and the sixty-first, about 60 s in, cancels the timer and restores the
        // button.
        mCount = 60;
        // Disabling first prevents a second countdown from starting while one is running.
        btnSendSms.setEnabled(false);
        // A cancelled Timer cannot take new tasks; every path that cancels it also sets it to
        // null, so a fresh one is created here.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // Zero delay makes the first tick immediate, so the button shows 60 right away.
        mTimer.schedule(new BaseTimeTask(this), 0, 1000);
    }


    @Override
    public void doTimeTask() {
        // Timer ticks arrive on the timer's background thread, so the views and mCount are touched
        // only on the UI thread.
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

    public void reBackTimeTask() {
        // Returns early when no countdown is running, for example when it has already run out.
        if (mTimer == null) {
            return;
        }
        mTimer.cancel();
        mTimer = null;
        btnSendSms.setText("获取验证码");
        btnSendSms.setEnabled(true);
    }

    /**
     * 获取验证码
     */
    public void actionSendSms() {
        mMobile = etNewPhone.getText().toString();
        if (TextUtils.isEmpty(mMobile)) {
            UIUtils.showToast("请输入新的手机号码");
        } else if (!CheckUtils.isMobile(mMobile)) {
            UIUtils.showToast("请输入正确的手机号码");
        } else {
            // The countdown starts only if the connectivity check passes, so the button stays
            // enabled when offline. The request is asynchronous, so initTimer runs before any
            // response arrives; a failed response later cancels the countdown through
            // reBackTimeTask.
            if (NetUtils.isConnectedAndToast(this)) {
                netQuerySms();
                initTimer();
            }
        }

    }

    /**
     * 请求验证码
     */
    public void netQuerySms() {
        ApiRetrofit.getInstance().getSms(mMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code 203 is handled the same as REQUEST_SUCCESS here; any other code
                        // ends the countdown and shows the server's message.
                        if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS || baseResponse.getCode() == 203) {
                            UIUtils.showToast("短信发送成功");
                        } else {
                            reBackTimeTask();
                            UIUtils.showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        UIUtils.showToast("短信发送失败");
                        // Ending the countdown re-enables the button so the user can retry at
                        // once.
                        reBackTimeTask();
                    }
                });
    }


    public void doSubmit() {
        // Re-read from the field rather than reusing the number the SMS went to, so a number
        // edited after sending is the one submitted.
        mMobile = etNewPhone.getText().toString();
        if (TextUtils.isEmpty(mMobile)) {
            UIUtils.showToast("请输入新的手机号码");
        } else if (!CheckUtils.isMobile(mMobile)) {
            UIUtils.showToast("请输入正确的手机号码");
        } else {
            // The code is only checked for emptiness; no format check is made on it locally.
            String etnewSmsCode = etSmsCode.getText().toString();
            if (TextUtils.isEmpty(etnewSmsCode)) {
                UIUtils.showToast("请输入验证码");
            } else {
                if (NetUtils.isConnectedAndToast(this)) {
                    doChangePhone(etnewSmsCode);
                }
            }
        }

    }

    private void doChangePhone(String code) {
        // Sends the cached user id together with the new number and the code.
        HeadApiRetrofit.getInstance()
                .updateMobile(UserCache.getID(), mMobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == AppConstant.REQUEST_SUCCESS) {
                            UIUtils.showToast("修改手机号成功");
                            // Only REQUEST_SUCCESS ends the session; other codes show the server's
                            // message and keep the user on this screen.
                            doLogout();
                        } else {
                            UIUtils.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        UIUtils.showToast("修改手机号失败");
                    }
                });
    }

    public void doLogout() {
        // The cache is cleared on an IO thread, and navigation waits on the main thread for the
        // emitted true.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            UserCache.clear();
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // All activities finish before the login screen opens, so back cannot
                        // return into the signed-out session.
                        AppManager.getAppManager().finishAllActivity();
                        jumpToActivityAndClearTask(LoginActivity.class);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {

                    }
                });
    }


}
