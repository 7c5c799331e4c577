/*
 * Shows a vertical list of menu entries fetched through the presenter, under a toolbar whose right
 * icon opens the message screen. initView builds the adapter before asking the presenter for the
 * list, and the list callback refills the list the adapter was built with. A separate bound-status
 * query runs in initData and again whenever the fragment becomes visible. Its result only toggles
 * whether the adapter may show its dialog.
 */
package com.torravio.ui.fragment.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.adapter.WorkComposeAdapter;
import com.torravio.model.bean.ComposeMenuIcons;
import com.torravio.ui.activity.base.MainActivity;
import com.torravio.ui.activity.msg.MessageActivity;
import com.torravio.ui.presenter.WorkFgPresenter;
import com.torravio.ui.view.WorkFgView;
import com.zxl.baselib.ui.base.BaseFragment;
import com.zxl.baselib.util.ui.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment
        extends BaseFragment<WorkFgView, WorkFgPresenter>
        implements WorkFgView {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.ivRightOne)
    ImageView ivRightOne;
    @BindView(R.id.workRecycleView)
    RecyclerView workRecycleView;

    private WorkComposeAdapter mWorkComposeAdapter;

    private List<ComposeMenuIcons> mComposeMenuIconsList = new ArrayList<>();

    private int currentIndex = -1;

    @Override
    public void init() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home_work;
    }

    @Override
    protected WorkFgPresenter createPresenter() {
        // The host must be a MainActivity; any other activity makes this cast throw
        // ClassCastException.
        return new WorkFgPresenter((MainActivity) getActivity());
    }

    @Override
    public void initView(View rootView) {
        ivToolbarNavigation.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText("我的工作");
        ivRightOne.setVisibility(View.VISIBLE);
        ivRightOne.setImageResource(R.mipmap.ic_notification);

        // The adapter has to exist before loadWorkData and setConListener run, since
        // queryWorkListSuccess notifies it directly.
        initWorkAdapter();
        loadWorkData();
        setConListener();
    }

    private void setConListener() {
        ivRightOne.setOnClickListener(v -> MessageActivity.show(getActivity()));
    }

    private void loadWorkData() {
        mPresenter.fetchList();
    }

    private void initWorkAdapter() {
        workRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mWorkComposeAdapter = new WorkComposeAdapter(R.layout.item_compose_rv, mComposeMenuIconsList, getActivity());
        workRecycleView.setAdapter(mWorkComposeAdapter);
    }

    @Override
    public void initData() {
        mPresenter.queryIsBound();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged fires when the fragment is hidden or shown. Querying again on becoming
        // visible keeps the dialog flag in step with status changes made while it was hidden.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.queryIsBound();
        }
    }

    @Override
    public void queryWorkListSuccess(List<ComposeMenuIcons> menuIcons) {
        // Refills the same list instance passed to the adapter's constructor instead of assigning
        // a new one, then notifies the adapter to redraw. An empty result leaves the list empty.
        mComposeMenuIconsList.clear();
        mComposeMenuIconsList.addAll(menuIcons);
        mWorkComposeAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryWorkListFailure(String msg) {
        UIUtils.showToast(msg);
    }

    /**
     * Needs initView to have created the adapter. A bound result disables the dialog, while a
     * failed check shows the error and enables it.
     */
    @Override
    public void boundSuccess() {
        mWorkComposeAdapter.setCanShowDialog(false);
    }

    @Override
    public void boundFailure(String err) {
        UIUtils.showToast(err);
        mWorkComposeAdapter.setCanShowDialog(true);
    }
}
