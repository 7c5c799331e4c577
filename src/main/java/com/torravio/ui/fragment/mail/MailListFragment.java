/*
 * Shows the mails of one folder at a time, chosen from a drop-down popup, in a RecyclerView with a
 * search-box header, pull-to-refresh and paged load-more. Requests go through MailListFgPresenter,
 * and results come back through the MailListFgView callbacks. Those callbacks fill mTargetLists,
 * track currentPage and switch between the list, empty and network-error views. An edit mode,
 * toggled from the toolbar, shows checkboxes, and ticked items are kept as mail ids in
 * mSelectLists. The bottom bar then offers delete, move or mark actions that pass those ids to the
 * presenter. After any of those actions succeeds, edit mode is left and the current folder is
 * reloaded from the first page.
 */
package com.torravio.ui.fragment.mail;

import android.app.Dialog;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.torravio.adapter.MailListAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.commom.MailType;
import com.torravio.model.bean.MailItemBean;
import com.torravio.ui.activity.mail.MailDetailActivity;
import com.torravio.ui.activity.mail.MailHomeActivity;
import com.torravio.ui.activity.mail.MailSearchActivity;
import com.torravio.ui.activity.mail.TranspondActivity;
import com.torravio.ui.presenter.MailListFgPresenter;
import com.torravio.ui.view.MailListFgView;
import com.torravio.widget.BottomDialog;
import com.torravio.widget.MailListPopupWindow;
import com.zxl.baselib.ui.base.BaseFragment;
import com.zxl.baselib.util.PerfectClickListener;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.TipDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 邮件列表
 */
