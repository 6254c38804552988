/*
 * Drives the theme store through its screens the way a user would. Each test opens the store from
 * the Launcher through the StoreSupport rule, whose local server serves the themes and wallpapers
 * config. Every screen a tap starts is taken with open, which pops the next started intent, checks
 * its class and builds that Activity, so the open calls must come in the order the screens were
 * started. Background loads are waited for with await, idle flushes work posted to the main
 * thread, and lists go through layout before their view holders are read. Expected names, likes
 * and tags come from StoreSupport.THEMES and WALLPAPERS.
 */
package com.welrovan.theme.store;

import static com.welrovan.theme.store.StoreSupport.await;
import static com.welrovan.theme.store.StoreSupport.idle;
import static com.welrovan.theme.store.StoreSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import static com.welrovan.theme.store.StoreSupport.layout;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.themelist.ThemeOnlineAdapter;
import app.themelist.ThemeViewHolder;
import beans.ThemeDataBeans;
import com.welrovan.theme.ThemeFileUtils;
import com.welrovan.theme.store.util.FlowLayout;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.jalrovik.listener2.ThemeLatestFragment;
import com.model.x.launcher.R;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.welrovan.theme.store.view.WallpaperFeedView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The theme store reached from the Launcher: its screens, lists and cards. */
@RunWith(RobolectricTestRunner.class)
public class StorePathTest {
    /**
     * The rule starts the server before each test and shuts it down after, also deleting
     * downloaded themes. Its dispatcher reads themes and testThemes on every request, so changing
     * store.themes affects the next config fetch.
     */
    @Rule
    public final StoreSupport store = new StoreSupport();

    /**
     * Returns whatever fragment fills new_theme_content; the cast fails if it is not the Latest
     * fragment.
     */
    static ThemeLatestFragment latest(NewThemeTabActivity activity) {
        return (ThemeLatestFragment) activity.getSupportFragmentManager().findFragmentById(R.id.new_theme_content);
    }

    /**
     * The Launcher's "Themes" opens the theme store (each feed card opens its own tab's screen); the feeds load
     * off the main thread and then show; the title's ripple goes back to the first page.
     */
    @Test
    public void launcherOpensStoreAndFeedCardsOpenTheirTabs() {
        ThemeLatestFragment tab = latest(store.openStore());
        ViewPager pager = tab.binding.viewPager;
        ViewGroup feeds = (ViewGroup) tab.getFeedView().getParent();
        ThemeFeedView themes = (ThemeFeedView) feeds.getChildAt(0);
        WallpaperFeedView wallpapers = (WallpaperFeedView) feeds.getChildAt(1);
        // The feeds fill only after the server config has arrived off the main thread; THEMES and
        // WALLPAPERS each hold three entries.
        await(() -> themes.themes.size() == 3 && wallpapers.getWallpapers().size() == 3);
        // With three wallpapers loaded, the card holds four children, so it has one child besides
        // the wallpapers.
        assertEquals(4, wallpapers.getChildCount());
        // The pager is moved to page 1 first, so the later return to page 0 can only come from the
        // title's click.
        pager.setCurrentItem(1);
        ((ViewGroup) tab.binding.getRoot()).getChildAt(0).performClick();
        await(() -> pager.getCurrentItem() == 0);

        // Each card starts the tab host and then its own screen. That is why every click is
        // followed by two open calls in that order.
        themes.performClick();
        open(KKStoreTabHostActivity.class);
        open(ThemeTabActivity.class);
        wallpapers.performClick();
        open(KKStoreTabHostActivity.class);
        open(WallpaperTabActivity.class);
        feeds.getChildAt(2).performClick();
        open(KKStoreTabHostActivity.class);
        open(LiveWallpaperActivity.class);
        assertTrue(feeds.getChildAt(2) instanceof LiveWallpaperFeedView);
    }

