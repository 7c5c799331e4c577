/*
 * Loads one work item's details by id and shows its title, standard time, operation records and
 * attachments, with loading and error panels around the content. show puts the id into the intent
 * as a long extra, and init reads it back. initData passes the id to the presenter. The success
 * callback fills the two adapters and the text views. The failure callback shows the error panel,
 * whose retry button calls initData again. Tapping an attachment's view button opens its URL in
 * AttachmentShowActivity.
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.adapter._n_manage.AttachmentAdapter;
import com.torravio.adapter._n_manage.OperateBookAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.AttachBean;
import com.torravio.model.bean.OperateBookBean;
import com.torravio.model.response.WorkItemDetailResponse;
import com.torravio.ui.activity.mail.AttachmentShowActivity;
import com.torravio.ui.presenter.WorkItemDtAtPresenter;
import com.torravio.ui.view.WorkItemDtAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

public class WorkItemDetailActivity extends BaseActivity<WorkItemDtAtView, WorkItemDtAtPresenter> implements WorkItemDtAtView {


    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    /**
     * -1 when the launch intent lacks the WORK_ID extra; it is still sent to the presenter
     * unchanged.
     */
    private long workId;

    @BindView(R.id.nestScrollview)
    NiceNestedScrollView nestScrollview;

    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rvOperateBook)
    RecyclerView rvOperateBook;

    private OperateBookAdapter mOperateBookAdapter;
    private List<OperateBookBean> mOperateBookBeans = new ArrayList<>();


    @BindView(R.id.rvAttachmentLists)
    RecyclerView rvAttachmentLists;
    @BindView(R.id.llAttach)
    LinearLayout llAttach;

    private AttachmentAdapter mAttachmentAdapter;
    private List<AttachBean> mAttachBeans = new ArrayList<>();

    /**
     * Key shared by show and init; both must use it for the id to arrive.
     */
    private static final String WORK_ID = "WORK_ID";

    public static void show(Activity activity, long workId) {
        Intent intent = new Intent(activity, WorkItemDetailActivity.class);
        intent.putExtra(WORK_ID, workId);
        activity.startActivity(intent);
    }


    @Override
    protected void init() {
        // Read here rather than in initData, so retries reuse the same id.
        workId = getIntent().getLongExtra(WORK_ID, -1);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_work_item_detail;
    }

    @Override
    protected WorkItemDtAtPresenter createPresenter() {
        return new WorkItemDtAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Temporary title, replaced by the item's title once details load.
        tvToolbarTitle.setText("我的工作项");

        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // This list sits inside the nested scroll view. Auto-measure sizes it to its content and
        // its own nested scrolling is turned off, so the outer view does all the scrolling.
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOperateBook.setLayoutManager(manager);
        rvOperateBook.setHasFixedSize(true);
        rvOperateBook.setNestedScrollingEnabled(false);
        mOperateBookAdapter = new OperateBookAdapter(mOperateBookBeans);
        rvOperateBook.setAdapter(mOperateBookAdapter);


        // Set up like the operation list, but without fixed size and with nested scrolling left as
        // is.
        LinearLayoutManager attachmentManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        attachmentManager.setSmoothScrollbarEnabled(true);
        attachmentManager.setAutoMeasureEnabled(true);
        rvAttachmentLists.setLayoutManager(attachmentManager);
        mAttachmentAdapter = new AttachmentAdapter(mAttachBeans);
        rvAttachmentLists.setAdapter(mAttachmentAdapter);
    }

    @Override
    protected void initData() {
        // Hides the content behind the loading view. This is also the retry path from the error
        // panel.
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryWorkItemDetail(workId);
    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());

        // Only the look button reacts; other child views in the row are ignored.
        mAttachmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvLook) {
                AttachmentShowActivity.show(this, mAttachBeans.get(position).getAttachmentUrl());
            }
        });

        btnNextRefresh.setOnClickListener(v -> initData());
    }

    /**
     * Operation records replace any earlier ones; getOperationList must be non-null for addAll. A
     * null standard time shows a placeholder. Null or empty attachments hide the attachment block;
     * otherwise they are appended to mAttachBeans.
     */
    @Override
    public void queryWorkItemDetailSuccess(WorkItemDetailResponse workItemDetailResponse) {
        setLoadingState(LoadingType.SUCCESS);
        mOperateBookBeans.clear();
        mOperateBookBeans.addAll(workItemDetailResponse.getOperationList());
        mOperateBookAdapter.notifyDataSetChanged();

        tvToolbarTitle.setText(workItemDetailResponse.getTitle());
        if (workItemDetailResponse.getStandardTime() == null) {
            tvTime.setText("暂无");
        } else {
            // strand_time takes two format arguments: the time value and its type name.
            tvTime.setText(getString(R.string.strand_time, workItemDetailResponse.getStandardTime(), workItemDetailResponse.getStandardTimeTypeName()));

        }
        if (workItemDetailResponse.getAttachments() == null || workItemDetailResponse.getAttachments().size() == 0) {
            llAttach.setVisibility(View.GONE);
        } else {
            mAttachBeans.addAll(workItemDetailResponse.getAttachments());
            mAttachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The error panel's retry button calls initData again with the same workId.
     */
    @Override
    public void queryWorkItemDetailFailure(String err) {
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);

    }

    /**
     * Each handled case makes one of the loading view, error panel or scroll content visible and
     * hides the others. No EMPTY case exists, so that value leaves visibility unchanged.
     */
    private void setLoadingState(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) {
                    ycLoading.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (nestScrollview.getVisibility() == View.VISIBLE) {
                    nestScrollview.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (nestScrollview.getVisibility() == View.GONE) {
                    nestScrollview.setVisibility(View.VISIBLE);
                }
                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.GONE) {
                    llErrorNetwork.setVisibility(View.VISIBLE);
                }
                if (nestScrollview.getVisibility() == View.VISIBLE) {
                    nestScrollview.setVisibility(View.GONE);
                }
                break;
        }
    }
}
