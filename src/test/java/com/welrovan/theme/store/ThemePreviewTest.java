/*
 * Drives four kinds of screen in a Robolectric activity and checks what each leaves behind: saved
 * settings and broadcasts, a prompt's callback value, and the intents that buttons start. Each
 * test builds its own activities, then reads results from the shadow application's broadcast list
 * or the shadow activity's started-intent queues.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.widget.clock.ClockSettingActivity;
import com.model.x.launcher.R;

import app.jalrovik.listener2.ClickDispatcher;
import dialogs.PromptDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The screens ClickDispatcher and its neighbours serve: the set-default guide, clock settings, prompts, widget buttons. */
@RunWith(RobolectricTestRunner.class)
public class ThemePreviewTest {

    /**
     * Every test uses this one Robolectric application, so the broadcasts it records are read from
     * here too.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saving the clock style; in drop mode 101 nothing is saved until a style is chosen. */
    @Test
    public void clockSettingsSave() {
        // Launch mode 101 travels as the "extra_launch_mode" extra, so the activity sees drop mode
        // from its first lifecycle call.
        Intent drop = new Intent(app(), ClockSettingActivity.class).putExtra("extra_launch_mode", 101);
        ClockSettingActivity dropped = Robolectric.buildActivity(ClockSettingActivity.class, drop).setup().get();
        dropped.themeKey = "neon";
        dropped.findViewById(R.id.clock_setting_save).performClick();
        // Even with a theme key set, a save in drop mode must leave settingsChanged false while
        // the screen still finishes.
        assertFalse(dropped.settingsChanged);
        assertTrue(dropped.isFinishing());

        // No extras here, so this save runs in normal mode and should store the key.
        ClockSettingActivity activity = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
        activity.themeKey = "neon";
        activity.findViewById(R.id.clock_setting_save).performClick();
        assertEquals("neon", SettingData.getWidgetClockThemeKey(activity));
        java.util.List<Intent> sent = Shadows.shadowOf(app()).getBroadcastIntents();
        // Only the most recent broadcast is checked, so any broadcasts sent earlier do not affect
        // the result; the clock update must be the last one sent.
        Intent update = sent.get(sent.size() - 1);
        assertEquals("action_clock_view_update", update.getAction());
        assertTrue(activity.isFinishing());
    }

    /** A prompt's OK answers 1 and closes it. */
    @Test
    public void promptConfirms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda write the answer, since Java lambdas can only
        // capture effectively final locals.
        int[] answer = {0};
        PromptDialog prompt = new PromptDialog(activity, "Sure?", action -> answer[0] = action);
        prompt.show();
        // The dialog's layout is the first child of its content frame; child 1 of that layout is
        // taken to be OK, so reordering the layout would break this test.
        android.view.ViewGroup content = (android.view.ViewGroup) ((android.view.ViewGroup) prompt.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(1).performClick();
        assertEquals(1, answer[0]);
        assertTrue(prompt.handled);
        assertFalse(prompt.isShowing());
    }

    /** Weather card, sidebar settings, clock and search cards. */
    @Test
    public void widgetAndPageButtonsOpenTheirScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        new com.welrovan.toolboxlib.views.ToolboxWeatherView(activity).performClick();
        // getNextStartedActivity removes each intent from the queue, so every later check sees the
        // next screen started, in order.
        assertEquals(com.weather.widget.WidgetWeatherActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        new ClickDispatcher(new com.jallevia.slidingmenu.lib.SidebarLayoutCustom(activity), 18).onClick(new View(activity));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(com.jallevia.slidingmenu.custom.SidebarEditActivity.class.getName(), editor.getComponent().getClassName());
        // With a default of true, false can only come from an "isDark" extra that is present and
        // false.
        assertFalse(editor.getBooleanExtra("isDark", true));

        new com.weather.widget.LiuDigtalClock(activity).performClick();
        assertEquals(android.provider.AlarmClock.ACTION_SHOW_ALARMS, shadow.getNextStartedActivity().getAction());

        com.example.search.SearchActivity search = Robolectric.buildActivity(com.example.search.SearchActivity.class).setup().get();
        search.cardList.add("weather");
        new ClickDispatcher(search, 16).onClick(new View(search));
        org.robolectric.shadows.ShadowActivity.IntentForResult cards = Shadows.shadowOf(search).getNextStartedActivityForResult();
        // The card editor must be started for a result with request code 1, and its "list" extra
        // must carry the card list unchanged.
        assertEquals(1, cards.requestCode);
        assertEquals("[weather]", cards.intent.getStringArrayListExtra("list").toString());

    }
}