    /**
     * Joins the theme names in adapter order with single spaces, for example Ocean then Forest
     * gives "Ocean Forest". The cast assumes every item is a ThemeDataBeans.
     */
    private static String names(ThemeOnlineAdapter adapter) {
        StringBuilder names = new StringBuilder();
        for (Object item : adapter.items) {
            names.append(((ThemeDataBeans) item).themeName).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Three items means the two themes in the Latest category (Forest's "Latest" and Ocean's
     * "latest" both count) plus the "more" cell. layout is needed so
     * findViewHolderForAdapterPosition returns bound rows.
     */
    private static RecyclerView latestList(ThemeLatestFragment tab) {
        RecyclerView list = tab.themeLatestView.findViewById(R.id.rv);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layout(list);
        return list;
    }

    /**
     * The Latest list shows the "Latest" themes and a "more"
     * cell; a heart likes a theme; the sort icon reorders; "more" opens the theme list, whose rows like and open the
     * download screen: a free theme goes on to its detail page and downloads, a Prime one asks for the ad and stays locked.
     */
    @Test
    public void latestListLikesSortsAndOpensTheThemeList() {
        NewThemeTabActivity activity = store.openStore();
        ThemeLatestFragment tab = latest(activity);
        RecyclerView list = latestList(tab);
        ThemeOnlineAdapter adapter = (ThemeOnlineAdapter) list.getAdapter();
        assertTrue(names(adapter).contains("Forest") && names(adapter).contains("Ocean"));
        // The two themes can come in either order, so the Forest row is 0 if the names start with
        // "Forest" and 1 otherwise.
        ThemeViewHolder row = (ThemeViewHolder) list.findViewHolderForAdapterPosition(names(adapter).startsWith("Forest") ? 0 : 1);
        assertEquals("Forest", row.nameView.getText().toString());
        row.likeContainer.performClick();
        // Forest is served with 3 likes, so one tap on the heart shows 4.
        assertEquals("4", row.likeCountView.getText().toString());
        assertTrue(ThemeFileUtils.isLiked(activity, "Forest"));

        // The extra button opens the sort dialog; its third item (position 2) is chosen, and idle
        // lets the new order post.
        tab.binding.extraButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        idle();
        // The choice is saved as 2 under theme_latest_sort in store_pref_file.
        assertEquals(2, activity.getSharedPreferences("store_pref_file", 0).getInt("theme_latest_sort", 0));
        // After this sort, Ocean comes before Forest.
        assertEquals("Ocean Forest", names(adapter));

        // The reorder rebinds the rows, so the list is laid out again; position 2 is now the
        // "more" cell after the two themes.
        layout(list);
        ((ThemeViewHolder) list.findViewHolderForAdapterPosition(2)).imageView.performClick();
        idle();
        ThemeEachCategoryActivity themes = open(ThemeEachCategoryActivity.class);
        // The full theme list holds all three served themes, with Desert third as in THEMES.
        assertEquals(3, themes.adapter.getCount());
        // getView builds the Desert row straight from the adapter, so no layout is needed. Desert
        // has 9 likes, so its heart shows 10.
        View desert = themes.adapter.getView(2, null, themes.listView);
        desert.findViewById(R.id.theme_like).performClick();
        assertEquals("10", ((TextView) desert.findViewById(R.id.theme_like_num)).getText().toString());
        // Desert is free, so the download screen's button goes on to the detail page. The detail
        // page's button fetches the zip from the server, and await waits until it has been
        // unpacked.
        desert.findViewById(R.id.image_view).performClick();
        open(ThemeDownloadActivity.class).downloadButton.performClick();
        ThemeDetailActivity detail = open(ThemeDetailActivity.class);
        assertEquals("Desert", detail.getDataBean().themeName);
        detail.getBinding().downloadButton.performClick();
        await(detail::isThemeDownloaded);
        // Position 1 is Ocean, which is Prime. Its download button opens the reward dialog, and
        // tapping watch leaves the dialog up and starts no screen.
        themes.adapter.getView(1, null, themes.listView).findViewById(R.id.image_view).performClick();
        ThemeDownloadActivity ocean = open(ThemeDownloadActivity.class);
        ocean.downloadButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.reward_ad_watch).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        View content = activity.findViewById(R.id.new_theme_content);
        // A 48 px bottom navigation-bar inset must come back as the content's bottom padding.
        ViewCompat.dispatchApplyWindowInsets(content, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build());
        assertEquals(48, content.getPaddingBottom());
    }

    /**
     * A theme opens its download screen, then its detail
     * page (likes, recommendations); the download unpacks the zip and "Preview" shows its wallpaper; the editor opens and
     * closes; apply sets its wallpaper and opens the apply screen, whose heart keeps the favourite; a recommended theme
     * applied the same way sets its own. The detail's app bar keeps the insets;
     * Customize opens the icon studio (IconStudioTest goes on from there).
     */
    @Test
    public void themeDownloadsPreviewsAndApplies() {
        ThemeLatestFragment tab = latest(store.openStore());
        RecyclerView list = latestList(tab);
        ((ThemeViewHolder) list.findViewHolderForAdapterPosition(0)).imageView.performClick();
        ThemeDownloadActivity download = open(ThemeDownloadActivity.class);
        // Laying out the window and firing pre-draw lets the preview adapter work out its item
        // size. Height over width must be about 13/6 (roughly 2.17), within 0.02.
        layout(download.getWindow().getDecorView());
        download.previewList.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(13f / 6f, (float) download.adapter.itemHeight / download.adapter.itemWidth, 0.02f);
        download.downloadButton.performClick();
        ThemeDetailActivity detail = open(ThemeDetailActivity.class);
        assertEquals("Forest", detail.getBinding().themeName.getText().toString());
        // Forest's zip_size of 1.0 is shown as "1.0M".
        assertEquals("1.0M", detail.getBinding().themeSize.getText().toString());
        detail.getBinding().likeIcon.performClick();
        assertEquals("4", detail.getBinding().likeCount.getText().toString());
        // An empty set of insets sent to the app bar must be the exact value it keeps in
        // lastInsets.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().build();
        ViewCompat.dispatchApplyWindowInsets(detail.getBinding().appBarLayout, insets);
        assertEquals(insets, detail.getBinding().appBarLayout.lastInsets);

        RecyclerView recommended = detail.getBinding().recommendList;
        // The recommendations are the two other themes; index 1 must be Desert, as the favourite
        // check below shows.
        await(() -> recommended.getAdapter().getItemCount() == 2);
        layout(recommended);
        app.themelist.RecommendThemeAdapter.Holder other =
                (app.themelist.RecommendThemeAdapter.Holder) recommended.findViewHolderForAdapterPosition(1);
        // The heart on a recommended row marks the theme as a favourite, not as a like.
        other.binding.likeView.performClick();
        assertTrue(ThemeFileUtils.isFavorite(detail, "Desert"));
        // This opens Desert's download and detail screens. Desert's detail is kept for later and
        // has not downloaded yet.
        other.binding.getRoot().performClick();
        open(ThemeDownloadActivity.class).downloadButton.performClick();
        ThemeDetailActivity desert = open(ThemeDetailActivity.class);

        // Forest's detail now downloads; once its button reads "Preview", a second tap opens the
        // preview.
        detail.getBinding().downloadButton.performClick();
        await(detail::isThemeDownloaded);
        await(() -> "Preview".contentEquals(detail.getBinding().downloadButton.getText()));
        detail.getBinding().downloadButton.performClick();
        ThemePreviewActivity preview = open(ThemePreviewActivity.class);
        assertEquals("Forest", preview.binding.getThemeName().getText().toString());
        // The preview shows the unpacked wallpaper, which is the 40 px wide picture
        // StoreSupport.zip puts into the served zip.
        assertEquals(40, ((android.graphics.drawable.BitmapDrawable) preview.binding.getWallpaperView().getDrawable()).getBitmap().getWidth());
        // Customize starts the icon studio; open pops only that screen, and the preview keeps
        // being used.
        preview.binding.getCustomizeButton().performClick();
        assertNotNull(open(com.galnerel.edit.studio.HomeActivity.class).binding.recyclerView.getAdapter());
        // Edit shows the fragment container, and tapping the fragment's dispatch layout hides it
        // again.
        preview.binding.getEditButton().performClick();
        idle();
        assertEquals(View.VISIBLE, preview.binding.getFragmentContainer().getVisibility());
        preview.getFragment().getBinding().getDispatchLayout().performClick();
        assertEquals(View.GONE, preview.binding.getFragmentContainer().getVisibility());
        // Applying records Forest as the current theme and sets the wallpaper from Forest's
        // unpacked folder.
        preview.binding.getApplyButton().performClick();
        assertEquals("Forest", ThemeFileUtils.getThemeName(preview));
        assertTrue(wallpaper().contains("/Forest/wallpaper.jpg"));
        ThemeApplyActivity apply = open(ThemeApplyActivity.class);
        // The apply screen's heart toggles the favourite: the first tap sets it and the second
        // clears it.
        apply.favoriteButton.performClick();
        assertTrue(ThemeFileUtils.isFavorite(apply, "Forest"));
        apply.favoriteButton.performClick();
        assertFalse(ThemeFileUtils.isFavorite(apply, "Forest"));
        // Every .zip other than neon is served the Forest zip, so Desert also unpacks a
        // wallpaper.jpg, but under its own folder.
        desert.getBinding().downloadButton.performClick();
        await(() -> "Preview".contentEquals(desert.getBinding().downloadButton.getText()));
        desert.getBinding().downloadButton.performClick();
        open(ThemePreviewActivity.class).binding.getApplyButton().performClick();
        assertTrue(wallpaper().contains("/Desert/wallpaper.jpg"));
        open(ThemeApplyActivity.class);

        // The theme screen's "Mine" lists each once, the one in use first; a tap puts one in use and sets
        // its wallpaper, and Mine opened again lists it first.
        for (String tapped : new String[] {"Forest", "Desert"}) {
            MineThemeTabView mineThemes = mine(tab);
            String inUse = tapped.equals("Forest") ? "Desert" : "Forest";
            assertEquals(inUse + " " + tapped, mineThemes.themes.get(0).themeName + " " + mineThemes.themes.get(1).themeName);
            assertEquals(2, mineThemes.themes.size());
            ((ThemeViewHolder) mineThemes.recyclerView.findViewHolderForAdapterPosition(1)).imageView.performClick();
            assertEquals(tapped, com.jallevia.launcher.setting.data.SettingData.getThemePackageName(mineThemes.context));
            // The wallpaper is set in the background, so the test waits for it instead of checking
            // once.
            await(() -> wallpaper().contains("/" + tapped + "/wallpaper.jpg"));
        }
        MineThemeTabView mineThemes = mine(tab);
        // After the loop Desert is in use again, so it is listed first.
        assertEquals("Desert Forest", mineThemes.themes.get(0).themeName + " " + mineThemes.themes.get(1).themeName);
    }

    /** The store's themes card → the theme screen's "Mine" tab: its themes, laid out. */
    private static MineThemeTabView mine(ThemeLatestFragment tab) {
        ((ViewGroup) tab.getFeedView().getParent()).getChildAt(0).performClick();
        // The themes card starts the tab host and then the theme screen; the tab bar's second
        // child is Mine.
        open(KKStoreTabHostActivity.class);
        ThemeTabActivity themes = open(ThemeTabActivity.class);
        themes.tabBar.getChildAt(1).performClick();
        app.jalrovik.listener2.MineThemeFragment mine = (app.jalrovik.listener2.MineThemeFragment)
                themes.getSupportFragmentManager().findFragmentById(R.id.theme_tab_fragment_page);
        // The pager is laid out so its tab views exist, and then the Mine view itself so its list
        // binds its rows.
        layout(mine.binding.viewPager);
        MineThemeTabView mineThemes = (MineThemeTabView) mine.getTabViews().get(0);
        layout(mineThemes);
        return mineThemes;
    }

    /** What the app last handed to WallpaperManager: the picture drawn into it, as Robolectric describes it. */
    private static String wallpaper() {
        // The tests check that this description contains a theme folder's wallpaper path, which
        // identifies which file was set.
        return Shadows.shadowOf(com.jallevia.launcher.WallpaperShadow.sBitmap).getDescription();
    }

    /**
     * A Prime theme asks for a rewarded ad; none ever loads, so it stays locked: from the latest list and from
     * the recommended list under a free theme's detail page.
     */
    @Test
    public void primeThemeStaysLocked() {
        RecyclerView list = latestList(latest(store.openStore()));
        ThemeOnlineAdapter adapter = (ThemeOnlineAdapter) list.getAdapter();
        // ocean is Ocean's position by name order, so 1 - ocean is Forest's.
        int ocean = names(adapter).startsWith("Ocean") ? 0 : 1;
        ((ThemeViewHolder) list.findViewHolderForAdapterPosition(ocean)).imageView.performClick();
        staysLocked(open(ThemeDownloadActivity.class));

        ((ThemeViewHolder) list.findViewHolderForAdapterPosition(1 - ocean)).imageView.performClick();
        open(ThemeDownloadActivity.class).downloadButton.performClick();
        RecyclerView recommended = open(ThemeDetailActivity.class).getBinding().recommendList;
        // Under Forest's detail page the two recommendations are the other themes, with Ocean
        // first.
        await(() -> recommended.getAdapter().getItemCount() == 2);
        layout(recommended);
        app.themelist.RecommendThemeAdapter.Holder row =
                (app.themelist.RecommendThemeAdapter.Holder) recommended.findViewHolderForAdapterPosition(0);
        assertEquals("Ocean", row.binding.themeName.getText().toString());
        row.binding.getRoot().performClick();
        ThemeDownloadActivity download = open(ThemeDownloadActivity.class);
        // The "@" in a served URL is replaced by the server's base, so Ocean's first preview is
        // the server's /ocean.jpg.
        assertEquals(store.server.url("/ocean.jpg").toString(), download.themeDetail.previews.get(0));
        staysLocked(download);
    }

    /**
     * Walks one Prime theme to the reward dialog and checks it stays locked. No rewarded ad is
     * ready, so watch shows reward_ad_unavailable, the dialog stays up, rewarded stays false and
     * nothing starts. The dialog is dismissed so the next getLatestDialog finds a new one.
     */
    private static void staysLocked(ThemeDownloadActivity download) {
        download.downloadButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.reward_ad_watch).performClick();
        assertEquals(download.getString(R.string.reward_ad_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(download.rewarded);
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        dialog.dismiss();
    }

    /**
     * A long press on the tab bar shows the test-mode switch; on, the feed shows the test config
     * once its slow answer is in, and off the store config again; the store lists the test themes the server names
     * (fetched before any other request), and a pick is kept.
     */
    @Test
    public void testModeListsAndPicksTestThemes() throws Exception {
        ThemeLatestFragment tab = latest(store.openStore());
        // The test-mode switch is hidden until the tab bar gets a long press.
        assertEquals(View.GONE, tab.binding.testModeSwitch.getVisibility());
        com.jallevia.launcher.LauncherTestSupport.hold(tab.binding.tabBar);
        assertEquals(View.VISIBLE, tab.binding.testModeSwitch.getVisibility());
        // Turning it on sets the static test-mode flag and shows a toast.
        tab.binding.testModeSwitch.setChecked(true);
        assertTrue(ThemeLatestFragment.getTestMode());
        assertEquals("测试模式已开启", ShadowToast.getTextOfLatestToast());
        // The server delays the test config by 500 ms, so the feed is awaited until it shows just
        // "Trial".
        await(() -> "[Trial]".equals(tab.getFeedView().themes.toString()));

        // The request context is cleared so the store opened next behaves as it did before its
        // first request and fetches the server's test theme names.
        StoreSupport.forgetContext();
        ThemeLatestFragment again = latest(store.openStore());
        android.widget.Spinner spinner = again.binding.themeSpinner;
        // The spinner's count of 2 matches the server's two test themes, Alpha and Beta.
        await(() -> spinner.getAdapter().getCount() == 2);
        assertEquals("Beta", spinner.getAdapter().getItem(1));
        // The spinner reports a selection only after it has been laid out and the looper has run,
        // which is why layout and idle follow.
        spinner.setSelection(1);
        layout(spinner);
        idle();
        // The pick is kept in the default preferences under theme_test_theme_name.
        assertEquals("Beta", android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("theme_test_theme_name", null));
        // Switching off makes the feed go back to the store config's three themes.
        again.binding.testModeSwitch.setChecked(false);
        assertFalse(ThemeLatestFragment.getTestMode());
        await(() -> again.getFeedView().themes.size() == 3);
    }

    /** The filter popup's picks become the chips and are kept; the screen fades and cancel closes it. */
    @Test
    public void filterPopupKeepsPicks() {
        NewThemeTabActivity activity = store.openStore();
        activity.findViewById(R.id.new_theme_filter).performClick();
        // The popup is taken from the application shadow because it is not a started screen.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((FlowLayout) popup.getContentView().findViewById(R.id.pop_filter_style_fl)).getChildAt(2).performClick();
        ((FlowLayout) popup.getContentView().findViewById(R.id.pop_filter_color_fl)).getChildAt(1).performClick();
        popup.getContentView().findViewById(R.id.pop_filter_bottom_confirm).performClick();
        // The third style chip and the second colour chip become the chips [Cool, Blue], in that
        // order.
        assertEquals("[Cool, Blue]", activity.selectedTags.toString());
        assertEquals(View.VISIBLE, activity.tagContainer.getVisibility());
        assertFalse(popup.isShowing());
        // The window's dimming fades back after the popup closes, so the test waits for its alpha
        // to pass 0.98.
        await(() -> activity.getWindow().getAttributes().alpha > 0.98f);
        idle();
        // Both picks are kept as a string set of two under theme_filter_tags.
        assertEquals(2, activity.getSharedPreferences("store_pref_file", 0).getStringSet("theme_filter_tags", null).size());

        activity.findViewById(R.id.new_theme_filter).performClick();
        popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // When the popup opens again, the kept Blue chip is already selected.
        assertTrue(((FlowLayout) popup.getContentView().findViewById(R.id.pop_filter_color_fl)).getChildAt(1).isSelected());
        popup.getContentView().findViewById(R.id.pop_filter_bottom_cancel).performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * The search icon opens the theme search; a tag chip finds the latest themes
     * with it; clear empties the text, back closes; a config without labels still opens; the wallpaper tab's search
     * finds wallpapers, and a result opens its detail.
     */
    @Test
    public void searchFindsThemesAndWallpapers() {
        ThemeLatestFragment tab = latest(store.openStore());
        tab.binding.extraPanel.performClick();
        ThemeSearchMainActivity search = open(ThemeSearchMainActivity.class);
        // The search loads its themes in the background and is awaited until it holds two.
        await(() -> search.getThemes().size() == 2);
        u5.ThemeLibSearchLayoutBinding binding = search.getBinding();
        binding.popFilterColorFl.getChildAt(0).performClick();   // "Blue"
        // Ocean is the only result because Desert, although tagged Blue, is not among the search's
        // two themes.
        assertEquals("Ocean", search.searchThemes.get(0).name);
        assertEquals(1, search.searchThemes.size());
        androidx.recyclerview.widget.GridLayoutManager grid =
                (androidx.recyclerview.widget.GridLayoutManager) binding.searchResultList.getLayoutManager();
        // The item at position 1 takes two grid columns.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(1));
        // The first clear empties the text and shows the filter chips again; a second clear on
        // empty text closes the search.
        binding.searchClear.performClick();
        assertEquals("", binding.searchEdit.getText().toString());
        assertEquals(View.VISIBLE, binding.popFilterLayout.getVisibility());
        binding.searchClear.performClick();
        assertTrue(search.isFinishing());

        // The server now serves an empty themes list, and loadConfig refetches it. await waits
        // until the cached config matches the new body exactly.
        store.themes = "{\"themes\":[]}";
        com.welrovan.theme.store.config.ThemeConfigService.loadConfig(RuntimeEnvironment.getApplication());
        await(() -> "{\"themes\":[]}".equals(com.welrovan.theme.store.config.ThemeConfigService.getThemeConfig()));
        tab.binding.extraPanel.performClick();
        ThemeSearchMainActivity bare = open(ThemeSearchMainActivity.class);
        // Without any labels in the config, the style chips are hidden, yet the search still opens
        // and closes.
        assertEquals(View.GONE, bare.getBinding().popFilterStyleFl.getVisibility());
        bare.getBinding().searchBack.performClick();
        assertTrue(bare.isFinishing());
        // the full config is kept again: the next test's store lists it at once (an empty one waits for a reload)
        store.themes = StoreSupport.THEMES;
        com.welrovan.theme.store.config.ThemeConfigService.loadConfig(RuntimeEnvironment.getApplication());
        await(() -> com.welrovan.theme.store.config.ThemeConfigService.getThemeConfig().contains("Ocean"));

        ViewGroup feeds = (ViewGroup) tab.getFeedView().getParent();
        // The wallpaper card is awaited until it holds its three wallpapers, then it starts the
        // tab host and the wallpaper screen.
        await(() -> ((WallpaperFeedView) feeds.getChildAt(1)).getWallpapers().size() == 3);
        feeds.getChildAt(1).performClick();
        open(KKStoreTabHostActivity.class);
        open(WallpaperTabActivity.class).findViewById(R.id.wallpaper_tab_search).performClick();
        ThemeSearchMainActivity wallpapers = open(ThemeSearchMainActivity.class);
        wallpapers.getBinding().searchEdit.setText("blue");
        // "blue" matches Sea and Sky by tag, but not Sand, so there are two results.
        assertEquals(2, wallpapers.searchOthers.size());
        RecyclerView results = wallpapers.getBinding().searchResultList;
        layout(results);
        // The first result is Sea; its detail screen receives the wallpaper as a serializable
        // extra under wallpaper_data.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Sea", ((beans.LiveWallpaperItem) open(WallpaperDetailActivity.class).getIntent()
                .getSerializableExtra("wallpaper_data")).wallpaperName);
    }

    /** A themes list whose last entry is not an object: the search loads the themes before it and nothing crashes. */
    @Test
    public void searchOutlivesABrokenThemeEntry() {
        // The only "]}]," in THEMES closes Desert's entry, so this adds the number 7 as a fourth
        // entry of the themes array.
        store.themes = StoreSupport.THEMES.replace("]}],", "]},7],");
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler kept = Thread.getDefaultUncaughtExceptionHandler();
        // Any uncaught exception on any thread is stored in crash[0] instead of stopping the run.
        // The finally block puts the previous handler back for later tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            latest(store.openStore()).binding.extraPanel.performClick();
            ThemeSearchMainActivity search = open(ThemeSearchMainActivity.class);
            // The search is done loading once its coroutine job has no child jobs left.
            await(() -> !kotlinx.coroutines.JobKt.getJob(search.getCoroutineContext()).getChildren().iterator().hasNext());
            assertEquals(null, crash[0]);
            // The entries before the broken one still load, so typing "Blue" finds Ocean.
            search.getBinding().searchEdit.setText("Blue");
            assertEquals("Ocean", search.searchThemes.get(0).name);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(kept);
        }
    }
}
