/*
 * Robolectric tests of the theme preview's shape page. They check that the saved mask is
 * preselected, that a picked shape reaches ThemeConfig and is saved, and that the stroke and
 * cover-all-apps radios change the config and re-render the icon previews. setUp saves "circle;"
 * as the stored shape and empties the static preview cache. openShapePage can add a theme mask
 * before the page opens, then lays the window out at 1080×1920 so the pager and lists have child
 * views for cell() to reach.
 */
package app.jalrovik.listener2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.jalrovik.model.AdaptiveIconShape;
import app.jalrovik.model.ShapePath;
import beans.ThemeDataBeans;
import com.jallevia.launcher.setting.data.SettingData;
import com.welrovan.theme.store.ThemePreviewActivity;
import databinding.ThemePreviewConfigBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themeutil.ThemeConfig;

/** The icon shape editors: the theme preview's shape page and the icon studio's shape sheet. */
@RunWith(RobolectricTestRunner.class)
public class ThemeShapeTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // "circle;" is written as the saved shape, so the shape page should open with it
        // preselected.
        SettingData.prefs(context).edit().clear().putString("theme_icon_shape", "circle;").commit();
        ThemePreviewActivity.previewCache.clear();
    }

    /** Opens the shape page from a theme preview's edit button (one icon preview cached). */
    private ThemeShapeFragment openShapePage(AdaptiveIconShape themeShape) {
        // One cached preview bitmap is added before launch, as in the other shape tests.
        ThemePreviewActivity.previewCache.add(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        ThemeDataBeans bean = new ThemeDataBeans();
        bean.themeName = "Ocean";
        bean.hasCustomIcons = true;
        Intent intent = new Intent(context, ThemePreviewActivity.class).putExtra("theme_data", bean);
        ThemePreviewActivity activity = Robolectric.buildActivity(ThemePreviewActivity.class, intent).setup().get();
        if (themeShape != null) {
            // The theme's own mask must be added before the edit click, because the shape list is
            // built when the page opens.
            activity.themeUtil.getThemeShapes().add(themeShape);
        }
        activity.binding.getEditButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ThemeShapeFragment fragment = activity.getFragment();
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the window makes the pager and lists create their children;
        // findViewHolderForAdapterPosition and getChildAt both need them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return fragment;
    }

    /** The cell of shape list index i on the first page. */
    private static CompoundButton cell(ThemeShapeFragment fragment, int i) {
        // ViewPager2's first child is its inner RecyclerView, which holds the shape pages.
        RecyclerView pages = (RecyclerView) fragment.getBinding().getShapePager().getChildAt(0);
        ShapePageHolder page = (ShapePageHolder) pages.findViewHolderForAdapterPosition(0);
        return (CompoundButton) page.list.getChildAt(i);
    }

    /** The saved mask is preselected among the theme's masks + 30 built-in ones; picking one and saving stores it. */
    @Test
    public void chooseShapeAndSave() {
        // The theme's mask uses a circle path and a red drawable, and is listed first.
        ThemeShapeFragment fragment = openShapePage(new AdaptiveIconShape("theme_mask",
                new ShapePath(ShapePath.CIRCLE, 0, 0f), new ColorDrawable(Color.RED)));
        ThemePreviewConfigBinding binding = fragment.getBinding();
        // The theme's mask ("Theme1") + 30 built-ins at 8 a page: 4 pages, one dot each.
        assertEquals(4, binding.getShapePager().getAdapter().getItemCount());
        assertEquals(4, binding.getPageIndicatorLayout().getChildCount());
        assertTrue(binding.getSaveShape().isEnabled());
        // The theme's masks come first and are labelled Theme1 onward.
        assertEquals("Theme1", cell(fragment, 0).getText().toString());
        // The saved "circle" shape appears as "Round" at index 2 and starts checked.
        assertTrue(cell(fragment, 2).isChecked());
        assertEquals("Round", cell(fragment, 2).getText().toString());

        // Selection is single: picking squircle at index 3 unchecks the Round cell and sets the
        // config's shape at once.
        cell(fragment, 3).performClick();
        ThemeConfig config = ((ThemePreviewActivity) fragment.requireActivity()).themeUtil;
        assertEquals("squircle", config.getIconShape().getKey());
        assertFalse(cell(fragment, 2).isChecked());

        binding.getSaveShape().performClick();
        // Saving stores the key with a trailing semicolon, matching the format used in setUp,
        // together with the picked list index 3.
        assertEquals("squircle;", SettingData.prefs(context).getString("theme_icon_shape", null));
        assertEquals(3, SettingData.prefs(context).getInt("theme_icon_shape_index", 0));
    }

    /** Stroke and cover-all-apps radios change the config and re-render the icon previews; clear drops the mask. */
    @Test
    public void strokeCoverAndClear() throws Exception {
        ThemeShapeFragment fragment = openShapePage(null);
        ThemePreviewConfigBinding binding = fragment.getBinding();
        ThemeConfig config = ((ThemePreviewActivity) fragment.requireActivity()).themeUtil;
        // With no stroke saved, the "none" radio starts checked.
        assertTrue(binding.getNone().isChecked());

        binding.getAllAppsRadio().performClick();
        assertTrue(config.getCoverAllApps()[0]);
        binding.getStrokeWhite().performClick();
        // The white stroke is stored as -1, which is the int value of opaque white.
        assertEquals(-1, config.getStrokeColor());
        RecyclerView previews = binding.getAdaptiveShapeRecycler();
        ShapeAdapter adapter = (ShapeAdapter) previews.getAdapter();
        // The previews are re-rendered asynchronously; the test waits until the first item is a
        // bitmap at ThemeShapeLoader.SIZE width.
        com.jallevia.launcher.LauncherTestSupport.await(() -> adapter.getItems().get(0) instanceof Bitmap
                && ((Bitmap) adapter.getItems().get(0)).getWidth() == ThemeShapeLoader.SIZE);

        // Clear resets the shape to NONE, disables save, and empties the stored shape preference
        // straight away, without save being pressed.
        binding.getClearShape().performClick();
        assertEquals(AdaptiveIconShape.NONE, config.getIconShape());
        assertFalse(binding.getSaveShape().isEnabled());
        assertEquals("", SettingData.prefs(context).getString("theme_icon_shape", null));
    }
}
