package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import app.click.ClickHandler;
import bb.CropStateStore;
import com.da.config.view.NativeRootView;
import com.example.search.SearchActivity;
import com.jallevia.launcher.LauncherTestSupport;
import com.jallevia.widget.rahmen.CropPhotoActivity;
import com.liblauncher.compat.ComponentKey;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.liveeffectlib.edit.EditActivity;
import com.model.x.launcher.R;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import e9.WeatherSettings;
import e9.WeatherSettingsHolder;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import k6.AppInfo2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import p6.FreeStyleState;
import r6.FreeStyleBase;

/** The jobs of app.click.ClickHandler, each from the screen or holder that hands it its kind. */
@RunWith(RobolectricTestRunner.class)
public class StudioTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent intent(Class<?> type) {
        return new Intent(app, type);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void cropPhotoSavesFrameImageReplacingTheOldOne() throws Exception {
        app.openFileOutput("old.png", Context.MODE_PRIVATE).close();
        app.getSharedPreferences("rahmen_widget", Context.MODE_PRIVATE).edit().putString("paths_5", "old.png").commit();
        CropPhotoActivity crop = start(CropPhotoActivity.class, intent(CropPhotoActivity.class).putExtra("widget_id", 5));
        layout(crop.getWindow().getDecorView());
        crop.findViewById(R.id.action).performClick();
        String saved = new CropStateStore(app).load(5).paths.get(0);
        assertTrue(saved.endsWith(".png"));
        assertTrue(new File(app.getFilesDir(), saved).length() > 0);
        assertFalse(new File(app.getFilesDir(), "old.png").exists());
        assertEquals("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(crop.isFinishing());
    }

    @Test(expected = NullPointerException.class)
    public void nativeAdViewIsHiddenOnTapThenCrashes() {
        NativeRootView ad = new NativeRootView(app, null);
        try {
            ad.performClick();
        } finally {
            assertEquals(View.GONE, ad.getVisibility());
        }
    }

    @Test
    public void liveEffectEditorOpensConfigSheet() {
        EditActivity activity = start(EditActivity.class, intent(EditActivity.class));
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("bottomCfg"));
    }

    @Test
    public void chosenAndSelectedAppsAreReturned() {
        ChoseAppsActivity chose = start(ChoseAppsActivity.class, intent(ChoseAppsActivity.class)
                .putExtra("extra_click_position", 3)
                .putParcelableArrayListExtra("intent_key_apps", new ArrayList<>(List.of(new ComponentName("p", "p.A")))));
        ((ViewGroup) ((ViewGroup) chose.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chose).getResultCode());
        assertEquals(3, shadowOf(chose).getResultIntent().getIntExtra("extra_click_position", -1));
        assertEquals(1, shadowOf(chose).getResultIntent().getParcelableArrayListExtra("intent_key_apps").size());

        ComponentName mail = LauncherTestSupport.installApp("Mail");
        SelectAppsActivity select = start(SelectAppsActivity.class, intent(SelectAppsActivity.class)
                .putExtra("extra_multi_select", true).putExtra("extra_min_count", 1));
        ViewGroup scroll = (ViewGroup) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        View ok = ((ViewGroup) scroll.getChildAt(0)).getChildAt(0);
        ok.performClick();
        assertEquals("Please select at least 1 apps", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        for (AppInfo2 info : SelectAppsActivity.allApps) {
            info.selected = info.componentName.equals(mail);
        }
        ok.performClick();
        assertEquals(Arrays.asList(mail), shadowOf(select).getResultIntent().getSerializableExtra("extra_selected"));
    }

    @Test
    public void searchToolbarTapIsLogged() {
        SearchActivity search = start(SearchActivity.class, intent(SearchActivity.class));
        search.findViewById(R.id.search_toolbar).performClick();
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("event search_SE_toolbar")));
    }

    @Test
    public void freeStyleSettingIsSavedAndSlotsPickOrLaunch() {
        FreeStyleBase style = new FreeStyleBase();
        style.style = 2;
        FreeStyleState.current = style;
        FreeStyleSettingActivity setting = start(FreeStyleSettingActivity.class,
                intent(FreeStyleSettingActivity.class).putExtra("appWidgetId", 7));
        setting.findViewById(R.id.ok).performClick();
        android.content.SharedPreferences prefs = app.getSharedPreferences("free_style_share_pre", Context.MODE_PRIVATE);
        assertEquals(2, prefs.getInt("7free_style_switch_pattern", -1));
        assertEquals(4, prefs.getInt("7free_style_apps_count", -1));
        assertEquals(80, prefs.getInt("7free_style_icon_size", -1));
        assertEquals("", prefs.getString("7free_style_quick_setting", null));
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());

        style.hostContext = app;
        style.mode = 1;
        View empty = new View(app);
        empty.setId(11);
        style.bindSlot(empty, null);
        empty.performClick();
        Intent picker = nextStarted();
        assertEquals(ChoseAppsActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(11, picker.getIntExtra("extra_click_position", -1));
        View filled = new View(app);
        style.bindSlot(filled, new ComponentKey(new ComponentName("p", "p.Main")));
        filled.performClick();
        assertEquals(new ComponentName("p", "p.Main"), nextStarted().getComponent());
    }


    @Test
    public void weatherUnitToggles() {
        WeatherSettings settings = new WeatherSettings(app);
        View row = new View(app);
        WeatherSettingsHolder holder = new WeatherSettingsHolder(row, new CheckBox(app), settings);
        row.performClick();
        assertEquals("F", settings.unit);
        settings.editor.commit();
        assertEquals("F", app.getSharedPreferences("weather_settings", Context.MODE_PRIVATE).getString("unit", null));
        row.performClick();
        assertTrue(holder.celsiusCheck.isChecked());
        assertEquals("C", settings.unit);
    }
}
