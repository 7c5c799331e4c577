/*
 * Builds a full-width sheet pinned to the bottom of the screen that shows a radio group of filter
 * choices and reports the choice as an int code. The Builder stores the listener. build then
 * creates the dialog, sizes its window, sets the content and wires the close button and the group.
 * The caller shows the dialog that build returns.
 */
package com.torravio.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.torravio.R;

public class BottomFilterDialog extends Dialog {

    public BottomFilterDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BottomFilterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private OnFilterSelectListener mOnFilterSelectListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setOnFilterSelectListener(OnFilterSelectListener onFilterSelectListener) {
            mOnFilterSelectListener = onFilterSelectListener;
            return this;
        }

        public BottomFilterDialog build() {
            // The BottomDialog style is passed here. The one-argument constructor would pass theme
            // 0, which means the context's default dialog theme.
            final BottomFilterDialog bottomFilterDialog = new BottomFilterDialog(mContext, R.style.BottomDialog);
            final Window window = bottomFilterDialog.getWindow();
            if (window != null) {
                // Clearing the decor view's padding, together with a MATCH_PARENT width, lets the
                // content reach both screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setGravity(Gravity.BOTTOM);//设置靠底部
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
            }
            // Content must be set before the findViewById calls below, because they look up views
            // in this layout.
            bottomFilterDialog.setContentView(R.layout.bottom_apply_filter);
            bottomFilterDialog.findViewById(R.id.closeBottom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomFilterDialog.dismiss();
                }
            });
            final RadioGroup radioGroup = bottomFilterDialog.findViewById(R.id.radioGroup);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Only radioThird maps to code 0. Any other id maps to 1, including -1, which
                    // RadioGroup sends when its check is cleared.
                    if (checkedId == R.id.radioThird) {
                       if(mOnFilterSelectListener!=null){
                           mOnFilterSelectListener.onFilterSelect(0);
                       }
                    }else{
                        if(mOnFilterSelectListener!=null){
                            mOnFilterSelectListener.onFilterSelect(1);
                        }
                    }
                    // Every selection closes the sheet, whether or not a listener is set.
                    bottomFilterDialog.dismiss();
                }
            });
            return bottomFilterDialog;
        }
    }

    /**
     * type is 0 for the third radio button and 1 for any other.
     */
    public interface OnFilterSelectListener {
        void onFilterSelect(int type);
    }
}
