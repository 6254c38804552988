package com.jallevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The launcher's root view: holds the workspace and dock, and the views that float above them while dragging. */
public class DragLayer extends FrameLayout {
    private final DragController mDragController = new DragController();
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
    /** Puts a resize frame around the widget. */
    public void addResizeFrame(LauncherAppWidgetHostView widget, CellLayout cellLayout) {
        AppWidgetResizeFrame frame = new AppWidgetResizeFrame(getContext(), widget, this);
        addView(frame);
        frame.snapToWidget(false);
    }

    public void addResizeFrame(LauncherKKWidgetHostView widget, CellLayout cellLayout) {
        KKWidgetResizeFrame frame = new KKWidgetResizeFrame(getContext(), widget, this);
        addView(frame);
        frame.snapToWidget(false);
    }
}
