// Stands in for Android-PickerView 4.x (com.bigkoo.pickerview): a small stand-in written for this
// project, holding only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
