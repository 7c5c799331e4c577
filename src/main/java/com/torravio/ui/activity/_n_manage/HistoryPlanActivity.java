/*
 * Shows a two-year calendar and the list of past daily plans for the chosen day or date range, and
 * opens a plan's detail when an item is tapped. initView sets the calendar bounds and the adapter,
 * and initData starts the first query. Every query passes the shared startTime and endTime fields
 * to the presenter: the first query, a retry, a pull-to-refresh and each range change. The results
 * come back through queryHistoryList or queryHistoryFailure, which set one of the loading, empty,
 * error or list states. onCalendarRangeSelect is the only place that changes the date filter.
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torravio.R;
import com.torravio.adapter._n_manage.DailyPlanListAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.DailyPlanBean;
import com.torravio.model.bean.TimeBean;
import com.torravio.ui.presenter.HistoryPlanAtPresenter;
import com.torravio.ui.view.HistoryPlanAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 历史计划
 */
public class HistoryPlanActivity extends BaseActivity<HistoryPlanAtView, HistoryPlanAtPresenter> implements HistoryPlanAtView, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibAddMenu)
    ImageButton ibAddMenu;
    RelativeLayout rlTool;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.rvPlanItem)
    RecyclerView rvPlanItem;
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.next)
    TextView tvNext;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.tvLeftMonth)
    TextView tvLeftMonth;
    @BindView(R.id.tvLeftYear)
    TextView tvLeftYear;
    @BindView(R.id.tvLeftLunar)
    TextView tvLeftLunar;
    @BindView(R.id.rlMin)
    RelativeLayout rlMin;
    @BindView(R.id.tvRightMonth)
    TextView tvRightMonth;
    @BindView(R.id.tvRightYear)
    TextView tvRightYear;
    @BindView(R.id.tvRightLunar)
    TextView tvRightLunar;
    @BindView(R.id.rlMax)
    RelativeLayout rlMax;
    @BindView(R.id.frameLayout)
    NestedScrollView frameLayout;
    @BindView(R.id.tvCurrMonth)
    TextView tvCurrMonth;

    /**
     * Today's date, with the month counted from 1. It is the upper bound of the calendar range and
     * sets the first month header.
     */
    private TimeBean todayTimeBean;//今日的实体类
    private TimeBean currentDay;//当前时间

    private View noMoreData;
    /**
     * Backing list given to the adapter. Results replace its contents in place, so the adapter and
     * the item-click handler both see the current rows.
     */
    private List<DailyPlanBean> mDailyPlanBeans = new ArrayList<>();
    private DailyPlanListAdapter mDailyPlanListAdapter;
    /**
     * Last view mode reported by the calendar: true for the month view, false for the week view.
     * The arrow click reads it to choose shrink or expand.
     */
    private boolean isExpand = false;
    /**
     * Day-precision bounds of the current filter, as "year-month-day hh:mm:ss" strings. They are
     * null until a day is picked and reset to null when the selection is cleared. Each query
     * passes them on unchanged.
     */
    private String startTime = null;
    private String endTime = null;
    /**
     * Today's date moved back two years, used as the lower bound of the calendar range.
     */
    private TimeBean lastTwoYear;

    /**
     * 设置加载状态
     *
     * @param loadingType
     */
    private void setLoadingState(LoadingType loadingType) {
        // Shows at most one of the loading, empty-message and network-error panels. SUCCESS hides
        // all three so the list shows through. Each view is changed only when it is not already in
        // the target state.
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
                break;
            default:
                break;
        }
    }

    @Override
    protected void init() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_history_plan;
    }

    @Override
    protected HistoryPlanAtPresenter createPresenter() {
        return new HistoryPlanAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("历史计划");
        tvDes.setText("暂无历史计划");
        refreshLayout.setEnableLoadMore(false); //禁用上拉加载更多
        refreshLayout.setEnableRefresh(true); //启用下拉刷新

        initTodayTime();//今日的实体类
        initLastTwoYear(); //前年
        initAdapter(); //初始化适配器

        // Reads todayTimeBean and lastTwoYear, so initTodayTime and initLastTwoYear must run
        // first. Days outside this range go to the out-of-range callbacks instead of being
        // selected.
        calendarView.setRange(lastTwoYear.year, lastTwoYear.month, lastTwoYear.day, todayTimeBean.year, todayTimeBean.month, todayTimeBean.day);//设置日历的最小和最大范围
        calendarView.scrollToCurrent();

        initCurrentData(); //初始化当前时间
        // Footer shown under long result lists. It is inflated with no parent, so the root's
        // layout_* attributes in the item layout are not applied.
        noMoreData = LayoutInflater.from(this).inflate(R.layout.item_no_more_data, null);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //设置0.5dp的分割线
        rvPlanItem.addItemDecoration(new RecycleViewDivider(this, 0, ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvPlanItem.setLayoutManager(manager);
        rvPlanItem.setHasFixedSize(true);
        // With nested scrolling off, the RecyclerView does not send nested scroll events to its
        // parents.
        rvPlanItem.setNestedScrollingEnabled(false);

        // The adapter keeps mDailyPlanBeans itself. initListener uses mDailyPlanListAdapter, so
        // initAdapter must run before it.
        mDailyPlanListAdapter = new DailyPlanListAdapter(mDailyPlanBeans);
        rvPlanItem.setAdapter(mDailyPlanListAdapter);
    }

    /**
     * 前年
     */
    private void initLastTwoYear() {
        java.util.Calendar todayCalendar = java.util.Calendar.getInstance();
        // Calendar.add keeps the day within the target month, so a Feb 29 start becomes Feb 28 two
        // years back.
        todayCalendar.add(java.util.Calendar.YEAR, -2);  //往前移两年
        lastTwoYear = new TimeBean();
        lastTwoYear.year = todayCalendar.get(java.util.Calendar.YEAR);
        // java.util.Calendar.MONTH starts at 0, so January (0) is stored as 1 to match the
        // calendar widget's 1-based months.
        lastTwoYear.month = todayCalendar.get(java.util.Calendar.MONTH) + 1;
        lastTwoYear.day = todayCalendar.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * 今日的实体类
     */
    private void initTodayTime() {
        java.util.Calendar todayCalendar = java.util.Calendar.getInstance();
        todayTimeBean = new TimeBean();
        todayTimeBean.year = todayCalendar.get(java.util.Calendar.YEAR);
        todayTimeBean.month = todayCalendar.get(java.util.Calendar.MONTH) + 1;
        todayTimeBean.day = todayCalendar.get(java.util.Calendar.DAY_OF_MONTH);

        currentDay = new TimeBean();
        currentDay.year = todayTimeBean.year;
        currentDay.month = todayTimeBean.month;
        currentDay.day = todayTimeBean.day;
        // The header is written as year, a dot and the month with no zero padding; for example,
        // month 3 appears as ".3" after the year.
        tvCurrMonth.setText(todayTimeBean.year + "." + todayTimeBean.month);
    }

    /**
     * 初始化当前时间
     */
    private void initCurrentData() {
    }

    @Override
    protected void initData() {
        // Shows the loading panel before the first query. Later refreshes and retries do not set
        // it again.
        setLoadingState(LoadingType.LOADING);
        queryHistory();
    }

    @Override
    protected void initListener() {
        //ToolBar
        ivToolbarNavigation.setOnClickListener(view -> {
            finish();
        });

        //历史计划详情跳转
        mDailyPlanListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes mDailyPlanBeans directly, which holds because the adapter shows
            // that same list with no header rows before it.
            PlanDetailActivity.show(HistoryPlanActivity.this, mDailyPlanBeans.get(position).getId(), false);
        });

        //日历控件
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarRangeSelectListener(this);

        btnNextRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryHistory();
            }
        });
        calendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                // The calendar reports true when it shows the full month, so the arrow then points
                // up to offer collapsing.
                isExpand = isMonthView;
                if (isExpand) {
                    arrow.setImageDrawable(ResHelper.getDrawable(R.drawable.icon_up));
                } else {
                    arrow.setImageDrawable(ResHelper.getDrawable(R.drawable.icon_down));
                }
            }
        });
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only asks the layout to change. isExpand is updated later, when the
                // calendar reports its new view mode.
                if (isExpand) {
                    calendarLayout.shrink();
                } else {
                    calendarLayout.expand();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reuses the current startTime and endTime, so a pull-to-refresh keeps the
                // selected date filter.
                mPresenter.queryHistoryPlan(startTime, endTime);
            }
        });
    }

    private void queryHistory() {
        mPresenter.queryHistoryPlan(startTime, endTime);
    }


    /**
     * 打开历史计划页面
     *
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, HistoryPlanActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onYearChange(int year) {
    }

    @Override
    public void queryHistoryList(List<DailyPlanBean> mList) {
        setLoadingState(LoadingType.SUCCESS);
        refreshLayout.finishRefresh();
        // Replaces the contents rather than the list object, because the adapter still holds this
        // list.
        mDailyPlanBeans.clear();
        mDailyPlanBeans.addAll(mList);
        mDailyPlanListAdapter.notifyDataSetChanged();
        // An empty result switches to the empty panel, overriding the SUCCESS state set above, and
        // drops the footer. Lists of one to three items leave the footer as it was.
        if (mDailyPlanBeans.size() == 0) {
            setLoadingState(LoadingType.EMPTY);
            if (mDailyPlanListAdapter.getFooterLayout() != null) {
                mDailyPlanListAdapter.removeFooterView(noMoreData);
            }
        } else if (mDailyPlanBeans.size() >= 4) {
            // The count check stops the same footer view from being added twice across refreshes
            // that return four or more items.
            if (mDailyPlanListAdapter.getFooterLayoutCount() == 0) {
                mDailyPlanListAdapter.addFooterView(noMoreData);
            }
        }
    }

    @Override
    public void queryHistoryFailure(String err) {
        // Ends the pull-to-refresh animation and removes the footer so that only the error panel
        // and its retry button are shown.
        refreshLayout.finishRefresh();
        if (mDailyPlanListAdapter.getFooterLayoutCount() != 0) {
            mDailyPlanListAdapter.removeFooterView(noMoreData);
        }
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }


    /**
     * Days in the current selection: just the start day after a first tap, or the whole range
     * after the end is chosen. It is used to spot a second tap on a selected day.
     */
    private List<com.haibin.calendarview.Calendar> mSelectCalendars = new ArrayList<>();

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

        // Tapping any day that is already selected cancels the selection. For example, with a
        // range from the 5th to the 9th, tapping the 7th clears the range, hides both date panels
        // and queries again with null bounds.
        for (int i = 0; i < mSelectCalendars.size(); i++) {
            if (calendar.getDay() == mSelectCalendars.get(i).getDay()
                    && calendar.getMonth() == mSelectCalendars.get(i).getMonth()
                    && calendar.getYear() == mSelectCalendars.get(i).getYear()) {
                calendarView.clearSelectRange();
                endTime = null;
                startTime = null;
                mPresenter.queryHistoryPlan(startTime, endTime);
                tvNext.setVisibility(View.GONE);
                rlMax.setVisibility(View.GONE);
                rlMin.setVisibility(View.GONE);
                mSelectCalendars.clear();
                return;
            }
        }

        // Any other tap starts a new selection state, so the old days are dropped before the new
        // ones are recorded.
        mSelectCalendars.clear();

        // A start tap shows only the left date panel. The right panel and the "next" label stay
        // hidden until an end day is chosen.
        if (!isEnd) {//本次事件选择的是左边的日期，重新赋值左边的日期，隐藏右边所有控件
            tvLeftMonth.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
            tvLeftYear.setText(String.valueOf(calendar.getYear()));
            tvLeftLunar.setText(calendar.getLunar());
            tvNext.setVisibility(View.GONE);
            rlMax.setVisibility(View.GONE);
            rlMin.setVisibility(View.VISIBLE);
            mSelectCalendars.add(calendar);
        } else {//如果是右边的日期
            tvRightMonth.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
            tvRightYear.setText(String.valueOf(calendar.getYear()));
            tvRightLunar.setText(calendar.getLunar());
            tvNext.setVisibility(View.VISIBLE);
            rlMax.setVisibility(View.VISIBLE);
            rlMin.setVisibility(View.VISIBLE);
            // Stores every day in the chosen range, so a later tap on any day inside it counts as
            // a second tap.
            mSelectCalendars.addAll(calendarView.getSelectCalendarRange());
        }

        if (!isEnd) {//如果选择的是左边
            // A single start day becomes a whole-day filter. For year Y, month 3 and day 5, the
            // filter runs from "Y-" + fixTime(3) + "-" + fixTime(5) + " 00:00:00" to the same day
            // at " 23:59:59".
            startTime = calendar.getYear() + "-" + TimeUtil.fixTime(calendar.getMonth()) + "-" + TimeUtil.fixTime(calendar.getDay()) + " 00:00:00";
            endTime = calendar.getYear() + "-" + TimeUtil.fixTime(calendar.getMonth()) + "-" + TimeUtil.fixTime(calendar.getDay()) + " 23:59:59";
        } else {
            List<com.haibin.calendarview.Calendar> calendars = calendarView.getSelectCalendarRange();
            // With no range available, the method returns without querying, so the previous filter
            // strings stay in place.
            if (calendars == null || calendars.size() == 0) {
                return;
            }
            com.haibin.calendarview.Calendar calendar1 = calendars.get(0);
            com.haibin.calendarview.Calendar calendar2 = calendars.get(calendars.size() - 1);
            startTime = calendar1.getYear() + "-" + TimeUtil.fixTime(calendar1.getMonth()) + "-" + TimeUtil.fixTime(calendar1.getDay()) + " 00:00:00";
            endTime = calendar2.getYear() + "-" + TimeUtil.fixTime(calendar2.getMonth()) + "-" + TimeUtil.fixTime(calendar2.getDay()) + " 23:59:59";
        }
        // Runs after either branch, so both a start tap and an end tap reload the list with the
        // new bounds.
        mPresenter.queryHistoryPlan(startTime, endTime);
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the header in step with the month the calendar is showing, in the same
        // "year.month" form used by initTodayTime.
        tvCurrMonth.setText(year + "." + month);
    }
}
