/*
 * Shows the work items linked to one employee, lets the user select some and set an expected time
 * on each, then submits them as a plan for that employee. show passes the id as the "id" extra,
 * which init reads back. initData shows the loading panel and asks LookLinkWorkAtPresenter for the
 * list, and the LookLinkWorkAtView callbacks then pick the empty, error or list panel. Row taps
 * change mLookLinkWorkBeans in place, and the allot button turns the selected rows into a
 * MakePlanManRequest. Success closes the screen; failure keeps it open.
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torravio.R;
import com.torravio.adapter._n_manage.LookLinkWorkAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.EmployeeBean;
import com.torravio.model.bean.LookLinkWorkBean;
import com.torravio.model.request.MakePlanManRequest;
import com.torravio.ui.presenter.LookLinkWorkAtPresenter;
import com.torravio.ui.view.LookLinkWorkAtView;
import com.torravio.widget.SetDieTimeDialog;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

public class LookLinkWorkItemActivity extends BaseActivity<LookLinkWorkAtView, LookLinkWorkAtPresenter>
    implements LookLinkWorkAtView {
  @BindView(R.id.ivToolbarNavigation)
  ImageView ivToolbarNavigation;
  @BindView(R.id.vToolbarDivision)
  View vToolbarDivision;
  @BindView(R.id.tvToolbarTitle)
  TextView tvToolbarTitle;
  @BindView(R.id.rvPlanItem)
  RecyclerView rvPlanItem;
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
  @BindView(R.id.btnAllotWork)
  Button btnAllotWork;
  @BindView(R.id.bottom)
  LinearLayout bottom;
  @BindView(R.id.ycLoading)
  YCLoadingView ycLoading;
  /**
   * Id from the launching intent, or -1 if absent; it is queried as-is and sent as the request's
   * employee id.
   */
  private long id;
  private LookLinkWorkAdapter mLookLinkWorkAdapter;
  /**
   * Shared by reference with the adapter and only cleared and refilled, so notifyDataSetChanged
   * picks up new contents.
   */
  private List<LookLinkWorkBean> mLookLinkWorkBeans = new ArrayList<>();

  public static void show(Activity activity, long id) {
    Intent intent = new Intent(activity, LookLinkWorkItemActivity.class);
    intent.putExtra("id", id);
    activity.startActivity(intent);
  }

  /**
   * Same panel switch as in LookLinkManActivity: the bottom bar with the allot button changes only
   * together with the list, so SUCCESS is the only case that makes it visible.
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


  @Override
  protected void init() {
    id = getIntent().getLongExtra("id", -1);
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_look_link_work_item;
  }

  @Override
  protected LookLinkWorkAtPresenter createPresenter() {
    return new LookLinkWorkAtPresenter(this);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    tvToolbarTitle.setText("查看关联工作项");
    initAdapter();
  }

  private void initAdapter() {
    rvPlanItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    mLookLinkWorkAdapter = new LookLinkWorkAdapter(mLookLinkWorkBeans);
    rvPlanItem.setAdapter(mLookLinkWorkAdapter);
  }

  @Override
  protected void initData() {
    setLoadingState(LoadingType.LOADING);
    mPresenter.queryList(id);
  }

  /**
   * Uses the adapter created in initAdapter, so it depends on initView having run first.
   */
  @Override
  protected void initListener() {
    ivToolbarNavigation.setOnClickListener(v -> finish());
    btnNextRefresh.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Re-enters initData, which shows the loading panel again and re-queries the same id.
        initData();
      }
    });

    btnAllotWork.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        checkWhichSelected();
      }
    });

    mLookLinkWorkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The checkbox path flips selection without consulting the choose flag and without
        // rebinding the row.
        if (view.getId() == R.id.checkbox) {
          boolean selected = mLookLinkWorkBeans.get(position).isSelected();
          mLookLinkWorkBeans.get(position).setSelected(!selected);
        } else if (view.getId() == R.id.llTime) {
          // predictTime can be null; the dialog receives it as its starting value.
          Integer time = mLookLinkWorkBeans.get(position).getPredictTime();
          showSetDieTimeDialog(position, time);
        }
      }
    });
    // Whole-row taps come through the item listener, while the checkbox and time area are child
    // views handled above.
    mLookLinkWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // items whose choose flag is set cannot be toggled
        Boolean check = mLookLinkWorkBeans.get(position).getChoose();
        if (check == null || !check) {
          boolean selected = mLookLinkWorkBeans.get(position).isSelected();
          mLookLinkWorkBeans.get(position).setSelected(!selected);
          // Rebinds only this row so its checkbox shows the new state.
          mLookLinkWorkAdapter.notifyItemChanged(position);
        }
      }
    });
  }

  /**
   * The confirm callback writes to the index captured when the dialog opened, then rebinds that
   * row so the new time shows.
   */
  private void showSetDieTimeDialog(int position, Integer time) {
    new SetDieTimeDialog.Builder(this)
        .setPrice(time)
        .setEnsureListener(dieTime -> {
          mLookLinkWorkBeans.get(position).setPredictTime(dieTime);
          mLookLinkWorkAdapter.notifyItemChanged(position);
        })
        .build().show();
  }

  /**
   * Builds one EmployeeBean per selected row, in list order, from the row id, its predictTime (or
   * 1 when null) and 2 as the third value. For example, a selected row with predictTime 5 gives
   * (id, 5, 2). The employee id is set only when at least one row is selected; with none, a toast
   * is shown and nothing is sent.
   */
  private void checkWhichSelected() {
    MakePlanManRequest makePlanManRequest = new MakePlanManRequest();
    List<EmployeeBean> employeeBeans = new ArrayList<>();
    for (int i = 0; i < mLookLinkWorkBeans.size(); i++) {
      Log.e("OkHttp", mLookLinkWorkBeans.get(i).getPredictTime() + " ");
      if (mLookLinkWorkBeans.get(i).isSelected()) {
        LookLinkWorkBean bean = mLookLinkWorkBeans.get(i);
        employeeBeans.add(new EmployeeBean(bean.getId(),
            (bean.getPredictTime()) == null ? 1 : bean.getPredictTime(), 2));
      }
    }
    if (employeeBeans.size() == 0) {
      UIUtils.showToast("请选择工作项");
    } else {
      makePlanManRequest.setEmployeeList(employeeBeans);
      makePlanManRequest.setEmployeeId(id);
      mPresenter.actionMakePlan(makePlanManRequest);
    }
  }

  @Override
  public void queryWorksSuccess(List<LookLinkWorkBean> list) {
    // A null list is treated the same as an empty one. An empty reply hides the list but keeps
    // earlier rows in the backing list; a non-empty reply replaces them in place and drops earlier
    // selections and times.
    if (list == null || list.size() == 0) {
      setLoadingState(LoadingType.EMPTY);
    } else {
      setLoadingState(LoadingType.SUCCESS);
      mLookLinkWorkBeans.clear();
      mLookLinkWorkBeans.addAll(list);
      mLookLinkWorkAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void queryWorksFailure(String err) {
    // Shows the error panel with its retry button, and the message as a toast.
    setLoadingState(LoadingType.ERROR);
    UIUtils.showToast(err);
  }

  @Override
  public void allotPlanSuccess(String success) {
    UIUtils.showToast(success);
    // Closes the screen once the plan is accepted.
    finish();
  }

  @Override
  public void allotPlanFailure(String err) {
    // Leaves the screen open with selections and times intact for another attempt.
    UIUtils.showToast(err);
  }

}
