/*
 * Collects an optional keyword and a day range for filtering purchase orders, then hands them back
 * to the launching screen as activity-result extras. show() passes the current filter in through
 * the same extra keys; init reads them, and initView puts them in the views. Both date rows share
 * one day picker, and the isShowStartTime flag tells its callback which field the chosen day
 * fills. Ensure and Reset both finish through reBackInfo with RESULT_OK; Reset sends all three
 * values as null.
 */
package com.torravio.ui.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torravio.R;
import com.torravio.commom.AppConstant;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.ui.base.BasePresenter;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.util.window.KeyboardHelper;

import java.util.Calendar;
import java.util.Date;

/**
 * Description: --筛选页面,主要是获取关键字,起始与终止时间
 */
public class POrderFilterActivity extends BaseActivity {

    private static final String TAG = "POrderFilterActivity";

    /**
     * These keys serve both the incoming intent and the returned result; POrderListActivity reads
     * the result through its own public constants, which hold the same strings, so the two sets
     * must stay equal.
     */
    private static final String KEYWORDS = "keyword";
    private static final String START_TIME = "startTime";
    private static final String END_TIME = "endTime";

    /**
     * Current filter state. Times are full "yyyy-MM-dd HH:mm:ss" strings, since getCalendar parses
     * them with that pattern, or null/empty when unset; the keyword is refreshed from etKeywords
     * only when Ensure is pressed.
     */
    private String mKeywords, mStartTime, mEndTime;

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.rlStartTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.rlEndTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.etKeywords)
    EditText etKeywords;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvEnsure)
    TextView tvEnsure;

    /**
     * 时间选择器
     */
    private TimePickerView pvCustomTime;


    /**
     * Opens the filter for a result with request code RECODE_FILTER_ATY, which
     * POrderListActivity.onActivityResult checks. Any argument may be null when no filter is
     * active.
     */
    public static void show(Activity activity, String keywords, String startTime, String endTime) {
        Intent intent = new Intent(activity, POrderFilterActivity.class);
        intent.putExtra(KEYWORDS, keywords);
        intent.putExtra(START_TIME, startTime);
        intent.putExtra(END_TIME, endTime);
        activity.startActivityForResult(intent, AppConstant.RECODE_FILTER_ATY);
    }

    @Override
    protected void init() {
        // With no launching intent there are no values to prefill, so the screen closes instead.
        if (getIntent() == null) {
            finish();
        } else {
            mKeywords = getIntent().getStringExtra(KEYWORDS);
            mStartTime = getIntent().getStringExtra(START_TIME);
            mEndTime = getIntent().getStringExtra(END_TIME);
            Log.e(TAG, "init: "+mKeywords+","+mStartTime+","+mEndTime );
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_porder_filter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("筛选");
        // The row listeners call pvCustomTime without a null check, so the picker has to exist
        // before either row can be tapped.
        initCustomTimePicker();
        if (!TextUtils.isEmpty(mKeywords)) {
            etKeywords.setText(mKeywords);
        }
        if (!TextUtils.isEmpty(mStartTime)) {
            // The label shows TimeUtil.getDayTime of the stored value, while mStartTime keeps the
            // full string that is returned.
            tvStartTime.setText(TimeUtil.getDayTime(mStartTime));
        }
        if (!TextUtils.isEmpty(mEndTime)) {
            tvEndTime.setText(TimeUtil.getDayTime(mEndTime));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivToolbarNavigation.setOnClickListener(v -> finish());
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset returns RESULT_OK with every value null, so the caller clears its stored
                // filter instead of keeping the old one.
                reBackInfo(null, null, null);
            }
        });
        tvEnsure.setOnClickListener(v -> {
            // Only after TimeUtil.isTimeOk accepts the pair is the keyword read and the result
            // sent; otherwise a toast appears and the screen stays open with nothing returned.
            if (TimeUtil.isTimeOk(mStartTime, mEndTime)) {
                mKeywords = etKeywords.getText().toString();
                reBackInfo(mKeywords, mStartTime, mEndTime);
            } else {
                UIUtils.showToast("终止时间不能早于起始时间");
            }
        });
        rlStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择开始时间
                isShowStartTime = true;
                // The flag set just above must come before show(), because the shared picker's
                // callback reads it to choose a field; hiding the keyboard stops it from covering
                // the picker while the keyword field has focus.
                KeyboardHelper.hideKeyboard(tvToolbarTitle);
                // Opens on the stored start time, or on today at midnight when none is set.
                pvCustomTime.setDate(getCalendar(true));
                pvCustomTime.show();
            }
        });
        rlEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择结束时间
                isShowStartTime = false;
                KeyboardHelper.hideKeyboard(tvToolbarTitle);
                // Same as the start row, but the callback will write the end field.
                pvCustomTime.setDate(getCalendar(false));
                pvCustomTime.show();
            }
        });
    }

    //初始化上次的时间
    private Calendar getCalendar(boolean isStart) {
        // Picks the stored start or end string as the picker's initial date, so reopening a row
        // shows the last choice.
        String tvTime;
        if (isStart) {
            tvTime = mStartTime;
        } else {
            tvTime = mEndTime;
        }
        Calendar instance = Calendar.getInstance();
        // With no stored value the picker starts at today 00:00:00; otherwise the string is parsed
        // with the same pattern the picker callback writes, such as a chosen day followed by "
        // 23:59:59".
        if (TextUtils.isEmpty(tvTime)) {
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
        } else {
            Date date = TimeUtil.string2Date(tvTime, "yyyy-MM-dd HH:mm:ss");
            instance.setTime(date);
        }
        return instance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy:筛选回收了..." );
    }

    /**
     * 返回关键字\起始时间\结束时间
     * @param keywords
     * @param startTime
     * @param endTime
     */
    private void reBackInfo(String keywords, String startTime, String endTime) {
        // Both Ensure and Reset end here; the caller sees RESULT_OK either way and tells them
        // apart only by null extras.
        Intent intent = new Intent();
        intent.putExtra(KEYWORDS, keywords);
        intent.putExtra(START_TIME, startTime);
        intent.putExtra(END_TIME, endTime);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * True while the start row opened the picker and false for the end row; the picker callback
     * reads it to decide which field to fill.
     */
    private boolean isShowStartTime;

    /**
     * 初始化时间选择器
     */
    private void initCustomTimePicker() {
        //系统当前时间
        Calendar nowCalendar = Calendar.getInstance();
        //start time
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the month argument 1 is the second month; the
        // picker's range runs from a fixed year up to one year past the current year.
        startDate.set(2016, 1, 1);
        //end time
        Calendar endDate = Calendar.getInstance();
        endDate.set(nowCalendar.get(Calendar.YEAR) + 1, 1, 1);
        //时间选择器
        pvCustomTime = new TimePickerBuilder(POrderFilterActivity.this, (date, v) -> {
            // Only the day is formatted. The start gets " 00:00:00" and the end gets " 23:59:59",
            // so picking the same day D for both gives "D 00:00:00" to "D 23:59:59", which covers
            // the whole day.
            String tvDay = TimeUtil.date2String(date, "yyyy-MM-dd");
            if (isShowStartTime) {
                mStartTime = tvDay + " 00:00:00";
                tvStartTime.setText(tvDay);
            } else {
                mEndTime = tvDay + " 23:59:59";
                tvEndTime.setText(tvDay);
            }
        })
                .setTitleColor(ResHelper.getColor(R.color.colorPrimary))
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(R.id.rlFilter))
                .build();

    }


}
