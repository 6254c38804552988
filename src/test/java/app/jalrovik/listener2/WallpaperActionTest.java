package app.jalrovik.listener2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallevia.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.lib.request.Request;
import com.model.x.launcher.R;
import com.welrovan.theme.ThemeFileUtils;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.WallpaperDetailActivity;
import com.welrovan.toolboxlib.views.ToolboxThemeView;
import com.welrovan.toolboxlib.views.ToolboxWallpaperView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.themelist.ThemeItemHolder;
import beans.LiveWallpaperItem;
import beans.ThemeDataBeans;
import favorites.FavoriteStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import toolbox.ThemeEntry;
import toolbox.WallpaperEntry;
import u5.ThemeLatestViewItemBinding;
import u5.WallpaperFeedItemViewBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Wallpaper and theme store actions, the colour fill sheet and the editor switches (knot files of helper h). */
@RunWith(RobolectricTestRunner.class)
public class WallpaperActionTest {
    private static final String THEMES = "{\"themes\":[{\"theme_name\":\"Ocean\",\"theme_like\":7},"
            + "{\"theme_name\":\"Forest\",\"theme_like\":5}],\"data\":{}}";
    private static final String WALLPAPERS = "{\"wallpapers\":["
            + "{\"wallpaper_name\":\"Sea\",\"tag_category\":[\"blue\"]},"
            + "{\"wallpaper_name\":\"Sky\",\"tag_category\":[\"day\",\"blue\"]},"
            + "{\"wallpaper_name\":\"Sand\",\"tag_category\":[\"yellow\"]}],\"data\":{}}";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                return new MockResponse().setBody("/theme_config.json".equals(path) ? THEMES
                        : "/wallpaper_config.json".equals(path) ? WALLPAPERS : "{\"data\":{}}");
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Request.sBaseUrlOverride = server.url("/").toString();
        FavoriteStore.allWallpapers.clear();
    }

    @After
    public void tearDown() throws Exception {
        Request.sBaseUrlOverride = null;
        WallpaperStoreFragment.setTestMode(false);
        server.shutdown();
    }

    /**
     * J2-20, J2-21, J2-22: the detail lists the store's wallpapers (from its config) sharing a tag; a heart likes one,
     * a picture opens it.
     */
    @Test
    public void wallpaperDetailShowsRelatedLikesAndOpens() throws Exception {
        com.welrovan.theme.store.config.WpaperConfigService.loadConfig(RuntimeEnvironment.getApplication());
        await(() -> FavoriteStore.allWallpapers.size() == 3);
        LiveWallpaperItem shown = item("Lake", "blue");
        shown.likeCount = 3;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class)
                .putExtra("wallpaper_data", shown);
        WallpaperDetailActivity activity = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        WallpaperDetailFragment fragment = (WallpaperDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Lake", fragment.binding.wallpaperName.getText().toString());
        assertEquals("3", fragment.binding.likeNum.getText().toString());
        await(() -> fragment.adapter.getItemCount() == 2);
        assertFalse(fragment.wallpapers.stream().anyMatch(w -> w.wallpaperName.equals("Sand")));

        RecyclerView grid = fragment.binding.container;
        layout(grid);
        WallpaperFeedItemViewBinding cell =
                (WallpaperFeedItemViewBinding) ((WallpaperViewHolder) grid.findViewHolderForAdapterPosition(0)).getBinding();
        LiveWallpaperItem first = fragment.wallpapers.get(0);
        cell.likeView.performClick();
        assertTrue(first.isLiked);
        assertTrue(FavoriteStore.isFavorite(activity, first.wallpaperName));
        cell.likeView.performClick();
        assertFalse(FavoriteStore.isFavorite(activity, first.wallpaperName));

        cell.picture.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.wallpaperName, ((LiveWallpaperItem) next.getSerializableExtra("wallpaper_data")).wallpaperName);
    }

    /** J2-21 (feed kind): liking from a feed card also moves the shown count by one, and back. */
    @Test
    public void feedHeartMovesTheCount() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        WallpaperFeedItemViewBinding cell = androidx.databinding.DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.wallpaper_feed_item_view, null, false);
        LiveWallpaperItem wp = item("Dune", "yellow");
        wp.likeCount = 12;
        View.OnClickListener heart = new ActionClickListener2(wp, 1, cell,
                new com.welrovan.theme.store.view.WallpaperFeedView(activity, null));
        heart.onClick(cell.likeView);
        assertEquals("13", cell.likeCountView.getText().toString());
        assertTrue(FavoriteStore.isFavorite(activity, "Dune"));
        heart.onClick(cell.likeView);
        assertEquals("12", cell.likeCountView.getText().toString());
        assertFalse(wp.isLiked);
    }

    /** J2-03, J2-04: on a theme's detail page a recommended theme's heart keeps it as a favourite; its row opens it. */
    @Test
    public void recommendedThemeLikeAndOpen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ThemeConfigService.loadConfig(app);
        await(() -> THEMES.equals(ThemeConfigService.getThemeConfig()));
        ThemeDataBeans shown = theme("Ocean", 7);
        shown.mImgFilePath = app.getCacheDir() + "/themes/";
        Intent intent = new Intent(app, ThemeDetailActivity.class).putExtra("theme_data", shown);
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        ThemeItemHolder recommended = (ThemeItemHolder) activity.getBinding().recommendList.getAdapter();
        await(() -> recommended.getItemCount() == 1);
        RecyclerView list = activity.getBinding().recommendList;
        layout(list);
        ThemeLatestViewItemBinding row = ((ThemeItemHolder.Holder) list.findViewHolderForAdapterPosition(0)).binding;
        ThemeDataBeans forest = recommended.themes.get(0);

        row.likeView.performClick();
        assertTrue(ThemeFileUtils.isFavorite(activity, "Forest"));
        assertEquals(6, forest.likeCount);
        assertEquals("6", row.likeCountView.getText().toString());
        assertEquals(6, ThemeFileUtils.getLikeCount(activity, 5, "Forest"));
        row.likeView.performClick();
        assertFalse(ThemeFileUtils.isFavorite(activity, "Forest"));
        assertFalse(ThemeFileUtils.isLiked(activity, "Forest"));
        assertEquals(5, forest.likeCount);

        row.getRoot().performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Forest", ((ThemeDataBeans) next.getSerializableExtra("theme_data")).themeName);
    }

    /** J2-05: an online theme's picture previews it when downloaded, else opens its download screen. */
    @Test
    public void onlineThemeOpensPreviewOrDownload() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        java.io.File dir = new java.io.File(activity.getCacheDir(), "themes");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        ThemeDataBeans got = theme("Ocean", 1);
        got.mImgFilePath = dir + "/";
        assertTrue(new java.io.File(dir, "Ocean").createNewFile());
        ThemeDataBeans fresh = theme("Forest", 1);
        fresh.mImgFilePath = dir + "/";
        app.themelist.ThemeOnlineAdapter adapter = new app.themelist.ThemeOnlineAdapter(activity, new ArrayList<>(List.of(got, fresh)));

        new ActionClickListener(9, adapter, got).onClick(new View(activity));
        assertEquals(com.welrovan.theme.store.ThemePreviewActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        new ActionClickListener(9, adapter, fresh).onClick(new View(activity));
        Intent download = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.welrovan.theme.store.ThemeDownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("Forest", ((ThemeDataBeans) download.getSerializableExtra("theme_data")).themeName);
        assertTrue((download.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** J2-25: the toolbox picker hands the tapped theme or wallpaper back to its caller and closes. */
    @Test
    public void toolboxPickerReturnsTheEntry() {
        Activity picker = Robolectric.setupActivity(Activity.class);
        ThemeDataBeans t = theme("Ocean", 1);
        new ActionClickListener(new ToolboxThemeView(picker, null), 0, new ThemeEntry(t)).onClick(new View(picker));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertEquals("Ocean", ((ThemeDataBeans) Shadows.shadowOf(picker).getResultIntent().getSerializableExtra("theme_item")).themeName);
        assertTrue(picker.isFinishing());

        Activity picker2 = Robolectric.setupActivity(Activity.class);
        LiveWallpaperItem w = item("Sea", "blue");
        new ActionClickListener(5, new WallpaperEntry(w), new ToolboxWallpaperView(picker2, null)).onClick(new View(picker2));
        assertEquals("Sea", ((LiveWallpaperItem) Shadows.shadowOf(picker2).getResultIntent().getSerializableExtra("wallpaper_item")).wallpaperName);
        assertTrue(picker2.isFinishing());
    }

    /** J2-16: the wallpaper store's hidden switch turns test mode on: kept, announced and the test config fetched. */
    @Test
    public void wallpaperTestModeSwitch() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        WallpaperStoreFragment store = new WallpaperStoreFragment();
        show(activity, store);
        CompoundButton toggle = store.requireView().findViewById(R.id.wallpaper_test_mode_switch);
        assertEquals(View.GONE, toggle.getVisibility());
        store.requireView().performLongClick();
        assertEquals(View.VISIBLE, toggle.getVisibility());
        toggle.setChecked(true);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("wallpaper_test_mode", false));
        assertTrue(WallpaperStoreFragment.getTestMode());
        assertEquals("测试模式已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(requested("/wallpaper_test_config.json"));
        toggle.setChecked(false);
        assertEquals("测试模式已关闭", ShadowToast.getTextOfLatestToast());
    }

    /** J2-49: a colour configuration tap selects the row and hands its option on, but not while the sheet refreshes. */
    @Test
    public void colourConfigTap() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ColorIconEditBottomDialogFragment sheet = new ColorIconEditBottomDialogFragment();
        List<ColorIconEditBottomDialogFragment.ColorOption> picked = new ArrayList<>();
        ColorIconEditBottomDialogFragment.ColorConfigAdapter adapter = new ColorIconEditBottomDialogFragment.ColorConfigAdapter(
                sheet, sheet.getColorConfigOptions(), option -> {
                    picked.add(option);
                    return kotlin.Unit.INSTANCE;
                });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);

        sheet.setRefreshLing(true);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picked.isEmpty());
        sheet.setRefreshLing(false);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, adapter.getSelectedPosition());
        assertEquals("Adjacent", picked.get(0).getName());
    }

    private static void show(FragmentActivity activity, Fragment fragment) {
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private boolean requested(String path) throws InterruptedException {
        for (RecordedRequest r; (r = server.takeRequest(2, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            if (path.equals(r.getPath())) {
                return true;
            }
        }
        return false;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static LiveWallpaperItem item(String name, String... tags) {
        LiveWallpaperItem item = new LiveWallpaperItem();
        item.id = name;
        item.wallpaperName = name;
        item.tags.addAll(Arrays.asList(tags));
        return item;
    }

    private static ThemeDataBeans theme(String name, int likes) {
        ThemeDataBeans bean = new ThemeDataBeans();
        bean.themeName = name;
        bean.likeCount = likes;
        return bean;
    }
}
