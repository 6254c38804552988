/*
 * Follows what a new user meets on early launches under Robolectric: the terms view over the drag
 * layer and what agreeing to it triggers, recolouring when the wallpaper changes, the usage-access
 * notice at deferred start-up, and notification badges on icons. Tests build the Launcher activity
 * directly or through LauncherTestSupport. Before asserting, they idle the main looper or wait on
 * the model worker and AsyncRunner, so background work has reached the UI. Stored settings are
 * read back through SettingData, and colours are compared with the app's colour resources or with
 * the clock view's own colour fields.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import com.jallevia.launcher.notificationbadge.ShowBadgeListenerService;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.launcher.util.AutoChangeColorUtil;
import com.model.x.launcher.R;
import com.weather.widget.WidgetWeatherActivity;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import weather.WeatherDigitalClockView;
import worker.AsyncRunner;

/** What a new user meets: the terms, the wallpaper's colours, the usage-access notice, and badges. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * mWallpaperPalette is static, so it is cleared after each test to keep one test's wallpaper
     * colours out of the next.
     */
    @After
    public void tearDown() {
        AutoChangeColorUtil.mWallpaperPalette = null;
    }

    /**
     * Looks only at direct children of parent, not deeper descendants, and returns the first child
     * of the given type, or null when none matches.
     */
    private static <T extends View> T find(ViewGroup parent, Class<T> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) {
                return type.cast(parent.getChildAt(i));
            }
        }
        return null;
    }

    /** The terms cover the first start; Agree starts analytics and reads the wallpaper. */
    @Test
    public void termsShowUntilAgreedThenAnalyticsStartAndWallpaperColoursApply() throws Exception {
        // Resetting the model and installing a single app gives the workspace one known icon whose
        // label colour is checked later.
        LauncherTestSupport.resetModel();
        LauncherTestSupport.installApp("Phone");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LauncherLoadingTermsView terms = find(launcher.getDragLayer(), LauncherLoadingTermsView.class);
        // The loading view stays GONE while the terms show and must become VISIBLE once they are
        // agreed.
        View loading = LauncherLoadingTermsView.getLoadingView(terms);
        assertTrue(loading instanceof LauncherLoadingRippleBackground);
        assertEquals(View.GONE, loading.getVisibility());
        // UMConfigure log lines counted before agreeing; agreeing must add exactly one.
        int inits = ShadowLog.getLogsForTag("UMConfigure").size();

        terms.findViewById(R.id.terms_agree).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, terms.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(launcher.termsFinished);
        assertEquals(inits + 1, ShadowLog.getLogsForTag("UMConfigure").size());
        // a light wallpaper: dark labels and page indicator, the dark drawer
        assertEquals("true", SettingData.getWallpaperIsLight(launcher));
        assertEquals(launcher.getColor(R.color.wallpaper_change_light), SettingData.getDesktopIconLabelColor(launcher));
        assertEquals("Dark", SettingData.prefs(launcher).getString("pref_drawer_bg_color_style", null));

        // After settle() both the terms view and the loading view are detached, and a second
        // Launcher built afterwards shows no terms view.
        LauncherTestSupport.settle();
        assertEquals(launcher.getColor(R.color.wallpaper_change_light), LauncherTestSupport.icons(launcher.mWorkspace).get(0).getCurrentTextColor());
        assertNull(terms.getParent());
        assertNull(loading.getParent());
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        assertNull(find(again.getDragLayer(), LauncherLoadingTermsView.class));
    }

    /** A new wallpaper, seen behind the icons, re-colours the labels, the search bar and the placed weather clock, whose icon shows the weather. */
    @Test
    public void newWallpaperRecoloursDesktopAndPlacedClock() {
        Launcher launcher = LauncherTestSupport.startLauncher("Phone");
        BubbleTextView icon = LauncherTestSupport.icons(launcher.mWorkspace).get(0);
        // Stores the weather code before the clock is placed; with this code the clock's top
        // compound drawable is later expected to be weather_rain.
        WidgetWeatherActivity.getSettings(launcher).edit().putInt("weather_code", 2).commit();
        // After menu item 1 and idling, the widgets list is read from mWidgetsView, and the entry
        // tagged with appWidgetId 8094 is clicked to place the clock.
        launcher.onMenuItem(1);
        ShadowLooper.idleMainLooper();
        ViewGroup list = launcher.mWidgetsView.findViewById(R.id.widgets_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTag() instanceof LauncherAppWidgetInfo && ((LauncherAppWidgetInfo) list.getChildAt(i).getTag()).appWidgetId == 8094) {
                list.getChildAt(i).performClick();
            }
        }
        // The placed clock is taken as the last item added to sBgWorkspaceItems and is read from
        // cell (0,0) of that item's screen.
        ItemInfo placed = LauncherModel.sBgWorkspaceItems.get(LauncherModel.sBgWorkspaceItems.size() - 1);
        WeatherDigitalClockView clock = (WeatherDigitalClockView) launcher.mWorkspace.getScreenWithId(placed.screenId).getChildAt(0, 0);
        int light = launcher.getColor(R.color.wallpaper_change_light);

        // a light wallpaper set through the in-app picker: dark labels, a solid search bar
        LauncherTestSupport.setWallpaper(launcher, 0xFFE0E0E0);
        assertEquals("true", SettingData.getWallpaperIsLight(launcher));
        assertEquals(light, icon.getCurrentTextColor());
        // On a light wallpaper the search bar is opaque black, 0xFF000000.
        assertEquals(0xFF000000, ((ColorDrawable) launcher.mSearchBar.getBackground()).getColor());
        // Clock colours are compared with the clock's own mDarkColor and mLightColor fields rather
        // than fixed values.
        assertEquals(clock.clock.mDarkColor, clock.clock.getCurrentTextColor());
        assertEquals(R.drawable.weather_rain, Shadows.shadowOf(clock.clock.getCompoundDrawables()[1]).getCreatedFromResId());

        // a dark wallpaper set through the in-app picker: light labels, a see-through search bar
        LauncherTestSupport.setWallpaper(launcher, 0xFF101010);
        assertEquals("false", SettingData.getWallpaperIsLight(launcher));
        assertEquals(0xFFFFFFFF, icon.getCurrentTextColor());
        assertEquals(launcher.getColor(R.color.wallpaper_change_searchbar_dark), ((ColorDrawable) launcher.mSearchBar.getBackground()).getColor());
        assertEquals(clock.clock.mLightColor, clock.clock.getCurrentTextColor());
        // the wallpaper shows behind the labels: nothing opaque from the window down to the icon
        for (View v = icon; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            assertTrue(v.getBackground() == null || v.getBackground().getOpacity() != android.graphics.PixelFormat.OPAQUE);
        }
    }

    /**
     * Builds a Launcher and then drains background work twice. In each round a latch of 2 is
     * counted down once by a task on the model's worker and once by an AsyncRunner task, so await
     * returns only after both have run that far, or the assertion fails after 60 seconds. Idling
     * the main looper then runs what they posted, and the second round drains anything queued
     * during the first.
     */
    private static Launcher startWithNotice() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        for (int i = 0; i < 2; i++) {
            CountDownLatch latch = new CountDownLatch(2);
            LauncherModel.sWorker.post(latch::countDown);
            AsyncRunner.execute(latch::countDown);
            assertTrue(latch.await(60, TimeUnit.SECONDS));
            ShadowLooper.idleMainLooper();
        }
        return launcher;
    }

    /** The deferred start-up asks for usage access until the notice is confirmed. */
    @Test
    public void usageAccessNoticeComesAtStartUntilConfirmed() throws Exception {
        // The terms are stored as agreed beforehand, so the dialog checked below is the
        // usage-access notice.
        SettingData.prefs(RuntimeEnvironment.getApplication()).edit().putBoolean(Launcher.PREF_TERMS_AGREED, true).commit();
        Launcher launcher = startWithNotice();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button opens the system usage-access settings screen and closes the notice,
        // but it does not count as confirming it: the next start shows a new notice.
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
        assertFalse(notice.isShowing());

        startWithNotice();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != notice && again.isShowing());
        // The negative button stores PREF_USAGE_NOTICE_CONFIRMED, so a further start shows no new
        // dialog and the latest dialog is still the earlier one.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SettingData.prefs(launcher).getBoolean(Launcher.PREF_USAGE_NOTICE_CONFIRMED, false));
        startWithNotice();
        assertTrue(ShadowDialog.getLatestDialog() == again);
    }

    /** The notification listener counts each app's notifications (those showing when it connects too), in the dock too. */
    @Test
    public void notificationCountsShowOnAppIcons() {
        Launcher launcher = LauncherTestSupport.startLauncher("Mail");
        BubbleTextView mail = LauncherTestSupport.icons(launcher.mWorkspace).get(0);
        // Moves the Mail icon into the first hotseat cell, so the badge is checked on a dock icon.
        LauncherTestSupport.drag(launcher, mail, LauncherTestSupport.cell(launcher, launcher.mHotseat, 0, 0), 0);
        ShowBadgeListenerService service = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        Notification notification = new Notification.Builder(launcher, "mail").setSmallIcon(R.drawable.weather_rain).build();
        // Two notifications from the same package, with ids 1 and 2, are already showing before
        // the listener connects.
        Shadows.shadowOf(service).addActiveNotification("com.example.mail", 1, notification);
        Shadows.shadowOf(service).addActiveNotification("com.example.mail", 2, notification);

        // Connecting makes the listener count the notifications already showing (2); removing one
        // lowers Mail's badge to 1.
        service.onListenerConnected();
        ShadowLooper.idleMainLooper();
        assertEquals(2, mail.mBadgeCount);
        service.onNotificationRemoved(service.getActiveNotifications()[0]);
        ShadowLooper.idleMainLooper();
        assertEquals(1, mail.mBadgeCount);
    }
}
