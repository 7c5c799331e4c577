/*
 * Lets the user pick mail recipients from a contact tree loaded by the presenter, and returns the
 * checked users to the calling activity. The tree root arrives in queryContactsSuccess, which
 * links every child to its parent. mSheepBeanList then holds the path from the root to the level
 * being shown and is drawn as a horizontal breadcrumb. mCntDpUserList holds that level's children
 * for the vertical list, and mCurrentIndex points at the shown level in the path. Checking a node
 * pushes the state down to all descendants and up through ancestors, and keeps each node's
 * selected count in step so the confirm button can show selected against total.
 */
package com.torravio.ui.activity.mail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.adapter.CntDpAdapter;
import com.torravio.adapter.CntSheepAdapter;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.CntUserBean;
import com.torravio.model.bean.MailUserBean;
import com.torravio.model.response.CntListResponse;
import com.torravio.ui.presenter.ContactAtPresenter;
import com.torravio.ui.view.ContactAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.TipDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactSelectActivity extends BaseActivity<ContactAtView, ContactAtPresenter> implements ContactAtView, CntDpAdapter.CntSelectListener {
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvSheep)
    RecyclerView rvSheep;
    @BindView(R.id.rvDepartments)
    RecyclerView rvDepartments;
    @BindView(R.id.btnEnsure)
    Button mBtnEnsure;
    @BindView(R.id.chCheckAll)
    CheckBox mCheckboxAll;
    @BindView(R.id.checkLinear)
    LinearLayout mCheckLinear;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.frameProgress)
    RelativeLayout frameProgress;

    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;

    /**
     * Request codes a caller can pass to show; this class only forwards whatever code it is given.
     */
    public static final int RCODE_RECEIVER = 0x65;
    public static final int RCODE_COPY = 0x66;
    private static final String ORIGIN = "origin";
    private CntDpAdapter mCntDpAdapter;
    private CntSheepAdapter mCntSheepAdapter;
    private Dialog mQuitDialog;
    /**
     * Index into mSheepBeanList of the level whose children are listed; the navigation handlers
     * keep it equal to the path's last index.
     */
    private int mCurrentIndex;
    /**
     * Root of the loaded tree; it stays null until the first successful query, and the back and
     * toolbar handlers check for that before touching the tree.
     */
    private CntUserBean mOriginBean;
    /**
     * Breadcrumb path: the root first, then each node the user stepped into, in order.
     */
    private List<CntUserBean> mSheepBeanList;
    private List<CntUserBean> mCntDpUserList;
    /**
     * Rebuilt on each confirm and handed back to the caller as the DATA_BACK extra.
     */
    private List<MailUserBean> mSelectLists;
    public static final String DATA_BACK = "data_back";
    private static final String TAG = "Contact";

    /**
     * Opens the picker for a result; the caller gets the picked users in onActivityResult under
     * the same request code.
     */
    public static void show(Activity mActivity, int requestCode){
        Intent intent = new Intent(mActivity,ContactSelectActivity.class);
        mActivity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void init() {
        // The adapters are built over these exact list objects, so later code clears and refills
        // them in place and then notifies, rather than replacing them.
        mSheepBeanList =new ArrayList<>();
        mCntDpUserList=new ArrayList<>();
        mSelectLists=new ArrayList<>();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contact_select;
    }

    @Override
    protected ContactAtPresenter createPresenter() {
        return new ContactAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("选择联系人");
        showLoading();
        setHeadAdapter();
        setUserAdapter();
    }

    /**
     * The loading, content and error panels are shown one at a time; each of these three helpers
     * shows one and hides the other two.
     */
    private void showContent() {
        if (frameProgress.getVisibility() == View.VISIBLE)
            frameProgress.setVisibility(View.GONE);
        if (llContent.getVisibility() == View.GONE)
            llContent.setVisibility(View.VISIBLE);
        if (llErrorNetwork.getVisibility() == View.VISIBLE)
            llErrorNetwork.setVisibility(View.GONE);

    }

    private void showErr() {

        if (frameProgress.getVisibility() == View.VISIBLE)
            frameProgress.setVisibility(View.GONE);
        if (llContent.getVisibility() == View.VISIBLE)
            llContent.setVisibility(View.GONE);
        if (llErrorNetwork.getVisibility() == View.GONE)
            llErrorNetwork.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        if (frameProgress.getVisibility() == View.GONE)
            frameProgress.setVisibility(View.VISIBLE);
        if (llContent.getVisibility() == View.VISIBLE)
            llContent.setVisibility(View.GONE);
        if (llErrorNetwork.getVisibility() == View.VISIBLE)
            llErrorNetwork.setVisibility(View.GONE);
    }

    private void setHeadAdapter() {
        rvSheep.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCntSheepAdapter = new CntSheepAdapter(R.layout.item_contact_head_sheep, mSheepBeanList);
        rvSheep.setAdapter(mCntSheepAdapter);
    }

    private void setUserAdapter() {
        LinearLayoutManager mLlDpManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mLlDpManager.setSmoothScrollbarEnabled(true);
        mLlDpManager.setAutoMeasureEnabled(true);
        rvDepartments.setHasFixedSize(true);
        rvDepartments.setNestedScrollingEnabled(false);
        rvDepartments.setLayoutManager(mLlDpManager);
        mCntDpAdapter = new CntDpAdapter(R.layout.item_contact_dp, mCntDpUserList, this);
        rvDepartments.setAdapter(mCntDpAdapter);
    }

    private void titleScrollToPosition() {
        Log.e(TAG, "标题已经进行了移动了");
        // With only the root in the path there is nothing to scroll to; otherwise the newest
        // breadcrumb is brought into view.
        if (mSheepBeanList != null && mSheepBeanList.size() > 1) {
            int index = mSheepBeanList.size() - 1;
            rvSheep.scrollToPosition(index);
        }
    }

    @Override
    protected void initData() {
        showLoading();
        mPresenter.queryMailContactLists();
    }

    @Override
    protected void initListener() {
        // Leaves at once when nothing is loaded or nothing is selected, and asks for confirmation
        // only when there are choices that would be lost.
        ivToolbarNavigation.setOnClickListener(v -> {
            if (mOriginBean == null) finish();
            else if (mOriginBean.getSelectedSize() == 0) {
                finish();
            } else {
                showQuitDialog();
            }
        });
        mCntSheepAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrentIndex = position;
            // Tapping the last breadcrumb is ignored. Otherwise the path is cut back so the tapped
            // node is last: with four entries and position 1, size is (4-1)-1=2 removals, leaving
            // two entries.
            if (position != mSheepBeanList.size() - 1) {
                int size = (mSheepBeanList.size() - 1) - position;
                for (int i = 0; i < size; i++) {
                    mSheepBeanList.remove(mSheepBeanList.size() - 1);
                }
                mCntSheepAdapter.notifyDataSetChanged();
                mCntDpUserList.clear();
                mCntDpUserList.addAll(mSheepBeanList.get(position).getChildren());
                mCntDpAdapter.notifyDataSetChanged();
                titleScrollToPosition();
                // The select-all box follows the checked state of the level now shown.
                setCheckboxState();
            }
        });
        mCntDpAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the next-level link drills down; the index is moved and the node appended so
            // the index stays on the path's last entry.
            if (view.getId() == R.id.tvDpNext) {
                mCurrentIndex++;
                CntUserBean cntUserBean = mCntDpUserList.get(position);
                List<CntUserBean> list = cntUserBean.getChildren();
                mCntDpUserList.clear();
                mCntDpUserList.addAll(list);
                mCntDpAdapter.notifyDataSetChanged();
                mCheckboxAll.setChecked(cntUserBean.isChecked());
                mSheepBeanList.add(cntUserBean);
                mCntSheepAdapter.notifyDataSetChanged();
                titleScrollToPosition();
            }
        });
        mCntDpAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 点击条目即点击其单选框
            view.findViewById(R.id.cbDp).performClick();
        });
        mBtnEnsure.setOnClickListener(v -> {
            whichChildrenCheck();
        });
        // Applies the box's new state to the node of the level being shown; the whole list is
        // refreshed because every row under that node may have changed.
        mCheckboxAll.setOnClickListener(v -> {
            checkNode(mSheepBeanList.get(mCurrentIndex), mCheckboxAll.isChecked());
            mCntDpAdapter.notifyDataSetChanged();
        });
        // The row around the box forwards taps to it, so the box's state flips before the listener
        // above reads it.
        mCheckLinear.setOnClickListener(v -> {
            mCheckboxAll.performClick();
        });
        btnNextRefresh.setOnClickListener(v -> {
            showLoading();
            mPresenter.queryMailContactLists();
        });
    }


    private void showQuitDialog() {
        // The dialog is built on first use and reused on later taps.
        if (mQuitDialog == null)
            mQuitDialog = new TipDialog.Builder(ContactSelectActivity.this)
                    .setMessage("确认退出此操作吗？")
                    .setEnsureClickListener(new TipDialog.EnsureClickListener() {
                        @Override
                        public void onEnsureClick(TipDialog tipDialog) {
                            tipDialog.dismiss();
                            finish();
                        }
                    }).build();
        mQuitDialog.show();
    }
    /**
     * With nothing selected the tree walk is skipped and an empty list goes back; either way the
     * result is sent and the screen closes.
     */
    private void whichChildrenCheck() {
        mSelectLists.clear();
        if (mOriginBean.getSelectedSize() == 0) {
            callBackResult();
        } else {
            addSelectedLists(mOriginBean);
            callBackResult();
        }
    }

    private void callBackResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast works because mSelectLists is an ArrayList, which is Serializable.
        bundle.putSerializable(DATA_BACK, (Serializable) mSelectLists);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 点击手机返回按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key unless it popped a level; other keys go to the default
        // handling.
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null == mOriginBean) {
                finish();
            } else {
                // Back first climbs one breadcrumb level, restoring that level's rows and
                // select-all state; only with the root alone in the path does it close the screen.
                if (mSheepBeanList.size() > 1) {
                    flag = false;
                    mSheepBeanList.remove(mSheepBeanList.size() - 1);
                    mCurrentIndex--;
                    CntUserBean cntUserBean = mSheepBeanList.get(mCurrentIndex);
                    List<CntUserBean> list = cntUserBean.getChildren();
                    mCntDpUserList.clear();
                    mCntDpUserList.addAll(list);
                    mCntDpAdapter.notifyDataSetChanged();
                    mCheckboxAll.setChecked(cntUserBean.isChecked());
                    mCntSheepAdapter.notifyDataSetChanged();
                    titleScrollToPosition();
                } else {
                    finish();
                }
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Depth-first walk in child order that collects every checked node flagged as a user; nodes
     * with another flag are not added themselves, but their children are still walked.
     */
    private void addSelectedLists(CntUserBean cntUserBean) {
        if (cntUserBean.getFlag() == AppConstant.FLAG_IS_USER && cntUserBean.isChecked()) {
            mSelectLists.add(new MailUserBean(cntUserBean.getAddress(), cntUserBean.getName(), cntUserBean.getUsername()));
        }
        for (int i = 0; i < cntUserBean.getChildren().size(); i++) {
            addSelectedLists(cntUserBean.getChildren().get(i));
        }
    }

    /**
     * 设置checkbox状态
     */
    private void setCheckboxState() {
        mCheckboxAll.setChecked(mSheepBeanList.get(mCurrentIndex).isChecked());
    }


    @Override
    public void queryContactsSuccess(CntListResponse cntListResponse) {
        mOriginBean = cntListResponse.getData();  //原始结构
        mSheepBeanList.clear();
        mCntDpUserList.clear();
        setOriginBean(mOriginBean);               //将子集合的父亲设置进去
        mCurrentIndex = 0;                        //将当前的位置设置成0
        // Shows the root's children and makes the root the only breadcrumb, so index 0 matches it.
        mCntDpUserList.addAll(mOriginBean.getChildren());
        mSheepBeanList.add(mOriginBean);
        setButtonText();
        mCntSheepAdapter.notifyDataSetChanged();
        mCntDpAdapter.notifyDataSetChanged();
        showContent();
    }

    /**
     * Recursively sets each node's parent link. The upward walks in unCheckNode and
     * setChangeParentSize and the parent lookup in onCheckChangedListener depend on these links.
     */
    private void setOriginBean(CntUserBean currentBean) {
        for (int i = 0; i < currentBean.getChildren().size(); i++) {
            CntUserBean bean = currentBean.getChildren().get(i);
            bean.setParent(currentBean);
            setOriginBean(bean);
        }
    }

    @Override
    public void queryContactFailure(String err) {
        UIUtils.showToast(err);
        // The error panel carries the retry button, which repeats the query.
        showErr();
    }

    /**
     * 单选监听
     */
    @Override
    public void onCheckChangedListener(int position, boolean state, CntUserBean cntUserBean) {
        // The parent is the node of the level being shown, so its state after propagation drives
        // the select-all box.
        checkNode(cntUserBean, state);
        mCheckboxAll.setChecked(cntUserBean.getParent().isChecked());//设置全部状态(点击单选框之后，全选框的状态)
        mCntDpAdapter.notifyDataSetChanged();
    }


    /**
     * Applies one check change. The node and all its descendants take the state, and ancestors
     * follow while every sibling agrees. Then the selected counts are corrected and the button
     * label is refreshed.
     */
    private void checkNode(CntUserBean cntUserBean, boolean isChecked) {
        cntUserBean.setChecked(isChecked);                           //设置当前状态
        checkChildren(cntUserBean, isChecked);                       //设置所有子集合的当前状态
        unCheckNode(cntUserBean, isChecked);                        //选择的选项是否影响他的父亲状态
        checkedSize(cntUserBean);
        setButtonText();
    }

    /**
     * When checked, the node gains sum minus its old count: sum 5 with 2 selected gives +3, so the
     * node becomes 5, each ancestor rises by 3, and all descendants are set to their full sums.
     * When unchecked, the node and its descendants go to 0 and ancestors change by minus the
     * node's sum.
     */
    private void checkedSize(CntUserBean cntUserBean) {
        boolean flag = cntUserBean.isChecked();
        if (flag) {
            int addSize = cntUserBean.getSum() - cntUserBean.getSelectedSize();
            cntUserBean.setSelectedSize(cntUserBean.getSum());
            setChangeParentSize(cntUserBean, addSize, cntUserBean.getId());
            setAddChildrenSize(cntUserBean);
        } else {
            cntUserBean.setSelectedSize(0);
            int addSize = cntUserBean.getSelectedSize() - cntUserBean.getSum();
            setChangeParentSize(cntUserBean, addSize, cntUserBean.getId());
            setMinChildrenSize(cntUserBean);
        }
    }

    private void setMinChildrenSize(CntUserBean cntUserBean) {
        for (int i = 0; i < cntUserBean.getChildren().size(); i++) {
            CntUserBean cntUserBeanInner = cntUserBean.getChildren().get(i);
            cntUserBeanInner.setSelectedSize(0);
            setMinChildrenSize(cntUserBeanInner);
        }
    }

    private void setAddChildrenSize(CntUserBean cntUserBean) {
        for (int i = 0; i < cntUserBean.getChildren().size(); i++) {
            CntUserBean cntUserBeanInner = cntUserBean.getChildren().get(i);
            cntUserBeanInner.setSelectedSize(cntUserBeanInner.getSum());
            setAddChildrenSize(cntUserBeanInner);
        }
    }

    /**
     * Walks from the node up to the top adding changeSize to each ancestor; the node itself is
     * skipped by comparing ids with currentId, and the walk ends where the parent link is null.
     */
    private void setChangeParentSize(CntUserBean cntUserBean, int changeSize, long currentId) {
        if (cntUserBean.getId() != currentId) {
            cntUserBean.setSelectedSize(cntUserBean.getSelectedSize() + changeSize);
        }
        if (cntUserBean.getParent() != null) {
            setChangeParentSize(cntUserBean.getParent(), changeSize, currentId);
        }
    }


    private void checkChildren(CntUserBean cntUserBean, boolean isChecked) {    //设置子节点状态
        for (int i = 0; i < cntUserBean.getChildren().size(); i++) {
            cntUserBean.getChildren().get(i).setChecked(isChecked);
            checkChildren(cntUserBean.getChildren().get(i), isChecked);
        }
    }


    private void unCheckNode(CntUserBean node, boolean isChecked) {              //将选择的节点影响到他的父亲节点状态
        if (null == node) {
            return;
        } else {
            boolean flag = false;
            node.setChecked(isChecked);                                         //设置当前选中节点的状态
            if (node.getParent() != null) {                                     //设置当前选中节点的父亲节点状态
                // The climb continues only while every other non-null child of the parent is
                // checked; finding one unchecked sibling stops it here.
                for (int i = 0; i < node.getParent().getChildren().size(); i++) {
                    if (node.getParent().getChildren().get(i) != null && node.getParent().getChildren().get(i).getId().longValue() != node.getId().longValue() && node.getParent().getChildren().get(i).isChecked() == false) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    unCheckNode(node.getParent(), isChecked);
                }
            } else {     //顶级节点
                return;
            }
        }
    }

    private void setButtonText() {
        // The label shows the root's selected count against its total, so mOriginBean must already
        // be loaded.
        mBtnEnsure.setText(getString(R.string.person_select_choose, String.valueOf(mOriginBean.getSelectedSize()), String.valueOf(mOriginBean.getSum())));
    }
}
