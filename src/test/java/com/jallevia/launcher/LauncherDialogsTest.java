/*
 * Robolectric tests cover the launcher's own dialogs and pickers: confirming the search bar's
 * removal, the default-home prompt and its set-default guide, and the image picker's result. The
 * helpers drain the main looper before reading or after clicking, so dialogs shown and listeners
 * posted by the launcher have already run. latestDialog searches ShadowDialog's shown list from
 * newest to oldest, because a held press on the search bar also opens a non-alert dialog.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.jallevia.launcher.guide.SetDefaultLauncherActivity;
import com.model.x.launcher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's own dialogs and pickers: search bar removal, prompt, menu, picked images. */
@RunWith(RobolectricTestRunner.class)
public class LauncherDialogsTest {
    /** The alert shown last (the search bar's release after a held press also opens the quick app search). */
    private static AlertDialog latestDialog() {
        // Drains pending work first so that a dialog shown by a posted runnable is already in the
        // list.
        ShadowLooper.idleMainLooper();
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // The loop ends only on a match, so an AlertDialog must have been shown; with none,
        // get(-1) throws.
        for (int i = shown.size() - 1; ; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                return (AlertDialog) shown.get(i);
            }
        }
    }

    private static void click(AlertDialog dialog, int which) {
        // Needs a shown dialog, so getButton returns its button; idling runs the click listener's
        // posted work.
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void longPressOnSearchBarRemovesItForGood() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        View bar = launcher.findViewById(R.id.search_bar);
        LauncherTestSupport.hold(bar);
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Cancelling keeps the bar.
        assertEquals(View.VISIBLE, bar.getVisibility());

        LauncherTestSupport.hold(bar);
        AlertDialog dialog = latestDialog();
        // Confirming hides the bar and closes the dialog; a new Launcher also hides it, so the
        // removal is stored.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(dialog.isShowing());
        Launcher restarted = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(View.GONE, restarted.findViewById(R.id.search_bar).getVisibility());
    }

    @Test
    public void menuOffersTheDefaultHomePrompt() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        AlertDialog menu = LauncherTestSupport.menu(launcher, Launcher.MENU_DEFAULT_HOME);
        // menu() returns the launcher menu, which closes once an entry is chosen; the default-home
        // prompt is the latest alert.
        assertFalse(menu.isShowing());

        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Cancelling the prompt starts nothing.
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
        // OK opens the set-default guide, whose button opens the system's home-app choice and closes it
        launcher.showDefaultHomePrompt();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent guideIntent = Shadows.shadowOf(launcher).getNextStartedActivity();
        SetDefaultLauncherActivity guide = Robolectric.buildActivity(SetDefaultLauncherActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.set_default_button).performClick();
        assertEquals(Settings.ACTION_HOME_SETTINGS, Shadows.shadowOf(guide).getNextStartedActivity().getAction());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void pickedImageGoesToItsConsumer() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        // Starts as Uri.EMPTY so the assertion proves the consumer was called.
        Uri[] got = {Uri.EMPTY};
        launcher.pickImage(uri -> got[0] = uri);
        Intent picker = Shadows.shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        // Delivering a result through GalleryResultCallback passes the picked URI to the consumer
        // that pickImage registered.
        new GalleryResultCallback(launcher, 1).onActivityResult(picked);
        assertEquals(picked, got[0]);
    }
}
