package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** Starts the Launcher activity with installed apps and lets its loader finish. */
public final class LauncherTestSupport {
    private LauncherTestSupport() {
    }

    public static ComponentName installApp(String label) {
        ComponentName component = new ComponentName("com.example." + label.toLowerCase(), "com.example.Main");
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        activity.applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        return component;
    }

    /** Clears the launcher's static state between tests (each test has a new Application). */
    static void resetModel() throws ReflectiveOperationException {
        synchronized (LauncherModel.sBgLock) {
            LauncherModel.sBgWorkspaceItems.clear();
        }
        java.lang.reflect.Field instance = LauncherAppState.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static ActivityController<Launcher> start() throws InterruptedException {
        // The device installs the manifest's provider with the app; Robolectric leaves that to the test.
        try (ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(LauncherSettings.Favorites.CONTENT_URI)) {
            if (client == null) {
                Robolectric.setupContentProvider(LauncherProvider.class, "com.model.x.launcher.settings");
            }
        }
        // A user who agreed to the first-run terms and read the usage-access notice: the home screen shows.
        com.jallevia.launcher.setting.data.SettingData.prefs(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(Launcher.PREF_TERMS_AGREED, true).putBoolean(Launcher.PREF_USAGE_NOTICE_CONFIRMED, true).commit();
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        settle();
        return controller;
    }

    /** Resets the model, installs the apps and starts the launcher. */
    public static Launcher startLauncher(String... apps) {
        try {
            resetModel();
            for (String app : apps) {
                installApp(app);
            }
            return start().get();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the worker thread (twice: work it posts to itself), then runs the main looper. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            LauncherModel.sWorker.post(latch::countDown);
            latch.await(5, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Labels of the icons (BubbleTextViews) under root, in view order. */
    static ArrayList<String> iconLabels(View root) {
        ArrayList<String> labels = new ArrayList<>();
        collect(root, labels, new ArrayList<>());
        return labels;
    }

    static ArrayList<BubbleTextView> icons(View root) {
        ArrayList<BubbleTextView> views = new ArrayList<>();
        collect(root, new ArrayList<>(), views);
        return views;
    }

    private static void collect(View view, ArrayList<String> labels, ArrayList<BubbleTextView> views) {
        if (view instanceof BubbleTextView) {
            labels.add(String.valueOf(((BubbleTextView) view).getText()));
            views.add((BubbleTextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), labels, views);
            }
        }
    }
}
