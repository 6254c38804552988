package com.jallevia.launcher;

import android.content.ComponentName;
import java.util.ArrayList;

/** The launcher's stored layout data: the common favourite apps. */
public class LauncherProvider {
    /** The item id that the built-in compose widget is stored under. */
    public static final int COMPOSE_WIDGET_ID = 8032;
    /** The favourite apps found by getCommonComponentName. */
    public static final ArrayList<ComponentName> mCommonFavorite = new ArrayList<>();

    /** Fills mCommonFavorite with the common apps (LauncherModel.sCommonAppsCN) that have an icon. */
    public void getCommonComponentName(IconCache iconCache) {
        synchronized (LauncherModel.sCommonAppsCN) {
            mCommonFavorite.clear();
            for (ComponentName component : LauncherModel.sCommonAppsCN) {
                if (iconCache.hasIcon(component)) {
                    mCommonFavorite.add(component);
                }
            }
        }
    }
}
