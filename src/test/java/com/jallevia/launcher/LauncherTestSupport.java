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
        return installApp(label, "com.example." + label.toLowerCase());
    }

    static ComponentName installApp(String label, String packageName) {
        ComponentName component = new ComponentName(packageName, "com.example.Main");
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
        // in front, its window has the focus (as a device gives it; a held press on a widget needs it)
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup().windowFocusChanged(true);
        settle();
        sController = controller;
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
            latch.await(60, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper until the condition holds (background work posts back to it), for at most a minute. */
    public static void await(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    /** A finger held on the view's centre past the long-press timeout, then lifted (through its window, as a finger goes). */
    public static void hold(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        hold(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    private static void hold(View window, float x, float y) {
        ShadowLooper.idleMainLooper();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 50, TimeUnit.MILLISECONDS);
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A finger held on an empty part of the home screen (its last cell), then the launcher menu's entry (R.array.launcher_menu). */
    public static androidx.appcompat.app.AlertDialog menu(Launcher launcher, int entry) {
        ShadowLooper.idleMainLooper();
        CellLayout page = launcher.mWorkspace.getCurrentCellLayout();
        if (page == null) {
            hold(launcher.mWorkspace);
        } else {
            float[] empty = cell(launcher, page, page.mCountX - 1, page.mCountY - 1);
            int[] layer = new int[2];
            launcher.getDragLayer().getLocationInWindow(layer);
            hold(launcher.getDragLayer().getRootView(), layer[0] + empty[0], layer[1] + empty[1]);
        }
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, entry, entry);
        ShadowLooper.idleMainLooper();
        return menu;
    }

    /** Menu → Wallpapers → the picker's image pick, answered with a picture of one colour: it becomes the wallpaper. */
    public static void setWallpaper(Launcher launcher, int color) {
        menu(launcher, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = Shadows.shadowOf(launcher).getNextStartedActivityForResult();
        android.app.Activity picker = Robolectric.buildActivity(com.android.wallpaperpicker.WallpaperPickerActivity.class, request.intent).setup().get();
        picker.findViewById(com.model.x.launcher.R.id.wallpaper_pick_image).performClick();
        java.io.File picture = new java.io.File(launcher.getCacheDir(), "picked" + Integer.toHexString(color) + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(picker);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picture)));
        Shadows.shadowOf(launcher).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        ShadowLooper.idleMainLooper();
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

    static ActivityController<Launcher> sController;

    /** The process ends and the launcher starts again: the model is read back from the stored rows. */
    static Launcher restart() throws ReflectiveOperationException, InterruptedException {
        sController.pause().stop().destroy();
        resetModel();
        return start().get();
    }

    /** Where a view's centre is, in the drag layer. */
    static float[] centre(Launcher launcher, View view) {
        android.graphics.Rect rect = new android.graphics.Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        launcher.getDragLayer().offsetDescendantRectToMyCoords((View) view.getParent(), rect);
        return new float[] {rect.exactCenterX(), rect.exactCenterY()};
    }

    /** Where a cell's centre is, in the drag layer. */
    static float[] cell(Launcher launcher, CellLayout layout, int x, int y) {
        android.graphics.Rect rect = new android.graphics.Rect(0, 0, layout.getCellWidth(), layout.getCellHeight());
        rect.offset(x * rect.width(), y * rect.height());
        launcher.getDragLayer().offsetDescendantRectToMyCoords(layout.getShortcutsAndWidgets(), rect);
        return new float[] {rect.exactCenterX(), rect.exactCenterY()};
    }

    /** A finger on the drag layer: action at (x, y). */
    static void touch(Launcher launcher, int action, float[] at) {
        long now = android.os.SystemClock.uptimeMillis();
        launcher.getDragLayer().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, at[0], at[1], 0));
    }

    /** Holds the item view past the long-press timeout, carries it to the point (holding there holdMs) and lifts. */
    static void drag(Launcher launcher, View view, float[] to, long holdMs) {
        float[] from = centre(launcher, view);
        touch(launcher, android.view.MotionEvent.ACTION_DOWN, from);
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 50, TimeUnit.MILLISECONDS);
        touch(launcher, android.view.MotionEvent.ACTION_MOVE, new float[] {(from[0] + to[0]) / 2, (from[1] + to[1]) / 2});
        touch(launcher, android.view.MotionEvent.ACTION_MOVE, to);
        ShadowLooper.idleMainLooper(holdMs, TimeUnit.MILLISECONDS);
        touch(launcher, android.view.MotionEvent.ACTION_UP, to);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static BubbleTextView icon(View root, String label) {
        for (BubbleTextView view : icons(root)) {
            if (label.equals(String.valueOf(view.getText()))) {
                return view;
            }
        }
        return null;
    }

    /** Drops each of the dropped apps' icons onto the target app's icon: they become a folder in its place. */
    static FolderIcon makeFolder(Launcher launcher, String target, String... dropped) {
        View onto = icon(launcher.mWorkspace, target);
        CellLayout page = launcher.mWorkspace.getParentCellLayoutForView(onto);
        int x = ((ItemInfo) onto.getTag()).cellX;
        int y = ((ItemInfo) onto.getTag()).cellY;
        for (String label : dropped) {
            drag(launcher, icon(launcher.mWorkspace, label), cell(launcher, page, x, y), 0);
        }
        return (FolderIcon) page.getChildAt(x, y);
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
