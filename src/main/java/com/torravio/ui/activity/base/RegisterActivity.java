/*
 * Runs a new-user registration form: phone, SMS code, password and its confirmation, name, ID
 * number, a slide-to-verify bar and an agreement checkbox. The send-code button validates the
 * phone, fires the SMS request and at the same time starts a one-second Timer whose ticks,
 * delivered through doTimeTask, count the button label down from 60. A failed send cancels the
 * countdown early. doRegister checks the fields in a fixed order, stops at the first failure with
 * a toast, then posts the form with the password MD5-hashed and closes the screen on success. A
 * global layout listener scrolls the info block so the bottom link stays above the soft keyboard;
 * onDestroy removes it and cancels the timer.
 */
package com.torravio.ui.activity.base;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravio.R;
import com.torravio.base.ApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.ui.activity.BaseTimeTask;
import com.torravio.ui.activity.BaseTimeTaskListener;
import com.torravio.widget.VerificationSeekBar;
import com.zxl.baselib.bean.response.BaseResponse;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.ui.base.ExceptionHandle;
import com.zxl.baselib.util.CheckUtils;
import com.zxl.baselib.util.Md5Utils;
import com.zxl.baselib.util.NetUtils;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.util.window.DisplayHelper;
import com.zxl.baselib.util.window.KeyboardHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;

