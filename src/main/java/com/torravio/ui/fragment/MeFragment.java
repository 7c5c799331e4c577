/*
 * Puts its own fully qualified class name into the TextView of the shared launch layout: initViews
 * finds the view, and lazyInit sets the text.
 */
package com.torravio.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.torravio.R;

public class MeFragment extends LazyFragment {

    private TextView mTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_launch;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        mTv = view.findViewById(R.id.tv);
        Log.e("initView", " ----初始化 第四个Fragment-----");
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // Needs mTv from initViews. The shown text is "com.torravio.ui.fragment.MeFragment".
        mTv.setText(MeFragment.class.getName());
        Log.e("initData", " ---- 懒加载 第四个Fragment-----");
    }
}
