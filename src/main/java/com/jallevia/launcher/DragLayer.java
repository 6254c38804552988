package com.jallevia.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** The launcher's root view: holds the workspace and dock, and the views that float above them while dragging. */
public class DragLayer extends FrameLayout {
    private final DragController mDragController = new DragController(this);
    private View mDropView;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view of a drop that is still animating to its place. */
    public void setDropView(View view) {
        mDropView = view;
    }

    public static View getDropView(DragLayer layer) {
        return layer.mDropView;
    }

    public static DragController getDragController(DragLayer layer) {
        return layer.mDragController;
    }

    public static void clearDropView(DragLayer layer) {
        layer.mDropView = null;
    }

    /** A touch outside the resize frames ends the resizing; a long-pressed icon that moves is dragged. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (child instanceof AppWidgetResizeFrame && (ev.getX() < child.getX() || ev.getX() >= child.getX() + child.getWidth()
                        || ev.getY() < child.getY() || ev.getY() >= child.getY() + child.getHeight())) {
                    removeView(child);
                }
            }
        }
        return mDragController.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mDragController.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    /** Flies the dropped view onto its place (drag-layer coordinates); then the drag ends and onComplete runs. */
    void animateViewIntoPosition(View dropView, Rect to, callback.PendingCallback onComplete) {
        setDropView(dropView);
        AnimatorSet anim = new AnimatorSet();
        anim.playTogether(ObjectAnimator.ofFloat(dropView, View.X, to.left), ObjectAnimator.ofFloat(dropView, View.Y, to.top));
        anim.setDuration(150);
        anim.addListener(new SingleTargetAnimatorListener(this, 3));
        anim.addListener(new SingleTargetAnimatorListener(new DeferredTaskRunnable(onComplete, 5), 8));
        anim.start();
    }

    /** Puts a resize frame around the widget (the one in place before goes). */
    public void addResizeFrame(LauncherAppWidgetHostView widget, CellLayout cellLayout) {
        addResizeFrame(new AppWidgetResizeFrame(getContext(), widget, this));
    }

    public void addResizeFrame(LauncherKKWidgetHostView widget, CellLayout cellLayout) {
        addResizeFrame(new KKWidgetResizeFrame(getContext(), widget, this));
    }

    private void addResizeFrame(AppWidgetResizeFrame frame) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof AppWidgetResizeFrame) {
                removeView(getChildAt(i));
            }
        }
        addView(frame);
        frame.snapToWidget(false);
    }
}
