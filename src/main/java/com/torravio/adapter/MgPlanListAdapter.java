/*
 * Binds plan list rows with title, status, source, type and content text, an urgent tag, and four
 * action buttons. Each button's visibility depends on the plan's status and type, and the show*
 * helpers make those decisions. All four buttons are registered as child clicks so the host
 * carries out the action.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.commom.PlanStatus;
import com.torravio.commom.PlanType;
import com.torravio.model.bean.MgPlanListBean;

import java.util.List;

public class MgPlanListAdapter extends BaseQuickAdapter<MgPlanListBean, BaseViewHolder> {
    public MgPlanListAdapter(int layoutResId, @Nullable List<MgPlanListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MgPlanListBean mgPlanListBean) {
        baseViewHolder.setText(R.id.tvTitle, mgPlanListBean.getTaskTitle());
        baseViewHolder.setText(R.id.tvPlanStatus, mgPlanListBean.getPlanStatusName());
        baseViewHolder.setText(R.id.tvPlanSource, mgPlanListBean.getPlanSourceName());
        baseViewHolder.setText(R.id.tvPlanType, mgPlanListBean.getPlanTypeName());
        baseViewHolder.setText(R.id.tvContent, mgPlanListBean.getContent());
        // The urgent tag appears only when the priority name equals "紧急" exactly; any other or
        // null name hides it.
        if ("紧急".equals(mgPlanListBean.getPriorityName())) {
            baseViewHolder.setVisible(R.id.tvImp, true);
        } else {
            baseViewHolder.setVisible(R.id.tvImp, false);
        }

        TextView tvStart = baseViewHolder.getView(R.id.tvStart);
        TextView tvFinish = baseViewHolder.getView(R.id.tvFinish);
        TextView tvCancel = baseViewHolder.getView(R.id.tvCancel);
        TextView tvDelay = baseViewHolder.getView(R.id.tvDelay);
        // Visibility is set in both branches of each check, so recycled rows don't keep another
        // plan's buttons.
        if (showStart(mgPlanListBean.getPlanStatus())) {
            tvStart.setVisibility(View.VISIBLE);
        } else {
            tvStart.setVisibility(View.GONE);
        }
        if (showFinish(mgPlanListBean.getPlanStatus())) {
            tvFinish.setVisibility(View.VISIBLE);
        } else {
            tvFinish.setVisibility(View.GONE);
        }
        if (showDelay(mgPlanListBean.getPlanStatus())) {
            tvDelay.setVisibility(View.VISIBLE);
        } else {
            tvDelay.setVisibility(View.GONE);
        }
        if (showCancel(mgPlanListBean.getPlanStatus(), mgPlanListBean.getPlanType())) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        // Taps on these buttons reach the adapter's item-child click listener; buttons set to GONE
        // receive no taps.
        baseViewHolder.addOnClickListener(R.id.tvStart).addOnClickListener(R.id.tvFinish).addOnClickListener(R.id.tvDelay).
                addOnClickListener(R.id.tvCancel);
    }

    /**
     * 是否显示计划开始按钮
     *
     * @param planStatus 计划状态
     * @return true-显示 false-隐藏
     */
    private boolean showStart(int planStatus) {
        return planStatus == PlanStatus.NO_START.getStatus();
    }

    /**
     * 是否显示计划完成按钮
     *
     * @param planStatus 计划状态
     * @return true-显示 false-隐藏
     */
    private boolean showFinish(int planStatus) {
        return planStatus == PlanStatus.RUNNING.getStatus();
    }

    /**
     * 是否显示计划延期按钮
     *
     * @param planStatus 计划状态
     * @return true-显示 false-隐藏
     */
    private boolean showDelay(int planStatus) {
        // Delay shows for both not-started and running plans. A not-started plan therefore shows
        // start and delay, and a running one shows finish and delay.
        return planStatus == PlanStatus.NO_START.getStatus() || planStatus == PlanStatus.RUNNING.getStatus();
    }

    /**
     * 是否显示计划取消按钮
     *
     * @param planStatus 计划状态
     * @param planType   计划类型
     * @return true-显示 false-隐藏
     */
    private boolean showCancel(int planStatus, int planType) {
        // Cancel follows the same two statuses as delay but never appears for group tasks. A plan
        // in any other status shows no action button at all.
        return planType != PlanType.GROUP_TASK.getTypeValue() && (planStatus == PlanStatus.NO_START.getStatus() || planStatus == PlanStatus.RUNNING.getStatus());
    }
}