public class MailListFragment extends BaseFragment<MailListFgView, MailListFgPresenter>
        implements MailListFgView, MailListAdapter.MailListListener {
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rvMailList)
    RecyclerView mRvMailList;
    private MailListAdapter mMailListAdapter;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.llShowSelect)
    LinearLayout llShowSelect;
    @BindView(R.id.flToolBar)
    FrameLayout flToolBar;
    @BindView(R.id.tvActionState)
    TextView tvActionState;
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.llEmptyMail)
    LinearLayout mLlEmptyMail;
    @BindView(R.id.llErrorNetwork)
    LinearLayout mLlErrorNetwork;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvCheckAll)
    TextView tvCheckAll;
    @BindView(R.id.itemDelete)
    LinearLayout itemDelete;
    @BindView(R.id.itemMove)
    LinearLayout itemMove;
    @BindView(R.id.itemMark)
    LinearLayout itemMark;
    @BindView(R.id.llBottom)
    LinearLayoutCompat llBottom;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    private MailListPopupWindow mMailListPopupWindow;//弹出菜单
    /**
     * Created on first use and reused afterwards; a choice only hides it, and onDestroy dismisses
     * it.
     */
    private BottomDialog mBottomMarkDialog;
    private BottomDialog mBottomMoveDialog;
    //移动的底部控件
    private LinearLayout mBottomInbox, mBottomDraft, mBottomSent, mBottomTrash, mBottomSpam;
    /**
     * This is the same list instance handed to the adapter, so it is only cleared and refilled in
     * place, never reassigned.
     */
    private List<MailItemBean> mTargetLists;//当前的list集合数据
    /**
     * True while checkboxes are shown; it disables refresh and load-more, the folder popup and
     * search navigation.
     */
    private boolean isEditType;
    /**
     * Drives the check-all label text; it is toggled by the check-all text and recomputed in
     * onCheckChangedListener.
     */
    private boolean isCheckedAll;
    /**
     * Folder currently shown; its net state is the key sent with every refresh and load-more
     * request.
     */
    private MailType mMailType;
    private LinearLayout mMLinearSearch;//顶部搜索封装
    private TextView mTvSearchBox;
    /**
     * Reset to AppConstant.FIRST_PAGE_NUM on each full reload, incremented before each load-more
     * and decremented when that page comes back empty or fails.
     */
    private int currentPage;//当前页数
    /**
     * Holds mail ids, not positions, kept without duplicates; this same list is passed to the
     * presenter for delete, move and mark.
     */
    private List<Long> mSelectLists;//选中的邮件映射集合
    private Dialog mActualDeleteDialog;
    @Override
    public void init() {
        // Starts on the inbox with nothing loaded or selected; both lists are created here once
        // and later only mutated.
        mMailType = MailType.INBOX;
        mTargetLists = new ArrayList<>();
        currentPage = AppConstant.FIRST_PAGE_NUM;
        isEditType = false;
        isCheckedAll = false;
        mSelectLists = new ArrayList<>();
        // Subscribes to events posted elsewhere through mRxManager so this list reloads after
        // actions done on other screens.
        initRxListener();
    }

    private void initRxListener() {
        // Any successful delete reloads whichever folder is showing.
        mRxManager.on("notify_mail_delete_success", (Boolean isTrue) -> {
            if(isTrue){
                //删除成功，刷新数据
                actionRefreshList();
            }
        });
        // A written mail only changes the sent folder, so other folders are left as they are.
        mRxManager.on("notify_mail_write_success", (Boolean isTrue) -> {
            if(isTrue){
                //写信成功，如果是已发送，则刷新界面
                if(mMailType == MailType.SENT){
                    actionRefreshList();
                }
            }
        });
        mRxManager.on("notify_mail_save_draft_success", (Boolean isTrue) -> {
            if(isTrue){
                // Saving a draft only changes the draft folder, so only that folder reloads.
                if(mMailType == MailType.DRAFT){
                    actionRefreshList();
                }
            }
        });
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mail_list;
    }

    @Override
    protected MailListFgPresenter createPresenter() {
        // The cast means this fragment must be hosted by MailHomeActivity, otherwise a
        // ClassCastException is thrown.
        return new MailListFgPresenter((MailHomeActivity) getActivity());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View rootView) {
        // Puts the UI into the non-edit state with the list visible, builds the adapter, listeners
        // and popup, and issues the first refresh last so its callback finds mMailListAdapter and
        // mTargetLists ready.
        resetState();
        setMailListTitle();
        textStateChanged();
        initAdapter();
        initMailListener();
        setPopupList();
        actionRefreshList();
    }

    @Override
    public void onDestroy() {
        // Dialogs still showing are dismissed so they do not outlive the fragment.
        if (mBottomMarkDialog != null) {
            mBottomMarkDialog.dismiss();
        }
        if (mBottomMoveDialog != null) {
            mBottomMoveDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initMailListener() {
        llShowSelect.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The popup is created in setPopupList, which initView calls after this method but
                // before any click can arrive.
                if (mMailListPopupWindow.isShowing()) {
                    mMailListPopupWindow.dismiss();
                } else {
                    mMailListPopupWindow.showAsDropDown(mAppBarLayout);
                }
            }
        });
        tvActionState.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The toolbar action text toggles edit mode, not select-all.
                checkAllState();
            }
        });
        ivToolbarNavigation.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getActivity().finish();
            }
        });
        tvCheckAll.setOnClickListener(v -> {
            // Flips select-all. When it turns on, every loaded mail id is copied into
            // mSelectLists; when it turns off, the selection is emptied. In both cases the adapter
            // is updated to match.
            isCheckedAll = !isCheckedAll;
            setTextCheckedDes();
            if (isCheckedAll) {
                selectAll();
                mMailListAdapter.setSelectedAll();
            } else {
                selectCleanAll();
                mMailListAdapter.setCleanAll();
            }

        });
        // Both pull-to-refresh and load-more run their work after a 1000 ms delay via
        // UIUtils.postTaskDelay.
        refreshLayout.setOnRefreshListener(refreshLayout -> UIUtils.postTaskDelay(() -> justRefresh(), 1000));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> UIUtils.postTaskDelay(() -> {
            // The page is advanced before the request, and loadMoreListSuccess or
            // loadMoreListFailure steps it back if nothing arrives. Example: with currentPage at
            // FIRST_PAGE_NUM, the request asks for FIRST_PAGE_NUM + 1.
            currentPage++;
            mPresenter.loadMoreMailList(mMailType.getMailDetail().getNetState(), currentPage);
        }, 1000));
        //底部事件
        itemDelete.setOnClickListener(v -> {
            // Which of the three bottom items are visible is set per folder in showBottomState.
            showDeleteDialog();
        });
        itemMove.setOnClickListener(v -> {
            showBottomMoveDialog();
        });
        itemMark.setOnClickListener(v -> {
            showBottomMarkDialog();
        });
        //点击刷新
        btnNextRefresh.setOnClickListener(v -> {
            // Retry button on the network-error view; it reloads from the first page.
            actionRefreshList();
        });

    }

    private void checkAllState() {
        // Entering or leaving edit mode always clears the selection through showOrHideCheckbox and
        // tells the host activity the new mode through showHiddenButton. The bottom bar stays
        // hidden until a checkbox is ticked.
        isEditType = !isEditType;
        textStateChanged();
        showOrHideCheckbox();
        ((MailHomeActivity) getActivity()).showHiddenButton(isEditType);
        // Refresh and load-more are disabled while editing so the list cannot be replaced under
        // the current selection.
        if (isEditType) {
            setListCannotRefresh();
        } else {
            setListCanRefresh();
        }
        hideBottomChoose();
    }

    /**
     * 改变UI状态
     */
    public void setLookState() {
        // Leaves edit mode without toggling. Unlike checkAllState, it does not notify the host
        // activity or reset isCheckedAll.
        isEditType = false;
        textStateChanged();
        showOrHideCheckbox();
        setListCanRefresh();
        hideBottomChoose();
    }

    private void setMailListTitle() {
        tvTitleName.setText(mMailType.getMailDetail().getDescription());
    }

    /**
     * 文字的改变
     */
    private void textStateChanged() {
        setRightText();
        setTitleIsEnable();
        setLeftState();
        // The bottom action bar always starts hidden here; showBottomState shows it again once
        // something is selected.
        llBottom.setVisibility(View.GONE);
    }

    private void setSearchBoxContent() {
        // mTvSearchBox is only assigned in initAdapter, so calls before that do nothing.
        if (mTvSearchBox != null) {
            mTvSearchBox.setText(mMailType.getMailDetail().getSearchTitle());
        }
    }

    private void resetState() {
        // Forces the list visible and both placeholders hidden; it runs before every full reload.
        mRvMailList.setVisibility(View.VISIBLE);
        mLlEmptyMail.setVisibility(View.GONE);
        mLlErrorNetwork.setVisibility(View.GONE);
    }

    private void hasContentState() {
        // Each of these three state methods acts only when its target view is GONE, so repeated
        // calls for the same state change nothing.
        if (mRvMailList.getVisibility() == View.GONE) {
            mRvMailList.setVisibility(View.VISIBLE);
            mLlEmptyMail.setVisibility(View.GONE);
            mLlErrorNetwork.setVisibility(View.GONE);
        }
    }

    private void errState() {
        if (mLlErrorNetwork.getVisibility() == View.GONE) {
            mRvMailList.setVisibility(View.GONE);
            mLlEmptyMail.setVisibility(View.GONE);
            mLlErrorNetwork.setVisibility(View.VISIBLE);
        }
    }

    private void emptyState() {
        if (mLlEmptyMail.getVisibility() == View.GONE) {
            mRvMailList.setVisibility(View.GONE);
            mLlEmptyMail.setVisibility(View.VISIBLE);
            mLlErrorNetwork.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // The search box is inflated without a parent and added as the adapter header, so adapter
        // positions are one greater than indexes in mTargetLists.
        mMLinearSearch = (LinearLayout) LayoutInflater.from(_mActivity).inflate(R.layout.include_search_box, null);
        mTvSearchBox = mMLinearSearch.findViewById(R.id.tvMailSearchTheme);
        setSearchBoxContent();
        setSearchBoxClickListener(mMLinearSearch);
        //设置布局管理器
        mRvMailList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //设置分隔符
        mRvMailList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The adapter receives mTargetLists itself, plus this fragment as the checkbox listener.
        mMailListAdapter = new MailListAdapter(R.layout.item_mail_list_content, mTargetLists, this);
        mMailListAdapter.addHeaderView(mMLinearSearch);
        mRvMailList.setAdapter(mMailListAdapter);
        mMailListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox checkBox = view.findViewById(R.id.checkbox);
                // In edit mode a tap toggles the row's checkbox instead of opening the mail.
                if (isEditType) {
                    checkBox.toggle();
                } else {
                    // position is used directly as an index into mTargetLists, while
                    // notifyItemChanged below adds one for the header row.
                    Long id = mTargetLists.get(position).getId();
                    int seenFlag = mTargetLists.get(position).getSeenFlag();
                    if (mMailType != MailType.DRAFT) {
                        // An unread mail is marked read locally before it opens, except in the
                        // sent folder. Example: tapping the third mail, index 2, refreshes adapter
                        // row 3, since the header occupies row 0.
                        if (seenFlag == AppConstant.MAIL_UN_READ) {
                            //未读
                            if(MailType.SENT != mMailType){
                                //已发送的不用设置
                                mTargetLists.get(position).setSeenFlag(AppConstant.MAIL_HAS_READ);
                                mMailListAdapter.notifyItemChanged(position + 1);
                            }
                        }
                        //进入详情
                        MailDetailActivity.show(getActivity(),id,mMailType.getMailDetail().getDescription());
                    }else{
                        //草稿箱跳入,
                        MailItemBean mailItemBean = mTargetLists.get(position);
                        // Drafts open in the compose screen with the draft id instead of the
                        // detail view.
                        TranspondActivity.showFromDraft(getActivity(),mailItemBean.getId());
                    }
                }
            }
        });
    }

    private void setSearchBoxClickListener(View v) {
        v.setOnClickListener(view -> {
            //进入搜索列表
            if (!isEditType) {
                // Search is ignored in edit mode; otherwise it opens scoped to the current folder.
                MailSearchActivity.show(getActivity(), mMailType);
            }
        });
    }

    /**
     * 右边的状态text根据当前是否为编辑界面修改内容
     */
    private void setRightText() {
        tvActionState.setText(isEditType ? "取消" : "编辑");
    }

    private void setTitleIsEnable() {
        // Title, drop-down area and arrow are disabled in edit mode, so the folder popup cannot be
        // opened mid-selection.
        if (isEditType) {
            tvTitleName.setEnabled(false);
            llShowSelect.setEnabled(false);
            ivArrow.setEnabled(false);
        } else {
            tvTitleName.setEnabled(true);
            llShowSelect.setEnabled(true);
            ivArrow.setEnabled(true);
        }
    }

    private void showBottomState() {
        // Shows the bottom bar only in edit mode with at least one selection, then picks actions
        // by folder. The inbox gets mark and move, drafts get delete only, sent gets move only,
        // and trash and spam get all three.
        if (isEditType) {
            //编辑
            if (mSelectLists.size() == 0) {
                //没有选中,直接赶到消失
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
                switch (mMailType) {
                    case INBOX:
                        itemMark.setVisibility(View.VISIBLE);
                        itemMove.setVisibility(View.VISIBLE);
                        itemDelete.setVisibility(View.GONE);
                        break;
                    case DRAFT:
                        itemMark.setVisibility(View.GONE);
                        itemMove.setVisibility(View.GONE);
                        itemDelete.setVisibility(View.VISIBLE);
                        break;
                    case SENT:
                        //没有标为已读
                        itemMark.setVisibility(View.GONE);
                        itemMove.setVisibility(View.VISIBLE);
                        itemDelete.setVisibility(View.GONE);
                        break;
                    case TRASH:
                        itemMark.setVisibility(View.VISIBLE);
                        itemMove.setVisibility(View.VISIBLE);
                        itemDelete.setVisibility(View.VISIBLE);
                        break;
                    case SPAM:
                        itemMark.setVisibility(View.VISIBLE);
                        itemMove.setVisibility(View.VISIBLE);
                        itemDelete.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

    private void setLeftState() {
        // In edit mode the back arrow is replaced by the select-all text.
        if (isEditType) {
            //为编辑状态
            ivToolbarNavigation.setVisibility(View.GONE);
            tvCheckAll.setVisibility(View.VISIBLE);
            setTextCheckedDes();
        } else {
            ivToolbarNavigation.setVisibility(View.VISIBLE);
            tvCheckAll.setVisibility(View.GONE);
        }
    }

    private void setTextCheckedDes() {
        if (isCheckedAll) {
            tvCheckAll.setText("取消全选");
        } else {
            tvCheckAll.setText("全选");
        }
    }

    /**
     * 刷新数据请求回来
     *
     * @param mailItemBeanList
     */
    @Override
    public void refreshMailListSuccess(List<MailItemBean> mailItemBeanList) {
        // Re-enables refresh and load-more and stops the header spinner before handling the data.
        setListCanRefresh();
        refreshLayout.finishRefresh();
        // An empty or null result clears the old items and shows the empty view; otherwise the
        // list is replaced in place.
        if (mailItemBeanList == null || mailItemBeanList.size() == 0) {
            mTargetLists.clear();
            //显示空
            emptyState();
        } else {
            //显示列表
            hasContentState();
            mTargetLists.clear();
            mTargetLists.addAll(mailItemBeanList);
        }
        // After a refresh the adapter leaves its edit display and the selection is emptied, since
        // the old ids may no longer be listed. The view then scrolls back to the top.
        mMailListAdapter.setIsNowEdit(false);
        selectCleanAll();
        mMailListAdapter.notifyDataSetChanged();
        gotoFirst();
    }

    /**
     * 刷新数据请求失败
     *
     * @param msg
     */
    @Override
    public void refreshMailListFailure(String msg) {
        UIUtils.showToast(msg);
        // resetNoMoreData re-enables load-more in case an earlier page had marked the end of the
        // list.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }
        // Old items stay on screen after a failed refresh; the error view appears only when
        // nothing is loaded.
        if (mTargetLists.size() == 0) {
            //显示网络错误
            errState();
        }
    }

    @Override
    public void loadMoreListSuccess(List<MailItemBean> mailItemBeanList) {
        // An empty page undoes the increment made before the request. The footer is then marked
        // finished, so load-more stays off until resetNoMoreData runs on a folder switch or a
        // failed refresh. Example: asking for page p returns nothing, so currentPage goes back to
        // p - 1.
        if (mailItemBeanList == null || mailItemBeanList.size() == 0) {
            currentPage--;
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mTargetLists.addAll(mailItemBeanList);
            mMailListAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadMoreListFailure(String msg) {
        UIUtils.showToast(msg);
        // Steps back so the next swipe asks for the same page again.
        currentPage--;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Delete, mark and move successes all end in actionSuccessWithState, while their failures only
     * show a toast and keep edit mode and the selection.
     */
    @Override
    public void actualDeleteSuccess() {
        //彻底删除成功
        actionSuccessWithState();
    }

    @Override
    public void actualDeleteFailure(String err) {
        UIUtils.showToast(err);
    }

    @Override
    public void setSeenStateSuccess() {
        //标记成功
        actionSuccessWithState();
    }

    @Override
    public void setSeenStateFailure(String err) {
        UIUtils.showToast(err);
    }

    @Override
    public void moveMailSuccess() {
        actionSuccessWithState();
    }

    @Override
    public void moveMailFailure(String err) {
        UIUtils.showToast(err);
    }

    private void actionSuccessWithState() {
        // Resets both flags before textStateChanged so the toolbar texts reflect normal mode. It
        // then reloads the folder from the first page, and refreshMailListSuccess clears the
        // selection.
        isEditType = false;
        isCheckedAll = false;
        textStateChanged();
        mMailListAdapter.actionSuccess();
        ((MailHomeActivity) getActivity()).showHiddenButton(isEditType);
        //刷新当前邮箱的数据
        actionRefreshList();
    }

    private void showBottomMarkDialog() {
        // Built once on first use; later calls only show it again.
        if (mBottomMarkDialog == null) {
            mBottomMarkDialog = new BottomDialog(getActivity(), 0, true);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_layout_mark, null, false);
            mBottomMarkDialog.setContentView(view);
            // The bottom sheet container's background is made transparent so only the inflated
            // layout's own background shows.
            mBottomMarkDialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // Each choice hides the dialog, keeping it for reuse, and sends the whole selection to
            // the presenter with the target read state.
            view.findViewById(R.id.markToHasRead).setOnClickListener(v -> {
                //标记为已读
                mBottomMarkDialog.hide();
                setMailListHasRead();
            });
            view.findViewById(R.id.markToNoRead).setOnClickListener(v -> {
                //未读
                mBottomMarkDialog.hide();
                setMailListNoRead();
            });
        }
        // Activity.isDestroyed exists only from API 17, so older versions check isFinishing alone
        // before showing the dialog.
        if (Build.VERSION.SDK_INT >= 17) {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                mBottomMarkDialog.show();
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                mBottomMarkDialog.show();
            }
        }
    }

    /**
     * 移动到
     */
    private void showBottomMoveDialog() {
        if (mBottomMoveDialog == null) {
            mBottomMoveDialog = new BottomDialog(getActivity(), 0, true);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_layout_move, null, false);
            mBottomMoveDialog.setContentView(view);
            mBottomMoveDialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // These fields are assigned only when the dialog is first built, and the switch below
            // relies on them on every call.
            mBottomInbox = view.findViewById(R.id.llInbox);
            mBottomDraft = view.findViewById(R.id.llDraft);
            mBottomSent = view.findViewById(R.id.llSent);
            mBottomTrash = view.findViewById(R.id.llTrash);
            mBottomSpam = view.findViewById(R.id.llSpam);

            mBottomInbox.setOnClickListener(v -> {
                // Each destination passes that folder's net state string to the presenter as the
                // move target.
                hideBottomSheetWithMove(MailType.INBOX.getMailDetail().getNetState());
            });
            mBottomDraft.setOnClickListener(v -> {
                hideBottomSheetWithMove(MailType.DRAFT.getMailDetail().getNetState());
            });
            mBottomSent.setOnClickListener(v -> {
                hideBottomSheetWithMove(MailType.SENT.getMailDetail().getNetState());
            });
            mBottomTrash.setOnClickListener(v -> {
                hideBottomSheetWithMove(MailType.TRASH.getMailDetail().getNetState());
            });
            mBottomSpam.setOnClickListener(v -> {
                hideBottomSheetWithMove(MailType.SPAM.getMailDetail().getNetState());
            });
        }
        // Only destinations that fit the current folder are shown. Inbox can move to trash or
        // spam; sent to trash; trash to inbox, sent or spam; spam to inbox or trash.
        switch (mMailType) {
            case INBOX:
                mBottomInbox.setVisibility(View.GONE);
                mBottomDraft.setVisibility(View.GONE);
                mBottomSent.setVisibility(View.GONE);
                mBottomTrash.setVisibility(View.VISIBLE);
                mBottomSpam.setVisibility(View.VISIBLE);
                break;
            case SENT:
                mBottomInbox.setVisibility(View.GONE);
                mBottomDraft.setVisibility(View.GONE);
                mBottomSent.setVisibility(View.GONE);
                mBottomTrash.setVisibility(View.VISIBLE);
                mBottomSpam.setVisibility(View.GONE);
                break;
            case TRASH:
                mBottomInbox.setVisibility(View.VISIBLE);
                mBottomDraft.setVisibility(View.GONE);
                mBottomSent.setVisibility(View.VISIBLE);
                mBottomTrash.setVisibility(View.GONE);
                mBottomSpam.setVisibility(View.VISIBLE);
                break;
            case SPAM:
                mBottomInbox.setVisibility(View.VISIBLE);
                mBottomDraft.setVisibility(View.GONE);
                mBottomSent.setVisibility(View.GONE);
                mBottomTrash.setVisibility(View.VISIBLE);
                mBottomSpam.setVisibility(View.GONE);
                break;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                mBottomMoveDialog.show();
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                mBottomMoveDialog.show();
            }
        }
    }

    /**
     * 彻底删除的弹出对话框
     */
    private void showDeleteDialog() {
        // Built once. Its confirm button dismisses it and asks the presenter to delete every
        // selected id.
        if (mActualDeleteDialog == null) {
            mActualDeleteDialog = new TipDialog.Builder(getActivity())
                    .setTitle("彻底删除")
                    .setMessage("彻底删除后,邮件将不可恢复")
                    .setEnsureText("确定删除")
                    .setEnsureClickListener(new TipDialog.EnsureClickListener() {
                        @Override
                        public void onEnsureClick(TipDialog tipDialog) {
                            mActualDeleteDialog.dismiss();
                            mPresenter.actualDelete(mSelectLists);
                        }
                    })
                    .build();
        }
        // The dialog is shown only while the host activity is not finishing.
        if (!getActivity().isFinishing()) {
            mActualDeleteDialog.show();
        }
    }

    private void hideBottomSheetWithMove(String mailNetType) {
        // Hides the dialog and moves every id in mSelectLists to the folder identified by
        // mailNetType.
        mBottomMoveDialog.hide();
        mPresenter.moveListToTargetList(mailNetType, mSelectLists);
    }

    /**
     * 设置为已读
     */
    private void setMailListHasRead() {
        // The read state and the selected ids go to the presenter, and the result arrives in
        // setSeenStateSuccess or setSeenStateFailure.
        mPresenter.setMailSeenState(AppConstant.MAIL_HAS_READ, mSelectLists);
    }

    /**
     * 设置未读
     */
    private void setMailListNoRead() {
        mPresenter.setMailSeenState(AppConstant.MAIL_UN_READ, mSelectLists);
    }

    /**
     * 移动,标记,彻底删除
     */
    private void hideBottomChoose() {
        if (llBottom.getVisibility() == View.VISIBLE) {
            llBottom.setVisibility(View.GONE);
        }
    }

    private void justRefresh() {
        // Pull-to-refresh path: refresh and load-more are re-enabled, then the current folder
        // reloads.
        setListCanRefresh();
        actionRefreshList();
    }

    /**
     * 设置刷新
     */
    private void setListCanRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * 设置不可刷新
     */
    private void setListCannotRefresh() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 全选的事件
     */
    private void selectAll() {
        // Clearing first avoids duplicate ids when select-all runs again. Example: three loaded
        // mails always yield exactly three ids.
        selectCleanAll();
        //映射邮件的id
        for (int i = 0; i < mTargetLists.size(); i++) {
            mSelectLists.add(mTargetLists.get(i).getId());
        }
        Log.e("邮件列表", "selectAll: " + Arrays.toString(mSelectLists.toArray()));
    }

    /**
     * 取消全选清空列表集合
     */
    private void selectCleanAll() {
        mSelectLists.clear();
    }

    private void showOrHideCheckbox() {
        // The adapter is told whether to show checkboxes, and any previous selection is dropped.
        mMailListAdapter.setIsNowEdit(isEditType);
        selectCleanAll();
    }

    private void actionRefreshList(){
        // Every full reload starts at the first page with the list view visible, using the current
        // folder's net state.
        resetState();
        currentPage = AppConstant.FIRST_PAGE_NUM;
        mPresenter.refreshMailList(mMailType.getMailDetail().getNetState());
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    private void setPopupList() {
        mMailListPopupWindow = new MailListPopupWindow(getActivity());
        mMailListPopupWindow.setImageView(ivArrow);
        mMailListPopupWindow.setOnItemSelectedListener(mailType -> {
            // Switching folders closes any open header or footer and returns to the top. It
            // updates the title and search hint, and clears the no-more-data flag left by the
            // previous folder before loading the new one.
            refreshLayout.closeHeaderOrFooter();
            gotoFirst();
            mMailType = mailType;
            setMailListTitle();
            setSearchBoxContent();
            refreshLayout.resetNoMoreData();
            actionRefreshList();
        });
    }

    //回到顶部
    private void gotoFirst() {
        // scrollToPositionWithOffset with offset 0 aligns the first row, the search header, flush
        // with the top edge. The cast relies on the LinearLayoutManager set in initAdapter.
        mRvMailList.scrollToPosition(0);
        final LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRvMailList.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * 点击了选中框
     *
     * @param position point in list
     * @param currentCheckIsTrue current checkbox is true
     */
    @Override
    public void onCheckChangedListener(int position, boolean currentCheckIsTrue) {
        Log.e("邮件列表","onCheckChangedListener: " + position);
        // position counts the header row, so one is subtracted to get the index in mTargetLists.
        // Example: position 3 maps to the mail at index 2. Positions past the end of the list are
        // ignored.
        int currentID = position - 1;
        if (currentID <= mTargetLists.size() - 1) {
            Long currentItemId = mTargetLists.get(currentID).getId();
            // indexOf keeps mSelectLists free of duplicates: an id is added only if absent and
            // removed only if present.
            int index = mSelectLists.indexOf(currentItemId);
            if (currentCheckIsTrue) {
                if (index == -1) {
                    //添加
                    mSelectLists.add(currentItemId);
                }
            } else {
                //移除
                if (index != -1) {
                    mSelectLists.remove(index);
                }
            }
            //判断两个list编程否一致,一致全选否则为取消全选
            isCheckedAll = mSelectLists.size() == mTargetLists.size();
            setTextCheckedDes();
            Log.e("邮件列表","onCheckChangedListener: " + Arrays.toString(mSelectLists.toArray()));
            showBottomState();
        }
    }
}
