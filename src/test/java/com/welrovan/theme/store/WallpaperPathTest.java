package com.welrovan.theme.store;

import static com.welrovan.theme.store.StoreSupport.await;
import static com.welrovan.theme.store.StoreSupport.idle;
import static com.welrovan.theme.store.StoreSupport.layout;
import static com.welrovan.theme.store.StoreSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.jalrovik.listener2.LiveWallpaperFragment;
import app.jalrovik.listener2.MineThemeFragment;
import app.jalrovik.listener2.WallpaperDetailFragment;
import app.jalrovik.listener2.WallpaperStoreFragment;
import app.jalrovik.listener2.WallpaperViewHolder;
import app.themelist.ImageFlingListener;
import com.model.x.launcher.R;
import com.welrovan.theme.store.view.WallpaperFeedView;
import favorites.FavoriteStore;
import u5.WallpaperFeedItemViewBinding;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallpaper store, live wallpapers and the "Mine" page, reached from the Launcher's theme store. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPathTest {
    @Rule
    public final StoreSupport store = new StoreSupport();

    /** The theme store's feed card number i (0 themes, 1 wallpapers, 2 live wallpapers), once the wallpapers are in. */
    private View feedCard(int i, String... apps) {
        app.jalrovik.listener2.ThemeLatestFragment tab = StorePathTest.latest(store.openStore(apps));
        ViewGroup feeds = (ViewGroup) tab.getFeedView().getParent();
        await(() -> !((WallpaperFeedView) feeds.getChildAt(1)).getWallpapers().isEmpty());
        return feeds.getChildAt(i);
    }

    private WallpaperTabActivity wallpaperStore() {
        feedCard(1).performClick();
        open(KKStoreTabHostActivity.class);
        WallpaperTabActivity activity = open(WallpaperTabActivity.class);
        // laid out by its window, at the screen's size
        idle();
        return activity;
    }

    private static <T extends Fragment> T page(WallpaperTabActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * The wallpaper store's hidden switch turns test mode on (the feed shows the test
     * config once its slow answer is in) and off (the store config again); its feed likes a wallpaper
     * (count + 1) and opens one; the detail lists related wallpapers (a shared tag), whose hearts and pictures work.
     */
    @Test
    public void wallpaperStoreTestModeFeedAndDetail() throws Exception {
        WallpaperStoreFragment fragment = page(wallpaperStore(), WallpaperStoreFragment.class);
        CompoundButton toggle = fragment.requireView().findViewById(R.id.wallpaper_test_mode_switch);
        assertEquals(View.GONE, toggle.getVisibility());
        // a finger held on the page: on the feed, beside its pictures
        com.jallevia.launcher.LauncherTestSupport.hold(fragment.getLatestView().getChildAt(0));
        assertEquals(View.VISIBLE, toggle.getVisibility());
        toggle.setChecked(true);
        assertTrue(WallpaperStoreFragment.getTestMode());
        assertEquals("测试模式已开启", ShadowToast.getTextOfLatestToast());
        WallpaperFeedView feed = fragment.getLatestView();
        await(() -> feed.getWallpapers().size() == 1);   // the test config, after its slow answer
        toggle.setChecked(false);
        await(() -> feed.getWallpapers().size() == 3);
        WallpaperFeedItemViewBinding sea = androidx.databinding.DataBindingUtil.getBinding(feed.getChildAt(1));
        sea.likeView.performClick();
        assertEquals("5", sea.likeCountView.getText().toString());
        assertTrue(FavoriteStore.isFavorite(feed.getContext(), "Sea"));
        sea.picture.performClick();
        WallpaperDetailActivity detail = open(WallpaperDetailActivity.class);
        WallpaperDetailFragment shown = (WallpaperDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Sea", shown.binding.wallpaperName.getText().toString());
        shown.binding.like.performClick();
        assertEquals("4", shown.binding.likeNum.getText().toString());
        assertFalse(FavoriteStore.isFavorite(detail, "Sea"));
        await(() -> shown.adapter.getItemCount() == 2);   // Sea and Sky share a tag, Sand none
        layout(shown.binding.container);
        WallpaperFeedItemViewBinding related = (WallpaperFeedItemViewBinding)
                ((WallpaperViewHolder) shown.binding.container.findViewHolderForAdapterPosition(0)).getBinding();
        String name = shown.wallpapers.get(0).wallpaperName;
        boolean liked = shown.wallpapers.get(0).isLiked;
        related.likeView.performClick();
        assertEquals(!liked, FavoriteStore.isFavorite(detail, name));
        related.picture.performClick();
        assertEquals(name, ((beans.LiveWallpaperItem) open(WallpaperDetailActivity.class).getIntent()
                .getSerializableExtra("wallpaper_data")).wallpaperName);
    }

    /** A finger drags the page up, slowly (no fling), until the view shows whole on screen, then taps it there. */
    private static void scrollToAndTap(View page, View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        int[] at = new int[2];
        page.getLocationInWindow(at);
        float x = at[0] + page.getWidth() / 2f, bottom = at[1] + page.getHeight() - 10f;
        for (int i = 0; i < 100 && !(view.getLocalVisibleRect(shown) && shown.height() == view.getHeight()); i++) {
            finger(page, MotionEvent.ACTION_DOWN, x, bottom);
            for (int step = 1; step <= 6; step++) {
                finger(page, MotionEvent.ACTION_MOVE, x, bottom - Math.min(step, 5) * (page.getHeight() - 20) / 5f);
            }
            finger(page, MotionEvent.ACTION_UP, x, at[1] + 10f);
        }
        view.getLocationInWindow(at);
        finger(page, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        finger(page, MotionEvent.ACTION_UP, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** One event of a finger on the page's window, then 200 ms go by. */
    private static void finger(View page, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        page.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * The wallpaper page scrolls past a feed of several wallpapers to its categories;
     * a category lists its wallpapers in square cells; a cell opens the set screen,
     * whose preview (the served picture) pans and flings; "set" asks for a rewarded ad that never comes. A gallery picture opens it too.
     */
    @Test
    public void categoryOpensSetScreenWhichStaysLocked() {
        StringBuilder city = new StringBuilder();
        for (String name : new String[] {"Tower", "Bridge", "Street", "Square", "Harbour", "Station"}) {
            city.append("{\"wallpaper_name\":\"").append(name).append("\",\"wallpaper_thumb\":\"@city.png\",\"tag_category\":[\"City\"]},");
        }
        store.wallpapers = StoreSupport.WALLPAPERS.replace("{\"wallpapers\":[", "{\"wallpapers\":[" + city)
                .replace("\"category\":[\"Nature\"]", "\"category\":[\"City\",\"Nature\"]");
        WallpaperTabActivity tabs = wallpaperStore();
        WallpaperStoreFragment fragment = page(tabs, WallpaperStoreFragment.class);
        LinearLayout categories = (LinearLayout) fragment.getCategoryView();
        // the first feed's pictures fill the screen: the categories are below it
        await(() -> categories.getChildCount() == 2 && fragment.getLatestView().getHeight() > fragment.requireView().getHeight());
        assertFalse(categories.getLocalVisibleRect(new android.graphics.Rect()));
        scrollToAndTap(fragment.requireView(), categories.getChildAt(0));
        WallpaperEachCategoryActivity city6 = open(WallpaperEachCategoryActivity.class);
        assertEquals("City", city6.getIntent().getStringExtra("category"));
        assertEquals(6, city6.adapter.getItemCount());
        assertEquals("Nature", ((TextView) categories.getChildAt(1)).getText().toString());
        scrollToAndTap(fragment.requireView(), categories.getChildAt(1));
        WallpaperEachCategoryActivity category = open(WallpaperEachCategoryActivity.class);
        RecyclerView grid = category.binding.list;
        layout(grid);
        assertEquals(2, grid.getChildCount());
        assertEquals(category.adapter.itemSize, grid.getChildAt(1).getLayoutParams().height);
        grid.getChildAt(1).performClick();
        WallpaperSetActivity set = open(WallpaperSetActivity.class);
        assertEquals("Sky", set.wallpaper.name);
        await(() -> set.ready);   // the served picture reached the image view, which told the screen

        TransformSetImageView view = set.imageView;
        view.layout(0, 0, 100, 100);
        view.setImageBitmap(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        new ImageFlingListener(view).onScroll(null, null, 50f, 0f);
        float[] values = new float[9];
        view.transformMatrix.getValues(values);
        assertEquals(-50f, values[Matrix.MTRANS_X], 0.01f);

        set.findViewById(R.id.set_wallpaper_activity_set_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.reward_ad_watch).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(set.rewarded);
        assertFalse(set.isFinishing());

        tabs.findViewById(R.id.store_pick_image).performClick();
        SimpleStoreActivity gallery = open(SimpleStoreActivity.class);
        gallery.findViewById(R.id.store_pick_image).performClick();
        Intent pick = Shadows.shadowOf(gallery).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/2")));
        assertEquals("content://media/2", open(WallpaperSetActivity.class).getIntent().getData().toString());
    }

    /**
     * The live wallpapers list in the kept order; sort keeps the choice, and
     * "Default" brings the config's order back; a heart likes one; the tab's ripple goes to the first tab; a name opens its preview, whose tap downloads it.
     */
    @Test
    public void liveWallpapersSortLikeAndPreview() {
        feedCard(2).performClick();
        open(KKStoreTabHostActivity.class);
        LiveWallpaperActivity live = open(LiveWallpaperActivity.class);
        await(() -> live.wallpaperList.size() == 2);
        live.findViewById(R.id.live_wallpaper_sort).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView sorts = find(dialog.getWindow().getDecorView(), ListView.class);
        sorts.performItemClick(null, 1, 1);
        assertEquals(1, LiveWallpaperActivity.getSortType(live));
        assertFalse(dialog.isShowing());
        ViewGroup fire = (ViewGroup) live.rows.getChildAt(0);
        assertEquals("Fire", ((TextView) fire.getChildAt(0)).getText().toString());
        fire.getChildAt(1).performClick();
        assertEquals("6", ((TextView) fire.getChildAt(2)).getText().toString());
        assertTrue(theme.FavoriteStore.isFavorite(live, "Fire"));
        live.findViewById(R.id.live_wallpaper_sort).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        assertEquals("Rain", ((TextView) ((ViewGroup) live.rows.getChildAt(0)).getChildAt(0)).getText().toString());
        live.binding.tabBar.selectTab(-1);
        live.binding.tabBar.getChildAt(0).performClick();
        await(() -> live.binding.tabBar.selected == 0);

        fire.getChildAt(0).performClick();
        LiveWallpaperPreviewActivity preview = open(LiveWallpaperPreviewActivity.class);
        layout(preview.binding.previewList);
        preview.binding.previewList.getChildAt(0).performClick();
        assertEquals(1, preview.header.binding.progress.state);
        File file = preview.wallpaperFile(((app.wpdata.LiveWallpaperItem) preview.wallpaperList.get(0)).url);
        await(() -> file.length() == 4);
    }

    /** The wallpaper store's live page sorts its list (most liked, then Default) and opens the recommendations; the ripple goes back. */
    @Test
    public void livePageSortsAndRecommends() {
        WallpaperTabActivity tabs = wallpaperStore();
        tabs.viewPager.setCurrentItem(1);
        layout(tabs.viewPager);
        idle();
        LiveWallpaperFragment live = page(tabs, LiveWallpaperFragment.class);
        ((ViewGroup) tabs.viewPager.getParent()).getChildAt(0).performClick();
        await(() -> tabs.viewPager.getCurrentItem() == 0);
        await(() -> live.wallpaperList.size() == 2);
        live.requireView().findViewById(R.id.live_wallpaper_sort).performClick();
        idle();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = find(sort.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("Fire", live.wallpaperList.get(0).name);
        assertFalse(sort.isShowing());
        live.requireView().findViewById(R.id.live_wallpaper_sort).performClick();
        idle();
        list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("Rain", live.wallpaperList.get(0).name);
        live.requireView().findViewById(R.id.wallpaper_recommend_more).performClick();
        idle();
        Fragment sheet = tabs.getSupportFragmentManager().findFragmentByTag("WallpaperRecommendBottomSheetFragment");
        assertEquals(4, ((ViewGroup) sheet.requireView()).getChildCount());
    }

    /**
     * The theme tab's search opens the theme search and its
     * ripple the first page; its "Mine" page has four tabs that move the pager, and a ripple back to the first; a
     * mine theme is put in use; the wallpaper tab's "choose" cell picks an image, which is kept and opens the
     * cropper (it asks which screen); a long press deletes a kept one.
     */
    @Test
    public void minePageThemesAndWallpapers() throws Exception {
        feedCard(0).performClick();
        open(KKStoreTabHostActivity.class);
        ThemeTabActivity themes = open(ThemeTabActivity.class);
        themes.findViewById(R.id.theme_tab_search).performClick();
        assertEquals("theme", open(ThemeSearchMainActivity.class).getIntent().getStringExtra("extra_tab"));
        themes.tabBar.getChildAt(1).performClick();
        ((ViewGroup) themes.findViewById(R.id.theme_tab_search).getParent()).getChildAt(0).performClick();
        await(() -> themes.themeLatestView.getVisibility() == View.VISIBLE);
        e6.FavoriteStore.sWallpaperDir = new File(themes.getCacheDir(), "wallpapers");
        themes.tabBar.getChildAt(1).performClick();
        MineThemeFragment mine = (MineThemeFragment) themes.getSupportFragmentManager().findFragmentById(R.id.theme_tab_fragment_page);
        mine.binding.tabBar.getChildAt(3).performClick();
        idle();
        assertEquals(3, mine.binding.viewPager.getCurrentItem());
        ((ViewGroup) mine.binding.getRoot()).getChildAt(0).performClick();
        await(() -> mine.binding.viewPager.getCurrentItem() == 0);
        layout(mine.binding.viewPager);
        MineThemeTabView mineThemes = (MineThemeTabView) mine.getTabViews().get(0);
        layout(mineThemes);
        com.jallevia.launcher.setting.data.SettingData.setThemePackageName(themes, "other");
        ((app.themelist.ThemeViewHolder) mineThemes.recyclerView.findViewHolderForAdapterPosition(0)).imageView.performClick();
        assertEquals(mineThemes.themes.get(0).themePackage, com.jallevia.launcher.setting.data.SettingData.getThemePackageName(themes));

        mine.binding.tabBar.getChildAt(1).performClick();
        layout(mine.binding.viewPager);
        MineWallpaperView wallpapers = (MineWallpaperView) mine.getTabViews().get(1);
        GridView grid = wallpapers.gridView;
        grid.performItemClick(null, 0, 0);
        Intent pick = Shadows.shadowOf(themes).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(themes.getCacheDir(), "tall.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(themes).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(2, wallpapers.adapter.getCount());
        WallpaperCropperActivity cropper = open(WallpaperCropperActivity.class);
        await(() -> cropper.cropView.bitmap != null);
        assertTrue(cropper.narrowOption.isChecked());
        cropper.findViewById(R.id.wallpaper_crop_set).performClick();
        assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());

        View kept = wallpapers.adapter.getView(1, null, grid);
        assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, kept, 1, 1));
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, wallpapers.adapter.getCount());

        // Asked to start on the icon packs (no screen asks yet), the pager starts there too.
        MineThemeFragment icons = new MineThemeFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("EXTRA_CURRENT_THEME", 3);
        icons.setArguments(args);
        themes.getSupportFragmentManager().beginTransaction().replace(R.id.theme_tab_fragment_page, icons).commitNow();
        assertEquals(3, icons.binding.viewPager.getCurrentItem());
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Home icons drawn from the served pack (its pictures are 40 pixels wide). */
    private int packIcons() {
        int count = 0;
        for (ViewGroup icons : store.launcher.mWorkspace.getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < icons.getChildCount(); i++) {
                View icon = icons.getChildAt(i);
                count += icon instanceof TextView && ((TextView) icon).getCompoundDrawables()[1].getIntrinsicWidth() == 40 ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * The theme tab's icon packs: a served one downloads (before any other request), is unpacked and draws the
     * home icons of the apps it has pictures for; the icon studio's home lists it; Default brings the apps' own back.
     */
    @Test
    public void iconPacksApplyOrDownload() throws Exception {
        feedCard(0, "Maps", "Mail", "Phone").performClick();
        open(KKStoreTabHostActivity.class);
        ThemeTabActivity themes = open(ThemeTabActivity.class);
        themes.tabBar.getChildAt(2).performClick();
        app.themepack.ThemeFragment packs = (app.themepack.ThemeFragment)
                themes.getSupportFragmentManager().findFragmentById(R.id.theme_tab_fragment_page);
        assertEquals(5, packs.list.getChildCount());
        StoreSupport.forgetContext();
        packs.list.getChildAt(4).performClick();
        await(() -> packIcons() == 2);
        packs.list.getChildAt(0).performClick();
        idle();
        assertEquals(0, packIcons());

        // The icon studio's home (a theme's preview → customize) lists it; its view model must see this test's files.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        themes.tabBar.getChildAt(0).performClick();
        RecyclerView latest = themes.themeLatestView.findViewById(R.id.rv);
        await(() -> latest.getAdapter() != null && latest.getAdapter().getItemCount() == 3);
        layout(latest);
        ((app.themelist.ThemeViewHolder) latest.findViewHolderForAdapterPosition(0)).imageView.performClick();
        open(ThemeDownloadActivity.class).downloadButton.performClick();
        ThemeDetailActivity detail = open(ThemeDetailActivity.class);
        detail.getBinding().downloadButton.performClick();
        await(() -> "Preview".contentEquals(detail.getBinding().downloadButton.getText()));
        detail.getBinding().downloadButton.performClick();
        open(ThemePreviewActivity.class).binding.getCustomizeButton().performClick();
        com.galnerel.edit.studio.HomeActivity home = open(com.galnerel.edit.studio.HomeActivity.class);
        await(() -> ((app.startup.IconPackAdapter) home.binding.recyclerView.getAdapter()).getItems().contains("Neon"));
    }
}
