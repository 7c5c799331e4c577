/*
 * Signs the user in with an account and password once a slider check has passed, then stores the
 * returned session and profile in UserCache and moves on to MainActivity. The slider listener set
 * up in initListener sets mVertifyOk, and doLogin checks that flag after its field checks. Clicks
 * route to login, registration, the forgot-password screen (flagged so it returns here) or hiding
 * the keyboard. A global-layout listener installed in initView scrolls the whole page up while the
 * soft keyboard covers the register link, and onDestroy removes it if it is still attached.
 */
package com.torravio.ui.activity.base;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravio.R;
import com.torravio.base.ApiRetrofit;
import com.torravio.commom.AppConstant;
import com.torravio.model.cache.UserCache;
import com.torravio.model.response.LoginResponse;
import com.torravio.widget.VerificationSeekBar;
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

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.ivSeePwd)
    ImageView ivSeePwd;

    @BindView(R.id.tvForget)
    TextView tvForget;


    /**
     * These are copied from the fields on each login tap and kept as fields, so the response
     * callback stores the same values that were sent.
     */
    private String account;
    private String password;

    @BindView(R.id.loginPage)
    View mLoginPage;

    //滑动条
    @BindView(R.id.sb_progress)
    VerificationSeekBar mSeekBar;
    @BindView(R.id.tvDes)
    TextView mTvDes;
    /**
     * This becomes true only when the slider is released at its maximum. The slider is then
     * disabled, so the flag stays true for the life of this screen.
     */
    private boolean mVertifyOk;

    @Override
    protected void init() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // tvRegister is the view kept above the keyboard; the whole loginPage is what gets
        // scrolled.
        buttonBeyondKeyboardLayout(mLoginPage, tvRegister);//软键盘不遮挡输入框
    }

    //修改键盘挡住按钮
    private ViewTreeObserver.OnGlobalLayoutListener mListener;
    /**
     * This observer is kept so the listener can be removed later. isFirst and mButtonHeight hold
     * the scroll offset for one appearance of the keyboard.
     */
    private ViewTreeObserver mTreeObserver;
    private boolean isFirst = true;
    private int mButtonHeight;

    @Override
    protected void onDestroy() {
        // isAlive is checked because removing a listener from a dead ViewTreeObserver throws.
        // mListener is null once the listener has removed itself.
        if (mListener != null && mTreeObserver != null && mTreeObserver.isAlive()) {
            mTreeObserver.removeOnGlobalLayoutListener(mListener);
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    public void doLogin() {
        account = etAccount.getText().toString();
        password = etPassword.getText().toString();
        // The checks run in this order and stop at the first failure, so the slider prompt only
        // shows after the text fields pass.
        if (TextUtils.isEmpty(account)) {
            UIUtils.showToast("账号不能为空");
        } else if (TextUtils.isEmpty(password)) {
            UIUtils.showToast("密码不能为空");
        } else if (!CheckUtils.isPassword(password)) {
            UIUtils.showToast("密码必须为6-16位数字或字母组合");
        } else if (!mVertifyOk) {
            UIUtils.showToast("请拖动滑块验证");
        } else {
            // The password goes to requestLogin as its Md5Utils.md5 value, while the account is
            // sent as typed.
            if (NetUtils.isConnectedAndToast(this)) {
                //网络请求，登录
                ApiRetrofit.getInstance().requestLogin(account, Md5Utils.md5(password)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<LoginResponse>() {

                            @Override
                            public void onNext(LoginResponse loginResponse) {

                                if (loginResponse.getCode() == AppConstant.REQUEST_SUCCESS) {
                                    // The typed password, not its digest, is what UserCache
                                    // stores.
                                    UserCache.putAccount(account);
                                    UserCache.putPassword(password);

                                    UserCache.putAuthorization(loginResponse.getAuthorization());
                                    LoginResponse.UserBean user = loginResponse.getUser();

                                    UserCache.putID(user.getId());
                                    UserCache.putUsername(user.getUsername());
                                    UserCache.putName(user.getName());
                                    UserCache.putMobile(user.getMobile());
                                    UserCache.putEmailDomain(user.getEmailDomain());
                                    UserCache.putDepartmentName(user.getDepartmentName());

                                    UserCache.putCompanyId(user.getCompanyId());
                                    UserCache.putCompanyName(user.getCompanyName());
                                    UserCache.putEmployeeId(user.getEmployeeId());

                                    //默认赋值
                                    UserCache.putPositionId(0);
                                    // The position id above is reset to 0 whatever the response
                                    // holds, while the department id comes from the returned user.
                                    UserCache.putDepartmentId(user.getDepartmentId());
                                    UserCache.setHasReLoading();
                                    // Identity is stored in its toString form, and only when
                                    // present; otherwise putIdentity is not called.
                                    if (user.getIdentity() != null) {
                                        UserCache.putIdentity(user.getIdentity().toString());
                                    }
                                    UserCache.putPositionName(user.getPositionName());
                                    UserCache.putCompanyType(user.getCompanyType());

                                    jumpToMainActivity();
                                } else {
                                    UIUtils.showToast(loginResponse.getMsg());
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseException e) {
                                UIUtils.showToast("登录失败，请稍后重试");
                            }
                        });
            }
        }
    }

    public void jumpToMainActivity() {
        // finish only marks this screen for closing, so the jump that follows still runs, and
        // login is not left on the back stack.
        finish();
        //登录成功之后，跳转到主界面
        jumpToActivity(MainActivity.class);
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
                // Releasing anywhere short of the end snaps the thumb back to 0, so a partial drag
                // never counts.
                if (seekBar.getProgress() != seekBar.getMax()) {
                    seekBar.setProgress(0);
                } else {
                    //验证通过
                    mVertifyOk = true;
                    mSeekBar.setEnabled(false);
                    mTvDes.setText("验证通过");
                    // On success the thumb is swapped for the success image, and its offset is set
                    // to that image's minimum width.
                    Drawable drawable = ResHelper.getDrawable(R.mipmap.slider_success);
                    mSeekBar.setThumb(drawable);
                    mSeekBar.setThumbOffset(drawable.getMinimumWidth());
                }
            }
        });
    }


    public void actionChangeSee() {
        if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivSeePwd.setImageResource(R.mipmap.hide_pwd);

        } else {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivSeePwd.setImageResource(R.mipmap.show_pwd);
        }
    }

    @OnClick({R.id.btnLogin, R.id.tvRegister, R.id.tvForget, R.id.loginPage, R.id.ivSeePwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                doLogin();
                break;
            case R.id.loginPage:
                actionLoginPage();
                break;
            case R.id.tvRegister:
                jumpToActivity(RegisterActivity.class);
                break;

            case R.id.ivSeePwd:
                actionChangeSee();
                break;

            case R.id.tvForget:
                doJumpForget();
                break;
        }
    }

    /**
     * 跳转到忘记密码界面
     */
    private void doJumpForget() {
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        // ForgetPwdActivity only checks that this extra exists. With it, a successful reset just
        // closes that screen and returns here.
        intent.putExtra("EXTRA_ORIFIN_LOGIN", "EXTRA_ORIFIN_LOGIN");
        startActivity(intent);
    }

    /**
     * 点击页面空白处隐藏软键盘
     */
    public void actionLoginPage() {
        KeyboardHelper.hideKeyboard(mLoginPage);
    }


    /**
     * 当键盘弹出的时候，如果将要被输入框遮挡，那么输入框被推上去，直到按钮的最下面与键盘上部对齐
     * <p>
     * root：整个窗口的根布局的view
     * button: 按钮的layout
     */
    private void buttonBeyondKeyboardLayout(View root, View button) {
        mListener = () -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);  //r 标志着root所呈现的内容区域
            //获取root在During mode和normal mode下的的可视高度，因为当键盘掉出的时候，可视高度就变小了，前与后高度差值大于某个值，可认定为呼出键盘
            int change = root.getHeight() - r.bottom;
            // root.getHeight minus the visible frame's bottom is how much of root the keyboard
            // hides, and more than 100 px is taken as the keyboard being open. For example, a root
            // 2000 high with a visible bottom of 1200 gives 800, so the keyboard counts as shown.
            if (change > 100) { //if there are large diff in height, meanning the keyboard is out
                //获取button在屏幕中的位置，x,y
                int[] location = new int[2];
                button.getLocationInWindow(location);
                int btnBottom = location[1] + button.getHeight();
                // If the button's bottom is already above the visible bottom, the listener
                // unregisters itself and is nulled, so no further scrolling happens for this
                // screen.
                if (r.bottom > btnBottom) {
                    //straight remove the listener
                    if (mListener != null && mTreeObserver.isAlive()) {
                        mTreeObserver.removeOnGlobalLayoutListener(mListener);
                    }
                    mListener = null;
                } else {
                    //if this is the first time when calling this listener to detect
                    if (isFirst) {
                        //这个高度指需要上移root的高度，比起button bottom与root bottom的差，多了个特定的高度，让感官效果最佳美观
                        mButtonHeight = btnBottom - r.bottom + DisplayHelper.dp2Px(10);
                        // isFirst keeps the offset from the first layout of each keyboard
                        // appearance, and later layouts reuse it until the keyboard closes. For
                        // example, btnBottom 1500 and r.bottom 1200 with dp2Px(10) = 30 gives 330.
                        isFirst = false;
                    }
                    root.scrollTo(0, mButtonHeight);
                }
            } else {
                // With the keyboard gone, the page scrolls back and isFirst is cleared, so the
                // next appearance measures again.
                root.scrollTo(0, 0);
                isFirst = true;
            }
        };
        // The observer is stored so that onDestroy and the listener itself unregister from the
        // same instance.
        mTreeObserver = root.getViewTreeObserver();
        mTreeObserver.addOnGlobalLayoutListener(mListener);
    }

}
