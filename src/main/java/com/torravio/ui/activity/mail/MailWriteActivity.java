/*
 * Runs the compose-mail screen. Receiver and copy addresses are kept in two lists that are shown
 * by RecyclerViews. The mail body is edited in a local HTML page inside the web view. Send and
 * back actions never read the body directly: they call a JavaScript function in the page and act
 * only when the page answers through the bridge registered as latte. Its event method then sends
 * the mail, closes the screen or offers to save a draft through the presenter. Presenter callbacks
 * post a notification and close the screen on success, or show a toast on failure.
 */
package com.torravio.ui.activity.mail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;
import com.torravio.R;
import com.torravio.adapter.MailUserAdapter;
import com.torravio.model.bean.MailUserBean;
import com.torravio.model.bean.NotifyBean;
import com.torravio.model.cache.UserCache;
import com.torravio.model.request.SaveDraftRequest;
import com.torravio.model.request.SendMailRequest;
import com.torravio.ui.presenter.MailWriteAtPresenter;
import com.torravio.ui.view.MailWriteAtView;
import com.torravio.widget.X5WebView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.CheckUtils;
import com.zxl.baselib.util.PerfectClickListener;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.util.window.KeyboardHelper;
import com.zxl.baselib.widget.TipDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 写信
 */
public class MailWriteActivity extends BaseActivity<MailWriteAtView, MailWriteAtPresenter> implements MailWriteAtView {

    /**
     * Bundle key shared by show and init, used to pass a preset list of receivers into the screen.
     */
    public static final String USER_BEANS = "user_beans";

    private static final String DRAFT_ID = "DRAFT_ID";

