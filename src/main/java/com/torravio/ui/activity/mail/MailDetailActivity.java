/*
 * Shows one mail's details and its reply, forward and delete actions. init reads the mail id, type
 * and search flag from the launching intent. initData asks the presenter for the details, and
 * queryMailDetailSuccess fills the header, the recipient, copy and attachment lists, and the
 * WebView body. That success callback also stores the sender, time, subject and body in fields,
 * which the reply, reply-all and forward handlers later read to build a quoted HTML block before
 * opening TranspondActivity. Deleting either moves the mail at once or, for trash and spam, asks
 * before a permanent delete, and both paths report back through deleteSuccess or deleteFailure.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.commom.MailType;
import com.torravio.model.bean.MailAtmentBean;
import com.torravio.model.bean.MailUserBean;
import com.torravio.model.response.MailDetailResponse;
import com.torravio.ui.presenter.MailDetailAtPresenter;
import com.torravio.ui.view.MailDetailAtView;
import com.torravio.util.WebviewHelper;
import com.torravio.widget.BottomDialog;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.util.window.DisplayHelper;
import com.zxl.baselib.widget.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class MailDetailActivity extends BaseActivity<MailDetailAtView, MailDetailAtPresenter> implements MailDetailAtView {
    /**
     * Stays true until the first onResume, so that call skips WebView.onResume; only later resumes
     * undo the mWebView.onPause done in onPause.
     */
    private boolean isFirstIn = true;

    /**
     * Intent extra keys written by both show overloads and read back in init.
     */
    private static final String MAIL_ID = "mail_id";
    private static final String MAIL_TYPE_STRING = "mail_type_string";
    private static final String IS_FROM_SEARCH = "is_from_search";

    /**
     * -1 means no id was passed; initData and the retry button then send no query.
     */
    private long mMailID = -1L;
    /**
     * Compared in handleDeleteAction with the trash and spam descriptions to choose between a
     * permanent delete and a move.
     */
    private String mMailTypeString = "";
    private boolean isFromSearch = false;
    /**
     * Sender, time, subject and body are set only by queryMailDetailSuccess; the bottom dialog
     * handlers read them at click time to build recipients and quoted text.
     */
    private String sendMailAddress;
    private String sendNickName;
    private String mMailTime;
    private String mTheme;
    private String mWebContent;
    /**
     * Content width reported with the mail details; 0 leaves the WebView scale at 1.0 in
     * fillWebviewBody.
     */
    private int contentWidth;

    /**
     * Built lazily on the first reply tap and reused afterwards; dismissed in onDestroy.
     */
    private BottomDialog mBottomChoice;

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;

    @BindView(R.id.tvSendName)
    TextView tvSendName;
    @BindView(R.id.tvTextSingleName)
    TextView tvTextSingleName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llOpen)
    LinearLayout llOpen;
    @BindView(R.id.llClose)
    LinearLayout llClose;
    @BindView(R.id.tvTheme)
    TextView tvTheme;
    /**
     * Bound to the rvSenders view id, but the adapter attached to it shows the copy (cc) list.
     */
    @BindView(R.id.rvSenders)
    RecyclerView rvCopies;
    @BindView(R.id.rvReceivers)
    RecyclerView rvReceivers;
    @BindView(R.id.rvAttachmentLists)
    RecyclerView mRvAttachmentList;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.ivReply)
    ImageView ivReply;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.llDetailPersons)
    LinearLayout llDetailPersons;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.llProgressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;

    /**
     * Each adapter wraps the list instance declared next to it, so queryMailDetailSuccess must
     * clear and refill that same list and then notify; assigning a new list object would leave the
     * adapter showing the old one.
     */
    private BaseQuickAdapter<MailUserBean, BaseViewHolder> mReceiveAdapter;
    private List<MailUserBean> receiveLists = new ArrayList<>();
    private BaseQuickAdapter<MailUserBean, BaseViewHolder> mCopyAdapter;
    private List<MailUserBean> copyLists = new ArrayList<>();

    private BaseQuickAdapter<MailAtmentBean, BaseViewHolder> mAttachmentAdapter;
    private List<MailAtmentBean> attachmentsList = new ArrayList<>();
    /**
     * Built lazily by showDeleteDialog the first time a permanent delete is requested.
     */
    private TipDialog mActualDeleteDialog;

    /**
     * Launches without the search extra, so isFromSearch keeps its default false in the new
     * activity.
     */
    public static void show(Activity context, long mailId, String typeString) {
        Intent intent = new Intent(context, MailDetailActivity.class);
        intent.putExtra(MAIL_ID, mailId);
        intent.putExtra(MAIL_TYPE_STRING, typeString);
        context.startActivity(intent);
    }

    /**
     * Search-screen variant; the extra makes deleteSuccess also post the search delete event.
     */
    public static void show(Activity context, long mailId, String typeString, boolean isFromSearch) {
        Intent intent = new Intent(context, MailDetailActivity.class);
        intent.putExtra(MAIL_ID, mailId);
        intent.putExtra(MAIL_TYPE_STRING, typeString);
        intent.putExtra(IS_FROM_SEARCH, isFromSearch);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            // A missing id extra yields -1, which blocks the detail query.
            mMailID = getIntent().getLongExtra(MAIL_ID, -1L);
            mMailTypeString = getIntent().getStringExtra(MAIL_TYPE_STRING);
            // hasExtra keeps isFromSearch false when the first show overload was used.
            if (getIntent().hasExtra(IS_FROM_SEARCH)) {
                isFromSearch = getIntent().getBooleanExtra(IS_FROM_SEARCH, false);
            }
        } else {
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mail_detail;
    }

    @Override
    protected MailDetailAtPresenter createPresenter() {
        return new MailDetailAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The screen starts in the loading state and leaves it only through the presenter's
        // success or failure callback.
        showLoading();
        tvToolbarTitle.setText("邮件详情");
        initWebView(mWebView);
        initRvAdapter();
    }

    /**
     * showLoading, showContentView and showErrorContent each leave exactly one of the content,
     * error and progress panels visible; the checks only skip setVisibility calls that would
     * change nothing.
     */
    private void showLoading() {
        if (llContent.getVisibility() == View.VISIBLE) llContent.setVisibility(View.GONE);
        if (llErrorNetwork.getVisibility() == View.VISIBLE) llErrorNetwork.setVisibility(View.GONE);
        if (llProgressBar.getVisibility() == View.GONE) llProgressBar.setVisibility(View.VISIBLE);
    }

    private void showContentView() {
        if (llContent.getVisibility() == View.GONE) llContent.setVisibility(View.VISIBLE);
        if (llErrorNetwork.getVisibility() == View.VISIBLE) llErrorNetwork.setVisibility(View.GONE);
        if (llProgressBar.getVisibility() == View.VISIBLE) llProgressBar.setVisibility(View.GONE);
    }

    private void showErrorContent() {
        if (llContent.getVisibility() == View.VISIBLE) llContent.setVisibility(View.GONE);
        if (llErrorNetwork.getVisibility() == View.GONE) llErrorNetwork.setVisibility(View.VISIBLE);
        if (llProgressBar.getVisibility() == View.VISIBLE) llProgressBar.setVisibility(View.GONE);
    }

    private void initRvAdapter() {
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvReceivers.setHasFixedSize(true);
        // Nested scrolling is turned off so the short lists move with the surrounding page instead
        // of scrolling on their own.
        rvReceivers.setNestedScrollingEnabled(false);
        rvCopies.setHasFixedSize(true);
        rvCopies.setNestedScrollingEnabled(false);
        rvReceivers.setLayoutManager(manager);
        mReceiveAdapter = new BaseQuickAdapter<MailUserBean, BaseViewHolder>(R.layout.layout_just_show_text, receiveLists) {
            @Override
            protected void convert(BaseViewHolder helper, MailUserBean item) {
                // Each row is the user_mail string resource filled with the nickname and then the
                // address; the sender header uses the same format.
                helper.setText(R.id.tvUserName, getString(R.string.user_mail, item.getNickname(), item.getAddress()));
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvCopies.setLayoutManager(linearLayoutManager);
        mCopyAdapter = new BaseQuickAdapter<MailUserBean, BaseViewHolder>(R.layout.layout_just_show_text, copyLists) {
            @Override
            protected void convert(BaseViewHolder helper, MailUserBean item) {
                helper.setText(R.id.tvUserName, getString(R.string.user_mail, item.getNickname(), item.getAddress()));
            }
        };

        rvReceivers.setAdapter(mReceiveAdapter);
        rvCopies.setAdapter(mCopyAdapter);

        //Attachments
        LinearLayoutManager attachmentManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        attachmentManager.setSmoothScrollbarEnabled(true);
        attachmentManager.setAutoMeasureEnabled(true);
        mRvAttachmentList.setLayoutManager(attachmentManager);
        mAttachmentAdapter = new BaseQuickAdapter<MailAtmentBean, BaseViewHolder>(R.layout.item_attachment_show, attachmentsList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, MailAtmentBean item) {
                helper.setText(R.id.tvAttachment, item.getName());
                // Registering tvLook is what lets the item child click listener below receive taps
                // on it.
                helper.addOnClickListener(R.id.tvLook);
            }
        };
        mAttachmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvLook) {
                // The position indexes attachmentsList directly, because that list is the
                // adapter's backing data.
                AttachmentShowActivity.show(this, attachmentsList.get(position).getPath());
            }
        });
        mRvAttachmentList.setAdapter(mAttachmentAdapter);

    }

    /*选择转发,全量还是全部回复的dialog*/
    private void showBottomChooseDialog() {
        // The dialog and its three listeners are created once; the listeners read the fields at
        // click time, so they use whatever the latest detail load stored.
        if (mBottomChoice == null) {
            mBottomChoice = new BottomDialog(this, 0, true);
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_layout_detail_reply, null, false);
            mBottomChoice.setContentView(view);
            // Makes the bottom sheet container transparent so that only the inflated layout's own
            // background shows.
            mBottomChoice.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // Reply to sender only: the sender is the one recipient, the copy list is empty and no
            // attachments are passed on.
            view.findViewById(R.id.llReplyOne).setOnClickListener(v -> {
                mBottomChoice.hide();
                //回复跳转页面，无抄送人
                List<MailAtmentBean> mailAtmentBeans = new ArrayList<>();
                List<MailUserBean> mailUserBeanList = new ArrayList<>();
                StringBuilder stringBuffer = new StringBuilder();
                // Quoted header built as HTML: the original sender, time, recipients, copies,
                // subject, and then the raw body HTML.
                stringBuffer.append("------------" + "原始邮件-----------" + "<br/>");
                stringBuffer.append("发件人：" + sendNickName).append("<br/>");
                stringBuffer.append("时间：" + mMailTime).append("<br/>");
                stringBuffer.append("收件人：");
                for (int i = 0; i < receiveLists.size(); i++) {
                    MailUserBean mailUserBean = receiveLists.get(i);
                    // The first name sits on the label's own line with no margin, and each later
                    // name is indented 60px; with two recipients the first gets "0px" and the
                    // second "60px".
                    String style = "60px";
                    if(i == 0) {
                        style = "0px";
                    }
                    stringBuffer.append("<span style='margin-left:" + style + "'>").append(mailUserBean.getNickname() + "&lt;" + mailUserBean.getAddress() + "&gt;").append("</span>").append("<br/>");
                }
                // An empty list still adds a line break, so the copy label starts on a new line.
                if(receiveLists.size() == 0) {
                    stringBuffer.append("<br/>");
                }
                stringBuffer.append("抄送人：");
                for (int i = 0; i < copyLists.size(); i++) {
                    MailUserBean mailUserBean = copyLists.get(i);
                    String style = "60px";
                    if(i == 0) {
                        style = "0px";
                    }
                    stringBuffer.append("<span style='margin-left:" + style + "'>").append(mailUserBean.getNickname() + "&lt;" + mailUserBean.getAddress() + "&gt;").append("</span>").append("<br/>");
                }
                if(copyLists.size() == 0) {
                    stringBuffer.append("<br/>");
                }
                stringBuffer.append("主题：" + mTheme).append("<br/>");
                stringBuffer.append("内容：").append("<br/>").append(mWebContent);
                if (!TextUtils.isEmpty(sendMailAddress)) {
                    String[] splitString = sendMailAddress.split("@");
                    mailUserBeanList.add(new MailUserBean(sendMailAddress, sendNickName, splitString[0]));
                }

                List<MailUserBean> ccUserBeanList = new ArrayList<>();
                String theme = "回复: " + mTheme;
                TranspondActivity.jumpFromDetail(this, "回复邮件", mailUserBeanList, ccUserBeanList, theme, stringBuffer.toString(), mailAtmentBeans, isFromSearch);
            });
            // Reply-all: the sender first, then every To recipient whose address differs from the
            // sender's, with the loaded copy list passed as cc.
            view.findViewById(R.id.llReplyAll).setOnClickListener(v -> {
                mBottomChoice.hide();
                List<MailAtmentBean> mailAtmentBeans = new ArrayList<>();
                List<MailUserBean> mailUserBeanList = new ArrayList<>();
                if (!TextUtils.isEmpty(sendMailAddress)) {
                    String[] splitString = sendMailAddress.split("@");
                    mailUserBeanList.add(new MailUserBean(sendMailAddress, sendNickName, splitString[0]));
                }

                for (int i = 0; i < receiveLists.size(); i++) {
                    String address = receiveLists.get(i).getAddress();
                    MailUserBean userBean = receiveLists.get(i);
                    // Skipping the sender's own address keeps the sender from appearing twice when
                    // the sender was also a To recipient.
                    if (!address.equals(sendMailAddress)) {
                        mailUserBeanList.add(new MailUserBean(userBean.getAddress(), userBean.getNickname(), userBean.getUsername()));
                    }
                }
                String theme = "回复: " + mTheme;
                StringBuilder stringBuffer = new StringBuilder();
                stringBuffer.append("------------" + "原始邮件-----------" + "<br/>");
                stringBuffer.append("发件人：" + sendNickName).append("<br/>");
                stringBuffer.append("时间：" + mMailTime).append("<br/>");
                stringBuffer.append("收件人：");
                for (int i = 0; i < receiveLists.size(); i++) {
                    MailUserBean mailUserBean = receiveLists.get(i);
                    String style = "60px";
                    if(i == 0) {
                        style = "0px";
                    }
                    stringBuffer.append("<span style='margin-left:" + style + "'>").append(mailUserBean.getNickname() + "&lt;" + mailUserBean.getAddress() + "&gt;").append("</span>").append("<br/>");
                }
                if(receiveLists.size() == 0) {
                    stringBuffer.append("<br/>");
                }
                stringBuffer.append("抄送人：");
                for (int i = 0; i < copyLists.size(); i++) {
                    MailUserBean mailUserBean = copyLists.get(i);
                    String style = "60px";
                    if(i == 0) {
                        style = "0px";
                    }
                    stringBuffer.append("<span style='margin-left:" + style + "'>").append(mailUserBean.getNickname() + "&lt;" + mailUserBean.getAddress() + "&gt;").append("</span>").append("<br/>");
                }
                if(copyLists.size() == 0) {
                    stringBuffer.append("<br/>");
                }
                stringBuffer.append("主题：" + mTheme).append("<br/>");
                stringBuffer.append("内容：").append("<br/>").append(mWebContent);
                TranspondActivity.jumpFromDetail(this, "回复邮件", mailUserBeanList, copyLists, theme, stringBuffer.toString(), mailAtmentBeans, isFromSearch);
            });
            // Forward: no recipients are preset, the subject gets the forward prefix, and the
            // loaded attachments are passed on.
            view.findViewById(R.id.llTransPond).setOnClickListener(v -> {
                mBottomChoice.hide();
                String theme = "转发: " + mTheme;
                List<MailUserBean> mailUserBeanList = new ArrayList<>();
                StringBuilder stringBuffer = new StringBuilder();
                stringBuffer.append("------------" + "原始邮件-----------" + "<br/>");
                stringBuffer.append("发件人：" + sendNickName).append("<br/>");
                stringBuffer.append("时间：" + mMailTime).append("<br/>");
                stringBuffer.append("收件人：");
                for (int i = 0; i < receiveLists.size(); i++) {
                    MailUserBean mailUserBean = receiveLists.get(i);
                    String style = "60px";
                    if(i == 0) {
                        style = "0px";
                    }
                    stringBuffer.append("<span style='margin-left:" + style + "'>").append(mailUserBean.getNickname() + "&lt;" + mailUserBean.getAddress() + "&gt;").append("</span>").append("<br/>");
                }
                if(receiveLists.size() == 0) {
                    stringBuffer.append("<br/>");
                }
                stringBuffer.append("抄送人：");
                for (int i = 0; i < copyLists.size(); i++) {
                    MailUserBean mailUserBean = copyLists.get(i);
                    String style = "60px";
                    if(i == 0) {
                        style = "0px";
                    }
                    stringBuffer.append("<span style='margin-left:" + style + "'>").append(mailUserBean.getNickname() + "&lt;" + mailUserBean.getAddress() + "&gt;").append("</span>").append("<br/>");
                }
                if(copyLists.size() == 0) {
                    stringBuffer.append("<br/>");
                }
                stringBuffer.append("主题：" + mTheme).append("<br/>");
                stringBuffer.append("内容：").append("<br/>").append(mWebContent);
                // The same empty list is passed as both the To and the copy list.
                TranspondActivity.jumpFromDetail(this, "转发", mailUserBeanList, mailUserBeanList, theme, stringBuffer.toString(), attachmentsList, isFromSearch);
            });
        }

        mBottomChoice.show();
    }

    /*彻底删除*/
    private void showDeleteDialog() {
        if (mActualDeleteDialog == null) {
            mActualDeleteDialog = new TipDialog.Builder(this)
                    .setTitle("彻底删除")
                    .setMessage("彻底删除后,邮件将不可恢复")
                    .setEnsureText("确定删除")
                    .setEnsureClickListener(new TipDialog.EnsureClickListener() {
                        @Override
                        public void onEnsureClick(TipDialog tipDialog) {
                            // The dialog is dismissed before the request; the result comes back
                            // through deleteSuccess or deleteFailure.
                            mActualDeleteDialog.dismiss();
                            mPresenter.actualDelete(mMailID);
                        }
                    }).build();
        }

        mActualDeleteDialog.show();
    }

    @Override
    protected void initData() {
        // Without a valid id the screen stays in the loading state, because no query is sent.
        if (mMailID != -1L) {
            mPresenter.queryMailDetailInfo(mMailID);
        }
    }

    @Override
    protected void initListener() {
        // llOpen and llClose swap places so that only one is visible; the person details are shown
        // together with llClose.
        llOpen.setOnClickListener(v -> {
            llOpen.setVisibility(View.GONE);
            llClose.setVisibility(View.VISIBLE);
            llDetailPersons.setVisibility(View.VISIBLE);
        });

        llClose.setOnClickListener(v -> {
            llClose.setVisibility(View.GONE);
            llOpen.setVisibility(View.VISIBLE);
            llDetailPersons.setVisibility(View.GONE);
        });

        ivToolbarNavigation.setOnClickListener(v -> finish());

        ivReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomChooseDialog();
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDeleteAction();
            }
        });

        btnNextRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry returns to the loading panel before it queries again, so the error panel
                // is hidden while the request runs.
                showLoading();
                if (mMailID != -1L) {
                    mPresenter.queryMailDetailInfo(mMailID);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView with the activity; the matching resume happens in onResume from the
        // second call onward.
        mWebView.onPause();
        mWebView.getSettings().setLightTouchEnabled(false);

    }

    @Override
    protected void onDestroy() {
        // Teardown clears the page and history, detaches the WebView from its parent and removes
        // its clients before destroy(), so no callbacks reach the finished activity.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
        }
        // Dismissing the reused bottom dialog keeps it from outliving the activity window.
        if (mBottomChoice != null) {
            mBottomChoice.dismiss();
        }
        super.onDestroy();
    }

    private void handleDeleteAction() {
        // Mails viewed as trash or spam go through the confirmation dialog for a permanent delete;
        // any other type is moved to the delete state at once, with no confirmation.
        if (mMailTypeString.equals(MailType.TRASH.getMailDetail().getDescription()) ||
                mMailTypeString.equals(MailType.SPAM.getMailDetail().getDescription())) {
            showDeleteDialog();
        } else {
            //call the api
            mPresenter.moveToDelete(mMailID);
        }
    }

    /**
     * 初始化webview
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initWebView(WebView webView) {
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        WebviewHelper.initWebView(webView);

        //内容超出屏幕的图片, 手动点击需要处理滑动事件
        webView.setOnTouchListener(new View.OnTouchListener() {
            private float startx;
            private float starty;
            private float offsetx, offsety;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        startx = event.getX();
                        starty = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetx = Math.abs(event.getX() - startx);
                        offsety = Math.abs(event.getY() - starty);
                        if (offsetx > offsety) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 填充webview 内容
     */
    private void fillWebviewBody(WebView webview, String content) {
        // Builds the full page from helper header strings, a scale setting, the body wrapper, the
        // mail HTML and the closing string.
        StringBuilder body = new StringBuilder();
        body.append(WebviewHelper.getWebViewStartString());

        double initScale = 1.0;
        // Screen width less 16, divided by the display density; 1080 and density 3 give 1064 / 3 ≈
        // 354.67.
        double windowWidth = (DisplayHelper.getScreenWidth(this) - 16) / DisplayHelper.getDensity(this);
        Log.e("detail", "fillWebviewBody: " + windowWidth);
        if (contentWidth != 0) {
            Log.e("detail", contentWidth + "");
            // The page is scaled down only when the content is wider than the window; a
            // contentWidth of 600 against 354.67 gives a scale of about 0.591, while a narrower
            // content width keeps 1.0.
            if (windowWidth < contentWidth) {
                initScale = windowWidth / (double) contentWidth;
            }
        }

        // The scale is inserted as text into the webView_scale_xml string resource.
        body.append(getString(R.string.webView_scale_xml, String.valueOf(initScale)));
        body.append(WebviewHelper.getWebViewStart()).
                append(WebviewHelper.normalViewBodyString()).
                append(content).
                append(WebviewHelper.getWebViewEndString());

        // A null base URL means the HTML is loaded with no page address of its own.
        webview.loadDataWithBaseURL(null, body.toString(), "text/html", "utf-8", null);
    }


    @Override
    public void queryMailDetailFailure(String err) {
        // The message is shown as a toast and the error panel with its retry button replaces the
        // progress panel.
        UIUtils.showToast(err);
        showErrorContent();
    }

    /*获取到邮件详情*/
    @Override
    public void queryMailDetailSuccess(MailDetailResponse.DataBean dataBean) {
        // The content panel is shown even when dataBean is null, in which case every view keeps
        // its earlier value.
        showContentView();
        if (dataBean != null) {
            // Stored before fillWebviewBody runs below, because that method reads contentWidth to
            // choose the scale.
            contentWidth = dataBean.getContentWidth();
            tvSendName.setText(getString(R.string.user_mail, dataBean.getSenderNickname(), dataBean.getSenderAddress()));
            sendMailAddress = dataBean.getSenderAddress();
            if (TextUtils.isEmpty(dataBean.getSenderNickname())) {
                tvTextSingleName.setText("");
                sendNickName = "";
            } else {
                // The first character of the nickname fills the single-letter view; an empty
                // nickname blanks both that view and sendNickName.
                tvTextSingleName.setText(dataBean.getSenderNickname().substring(0, 1));
                sendNickName = dataBean.getSenderNickname();
            }
            tvTime.setText(dataBean.getMailTime());
            // The quoted text uses the create time, while the header view shows the mail time.
            mMailTime = dataBean.getCreateTime();
            if (TextUtils.isEmpty(dataBean.getSubject())) {
                tvTheme.setText("(无主题)");
                // With no subject the view shows a placeholder, but mTheme stays empty, so a reply
                // subject is only the prefix.
                mTheme = "";
            } else {
                mTheme = dataBean.getSubject();
                tvTheme.setText(dataBean.getSubject());
            }

            // Lists are replaced only when the new data is non-empty; an empty or null list leaves
            // the previous rows in place.
            if (dataBean.getToUsers() != null && dataBean.getToUsers().size() != 0) {
                receiveLists.clear();
                receiveLists.addAll(dataBean.getToUsers());
                mReceiveAdapter.notifyDataSetChanged();
            }

            if (dataBean.getCcUsers() != null && dataBean.getCcUsers().size() != 0) {
                copyLists.clear();
                copyLists.addAll(dataBean.getCcUsers());
                mCopyAdapter.notifyDataSetChanged();
            }

            if (dataBean.getAttachments() != null && dataBean.getAttachments().size() != 0) {
                attachmentsList.clear();
                attachmentsList.addAll(dataBean.getAttachments());
                mAttachmentAdapter.notifyDataSetChanged();
            }

            // The body is stored for quoting and rendered only when present; otherwise the WebView
            // keeps its earlier page.
            if (dataBean.getContent() != null) {
                mWebContent = dataBean.getContent();
                fillWebviewBody(mWebView, dataBean.getContent());
            }
        }
    }

    @Override
    public void deleteSuccess() {
        // Other screens listening on these keys learn of the delete; the search event is posted
        // only when the mail was opened from search.
        mRxManager.post("notify_mail_delete_success", true);
        if (isFromSearch) {
            mRxManager.post("notify_search_delete_success", true);
        }
        finish();
    }

    @Override
    public void deleteFailure(String err) {
        // The activity stays open after a failed delete, so the user can try again.
        UIUtils.showToast(err);
    }
}
