package com.jallevia.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** The launcher's Application: holds the process context. */
public class LauncherApplication extends Application {
    public static final boolean DISABLE_ALL_APPS = false;
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        LauncherAppState.getInstance(this);
        new DeferredTaskRunnable(this, 4).run();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Asks the user to rate the app or go prime before a store item opens; true when the prompt was shown (the
     * item then stays closed). This Application shows no such prompt.
     */
    public boolean showPrimeRateDialog(Activity activity) {
        return false;
    }
}
