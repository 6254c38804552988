package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

/** "Mine" theme page (MineThemeTabView shows its themes); its wallpaper is set from an image file (themelist.DispatchRunnable 0). */
public abstract class MineThemeView extends TabView {
    public static int sState;
    public final Context context;

    public MineThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
