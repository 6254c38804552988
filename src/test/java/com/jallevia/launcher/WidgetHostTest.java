package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import app.clockwidget.ClockWidgetIos4x4;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.widget.SamsungWeatherClockView;
import com.model.x.launcher.R;
import com.weather.widget.WidgetWeatherActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import launcher.widget.DigitalClockWidget;
import launcher.widget.SwitchWidget;
import launcher.widget.WidgetHostView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import weather.WeatherDigitalClockView;

/** The launcher's built-in widgets: the widgets list, the views LauncherKKWidgetHost makes, and their taps. */
@RunWith(RobolectricTestRunner.class)
public class WidgetHostTest {
    /** Opens the widgets list from the launcher menu; its built-in entries, by widget id. */
    private static ArrayList<View> openWidgetsList(Launcher launcher) {
        launcher.onMenuItem(1);
        ShadowLooper.idleMainLooper();
        ViewGroup list = launcher.mWidgetsView.findViewById(R.id.widgets_list);
        ArrayList<View> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTag() instanceof LauncherAppWidgetInfo) {
                items.add(list.getChildAt(i));
            }
        }
        return items;
    }

    /** The widget placed last, as the launcher bound it on its page. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T lastPlaced(Launcher launcher) {
        ShadowLooper.idleMainLooper();
        ItemInfo placed = LauncherModel.sBgWorkspaceItems.get(LauncherModel.sBgWorkspaceItems.size() - 1);
        return (T) launcher.mWorkspace.getScreenWithId(placed.screenId).getChildAt(placed.cellX, placed.cellY);
    }

    /** Places built-in widget id as the widgets list does (for ids this build does not list). */
    private static <T extends View> T add(Launcher launcher, int id, int spanX, int spanY) {
        LauncherAppWidgetInfo picked = new LauncherAppWidgetInfo(id, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET);
        picked.spanX = spanX;
        picked.spanY = spanY;
        openWidgetsList(launcher);
        launcher.addKKWidget(picked);
        return lastPlaced(launcher);
    }

    @Test
    public void widgetsListOffersBuiltInWidgetsAndPlacesThePickedOne() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        ArrayList<View> items = openWidgetsList(launcher);
        int[] ids = new int[items.size()];
        for (int i = 0; i < ids.length; i++) {
            LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) items.get(i).getTag();
            ids[i] = info.appWidgetId;
            ImageView preview = items.get(i).findViewById(R.id.widget_preview);
            assertEquals(LauncherKKWidgetHost.getPreviewImage(info), Shadows.shadowOf(preview.getDrawable()).getCreatedFromResId());
        }
        // this (non-iOS) build lists the switch, search, weather clock, galaxy weather and weather clock bar
        assertEquals("[8100, 8081, 8094, 8095, 8103]", java.util.Arrays.toString(ids));

        // the weather clock takes the grid's full width, in the weather colour (the auto colour mode off)
        SettingData.prefs(launcher).edit().putInt("pref_weather_widget_color", 0xFFFF0000).putBoolean("pref_color_mode_auto", false).commit();
        items.get(2).performClick();
        WeatherDigitalClockView weather = lastPlaced(launcher);
        assertEquals(View.GONE, launcher.mWidgetsView.getVisibility());
        assertEquals(SettingData.getDesktopGridColumn(launcher), ((LauncherAppWidgetInfo) weather.getTag()).spanX);
        assertEquals(0xFFFF0000, weather.clock.getCurrentTextColor());
        assertSame(weather.clock, weather.getChildAt(0));
    }

    @Test
    public void hostRulesUnknownIdsAndMinimumSpans() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        LauncherKKWidgetHost host = new LauncherKKWidgetHost();
        host.mLauncher = launcher;
        // cleaner (8080) has a preview and a span but no view
        LauncherAppWidgetInfo cleaner = new LauncherAppWidgetInfo(8080, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET);
        assertNull(host.createView(launcher, 8080, cleaner, 1L));
        assertEquals(R.drawable.widget_preview_cleaner, LauncherKKWidgetHost.getPreviewImage(cleaner));
        assertEquals(0, LauncherKKWidgetHost.getPreviewImage(new LauncherAppWidgetInfo(8080)));
        assertSame(LauncherKKWidgetHost.MINSPAN_2x2, LauncherKKWidgetHost.getKKWidgetMinSpan(8100));
        assertSame(LauncherKKWidgetHost.MINSPAN_4x1, LauncherKKWidgetHost.getKKWidgetMinSpan(8103));
        assertEquals(new Point(1, 1), LauncherKKWidgetHost.getKKWidgetMinSpan(8031));
        // the switch group inflates into itself and binds its switches
        switcher.SwitchGroupWidget group = (switcher.SwitchGroupWidget) host.createView(launcher, 8089, null, 7L);
        assertSame(group, group.groupView);
        assertEquals(7, group.widgetId);
        AudioManager audio = launcher.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        group.findViewById(R.id.switch_group_vibrate).performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }

    @Test
    public void switchWidgetShowsWifiAndTogglesVibrateAndBrightness() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        launcher.getSystemService(WifiManager.class).setWifiEnabled(true);
        openWidgetsList(launcher).get(0).performClick();
        SwitchWidget widget = lastPlaced(launcher);
        assertEquals(R.drawable.switch_wifi_on, Shadows.shadowOf(widget.wifiButton.getDrawable()).getCreatedFromResId());
        AudioManager audio = launcher.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        widget.vibrateButton.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        widget.vibrateButton.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        Settings.System.putInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        widget.brightnessButton.performClick();
        if (Settings.System.canWrite(launcher)) {
            assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                    Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        } else {
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
        }
        // four buttons in a square
        assertEquals(widget.wifiButton.getMeasuredWidth(), widget.moreButton.getMeasuredHeight());
    }

    @Test
    public void digitalClockShowsTimeAndDateAndOpensClockApp() {
        WidgetsTest.installClockApp();
        Launcher launcher = LauncherTestSupport.startLauncher();
        DigitalClockWidget clock = add(launcher, 8093, 2, 2);
        Calendar now = Calendar.getInstance();
        assertEquals(android.text.format.DateFormat.format("EEE, MMM d", now).toString(), clock.dateView.getText().toString());
        assertFalse(clock.timeView.getText().toString().isEmpty());
        clock.clockContainer.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void fourByFourClockTicksAndOpensClockApp() throws Exception {
        java.lang.reflect.Method map = WidgetsTest.class.getDeclaredMethod("mapClockBindings");
        map.setAccessible(true);
        map.invoke(null);
        WidgetsTest.installClockApp();
        Launcher launcher = LauncherTestSupport.startLauncher();
        ClockWidgetIos4x4 clock = add(launcher, 8017, 4, 4);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // the second hands run (within the second the wall clock moved on while the looper idled)
        float behind = (Calendar.getInstance().get(Calendar.SECOND) * 6f - clock.binding.clockSecond4.getRotation() + 360f) % 360f;
        assertTrue("second hand " + behind + " degrees behind", behind < 6.01f);
        clock.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
        clock.binding.clockSecond2.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void weatherClockBarTakesTheWeatherColourAndOpensWeather() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        SettingData.prefs(launcher).edit().putInt("pref_weather_widget_color", 0xFF00FF00).commit();
        openWidgetsList(launcher).get(4).performClick();
        WidgetHostView host = lastPlaced(launcher);
        SamsungWeatherClockView weather = (SamsungWeatherClockView) host.getChildAt(0);
        assertEquals(0xFF00FF00, ((TextClock) weather.findViewById(R.id.weather_clock_time)).getCurrentTextColor());
        weather.performClick();
        assertEquals(WidgetWeatherActivity.class.getName(), Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertSame(weather, WidgetWeatherActivity.getAttachedClockView());
        assertEquals(1, host.getChildCount());
    }
}