    private static final String TAG = "写信";

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivSend)
    ImageView ivSend;
    @BindView(R.id.rvReceivers)
    RecyclerView rvReceivers;
    @BindView(R.id.etReceiver)
    EditText etReceiver;
    @BindView(R.id.ivAddReceiver)
    ImageView ivAddReceiver;
    @BindView(R.id.rvCopies)
    RecyclerView rvCopies;
    @BindView(R.id.etCopy)
    EditText etCopy;
    @BindView(R.id.ivAddCopy)
    ImageView ivAddCopy;
    @BindView(R.id.etTheme)
    EditText etTheme;
    @BindView(R.id.llBody)
    LinearLayout mLlBody;
    @BindView(R.id.webView)
    X5WebView mWebView;

    /**
     * 收件人
     */
    private List<MailUserBean> mMailReceiverList;

    /**
     * 抄送人
     */
    private List<MailUserBean> mMailCopierList;

    /**
     * Each adapter holds the same list instance as its field, so changing a list needs only
     * notifyDataSetChanged. The list fields must not be reassigned after initAdapter.
     */
    private MailUserAdapter mMailReceiversAdapter, mMailCopiersAdapter;

    /**
     * Lets onResume skip resuming the web view on the first resume. Later resumes undo the pause
     * done in onPause.
     */
    private boolean isFirstIn = true;

    private TipDialog mEnsureThemeDialog;//邮件主体对话框

    private TipDialog mQuitDialog;//退出的对话框

    /**
     * 当前填写正文
     */
    private String mWebContent;

    /**
     * 当前填写的主题
     */
    private String mCurrentTheme;

    /**
     * Opens the screen with empty receiver and copy lists, using the same slide animation that
     * back uses when closing.
     */
    public static void show(Activity context) {
        context.startActivity(new Intent(context, MailWriteActivity.class));
        context.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * The cast needs a list that is Serializable, such as ArrayList, or it throws
     * ClassCastException. init reads the list back under USER_BEANS.
     */
    public static void show(Activity activity, List<MailUserBean> mailUserBeans) {
        Intent intent = new Intent(activity, MailWriteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_BEANS, (Serializable) mailUserBeans);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. The chosen contacts arrive under data_back, and a null list
        // is turned into an empty one, so nothing is merged.
        if (resultCode == Activity.RESULT_OK) {
            List<MailUserBean> userBeans = (List<MailUserBean>) data.getExtras().getSerializable("data_back");
            if (userBeans == null) {
                userBeans = new ArrayList<>();
            }
            // The request code picks the target list. Only the receiver branch rechecks the send
            // button, because copies never affect it.
            switch (requestCode) {
                case ContactSelectActivity.RCODE_RECEIVER:
                    if (userBeans.size() != 0) {
                        doFilter(mMailReceiverList, userBeans);
                        setSendIsEnable();
                        mMailReceiversAdapter.notifyDataSetChanged();
                    }
                    break;
                case ContactSelectActivity.RCODE_COPY:
                    if (userBeans.size() != 0) {
                        doFilter(mMailCopierList, userBeans);
                        mMailCopiersAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Creates both lists before any view code uses them, and copies in a receiver list passed
     * through show. A screen opened with receivers therefore starts with send enabled once
     * initView runs.
     */
    @Override
    protected void init() {
        mMailReceiverList = new ArrayList<>();
        mMailCopierList = new ArrayList<>();
        if (getIntent() != null && getIntent().hasExtra(USER_BEANS)) {
            List<MailUserBean> beans = (List<MailUserBean>) getIntent().getExtras().getSerializable(USER_BEANS);
            if (beans != null) {
                mMailReceiverList.clear();
                mMailReceiverList.addAll(beans);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_write_mail;
    }

    @Override
    protected MailWriteAtPresenter createPresenter() {
        return new MailWriteAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText(TAG);
        // Reads mMailReceiverList, so it depends on init having created the lists already.
        setSendIsEnable();
        initWebview();
        initAdapter();
    }

    /**
     * Both lists use vertical linear layouts with nested scrolling off, so they grow inside the
     * surrounding layout. A delete click removes the row's position from the backing list, and
     * only receiver deletions recheck the send button.
     */
    private void initAdapter() {
        LinearLayoutManager receiverManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager copyManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        receiverManager.setSmoothScrollbarEnabled(true);
        receiverManager.setAutoMeasureEnabled(true);
        rvReceivers.setHasFixedSize(true);
        rvReceivers.setNestedScrollingEnabled(false);
        copyManager.setSmoothScrollbarEnabled(true);
        copyManager.setAutoMeasureEnabled(true);
        rvCopies.setHasFixedSize(true);
        rvCopies.setNestedScrollingEnabled(false);
        rvReceivers.setLayoutManager(receiverManager);
        rvCopies.setLayoutManager(copyManager);

        mMailReceiversAdapter = new MailUserAdapter(R.layout.item_user_delete, mMailReceiverList);
        mMailCopiersAdapter = new MailUserAdapter(R.layout.item_user_delete, mMailCopierList);
        rvReceivers.setAdapter(mMailReceiversAdapter);
        rvCopies.setAdapter(mMailCopiersAdapter);
        mMailCopiersAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ivDelete:
                    mMailCopierList.remove(position);
                    mMailCopiersAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        });
        mMailReceiversAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ivDelete:
                    mMailReceiverList.remove(position);
                    mMailReceiversAdapter.notifyDataSetChanged();
                    setSendIsEnable();
                    break;

                default:
                    break;
            }
        });
    }

    private void initWebview() {
        mWebView.getSettings();
        //去除横向滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        //去除纵向滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        // Registers the bridge under the name latte before loading the page, so that the page can
        // call event.
        mWebView.addJavascriptInterface(new JSInterface(), "latte");
        mWebView.loadUrl("file:///android_asset/h5/write.html");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after creation, when the web view has not been paused yet.
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here is paired with the web view resume in onResume on every later return.
        mWebView.onPause();
        mWebView.getSettings().setLightTouchEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Destroys the web view before the base class teardown runs.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void sendMailSuccess() {
        UIUtils.showToast("发送成功");
        // Posts true under this event name through mRxManager before closing, so other listeners
        // can react to the sent mail.
        mRxManager.post("notify_mail_write_success", true);
        back();
    }

    @Override
    public void sendMailFailure(String err) {
        UIUtils.showToast(err);
    }

    @Override
    public void saveDraftSuccess() {
        mRxManager.post("notify_mail_save_draft_success", true);
        back();
    }

    @Override
    public void saveDraftFailure(String err) {
        UIUtils.showToast(err);
    }

    /**
     * Receives JSON from the page and parses it into NotifyBean. Command write carries the body to
     * send, command back carries the body for the exit check, and any other command is ignored.
     * Work that touches the presenter or dialogs is posted with runOnUiThread, because bridge
     * calls arrive off the main thread.
     */
    private final class JSInterface {
        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void event(String info) {
            Log.e(TAG, "event: ==== 有数据接受了");
            Gson gson = new Gson();
            NotifyBean notifyBean = gson.fromJson(info, NotifyBean.class);
            String command = notifyBean.command;
            if ("write".equals(command)) {
                //写信 从js获取数据
                Log.e(TAG, "接受数据 = " + notifyBean.msg);
                // The theme comes from mCurrentTheme, which the send click or the no-subject
                // dialog sets right before queryWriteData. This branch therefore expects one of
                // those to have run first.
                SendMailRequest sendMailRequest = new SendMailRequest(mMailReceiverList, mMailCopierList, mCurrentTheme, notifyBean.msg);
                runOnUiThread(() -> mPresenter.sendMail(sendMailRequest));
            } else if ("back".equals(command)) {
                //写信点击返回
                Log.e(TAG, "接受数据 = " + notifyBean.msg);
                // isEmpty overrides msg, so a page reported as empty counts as no content in
                // mailInfoIsNull.
                if (notifyBean.isEmpty) {
                    mWebContent = "";
                } else {
                    mWebContent = notifyBean.msg;
                }
                Log.e(TAG, "event: " + mWebContent);
                // With nothing entered the screen closes at once; otherwise the user is asked
                // whether to save a draft.
                if (mailInfoIsNull()) {
                    runOnUiThread(MailWriteActivity.this::back);
                } else {
                    runOnUiThread(MailWriteActivity.this::showQuitDialog);
                }
            }
        }

    }

    private void queryWriteData() {
        // Asks the page for the body. The returned value is ignored: the body comes only through
        // event with command write.
        mWebView.evaluateJavascript("javascript:queryWriteData();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    private void queryIsNullData() {
        Log.e(TAG, "queryIsNullData: 中");
        // Same pattern as queryWriteData, but the answer is expected as event command back, which
        // decides between closing and the quit dialog.
        mWebView.evaluateJavascript("javascript:queryBackData();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    /**
     * @return 为空则返回true
     */
    private boolean mailInfoIsNull() {
        // True only when all four parts are empty. For example, one copy address and nothing else
        // gives false and leads to the quit dialog. The theme is read live from the field, while
        // the body comes from the last back event.
        boolean rvNUll = mMailReceiverList.size() == 0;
        boolean cpNull = mMailCopierList.size() == 0;
        boolean themeNull = TextUtils.isEmpty(etTheme.getText().toString());
        boolean contentNull = TextUtils.isEmpty(mWebContent);

        return rvNUll && cpNull && themeNull && contentNull;
    }

    @Override
    protected void initListener() {
        //点击空白处隐藏软键盘
        mLlBody.setOnClickListener(v -> {
            // Clearing focus fires the focus listeners below, so tapping the blank area also
            // commits any receiver or copy address that was typed but not yet added.
            if (getCurrentFocus() != null) {
                if (etReceiver.hasFocus()) {
                    etReceiver.clearFocus();
                }
                if (etCopy.hasFocus()) {
                    etCopy.clearFocus();
                }
                if (etTheme.hasFocus()) {
                    etTheme.clearFocus();
                }
                KeyboardHelper.hideKeyboard(mLlBody, mLlBody.getWindowToken());
            }
        });
        //点击退出
        ivToolbarNavigation.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The exit is decided later, when the page answers queryBackData.
                queryIsNullData();
            }
        });
        //点击发送
        ivSend.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String theme = etTheme.getText().toString();
                // An empty theme goes through the confirmation dialog, which supplies a default
                // theme before asking the page for the body.
                if (TextUtils.isEmpty(theme)) {
                    showThemeDialog();
                } else {
                    mCurrentTheme = theme;
                    queryWriteData();
                }
            }
        });
        //输入框失去焦点时添加地址
        etReceiver.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus commits the typed text as a receiver, the same as pressing Enter.
            if (!hasFocus) {
                etReceiverIn();
            }
        });
        etCopy.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                etCopyIn();
            }
        });
        // Enter is consumed on both down and up, but only down acts. One press therefore clears
        // focus once, and no newline reaches the field.
        etTheme.setOnKeyListener((v, keyCode, event) -> {
            boolean handled = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    etTheme.clearFocus();
                    if (getCurrentFocus() != null) {
                        KeyboardHelper.hideKeyboard(mLlBody, getCurrentFocus().getWindowToken());
                    }
                }
                handled = true;
            }
            return handled;
        });
        //输入框回车
        etReceiver.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Acting only on ACTION_DOWN adds the address once per press, while returning true
                // for every Enter event keeps the key from reaching the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        etReceiverIn();
                    }
                    handled = true;
                }
                return handled;
            }
        });
        etCopy.setOnKeyListener((v, keyCode, event) -> {
            boolean handled = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    etCopyIn();
                }
                handled = true;
            }
            return handled;
        });
        //添加收件人
        ivAddReceiver.setOnClickListener(v -> ContactSelectActivity.show(this, ContactSelectActivity.RCODE_RECEIVER));
        // The request codes passed here are how onActivityResult routes the picked contacts to
        // receivers or copies.
        ivAddCopy.setOnClickListener(v -> ContactSelectActivity.show(this, ContactSelectActivity.RCODE_COPY));

    }

    private void back() {
        // Finishes with the same animation pair that show uses for opening.
        finish();
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    private void showThemeDialog() {
        // The dialog is built once and reused on later sends.
        if (mEnsureThemeDialog == null) {
            mEnsureThemeDialog = new TipDialog.Builder(this)
                    .setMessage("确定发送无主题邮件?")
                    .setEnsureClickListener(new TipDialog.EnsureClickListener() {
                        @Override
                        public void onEnsureClick(TipDialog tipDialog) {
                            mEnsureThemeDialog.dismiss();
                            // Sets the default theme from the cached user name, then asks the page
                            // for the body, which arrives as event command write.
                            mCurrentTheme = "来自" + UserCache.getName() + "的邮件";
                            queryWriteData();
                        }
                    })
                    .build();
        }
        mEnsureThemeDialog.show();
    }

    private void showQuitDialog() {
        // Cancel leaves without saving; ensure saves a draft. The screen closes only in
        // saveDraftSuccess, so a failed save leaves it open with a toast.
        if (mQuitDialog == null) {
            mQuitDialog = new TipDialog.Builder(this)
                    .setMessage("是否保存为草稿？")
                    .setEnsureText("保存")
                    .setCancelText("不保存")
                    .setCancelCickListener(new TipDialog.CancelClickListener() {
                        @Override
                        public void onCancelClick(TipDialog tipDialog) {
                            tipDialog.dismiss();
                            back();
                        }
                    })
                    .setEnsureClickListener(new TipDialog.EnsureClickListener() {
                        @Override
                        public void onEnsureClick(TipDialog tipDialog) {
                            tipDialog.dismiss();
                            httpSaveDraft();
                        }
                    })
                    .build();
        }
        mQuitDialog.show();
    }

    private void httpSaveDraft() {
        // Uses the live theme field rather than mCurrentTheme, and the body from the last back
        // event. The first argument is fixed at 0L.
        SaveDraftRequest saveDraftRequest = new SaveDraftRequest(0L, mMailReceiverList, mMailCopierList, etTheme.getText().toString(), mWebContent);
        mPresenter.saveDraftMail(saveDraftRequest);
    }

    private void etReceiverIn() {
        String receiver = etReceiver.getText().toString();
        // Text that fails the email check is not added, but it is still cleared below.
        if (CheckUtils.isEmail(receiver)) {
            // The text before the first @ fills both of the last two constructor arguments.
            String[] addressParts = receiver.split("@");
            MailUserBean mailUserBean = new MailUserBean(receiver, addressParts[0], addressParts[0]);
            doFilter(mMailReceiverList, mailUserBean);
            mMailReceiversAdapter.notifyDataSetChanged();
        }
        setSendIsEnable();
        etReceiver.setText("");
    }

    private void setSendIsEnable() {
        // Send is enabled only while there is at least one receiver; copies alone never enable it.
        if (mMailReceiverList.size() > 0) {
            ivSend.setEnabled(true);
        } else {
            ivSend.setEnabled(false);
        }
    }

    private void etCopyIn() {
        String copy = etCopy.getText().toString();
        if (CheckUtils.isEmail(copy)) {
            String[] addressParts = copy.split("@");
            MailUserBean mailUserBean = new MailUserBean(copy, addressParts[0], addressParts[0]);
            doFilter(mMailCopierList, mailUserBean);
            mMailCopiersAdapter.notifyDataSetChanged();
        }
        // The field is cleared whether or not the text was added, unlike receivers, where the send
        // button is also rechecked.
        etCopy.setText("");
    }

    /**
     * 过滤重复的email
     */
    private void doFilter(List<MailUserBean> target, List<MailUserBean> newBeans) {
        // Merges by address: a matching entry is replaced in place, and an unmatched bean is
        // appended. For example, target [a, b] with new [b', c] gives [a, b', c].
        if (target.size() == 0) {
            target.addAll(newBeans);
        } else {
            // Unmatched beans are collected apart and appended after the loop, so they are
            // compared only with entries present at the start, not with each other.
            List<MailUserBean> beansToAdd = new ArrayList<>();
            for (int i = 0; i < newBeans.size(); i++) {
                MailUserBean targetBean = newBeans.get(i);
                //判断当前targetBean是否在字榜中有同位置的bean
                for (int j = 0; j < target.size(); j++) {
                    MailUserBean nextBean = target.get(j);
                    if (targetBean.getAddress().equals(nextBean.getAddress())) {
                        //相同 替换
                        target.set(j, targetBean);
                        break;
                    } else {
                        //发现有不相同的地方 也会进入循环，需要比较到最后一个地方 再把targetBean放进去
                        if (j == target.size() - 1) {//最后一个
                            beansToAdd.add(targetBean);
                        }
                    }
                }
            }
            //结束判断
            target.addAll(beansToAdd);
        }
    }

    private void doFilter(List<MailUserBean> target, MailUserBean bean) {
        // An empty list gets the bean here. The loop then matches it at index 0 and replaces it
        // with itself.
        if (target.size() == 0) {
            target.add(bean);
        }
        //判断当前bean是否在字榜中有同id
        for (int i = 0; i < target.size(); i++) {
            MailUserBean userBean = target.get(i);
            if (bean.getAddress().equals(userBean.getAddress())) {
                //相同 替换
                target.set(i, bean);
                break;
            } else {
                //发现有不相同的地方 也会进入循环，需要比较到最后一个地方 再把bean放进去
                if (i == target.size() - 1) {//最后一个
                    // Adding grows the list, so the next pass reaches the bean itself, matches it
                    // and breaks. For example, with two entries and no match, i=1 adds the bean
                    // and i=2 matches it.
                    target.add(bean);
                }
            }
        }
        //结束判断
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed. Closing waits for the page's reply to queryBackData.
            queryIsNullData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
