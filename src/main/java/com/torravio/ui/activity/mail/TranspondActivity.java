/*
 * Compose screen for replying to, forwarding or finishing a draft of a mail, with the body edited
 * inside a WebView. Callers start it through jumpFromDetail, which passes title, recipients,
 * subject, body and attachments, or through showFromDraft, which passes only a draft id; init
 * reads these extras and initView either asks the presenter for the draft detail or fills the
 * subject and body directly. Sending and leaving both run a JavaScript function in the page, and
 * this code acts on the page's content only when JSInterface.event is called with the command
 * "write" (send) or "back" (offer to save a draft). The recipient and copy lists are shared with
 * their adapters, are merged by address through doFilter, and the send icon is enabled only while
 * at least one recipient exists. Presenter callbacks post bus events through mRxManager and close
 * the screen on success.
 */
package com.torravio.ui.activity.mail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;
import com.torravio.R;
import com.torravio.adapter.MailUserAdapter;
import com.torravio.model.bean.MailAtmentBean;
import com.torravio.model.bean.MailUserBean;
import com.torravio.model.bean.NotifyBean;
import com.torravio.model.cache.UserCache;
import com.torravio.model.request.SaveDraftRequest;
import com.torravio.model.request.SendTotalMailRequest;
import com.torravio.model.response.MailDetailResponse;
import com.torravio.ui.presenter.TnspondAtPresenter;
import com.torravio.ui.view.TnspondAtView;
import com.torravio.util.WebviewHelper;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.CheckUtils;
import com.zxl.baselib.util.PerfectClickListener;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.util.window.KeyboardHelper;
import com.zxl.baselib.widget.TipDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TranspondActivity extends BaseActivity<TnspondAtView, TnspondAtPresenter> implements TnspondAtView {

    private static final String TAG = "TranspondActivity";
    //Title标题
    public static final String TITLE_TRANS_ALL = "回复邮件";
    /**
     * Both reply titles hold the same text, so a title string alone cannot tell them apart; init
     * compares the title only against TITLE_DRAFT.
     */
    public static final String TITLE_TRANS_ONE = "回复邮件";
    public static final String TITLE_ZHUAN_FA = "转发";
    /**
     * Besides being shown in the toolbar, this value tells init to load a draft by id instead of
     * reading the passed subject, body and lists.
     */
    public static final String TITLE_DRAFT = "写信";
    public static final String TITLE_RETURN_BACK = "";
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivSend)
    ImageView ivSend;
    @BindView(R.id.llBody)
    LinearLayout mLlBody;
    @BindView(R.id.etReceiver)
    EditText etReceiver;
    @BindView(R.id.rvReceivers)
    RecyclerView rvReceivers;
    @BindView(R.id.ivAddReceiver)
    ImageView ivAddReceiver;
    @BindView(R.id.etCopy)
    EditText etCopy;
    @BindView(R.id.rvCopies)
    RecyclerView rvCopies;
    @BindView(R.id.ivAddCopy)
    ImageView ivAddCopy;
    @BindView(R.id.etTheme)
    EditText etTheme;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.rvAttachmentLists)
    RecyclerView mRvAttachmentList;

    /**
     * Extra keys written by jumpFromDetail and showFromDraft and read back in init; both sides
     * must use the same keys.
     */
    private static final String RECEIVER = "receiver";
    private static final String COPY = "copy";
    private static final String THEME = "theme";
    private static final String CONTENT = "content";//正文
    private static final String ATTACHMENT = "attachment";//附件信息
    private static final String TITLE = "title";//title标题
    private static final String MAIL_ID = "mail_id";//自身邮件ID
    private static final String IS_FROM_SEARCH = "is_from_search";

    private MailUserAdapter mMailReceiversAdapter;
    private MailUserAdapter mMailCopiersAdapter;
    /**
     * initAdapter hands these exact list objects to the adapters, so later changes must mutate
     * them in place and then notify the adapter; assigning a new list after initAdapter would
     * leave the adapter showing the old one.
     */
    private List<MailUserBean> mMailReceiverList;  //收件人
    private List<MailUserBean> mMailCopierList;    //抄送人

    private String theme;
    private String content;
    private String title;

    private TipDialog mQuitDialog;//退出写邮件的提示dialog
    private TipDialog mEnsureThemeDialog;//发送无主题邮件的提示
    /**
     * Subject used for the outgoing mail; it is set just before queryWriteData and read later when
     * the "write" event builds the send request.
     */
    private String mCurrentTheme;

    /**
     * Makes onResume skip WebView.onResume on the first resume, when the WebView has not been
     * paused yet.
     */
    private boolean isFirstIn = true;//是否是第一次进入
    /**
     * Body HTML delivered by the "back" event, held until the user chooses to save it as a draft
     * in httpSaveDraft.
     */
    private String mWebContent;
    private boolean isFromSearch = false; //是否是搜索进来的
    /**
     * Zero means a new mail; a nonzero id marks an existing draft and selects the detail query,
     * the send request that carries the id, and the draft success event.
     */
    private long mMailID; //自身邮箱的ID

    private List<MailAtmentBean> attachmentsList; //附件信息
    private BaseQuickAdapter<MailAtmentBean, BaseViewHolder> mAttachmentAdapter; //附件的adapter

    /**
     * Receives the contacts picked in ContactSelectActivity under "data_back" and merges them by
     * address into the list matching the request code; an empty or missing list leaves both lists
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<MailUserBean> userBeans = (List<MailUserBean>) bundle.getSerializable("data_back");
            if (userBeans==null){
                userBeans=new ArrayList<>();
            }
            switch (requestCode) {
                case ContactSelectActivity.RCODE_RECEIVER:
                    if (userBeans.size() != 0) {
                        doFilter(mMailReceiverList, userBeans);
                        // Only the recipient path re-checks the send icon, because copies alone do
                        // not make a mail sendable.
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
     * Send is enabled only while the recipient list is non-empty, so every place that adds or
     * removes recipients calls this afterwards.
     */
    private void setSendIsEnable() {
        if (mMailReceiverList.size() > 0) {
            ivSend.setEnabled(true);
        } else {
            ivSend.setEnabled(false);
        }
    }

    /**
     * Entry used for reply and forward; the lists are cast to Serializable to fit the Bundle,
     * which throws ClassCastException at runtime if the passed list type does not implement
     * Serializable.
     */
    public static void jumpFromDetail(Activity activity, String title, List<MailUserBean> receivers,
                                      List<MailUserBean> copies, String theme, String content,
                                      List<MailAtmentBean> attachments, boolean isFromSearch) {
        Intent intent = new Intent(activity, TranspondActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putSerializable(RECEIVER, (Serializable) receivers);
        bundle.putSerializable(COPY, (Serializable) copies);
        bundle.putSerializable(ATTACHMENT, (Serializable) attachments);
        bundle.putString(THEME, theme);
        bundle.putString(CONTENT, content);
        bundle.putBoolean(IS_FROM_SEARCH, isFromSearch);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 从草稿箱进入 写邮件
     */
    public static void showFromDraft(Activity context, long mailID) {
        // Draft entry passes only the id and the draft title; init then skips the subject, body
        // and list extras and initView loads them through the presenter. IS_FROM_SEARCH is not set
        // here, so isFromSearch stays false.
        final Intent intent = new Intent(context, TranspondActivity.class);
        intent.putExtra(MAIL_ID, mailID);
        intent.putExtra(TITLE, TITLE_DRAFT);
        context.startActivity(intent);
    }

    /**
     * 从草稿箱进入 写邮件
     */
    public static void showFromDraft(Activity context, long mailID, boolean isFromSearch) {
        final Intent intent = new Intent(context, TranspondActivity.class);
        intent.putExtra(MAIL_ID, mailID);
        intent.putExtra(TITLE, TITLE_DRAFT);
        intent.putExtra(IS_FROM_SEARCH, isFromSearch);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Defaults are created first so the draft path has empty lists for queryMailDetailSuccess
        // to fill; the other path replaces them with the lists from the extras before initAdapter
        // binds them.
        mMailID = 0;
        mMailReceiverList = new ArrayList<>();
        mMailCopierList = new ArrayList<>();
        attachmentsList = new ArrayList<>();

        if (getIntent() != null) {
            title = getIntent().getStringExtra(TITLE);
            if (TITLE_DRAFT.equals(title)) {
                mMailID = getIntent().getLongExtra(MAIL_ID, 0);
            } else {
                theme = getIntent().getStringExtra(THEME);
                content = getIntent().getStringExtra(CONTENT);
                mMailReceiverList = (List<MailUserBean>) getIntent().getExtras().getSerializable(RECEIVER);
                mMailCopierList = (List<MailUserBean>) getIntent().getExtras().getSerializable(COPY);
                attachmentsList = (List<MailAtmentBean>) getIntent().getExtras().getSerializable(ATTACHMENT);
            }
            // Read only when present, so the field keeps its false default for callers that do not
            // pass the flag.
            if (getIntent().hasExtra(IS_FROM_SEARCH))
                isFromSearch = getIntent().getBooleanExtra(IS_FROM_SEARCH, false);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transpond;
    }

    @Override
    protected TnspondAtPresenter createPresenter() {
        return new TnspondAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs before any recipient is added, so the send icon starts disabled unless extras
        // already supplied recipients.
        setSendIsEnable();
        tvToolbarTitle.setText(title);
        initWebView(mWebView);
        initAdapter();
        // A draft id means subject, body and lists arrive later in queryMailDetailSuccess;
        // otherwise the values from init are shown now. initWebView must run first so the body
        // loads into a configured WebView.
        if (mMailID != 0) {
            mPresenter.queryMailDetailInfo(mMailID);
        } else {
            if (null != theme) {
                etTheme.setText(theme);
            }
            if (null != content) {
                fillWebviewBody(mWebView, content);
            }
        }
    }

    private void initAdapter() {
        //准备好邮箱列表
        LinearLayoutManager receiverManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager copyManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        receiverManager.setSmoothScrollbarEnabled(true);
        receiverManager.setAutoMeasureEnabled(true);
        // Fixed size plus disabled nested scrolling lets the lists grow with their content inside
        // the outer scrolling layout instead of scrolling on their own.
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

        // Delete removes by the clicked adapter position, which matches the list index because the
        // adapter displays this same list.
        mMailCopiersAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivDelete) {
                mMailCopierList.remove(position);
                mMailCopiersAdapter.notifyDataSetChanged();
            }
        });

        mMailReceiversAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivDelete) {
                mMailReceiverList.remove(position);
                // Removing the last recipient must disable sending again, so the send state is
                // recomputed before the redraw.
                setSendIsEnable();
                mMailReceiversAdapter.notifyDataSetChanged();
            }
        });

        //初始化附件的adapter
        LinearLayoutManager attachmentManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        attachmentManager.setSmoothScrollbarEnabled(true);
        attachmentManager.setAutoMeasureEnabled(true);
        mRvAttachmentList.setLayoutManager(attachmentManager);
        mAttachmentAdapter = new BaseQuickAdapter<MailAtmentBean, BaseViewHolder>(R.layout.item_attachment_show,
                attachmentsList) {
            @Override
            protected void convert(BaseViewHolder helper, MailAtmentBean item) {
                helper.setText(R.id.tvAttachment, item.getName());
                helper.addOnClickListener(R.id.tvLook);
            }
        };
        // Preview opens the stored path of the attachment at the clicked position.
        mAttachmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //详情的preview相关 处理
            if (view.getId() == R.id.tvLook) {
                AttachmentShowActivity.show(TranspondActivity.this, attachmentsList.get(position).getPath());
            }
        });
        mRvAttachmentList.setAdapter(mAttachmentAdapter);
    }

    private void initWebView() {
        mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        mWebView.setHorizontalScrollbarOverlay(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setVerticalScrollbarOverlay(false);
    }

    @SuppressLint("AddJavascriptInterface")
    private void initWebView(WebView webView) {
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebviewHelper.initWebView(webView);
        webView.addJavascriptInterface(new JSInterface(), "latte");
        webView.setOnTouchListener(new View.OnTouchListener() {
            private float startx;
            private float starty;
            private float offsetx;
            private float offsety;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //父布局不拦截事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        startx = event.getX();
                        starty = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //横向滑动为主时父布局不拦截事件，否则交给父布局处理
                        offsetx = Math.abs(event.getX() - startx);
                        offsety = Math.abs(event.getY() - starty);
                        if (offsetx > offsety) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed so the WebView still handles it
                // normally.
                return false;
            }
        });
    }

    /**
     * 发送邮件时确认没有主题的弹窗
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showThemeDialog() {
        // The dialog is built once and reused on later send attempts.
        if (mEnsureThemeDialog == null) {
            mEnsureThemeDialog = new TipDialog.Builder(this)
                    .setMessage("确定发送无主题邮件?")
                    .setEnsureClickListener(new TipDialog.EnsureClickListener() {
                        @Override
                        public void onEnsureClick(TipDialog tipDialog) {
                            tipDialog.dismiss();
                            // A default subject is built from UserCache.getName() so the sent mail
                            // never has an empty subject, then the body is requested from the
                            // page.
                            mCurrentTheme = "来自" + UserCache.getName() + "的邮件";
                            queryWriteData();//发送现在的邮件
                        }
                    }).build();
        }
        mEnsureThemeDialog.show();
    }

    /**
     * 退出提示的pop
     */
    private void showQuitDialog() {
        // "Not save" closes immediately; "save" only starts the request, and the screen closes in
        // saveDraftSuccess, so a failed save leaves the user on the compose screen.
        if (mQuitDialog == null) {
            mQuitDialog = new TipDialog.Builder(this).setMessage("是否保存为草稿？")
                    .setEnsureText("保存")
                    .setCancelText("不保存")
                    .setCancelCickListener(new TipDialog.CancelClickListener() {
                        @Override
                        public void onCancelClick(TipDialog tipDialog) {
                            tipDialog.dismiss();
                            finish();
                        }
                    }).setEnsureClickListener(new TipDialog.EnsureClickListener() {
                        @Override
                        public void onEnsureClick(TipDialog tipDialog) {
                            tipDialog.dismiss();
                            httpSaveDraft();
                        }
                    }).build();
        }
        mQuitDialog.show();
    }

    private void httpSaveDraft() {
        // Uses the subject still in the text field and the body captured by the last "back" event;
        // mMailID is 0 for a new draft or the id of the draft being edited.
        SaveDraftRequest saveDraftRequest = new SaveDraftRequest(mMailID, mMailReceiverList, mMailCopierList, etTheme.getText().toString(),
                mWebContent);
        mPresenter.saveDraftMail(saveDraftRequest);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void queryWriteData() {
        // The value returned by the script is ignored; this code builds the send request only when
        // event is called with the "write" command.
        mWebView.evaluateJavascript("javascript:queryWriteData();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void queryIsNullData() {
        // Called for both the toolbar back arrow and the back key; the quit dialog appears only
        // once event receives the "back" command.
        mWebView.evaluateJavascript("javascript:queryBackData();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initListener() {
        // Tapping the body area clears focus from the address and subject fields, which fires the
        // focus listeners below and so commits any typed address before hiding the keyboard.
        mLlBody.setOnClickListener((v) -> {
            if (getCurrentFocus() != null) {
                //收件人、抄送人和主题失去焦点
                if (etReceiver.hasFocus()) {
                    etReceiver.clearFocus();
                }
                if (etCopy.hasFocus()) {
                    etCopy.clearFocus();
                }

                if (etTheme.hasFocus()) {
                    etTheme.clearFocus();
                }
                //收起键盘
                KeyboardHelper.hideKeyboard(mLlBody, mLlBody.getWindowToken());
            }
        });

        //监听导航点击
        ivToolbarNavigation.setOnClickListener(new PerfectClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            protected void onNoDoubleClick(View v) {
                queryIsNullData();
            }
        });

        // Leaving the field turns its typed text into a recipient chip, so an address is kept even
        // if Enter was never pressed.
        etReceiver.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                etReceiverIn();
            }
        });
        etCopy.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                etCopyIn();
            }
        });

        // Enter is consumed on both key down and key up so no newline reaches the subject, but
        // only key down clears focus and hides the keyboard.
        etTheme.setOnKeyListener((v, keyCode, event) -> {
            boolean flag = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //clearFocus
                    etTheme.clearFocus();
                    if (getCurrentFocus() != null) {
                        //隐藏键盘
                        KeyboardHelper.hideKeyboard(mLlBody, getCurrentFocus().getWindowToken());
                    }
                }
                flag = true;
            }
            return flag;
        });

        // As with the subject field, Enter is consumed for both actions and the address is
        // committed only once, on key down.
        etReceiver.setOnKeyListener((v, keyCode, event) -> {
            boolean flag = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    etReceiverIn();
                }
                flag = true;
            }
            return flag;
        });

        etCopy.setOnKeyListener((v, keyCode, event) -> {
            boolean flag = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    etCopyIn();
                }
                flag = true;
            }
            return flag;
        });

        // An empty subject goes through the confirmation dialog first; otherwise the typed subject
        // is stored and the body is requested straight away.
        ivSend.setOnClickListener(v -> {
            String theme = etTheme.getText().toString();
            if (TextUtils.isEmpty(theme)) {
                showThemeDialog();
            } else {
                mCurrentTheme = theme;
                queryWriteData();
            }
        });

        ivAddReceiver.setOnClickListener(v -> ContactSelectActivity.show(TranspondActivity.this, ContactSelectActivity.RCODE_RECEIVER));

        ivAddCopy.setOnClickListener(v -> ContactSelectActivity.show(TranspondActivity.this, ContactSelectActivity.RCODE_COPY));

    }

    /**
     * A valid address becomes a MailUserBean whose two name fields are the part before "@", so an
     * input of x@y is named x; invalid text is dropped because the field is cleared in every case.
     */
    private void etReceiverIn() {
        String receiver = etReceiver.getText().toString();
        if (CheckUtils.isEmail(receiver)) {
            String[] addressParts = receiver.split("@");
            MailUserBean mailUserBean = new MailUserBean(receiver, addressParts[0], addressParts[0]);
            doFilter(mMailReceiverList, mailUserBean);
            mMailReceiversAdapter.notifyDataSetChanged();
        }
        setSendIsEnable();
        etReceiver.setText("");
    }

    private void etCopyIn() {
        String copy = etCopy.getText().toString();
        if (CheckUtils.isEmail(copy)) {
            String[] addressParts = copy.split("@");
            MailUserBean mailUserBean = new MailUserBean(copy, addressParts[0], addressParts[0]);
            doFilter(mMailCopierList, mailUserBean);
            mMailCopiersAdapter.notifyDataSetChanged();
        }
        etCopy.setText("");
    }

    /**
     * 对两个部分进行过滤
     */
    private void doFilter(List<MailUserBean> target, List<MailUserBean> newBeans) {
        if (target.size() == 0) {
            target.addAll(newBeans);
        } else {
            List<MailUserBean> beansToAdd = new ArrayList<>();
            for (int i = 0; i < newBeans.size(); i++) {
                //目标值对象
                MailUserBean targetBean = newBeans.get(i);
                for (int j = 0; j < target.size(); j++) {
                    //临时接收值
                    MailUserBean nextBean = target.get(j);

                    if (targetBean.getAddress().equals(nextBean.getAddress())) {
                        target.set(j, targetBean);
                        break;
                    } else {
                        // A pick is new only if the scan reaches the last target entry without a
                        // match.
                        if (j == target.size() - 1) {
                            beansToAdd.add(targetBean);
                        }
                    }
                }
            }
            target.addAll(beansToAdd);
        }
    }

    /**
     * Adds or replaces a single entry by address. For target [A, B] and new C, index 1 is the last
     * one, so C is appended; the loop then reaches C at index 2, matches it with itself and stops.
     * On an empty list the same self-match stops the loop right after the add, so the bean appears
     * once.
     */
    private void doFilter(List<MailUserBean> target, MailUserBean bean) {
        if (target.size() == 0) {
            target.add(bean);
        }
        for (int i = 0; i < target.size(); i++) {
            MailUserBean userBean = target.get(i);
            if (bean.getAddress().equals(userBean.getAddress())) {
                target.set(i, bean);
                break;
            } else {
                if (i == target.size() - 1) {
                    target.add(bean);
                }
            }
        }
    }

    private void fillWebviewBody(WebView webview, String content) {
        // The content is wrapped between the start and end strings from WebviewHelper and loaded
        // as UTF-8 HTML with no base URL.
        StringBuffer body = new StringBuffer();
        body.append(WebviewHelper.getTransWVStartString());
        body.append(content);
        body.append(WebviewHelper.getTransWVEndString());
        webview.loadDataWithBaseURL(null, body.toString(), "text/html", "utf-8", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only clears the flag; later resumes undo the WebView.onPause done in
        // onPause.
        if (isFirstIn) {

            isFirstIn = false;
        } else {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.getSettings().setLightTouchEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class teardown, so nothing may touch mWebView
        // after this point.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Receives the page's callbacks; WebView calls JavascriptInterface methods on a background
     * thread, which is why every presenter call and dialog here goes through runOnUiThread.
     */
    private final class JSInterface {
        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void event(String info) {
            Gson gson = new Gson();
            // The JSON is expected to carry a command and a msg; commands other than "write" and
            // "back" are ignored.
            NotifyBean notifyBean = gson.fromJson(info, NotifyBean.class);
            String command = notifyBean.command;
            if ("write".equals(command)) {
                // A new mail is sent without an id, while a draft passes mMailID so that this
                // draft is the one being sent.
                if (mMailID == 0) {
                    runOnUiThread(() -> mPresenter.sendMail(new SendTotalMailRequest(mMailReceiverList, mMailCopierList, mCurrentTheme,
                            notifyBean.msg, attachmentsList)));
                } else {
                    runOnUiThread(() -> mPresenter.sendMail(new SendTotalMailRequest(mMailReceiverList, mMailCopierList, mCurrentTheme,
                            notifyBean.msg, attachmentsList, mMailID)));
                }
            } else if ("back".equals(command)) {
                // The body is captured off the UI thread before the dialog is posted, so "save"
                // sends the body as it was when back was pressed.
                mWebContent = notifyBean.msg;
                runOnUiThread(TranspondActivity.this::showQuitDialog);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and never finishes the activity directly; leaving happens
        // through the quit dialog after the page answers.
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            queryIsNullData();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void queryMailDetailSuccess(MailDetailResponse.DataBean dataBean) {
        theme = dataBean.getSubject();
        if (null != theme) {
            etTheme.setText(theme);
        }

        // clear and addAll keep the same list instances that the adapters and later requests use.
        mMailReceiverList.clear();
        if (dataBean.getToUsers() != null && dataBean.getToUsers().size() != 0) {
            mMailReceiverList.addAll(dataBean.getToUsers());
            mMailReceiversAdapter.notifyDataSetChanged();
        }
        // Only enables; the icon was already disabled in initView, so a draft with no recipients
        // stays unsendable.
        if (mMailReceiverList.size() != 0) {
            ivSend.setEnabled(true);
        }

        mMailCopierList.clear();
        if (dataBean.getCcUsers() != null && dataBean.getCcUsers().size() != 0) {
            mMailCopierList.addAll(dataBean.getCcUsers());
            mMailCopiersAdapter.notifyDataSetChanged();
        }

        content = dataBean.getContent();
        // The draft body goes into the WebView through the same wrapper used for reply and forward
        // content.
        fillWebviewBody(mWebView, content);
    }

    @Override
    public void queryMailDetailFailure(String err) {
        UIUtils.showToast(err);
    }

    @Override
    public void sendMailSuccess() {
        // A sent draft posts the draft event, since it leaves the draft list, while a new mail
        // posts the write event.
        if (mMailID != 0) {
            mRxManager.post("notify_mail_save_draft_success", true);
        } else {
            mRxManager.post("notify_mail_write_success", true);
        }
        UIUtils.showToast("发送成功");
        finish();
    }

    @Override
    public void sendMailFailure(String err) {
        UIUtils.showToast(err);
    }

    @Override
    public void saveDraftSuccess() {
        // Posts the same draft event as a sent draft, so listeners refresh the draft list in both
        // cases before the screen closes.
        mRxManager.post("notify_mail_save_draft_success", true);
        finish();
    }

    @Override
    public void saveDraftFailure(String err) {
        UIUtils.showToast(err);
    }

}
