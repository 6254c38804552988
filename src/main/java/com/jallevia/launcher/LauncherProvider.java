package com.jallevia.launcher;

import android.content.ComponentName;
import java.util.ArrayList;

/** The launcher's stored layout data: the common favourite apps. */
public class LauncherProvider {
    /** The item id that the built-in compose widget is stored under. */
    public static final int COMPOSE_WIDGET_ID = 8032;
    /** The favourite apps found by getCommonComponentName. */
    public static final ArrayList<ComponentName> mCommonFavorite = new ArrayList<>();
}
