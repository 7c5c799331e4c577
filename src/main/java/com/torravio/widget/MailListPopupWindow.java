/*
 * Builds a full-width popup list with one row per MailType, and the row for the selected type is
 * coloured so it stands out. Tapping a row stores that type, rebuilds the rows to move the
 * highlight, dismisses the popup and then calls the listener. The four-argument showAsDropDown and
 * dismiss also turn the optional arrow to 180 and back to 0.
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
import com.torravio.commom.MailType;
import com.zxl.baselib.util.ui.ResHelper;

/**
 * Drop-down list of the mailboxes under the mail list's title. The list starts on the inbox, as
 * the mail list does. Picking a box closes the list and reports the box to the listener. The
 * arrow set with setImageView points up while the list is open.
 */
public class MailListPopupWindow extends PopupWindow {

    private LinearLayout mLlChoices;
    private LayoutInflater mInflater;
    private ImageView mArrow;
    /**
     * Starts on INBOX; only row taps change it, and it alone decides which row is highlighted.
     */
    private MailType mSelectedType = MailType.INBOX;
    private OnItemSelectedListener mOnItemSelectedListener;

    public MailListPopupWindow(Activity activity) {
        super(activity);
        mInflater = LayoutInflater.from(activity);
        // Inflated without a parent, because the popup window holds the content view directly.
        View contentView = mInflater.inflate(R.layout.popup_choice_list, null, false);
        mLlChoices = contentView.findViewById(R.id.llChoices);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a touch outside the list, or the back key,
        // close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent background lets the row layout show through while still allowing outside
        // touches to dismiss the popup.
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
        // Cleared first, so each rebuild replaces the rows instead of adding to them.
        mLlChoices.removeAllViews();
        for (final MailType mailType : MailType.values()) {
            View item = mInflater.inflate(R.layout.item_popup_choice, mLlChoices, false);
            TextView tvChoice = item.findViewById(R.id.tvChoice);
            tvChoice.setText(mailType.getMailDetail().getDescription());
            // The selected row takes the primary colour; the other rows use #333333.
            tvChoice.setTextColor(mailType == mSelectedType ? ResHelper.getColor(R.color.colorPrimary) : Color.parseColor("#333333"));
            item.setOnClickListener(v -> {
                mSelectedType = mailType;
                // The rows are rebuilt before dismiss, so the highlight has already moved the next
                // time the list opens.
                fillChoices();
                dismiss();
                if (mOnItemSelectedListener != null) {
                    // The listener runs after dismiss, so the popup is already closed and the
                    // arrow is back at 0 when it is called.
                    mOnItemSelectedListener.onItemSelected(mailType);
                }
            });
            mLlChoices.addView(item);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The arrow is turned up only after the popup has been shown.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (mArrow != null) {
            mArrow.setRotation(180f);
        }
    }

    @Override
    public void dismiss() {
        // Every dismissal that goes through this method resets the arrow, whether it came from a
        // row tap or from elsewhere.
        super.dismiss();
        if (mArrow != null) {
            mArrow.setRotation(0f);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(MailType mailType);
    }
}
