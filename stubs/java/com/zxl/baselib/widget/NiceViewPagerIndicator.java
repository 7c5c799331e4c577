// Stand-in for the unavailable com.zxl.baselib base library: a tab strip for a ViewPager. It shows
// the adapter's page titles as tabs, colours the selected one, draws a bar under it that follows
// the paging, and a tap on a tab turns the pager to that page.
package com.zxl.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NiceViewPagerIndicator extends HorizontalScrollView {

    /**
     * How the bar's length is chosen. ABSOLUTE_LENGTH: the length given by setIndicatorLength, in
     * dp, centred under the tab.
     */
    public enum IndicatorType {
        ABSOLUTE_LENGTH
    }

    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#666666");

    private final LinearLayout mTabContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private IndicatorType mIndicatorType = IndicatorType.ABSOLUTE_LENGTH;
    private int mIndicatorLengthPx;
    private final int mIndicatorHeightPx;
    private boolean mIsExpand;
    private int mSelectedTextColor = Color.BLACK;

    private ViewPager mViewPager;
    private int mCurrentPosition;
    private float mPositionOffset;

    public NiceViewPagerIndicator(Context context) {
        this(context, null);
    }

    public NiceViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorLengthPx = dp(20);
        mIndicatorHeightPx = dp(2);
        mIndicatorPaint.setColor(mSelectedTextColor);
    }

    public NiceViewPagerIndicator setIndicatorLengthType(IndicatorType type) {
        mIndicatorType = type;
        invalidate();
        return this;
    }

    /**
     * The bar's length in dp.
     */
    public NiceViewPagerIndicator setIndicatorLength(int lengthDp) {
        mIndicatorLengthPx = dp(lengthDp);
        invalidate();
        return this;
    }

    /**
     * true: the tabs share the whole width equally; false: each tab is as wide as its title.
     */
    public NiceViewPagerIndicator setIsExpand(boolean isExpand) {
        mIsExpand = isExpand;
        setFillViewport(isExpand);
        layoutTabs();
        return this;
    }

    public NiceViewPagerIndicator setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        updateTabColors();
        return this;
    }

    public NiceViewPagerIndicator setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
        return this;
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager from now on.
     */
    public void setUpViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mCurrentPosition = viewPager.getCurrentItem();
        mPositionOffset = 0f;
        createTabs();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                mPositionOffset = 0f;
                updateTabColors();
                scrollToTab(position);
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void createTabs() {
        mTabContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabContainer.addView(tab);
        }
        layoutTabs();
        updateTabColors();
    }

    private void layoutTabs() {
        mTabContainer.setLayoutParams(new LayoutParams(
                mIsExpand ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < mTabContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = mIsExpand
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTabContainer.getChildAt(i).setLayoutParams(lp);
        }
    }

    private void updateTabColors() {
        for (int i = 0; i < mTabContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabContainer.getChildAt(i);
            boolean selected = i == mCurrentPosition;
            tab.setSelected(selected);
            tab.setTextColor(selected ? mSelectedTextColor : NORMAL_TEXT_COLOR);
        }
    }

    private void scrollToTab(int position) {
        View tab = mTabContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mTabContainer.getChildAt(mCurrentPosition);
        if (tab == null || tab.getWidth() == 0) {
            return;
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = mTabContainer.getChildAt(mCurrentPosition + 1);
        if (next != null && mPositionOffset > 0f) {
            float nextCenter = next.getLeft() + next.getWidth() / 2f;
            center += (nextCenter - center) * mPositionOffset;
        }
        // ABSOLUTE_LENGTH, the only type: a fixed length centred under the tab.
        float length = mIndicatorLengthPx;
        float left = mTabContainer.getLeft() + center - length / 2f;
        float bottom = getHeight();
        canvas.drawRect(left, bottom - mIndicatorHeightPx, left + length, bottom, mIndicatorPaint);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
