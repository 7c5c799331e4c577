/*
 * Opens and closes a section by animating its layout height between zero and its measured full
 * height, and turns an optional arrow to match. initExpand resets the state with no animation and
 * cancels any run in progress; toggleExpand flips isExpand through expand or collapse. When a run
 * finishes without being cancelled, the height returns to wrap_content and a closed section is set
 * GONE. mAnimator is shared by these steps so a later toggle or rebind can cancel the run in
 * flight.
 */
package com.torravio.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Detail section of a list row that folds away. initExpand sets the starting state (rows are
 * recycled, so adapters call it on every bind); toggleExpand opens or closes it. The arrow points
 * down while folded and is turned half a circle while open.
 */
public class ExpandLayout extends LinearLayout {

    /**
     * Milliseconds for both the height change and the arrow turn.
     */
    private static final long DURATION = 300;

    private boolean isExpand;
    /**
     * Defaults to true, so toggles animate even if initExpand never set it.
     */
    private boolean isAnimate = true;
    private ImageView mArrow;
    private ValueAnimator mAnimator;

    public ExpandLayout(Context context) {
        super(context);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initExpand(boolean isExpand, ImageView arrow) {
        initExpand(isExpand, arrow, true);
    }

    /**
     * @param isExpand  open at start
     * @param arrow     arrow turned with the state, may be null
     * @param isAnimate whether toggleExpand animates the height and the arrow
     */
    public void initExpand(boolean isExpand, ImageView arrow, boolean isAnimate) {
        // Stops a run left from an earlier bind, so its update listener cannot keep resizing the
        // recycled row.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        this.isExpand = isExpand;
        this.mArrow = arrow;
        this.isAnimate = isAnimate;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // Clears any fixed height an interrupted run left behind, such as 120 px partway
            // through a collapse.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(lp);
        }
        setVisibility(isExpand ? View.VISIBLE : View.GONE);
        if (mArrow != null) {
            // A running arrow turn is cancelled first; otherwise it would finish at the old angle
            // after setRotation.
            mArrow.animate().cancel();
            mArrow.setRotation(isExpand ? 180f : 0f);
        }
    }

    public void toggleExpand() {
        if (isExpand) {
            collapse();
        } else {
            expand();
        }
    }

    private void expand() {
        isExpand = true;
        turnArrow(180f);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Made visible first, so the growing height can be seen from the first frame.
        setVisibility(View.VISIBLE);
        // With no parent there is no width to measure against, so the section simply opens at full
        // size.
        if (!isAnimate || getParent() == null) {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }
        int width = ((View) getParent()).getWidth();
        // Measures against the parent's width with no height limit to get the full content height.
        // For example, a parent 1080 px wide gives EXACTLY 1080, and a parent not yet laid out
        // (width 0) falls back to UNSPECIFIED.
        measure(MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Always starts at 0, so opening during a collapse restarts from zero height rather than
        // from the current height.
        animateHeight(0, getMeasuredHeight(), true);
    }

    private void collapse() {
        isExpand = false;
        turnArrow(0f);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!isAnimate) {
            setVisibility(View.GONE);
            return;
        }
        // Starts from the current height, which partway through an opening is the partial height
        // reached so far.
        animateHeight(getHeight(), 0, false);
    }

    private void animateHeight(int from, int to, final boolean opening) {
        // Setting the start height before the run avoids one frame at the old height.
        setHeight(from);
        mAnimator = ValueAnimator.ofInt(from, to);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> setHeight((Integer) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled run has been replaced by the one that cancelled it, so its end steps
                // must not reset the height or hide the view.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Back to wrap_content so later content changes resize the section.
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only a closing run hides the section; otherwise wrap_content would show it at
                // full size again right after reaching 0.
                if (!opening) {
                    setVisibility(View.GONE);
                }
                // Clears the shared handle, so later toggles and rebinds find no run to cancel.
                mAnimator = null;
            }
        });
        mAnimator.start();
    }

    private void setHeight(int height) {
        // Does nothing while the view has no layout params yet.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    private void turnArrow(float rotation) {
        if (mArrow == null) {
            return;
        }
        // Without animation, the arrow jumps straight to the new angle.
        if (isAnimate) {
            mArrow.animate().rotation(rotation).setDuration(DURATION).start();
        } else {
            mArrow.setRotation(rotation);
        }
    }
}
