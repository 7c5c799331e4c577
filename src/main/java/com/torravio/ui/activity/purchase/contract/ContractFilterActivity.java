/*
 * Lets the user pick a keyword and a start and end day for filtering contracts, then returns them
 * to the calling activity as a result. show starts it for a result with the current filter values
 * as extras, init copies those extras into fields, and initView displays them. The start and end
 * rows open one shared date picker, and isShowStartTime decides which field its callback writes.
 * Ensure checks the order of the two times before returning all three values, reset returns three
 * nulls, and both finish with RESULT_OK.
 */
package com.torravio.ui.activity.purchase.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
 * @desc: 合同筛选界面
 */
public class ContractFilterActivity extends BaseActivity{
	
    /**
     * 条件信息
     */
	private static final String KEYWORDS = "keyword";
    private static final String START_TIME = "startTime";
    private static final String END_TIME = "endTime";
    
    
    /**
     * 组件信息
     */
    @BindView(R.id.ivToolbarNavigation) ImageView ivToolbarNavigation;
	@BindView(R.id.vToolbarDivision) View vToolbarDivision;
	@BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;
	
	@BindView(R.id.tvTitleStartTime) TextView tvTitleStartTime;
	@BindView(R.id.ivStartArrow) ImageView ivStartArrow;
	@BindView(R.id.tvStartTime) TextView tvStartTime;
	@BindView(R.id.rlStartTime) RelativeLayout rlStartTime;
	
	@BindView(R.id.tvTitleEndTime) TextView tvTitleEndTime;
	@BindView(R.id.ivEndArrow) ImageView ivEndArrow;
	@BindView(R.id.tvEndTime) TextView tvEndTime;
	@BindView(R.id.rlEndTime) RelativeLayout rlEndTime;
	
	@BindView(R.id.etKeywords) EditText etKeywords;
	@BindView(R.id.tvReset) TextView tvReset;
	@BindView(R.id.tvEnsure) TextView tvEnsure;
	
	private String mKeywords;
	/**
	 * Start and end are held as full timestamps in the pattern yyyy-MM-dd HH:mm:ss, which
	 * getCalendar parses back; the labels show only the day.
	 */
	private String mStartTime;
	private String mEndTime;
	
	/**
	 * True when the picker was opened from the start row. The single picker's callback reads it to
	 * choose which timestamp and label to update.
	 */
	private boolean isShowStartTime;
    private TimePickerView pvCustomTime;


	public static void show(Activity activity, String keyword, String startTime, String endTime){
    	Intent intent = new Intent(activity, ContractFilterActivity.class);
    	intent.putExtra(KEYWORDS, keyword);
    	intent.putExtra(START_TIME, startTime);
    	intent.putExtra(END_TIME, endTime);
    	// The caller's onActivityResult receives request code RECODE_CONTRACT_FILTER_ATY. reBackInfo returns the values
    	// under these same three keys.
    	activity.startActivityForResult(intent, AppConstant.RECODE_CONTRACT_FILTER_ATY);
    }
	
	@Override
	protected void init() {
		// With no intent the activity finishes at once and the three fields stay null.
		if (getIntent() == null) {
			finish();
		} else {
			mKeywords = getIntent().getStringExtra(KEYWORDS);
			mStartTime = getIntent().getStringExtra(START_TIME);
			mEndTime = getIntent().getStringExtra(END_TIME);
		}
	}
	
	@Override
	protected int provideContentViewId() {
		return R.layout.activity_contract_filter;
	}

	@Override
	protected BasePresenter createPresenter() {
		// No presenter: every step of this screen runs inside the activity itself.
		return null;
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		tvToolbarTitle.setText("筛选");
		
		// The shared picker is built here because the row click handlers call pvCustomTime
		// directly and would hit a null reference without it.
		initCustomTimePicker();
		// 设置过滤条件
		if (!TextUtils.isEmpty(mKeywords))
			etKeywords.setText(mKeywords);
		
		// Empty or null values leave the labels at their layout defaults.
		if (!TextUtils.isEmpty(mStartTime))
			tvStartTime.setText(TimeUtil.getDayTime(mStartTime));
		
		if (!TextUtils.isEmpty(mEndTime))
			tvEndTime.setText(TimeUtil.getDayTime(mEndTime));
	}
	
