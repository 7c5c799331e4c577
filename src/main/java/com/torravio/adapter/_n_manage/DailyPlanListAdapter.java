/*
 * Binds daily plan entries to list rows, and two inputs set each row: the adapter-wide today flag
 * and the entry's schedule status. In today mode a row shows the predicted duration as a deadline
 * and hides the finish time; otherwise it shows the finish date and hides the deadline. The status
 * picks the action label, colors and state icon: one branch for not started, one for in progress,
 * one for finishable, and one for every other value.
 */
package com.torravio.adapter._n_manage;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.commom._PlanStatus;
import com.torravio.model.bean.DailyPlanBean;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class DailyPlanListAdapter extends BaseQuickAdapter<DailyPlanBean, BaseViewHolder> {
    /**
     * Applies to all rows; set it before the list is bound or refreshed, since convert reads it at
     * bind time.
     */
    private boolean isToday = false;

    public DailyPlanListAdapter(@Nullable List<DailyPlanBean> data) {
        super(R.layout.item_daily_plan_list, data);
    }

    /**
     * 设置是否是今天
     */
    public void setToday(boolean today) {
        isToday = today;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyPlanBean item) {
        helper.setText(R.id.tvPlanItem, item.getTitle());
        helper.setText(R.id.tvState, item.getScheduleStatusName());

        LinearLayout llDeadTime = helper.getView(R.id.llDeadTime);
        LinearLayout llFinishTime = helper.getView(R.id.llFinishTime);
        if (isToday) {
            llDeadTime.setVisibility(View.VISIBLE);
            String deadTime;
            // A missing prediction and a value of 1 both read as today; any other value gets a day
            // suffix, so 3 shows as "3天" and 0 as "0天".
            if (item.getPredictTime() == null) {
                deadTime = "今天";
            } else if (item.getPredictTime() == 1) {
                deadTime = "今天";
            } else {
                deadTime = item.getPredictTime() + "天";
            }
            helper.setText(R.id.tvDeadTime, deadTime);
            llFinishTime.setVisibility(View.GONE);
        } else {
            llDeadTime.setVisibility(View.GONE);
            llFinishTime.setVisibility(View.VISIBLE);
            String endTime = item.getEndTime();
            if (endTime != null) {
                // Shows only the first ten characters, so endTime must be at least that long or
                // substring throws. A null endTime clears the text.
                helper.setText(R.id.tvFinishTime, endTime.substring(0, 10));
            } else {
                helper.setText(R.id.tvFinishTime, "");
            }
        }


        TextView tvAction = helper.getView(R.id.tvAction);
        TextView tvState = helper.getView(R.id.tvState);
        ImageView ivState = helper.getView(R.id.ivState);
        // The status is compared against _PlanStatus values in order; any unmatched status falls
        // to the last branch with the red color and the cannot icon.
        if (item.getScheduleStatus() == _PlanStatus.NOT_START.getStatus()) {
            helper.setText(R.id.tvAction, "开始工作");
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setTextColor(ResHelper.getColor(R.color.colorPrimary));
            tvAction.setBackground(ResHelper.getDrawable(R.drawable.bg_item_plan_list));

            tvState.setTextColor(ResHelper.getColor(R.color.fontColorLight));
            ivState.setImageResource(R.mipmap.state_normal);
        } else if (item.getScheduleStatus() == _PlanStatus.LOADING.getStatus()) {
            // In progress shows the continue label in orange, the same color as the state text.
            helper.setText(R.id.tvAction, "继续工作");
            tvAction.setTextColor(ResHelper.getColor(R.color.colorOrange));
            tvAction.setBackground(ResHelper.getDrawable(R.drawable.bg_item_plan_list_loading));
            tvAction.setVisibility(View.VISIBLE);

            ivState.setImageResource(R.mipmap.state_loading);
            tvState.setTextColor(ResHelper.getColor(R.color.colorOrange));
        } else if (item.getScheduleStatus() == _PlanStatus.CAN_FINISH.getStatus()) {
            // Finishable and unmatched statuses hide the action button, so only the first two
            // states offer it.
            tvAction.setVisibility(View.GONE);
            ivState.setImageResource(R.mipmap.state_success);
            tvState.setTextColor(ResHelper.getColor(R.color.colorGreen));

        } else {
            ivState.setImageResource(R.mipmap.state_cannot);
            tvAction.setVisibility(View.GONE);
            tvState.setTextColor(ResHelper.getColor(R.color.colorRed));
        }
        // Registered on every row, even when the button is hidden; a view set to GONE receives no
        // taps.
        helper.addOnClickListener(R.id.tvAction);

    }
}
