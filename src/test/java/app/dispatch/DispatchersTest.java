package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.motion.widget.a_2;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.LogoEffectFragment;
import app.decor.EffectOption;
import app.jalrovik.listener2.DialogOptionClickListener;
import app.jalrovik.listener2.ThemeShapeFragment;
import app.net.RecommendClient;
import beans.ThemeDataBeans;
import colorpicker.ColorPickerDialogFragment;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.jallevia.launcher.LauncherSetting;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.switchwidget.util.AlarmsSeekBar;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.parallax.ParallaxItem;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.video.VideoFragmentItem;
import com.model.x.launcher.R;
import com.videoclip.VideoClipActivity;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.ThemePreviewActivity;

import java.io.File;
import java.io.FileWriter;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import recommend.RecommendCache;
import settings.ControlCenterButtonSetting;
import themeutil.ThemeConfig;

/** The merged dispatchers' jobs: sliders (SeekBarHandler), dialogs, logo options, mine-theme previews, posted tasks. */
@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SettingData.prefs(app).edit().clear().commit();
        ThemePreviewActivity.previewCache.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The theme preview's shape page, opened from its edit button. */
    private ThemeShapeFragment openShapePage() {
        ThemePreviewActivity.previewCache.add(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        ThemeDataBeans bean = new ThemeDataBeans();
        bean.themeName = "Ocean";
        bean.hasCustomIcons = true;
        Intent intent = new Intent(app, ThemePreviewActivity.class).putExtra("theme_data", bean);
        ThemePreviewActivity activity = Robolectric.buildActivity(ThemePreviewActivity.class, intent).setup().get();
        activity.binding.getEditButton().performClick();
        idle();
        return activity.getFragment();
    }

    /** J2-09: releasing the size slider sets the icon scale, clamped to 0.8–1.2. */
    @Test
    public void sizeSliderScalesIconsWithinBounds() {
        ThemeShapeFragment fragment = openShapePage();
        ThemeConfig config = ((ThemePreviewActivity) fragment.requireActivity()).themeUtil;
        SeekBar bar = fragment.getBinding().getIconSizeSeekBar();
        bar.setProgress(30);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(1.1f, config.getIconScale(), 0.001f);
        bar.setProgress(60);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(1.2f, config.getIconScale(), 0.001f);
    }

    /** J2-10: "more" stroke opens the palette; a swatch becomes the stroke colour. */
    @Test
    public void paletteSetsStrokeColour() {
        ThemeShapeFragment fragment = openShapePage();
        ThemeConfig config = ((ThemePreviewActivity) fragment.requireActivity()).themeUtil;
        fragment.getBinding().getStrokeMore().performClick();
        idle();
        ColorPickerDialogFragment picker = (ColorPickerDialogFragment)
                fragment.requireActivity().getFragmentManager().findFragmentByTag("colorDialog");
        assertEquals(-1, picker.selectedColor);
        GridLayout grid = findGrid(picker.getDialog().getWindow().getDecorView());
        assertEquals(12, grid.getChildCount());
        grid.getChildAt(1).performClick();
        idle();
        assertEquals(ColorPickerDialogFragment.defaultColors[1], config.getStrokeColor());
        assertFalse(config.getStrokeAutoFit());
    }

    private static GridLayout findGrid(View view) {
        if (view instanceof GridLayout) {
            return (GridLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridLayout found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** J2-50: turning the missed-call badge on asks first; OK turns it on. */
    @Test
    public void missedCallBadgeIsConfirmed() {
        Robolectric.buildActivity(LauncherSetting.class).setup();
        CheckBoxPreference badge = LauncherSetting.mMissedCallCount;
        assertFalse(badge.getOnPreferenceChangeListener().onPreferenceChange(badge, true));
        assertFalse(badge.isChecked());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(badge.isChecked());
    }

    /** J2-41: the icon-config task saves the config as JSON on the IO dispatcher. */
    @Test
    public void iconConfigTaskSavesConfig() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DialogOptionClickListener(home, 3, home, new IconConfig("Neon", "Default", new com.galnerel.edit.studio.bean.Logo())).onClick(null, 0);
        File saved = new File(home.getFilesDir(), "icon_configs/Neon.json");
        for (int i = 0; i < 1000 && !saved.exists(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved.toPath())).contains("\"title\":\"Neon\""));
    }

    /** J2-65: the side-button length slider is stored (no button shown: nothing else changes). */
    @Test
    public void controlCentreButtonLengthIsStored() {
        ControlCenterButtonSetting setting = Robolectric.buildActivity(ControlCenterButtonSetting.class).setup().get();
        setting.lengthSeekBar.setProgress(40);
        assertEquals(40, setting.getSharedPreferences("pref_control_center_prefernce", 0)
                .getInt("pref_control_center_button_length_progress", 0));
    }

    /** J2-66: the speed slider gives progress / 50 as the playback speed. */
    @Test
    public void videoSpeedFollowsSlider() {
        VideoClipActivity activity = Robolectric.buildActivity(VideoClipActivity.class).setup().get();
        activity.speedSeekBar.setProgress(75);
        assertEquals(1.5f, activity.playbackSpeed, 0.001f);
    }

    /** J2-67: live-effect speed takes only values above 10, on the activity and its preview's effect. */
    @Test
    public void liveEffectSpeedIgnoresTen() {
        LiveEffectSettingActivity activity = Robolectric.buildActivity(LiveEffectSettingActivity.class).setup().get();
        activity.speedSeekBar.setProgress(10);
        assertEquals(50, activity.speed);
        activity.speedSeekBar.setProgress(80);
        assertEquals(80, activity.speed);
        assertEquals(80, activity.previewView.getEffect().speed);
    }

    /** J2-69: the switch widget's alarm bar sets the alarm volume and shows what the stream holds. */
    @Test
    public void alarmBarSetsAlarmVolume() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = new SeekBar(app);
        new AlarmsSeekBar(app, bar);
        bar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertEquals(3, bar.getProgress());
    }

    /** J2-70: the parallax sensitivity is saved on release and announced to this app only. */
    @Test
    public void parallaxSensitivityIsSavedAndBroadcast() {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        activity.sensitivitySeekBar.setProgress(30);
        shadowOf(activity.sensitivitySeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.sensitivitySeekBar);
        assertEquals(0.3f, store.ErrorMapper.getPreferences(app).getFloat("parallax_wallpaper_sensitivity_x", 0f), 0.001f);
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("action_parallax_sensitivity_change", sent.getAction());
        assertEquals(app.getPackageName(), sent.getPackage());
    }

    /** J3-01, J3-02: "Color" adds a default colour before its sheet opens; the logo-mode dialog stores the mode. */
    @Test
    public void logoOptionsOpenEditorsAndPickMode() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LogoEffectFragment fragment = new LogoEffectFragment();
        fragment.setIconConfig(new IconConfig("Neon", "Default", new com.galnerel.edit.studio.bean.Logo()));
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "logo").commitNow();
        fragment.onOptionSelected(new EffectOption("Color", "Color", 0));
        idle();
        assertEquals(1, fragment.getIconConfig().getLogo().getColors().size());
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("ColorEditBottomSheetFragment"));

        fragment.onOptionSelected(new EffectOption("第三方前景图", "Logo mode", 0));
        idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 3, 3);
        idle();
        assertEquals(3, fragment.getIconConfig().getLogo().getMode());
    }

    /** J3-55: the recommend config is fetched, cached and timed; an empty answer leaves the time for a retry. */
    @Test
    public void recommendConfigIsFetchedAndCached() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        RecommendClient.url = server.url("/personal/config.php").toString();
        server.enqueue(new MockResponse().setBody("[]"));
        server.enqueue(new MockResponse().setBody("[{\"id\":\"a1\",\"title\":\"Weather\",\"package\":\"com.example.w\"}]"));
        app.getSharedPreferences("mix_ad_pref", 0).edit().clear().commit();

        new DispatchRunnable(app, 24).run();
        assertEquals(-1L, app.getSharedPreferences("mix_ad_pref", 0).getLong("last_req_times", -1L));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("placement_id=recommend"));

        new DispatchRunnable(app, 24).run();
        assertTrue(app.getSharedPreferences("mix_ad_pref", 0).getLong("last_req_times", -1L) > 0);
        assertEquals("com.example.w", RecommendCache.items.get(0).packageName);
        assertTrue(new File(device.CacheDirectoryProvider.getCacheDirectory(app), "recommend_data.json").exists());
        // Within 12 hours nothing is asked again.
        new DispatchRunnable(app, 24).run();
        assertEquals(2, server.getRequestCount());
        server.shutdown();
    }

    /** J4-74: an imported effect folder adds its video and parallax layers at the top and drops the background. */
    @Test
    public void parallaxFolderIsImported() throws Exception {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        editor.effectItems.add(new com.liveeffectlib.BackgroundItem());
        File folder = new File(app.getFilesDir(), "pick/rain");
        folder.mkdirs();
        for (String name : new String[]{"back.png", "front.jpg", "clip.mp4", "cfg.txt"}) {
            try (FileWriter w = new FileWriter(new File(folder, name))) {
                w.write(name.equals("cfg.txt") ? "speed=2" : "x");
            }
        }
        new a_2(28, editor, DocumentFile.fromFile(folder)).run();
        idle();
        assertEquals(2, editor.effectItems.size());
        assertTrue(((VideoFragmentItem) editor.effectItems.get(0)).videoPath.endsWith("clip.mp4"));
        ParallaxItem parallax = (ParallaxItem) editor.effectItems.get(1);
        assertEquals(2, parallax.layerImages.length);
        assertEquals("speed=2", parallax.config);
        assertTrue(editor.modified);
        assertEquals(2, editor.appliedItems.size());
    }
}
