package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextClock;
import app.clockwidget.ClockWidgetIos4x4;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.widget.SamsungWeatherClockView;
import com.model.x.launcher.R;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.theme.store.StoreSupport;
import com.widgetbox.lib.framewidget.FrameEditActivity;
import com.widgetbox.lib.framewidget.NewCropPhotoActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import launcher.widget.DigitalClockWidget;
import launcher.widget.SwitchWidget;
import launcher.widget.WidgetHostView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import weather.WeatherDigitalClockView;

/**
 * The launcher's built-in widgets: the widgets list, the views LauncherKKWidgetHost makes, and their taps and
 * settings, reached as a user does (Widgets list → place → tap or long-press → quick action).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetHostTest {
    /** Opens the widgets list from the launcher menu; its built-in entries, by widget id. */
    private static ArrayList<View> openWidgetsList(Launcher launcher) {
        // Menu item 1 opens the widgets list. Idling the main looper lets any work that opening it
        // posted run before the list's children are read.
        launcher.onMenuItem(1);
        ShadowLooper.idleMainLooper();
        ViewGroup list = launcher.mWidgetsView.findViewById(R.id.widgets_list);
        ArrayList<View> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children tagged with a LauncherAppWidgetInfo count as entries and any other
            // child is skipped, so an index into the result is an entry position, not a child
            // position.
            if (list.getChildAt(i).getTag() instanceof LauncherAppWidgetInfo) {
                items.add(list.getChildAt(i));
            }
        }
        // The result is empty if the list has no tagged children, and callers that index into it
        // then fail with IndexOutOfBoundsException.
        return items;
    }

    /** The widget placed last, as the launcher bound it on its page. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T lastPlaced(Launcher launcher) {
        // Idling first lets the launcher finish binding the new item before the model and
        // workspace are read.
        ShadowLooper.idleMainLooper();
        // Takes the item that ends the model's background workspace list as the one just placed,
        // so this relies on placement appending there.
        ItemInfo placed = LauncherModel.sBgWorkspaceItems.get(LauncherModel.sBgWorkspaceItems.size() - 1);
        // The screen with the item's screenId is searched at its cell. The unchecked cast means a
        // wrong T shows up as a ClassCastException where the caller assigns the result.
        return (T) launcher.mWorkspace.getScreenWithId(placed.screenId).getChildAt(placed.cellX, placed.cellY);
    }

    /** Taps the widgets list's entry of built-in widget id; the view the launcher placed for it. */
    static <T extends View> T place(Launcher launcher, int id) {
        // Every entry whose id matches is clicked. If none matches, nothing is clicked and
        // lastPlaced returns whatever item was placed before.
        for (View item : openWidgetsList(launcher)) {
            if (((LauncherAppWidgetInfo) item.getTag()).appWidgetId == id) {
                item.performClick();
            }
        }
        return lastPlaced(launcher);
    }

    /** Places built-in widget id as the widgets list does (for ids this build does not list). */
    private static <T extends View> T add(Launcher launcher, int id, int spanX, int spanY) {
        // The custom-appwidget item type marks the info as a built-in widget. The caller gives the
        // span because no list entry supplies one.
        LauncherAppWidgetInfo picked = new LauncherAppWidgetInfo(id, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET);
        picked.spanX = spanX;
        picked.spanY = spanY;
        // The list is opened first, so addKKWidget runs with the launcher in the same state a tap
        // from the list would leave it in.
        openWidgetsList(launcher);
        launcher.addKKWidget(picked);
        return lastPlaced(launcher);
    }

    /**
     * Checks the list's order and previews, then places two entries and checks their spans.
     */
    @Test
    public void widgetsListOffersBuiltInWidgetsAndPlacesThePickedOne() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        ArrayList<View> items = openWidgetsList(launcher);
        // ids collects each entry's widget id in list order, so the whole order can be compared as
        // one Arrays.toString string below.
        int[] ids = new int[items.size()];
        for (int i = 0; i < ids.length; i++) {
            LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) items.get(i).getTag();
            ids[i] = info.appWidgetId;
            // the ones no other list offers come at their minimum span
            assertTrue(i < 5 || LauncherKKWidgetHost.getKKWidgetMinSpan(ids[i]).equals(info.spanX, info.spanY));
            ImageView preview = items.get(i).findViewById(R.id.widget_preview);
            // getCreatedFromResId compares resource ids, so each preview must be built from the
            // drawable resource that getPreviewImage returns for that info.
            assertEquals(LauncherKKWidgetHost.getPreviewImage(info), Shadows.shadowOf(preview.getDrawable()).getCreatedFromResId());
        }
        // this (non-iOS) build lists the switch, search, weather clock, galaxy weather and weather clock bar, then the
        // other widgets createView builds
        assertEquals("[8100, 8081, 8094, 8095, 8103, 8026, 8029, 8030, 8032, 8033, 8089, 8090, 8091, 8093]", java.util.Arrays.toString(ids));

        // the weather clock takes the grid's full width; the galaxy weather its own 4x1 minimum
        items.get(2).performClick();
        // Entry 2 is 8094 in the order asserted above, the weather clock.
        WeatherDigitalClockView weather = lastPlaced(launcher);
        // Placing a widget closes the widgets list.
        assertEquals(View.GONE, launcher.mWidgetsView.getVisibility());
        // The weather clock's spanX equals the desktop grid's column count from SettingData,
        // whatever that setting holds.
        assertEquals(SettingData.getDesktopGridColumn(launcher), ((LauncherAppWidgetInfo) weather.getTag()).spanX);
        assertSame(weather.clock, weather.getChildAt(0));
        // Entry 3 is 8095, the galaxy weather, whose placed cellHSpan must be 4.
        items.get(3).performClick();
        assertEquals(4, ((CellLayout.LayoutParams) lastPlaced(launcher).getLayoutParams()).cellHSpan);
    }

    /**
     * Covers the host's static lookups and one widget that binds its own controls.
     */
    @Test
    public void hostRulesUnknownIdsAndMinimumSpans() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        // A host built here rather than by the launcher needs mLauncher set by hand before
        // createView is called.
        LauncherKKWidgetHost host = new LauncherKKWidgetHost();
        host.mLauncher = launcher;
        // cleaner (8080) has a preview and a span but no view
        LauncherAppWidgetInfo cleaner = new LauncherAppWidgetInfo(8080, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET);
        assertNull(host.createView(launcher, 8080, cleaner, 1L));
        assertEquals(R.drawable.widget_preview_cleaner, LauncherKKWidgetHost.getPreviewImage(cleaner));
        // The same id built with the one-argument constructor, with no custom item type passed,
        // gets no preview resource (0).
        assertEquals(0, LauncherKKWidgetHost.getPreviewImage(new LauncherAppWidgetInfo(8080)));
        // assertSame shows that the shared MINSPAN constants themselves are returned, not copies.
        assertSame(LauncherKKWidgetHost.MINSPAN_2x2, LauncherKKWidgetHost.getKKWidgetMinSpan(8100));
        assertSame(LauncherKKWidgetHost.MINSPAN_4x1, LauncherKKWidgetHost.getKKWidgetMinSpan(8103));
        // For 8031 only the value is checked, a 1 x 1 Point.
        assertEquals(new Point(1, 1), LauncherKKWidgetHost.getKKWidgetMinSpan(8031));
        // the switch group inflates into itself and binds its switches
        switcher.SwitchGroupWidget group = place(launcher, 8089);
        // The group's groupView field is the group view itself.
        assertSame(group, group.groupView);
        // widgetId holds the id of the workspace item the view is tagged with.
        assertEquals(((ItemInfo) group.getTag()).id, group.widgetId);
        AudioManager audio = launcher.getSystemService(AudioManager.class);
        // Setting the ringer to normal first gives the vibrate tap a known starting mode.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        group.findViewById(R.id.switch_group_vibrate).performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }

    @Test
    public void switchWidgetShowsWifiAndTogglesVibrateAndBrightness() {
        // Each step works against the launcher's own system services and settings, and reads the
        // state back from them.
        Launcher launcher = LauncherTestSupport.startLauncher();
        // Wi-Fi is enabled before placing, so the bound button must show the "on" drawable.
        launcher.getSystemService(WifiManager.class).setWifiEnabled(true);
        // Entry 0 of the list is the switch widget (8100).
        openWidgetsList(launcher).get(0).performClick();
        SwitchWidget widget = lastPlaced(launcher);
        assertEquals(R.drawable.switch_wifi_on, Shadows.shadowOf(widget.wifiButton.getDrawable()).getCreatedFromResId());
        AudioManager audio = launcher.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // Two taps on vibrate toggle normal → vibrate → normal.
        widget.vibrateButton.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        widget.vibrateButton.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        // Brightness starts in automatic mode, so the tap has a mode to change.
        Settings.System.putInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        widget.brightnessButton.performClick();
        // When the app may write system settings, the tap switches to manual. Otherwise it starts
        // the system screen that grants that permission.
        if (Settings.System.canWrite(launcher)) {
            assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                    Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        } else {
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
        }
        // four buttons in a square
        assertEquals(widget.wifiButton.getMeasuredWidth(), widget.moreButton.getMeasuredHeight());
    }

    /**
     * Native graphics mode makes drawing into a Bitmap produce real pixels, which the wallpaper
     * check below reads.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void digitalClockShowsTimeAndDateAndOpensClockApp() throws Exception {
        // A clock app is installed first, so the widget has an ACTION_SHOW_ALARMS target to start.
        WidgetsTest.installClockApp();
        Launcher launcher = LauncherTestSupport.startLauncher();
        // 8093 is the digital clock widget.
        DigitalClockWidget clock = place(launcher, 8093);
        Calendar now = Calendar.getInstance();
        // The date line must match DateFormat's "EEE, MMM d" pattern for the current moment.
        assertEquals(android.text.format.DateFormat.format("EEE, MMM d", now).toString(), clock.dateView.getText().toString());
        assertFalse(clock.timeView.getText().toString().isEmpty());
        clock.clockContainer.performClick();
        // getNextStartedActivity takes the recorded start off the queue, so the null check below
        // sees only what the next tap starts.
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
        // without a clock app a tap does nothing
        clock.clickIntent = null;
        clock.clockContainer.performClick();
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
        // Its background shows the blurred wallpaper once WallpaperBlurTask has built it, the new one after a change
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Two colours in a row check that the background follows a wallpaper change, not just the
        // first wallpaper.
        for (int wallpaper : new int[] {Color.RED, Color.BLUE}) {
            LauncherTestSupport.setWallpaper(launcher, wallpaper);
            // The pixel is polled because the blur is built in the background. For red, 0xFFFF0000
            // | 0xFF606060 gives 0xFFFF6060; for blue the expected pixel is 0xFF6060FF.
            LauncherTestSupport.await(() -> {
                clock.mWidgetContainer.getBackground().setBounds(0, 0, 40, 40);
                clock.mWidgetContainer.getBackground().draw(new android.graphics.Canvas(drawn));
                // the wallpaper's colour under the white veil
                return drawn.getPixel(20, 20) == (wallpaper | 0xFF606060);
            });
        }
    }

    @Test
    public void fourByFourClockTicksAndOpensClockApp() throws Exception {
        // WidgetsTest.mapClockBindings is private, so it is reached by reflection. invoke(null)
        // works because it is static, and it runs before the 4x4 clock is added.
        java.lang.reflect.Method map = WidgetsTest.class.getDeclaredMethod("mapClockBindings");
        map.setAccessible(true);
        map.invoke(null);
        WidgetsTest.installClockApp();
        Launcher launcher = LauncherTestSupport.startLauncher();
        // 8017 is added directly at 4 x 4 because this build's list does not offer it.
        ClockWidgetIos4x4 clock = add(launcher, 8017, 4, 4);
        // Advancing the looper by three seconds lets the clock's ticks run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // the second hands run (within the second the wall clock moved on while the looper idled)
        float behind = (Calendar.getInstance().get(Calendar.SECOND) * 6f - clock.binding.clockSecond4.getRotation() + 360f) % 360f;
        assertTrue("second hand " + behind + " degrees behind", behind < 6.01f);
        // A tap on the widget and a tap on its second-hand view both open the alarms screen.
        clock.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
        clock.binding.clockSecond2.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
    }

    /**
     * The weather clock bar opens the weather screen and keeps its place in its host; the screen's
     * unit choice persists.
     */
    @Test
    public void weatherClockBarTakesTheWeatherColourAndOpensWeather() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        // 8103 is placed inside a WidgetHostView that holds the bar as child 0.
        WidgetHostView host = place(launcher, 8103);
        SamsungWeatherClockView weather = (SamsungWeatherClockView) host.getChildAt(0);
        weather.performClick();
        Intent opened = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(WidgetWeatherActivity.class.getName(), opened.getComponent().getClassName());
        // The weather screen holds the tapped clock view, and the host still has exactly that one
        // child.
        assertSame(weather, WidgetWeatherActivity.getAttachedClockView());
        assertEquals(1, host.getChildCount());
        // The weather screen's unit row switches to °F, kept when the screen goes
        ActivityController<WidgetWeatherActivity> screen = Robolectric.buildActivity(WidgetWeatherActivity.class, opened).setup();
        CheckBox celsius = screen.get().weatherUnit;
        assertTrue(celsius.isChecked());
        ((View) celsius.getParent()).performClick();
        assertFalse(celsius.isChecked());
        // The °F choice has to be in the "unit" key of weather_settings once the screen has been
        // paused.
        screen.pause();
        assertEquals("F", launcher.getSharedPreferences("weather_settings", 0).getString("unit", null));
    }

    /** Long-presses the widget and taps the quick-action entry. */
    private static void action(Launcher launcher, View widget, int id) throws InterruptedException {
        // hold long-presses the widget to show its quick action. performItemClick returns false
        // when the quick action has no entry with that id, and settle lets the launcher finish the
        // action.
        LauncherTestSupport.hold(widget);
        assertTrue(launcher.mWorkspace.mQuickAction.performItemClick(id));
        LauncherTestSupport.settle();
    }

    /** The screen of type that host started for a result last, started as the system would. */
    private static <T extends Activity> T startedForResult(Activity host, Class<T> type) {
        // Takes the start off the recorded queue, so consecutive calls see successive starts.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() drives the screen through create, start and resume, as the system would before
        // the user sees it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands screen's result back to host, which started it for a result. */
    private static void answer(Activity host, Activity screen) {
        // Delivers the screen's result code and data to the host's onActivityResult. The idle then
        // runs whatever the host posted while handling it.
        Shadows.shadowOf(host).receiveResult(screen.getIntent(), Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Lays the view out at 480 x 2000 px (a list makes its rows). */
    private static <T extends View> T laidOut(T view) {
        // Exact 480 x 2000 measure and layout specs make a RecyclerView create its rows. Without
        // layout it has no children and getChildAt returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        return view;
    }

    /**
     * Depth-first search in child order. The root itself counts, the first match wins, and null
     * comes back when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views, which
        // have no children to search.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Long-presses the widget, Colours, the swatch at index; the widget as the launcher made it again. */
    private static View pickColour(Launcher launcher, View widget, int index) throws InterruptedException {
        // Quick-action 127 is Colours.
        action(launcher, widget, 127);
        // The latest dialog is the colour sheet. Its first LinearLayout, found depth first, holds
        // the swatches in order.
        ViewGroup sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) find(sheet, android.widget.LinearLayout.class)).getChildAt(index).performClick();
        // Picking a colour removes the old view from its parent, so the replacement is looked up
        // by the same tag.
        assertNull(widget.getParent());
        return launcher.mWorkspace.getViewForTag(widget.getTag());
    }

    /**
     * The weather clock follows the time; Colours recolours the weather clock and the weather bar (it
     * ends the wallpaper-following colour); the search bar, which draws in no colour, doesn't offer it.
     */
    @Test
    public void weatherClockTicksAndTakesThePickedColour() throws Exception {
        // Places the weather clock (8094) and checks that a time tick rewrites its text before any
        // colour is picked.
        Launcher launcher = LauncherTestSupport.startLauncher();
        WeatherDigitalClockView weather = place(launcher, 8094);
        // Clearing the text means only the tick can explain a non-empty clock afterwards.
        weather.clock.setText("");
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertFalse(weather.clock.getText().toString().isEmpty());

        // Swatch 4 must give the weather clock the text colour 0xFF2196F3. The view passed in is
        // the one the launcher rebuilt.
        assertEquals(0xFF2196F3, ((WeatherDigitalClockView) pickColour(launcher, weather, 4)).clock.getCurrentTextColor());
        // The weather bar (8103) takes swatch 3, checked on its TextClock's colour.
        View bar = pickColour(launcher, place(launcher, 8103), 3);
        assertEquals(0xFF4CAF50, ((TextClock) bar.findViewById(R.id.weather_clock_time)).getCurrentTextColor());
        // The search bar (8081) shows a quick action, but it has no entry 127, so performItemClick
        // returns false.
        LauncherTestSupport.hold(place(launcher, 8081));
        assertTrue(launcher.mWorkspace.mQuickAction.isShowing());
        assertFalse(launcher.mWorkspace.mQuickAction.performItemClick(127));
    }

    /**
     * The sidebar's weather cards, the suggestions' (kind 25) and the toolbox's (14), open the weather at the
     * first tap; the toolbox's card is bound through the toolbox's mapper.
     */
    @Test
    public void sidebarWeatherCardsOpenTheWeather() {
        // Works from the sidebar's card list.
        Launcher launcher = LauncherTestSupport.startLauncher();
        ViewGroup cards = PanelsTest.openSidebar(launcher).widgetList;
        // The toolbox card is second to last in the sidebar's list, and the last card is the
        // suggestions' weather card.
        com.welrovan.toolboxlib.views.ToolboxWeatherView toolbox =
                (com.welrovan.toolboxlib.views.ToolboxWeatherView) cards.getChildAt(cards.getChildCount() - 2);
        // The view's binding field is the same object that data binding records on its first
        // child.
        assertSame(toolbox.binding, androidx.databinding.DataBindingUtil.getBinding(toolbox.getChildAt(0)));
        assertEquals("Weather", toolbox.binding.headerText.getText().toString());
        // Each pass clicks one of the last two cards and takes its start off the queue, so each
        // pass checks only its own card.
        for (int i = 1; i <= 2; i++) {
            cards.getChildAt(cards.getChildCount() - i).performClick();
            assertEquals(WidgetWeatherActivity.class.getName(), Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The flip clock's settings sheet: its menu picks the page, save re-formats the clock. */
    @Test
    public void flipClockSettingsSheetPicksPageAndSavesFormat() throws Exception {
        // Opens the flip clock's settings sheet and drives its menu and save.
        Launcher launcher = LauncherTestSupport.startLauncher();
        com.jallevia.widget.flip.FlipWidgetView flip = place(launcher, 8026);
        // Quick-action 108 opens the settings sheet, a fragment tagged "flip_config".
        action(launcher, flip, 108);
        com.jallevia.widget.flip.FlipWidgetConfigBottomSheet sheet = (com.jallevia.widget.flip.FlipWidgetConfigBottomSheet)
                launcher.getSupportFragmentManager().findFragmentByTag("flip_config");
        // The fragment's view is laid out by hand so the menu RecyclerView has rows to click.
        RecyclerView menu = laidOut(sheet.getView()).findViewById(R.id.flip_config_menu);
        assertTrue(menu.getAdapter() instanceof com.jallevia.widget.flip.FlipMenuAdapter);
        // Menu row 1 must make the preview visible.
        menu.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, sheet.preview.getVisibility());
        View format = sheet.getView().findViewById(R.id.flip_config_24h);
        // The 24-hour switch is hidden on this page, yet its checked state still decides the
        // format.
        assertEquals(View.GONE, format.getVisibility());
        ((android.widget.Switch) format).setChecked(false);
        sheet.getView().findViewById(R.id.flip_config_save).performClick();
        ShadowLooper.idleMainLooper();
        // After save and an idle, the sheet fragment is gone.
        assertNull(launcher.getSupportFragmentManager().findFragmentByTag("flip_config"));
        // The 24-hour switch is off, so the clock's 24-hour format reads "hh:mm".
        assertEquals("hh:mm", flip.clock.getFormat24Hour().toString());
    }

    /** The text clock's settings: the wallpaper-colour row, a style; save restyles the clock. */
    @Test
    public void clockSettingsStyleRestylesThePlacedClock() throws Exception {
        Launcher launcher = LauncherTestSupport.startLauncher();
        // Opens the text clock's settings from its quick action and saves a style without handing
        // the settings' result back to the launcher.
        com.jallevia.widget.clock.ClockView clock = place(launcher, 8090);
        // Quick-action 109 starts ClockSettingActivity for a result.
        action(launcher, clock, 109);
        com.jallevia.widget.clock.ClockSettingActivity settings = startedForResult(launcher, com.jallevia.widget.clock.ClockSettingActivity.class);
        // Tapping the row turns on its wallpaper-colour switch.
        settings.binding.wallpaperColorRow.performClick();
        assertTrue(settings.binding.wallpaperColorSwitch.isChecked());
        ((ViewGroup) settings.findViewById(R.id.clock_styles)).getChildAt(2).performClick();
        settings.findViewById(R.id.clock_setting_save).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.isFinishing());
        // The saved style is read back from SettingData, and the wallpaper-colour choice from the
        // default SharedPreferences.
        assertEquals("seconds", SettingData.getWidgetClockThemeKey(launcher));
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("clock_color_adapter_wallpaper", false));
        assertEquals("H:mm:ss", clock.textClock.getFormat24Hour().toString());
    }

    /**
     * The free style's settings are saved; its first tap picks the apps of
     * its slots (at most four, the count in the title), a filled slot launches its app, an empty one picks one app.
     */
    @Test
    public void freeStyleSettingsAndSlotApps() throws Exception {
        // Three app labels go to startLauncher.
        Launcher launcher = LauncherTestSupport.startLauncher("Phone", "Mail", "Maps");
        com.jallevia.widget.FreeStyleWrapView widget = place(launcher, 8091);
        // Quick-action 108 starts the free style's settings for a result.
        action(launcher, widget, 108);
        Activity setting = startedForResult(launcher, com.liblauncher.freestyle.FreeStyleSettingActivity.class);
        setting.findViewById(R.id.ok).performClick();
        long id = ((ItemInfo) widget.getTag()).id;
        // OK stores the slot count under the widget's item id followed by "free_style_apps_count";
        // an item id of 12 gives "12free_style_apps_count".
        assertEquals(4, launcher.getSharedPreferences("free_style_share_pre", 0).getInt(id + "free_style_apps_count", -1));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(setting).getResultCode());

        ViewGroup slots = widget.freeStyleState;
        // A tap on empty slot 0 starts SelectAppsActivity for a result.
        slots.getChildAt(0).performClick();
        com.welrovan.select.activities.SelectAppsActivity select = startedForResult(launcher, com.welrovan.select.activities.SelectAppsActivity.class);
        // Setting the title makes the "(picked/total)" counter readable; one pick of all the apps
        // makes "Apps (1/total)".
        select.setTitle("Apps");
        int total = com.welrovan.select.activities.SelectAppsActivity.allApps.size();
        laidOut(find(select.getWindow().getDecorView(), RecyclerView.class)).getChildAt(1).performClick();
        assertEquals("Apps (1/" + total + ")", select.titleView.getText().toString());
        // The first Button found in the window confirms the pick.
        find(select.getWindow().getDecorView(), android.widget.Button.class).performClick();
        answer(launcher, select);
        android.content.ComponentName picked = com.welrovan.select.activities.SelectAppsActivity.allApps.get(1).componentName;
        assertEquals(picked, ((com.liblauncher.compat.ComponentKey) slots.getChildAt(0).getTag()).componentName);
        // Once filled, the slot launches its app instead of opening the picker.
        slots.getChildAt(0).performClick();
        assertEquals(picked, Shadows.shadowOf(launcher).getNextStartedActivity().getComponent());

        // Slot 1 is still empty, and its first tap opens the single-app chooser.
        slots.getChildAt(1).performClick();
        com.welrovan.select.activities.ChoseAppsActivity chose = startedForResult(launcher, com.welrovan.select.activities.ChoseAppsActivity.class);
        laidOut(find(chose.getWindow().getDecorView(), RecyclerView.class)).getChildAt(0).performClick();
        find(chose.getWindow().getDecorView(), android.widget.Button.class).performClick();
        answer(launcher, chose);
        assertTrue(slots.getChildAt(1).getTag() instanceof com.liblauncher.compat.ComponentKey);
        // Slot 2 was never picked into, so it has no tag.
        assertNull(slots.getChildAt(2).getTag());
    }

    /** The settings' layout row opens the style list; the picked layout shows there and, after OK, on the widget. */
    @Test
    public void freeStyleLayoutPickedInTheStyleListShowsOnTheWidget() throws Exception {
        // Changes the free style's layout through its settings and the style list they open, then
        // checks the widget's slot count.
        Launcher launcher = LauncherTestSupport.startLauncher();
        com.jallevia.widget.FreeStyleWrapView widget = place(launcher, 8091);
        // A newly placed free style shows four slots.
        assertEquals(4, widget.freeStyleState.getChildCount());
        // Row 1 leaves 4 − 1 = 3 slots, and row 2 leaves 2.
        for (int row = 1; row <= 2; row++) {
            action(launcher, widget, 108);
            com.liblauncher.freestyle.FreeStyleSettingActivity setting = startedForResult(launcher, com.liblauncher.freestyle.FreeStyleSettingActivity.class);
            setting.styleView.performClick();
            // The style list is started by the settings screen, not the launcher, so its start is
            // read from the settings screen.
            Activity list = startedForResult(setting, com.liblauncher.freestyle.FreeStyleSelectStyleActivity.class);
            // The list's rows are TextViews in the first child of its content, and row 0 is
            // skipped.
            ViewGroup rows = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
            android.widget.TextView picked = (android.widget.TextView) rows.getChildAt(row);
            picked.performClick();
            // Results go back in order: the list answers the settings screen, then the settings
            // answer the launcher.
            answer(setting, list);
            assertEquals(picked.getText(), setting.styleView.getText());
            setting.findViewById(R.id.ok).performClick();
            answer(launcher, setting);
            assertEquals(4 - row, widget.freeStyleState.getChildCount());
        }
    }

    /**
     * Apps picked into the compose widget's slots go at its Reset; a cancelled photo pick changes
     * nothing; the newer one's photo picks.
     */
    @Test
    public void composeWidgetsResetAndPickTheirPhoto() throws Exception {
        // Two app labels go to startLauncher.
        Launcher launcher = LauncherTestSupport.startLauncher("Phone", "Mail");
        com.jallevia.launcher.widget.ComposeWidgetView compose = place(launcher, 8032);
        // The compose widget (8032) keeps its app slots in an inner free-style view.
        ViewGroup slots = compose.freeStyleWidgetView.freeStyleState;
        slots.getChildAt(0).performClick();
        com.welrovan.select.activities.SelectAppsActivity select = startedForResult(launcher, com.welrovan.select.activities.SelectAppsActivity.class);
        RecyclerView apps = laidOut(find(select.getWindow().getDecorView(), RecyclerView.class));
        // Two rows are picked, which fill slots 0 and 1.
        apps.getChildAt(0).performClick();
        apps.getChildAt(1).performClick();
        find(select.getWindow().getDecorView(), android.widget.Button.class).performClick();
        answer(launcher, select);
        assertTrue(slots.getChildAt(1).getTag() instanceof com.liblauncher.compat.ComponentKey);
        // Quick-action 126 is Reset. It clears all four slots, leaving each without a tag and
        // showing the empty-slot drawable.
        action(launcher, compose, 126);
        for (int i = 0; i < 4; i++) {
            assertNull(slots.getChildAt(i).getTag());
            assertEquals(R.drawable.freestyle_empty_slot, Shadows.shadowOf(((ImageView) slots.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        // The gallery button starts ACTION_GET_CONTENT for a result.
        compose.findViewById(R.id.compose_widget_gallery).performClick();
        Intent pick = Shadows.shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A cancelled pick with no data leaves imagePath null.
        Shadows.shadowOf(launcher).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(compose.imagePath);

        // 8033 is the newer compose widget.
        com.jallevia.launcher.widget.NewComposeWidgetView newer = place(launcher, 8033);
        newer.findViewById(R.id.compose_widget_image).performClick();
        pick = Shadows.shadowOf(launcher).getNextStartedActivityForResult().intent;
        // An android.resource URI of one of the app's own drawables serves as the picked photo,
        // and imagePath keeps its string form.
        Uri photo = Uri.parse("android.resource://" + launcher.getPackageName() + "/" + R.drawable.compose_widget_gallery);
        Shadows.shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo.toString(), newer.imagePath);
    }

    /** A size x size PNG: colour inside, from inset px in, and outside around it. */
    private static byte[] png(int size, int inset, int inside, int outside) {
        // eraseColor paints the whole bitmap outside, then the loops cover x and y from inset to
        // size − inset − 1. png(10, 1, …) leaves an 8 x 8 inside with a 1 px border.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(outside);
        for (int x = inset; x < size - inset; x++) {
            for (int y = inset; y < size - inset; y++) bitmap.setPixel(x, y, inside);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and the colours decode back
        // exactly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A frame's zip: back.png (a border of one colour), preview.png (another) and a mask (opaque but for a 2 px rim) under each name. */
    private static byte[] frameZip(int border, int preview, String... masks) throws Exception {
        // Every picture is 10 px. back.png is transparent inside a 1 px border, preview.png is one
        // colour, and each mask is white from 2 to 7 with a transparent 2 px rim.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the zip before the bytes are read. Closing writes the zip's
        // central directory, without which the archive can't be opened.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("back.png"));
            zip.write(png(10, 1, Color.TRANSPARENT, border));
            zip.putNextEntry(new ZipEntry("preview.png"));
            zip.write(png(10, 0, preview, preview));
            for (String mask : masks) {
                zip.putNextEntry(new ZipEntry(mask + ".png"));
                zip.write(png(10, 2, Color.WHITE, Color.TRANSPARENT));
            }
        }
        return bytes.toByteArray();
    }

    /** Taps a frame slot, picks a photo of one colour and crops it (Done); the crop returns to the editor. */
    private static void cropInto(FrameEditActivity editor, View slot, int colour) throws Exception {
        // A tap on the slot starts a photo pick for a result.
        slot.performClick();
        // The photo is a 20 x 20 single-colour PNG in the editor's cache dir, named after the
        // colour's int value.
        File photo = new File(editor.getCacheDir(), colour + ".png");
        Files.write(photo.toPath(), png(20, 0, colour, colour));
        Intent pick = Shadows.shadowOf(editor).getNextStartedActivityForResult().intent;
        // The file URI is handed back as the picked photo. The editor then starts the crop screen,
        // and Done (R.id.action) returns the crop to it.
        Shadows.shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        NewCropPhotoActivity crop = startedForResult(editor, NewCropPhotoActivity.class);
        crop.findViewById(R.id.action).performClick();
        answer(editor, crop);
    }

    private static int centre(ImageView view) {
        // The view must hold a BitmapDrawable; a 20 x 20 bitmap is read at (10, 10).
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The pixel at (x, y) of the view's background picture. */
    private static int background(View view, int x, int y) {
        // The background must be a BitmapDrawable, or the cast fails.
        return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(x, y);
    }

    /** Serves the paths put in served (404 for others) on 127.0.0.1, a path in held once its latch opens; the app's requests go there. */
    private static MockWebServer frameServer(HashMap<String, byte[]> served, HashMap<String, CountDownLatch> held) throws Exception {
        // The dispatcher runs on the server's own thread, so awaiting a latch holds back only that
        // one response.
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (held.containsKey(request.getPath())) {
                    // After the latch opens, or after a minute if it never does, the path is
                    // served or answered with 404.
                    held.get(request.getPath()).await(1, TimeUnit.MINUTES);
                }
                byte[] body = served.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(body));
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Redirects the app's requests to the server; each caller clears the override in finally.
        com.lib.request.Request.sBaseUrlOverride = server.url("/").toString();
        return server;
    }

    /** A row of the frame list: the frame's name, its zip's name, span, masks and slot sizes. */
    private static String frame(MockWebServer server, String name, String zip, String span, String masks, String sizes) {
        // %1$s fills both name and frame_name, and %2$s becomes download_url's file name plus
        // ".zip". Zip "heart" gives a download_url of the server's root followed by "heart.zip".
        return String.format("{\"name\":\"%1$s\",\"resources\":{\"frame_name\":\"%1$s\",\"download_url\":\"" + server.url("/")
                + "%2$s.zip\",\"frame_back\":\"back\",\"frame_preview\":\"preview.png\",\"frame_span\":\"%3$s\",\"frame_mask\":[%4$s],\"size\":[%5$s]}}",
                name, zip, span, masks, sizes);
    }

    /** The placed frame widget (8030) → held → Edit: its editor, once the served list of count frames is in. */
    private static FrameEditActivity frameEditor(Launcher launcher, View widget, int count) throws Exception {
        // Quick-action 105 is Edit. The editor is built from the intent the launcher started.
        action(launcher, widget, 105);
        FrameEditActivity editor = Robolectric.buildActivity(FrameEditActivity.class,
                Shadows.shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The frame list arrives in the background, so this polls until the editor holds count
        // items.
        StoreSupport.await(() -> editor.frameItems.size() == count);
        return editor;
    }

    /**
     * The frame widget's editor lists the served frames; choosing one
     * downloads its zip and lays it out; a slot's photo is cropped to its mask and shows in the slot; a row without
     * resources takes the plain style 17; the background photo is cropped in; Save puts frame and photos on the widget,
     * whose tap keeps the frame.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void frameWidgetEditorDownloadsFramesCropsAndSaves() throws Exception {
        // Frame rows, zips and the list JSON live in maps that the dispatcher reads on each
        // request.
        HashMap<String, byte[]> served = new HashMap<>();
        MockWebServer server = frameServer(served, new HashMap<>());
        // Heart is 2x2 with one full-size slot, Plain has only a name, and Duo is 4x2 with two
        // half-width slots, the second at x 0.5.
        served.put("/frame_widget.json", ("[" + frame(server, "Heart", "heart", "2x2", "\"mask\"", "{\"width\":1,\"height\":1}")
                + ",{\"name\":\"Plain\"}," + frame(server, "Duo", "duo", "4x2", "\"m1\",\"m2\"",
                "{\"width\":0.5,\"height\":1},{\"width\":0.5,\"height\":1,\"x\":0.5}") + "]").getBytes());
        // Both zips have a red border and a yellow preview.
        served.put("/heart.zip", frameZip(Color.RED, Color.YELLOW, "mask"));
        served.put("/duo.zip", frameZip(Color.RED, Color.YELLOW, "m1", "m2"));
        try {
            Launcher launcher = LauncherTestSupport.startLauncher();
            launcher.widget.FrameWidgetView widget = place(launcher, 8030);
            FrameEditActivity editor = frameEditor(launcher, widget, 3);
            RecyclerView frames = laidOut((RecyclerView) editor.findViewById(R.id.frames_list));
            // Row 0 is Heart; the border photo becomes visible once its zip is downloaded and laid
            // out.
            frames.getChildAt(0).performClick();
            StoreSupport.await(() -> editor.findViewById(R.id.border_photo).getVisibility() == View.VISIBLE);
            // The zip is unpacked under the external files dir at res/frame_widget/heart.
            assertTrue(new File(launcher.getExternalFilesDir(null), "res/frame_widget/heart/mask.png").exists());
            // its preview, from the zip, behind it
            ViewGroup slots = editor.findViewById(R.id.rl_bg2);
            // Pixel (5, 5) of the slots' background comes from the yellow preview.
            assertEquals(Color.YELLOW, background(slots, 5, 5));
            cropInto(editor, editor.frameHolder.singleImageView, Color.BLUE);
            assertEquals(Color.BLUE, centre(editor.frameHolder.singleImageView));

            // The list is laid out again before each click so its rows exist. Row 1, Plain, falls
            // back to style_17 with no selected bean.
            laidOut(frames).getChildAt(1).performClick();
            assertEquals("style_17", editor.frameHolder.getTag());
            assertNull(editor.selectedBean);
            // the plain style: the editor's ground alone, no border or photo
            View plain = laidOut(editor.getWindow().getDecorView()).findViewById(R.id.rl_bg);
            Bitmap seen = Bitmap.createBitmap(plain.getWidth(), plain.getHeight(), Bitmap.Config.ARGB_8888);
            plain.draw(new android.graphics.Canvas(seen));
            // The corner and the centre both show only the ground colour, so no border or photo is
            // drawn.
            assertEquals(0xFFF5E6CC, seen.getPixel(1, 1));
            assertEquals(0xFFF5E6CC, seen.getPixel(seen.getWidth() / 2, seen.getHeight() / 2));

            // Row 2 is Duo, and the two slot views appear once its zip is in.
            laidOut(frames).getChildAt(2).performClick();
            StoreSupport.await(() -> slots.getChildCount() == 2);
            cropInto(editor, slots.getChildAt(1), Color.GREEN);
            assertEquals(Color.GREEN, centre((ImageView) slots.getChildAt(1)));
            // Only slot 1 got a crop, so slot 0 has no drawable.
            assertNull(((ImageView) slots.getChildAt(0)).getDrawable());

            // photos larger than the frame's 32 px crop box: their outer band shows inside its 4 px rim, their middle in the middle
            for (int outer : new int[] {Color.YELLOW, Color.CYAN}) {
                // A 200 px photo with a 50 px band of the outer colour around a 100 x 100 magenta
                // middle.
                File photo = new File(editor.getCacheDir(), outer + "photo.png");
                Files.write(photo.toPath(), png(200, 50, Color.MAGENTA, outer));
                editor.findViewById(R.id.frame_photo).performClick();
                Intent pick = Shadows.shadowOf(editor).getNextStartedActivityForResult().intent;
                Shadows.shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
                // The background crop screen is started without a result request, so it is read
                // from the plain start queue.
                Activity cropPhoto = Robolectric.buildActivity(com.jallevia.widget.rahmen.CropPhotoActivity.class,
                        Shadows.shadowOf(editor).getNextStartedActivity()).setup().get();
                laidOut(cropPhoto.getWindow().getDecorView());
                cropPhoto.findViewById(R.id.action).performClick();
                ShadowLooper.idleMainLooper();
                // The editor's photo path is the first path stored for this widget in
                // CropStateStore.
                assertEquals(new bb.CropStateStore(launcher).load(widget.widgetId).paths.get(0), editor.frameHolder.photoPath);
                // Pixel x 6 lies in the rim area and x 16 in the middle, on row 16. The second,
                // cyan pass has to replace the first yellow one.
                assertEquals(outer, background(slots, 6, 16));
                assertEquals(Color.MAGENTA, background(slots, 16, 16));
            }

            laidOut(editor.getWindow().getDecorView());
            editor.findViewById(R.id.frame_save).performClick();
            // Save first shows "Saving", then the editor finishes once the work is done.
            assertEquals("Saving", editor.binding.loadingText.getText().toString());
            StoreSupport.await(editor::isFinishing);
            ShadowLooper.idleMainLooper();
            assertEquals("Duo", widget.frameId);
            Bitmap shown = ((BitmapDrawable) widget.picture.getDrawable()).getBitmap();
            // At (1, 1) the saved picture shows Duo's red border.
            assertEquals(Color.RED, shown.getPixel(1, 1));
            // The picture is sampled at 6/32 and 12/32 of its width for the background photo's
            // band and middle, and at 3/4 for the right slot; a 320 px picture is read at x 60,
            // 120 and 240.
            assertEquals(Color.CYAN, shown.getPixel(shown.getWidth() * 6 / 32, shown.getHeight() / 2));
            assertEquals(Color.MAGENTA, shown.getPixel(shown.getWidth() * 12 / 32, shown.getHeight() / 2));
            assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() / 2));
            widget.performClick();
            // A tap on the widget stores its frame under "frame_" plus widgetId in
            // frame_widget_pref.
            assertEquals("Duo", launcher.getSharedPreferences("frame_widget_pref", 0).getString("frame_" + widget.widgetId, null));
        } finally {
            // Clearing the override and stopping the server in finally keeps later tests off a
            // dead server.
            com.lib.request.Request.sBaseUrlOverride = null;
            server.shutdown();
        }
    }

    /** Save in the editor: the widget then keeps the frame, and its picture shows that frame's border. */
    private static void saveShows(FrameEditActivity editor, launcher.widget.FrameWidgetView widget, String frame, int border) {
        // Lays the editor out, saves, waits for it to finish, then checks the widget's frameId and
        // the border pixel at (1, 1).
        laidOut(editor.getWindow().getDecorView());
        editor.findViewById(R.id.frame_save).performClick();
        StoreSupport.await(editor::isFinishing);
        ShadowLooper.idleMainLooper();
        assertEquals(frame, widget.frameId);
        assertEquals(border, ((BitmapDrawable) widget.picture.getDrawable()).getBitmap().getPixel(1, 1));
    }

    /**
     * With Tulip showing, Rose and then Broken (404) chosen at once, Rose's zip arriving first: neither is
     * shown; the editor keeps Tulip drawn, selected and highlighted and says the download failed. Rose and then Tulip
     * again: Tulip stays. Save stores Tulip's look under Tulip; the editor opened again shows Rose, and Save stores Rose's.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void frameEditorKeepsItsFrameWhenADownloadFails() throws Exception {
        HashMap<String, byte[]> served = new HashMap<>();
        HashMap<String, CountDownLatch> held = new HashMap<>();
        // broken.zip's response waits for this latch. The zip is not in served, so the release
        // yields a 404.
        CountDownLatch brokenAnswers = new CountDownLatch(1);
        held.put("/broken.zip", brokenAnswers);
        MockWebServer server = frameServer(served, held);
        // All three frames are 4x2 with two half-width slots, and their list order is Tulip,
        // Broken, Rose.
        String masks = "\"m1\",\"m2\"", halves = "{\"width\":0.5,\"height\":1},{\"width\":0.5,\"height\":1,\"x\":0.5}";
        served.put("/frame_widget.json", ("[" + frame(server, "Tulip", "tulip", "4x2", masks, halves) + ","
                + frame(server, "Broken", "broken", "4x2", masks, halves) + "," + frame(server, "Rose", "rose", "4x2", masks, halves) + "]").getBytes());
        served.put("/tulip.zip", frameZip(Color.RED, Color.YELLOW, "m1", "m2"));
        // The two zips differ in border (red or blue) and preview (yellow or green), so the screen
        // shows which frame is drawn.
        served.put("/rose.zip", frameZip(Color.BLUE, Color.GREEN, "m1", "m2"));
        try {
            Launcher launcher = LauncherTestSupport.startLauncher();
            launcher.widget.FrameWidgetView widget = place(launcher, 8030);
            FrameEditActivity editor = frameEditor(launcher, widget, 3);
            RecyclerView frames = laidOut((RecyclerView) editor.findViewById(R.id.frames_list));
            ViewGroup slots = editor.findViewById(R.id.rl_bg2);
            frames.getChildAt(0).performClick();
            StoreSupport.await(() -> slots.getChildCount() == 2);
            // The first slot view is kept so it can later be shown to be the same object, proving
            // Tulip's layout was not rebuilt.
            View slot = slots.getChildAt(0);
            // Rose (row 2) and then Broken (row 1) are picked back to back while Broken's response
            // is held.
            laidOut(frames).getChildAt(2).performClick();
            laidOut(frames).getChildAt(1).performClick();
            File rose = new File(launcher.getExternalFilesDir(null), "res/frame_widget/rose");
            // Rose counts as unpacked once its folder exists and its .zip file is gone.
            StoreSupport.await(() -> rose.exists() && !new File(rose.getPath() + ".zip").exists());
            ShadowLooper.idleMainLooper();
            // Toasts are reset so the latest toast can only come from the failed download.
            org.robolectric.shadows.ShadowToast.reset();
            brokenAnswers.countDown();
            StoreSupport.await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Download failed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertSame(slot, slots.getChildAt(0));
            Runnable tulipKept = () -> {
                assertEquals("Tulip", editor.frameHolder.getTag());
                assertEquals("Tulip", editor.selectedBean.frame_name);
                assertEquals(Color.YELLOW, background(slots, 5, 5));
                assertEquals(View.VISIBLE, editor.findViewById(R.id.border_photo).getVisibility());
                // Row 0, Tulip, keeps the LTGRAY highlight.
                assertEquals(Color.LTGRAY, ((android.graphics.drawable.ColorDrawable) laidOut(frames).getChildAt(0).getBackground()).getColor());
            };
            tulipKept.run();
            // Rose, its zip in by now, and then Tulip again
            laidOut(frames).getChildAt(2).performClick();
            laidOut(frames).getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            tulipKept.run();
            saveShows(editor, widget, "Tulip", Color.RED);

            // A second editor for the same widget lists the same three frames.
            FrameEditActivity again = frameEditor(launcher, widget, 3);
            ViewGroup roseSlots = again.findViewById(R.id.rl_bg2);
            laidOut((RecyclerView) again.findViewById(R.id.frames_list)).getChildAt(2).performClick();
            // Waits until Rose is the frame shown and both of its slots exist.
            StoreSupport.await(() -> "Rose".equals(again.frameHolder.getTag()) && roseSlots.getChildCount() == 2);
            saveShows(again, widget, "Rose", Color.BLUE);
        } finally {
            com.lib.request.Request.sBaseUrlOverride = null;
            server.shutdown();
        }
    }

    /** The parallax showcase lists the wallpapers, spaced, the last one with "more". */
    @Test
    public void parallaxWallpaperWidgetListsAndSpacesItsWallpapers() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        // Three wallpapers are put straight into the request cache under
        // "parallax_parallax_wallpaper".
        launcher.getSharedPreferences("request_cache", 0).edit().putString("parallax_parallax_wallpaper",
                "[{\"name\":\"a\",\"preview\":\"http://127.0.0.1:1/a.jpg\"},{\"name\":\"b\"},{\"name\":\"c\"}]").commit();
        // Requests go to port 1 on this machine, not to any real service.
        com.lib.request.Request.sBaseUrlOverride = "http://127.0.0.1:1/";
        try {
            WidgetHostView host = place(launcher, 8029);
            // The showcase view is the host's first child.
            com.jallevia.widget.ParallaxWallpaperDisplayWidgetView widget = (com.jallevia.widget.ParallaxWallpaperDisplayWidgetView) host.getChildAt(0);
            assertEquals("a", widget.wallpapers.get(0).name);
            assertEquals("http://127.0.0.1:1/a.jpg", widget.wallpapers.get(0).previewUrl);
            // Laying the host out makes the list bind its three rows.
            laidOut(host);
            RecyclerView list = widget.recyclerView;
            assertEquals(3, list.getChildCount());
            // Only the last row shows "more".
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.more_view).getVisibility());
            assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.more_view).getVisibility());
            Rect first = new Rect(), last = new Rect();
            // With s = 16 the first row's offsets are (16, 16, 8, 0) and the last row's (8, 16,
            // 16, 0), so both outer edges get a full s.
            list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(0), first);
            list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(2), last);
            int s = widget.spacing;
            assertEquals(new Rect(s, s, s / 2, 0), first);
            assertEquals(new Rect(s / 2, s, s, 0), last);
            // scrolling settles: exactly the snapped item is highlighted; the last one opens the wallpapers
            list.smoothScrollBy(40, 0);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // PorterDuffColorFilter.equals compares colour and mode, so only a row tinted with
            // this colour in SRC_ATOP counts.
            android.graphics.ColorFilter on = new android.graphics.PorterDuffColorFilter(-12503585, android.graphics.PorterDuff.Mode.SRC_ATOP);
            int highlighted = 0;
            for (int i = 0; i < 3; i++) {
                highlighted += on.equals(((ImageView) list.getChildAt(i).findViewById(R.id.iv)).getColorFilter()) ? 1 : 0;
            }
            assertEquals(1, highlighted);
            // The last row opens WallpaperPickerActivity.
            list.getChildAt(2).performClick();
            assertEquals(com.android.wallpaperpicker.WallpaperPickerActivity.class.getName(),
                    Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Cleared in finally so later tests use the normal base URL.
            com.lib.request.Request.sBaseUrlOverride = null;
        }
    }
}
