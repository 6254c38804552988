/*
 * Robolectric tests of launcher work started from the UI: deferred startup run on the model's
 * worker thread and AsyncRunner, the options menu's two settings entries, the default-launcher
 * dialog in LauncherSetting, and stopping a font scan. Activities are built with
 * Robolectric.buildActivity(...).setup(), and the main looper is run after each action because
 * started intents, dialog dismissals and worker results show only once posted work has run.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.Preference;
import android.provider.Settings;
import ads.AdHelper;
import com.jallevia.launcher.data.UserFonts;
import com.model.x.launcher.R;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import worker.AsyncRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTasksTest {

    private static Launcher startLauncher() {
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /**
     * Returns once a task posted to LauncherModel.sWorker and one given to AsyncRunner have both
     * run, failing the test if that takes over 60 seconds; the main looper then runs so results
     * they posted back are applied.
     */
    private static void awaitWorkers() throws Exception {
        CountDownLatch latch = new CountDownLatch(2);
        LauncherModel.sWorker.post(latch::countDown);
        AsyncRunner.execute(latch::countDown);
        assertTrue(latch.await(60, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Registers packageName + ".Main" with a MAIN and LAUNCHER intent filter, so package-manager
     * queries for launchable activities return it.
     */
    private static void installApp(String packageName) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void deferredStartupPreparesAdsAndBuildsCommonApps() throws Exception {
        // com.whatsapp is the only launchable app installed, so its component is the single entry
        // expected in sCommonAppsCN.
        installApp("com.whatsapp");
        startLauncher();
        ShadowLooper.idleMainLooper();
        // A second round covers work queued by tasks that ran during the first.
        awaitWorkers();
        awaitWorkers();
        // Not a Prime user: the ad helper is made once (it never shows an ad).
        assertNotNull(AdHelper.saveFirstConfig);
        assertTrue(AdHelper.firstTaskRunFlag);
        // No ranking file in assets: the fallback list applies, and only installed packages are kept.
        assertEquals(1, LauncherModel.sCommonAppsCN.size());
        assertEquals(new ComponentName("com.whatsapp", "com.whatsapp.Main"), LauncherModel.sCommonAppsCN.get(0));
    }

    @Test
    public void menuOpensLauncherSettingsAndSystemSettings() {
        Launcher launcher = startLauncher();
        launcher.onOptionsItemSelected(new RoboMenuItem(R.id.menu_launcher_settings));
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // system-settings intent.
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(LauncherSetting.class.getName(), started.getComponent().getClassName());
        launcher.onOptionsItemSelected(new RoboMenuItem(R.id.menu_system_settings));
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_SETTINGS, Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void defaultLauncherDialogOpensHomeSettingsAndCancelDismisses() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference pref = setting.getPreferenceScreen().findPreference("pref_set_default_launcher");
        // Calling the click listener directly shows the dialog and is expected to set
        // mDefaultLauncherPending before any button is pressed.
        pref.getOnPreferenceClickListener().onPreferenceClick(pref);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(setting.mDefaultLauncherPending);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_HOME_SETTINGS, Shadows.shadowOf(setting).getNextStartedActivity().getAction());
        assertFalse(setting.mDefaultLauncherPending);
        assertFalse(dialog.isShowing());

        // The second click sets the flag again; Cancel only dismisses the dialog, so the flag
        // stays true.
        pref.getOnPreferenceClickListener().onPreferenceClick(pref);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(second.isShowing());
        assertTrue(setting.mDefaultLauncherPending);
    }

    @Test
    public void stopButtonStopsTheFontScan() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        UserFonts fonts = new UserFonts(setting);
        fonts.scan();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog is the one scan() showed; its negative button is expected to stop the
        // scan and dismiss it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(fonts.isScanning());
        assertFalse(dialog.isShowing());
    }
}
