/*
 * Browses a contact tree of departments and users loaded through the presenter, lets the user tick
 * people at any level, and opens the mail-writing screen with the ticked users. mSheepBeanList
 * holds the path of nodes from the root down to the viewed node, shown as a horizontal header, and
 * mCntDpUserList holds that node's children, shown as rows. mCurrentIndex points at the viewed
 * node in that path. Ticking a row or the select-all box goes through checkNode, which sets the
 * flag on the node and its subtree, rolls it up to ancestors and updates selected counts. Each of
 * the three show methods makes its panel visible and hides the loading, content or error panels
 * that remain.
 */
package com.torravio.ui.fragment.mail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.torravio.ui.activity.mail.MailHomeActivity;
import com.torravio.ui.activity.mail.MailWriteActivity;
import com.torravio.ui.presenter.ContactFgPresenter;
import com.torravio.ui.view.ContactFgView;
import com.zxl.baselib.ui.base.BaseFragment;
import com.zxl.baselib.util.ui.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MailContactFragment
        extends BaseFragment<ContactFgView, ContactFgPresenter>
        implements ContactFgView, CntDpAdapter.CntSelectListener {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tv_publish_now)
    TextView tvPublishNow;
    @BindView(R.id.rvSheep)
    RecyclerView rvSheep;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.frameProgress)
    RelativeLayout frameProgress;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.rvDepartments)
    RecyclerView rvDepartments;
    @BindView(R.id.chCheckAll)
    CheckBox mCheckboxAll;
    @BindView(R.id.checkLinear)
    LinearLayout mCheckLinear;
    /**
     * Path of nodes: after a load it is [root], each drill-down appends the opened node, and a
     * header tap truncates it. Its last element is therefore the node whose children are listed.
     */
    private List<CntUserBean> mSheepBeanList;
    /**
     * Children of the viewed node, refilled in place because the row adapter was built over this
     * instance.
     */
    private List<CntUserBean> mCntDpUserList;
    private CntSheepAdapter mCntSheepAdapter;
    private CntDpAdapter mCntDpAdapter;
    /**
     * Users passed to the write screen, rebuilt from scratch on each tap of the write button.
     */
    private List<MailUserBean> mSelectLists;
    // 源始数据存储
    private CntUserBean mOriginBean;
    // 当前为第几级目录
    private int mCurrentIndex;

    @Override
    public void init() {
        // These lists must exist before setHeadAdapter and setUserAdapter hand them to their
        // adapters.
        mSheepBeanList = new ArrayList<>();
        mCntDpUserList = new ArrayList<>();
        mSelectLists = new ArrayList<>();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mail_contact;
    }

    @Override
    protected ContactFgPresenter createPresenter() {
        // The host must be a MailHomeActivity, otherwise this cast throws ClassCastException.
        return new ContactFgPresenter((MailHomeActivity) getActivity());
    }


    @Override
    public void initView(View rootView) {
        tvPublishNow.setVisibility(View.VISIBLE);
        tvPublishNow.setText("写信");
        tvToolbarTitle.setText("联系人");
        // Both adapters are created before doListener because it registers listeners on them.
        // queryData goes last so the loaded tree lands in adapters that already exist.
        showLoading();
        setHeadAdapter();
        setUserAdapter();
        doListener();
        queryData();
    }

    /**
     * 显示内容
     */
    private void showContent() {
        if (frameProgress.getVisibility() == View.VISIBLE) {
            frameProgress.setVisibility(View.GONE);
        }
        // Panels are only switched between VISIBLE and GONE, so a content panel left INVISIBLE is
        // not shown by this check.
        if (llContent.getVisibility() == View.GONE) {
            llContent.setVisibility(View.VISIBLE);
        }
        if (llErrorNetwork.getVisibility() == View.VISIBLE) {
            llErrorNetwork.setVisibility(View.GONE);
        }
    }

    /**
     * 显示错误信息
     */
    private void showErr() {
        if (frameProgress.getVisibility() == View.VISIBLE) {
            frameProgress.setVisibility(View.GONE);
        }
        if (llContent.getVisibility() == View.VISIBLE) {
            llContent.setVisibility(View.GONE);
        }
        // The error panel carries the retry button, which calls queryData.
        if (llErrorNetwork.getVisibility() == View.GONE) {
            llErrorNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示等待
     */
    private void showLoading() {
        if (frameProgress.getVisibility() == View.GONE) {
            frameProgress.setVisibility(View.VISIBLE);
        }
        if (llContent.getVisibility() == View.VISIBLE) {
            llContent.setVisibility(View.GONE);
        }
        if (llErrorNetwork.getVisibility() == View.VISIBLE) {
            llErrorNetwork.setVisibility(View.GONE);
        }
    }

    private void setHeadAdapter() {
        rvSheep.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        mCntSheepAdapter = new CntSheepAdapter(R.layout.item_contact_head_sheep, mSheepBeanList);
        rvSheep.setAdapter(mCntSheepAdapter);
    }

    private void setUserAdapter() {
        LinearLayoutManager mLlDpManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mLlDpManager.setSmoothScrollbarEnabled(true);
        mLlDpManager.setAutoMeasureEnabled(true);
        // Fixed size tells the RecyclerView that item changes don't resize it, and nested
        // scrolling is turned off for this list.
        rvDepartments.setHasFixedSize(true);
        rvDepartments.setNestedScrollingEnabled(false);
        rvDepartments.setLayoutManager(mLlDpManager);
        // Passing this registers the fragment as the CntSelectListener, so row checkbox changes
        // arrive in onCheckChangedListener.
        mCntDpAdapter = new CntDpAdapter(R.layout.item_contact_dp, mCntDpUserList, this);
        rvDepartments.setAdapter(mCntDpAdapter);
    }

    @Override
    public void initData() {
    }

    private void queryData() {
        // Also reached from the retry button, so the loading panel replaces the error panel before
        // the request goes out.
        showLoading();
        mPresenter.queryMailContactLists();
    }

    private void doListener() {
        ivToolbarNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        // head点击操作
        mCntSheepAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped header entry becomes the viewed node, and tapping the last entry changes
            // nothing else. With a path of 4 and a tap at position 1, size is (4-1)-1 = 2; two
            // removals leave 2 entries, and index 1 is now last.
            mCurrentIndex = position;
            if (position != mSheepBeanList.size() - 1) {
                int size = (mSheepBeanList.size() - 1) - position;
                for (int i = 0; i < size; i++) {
                    mSheepBeanList.remove(mSheepBeanList.size() - 1);
                }
                mCntSheepAdapter.notifyDataSetChanged();
                mCntDpUserList.clear();
                // Re-lists the tapped node's children and syncs select-all to its flag.
                mCntDpUserList.addAll(mSheepBeanList.get(position).getChildren());
                mCntDpAdapter.notifyDataSetChanged();
                setCheckboxState();
            }
        });
        mCntDpAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvDpNext) {
                // Drilling into a row advances the index to match the entry appended to the path
                // below.
                mCurrentIndex++;
                // The node is read before the list is cleared, because reading it afterwards would
                // throw IndexOutOfBoundsException.
                CntUserBean cntUserBean = mCntDpUserList.get(position);
                List<CntUserBean> list = cntUserBean.getChildren();
                mCntDpUserList.clear();
                mCntDpUserList.addAll(list);
                mCntDpAdapter.notifyDataSetChanged();
                // 设置全选是否选中
                mCheckboxAll.setChecked(cntUserBean.isChecked());
                // Appended after mCurrentIndex++ so that the index and the new last path entry
                // stay equal.
                mSheepBeanList.add(cntUserBean);
                mCntSheepAdapter.notifyDataSetChanged();
            }
        });
        // A row tap clicks the row's own checkbox, so it follows the same path as ticking the box
        // directly.
        mCntDpAdapter.setOnItemClickListener((adapter, view, position) -> view.findViewById(R.id.cbDp).performClick());
        // 全选
        mCheckboxAll.setOnClickListener(v -> {
            // CheckBox toggles itself before its click listener runs, so isChecked() already holds
            // the new state. The viewed node is ticked, and checkNode spreads the change to the
            // listed rows.
            checkNode(mSheepBeanList.get(mCurrentIndex), mCheckboxAll.isChecked());
            mCntDpAdapter.notifyDataSetChanged();
        });
        // 点击全选所在行时触发全选
        mCheckLinear.setOnClickListener(v -> mCheckboxAll.performClick());
        // 马上写信
        tvPublishNow.setOnClickListener(v -> jumpToWriteNow());
        // Retries after a failed load.
        btnNextRefresh.setOnClickListener(v -> queryData());
    }

    @Override
    public void initListener() {
    }

    private void jumpToWriteNow() {
        mSelectLists.clear();
        // With no tree loaded yet, or a root selected count of zero, the write screen opens with
        // an empty list. This relies on checkNode keeping the root's selected count current.
        if (mOriginBean == null || mOriginBean.getSelectedSize() == 0) {
            MailWriteActivity.show(getActivity(), mSelectLists);
        } else {
            addSelectedLists(mOriginBean);
            MailWriteActivity.show(getActivity(), mSelectLists);
        }
    }

    /**
     * 收集所有选中的联系人（递归）
     */
    private void addSelectedLists(CntUserBean cntUserBean) {
        // Walks the whole tree depth first and adds only checked nodes flagged as users. A checked
        // department contributes only through its user descendants. Every node's getChildren must
        // be non-null.
        if (cntUserBean.getFlag() == AppConstant.FLAG_IS_USER) {
            if (cntUserBean.isChecked()) {
                mSelectLists.add(new MailUserBean(cntUserBean.getAddress(),
                        cntUserBean.getName(), cntUserBean.getUsername()));
            }
        }
        for (int i = 0; i < cntUserBean.getChildren().size(); i++) {
            addSelectedLists(cntUserBean.getChildren().get(i));
        }
    }

    private void setCheckboxState() {
        // Select-all mirrors the flag of the viewed node at mCurrentIndex.
        mCheckboxAll.setChecked(mSheepBeanList.get(mCurrentIndex).isChecked());
    }

    /**
     * 设置节点选中状态，并同步子节点、父节点及已选人数
     */
    private void checkNode(CntUserBean cntUserBean, boolean isChecked) {
        // Flags on the node, its subtree and its ancestors are set before counts are recomputed,
        // because checkedSize and setNodeSize read isChecked.
        cntUserBean.setChecked(isChecked);
        checkChildren(cntUserBean, isChecked);
        unCheckNode(cntUserBean, isChecked);
        checkedSize(cntUserBean);
    }

    private void checkedSize(CntUserBean cntUserBean) {
        // A user is counted from its own flag by setNodeSize, which then re-sums its ancestors; a
        // department is handled through whole sums.
        if (cntUserBean.getFlag() == AppConstant.FLAG_IS_USER) {
            setNodeSize(cntUserBean);
        } else {
            boolean selected = cntUserBean.isChecked();
            if (selected) {
                // A department with sum 5 and 2 selected gets addSize 3 and becomes 5, and each
                // ancestor's count rises by 3. Every descendant is then set to its own sum.
                int addSize = cntUserBean.getSum() - cntUserBean.getSelectedSize();
                cntUserBean.setSelectedSize(cntUserBean.getSum());
                setChangeParentSize(cntUserBean, addSize, cntUserBean.getId());
                setAddChildrenSize(cntUserBean);
            } else {
                // Clearing zeroes this node and all its descendants and passes a negative change
                // up the ancestor chain.
                cntUserBean.setSelectedSize(0);
                int addSize = cntUserBean.getSelectedSize() - cntUserBean.getSum();
                setChangeParentSize(cntUserBean, addSize, cntUserBean.getId());
                setMinChildrenSize(cntUserBean);
            }
        }
    }

    /**
     * 将所有子节点的已选人数清零（递归）
     */
    private void setMinChildrenSize(CntUserBean cntUserBean) {
        for (int i = 0; i < cntUserBean.getChildren().size(); i++) {
            CntUserBean cntUserBeanInner = cntUserBean.getChildren().get(i);
            cntUserBeanInner.setSelectedSize(0);
            setMinChildrenSize(cntUserBeanInner);
        }
    }

    /**
     * 将所有子节点的已选人数设为总人数（递归）
     */
    private void setAddChildrenSize(CntUserBean cntUserBean) {
        for (int i = 0; i < cntUserBean.getChildren().size(); i++) {
            CntUserBean cntUserBeanInner = cntUserBean.getChildren().get(i);
            cntUserBeanInner.setSelectedSize(cntUserBeanInner.getSum());
            setAddChildrenSize(cntUserBeanInner);
        }
    }

    /**
     * 按变化量更新各级父节点的已选人数（递归）
     */
    private void setChangeParentSize(CntUserBean cntUserBean, int changeSize, long currentID) {
        // The walk starts at the node that already holds its new count, which is skipped by id.
        // Each ancestor up to the one whose parent is null gets changeSize added.
        if (cntUserBean.getId() != currentID) {
            cntUserBean.setSelectedSize(cntUserBean.getSelectedSize() + changeSize);
        }
        if (cntUserBean.getParent() != null) {
            setChangeParentSize(cntUserBean.getParent(), changeSize, currentID);
        }
    }

    public void setNodeSize(CntUserBean n) {
        if (n != null) {
            int size = 0;
            // A node without children counts 1 when checked and 0 otherwise, and a node with
            // children takes the sum of its children's counts. A department whose children hold 1,
            // 0 and 3 gets 4. The recursion then recomputes its parent the same way, up to the
            // root.
            if (n.getChildren().size() == 0) {
                if (n.isChecked()) {
                    size = 1;
                } else {
                    size = 0;
                }
            } else {
                for (int i = 0; i < n.getChildren().size(); i++) {
                    size += n.getChildren().get(i).getSelectedSize();
                }
            }
            n.setSelectedSize(size);
            if (n.getParent() != null) {
                setNodeSize(n.getParent());
            }
        }
    }

    /**
     * 设置所有子节点的选中状态（递归）
     */
    private void checkChildren(CntUserBean cntUserBean, boolean isChecked) {
        for (int i = 0; i < cntUserBean.getChildren().size(); i++) {
            cntUserBean.getChildren().get(i).setChecked(isChecked);
            checkChildren(cntUserBean.getChildren().get(i), isChecked);
        }
    }

    /**
     * 同级节点均已选中时，向上同步父节点的选中状态（递归）
     */
    private void unCheckNode(CntUserBean n, boolean isChecked) {
        if (n != null) {
            // flag records whether some sibling of n is still unchecked.
            boolean flag = false;
            n.setChecked(isChecked);
            if (n.getParent() != null) {
                for (int i = 0; i < n.getParent().getChildren().size(); i++) {
                    if (n.getParent().getChildren().get(i) == null) {
                        continue;
                    }
                    // n itself is skipped by id, since its own flag was just set.
                    if (n.getParent().getChildren().get(i).getId().intValue() == n.getId()) {
                        continue;
                    }
                    if (!n.getParent().getChildren().get(i).isChecked()) {
                        flag = true;
                        break;
                    }
                }
                // The parent takes the new state only when no sibling was left unchecked. With
                // children A and B where B is checked, ticking A ticks the parent, and unticking A
                // unticks it. Each step repeats the test one level higher.
                if (!flag) {
                    unCheckNode(n.getParent(), isChecked);
                }
            }
        }
    }

    @Override
    public void queryContactsSuccess(CntListResponse cntListResponse) {
        // Replaces the whole tree, so ticks from an earlier load are not carried over.
        mOriginBean = cntListResponse.getData();
        mSheepBeanList.clear();
        mCntDpUserList.clear();
        // Parents are linked before anything walks upward through getParent.
        setOriginBean(mOriginBean);
        // The view resets to the root: the path is [root], the index is 0 and the rows are the
        // root's children.
        mCurrentIndex = 0;
        mCntDpUserList.addAll(mOriginBean.getChildren());
        mSheepBeanList.add(mOriginBean);
        mCntSheepAdapter.notifyDataSetChanged();
        mCntDpAdapter.notifyDataSetChanged();
        showContent();
    }

    /**
     * 赋值父节点
     */
    private void setOriginBean(CntUserBean currentBean) {
        // Each child gets the node it is listed under as its parent, while the root's parent is
        // left untouched. Upward walks in this class stop where getParent returns null.
        for (int i = 0; i < currentBean.getChildren().size(); i++) {
            CntUserBean bean = currentBean.getChildren().get(i);
            bean.setParent(currentBean);
            setOriginBean(bean);
        }
    }

    @Override
    public void queryContactFailure(String err) {
        // Shows the message and the error panel, whose retry button reloads the data.
        UIUtils.showToast(err);
        showErr();
    }

    @Override
    public void onCheckChangedListener(int position, boolean state, CntUserBean cntUserBean) {
        // Called by the row adapter when a row's checkbox changes, with state as the new checked
        // value.
        checkNode(cntUserBean, state);
        // Listed rows are children of the viewed node, so the row's parent is that node.
        // Select-all follows its flag after the roll-up done in checkNode.
        mCheckboxAll.setChecked(cntUserBean.getParent().isChecked());
        mCntDpAdapter.notifyDataSetChanged();
    }
}
