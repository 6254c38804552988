/*
 * Robolectric tests that start the launcher, put its clock widgets on the first home-screen page,
 * and check several behaviours. They check that the hands match the current wall clock and that
 * the second hands advance as the main looper's clock moves forward. They also check that the
 * second hands stop after a screen-off broadcast and that a click opens an alarms activity only
 * once one is registered. Each hand angle is recomputed from Calendar when it is checked. The
 * four-dial test first patches the data-binding mapper by reflection so its layouts can be bound.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.AlarmClock;
import android.view.View;
import app.clockwidget.ClockWidgetIos;
import app.clockwidget.ClockWidgetIos4x2;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** The launcher's built-in widgets on the running launcher's home screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /** Puts the widget view on the first page at (0, 0) and lets it lay out and tick. */
    private static <T extends View> T place(Launcher launcher, T widget, int spanX, int spanY) {
        launcher.mWorkspace.getOrCreateScreen(0).addViewToCellLayout(widget, -1, 1, new CellLayout.LayoutParams(0, 0, spanX, spanY));
        // Idling after the add lets attach callbacks and the first posted tick run before the
        // caller reads any rotation.
        ShadowLooper.idleMainLooper();
        return widget;
    }

    private static Calendar now() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }

    /** The second hand shows now, or the second before (the wall clock may have moved on since its tick). */
    private static void assertSecondHand(float rotation) {
        // The hand turns 6° per second. At second 10 (60°) with the hand at 54° from the tick at
        // second 9, behind = (60 - 54 + 360) % 360 = 6, which passes. Adding 360 keeps the result
        // non-negative across the minute wrap: second 0 with the hand at 354° also gives 6. The
        // 6.01 bound allows for float rounding.
        float behind = (now().get(Calendar.SECOND) * 6f - rotation + 360f) % 360f;
        org.junit.Assert.assertTrue("second hand " + behind + " degrees behind", behind < 6.01f);
    }

    private static float hourAngle(Calendar c) {
        // Calendar.HOUR runs 0–11, so each hour is 30° and each minute adds half a degree; 3:30
        // gives (3 + 0.5) * 30 = 105°.
        return (c.get(Calendar.HOUR) + c.get(Calendar.MINUTE) / 60f) * 30f;
    }

    /** A clock app showing alarms, so the clock widgets have an intent to open. */
    public static ComponentName installClockApp() {
        ComponentName clock = new ComponentName("com.example.clock", "com.example.clock.Alarms");
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(clock);
        // The ACTION_SHOW_ALARMS filter with CATEGORY_DEFAULT is what lets an implicit alarms
        // intent resolve to this activity.
        IntentFilter filter = new IntentFilter(AlarmClock.ACTION_SHOW_ALARMS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(clock, filter);
        return clock;
    }

    @Test
    public void analogClockShowsTimeMovesSecondHandAndOpensClockApp() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        ClockWidgetIos noApp = place(launcher, new ClockWidgetIos(launcher), 2, 2);
        // With no clock app installed the click must start nothing. The widget is then removed so
        // the next one can take the same cell.
        noApp.performClick();
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
        launcher.mWorkspace.getOrCreateScreen(0).removeView(noApp);

        installClockApp();
        ClockWidgetIos clock = place(launcher, new ClockWidgetIos(launcher), 2, 2);
        assertEquals(hourAngle(now()), clock.hourView.getRotation(), 0.01f);
        assertEquals(now().get(Calendar.MINUTE) * 6f, clock.minuteView.getRotation(), 0.01f);
        // 2 s after attach the second hand starts (the widget is on screen) and then moves every second.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertSecondHand(clock.secondView.getRotation());
        // One more second must move the hand again, so the ticking keeps going and is not a single
        // update.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertSecondHand(clock.secondView.getRotation());
        // Clicking the second-hand view is enough to launch the alarms intent now that an activity
        // handles it.
        clock.secondView.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
        // Always the dark face, whatever the colour mode.
        assertEquals(true, clock.mDark);
    }

    /**
     * The clock layouts' bindings, until the app module's mapper (com.jallevia.launcher.DataBinderMapperImpl,
     * plan 04) builds and serves them.
     */
    private static void mapClockBindings() throws ReflectiveOperationException {
        // DataBindingUtil keeps its mapper in a static field holding a MergedDataBinderMapper.
        // Adding a mapper to it lets the 4x2 and 4x4 clock layout IDs resolve to their binding
        // classes for the rest of the process.
        java.lang.reflect.Field field = androidx.databinding.DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        ((androidx.databinding.MergedDataBinderMapper) field.get(null)).addMapper(new androidx.databinding.DataBinderMapper() {
            @Override
            public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
                if (layoutId == com.model.x.launcher.R.layout.clock_widget_ios_4x2) {
                    return new com.jallevia.launcher.databinding.ClockWidgetIos4x2BindingImpl(view, component);
                }
                // Any other layout returns null, so the merged mapper can ask its other mappers.
                return layoutId == com.model.x.launcher.R.layout.clock_widget_ios_4x4
                        ? new com.jallevia.launcher.databinding.ClockWidgetIos4x4BindingImpl(view, component) : null;
            }

            @Override
            public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
                // Multi-root layouts, tag lookups and BR names are not served here; null and 0
                // mean "not handled by this mapper".
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                return 0;
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
    }

    @Test
    public void fourDialClockSetsAllDialsAndTicksSeconds() throws ReflectiveOperationException {
        // This must run before the widget is built, because its layout is bound during
        // construction.
        mapClockBindings();
        Launcher launcher = LauncherTestSupport.startLauncher();
        ClockWidgetIos4x2 clock = place(launcher, new ClockWidgetIos4x2(launcher), 4, 2);
        assertNotNull(clock.binding);
        assertEquals(hourAngle(now()), clock.binding.clockHour4.getRotation(), 0.01f);
        assertEquals(now().get(Calendar.MINUTE) * 6f, clock.binding.clockMinute1.getRotation(), 0.01f);
        // Four seconds covers the two-second start delay and at least one tick after it.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertSecondHand(clock.binding.clockSecond3.getRotation());
        // The screen goes off: the second hands stop.
        launcher.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        // The rotation is read only after the broadcast has been handled, so a hand still moving
        // during the next two seconds would change it.
        float stopped = clock.binding.clockSecond3.getRotation();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(stopped, clock.binding.clockSecond3.getRotation(), 0.01f);
    }
}
