// Stands in for EasyPopup 1.1.x (com.zyyoona7.popup): a small stand-in written for this project,
// holding only the members the app calls.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in steps: create(), the setters, then apply() inflates the content and
 * hands it to the OnViewListener. showAtAnchorView places it beside an anchor view.
 */
public class EasyPopup {

    /** Vertical placement against the anchor. */
    private static final int Y_CENTER = 0, Y_ABOVE = 1, Y_BELOW = 2, Y_ALIGN_TOP = 3, Y_ALIGN_BOTTOM = 4;
    /** Horizontal placement against the anchor. */
    private static final int X_CENTER = 0, X_LEFT = 1, X_RIGHT = 2, X_ALIGN_LEFT = 3, X_ALIGN_RIGHT = 4;

    private Context mContext;
    private int mLayoutId;
    private int mAnimationStyle;
    private boolean mFocusAndOutsideEnable;
    private OnViewListener mOnViewListener;
    private View mContentView;
    private PopupWindow mPopupWindow;

    public interface OnViewListener {
        void initViews(View view, EasyPopup basePopup);
    }

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        mContext = context;
        return this;
    }

    public EasyPopup setContentView(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public EasyPopup setAnimationStyle(@StyleRes int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        mOnViewListener = listener;
        return this;
    }

    /** True: the popup takes focus and a touch outside it dismisses it. */
    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    public EasyPopup apply() {
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mOnViewListener != null) {
            mOnViewListener.initViews(mContentView, this);
        }
        return this;
    }

    /**
     * Shows the popup against anchor: vertGravity 0 centre, 1 above, 2 below, 3 top edges
     * aligned, 4 bottom edges aligned; horizGravity 0 centre, 1 left of, 2 right of, 3 left
     * edges aligned, 4 right edges aligned. x and y are added to the result.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = mContentView.getMeasuredWidth();
        int popupHeight = mContentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        // showAsDropDown measures from the anchor's bottom-left corner.
        int offsetY;
        switch (vertGravity) {
            case Y_ABOVE:
                offsetY = -(anchorHeight + popupHeight);
                break;
            case Y_ALIGN_TOP:
                offsetY = -anchorHeight;
                break;
            case Y_ALIGN_BOTTOM:
                offsetY = -popupHeight;
                break;
            case Y_CENTER:
                offsetY = -(anchorHeight + popupHeight) / 2;
                break;
            case Y_BELOW:
            default:
                offsetY = 0;
                break;
        }
        int offsetX;
        switch (horizGravity) {
            case X_LEFT:
                offsetX = -popupWidth;
                break;
            case X_RIGHT:
                offsetX = anchorWidth;
                break;
            case X_ALIGN_RIGHT:
                offsetX = anchorWidth - popupWidth;
                break;
            case X_CENTER:
                offsetX = (anchorWidth - popupWidth) / 2;
                break;
            case X_ALIGN_LEFT:
            default:
                offsetX = 0;
                break;
        }
        mPopupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
