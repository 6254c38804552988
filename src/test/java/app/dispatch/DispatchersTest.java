/*
 * Robolectric tests drive real app screens and check what the merged dispatchers leave behind: the
 * icon scale from the shape page's size slider, the stroke colour from the palette dialog, the
 * missed-call badge's confirm dialog, and the layers of an imported effect folder. Before each
 * test, setUp empties the settings preferences and the static preview cache. openShapePage builds
 * the theme preview with one cached icon bitmap and opens its shape page. After each click or
 * posted job, idle drains the main looper so that queued work has run before the assertions.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.motion.widget.DeferredTask;
import androidx.documentfile.provider.DocumentFile;

import app.jalrovik.listener2.ThemeShapeFragment;
import beans.ThemeDataBeans;
import colorpicker.ColorPickerDialogFragment;
import com.jallevia.launcher.LauncherSetting;
import com.jallevia.launcher.setting.data.SettingData;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.parallax.ParallaxItem;
import com.liveeffectlib.video.VideoFragmentItem;
import com.welrovan.theme.store.ThemePreviewActivity;

import java.io.File;
import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import themeutil.ThemeConfig;

/** The merged dispatchers' jobs: sliders (SeekBarHandler), dialogs, logo options, mine-theme previews, posted tasks. */
@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the cleared preferences are in place before the test's
        // activity reads them.
        SettingData.prefs(app).edit().clear().commit();
        // previewCache is static and outlives a test, so it is emptied here; each openShapePage
        // call then leaves exactly one bitmap in it.
        ThemePreviewActivity.previewCache.clear();
    }

    private static void idle() {
        // Under Robolectric's paused looper, clicks and fragment transactions only queue work;
        // idle runs everything that is due before the test reads state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The theme preview's shape page, opened from its edit button. */
    private ThemeShapeFragment openShapePage() {
        // The preview bitmap is cached before the activity is built, so the preview has an icon as
        // soon as it starts.
        ThemePreviewActivity.previewCache.add(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        ThemeDataBeans bean = new ThemeDataBeans();
        bean.themeName = "Ocean";
        bean.hasCustomIcons = true;
        Intent intent = new Intent(app, ThemePreviewActivity.class).putExtra("theme_data", bean);
        // setup() takes the activity through create, start and resume, so its binding exists
        // before the edit button is clicked.
        ThemePreviewActivity activity = Robolectric.buildActivity(ThemePreviewActivity.class, intent).setup().get();
        activity.binding.getEditButton().performClick();
        // The shape fragment is added by a queued transaction, so it can only be fetched after
        // idling.
        idle();
        return activity.getFragment();
    }

    /** Releasing the size slider sets the icon scale, clamped to 0.8–1.2. */
    @Test
    public void sizeSliderScalesIconsWithinBounds() {
        ThemeShapeFragment fragment = openShapePage();
        ThemeConfig config = ((ThemePreviewActivity) fragment.requireActivity()).themeUtil;
        SeekBar bar = fragment.getBinding().getIconSizeSeekBar();
        bar.setProgress(30);
        // The listener's release callback is called directly, because the scale is applied on
        // release and setProgress alone does not fire it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Progress 30 gives a scale of 1.1, inside the 0.8–1.2 range.
        assertEquals(1.1f, config.getIconScale(), 0.001f);
        bar.setProgress(60);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Progress 60 would push past the top of the range, so the scale stops at the 1.2 bound.
        assertEquals(1.2f, config.getIconScale(), 0.001f);
    }

    /** "more" stroke opens the palette; a swatch becomes the stroke colour. */
    @Test
    public void paletteSetsStrokeColour() {
        ThemeShapeFragment fragment = openShapePage();
        ThemeConfig config = ((ThemePreviewActivity) fragment.requireActivity()).themeUtil;
        fragment.getBinding().getStrokeMore().performClick();
        idle();
        ColorPickerDialogFragment picker = (ColorPickerDialogFragment)
                fragment.requireActivity().getFragmentManager().findFragmentByTag("colorDialog");
        // Before any swatch is picked, the picker's selectedColor is -1, as asserted here.
        assertEquals(-1, picker.selectedColor);
        // The swatches live inside the dialog's window, so the search starts from its decor view.
        GridLayout grid = findGrid(picker.getDialog().getWindow().getDecorView());
        assertEquals(12, grid.getChildCount());
        // Clicking swatch 1 should store defaultColors[1], at the same index, as the stroke
        // colour.
        grid.getChildAt(1).performClick();
        idle();
        assertEquals(ColorPickerDialogFragment.defaultColors[1], config.getStrokeColor());
        // Choosing a swatch also turns stroke auto-fit off.
        assertFalse(config.getStrokeAutoFit());
    }

    /**
     * Pre-order depth-first search returns the first GridLayout met, which is the view itself if
     * it is one, or null when the tree has none.
     */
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

    /** Turning the missed-call badge on asks first; OK turns it on. */
    @Test
    public void missedCallBadgeIsConfirmed() {
        Robolectric.buildActivity(LauncherSetting.class).setup();
        CheckBoxPreference badge = LauncherSetting.mMissedCallCount;
        // The change listener returns false, so the checkbox stays unchecked and a confirm dialog
        // is shown instead.
        assertFalse(badge.getOnPreferenceChangeListener().onPreferenceChange(badge, true));
        assertFalse(badge.isChecked());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the dialog's positive button turns the badge on, and the work it triggers is
        // drained before the check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(badge.isChecked());
    }

    /** An imported effect folder adds its video and parallax layers at the top and drops the background. */
    @Test
    public void parallaxFolderIsImported() throws Exception {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        // A background item is put in first so the test can show that the import drops it.
        editor.effectItems.add(new com.liveeffectlib.BackgroundItem());
        File folder = new File(app.getFilesDir(), "pick/rain");
        folder.mkdirs();
        // The folder holds two images, one video and one text config; only cfg.txt gets real
        // content ("speed=2"), and the other files just hold "x".
        for (String name : new String[]{"back.png", "front.jpg", "clip.mp4", "cfg.txt"}) {
            try (FileWriter w = new FileWriter(new File(folder, name))) {
                w.write(name.equals("cfg.txt") ? "speed=2" : "x");
            }
        }
        // The task runs synchronously on the test thread; the idle that follows runs any UI work
        // it posted.
        new DeferredTask(28, editor, DocumentFile.fromFile(folder)).run();
        idle();
        // The background is gone and two items remain: the video layer at index 0, then the
        // parallax layer.
        assertEquals(2, editor.effectItems.size());
        assertTrue(((VideoFragmentItem) editor.effectItems.get(0)).videoPath.endsWith("clip.mp4"));
        ParallaxItem parallax = (ParallaxItem) editor.effectItems.get(1);
        // The png and the jpg become the two parallax layer images, and the txt file's text
        // becomes the parallax config.
        assertEquals(2, parallax.layerImages.length);
        assertEquals("speed=2", parallax.config);
        assertTrue(editor.modified);
        // The editor is marked modified, and the same two items also appear in its applied list.
        assertEquals(2, editor.appliedItems.size());
    }
}
