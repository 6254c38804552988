package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.click.ClickHandler;
import com.da.config.view.NativeRootView;
import com.example.search.SearchActivity;
import com.jallevia.notificationtoolbar.NotificationCenterView;
import com.jallevia.slidingmenu.custom.SidebarEditActivity;
import com.liblauncher.wallpaperwall.WallpaperWallGuideActivity;
import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.ui.ColorPickerDialogFragment;
import com.liveeffectlib.ui.ColorPickerPalette;
import com.model.x.launcher.R;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.sidebar.QuaveTroActivity;
import fd.RateHelper;
import ia.NotificationGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
    public void wallpaperWallGuideOpensEditorAndLiveWallpaperNeedsPhotos() {
        WallpaperWallGuideActivity guide = start(WallpaperWallGuideActivity.class, intent(WallpaperWallGuideActivity.class));
        guide.findViewById(R.id.action).performClick();
        assertEquals(WallpaperWallPreviewActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        WallpaperWallPreviewActivity preview = start(WallpaperWallPreviewActivity.class, intent(WallpaperWallPreviewActivity.class));
        preview.findViewById(R.id.action).performClick();
        assertEquals("Please select at least 1 photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivity());
        preview.photos.add("/photo.png");
        preview.findViewById(R.id.action).performClick();
        Intent live = shadowOf(preview).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", live.getAction());
        ComponentName service = live.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals("com.liblauncher.wallpaperwall.service.WallpaperWallServices", service.getClassName());
        // without a live-wallpaper preview on the device, the generic chooser is tried next
        shadowOf(app).checkActivities(true);
        ComponentName chooser = new ComponentName("com.android.wallpaper.livepicker", "Chooser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        android.content.IntentFilter filter = new android.content.IntentFilter("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, filter);
        preview.findViewById(R.id.action).performClick();
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(preview).getNextStartedActivity().getAction());
    }

    @Test
    public void advancedColorPickerDropsAlphaAndHandsColourBack() {
        EditActivity activity = start(EditActivity.class, intent(EditActivity.class));
        ColorPickerDialogFragment fragment = new ColorPickerDialogFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "picker").commitNow();
        fragment.color = 0x80123456;
        ColorPickerPalette palette = new ColorPickerPalette(activity, null);
        palette.dialogFragment = fragment;
        fragment.palette = palette;
        palette.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("#123456", ((TextView) dialog.findViewById(R.id.color_hex)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0xFF123456, fragment.color);
    }

    @Test
    public void controlCentreOpensEyeProtection() {
        ControlCenterPanel panel = new ControlCenterPanel(app);
        new ClickHandler(panel, 8).onClick(panel);
        assertEquals(QuaveTroActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test(expected = NullPointerException.class)
    public void nativeAdViewIsHiddenThenCrashes() {
        NativeRootView ad = new NativeRootView(app, null);
        try {
            new ClickHandler(ad, 11).onClick(ad);
        } finally {
            assertEquals(View.GONE, ad.getVisibility());
        }
    }

    private StatusBarNotification sbn(String pkg, int id) {
        Intent open = new Intent("open." + pkg + id).setPackage(app.getPackageName());
        Notification n = new Notification.Builder(app, "c").setContentTitle(pkg + id)
                .setContentIntent(PendingIntent.getActivity(app, id, open, PendingIntent.FLAG_IMMUTABLE)).build();
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, Process.myUserHandle(), null, 0);
    }

    private View row(NotificationCenterView center, int position) {
        layout(center);
        return center.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void notificationCentreExpandsGroupsOpensItemsAndSettings() {
        Activity host = start(Activity.class, new Intent());
        NotificationCenterView center = new NotificationCenterView(host);
        host.setContentView(center);
        NotificationGroup g0 = new NotificationGroup("g0");
        g0.items.addAll(Arrays.asList(sbn("g0", 1), sbn("g0", 2)));
        NotificationGroup g1 = new NotificationGroup("g1");
        g1.items.add(sbn("g1", 1));
        center.setNotifications(Arrays.asList(sbn("s", 1), sbn("s", 2)), Arrays.asList(g0, g1));
        // rows: 0 title, 1-2 singles, 3 groups title, 4 header g0, 5 header g1
        row(center, 5).performClick();
        assertEquals(1, center.adapter.expandedIndex);
        row(center, 4).performClick();
        assertEquals(0, center.adapter.expandedIndex);
        row(center, 7).performClick(); // g1's header below g0's two items
        assertEquals(1, center.adapter.expandedIndex);
        row(center, 3).performClick(); // the groups' title collapses
        assertEquals(-1, center.adapter.expandedIndex);

        row(center, 2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("open.s2", nextStarted().getAction());
        row(center, 4).performClick();
        row(center, 6).performClick(); // g0's second item
        ShadowLooper.idleMainLooper();
        assertEquals("open.g02", nextStarted().getAction());

        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.settings", "Access"));
        android.content.IntentFilter access = new android.content.IntentFilter("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        access.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.android.settings", "Access"), access);
        center.getChildAt(0).performClick();
        assertEquals(View.GONE, center.getVisibility());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", nextStarted().getAction());
    }

    @Test
    public void tappingATabSwitchesThePage() {
        Activity host = start(Activity.class, new Intent());
        ViewPager pager = new ViewPager(host);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        View[] tabs = {new View(host), new View(host), new View(host)};
        new ia.PagerHolder(pager, pager, tabs);
        tabs[2].performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void liveEffectEditorOpensConfigSheet() {
        EditActivity activity = start(EditActivity.class, intent(EditActivity.class));
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("bottomCfg"));
    }

    @Test
    public void searchToolbarTapIsLogged() {
        SearchActivity search = start(SearchActivity.class, intent(SearchActivity.class));
        search.findViewById(R.id.search_toolbar).performClick();
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("event search_SE_toolbar")));
    }

    @Test
    public void hiddenSidebarAppIsShownAgain() {
        SidebarEditActivity edit = start(SidebarEditActivity.class, intent(SidebarEditActivity.class)
                .putStringArrayListExtra("shown_apps", new ArrayList<>(List.of("a")))
                .putStringArrayListExtra("hidden_apps", new ArrayList<>(List.of("b", "c"))));
        layout(edit.getWindow().getDecorView());
        ViewGroup root = (ViewGroup) ((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0);
        ((androidx.recyclerview.widget.RecyclerView) root.getChildAt(2)).getChildAt(0).performClick();
        assertEquals(List.of("c"), edit.hiddenApps);
        assertEquals(List.of("a", "b"), edit.shownApps);
    }

    @Test
    public void searchPageAndRatingOpen() {
        com.jallevia.launcher.LauncherModel.sCommonAppsCN.clear();
        new ClickHandler(app, 28).onClick(new View(app));
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("show_keyboard", false));

        Activity activity = start(Activity.class, new Intent());
        long before = System.currentTimeMillis();
        new ClickHandler(activity, 99).onClick(new View(activity));
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(RateHelper.lastRateTime >= before);
    }
}
