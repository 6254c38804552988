package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.GridControlAccess;
import app.core.WallpaperViewModel;
import app.loader.TaskExecutor;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.google.android.material.tabs.TabLayout;
import com.model.x.launcher.R;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The style sections of the wallpaper picker (Launcher → Wallpapers) and the launcher's grid_control provider. */
@RunWith(RobolectricTestRunner.class)
public class StylePickerTest {
    private Launcher mLauncher;

    @Before
    public void forgetGrid() throws ReflectiveOperationException {
        java.lang.reflect.Field gate = GridControlAccess.class.getDeclaredField("sInstance");
        gate.setAccessible(true);
        gate.set(null, null);
    }

    private WallpaperPickerActivity openPicker() throws InterruptedException {
        mLauncher.findViewById(R.id.overview_wallpapers).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(mLauncher).getNextStartedActivityForResult().intent;
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class, intent).setup().get();
        settle();
        return picker;
    }

    /** Waits for the picker's background reads, then runs what they posted. */
    private static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(done::countDown);
        assertTrue(done.await(60, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
    }

    /** Stores an entry as another part of the launcher (an icon sheet, a theme) would. */
    private void store(String name, String value) {
        ContentValues values = new ContentValues();
        values.put("name", value);
        mLauncher.getContentResolver().update(Uri.parse("content://com.model.x.launcher.grid_control/" + name), values, null, null);
        ShadowLooper.idleMainLooper();
    }

    private String stored(String name) {
        return GridControlProvider.read(mLauncher, name);
    }

    /** The tile at index of the pager's current page. */
    private static View pageTile(ViewPager2 pager, int index) {
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return ((ViewGroup) pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView).getChildAt(index);
    }

    private static void tap(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    /** The colours of the section's "Wallpaper colors" tab: the default colour, then the wallpaper's seed colours. */
    private static List<Integer> wallpaperColours(WallpaperPickerActivity picker) {
        ((TabLayout) picker.findViewById(R.id.color_section_tabs)).getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        ViewGroup page = (ViewGroup) pageTile(picker.findViewById(R.id.color_section_pager), 0).getParent();
        List<Integer> shown = new java.util.ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            shown.add(((android.graphics.drawable.ColorDrawable) page.getChildAt(i).getBackground()).getColor());
        }
        return shown;
    }

    /** Colours (those of the wallpaper in use), the wallpaper entry and the default theme. */
    @Test
    public void colourChoiceRecoloursTheHomeScreen() throws Exception {
        mLauncher = LauncherTestSupport.startLauncher("Phone");
        BubbleTextView icon = LauncherTestSupport.icons(mLauncher.mWorkspace).get(0);
        Drawable plain = icon.getCompoundDrawables()[1];
        WallpaperPickerActivity picker = openPicker();

        TabLayout tabs = picker.findViewById(R.id.color_section_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Basic colors", tabs.getTabAt(1).getText().toString());
        ViewPager2 colours = picker.findViewById(R.id.color_section_pager);
        // The first visit preselects the wallpaper's first seed colour, so its page shows.
        assertEquals(0, colours.getCurrentItem());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(pageTile(colours, 1).isSelected());
        // Each wallpaper set through the picker gives the tab its seed colour (after the default).
        LauncherTestSupport.setWallpaper(mLauncher, 0xFFE53935);
        assertEquals(List.of(0, 0xFFE53935), wallpaperColours(openPicker()));
        LauncherTestSupport.setWallpaper(mLauncher, 0xFF1E88E5);
        assertEquals(List.of(0, 0xFF1E88E5), wallpaperColours(openPicker()));

        // Previewing the wallpaper entry gives the section the wallpaper's seed colours.
        tap(((ViewGroup) ((RecyclerView) picker.findViewById(R.id.wallpaper_entries)).getChildAt(0)).getChildAt(0));
        WallpaperViewModel model = new ViewModelProvider(picker).get(WallpaperViewModel.class);
        assertTrue(((MutableLiveData<?>) model.stateLiveData.getValue()).getValue() != null);
        List<Integer> shown = wallpaperColours(picker);
        assertEquals(app.colors.PaletteUtils.colors(com.android.wallpaper.util.WallpaperColorWrap.current), shown.subList(1, shown.size()));

        // A preset colour is stored and the home screen's icons take it.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        tap(pageTile(colours, 2));
        assertTrue(stored("color_cfg").contains("FFEB3B"));
        assertEquals(List.of("FFEB3B"), mLauncher.mIconCache.colorSchemes);
        assertNotSame(plain, icon.getCompoundDrawables()[1]);
        assertTrue(pageTile(colours, 2).isSelected());

        // Opening the picker again copies the applied colour into the preview entry.
        picker = openPicker();
        assertEquals(stored("color_cfg"), stored("color_cfg_preview"));

        // The theme section's one default theme resets the icons and closes the picker.
        TabLayout themes = picker.findViewById(R.id.theme_section_tabs);
        assertEquals("Default", themes.getTabAt(0).getText().toString());
        tap(pageTile(picker.findViewById(R.id.theme_section_pager), 0));
        assertTrue(picker.isFinishing());
        assertTrue(mLauncher.mIconCache.colorSchemes.isEmpty());
    }

    /** A mask chosen in the picker and a shape from the shape sheet cut the home icons. */
    @Test
    public void maskAndShapeCutTheHomeIcons() throws Exception {
        mLauncher = LauncherTestSupport.startLauncher("Phone");
        store("icon_shape_name", "circle;");
        store("icon_stroke_name", "{\"width\":2}");
        assertEquals(R.drawable.ic_adaptive_shape_circle, mLauncher.mIconCache.mIconShapeId);
        BubbleTextView icon = LauncherTestSupport.icons(mLauncher.mWorkspace).get(0);
        Drawable round = icon.getCompoundDrawables()[1];

        WallpaperPickerActivity picker = openPicker();
        assertEquals("circle;", stored("icon_shape_name_preview"));
        assertEquals("{\"width\":2}", stored("icon_stroke_name_preview"));
        RecyclerView masks = picker.findViewById(R.id.icon_mask_list);
        tap(((ViewGroup) masks.getChildAt(2)).getChildAt(0));
        JSONObject mask = new JSONObject(stored("icon_mask_name"));
        assertEquals("ic_adaptive_shape_teardrop", mask.getString("mask_name"));
        assertEquals(1.0, mask.getDouble("mask_scale"), 0.001);
        assertEquals("ic_adaptive_shape_teardrop", mLauncher.mIconCache.mIconMask.iconMaskName);
        assertEquals(R.drawable.ic_adaptive_shape_teardrop, mLauncher.mIconCache.mIconMask.drawableId);
        assertNotSame(round, icon.getCompoundDrawables()[1]);
        assertTrue(((ViewGroup) masks.getChildAt(2)).getChildAt(0).isSelected());
    }

    /** The stored decorations and icon backs, and applying one decoration. */
    @Test
    public void decorationsAndIconBacks() throws Exception {
        mLauncher = LauncherTestSupport.startLauncher("Phone");
        store("icon_decorator_name", "[{\"dec_name\":\"star\",\"dec_scale\":0.5},{\"dec_name\":\"moon\"},{\"dec_scale\":1}]");
        store("icon_back_name", "back_a,back_b");
        WallpaperPickerActivity picker = openPicker();

        RecyclerView decorations = picker.findViewById(R.id.icon_decorator_list);
        assertEquals(2, decorations.getAdapter().getItemCount());
        assertEquals("Decorations (2, up to 3)", ((TextView) picker.findViewById(R.id.icon_decorator_section_title)).getText().toString());
        assertEquals("back_a, back_b", ((TextView) picker.findViewById(R.id.icon_back_names)).getText().toString());

        // Nothing ticked: no confirmation. Ticked and confirmed: only that decoration stays.
        picker.findViewById(R.id.icon_decorator_apply).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        tap(decorations.getChildAt(1));
        picker.findViewById(R.id.icon_decorator_apply).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("moon", new JSONArray(stored("icon_decorator_name")).getJSONObject(0).getString("dec_name"));
        assertEquals(1, decorations.getAdapter().getItemCount());
    }
}
