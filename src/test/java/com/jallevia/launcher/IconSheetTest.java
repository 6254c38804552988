/*
 * Robolectric tests drive the launcher's two icon theme sheets, the colour sheet and the
 * shape/decoration sheet, by opening them from the launcher menu and checking the icons,
 * preferences and caches that result. setUp starts a fresh MockWebServer for each test and puts
 * its "/dec/" URL into the static Request.sBaseUrlOverride, so decoration requests reach it;
 * tearDown resets that field and stops the server. setUp also clears the static global theme cache
 * map, so cached selections do not carry over between tests. Each test must assign mLauncher
 * before calling open, applyColour or iconColour, since those helpers read it.
 */
package com.jallevia.launcher;

import static com.jallevia.launcher.LauncherTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.decorator.IconDecOption;
import com.google.android.material.tabs.TabLayout;
import com.jallevia.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.jallevia.launcher.dialog.ColorIconEditBottomDialogFragment.Companion.ColorIconThemeCache;
import com.jallevia.launcher.setting.data.SettingData;
import com.lib.request.Request;
import com.model.x.launcher.R;

import config.IconPackConfig;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The icon theme sheets opened from the launcher's menu (long-press on the home screen). */
@RunWith(RobolectricTestRunner.class)
public class IconSheetTest {
    /**
     * Assigned by each test through startLauncher or restart; the helpers below read it and fail
     * if it is still null.
     */
    private Launcher mLauncher;
    /**
     * A new server per test; some tests shut it down early so that the launcher runs without a
     * reachable server.
     */
    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        // The map is static, so entries put in by one test, for example
        // copyCachedSelectionBetweenProfiles, would otherwise be seen by the next; that test also
        // expects the map to start empty.
        ColorIconEditBottomDialogFragment.Companion.getGlobalColorIconThemeCacheMap().clear();
        mServer = new MockWebServer();
        mServer.start();
        // With base "/dec/", the decoration list is requested as "/dec/themed_icon.json", which
        // decorationFromTheNetworkIsApplied asserts.
        Request.sBaseUrlOverride = mServer.url("/dec/").toString();
    }

    @After
    public void tearDown() throws Exception {
        // The field is static, so leaving it set would point later test classes at a server that
        // has been shut down.
        Request.sBaseUrlOverride = null;
        mServer.shutdown();
    }

    /** Long-press on the home screen, then the sheet's entry of the launcher menu. */
    private ColorIconEditBottomDialogFragment open(int menuEntry) {
        // The sheet is looked up by its TAG in the support fragment manager; if no fragment with
        // that tag is attached, findFragmentByTag returns null and so does this method.
        LauncherTestSupport.menu(mLauncher, menuEntry);
        return (ColorIconEditBottomDialogFragment) mLauncher.getSupportFragmentManager()
                .findFragmentByTag(ColorIconEditBottomDialogFragment.TAG);
    }


    /** The colour sheet: a colour applied, the sheet closed. */
    private void applyColour() {
        // Used after a shape or decoration choice to check that the colour sheet's apply keeps
        // that choice.
        ColorIconEditBottomDialogFragment colours = open(Launcher.MENU_COLOR_ICON_SHEET);
        RecyclerView swatches = colours.getDialog().findViewById(R.id.color_recycler_view);
        // RecyclerView binds its rows in a later layout pass, so the third swatch's holder may
        // still be null here; tap would throw on it.
        await(() -> swatches.findViewHolderForAdapterPosition(2) != null);
        tap(swatches, 2);
        // Dismissing is what applies the theme; idling the main looper lets the work posted by the
        // dismissal run before the caller asserts.
        colours.dismiss();
        ShadowLooper.idleMainLooper();
    }

    /**
     * No null check: the caller must first wait until the holder at that position is bound. Idling
     * afterwards runs the work that the click listener posted.
     */
    private static void tap(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The shape/decoration sheet opens on the page shown last; turning the page is remembered. */
    @Test
    public void shapeSheetRemembersItsPage() {
        // The first request to the server gets a 404, so the decoration list fails and only the
        // pages are tested.
        mServer.enqueue(new MockResponse().setResponseCode(404));
        mLauncher = LauncherTestSupport.startLauncher("Phone");
        Dialog dialog = open(Launcher.MENU_ICON_SHAPE_SHEET).getDialog();
        TabLayout tabs = dialog.findViewById(R.id.tab_layout);
        ViewPager2 pager = dialog.findViewById(R.id.view_pager);
        // The sheet has two pages and, on a first open with no stored page, starts on page 0.
        assertEquals(2, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        // Turning to page 1 stores "ShapeViewHolder" through getColorIconShape, and the next open
        // reads it back.
        assertEquals("ShapeViewHolder", mLauncher.getPrefs().getColorIconShape());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();

        // A new sheet instance must open on page 1, which shows that the page comes from the
        // stored preference and not from the dismissed dialog.
        dialog = open(Launcher.MENU_ICON_SHAPE_SHEET).getDialog();
        assertEquals(1, ((ViewPager2) dialog.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** The colour at the top left of the first home icon (a sticker of full size covers it). */
    private int iconColour() {
        // Compound drawables come in the order left, top, right, bottom, so index 1 is the icon
        // drawn above the label. The cast assumes it is a BitmapDrawable. Pixel (1, 1) lies under
        // a full-size sticker, so it takes the sticker's red or blue.
        BubbleTextView icon = LauncherTestSupport.icons(mLauncher.mWorkspace).get(0);
        return ((android.graphics.drawable.BitmapDrawable) icon.getCompoundDrawables()[1]).getBitmap().getPixel(1, 1);
    }

    /**
     * Decorations are listed from the server after "None"; a pick (again too) becomes the theme's
     * decoration, whose picture (red, then blue) shows on the home icons, after the colour sheet's apply and an offline restart.
     */
    @Test
    public void decorationFromTheNetworkIsApplied() throws Exception {
        // Sent as the decoration's preview URL, and later compared with the chosen option's
        // previewUrl.
        String base = mServer.url("/dec/stars/").toString();
        // A dispatcher answers every request by its path instead of from a queue, so any number of
        // image fetches are served.
        mServer.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) throws InterruptedException {
                // The list has one decoration, "Stars", with two resources. With "None" first, the
                // grid shows 3 entries: None, a.png and b.png.
                if (request.getPath().endsWith(".json")) {
                    return new MockResponse().setBody("[{\"name\":\"Stars\",\"preview\":\"" + base + "\",\"resources\":{\"data\":[\"a.png\",\"b.png\"]}}]");
                }
                // a.png is red, b.png blue
                int[] pixels = new int[16];
                // Any other path, including the preview URL, gets a 4x4 PNG that is red for a.png
                // and blue otherwise.
                java.util.Arrays.fill(pixels, request.getPath().endsWith("a.png") ? 0xFFFF0000 : 0xFF0000FF);
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_ARGB);
                image.setRGB(0, 0, 4, 4, pixels, 0, 4);
                okio.Buffer png = new okio.Buffer();
                try {
                    // dispatch may only throw InterruptedException, so an encoding failure is
                    // rethrown as an AssertionError.
                    javax.imageio.ImageIO.write(image, "png", png.outputStream());
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
                return new MockResponse().setBody(png);
            }
        });
        mLauncher = LauncherTestSupport.startLauncher("Phone");
        ColorIconEditBottomDialogFragment sheet = open(Launcher.MENU_ICON_SHAPE_SHEET);
        // Waits up to 60 seconds for the first request, which must be the list fetched when the
        // sheet opens.
        assertEquals("/dec/themed_icon.json", mServer.takeRequest(60, TimeUnit.SECONDS).getPath());
        RecyclerView grid = sheet.getDialog().findViewById(R.id.decoration_recycler_view);
        // Waits for the adapter and the third row, so the list has arrived and been bound.
        await(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(2) != null);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, ((ProgressBar) sheet.getDialog().findViewById(R.id.progress_bar)).getVisibility());

        // Grid position 1 is a.png, so the home icons turn red.
        tap(grid, 1);
        await(() -> iconColour() == 0xFFFF0000);
        // Position 2 is b.png. Tapping it a second time must keep it selected and not clear it.
        tap(grid, 2);
        tap(grid, 2);
        // The choice is held in the sheet's theme cache as the first decoration option.
        IconPackConfig config = sheet.getColorThemeCache().getIconPackConfig();
        IconDecOption chosen = config.getDecOptions().get(0);
        assertEquals("Stars", chosen.decTitle);
        // The index counts within the resources list, not the grid: grid position 2 minus the
        // "None" row gives 1, which is b.png.
        assertEquals(1, chosen.index);
        assertEquals(base, chosen.iconMarkBean.previewUrl);
        assertEquals(1003, sheet.getColorIconCheckButtonId());
        // The stored icon pack config names b.png, so the choice survives a restart.
        assertTrue(SettingData.prefs(mLauncher).getString("theme_icon_pack_config", "").contains("b.png"));
        await(() -> iconColour() == 0xFF0000FF);
        sheet.dismiss();

        // the colour sheet's apply keeps it for the wallpaper picker's decoration section
        applyColour();
        // After the colour sheet applies, the decorator name is readable through
        // GridControlProvider.
        assertTrue(GridControlProvider.read(mLauncher, "icon_decorator_name").contains("Stars"));
        // a start without the network draws the mark kept in the cache
        mServer.shutdown();
        mLauncher = LauncherTestSupport.restart();
        assertEquals(0xFF0000FF, iconColour());

        sheet = open(Launcher.MENU_ICON_SHAPE_SHEET);
        RecyclerView again = sheet.getDialog().findViewById(R.id.decoration_recycler_view);
        await(() -> again.findViewHolderForAdapterPosition(0) != null);
        // Position 0 is "None": it empties the decoration options and the icons lose the blue
        // mark.
        tap(again, 0);
        assertTrue(sheet.getColorThemeCache().getIconPackConfig().getDecOptions().isEmpty());
        await(() -> iconColour() != 0xFF0000FF);
    }

    /** Without the server only the spinner goes; without an icon pack config a pick is dropped. */
    @Test
    public void decorationsOffline() throws Exception {
        // Stopped before the launcher starts, so the list request fails at once.
        mServer.shutdown();
        mLauncher = LauncherTestSupport.startLauncher("Phone");
        ColorIconEditBottomDialogFragment sheet = open(Launcher.MENU_ICON_SHAPE_SHEET);
        ProgressBar spinner = sheet.getDialog().findViewById(R.id.progress_bar);
        await(() -> spinner.getVisibility() == View.GONE);
        // On failure the grid gets no adapter, while the spinner is still hidden.
        assertNull(((RecyclerView) sheet.getDialog().findViewById(R.id.decoration_recycler_view)).getAdapter());

        // Calls the selection handler directly with no icon pack config; the check button id must
        // stay at 0.
        sheet.getColorThemeCache().setIconPackConfig(null);
        ColorIconEditBottomDialogFragment.DecorationViewHolder.Companion.onDecorationSelected(
                new ColorIconEditBottomDialogFragment.DecorationViewHolder(sheet,
                        mLauncher.getLayoutInflater().inflate(R.layout.tab_decoration_page, null)),
                new ColorIconEditBottomDialogFragment.DecorationItem(null, -1, "", true));
        assertEquals(0, sheet.getColorIconCheckButtonId());
    }

    /**
     * The stored shape (squircle) changes nothing; another shape is stored and the home icons take it,
     * after the colour sheet's apply and a restart too.
     */
    @Test
    public void choosingAShape() throws Exception {
        // A 404 for the first request keeps the decoration list empty; this test only uses the
        // shape page.
        mServer.enqueue(new MockResponse().setResponseCode(404));
        mLauncher = LauncherTestSupport.startLauncher("Phone");
        ColorIconEditBottomDialogFragment sheet = open(Launcher.MENU_ICON_SHAPE_SHEET);
        ViewPager2 pager = sheet.getDialog().findViewById(R.id.view_pager);
        // Page 1 holds the shape grid.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        RecyclerView grid = sheet.getDialog().findViewById(R.id.shape_recycler_view);
        await(() -> grid.findViewHolderForAdapterPosition(3) != null);
        // The grid lists 24 shapes.
        assertEquals(24, grid.getAdapter().getItemCount());
        // Position 0 is the stored squircle, so tapping it leaves the check button id at 0.
        tap(grid, 0);
        assertEquals(0, sheet.getColorIconCheckButtonId());
        BubbleTextView icon = LauncherTestSupport.icons(mLauncher.mWorkspace).get(0);
        android.graphics.drawable.Drawable before = icon.getCompoundDrawables()[1];
        // Scrolling to 9 binds both rows 8 and 9, which are tapped below.
        grid.scrollToPosition(9);
        await(() -> grid.findViewHolderForAdapterPosition(9) != null);
        // Position 8 is the heart shape. Choosing a new shape sets the check button to the shape
        // tab's title id.
        tap(grid, 8);
        assertEquals(R.id.icon_shape_edit_tab_shape_title, sheet.getColorIconCheckButtonId());
        // The icon reload runs in the background; settle waits for it before the icon cache is
        // checked.
        LauncherTestSupport.settle();
        assertEquals("heart", mLauncher.getPrefs().getIconShapeOverride());
        assertEquals(R.drawable.ic_adaptive_shape_heart, mLauncher.mIconCache.mIconShapeId);
        // A new shape gives the icon a new drawable object, not an updated one.
        assertNotSame(before, icon.getCompoundDrawables()[1]);
        // Position 9 stores "shape3", which maps to ic_adaptive_shape_3.
        tap(grid, 9);
        LauncherTestSupport.settle();
        assertEquals(R.drawable.ic_adaptive_shape_3, mLauncher.mIconCache.mIconShapeId);
        sheet.dismiss();

        applyColour();
        assertEquals("shape3", mLauncher.getPrefs().getIconShapeOverride());
        // The restarted launcher's icon cache takes the shape from the stored override.
        assertEquals(R.drawable.ic_adaptive_shape_3, LauncherTestSupport.restart().mIconCache.mIconShapeId);
    }

    /** A cached selection is copied to another profile, which keeps its own icon pack config. */
    @Test
    public void copyCachedSelectionBetweenProfiles() {
        // This is the live static map, so the puts below are what copySelectedResolvedIconTheme
        // reads.
        java.util.HashMap<Integer, ColorIconThemeCache> caches = ColorIconEditBottomDialogFragment.Companion.getGlobalColorIconThemeCacheMap();
        // Copying from a profile with no entry adds nothing.
        ColorIconEditBottomDialogFragment.Companion.copySelectedResolvedIconTheme(1, 2);
        assertTrue(caches.isEmpty());
        ColorIconThemeCache from = new ColorIconThemeCache();
        from.setSelectedShapeId("heart");
        from.setIconPackConfig(new IconPackConfig());
        IconPackConfig own = new IconPackConfig();
        ColorIconThemeCache to = new ColorIconThemeCache();
        to.setIconPackConfig(own);
        caches.put(1, from);
        caches.put(2, to);
        // The selected shape id is copied, but the target keeps its own IconPackConfig object
        // (assertSame).
        ColorIconEditBottomDialogFragment.Companion.copySelectedResolvedIconTheme(1, 2);
        assertEquals("heart", caches.get(2).getSelectedShapeId());
        assertSame(own, caches.get(2).getIconPackConfig());
        // A target with no entry gets a new one, created without the source's icon pack config.
        ColorIconEditBottomDialogFragment.Companion.copySelectedResolvedIconTheme(1, 3);
        assertNull(caches.get(3).getIconPackConfig());
    }

    /**
     * The colour sheet shows its four tabs and the dock and page icons; a colour
     * previews on them; closing applies the theme to the launcher.
     */
    @Test
    public void colourSheetPreviewsAndApplies() throws Exception {
        // Two apps, so the sheet's preview has more than one icon.
        mLauncher = LauncherTestSupport.startLauncher("Phone", "Mail");
        BubbleTextView icon = LauncherTestSupport.icons(mLauncher.mWorkspace).get(0);
        ColorIconEditBottomDialogFragment sheet = open(Launcher.MENU_COLOR_ICON_SHEET);
        TabLayout tabs = sheet.getDialog().findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Stickers", tabs.getTabAt(3).getText().toString());
        // The sheet's items include the home icon's ItemInfo, so a colour preview reaches it.
        assertTrue(sheet.getItems().contains((ItemInfo) icon.getTag()));

        RecyclerView colours = sheet.getDialog().findViewById(R.id.color_recycler_view);
        await(() -> colours.findViewHolderForAdapterPosition(2) != null);
        android.graphics.drawable.Drawable before = icon.getCompoundDrawables()[1];
        // Tapping a colour makes colorCache the sheet's selected cache; the icon gets a new
        // drawable once its ShortcutInfo icon has been loaded.
        tap(colours, 2);
        assertSame(sheet.colorCache, sheet.getSelectedCache());
        await(() -> ((ShortcutInfo) icon.getTag()).mIcon != null && icon.getCompoundDrawables()[1] != before);

        // The dismissal saves the theme package, the overlay packages containing "system_palette",
        // and the model icon cache's theme name and changed flag.
        sheet.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals("com.model.x.launcher.wallpaper_adapter", SettingData.getThemePackageName(mLauncher));
        assertTrue(SettingData.prefs(mLauncher).getString("theme_customization_overlay_packages", "").contains("system_palette"));
        assertEquals("com.model.x.launcher.wallpaper_adapter", mLauncher.getModel().mIconCache.mThemePkgName);
        assertTrue(mLauncher.getModel().mIconCache.mHadChangeTheme);
    }

    /** Closing the colour sheet without a choice saves nothing. */
    @Test
    public void colourSheetClosedWithoutChoice() {
        mLauncher = LauncherTestSupport.startLauncher("Phone");
        String before = SettingData.getThemePackageName(mLauncher);
        ColorIconEditBottomDialogFragment sheet = open(Launcher.MENU_COLOR_ICON_SHEET);
        sheet.dismiss();
        ShadowLooper.idleMainLooper();
        // With no choice, the stored theme package stays as it was and the model icon cache has no
        // theme name.
        assertEquals(before, SettingData.getThemePackageName(mLauncher));
        assertNull(mLauncher.getModel().mIconCache.mThemePkgName);
        // The sheet's defaultCache is a separate object from the model's icon cache, and
        // colorCache is created even when no colour is chosen.
        assertNotSame(sheet.defaultCache, mLauncher.getModel().mIconCache);
        assertNotNull(sheet.colorCache);
    }
}
