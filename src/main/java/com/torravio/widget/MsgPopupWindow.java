/*
 * Shows a focusable, full-width popup whose content is a vertical list with one row inflated per
 * MsgTypeBean, in list order. The constructor inflates the container and fills it once. A click on
 * a row sets the selected flag on every bean so that only the clicked one stays set, rebuilds all
 * rows so their colours follow the flags, and then notifies the listener. The showAsDropDown
 * override and dismiss turn the optional arrow, so its rotation follows whether the popup is open.
 */
package com.torravio.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torravio.R;
import com.torravio.model.bean.MsgTypeBean;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

/**
 * Drop-down list of message types under the message screen's title. The selected type is
 * highlighted; picking one marks it selected and reports it to the listener. The arrow set with
 * setImageView points up while the list is open.
 */
public class MsgPopupWindow extends PopupWindow {

    /**
     * The caller's list is stored by reference, so the selection flags changed here are also seen
     * by the code that passed the list in.
     */
    private List<MsgTypeBean> mMsgTypeBeans;
    private LinearLayout mLlChoices;
    private LayoutInflater mInflater;
    private ImageView mArrow;
    private OnItemSelectedListener mOnItemSelectedListener;

    public MsgPopupWindow(Activity activity, List<MsgTypeBean> msgTypeBeans) {
        super(activity);
        this.mMsgTypeBeans = msgTypeBeans;
        mInflater = LayoutInflater.from(activity);
        View contentView = mInflater.inflate(R.layout.popup_choice_list, null, false);
        mLlChoices = contentView.findViewById(R.id.llChoices);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // With outside touches enabled, this background lets a tap outside the popup close it
        // while the popup itself stays see-through.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fillChoices();
    }

    public void setImageView(ImageView imageView) {
        this.mArrow = imageView;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    private void fillChoices() {
        // Old rows are removed first, so rebuilding after a click replaces the list instead of
        // adding a second copy of it.
        mLlChoices.removeAllViews();
        for (int i = 0; i < mMsgTypeBeans.size(); i++) {
            final MsgTypeBean bean = mMsgTypeBeans.get(i);
            View item = mInflater.inflate(R.layout.item_popup_choice, mLlChoices, false);
            TextView tvChoice = item.findViewById(R.id.tvChoice);
            tvChoice.setText(bean.getMsgDescription());
            // The selected bean's row uses the primary colour, and every other row uses a fixed
            // dark grey.
            tvChoice.setTextColor(bean.isSelected() ? ResHelper.getColor(R.color.colorPrimary) : Color.parseColor("#333333"));
            item.setOnClickListener(v -> {
                for (MsgTypeBean typeBean : mMsgTypeBeans) {
                    // Beans are compared by reference, so exactly the clicked bean ends up
                    // selected even if two beans are equal by value.
                    typeBean.setSelected(typeBean == bean);
                }
                // The popup stays open here, so closing it is left to the listener or to an
                // outside touch.
                fillChoices();
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(bean);
                }
            });
            mLlChoices.addView(item);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (mArrow != null) {
            // This runs only after the popup is shown, and dismiss sets the rotation back to 0, so
            // the two overrides have to stay paired.
            mArrow.setRotation(180f);
        }
    }

    @Override
    public void dismiss() {
        // An outside touch or the back key also closes the popup through dismiss, so the arrow is
        // reset however the popup closes.
        super.dismiss();
        if (mArrow != null) {
            mArrow.setRotation(0f);
        }
    }

    /**
     * The listener is called after the flags are updated and the rows are rebuilt.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(MsgTypeBean bean);
    }
}
