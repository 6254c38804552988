package com.jallevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.jallevia.launcher.Launcher;
import com.jallevia.launcher.LauncherKKWidgetHostView;
import com.jallevia.launcher.Utilities;

/** Base of the launcher's built-in widgets: a titled widget whose content sits in mWidgetContainer. */
public abstract class OSBasicWidget extends LauncherKKWidgetHostView {
    public final Launcher mLauncher;
    public WidgetContainer mWidgetContainer;
    /** The widget's span in cells while it is being resized; 0 when its CellLayout.LayoutParams tell it. */
    public int mCellHSpan;
    public int mCellVSpan;
    /** The content is drawn in its dark colours. */
    public boolean mDark;

    public OSBasicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = (Launcher) context;
        init();
    }

    /** The widget's name, as the widget list shows it. */
    public abstract String getTitle();

    /** Builds the widget's views; subclasses inflate their content into mWidgetContainer. */
    public void init() {
        mWidgetContainer = new WidgetContainer(getContext());
        addView(mWidgetContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateColorMode();
    }

    /** Follows the night-mode setting: the container takes its dark or light background. */
    public void updateColorMode() {
        mDark = com.jallevia.launcher.setting.data.SettingData.getNightModeEnable(getContext());
        mWidgetContainer.setDark(mDark);
    }

    /**
     * The container gets the widget's size less a margin on each side as its layout size (subclasses square it
     * from there).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int margin = Utilities.pxFromDp(WIDGET_MARGIN_DP, getResources().getDisplayMetrics());
        LayoutParams lp = (LayoutParams) mWidgetContainer.getLayoutParams();
        lp.width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - 2 * margin);
        lp.height = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - 2 * margin);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    static final float WIDGET_MARGIN_DP = 8;
}
