/*
 * Searches the mails of one MailType, which the caller passes in the intent. Each edit of the
 * search field resets to the first page and sends a query through the presenter, and a load-more
 * gesture asks for the next page after a one-second delay if the keyword has not changed. The
 * answers come back through querySearchListSuccess and querySearchListFailure. These drop answers
 * for a stale keyword, replace or extend the shared result list, and switch between the result,
 * empty and network-error panels. Tapping a result opens the mail, or the forward/reply editor for
 * drafts, and event-bus notices about delete, write or draft-save run the current search again.
 */
package com.torravio.ui.activity.mail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.torravio.adapter.MailSearchAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.commom.MailType;
import com.torravio.model.bean.MailItemBean;
import com.torravio.ui.presenter.SearchAtPresenter;
import com.torravio.ui.view.SearchAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.StatusBarHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.util.window.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索Mail
 */
public class MailSearchActivity extends BaseActivity<SearchAtView, SearchAtPresenter> implements SearchAtView {

    private static final String TAG = "MailSearchActivity";
    /**
     * Intent extra key for the MailType; show writes it and init reads it.
     */
    private static final String MAIL_TYPE = "MAIL_TYPE";

    @BindView(R.id.etSearchText)
    EditText etSearchText;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.ivDelete)
    ImageView mIvDelete;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.llEmptyMail)
    LinearLayout llEmptyMail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;

    private MailSearchAdapter mMailSearchAdapter;
    /**
     * The same list object the adapter displays, so every change must be followed by a notify
     * call.
     */
    private List<MailItemBean> mTargetLists;
    /**
     * Page of the latest request: set to the first page on refresh, raised before a load-more
     * request, and lowered again when that page comes back empty or fails.
     */
    private int currentPage;
    /**
     * Latest text of the search field; answers whose keyword differs from it are discarded.
     */
    private String mCurrentKeywords;
    /**
     * Read from the intent in init; initView and every query dereference it, so the activity must
     * be started through show with a non-null type.
     */
    private MailType mMailType;

    public static void show(Activity activity, MailType mailType) {
        Intent intent = new Intent(activity, MailSearchActivity.class);
        // Passed as a Serializable extra and read back with getSerializableExtra in init.
        intent.putExtra(MAIL_TYPE, mailType);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        mTargetLists = new ArrayList<>();
        currentPage = AppConstant.FIRST_PAGE_NUM;
        if (getIntent() != null) {
            mMailType = (MailType) getIntent().getSerializableExtra(MAIL_TYPE);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mail_search;
    }

    @Override
    protected SearchAtPresenter createPresenter() {
        return new SearchAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarLightMode(this);

        etSearchText.setHint(mMailType.getMailDetail().getSearchTitle());

        initRvAdapter();

        initLoadMore();

        hasContentState();
    }

    private void initRvAdapter() {
        rvSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Draws a 0.5 dp divider line between result rows.
        rvSearch.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.borderColorBase)));

        // Backed by mTargetLists, so the item-click positions index that list directly.
        mMailSearchAdapter = new MailSearchAdapter(R.layout.item_mail_list_content, mTargetLists);
        rvSearch.setAdapter(mMailSearchAdapter);
    }

    private void initLoadMore() {
        // Pull-down refresh is off; typing starts a new search and load-more fetches further
        // pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Each of these three state methods shows one panel and hides the other two, but acts only
     * when its own panel is currently GONE.
     */
    private void hasContentState() {
        if (rvSearch.getVisibility() == View.GONE) {
            rvSearch.setVisibility(View.VISIBLE);
            llEmptyMail.setVisibility(View.GONE);
            llErrorNetwork.setVisibility(View.GONE);
        }
    }

    private void errState() {
        if (llErrorNetwork.getVisibility() == View.GONE) {
            rvSearch.setVisibility(View.GONE);
            llEmptyMail.setVisibility(View.GONE);
            llErrorNetwork.setVisibility(View.VISIBLE);
        }
    }

    private void emptyState() {
        if (llEmptyMail.getVisibility() == View.GONE) {
            rvSearch.setVisibility(View.GONE);
            llEmptyMail.setVisibility(View.VISIBLE);
            llErrorNetwork.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {

    }

    /**
     * Scrolls to the top, shows the result panel, passes the current keyword to the adapter and
     * resets the no-more-data footer before requesting the first page.
     */
    private void refreshData(String keywords) {
        gotoFirst();

        hasContentState();

        mMailSearchAdapter.setCurrentKeyWords(mCurrentKeywords);

        refreshLayout.setNoMoreData(false);
        // Load-more stays off until an answer arrives, because both callbacks turn it back on;
        // this keeps a later-page request from overlapping the first page.
        refreshLayout.setEnableLoadMore(false);
        currentPage = AppConstant.FIRST_PAGE_NUM;
        mPresenter.querySearchList(mMailType.getMailDetail().getNetState(), keywords, currentPage);
    }

    private void gotoFirst() {
        rvSearch.scrollToPosition(0);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvSearch.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    private void loadMoreData(String keywords) {
        // Raised before the request; the success or failure callback lowers it again if that page
        // is empty or fails.
        currentPage++;
        mPresenter.querySearchList(mMailType.getMailDetail().getNetState(), keywords, currentPage);
    }


    /**
     * Used when the field is emptied; it only empties the list and sends no request.
     */
    private void clearDataWithRf() {
        mTargetLists.clear();
        mMailSearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        tvCancel.setOnClickListener(v -> {
            KeyboardHelper.hideKeyboard(tvCancel);
            finish();
        });
        mIvDelete.setOnClickListener(v -> {
            // Setting the text to empty triggers onTextChanged, which hides this button and clears
            // the results.
            etSearchText.setText("");
        });
        // The retry button on the error panel runs the search again with the current keyword.
        btnNextRefresh.setOnClickListener(v -> refreshData(mCurrentKeywords));

        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCurrentKeywords = s.toString();
                // An empty field shows no results and disables load-more. Any other text, on every
                // keystroke, sends a new first-page request, and older answers are dropped in
                // querySearchListSuccess.
                if (s.toString().length() == 0) {// 输入框为空时
                    hideDeleteArrow();
                    clearDataWithRf();

                    refreshLayout.setEnableLoadMore(false);
                } else {
                    showDeleteArrow();
                    refreshData(mCurrentKeywords);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The delayed task uses the keyword from when the load-more was triggered, and skips the
        // request if the input has changed in the 1000 ms since.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            String keywords = mCurrentKeywords;
            UIUtils.postTaskDelay(() -> {
                if (TextUtils.equals(keywords, mCurrentKeywords)) {
                    loadMoreData(keywords);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }, 1000);
        });

        mMailSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the tapped row from the adapter's backing list, so the position matches.
            Long id = mTargetLists.get(position).getId();
            int seenFlag = mTargetLists.get(position).getSeenFlag();
            if (mMailType != MailType.DRAFT) {
                // Only unread mails outside the sent box are marked read, and only in this local
                // list so the row redraws at once; drafts skip this and open in the editor.
                if ((seenFlag == AppConstant.MAIL_UN_READ) && (MailType.SENT != mMailType)) {
                    mTargetLists.get(position).setSeenFlag(AppConstant.MAIL_HAS_READ);// 状态改为已读
                    mMailSearchAdapter.notifyItemChanged(position);
                }
                MailDetailActivity.show(this, id, mMailType.getMailDetail().getDescription(), true);
            } else {
                // 跳转到草稿箱的转发/回复邮件
                TranspondActivity.showFromDraft(this, id, false);
            }
        });

        // After a delete, write or draft save elsewhere, each of these three listeners runs the
        // current keyword again from page one.
        mRxManager.on("notify_search_delete_success", (Boolean aBoolean) -> {
            if (aBoolean) {// 删除成功了,刷新当前数据
                refreshData(mCurrentKeywords);
            }
        });

        mRxManager.on("notify_search_write_success", (Boolean aBoolean) -> {
            if (aBoolean)
                refreshData(mCurrentKeywords);
        });

        mRxManager.on("notify_search_save_draft_success", (Boolean aBoolean) -> {
            if (aBoolean)
                refreshData(mCurrentKeywords);
        });
    }

    private void hideDeleteArrow() {
        if (mIvDelete.getVisibility() == View.VISIBLE) {
            mIvDelete.setVisibility(View.INVISIBLE);
        }
    }

    private void showDeleteArrow() {
        if (mIvDelete.getVisibility() == View.INVISIBLE) {
            mIvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void querySearchListSuccess(List<MailItemBean> mList, String keywords) {
        // Turned back on before the keyword check, so even a stale answer unlocks the load-more
        // that refreshData disabled.
        refreshLayout.setEnableLoadMore(true);
        // A response whose keyword no longer matches the input is ignored.
        if (!keywords.equals(mCurrentKeywords)) {
            // 请求的不是刷新前的数据
            return;
        } else if ((mList != null) && (mList.size() == 0)) {
            // 没有搜索结果
            if (currentPage == AppConstant.FIRST_PAGE_NUM) {
                // An empty first page clears the old results and shows the empty panel.
                mTargetLists.clear();
                mMailSearchAdapter.notifyDataSetChanged();
                emptyState();
            } else {
                // 没有更多数据
                currentPage--;
                // A later page came back empty, so the counter was moved back, for example from 3
                // to 2, and the footer now shows no more data.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // 首次请求并且有数据 或者 不是首次请求
            if (currentPage == AppConstant.FIRST_PAGE_NUM) {
                // A first page replaces the whole list; later pages are appended and close the
                // loading footer.
                mTargetLists.clear();
                mTargetLists.addAll(mList);
                mMailSearchAdapter.notifyDataSetChanged();
            } else {
                mTargetLists.addAll(mList);
                mMailSearchAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void querySearchListFailure(String err) {
        refreshLayout.setEnableLoadMore(true);
        // For a failed later page the loaded items stay and only the footer closes. Otherwise the
        // error panel with its retry button is shown. The decrement below then moves the page
        // back, for example from 3 to 2, so the next load-more asks for page 3 again.
        if (currentPage > 1) {
            refreshLayout.finishLoadMore();
        } else {
            errState();
        }
        UIUtils.showToast(err);
        currentPage--;
    }
}
