/*
 * Lazily creates one process-wide LauncherAppState and one LauncherProvider, each on first request
 * under the class lock. The state owns an icon cache and a model built from the application
 * context, plus a grid that stays null until initDynamicGrid runs, so callers check getDynamicGrid
 * for null first.
 */
package com.jallevia.launcher;

import android.content.Context;

/** The launcher's process-wide state: the model, the icon cache and the grid. */
public class LauncherAppState {
    private static LauncherAppState sInstance;
    private static LauncherProvider sLauncherProvider;

    private final Context mContext;
    private final IconCache mIconCache;
    private final LauncherModel mModel;
    private DynamicGrid mDynamicGrid;

    /**
     * Keeps the application context rather than the caller's. The icon cache is made before the
     * model, which receives this instance.
     */
    private LauncherAppState(Context context) {
        mContext = context.getApplicationContext();
        mIconCache = new IconCache(mContext);
        mModel = new LauncherModel(this);
    }

    /**
     * The first caller's context fixes the state for the whole process; contexts passed later are
     * ignored.
     */
    public static synchronized LauncherAppState getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LauncherAppState(context);
        }
        return sInstance;
    }

    /**
     * Relies on LauncherApplication's stored context, which is null until its onCreate has run.
     */
    public static LauncherAppState getInstance() {
        return getInstance(LauncherApplication.getContext());
    }

    public static synchronized LauncherProvider getLauncherProvider() {
        if (sLauncherProvider == null) {
            sLauncherProvider = new LauncherProvider();
        }
        return sLauncherProvider;
    }

    public Context getContext() {
        return mContext;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public DynamicGrid getDynamicGrid() {
        return mDynamicGrid;
    }

    /**
     * Each call replaces the stored grid. The grid is built from the dp minimums, the window pixel
     * size and the display density only.
     */
    public DynamicGrid initDynamicGrid(Context context, boolean landscape, int minWidthDps, int minHeightDps,
            int realWidthPx, int realHeightPx, int widthPx, int heightPx) {
        mDynamicGrid = new DynamicGrid(minWidthDps, minHeightDps, widthPx, heightPx,
                context.getResources().getDisplayMetrics().density);
        return mDynamicGrid;
    }
    /** The app state, when it was made. */
    public static final NoCreateHolder INSTANCE = new NoCreateHolder();

    /** Hands out the app state without making it. */
    public static final class NoCreateHolder {
        /**
         * Returns null until getInstance has run once, and never creates the state itself.
         */
        public LauncherAppState getNoCreate() {
            return sInstance;
        }
    }
}
