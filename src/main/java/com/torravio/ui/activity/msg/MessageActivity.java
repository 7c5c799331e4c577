/*
 * Shows a paged message list that can be filtered by type, with an edit mode for checking messages
 * and marking them read. The title popup sets currentType and calls doRefresh, which resets
 * currentPage and asks MsgCntAtPresenter for the first page. The presenter answers through the
 * refresh, load-more and set-read callbacks, which update mMsgContentBeanList in place, notify the
 * adapter and switch between the list, empty and error views. setMsgPopupWindow reads
 * mMsgTypeBeanList, so init must run before initView.
 */
package com.torravio.ui.activity.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.torravio.adapter.part.MsgContentAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.MsgContentBean;
import com.torravio.model.bean.MsgTypeBean;
import com.torravio.ui.presenter.MsgCntAtPresenter;
import com.torravio.ui.view.MsgCntAtView;
import com.torravio.widget.MsgPopupWindow;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<MsgCntAtView, MsgCntAtPresenter> implements MsgCntAtView, MsgContentAdapter.MsgCntListener {
    private static final String TAG = "消息";
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_publish_now)
    TextView tvPublishNow;
    @BindView(R.id.tvMessageDes)
    TextView tvMessageDes;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.llMsgTitle)
    LinearLayout llMsgTitle;
    @BindView(R.id.recycleMsgList)
    RecyclerView mRecyclerList;
    @BindView(R.id.llSetRead)
    LinearLayout mLlSetRead;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.llEmptyMsg)
    LinearLayout llEmptyMsg;
    private MsgPopupWindow mMsgPopupWindow;
    /**
     * Filter choices shown in the popup; the entry with a null type means no filter and starts
     * selected.
     */
    private List<MsgTypeBean> mMsgTypeBeanList;
    /**
     * The list passed to the adapter in initMsgAdapter; callbacks clear or append to it in place
     * and then notify the adapter, so it is never reassigned.
     */
    private List<MsgContentBean> mMsgContentBeanList = new ArrayList<>();
    private MsgContentAdapter mMsgContentAdapter;
    /**
     * Message type sent with every list request; null requests all types.
     */
    private Integer currentType = null;
    /**
     * True while checkboxes are shown; toggled by tvPublishNow and cleared by setReadedSuccess.
     */
    private boolean isEditor = false;
    /**
     * Last page requested; raised before each load-more request and lowered again when that
     * request fails or returns nothing.
     */
    private int currentPage = AppConstant.FIRST_PAGE_NUM;
    /**
     * IDs of checked messages in check order; it is emptied on every edit-mode toggle and sent to
     * the presenter by the set-read bar.
     */
    private List<Long> mSelectList = new ArrayList<>();

    public static void show(Activity context) {
        context.startActivity(new Intent(context, MessageActivity.class));
        context.overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
    }


    @Override
    protected void init() {
        mMsgTypeBeanList = new ArrayList<>();
        mMsgTypeBeanList.add(new MsgTypeBean(null, "全部消息", true));
        mMsgTypeBeanList.add(new MsgTypeBean(2, "计划类", false));
        mMsgTypeBeanList.add(new MsgTypeBean(1, "审批类", false));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected MsgCntAtPresenter createPresenter() {
        return new MsgCntAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        initTitle();
        setMsgPopupWindow();
        initMsgAdapter();
    }

    /**
     * 设置加载状态
     * @param loadingType
     */
    private void setLoadingState(LoadingType loadingType) {
        // Shows exactly one of the empty view, the error view or the refresh layout; each change
        // is guarded so views already in the target state are left alone.
        switch (loadingType) {
            case SUCCESS:
                if (llEmptyMsg.getVisibility()==View.VISIBLE){
                    llEmptyMsg.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility()==View.VISIBLE){
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (refreshLayout.getVisibility()==View.GONE){
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                break;
            case EMPTY:
                //没有数据
                if (llEmptyMsg.getVisibility()==View.GONE){
                    llEmptyMsg.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility()==View.VISIBLE){
                    llErrorNetwork.setVisibility(View.GONE);
                }
                if (refreshLayout.getVisibility()==View.VISIBLE){
                    refreshLayout.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (llEmptyMsg.getVisibility()==View.VISIBLE){
                    llEmptyMsg.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility()==View.GONE){
                    llErrorNetwork.setVisibility(View.VISIBLE);
                }
                if (refreshLayout.getVisibility()==View.VISIBLE){
                    refreshLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 初始化Title
     */
    private void initTitle() {
        setMsgTitle();
        tvPublishNow.setVisibility(View.VISIBLE);
        setEditText();
    }

    private void setMsgTitle(){
        // The title count is the number of loaded items, not a server total, so it is recomputed
        // after every refresh and load-more; two loaded pages of 10 show 20.
        tvToolbarTitle.setText(getString(R.string.message_title,String.valueOf(mMsgContentBeanList.size())));
    }

    /**
     * 设置编辑/取消
     */
    private void setEditText() {
        tvPublishNow.setText(isEditor ? "取消" : "编辑");
    }

    /**
     * 初始化PopupWindow数据
     */
    private void setMsgPopupWindow() {
        mMsgPopupWindow = new MsgPopupWindow(this, mMsgTypeBeanList);
        mMsgPopupWindow.setImageView(ivArrow);
        // The popup opens or closes only outside edit mode, so the filter cannot change while
        // messages are checked.
        llMsgTitle.setOnClickListener(v -> {
            if (!isEditor) {
                if (mMsgPopupWindow.isShowing()) {
                    mMsgPopupWindow.dismiss();
                } else {
                    mMsgPopupWindow.showAsDropDown(llMsgTitle);
                }
            }
        });
        mMsgPopupWindow.setOnItemSelectedListener(bean -> {
            mMsgPopupWindow.dismiss();
            tvMessageDes.setText(bean.getMsgDescription());
            currentType = bean.getMsgType();
            // A previous load-more may have flagged the end of data; without this reset, load-more
            // would stay blocked for the new filter.
            refreshLayout.resetNoMoreData();
            doRefresh();
        });
    }

    private void resetState() {
        mRecyclerList.setVisibility(View.VISIBLE);
        llEmptyMsg.setVisibility(View.GONE);
        llErrorNetwork.setVisibility(View.GONE);
    }

    private void hasContentState() {
        if (mRecyclerList.getVisibility() == View.GONE) {
            mRecyclerList.setVisibility(View.VISIBLE);
            llEmptyMsg.setVisibility(View.GONE);
            llErrorNetwork.setVisibility(View.GONE);
        }
    }

    private void errState() {
        if (llErrorNetwork.getVisibility() == View.GONE) {
            refreshLayout.setVisibility(View.GONE);
            llEmptyMsg.setVisibility(View.GONE);
            llErrorNetwork.setVisibility(View.VISIBLE);
        }
    }

    private void emptyState() {
        if (llEmptyMsg.getVisibility() == View.GONE) {
            mRecyclerList.setVisibility(View.GONE);
            llEmptyMsg.setVisibility(View.VISIBLE);
            llErrorNetwork.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化adapter相关数据
     */
    private void initMsgAdapter() {
        mRecyclerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mMsgContentAdapter = new MsgContentAdapter(this, mMsgContentBeanList, this);
        mRecyclerList.setAdapter(mMsgContentAdapter);
    }

    @Override
    protected void initData() {
        // First load uses page one and the default null type, that is, all messages.
        currentPage = AppConstant.FIRST_PAGE_NUM;
        mPresenter.refreshMsgList(currentType);
    }

    @Override
    protected void initListener() {
        tvPublishNow.setOnClickListener(v -> {
            // Entering edit mode with an empty list does nothing, but leaving it is always
            // allowed.
            if (!isEditor && mMsgContentBeanList.size() == 0) {
                return;
            }
            isEditor = !isEditor;
            tvMessageDes.setSelected(isEditor);
            ivArrow.setSelected(isEditor);
            setEditText();
            if (isEditor) {
                // Refresh and load-more are disabled while editing so the list does not reload
                // under the user's checks.
                setListCannotRefresh();
            } else {
                setListCanRefresh();
            }
            // Both entering and leaving edit mode start from an empty selection with the set-read
            // bar hidden.
            mSelectList.clear();
            if (mLlSetRead.getVisibility() == View.VISIBLE) {
                mLlSetRead.setVisibility(View.GONE);
            }
            mMsgContentAdapter.setEditState(isEditor);
            mMsgContentAdapter.notifyDataSetChanged();
        });
        ivToolbarNavigation.setOnClickListener(v -> {
            if (isEditor) {
                // In edit mode the back arrow leaves edit mode through the edit button's handler
                // instead of closing the screen.
                tvPublishNow.performClick();
            } else {
                finish();
                overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
            }
        });
        mLlSetRead.setOnClickListener(v -> {
            // Refresh stays locked during the request. On success, setReadedSuccess unlocks it and
            // reloads the list.
            mPresenter.setMsgReadedState(mSelectList);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        // Pre-increment: if currentPage is 3, page 4 is requested and kept; loadMoreMsgFailure or
        // an empty result brings it back to 3.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMoreMsgList(currentType, ++currentPage));
        btnNextRefresh.setOnClickListener(v -> doRefresh());
    }

    /**
     * 下拉刷新
     */
    private void doRefresh() {
        // Refresh is re-enabled first because refreshMsgFailure disables it when content is
        // already shown.
        setListCanRefresh();
        currentPage = AppConstant.FIRST_PAGE_NUM;
        mPresenter.refreshMsgList(currentType);
    }

    /**
     * 可以上下刷新
     */
    private void setListCanRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * 不可以上下刷新
     */
    private void setListCannotRefresh() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void refreshMsgSuccess(List<MsgContentBean> msgContentBeanList) {
        // A refresh always replaces the whole list; a null or empty result clears it and shows the
        // empty view.
        refreshLayout.finishRefresh();
        if (msgContentBeanList == null || msgContentBeanList.size() == 0) {
            mMsgContentBeanList.clear();
            setLoadingState(LoadingType.EMPTY);
        } else {
            mMsgContentBeanList.clear();
            mMsgContentBeanList.addAll(msgContentBeanList);
            setLoadingState(LoadingType.SUCCESS);
        }
        // The adapter drops its checkbox mode after every refresh, whatever isEditor holds.
        mMsgContentAdapter.setEditState(false);
        mMsgContentAdapter.notifyDataSetChanged();
        setMsgTitle();
    }

    @Override
    public void refreshMsgFailure(String msg) {
        UIUtils.showToast(msg);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Clearing the no-more-data flag lets load-more run again after a failed refresh.
            refreshLayout.resetNoMoreData();
        }
        //没有内容时失败
        if (mMsgContentBeanList.size() == 0) {
            // With nothing loaded the error view is shown, and its btnNextRefresh calls doRefresh;
            // otherwise the loaded list stays visible and pulling is disabled until doRefresh runs
            // from the popup or the retry button.
            errState();
        } else {//有内容时失败，直接禁用刷新
            setListCannotRefresh();
        }
    }

    @Override
    public void loadMoreMsgFailure(String msg) {
        UIUtils.showToast(msg);
        // Undoes the pre-increment from the load-more listener so the same page is requested on
        // the next attempt.
        currentPage--;
        refreshLayout.finishLoadMore();
    }

    @Override
    public void loadMoreMsgSuccess(List<MsgContentBean> msgContentBeanList) {
        //如果为空
        if (msgContentBeanList == null || msgContentBeanList.size() == 0) {
            // An empty page means the end: the counter is rolled back and the layout blocks
            // further load-more until resetNoMoreData is called.
            currentPage--;
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mMsgContentBeanList.addAll(msgContentBeanList);
            mMsgContentAdapter.notifyDataSetChanged();
            setMsgTitle();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setReadedSuccess() {
        // Leaves edit mode and reloads page one; refreshMsgSuccess then turns off the adapter's
        // checkbox mode.
        isEditor = false;
        mLlSetRead.setVisibility(View.GONE);
        setEditText();
        ivArrow.setSelected(false);
        tvMessageDes.setSelected(false);
        setListCanRefresh();
        currentPage = AppConstant.FIRST_PAGE_NUM;
        mPresenter.refreshMsgList(currentType);
    }

    @Override
    public void setReadedFailure(String msg) {
        // On failure edit mode, the selection and the set-read bar stay as they were, so the user
        // can retry.
        UIUtils.showToast(msg);
    }

    @Override
    public void onItemClickListener(int position, MsgContentBean msgContentBean) {
    }

    @Override
    public void onCheckChangedListener(int position, boolean state) {
        // Positions beyond the loaded list are ignored.
        if (position <= mMsgContentBeanList.size() - 1) {
            Long currentID = mMsgContentBeanList.get(position).getId();
            if (state) {
                mSelectList.add(currentID);
            } else {
                // Unchecking removes only the first matching ID, found with Long.equals; removing
                // by index avoids the overload that would treat the value as an object.
                int index = mSelectList.indexOf(currentID);
                if (index != -1) {
                    mSelectList.remove(index);
                }
            }
            Log.e(TAG, mSelectList.toString());
            // The set-read bar is visible exactly while at least one ID is selected.
            if (mSelectList.size() == 0) {
                mLlSetRead.setVisibility(View.GONE);
            } else {
                mLlSetRead.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back in edit mode only leaves edit mode, like the toolbar arrow; otherwise the
            // screen closes with the same zoom animation used to open it.
            if (isEditor) {
                tvPublishNow.performClick();
                return false;
            } else {
                finish();
                overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
