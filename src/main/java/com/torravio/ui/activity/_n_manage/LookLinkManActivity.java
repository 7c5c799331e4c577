/*
 * Shows the employees linked to one work item, lets the user select some and set an expected time
 * on each, then submits them as a plan. show passes the work item id as the "id" extra, which init
 * reads back. initData shows the loading panel and asks LookLinkManAtPresenter for the list, and
 * the LookLinkManAtView callbacks then pick the empty, error or list panel. Row taps change
 * mLookLinkManBeans in place, and that is the list the adapter draws from. The make-plan button
 * turns the selected rows into a MakePlanWorkRequest; a successful submit closes the screen, a
 * failed one keeps it open.
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.torravio.adapter._n_manage.GroupLookLinkManAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.LookLinkManBean;
import com.torravio.model.bean.PlanWorkBean;
import com.torravio.model.request.MakePlanWorkRequest;
import com.torravio.ui.presenter.LookLinkManAtPresenter;
import com.torravio.ui.view.LookLinkManAtView;
import com.torravio.widget.SetDieTimeDialog;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

public class LookLinkManActivity extends BaseActivity<LookLinkManAtView, LookLinkManAtPresenter>
    implements LookLinkManAtView {
  @BindView(R.id.ivToolbarNavigation)
  ImageView ivToolbarNavigation;
  @BindView(R.id.vToolbarDivision)
  View vToolbarDivision;
  @BindView(R.id.tvToolbarTitle)
  TextView tvToolbarTitle;
  @BindView(R.id.rvLinkWork)
  RecyclerView rvLinkWork;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tvDes)
  TextView tvDes;
  @BindView(R.id.llEmptyMsg)
  LinearLayout llEmptyMsg;
  @BindView(R.id.btnNextRefresh)
  TextView btnNextRefresh;
  @BindView(R.id.llErrorNetwork)
  LinearLayout llErrorNetwork;
  @BindView(R.id.ycLoading)
  YCLoadingView ycLoading;
  @BindView(R.id.btnMakePlan)
  Button btnMakePlan;
  @BindView(R.id.bottom)
  LinearLayout bottom;
  /**
   * Work item id from the launching intent, or -1 when the extra is absent; that value is still
   * passed unchanged to the presenter and to the request.
   */
  private long itemID;
  private GroupLookLinkManAdapter mGroupLookLinkManAdapter;
  /**
   * The adapter is given this list by reference and it is only ever cleared and refilled, never
   * reassigned, so row changes show up after the notify calls.
   */
  private List<LookLinkManBean> mLookLinkManBeans = new ArrayList<>();

  public static void show(Activity activity, long id) {
    Intent intent = new Intent(activity, LookLinkManActivity.class);
    intent.putExtra("id", id);
    activity.startActivity(intent);
  }

  @Override protected void init() {
    itemID = getIntent().getLongExtra("id", -1);
  }

  @Override protected int provideContentViewId() {
    return R.layout.activity_look_link_man;
  }

  @Override protected LookLinkManAtPresenter createPresenter() {
    return new LookLinkManAtPresenter(this);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    tvToolbarTitle.setText("查看关联员工");
    initAdapter();
    // With pull-to-refresh and load-more both off, the only way to reload is the retry button
    // wired in initListener.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);
    tvDes.setText("暂无关联员工");
  }

  private void initAdapter() {
    rvLinkWork.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    // The divider is 0.5dp thick, converted to pixels for this screen's density.
    rvLinkWork.addItemDecoration(
        new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f),
            ContextCompat.getColor(this, R.color.borderColorBase)));
    mGroupLookLinkManAdapter = new GroupLookLinkManAdapter(mLookLinkManBeans);
    rvLinkWork.setAdapter(mGroupLookLinkManAdapter);
  }

  /**
   * Runs at start and again on every retry tap; the reply comes back through
   * queryLookLinkManSuccess or queryLookLinkManFailure.
   */
  @Override protected void initData() {
    setLoadingState(LoadingType.LOADING);
    mPresenter.queryLinkManLists(itemID);
  }

  /**
   * Switches between four panels: spinner, empty message, network error and list. Each view is
   * touched only when it is in the opposite state, so a repeated call with the same type changes
   * nothing. The bottom bar holding the make-plan button changes inside the list's own check, so
   * SUCCESS is the only case that makes it visible.
   */
  private void setLoadingState(LoadingType loadingType) {
    switch (loadingType) {
      case LOADING:
        if (ycLoading.getVisibility() == View.GONE) {
          ycLoading.setVisibility(View.VISIBLE);
        }
        if (llEmptyMsg.getVisibility() == View.VISIBLE) {
          llEmptyMsg.setVisibility(View.GONE);
        }
        if (llErrorNetwork.getVisibility() == View.VISIBLE) {
          llErrorNetwork.setVisibility(View.GONE);
        }
        if (refreshLayout.getVisibility() == View.VISIBLE) {
          refreshLayout.setVisibility(View.GONE);
          bottom.setVisibility(View.GONE);
        }
        break;
      case EMPTY:
        if (ycLoading.getVisibility() == View.VISIBLE) {
          ycLoading.setVisibility(View.GONE);
        }
        if (llEmptyMsg.getVisibility() == View.GONE) {
          llEmptyMsg.setVisibility(View.VISIBLE);
        }
        if (llErrorNetwork.getVisibility() == View.VISIBLE) {
          llErrorNetwork.setVisibility(View.GONE);
        }
        if (refreshLayout.getVisibility() == View.VISIBLE) {
          refreshLayout.setVisibility(View.GONE);
          bottom.setVisibility(View.GONE);
        }
        break;
      case SUCCESS:
        if (ycLoading.getVisibility() == View.VISIBLE) {
          ycLoading.setVisibility(View.GONE);
        }
        if (llEmptyMsg.getVisibility() == View.VISIBLE) {
          llEmptyMsg.setVisibility(View.GONE);
        }
        if (llErrorNetwork.getVisibility() == View.VISIBLE) {
          llErrorNetwork.setVisibility(View.GONE);
        }
        if (refreshLayout.getVisibility() == View.GONE) {
          refreshLayout.setVisibility(View.VISIBLE);
          bottom.setVisibility(View.VISIBLE);
        }
        break;
      case ERROR:
        if (ycLoading.getVisibility() == View.VISIBLE) {
          ycLoading.setVisibility(View.GONE);
        }
        if (llEmptyMsg.getVisibility() == View.VISIBLE) {
          llEmptyMsg.setVisibility(View.GONE);
        }
        if (llErrorNetwork.getVisibility() == View.GONE) {
          llErrorNetwork.setVisibility(View.VISIBLE);
        }
        if (refreshLayout.getVisibility() == View.VISIBLE) {
          refreshLayout.setVisibility(View.GONE);
          bottom.setVisibility(View.GONE);
        }
        break;
    }
  }

  /**
   * Uses the adapter that initAdapter creates, so it depends on initView having run first.
   */
  @Override protected void initListener() {
    ivToolbarNavigation.setOnClickListener(v -> finish());

    // Retry re-enters initData, which shows the loading panel again and queries the same itemID.
    btnNextRefresh.setOnClickListener(v -> initData());

    btnMakePlan.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        checkWhichSelected();
      }
    });

    mGroupLookLinkManAdapter.setOnItemChildClickListener((
        (adapter, view, position) -> {
          // The checkbox path flips selection without consulting the check flag and without
          // rebinding the row.
          if (view.getId() == R.id.checkbox) {
            boolean selected = mLookLinkManBeans.get(position).isSelected();
            mLookLinkManBeans.get(position).setSelected(!selected);
          } else if (view.getId() == R.id.llTime) {
            // predictTime can be null (checkWhichSelected substitutes 1 for it); it is handed to
            // the dialog as the starting value.
            Integer time = mLookLinkManBeans.get(position).getPredictTime();
            showSetDieTimeDialog(position, time);
          } else if (view.getId() == R.id.llItem) {
            // items whose check flag is set cannot be toggled
            Boolean check = mLookLinkManBeans.get(position).getCheck();
            if (check == null || !check) {
              boolean selected = mLookLinkManBeans.get(position).isSelected();
              mLookLinkManBeans.get(position).setSelected(!selected);
              // Rebinds only this row so its checkbox reflects the new selection.
              mGroupLookLinkManAdapter.notifyItemChanged(position);
            }
          }
        }));
  }

  /**
   * Builds one PlanWorkBean per selected row, in list order. With predictTime 3 the bean is (id,
   * 3, 2); with a null predictTime it is (id, 1, 2). When nothing is selected, a toast is shown
   * and no request is sent.
   */
  private void checkWhichSelected() {
    MakePlanWorkRequest makePlanWorkRequest = new MakePlanWorkRequest();
    makePlanWorkRequest.setWorkItemId(itemID);
    List<PlanWorkBean> list = new ArrayList<>();
    for (int i = 0; i < mLookLinkManBeans.size(); i++) {
      LookLinkManBean manBean = mLookLinkManBeans.get(i);
      if (manBean.isSelected()) {
        list.add(new PlanWorkBean(manBean.getId(),
            (manBean.getPredictTime()) == null ? 1 : manBean.getPredictTime(),
            2));
      }
    }
    if (list.size() == 0) {
      UIUtils.showToast("请选择员工");
    } else {
      makePlanWorkRequest.setWorkItemList(list);
      mPresenter.actionMakePlan(makePlanWorkRequest);
    }
  }

  /**
   * The confirm callback writes to the index captured when the dialog opened, then rebinds that
   * row; checkWhichSelected later reads this time when building the request.
   */
  private void showSetDieTimeDialog(int position, Integer time) {
    new SetDieTimeDialog.Builder(this).setPrice(time).setEnsureListener(dieTime -> {
      mLookLinkManBeans.get(position).setPredictTime(dieTime);
      mGroupLookLinkManAdapter.notifyItemChanged(position);
    }).build().show();
  }

  /**
   * An empty reply shows the empty panel but does not clear mLookLinkManBeans, so rows from an
   * earlier load stay in the backing list while the list is hidden. A non-empty reply replaces the
   * contents in place and redraws every row, dropping earlier selections and times along with the
   * old beans.
   */
  @Override public void queryLookLinkManSuccess(List<LookLinkManBean> lists) {
    if (lists.size() == 0) {
      setLoadingState(LoadingType.EMPTY);
    } else {
      setLoadingState(LoadingType.SUCCESS);
      mLookLinkManBeans.clear();
      mLookLinkManBeans.addAll(lists);
      mGroupLookLinkManAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Shows the error panel with its retry button, and the message as a toast.
   */
  @Override public void queryLookLinkManFailure(String err) {
    setLoadingState(LoadingType.ERROR);
    UIUtils.showToast(err);
  }

  /**
   * Closes the screen after the toast, so no further submit can be made from it.
   */
  @Override public void makePlanSuccess(String success) {
    UIUtils.showToast(success);
    finish();
  }

  /**
   * Keeps the screen open with selections and times intact so the user can submit again.
   */
  @Override public void makePlanFailure(String err) {
    UIUtils.showToast(err);
  }
}
