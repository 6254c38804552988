package com.jallevia.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A sidebar widget card. nightMode means the card is light, so its text is dark; otherwise the text
 * is white over the blurred wallpaper.
 */
public class BlurConstraintLayoutWidget extends ConstraintLayout {
    public boolean nightMode;

    public BlurConstraintLayoutWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNightMode(false);
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public int getTextColor() {
        return nightMode ? 0xFF000000 : 0xFFFFFFFF;
    }

    /** Header text and icons are drawn at 60 % opacity. */
    public float getTextAlpha() {
        return 0.6f;
    }

    /** Opens (or closes) the list by growing its height from 0 to its full height (or back) in 268 ms. */
    public void animateExpand(final RecyclerView list, final boolean expand) {
        list.measure(View.MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : list.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int full = list.getMeasuredHeight();
        ValueAnimator animator = expand ? ValueAnimator.ofInt(0, full) : ValueAnimator.ofInt(list.getHeight(), 0);
        animator.setDuration(268L);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = list.getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            list.setLayoutParams(params);
        });
        if (expand) {
            ViewGroup.LayoutParams params = list.getLayoutParams();
            params.height = 0;
            list.setLayoutParams(params);
            list.setVisibility(View.VISIBLE);
        }
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                ViewGroup.LayoutParams params = list.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                list.setLayoutParams(params);
                list.setVisibility(expand ? View.VISIBLE : View.GONE);
            }
        });
        animator.start();
    }
}