public class RegisterActivity extends BaseActivity implements BaseTimeTaskListener {
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.ivSeePwd)
    ImageView ivSeePwd;
    @BindView(R.id.etPasswordSure)
    EditText etPasswordSure;
    @BindView(R.id.ivSeePwdSure)
    ImageView ivSeePwdSure;
    @BindView(R.id.etIdentify)
    EditText etIdentify;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.btnSendSms)
    Button btnSendSms;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvReturnLogin)
    TextView tvReturnLogin;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.llInfo)
    View mLlInfo;
    /**
     * Kept as fields so onDestroy, and the listener itself, can unregister it from the same
     * observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListener;
    private ViewTreeObserver mTreeObserver;
    /**
     * isFirst and mButtonHeight freeze the scroll distance for one keyboard appearance; isFirst is
     * reset to true when the keyboard hides.
     */
    private boolean isFirst = true;
    private int mButtonHeight;

    /**
     * Seconds left on the send-code button; counted down by doTimeTask.
     */
    private int mCount;
    private Timer mTimer;

    @BindView(R.id.sb_progress)
    VerificationSeekBar mSeekBar;
    /**
     * Becomes true only when the slider is released at its maximum; doRegister refuses to submit
     * until then.
     */
    private boolean mVertifyOk = false;
    @BindView(R.id.tvDes)
    TextView mTvDes;
    @BindView(R.id.tvHasRead)
    TextView tvHasRead;
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Starts true, so the agreement check passes until the checkbox listener reports it unchecked.
     */
    private boolean hasRead = true;

    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("新用户注册");
        buttonBeyondKeyboardLayout(content, tvReturnLogin);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing anywhere short of the end snaps the slider back to 0. Reaching the end
                // locks it, marks verification done and swaps the thumb image.
                if (seekBar.getProgress() != seekBar.getMax()) {
                    seekBar.setProgress(0);
                } else {
                    mVertifyOk = true;
                    mSeekBar.setEnabled(false);
                    mTvDes.setText("验证通过");
                    Drawable drawable = ResHelper.getDrawable(R.mipmap.slider_success);
                    mSeekBar.setThumb(drawable);
                    // The thumb offset is set to the new drawable's minimum width.
                    mSeekBar.setThumbOffset(drawable.getMinimumWidth());
                }
            }
        });

        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> hasRead = isChecked);

        // Tapping the label toggles the checkbox, which in turn updates hasRead through the
        // listener above.
        tvHasRead.setOnClickListener(v -> checkbox.toggle());

        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.this.jumpToActivity(AccreditActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only removes the layout listener if it is still registered and the observer is alive;
        // calling remove on a dead observer throws.
        if (mListener != null && mTreeObserver != null) {
            if (mTreeObserver.isAlive()) {
                mTreeObserver.removeOnGlobalLayoutListener(mListener);
            }
        }
        // Cancelling the timer stops further countdown ticks after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }


    @OnClick({
            R.id.btnSendSms, R.id.btnLogin, R.id.content, R.id.ivSeePwd, R.id.ivSeePwdSure,
            R.id.tvReturnLogin, R.id.ivToolbarNavigation
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSendSms:
                sendSms();
                break;
            case R.id.btnLogin:
                doRegister();
                break;
            case R.id.content:
                // Tapping empty space in the form hides the soft keyboard.
                KeyboardHelper.hideKeyboard(content);
                break;
            case R.id.ivSeePwd:
                actionChangeSee();
                break;
            case R.id.ivSeePwdSure:
                actionSureSee();
                break;
            case R.id.tvReturnLogin:
                finish();
                break;
            case R.id.ivToolbarNavigation:
                finish();
                break;
        }
    }

    public void actionChangeSee() {
        // Identity check against the plain-text singleton: any other transformation counts as
        // hidden, so a tap switches to plain text and the open-eye icon.
        if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivSeePwd.setImageResource(R.mipmap.hide_pwd);
        } else {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivSeePwd.setImageResource(R.mipmap.show_pwd);
        }
    }

    public void actionSureSee() {
        // Same toggle as actionChangeSee, applied to the confirmation field and its own icon.
        if (etPasswordSure.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            etPasswordSure.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivSeePwdSure.setImageResource(R.mipmap.hide_pwd);
        } else {
            etPasswordSure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivSeePwdSure.setImageResource(R.mipmap.show_pwd);
        }
    }

    private void buttonBeyondKeyboardLayout(final View root, final View button) {

        // Runs on every layout pass of root. The difference between root's height and the bottom
        // of the visible window frame stands for the keyboard height. More than 100 px counts as
        // keyboard shown; anything less counts as hidden.
        mListener = () -> {
            //判断窗口可见性
            Rect rect = new Rect();
            //获取root在窗体的可视区域
            root.getWindowVisibleDisplayFrame(rect);
            //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
            int rootInvisibleHeight = root.getHeight() - rect.bottom;
            //若不可视区域高度大于100，则键盘显示
            if (rootInvisibleHeight > 100) {

                Log.e("focus", etCode.hasFocus() + " === " + etPhone.hasFocus());
                // No scrolling while the phone or code field has focus; both sit high enough in
                // the form.
                if (etCode.hasFocus() || etPhone.hasFocus()) {
                    return;
                }

                int[] location = new int[2];
                //获取button在窗体的坐标
                button.getLocationInWindow(location);

                //计算root滚动高度，使button在可见区域的底部
                int btnBottom = (location[1] + button.getHeight());
                // Example: button top at 1500 px, height 100, visible bottom 1100 gives btnBottom =
                // 1600 and scrollNeeded = 500, so mLlInfo scrolls by 500 px plus 10 dp.
                int scrollNeeded = btnBottom - rect.bottom;
                // The button already ends above the keyboard, so the listener unregisters itself
                // for the rest of this activity; after that, later keyboard appearances never
                // scroll.
                if (rect.bottom > btnBottom) {//按钮的底部在可视区域内，不滑动
                    //移除布局监听
                    if (mListener != null && mTreeObserver.isAlive()) {
                        mTreeObserver.removeOnGlobalLayoutListener(mListener);
                    }
                    mListener = null;
                } else {
                    //键盘每次弹出只计算一次滑动高度
                    if (isFirst) {
                        // Computed on the first layout pass of each keyboard appearance and reused
                        // until it hides, so the scroll does not grow on every pass.
                        mButtonHeight = scrollNeeded + DisplayHelper.dp2Px(10);
                        isFirst = false;
                    }
                    Log.e("滑动", "滑动的高度 = " + mButtonHeight);
                    // scrollTo sets an absolute offset, so repeated layout passes keep the same
                    // position instead of adding up.
                    mLlInfo.scrollTo(0, mButtonHeight);
                }
            } else {//键盘隐藏
                // Keyboard gone: scroll back to the top and allow a fresh height calculation next
                // time.
                mLlInfo.scrollTo(0, 0);
                isFirst = true;
            }
        };
        // Assigned before the listener can fire, since the lambda reads mTreeObserver when it
        // removes itself.
        mTreeObserver = root.getViewTreeObserver();
        //监听root树渲染状态
        mTreeObserver.addOnGlobalLayoutListener(mListener);
    }

    /**
     * Empty or badly formatted numbers only get a toast; a valid one sends the request and starts
     * the countdown at once, without waiting for the reply.
     */
    private void sendSms() {
        String mobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            UIUtils.showToast("请输入手机号码");
        } else if (!CheckUtils.isMobile(mobile)) {
            UIUtils.showToast("手机号格式错误");
        } else {
            netQuerySms(mobile);
            initTimer();
        }
    }

    public void netQuerySms(String mobile) {
        ApiRetrofit.getInstance().getSms(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Either REQUEST_SUCCESS or 203 counts as sent. Any other code stops the
                        // countdown so the user can retry, and shows the server's message.
                        if (baseResponse.getCode() != AppConstant.REQUEST_SUCCESS && baseResponse.getCode() != 203) {
                            reBackTimeTask();
                            UIUtils.showToast(baseResponse.getMsg());
                        } else {
                            UIUtils.showToast("短信发送成功");
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        UIUtils.showToast("短信发送失败");
                        // A transport failure also re-enables the button at once.
                        reBackTimeTask();
                    }
                });
    }


    /**
     * Delay 0 and period 1000 ms: the first tick shows 60 right away, the 60th shows 1 and leaves
     * mCount at 0, and the 61st restores the button, about one minute later. The button is
     * disabled first, so it cannot start a second schedule mid-countdown.
     */
    private void initTimer() {
        mCount = 60;
        btnSendSms.setEnabled(false);
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new BaseTimeTask(this), 0, 1000);
    }

    @Override
    public void doTimeTask() {

        // Button text and enabled state are changed inside runOnUiThread, so the update runs on
        // the UI thread.
        runOnUiThread(() -> {
            if (mCount > 0) {
                btnSendSms.setText(String.valueOf(mCount));
                mCount--;
            } else {
                // Countdown finished: cancel and drop the timer so initTimer creates a new one
                // next time.
                mTimer.cancel();
                btnSendSms.setText("获取验证码");
                btnSendSms.setEnabled(true);
                mTimer = null;
            }
        });
    }

    /**
     * Stops the countdown early and puts the button back into its ready state.
     */
    public void reBackTimeTask() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        btnSendSms.setText("获取验证码");
        btnSendSms.setEnabled(true);
    }

    /**
     * Checks, in order: the phone is present and well-formed, the SMS code, password and
     * confirmation are present, both pass CheckUtils.isPassword and match, name and ID number are
     * present, the slider is verified and the agreement is accepted. Only the first failure is
     * reported.
     */
    private void doRegister() {
        String mobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            UIUtils.showToast("请输入手机号码");
        } else if (!CheckUtils.isMobile(mobile)) {
            UIUtils.showToast("手机号格式错误");
        } else {
            String smsCode = etCode.getText().toString();
            if (TextUtils.isEmpty(smsCode)) {
                UIUtils.showToast("请输入验证码");
            } else {
                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    UIUtils.showToast("密码不能为空");
                } else if (!CheckUtils.isPassword(password)) {
                    UIUtils.showToast("密码必须为6-16位数字或字母组合");
                } else {
                    String nextPassword = etPasswordSure.getText().toString();
                    if (TextUtils.isEmpty(nextPassword)) {
                        UIUtils.showToast("确认密码不能为空");
                    } else if (!CheckUtils.isPassword(nextPassword)) {
                        UIUtils.showToast("确认密码必须为6-16位数字或字母组合");
                    } else if (!password.equals(nextPassword)) {
                        UIUtils.showToast("您输入的密码不一致");
                    } else {
                        String name = etName.getText().toString();
                        if (TextUtils.isEmpty(name)) {
                            UIUtils.showToast("请输入姓名");
                        } else {
                            String identity = etIdentify.getText().toString();
                            if (TextUtils.isEmpty(identity)) {
                                UIUtils.showToast("请输入身份证号码");
                            } else if (mVertifyOk == false) {
                                UIUtils.showToast("请拖动滑块验证");
                            } else {
                                if (hasRead == false) {
                                    UIUtils.showToast("请同意注册协议");
                                    return;
                                }

                                // Nothing is sent unless NetUtils.isConnectedAndToast returns
                                // true.
                                if (NetUtils.isConnectedAndToast(this)) {
                                    // The password goes out as its MD5 hash; the SMS code goes out
                                    // as typed.
                                    ApiRetrofit.getInstance().requestRegister(name, Md5Utils.md5(password), identity, mobile, smsCode)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new BaseObserver<BaseResponse>() {
                                                @Override
                                                public void onNext(BaseResponse baseResponse) {
                                                    if (baseResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                                        // Success closes this screen. Any other code shows
                                                        // the server's message and leaves the form filled
                                                        // in.
                                                        finish();
                                                    } else {
                                                        UIUtils.showToast(baseResponse.getMsg());
                                                    }
                                                }

                                                @Override
                                                public void onError(ExceptionHandle.ResponseException e) {
                                                    UIUtils.showToast("注册失败");
                                                }
                                            });
                                }

                            }
                        }

                    }
                }
            }
        }
    }

}
