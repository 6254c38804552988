package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** Starts the launcher as a device would, with the given apps installed, and waits for its loader. */
final class LauncherTestSupport {
    private LauncherTestSupport() {
    }

    static ComponentName installApp(String label) {
        ComponentName component = new ComponentName("com.example." + label.toLowerCase(), "com.example.Main");
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        return component;
    }

    /** Clears the model's process-wide items, installs the apps and starts the launcher. */
    static Launcher startLauncher(String... apps) {
        synchronized (LauncherModel.sBgLock) {
            LauncherModel.sBgWorkspaceItems.clear();
        }
        for (String app : apps) {
            installApp(app);
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        waitForLoader();
        return launcher;
    }

    /** Lets the worker thread finish and delivers its results on the main thread. */
    static void waitForLoader() {
        CountDownLatch done = new CountDownLatch(1);
        LauncherModel.sWorker.post(done::countDown);
        try {
            done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }
}
