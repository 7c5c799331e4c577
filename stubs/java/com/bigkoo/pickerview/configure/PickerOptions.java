// Stands in for Android-PickerView 4.x (com.bigkoo.pickerview): a small stand-in written for this
// project, holding only the members the app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** The settings a TimePickerBuilder collects for its TimePickerView. */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Which of year, month, day, hour, minute, second have a wheel. */
    public boolean[] type = new boolean[]{true, true, true, true, true, true};
    public String[] labels = new String[]{"", "", "", "", "", ""};
    public int[] textXOffset = new int[6];
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;
    public int titleColor = 0xFF000000;
    public int contentTextSize = 18;
    public float lineSpacingMultiplier = 1.6f;
    /** True: only a label beside each wheel; false: every wheel item carries its label. */
    public boolean isCenterLabel = true;
    public ViewGroup decorView;
}