	/**
	 * 获取时间控件的初始时间，未设置时为当天零点
	 * @param isStart 是否为起始时间
	 */
	private Calendar getCalendar(boolean isStart){
		// With nothing stored for the chosen side, the picker opens on today at midnight.
		// Otherwise the stored value is parsed with the same pattern the picker callback writes.
		String tvTime = isStart?mStartTime:mEndTime;
		Calendar selectedDate = Calendar.getInstance();
		if (TextUtils.isEmpty(tvTime)){
			selectedDate.set(Calendar.HOUR_OF_DAY, 0);
			selectedDate.set(Calendar.MINUTE, 0);
			selectedDate.set(Calendar.SECOND, 0);
		} else {
			Date date = TimeUtil.string2Date(tvTime, "yyyy-MM-dd HH:mm:ss");
			selectedDate.setTime(date);
		}
		return selectedDate;
	}
	
	@Override
	protected void initData() {
		
	}

	@Override
	protected void initListener() {
		ivToolbarNavigation.setOnClickListener(v -> finish());
		
		// Reset still returns RESULT_OK, with all three extras null, so the caller receives an
		// empty filter rather than a cancellation.
		tvReset.setOnClickListener(v -> reBackInfo(null, null, null));
		
		tvEnsure.setOnClickListener(v -> {
			// The order is checked on the stored timestamp strings. On failure a toast is shown,
			// the screen stays open and nothing is returned.
			if (TimeUtil.isTimeOk(mStartTime, mEndTime)) {
				// The keyword text is read only here, so text typed before back or reset is
				// discarded.
				mKeywords = etKeywords.getText().toString();
				reBackInfo(mKeywords, mStartTime, mEndTime);
			} else {
				UIUtils.showToast("终止时间不能早于起始时间");
			}
		});
		
		rlStartTime.setOnClickListener(v -> {
			isShowStartTime = true;
			// Closes the soft keyboard, which may be open from the keyword field, before the
			// picker appears over the screen.
			KeyboardHelper.hideKeyboard(tvToolbarTitle);
			// Each time it opens, the picker is positioned on the currently stored value of the
			// chosen side.
			pvCustomTime.setDate(getCalendar(true));
			pvCustomTime.show();
		});
		
		rlEndTime.setOnClickListener(v -> {
			isShowStartTime = false;
			KeyboardHelper.hideKeyboard(tvToolbarTitle);
			pvCustomTime.setDate(getCalendar(false));
			pvCustomTime.show();
		});
	}
	
	/**
	 * 将信息回传到调用组件
	 */
	private void reBackInfo(String keywords, String starTime, String endTime){
		// The result uses the same keys as the request, so the caller reads it the same way it
		// wrote the input.
		Intent intent = new Intent();
        intent.putExtra(KEYWORDS, keywords);
        intent.putExtra(START_TIME, starTime);
        intent.putExtra(END_TIME, endTime);
        setResult(Activity.RESULT_OK, intent);
        finish();
	}
	
	private void initCustomTimePicker() {
        // Calendar的月份是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Lower bound of the selectable range. The time of day is left at the current time.
        startDate.set(2016, 1, 1);

        Calendar endDate = Calendar .getInstance();
        // Upper bound of the range falls in the year after the current one, so the picker offers
        // nothing beyond it.
        endDate.set(selectedDate.get(Calendar.YEAR)+1, 1, 1);
        
        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            // The picker shows only year, month and day columns, so just the day is kept from the
            // chosen date.
            String tvDay = TimeUtil.date2String(date, "yyyy-MM-dd");
            if (isShowStartTime) {
            	// The start takes the first second of the chosen day and the end takes the last
            	// second, so the same day chosen for both covers that whole day.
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
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView((ViewGroup)getWindow().getDecorView().findViewById(R.id.rlFilter))
                .build();
    }
}
