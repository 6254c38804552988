package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvizo.droiddex.constants.PerformanceLevel;
import com.google.android.renderscript.Range2d;
import com.jallevia.widget.ParallaxWallpaperDisplayWidgetView;
import com.model.x.launcher.R;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;


import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.levelplay.LevelPlayInterstitialLogs;
import app.connection.ConnectionPool;
import app.connection.PoolCleanupTask;
import app.connection.PooledConnection;
import app.resource.ResourceHolder;
import layer.LayerDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The search box, resource holder, connection pool and small values. */
@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void resourceHolderFindsPackagesAndDrawsBothLayers() {
        Activity activity = host();
        assertNull(new Holder(activity, "").holder);
        assertNull(new Holder(activity, "com.example.absent").holder);
        assertNotNull(new Holder(activity, activity.getPackageName()).holder);

        List<Float> alphas = new ArrayList<>();
        LayerDrawer drawer = (rect, f, f2, f3, alpha) -> alphas.add(alpha);
        new Holder(drawer, drawer).drawLayers(1f, 2f, new Rect(), 3f);
        new Holder(drawer, null).drawLayers(1f, 2f, new Rect(), 3f);
        assertEquals(List.of(1f, 1f, 1f), alphas);
    }

    private static final class Holder extends ResourceHolder {
        Holder(android.content.Context context, String pkg) {
            super(context, pkg);
        }

        Holder(LayerDrawer a, LayerDrawer b) {
            super(a, b);
        }

        @Override
        public void drawLayer(Rect rect, float f, float f2, float f3, float f4) {
        }
    }


    @Test
    public void poolCleanupEvictsTheLongestIdleConnectionPastKeepAlive() throws Exception {
        ConnectionPool pool = new ConnectionPool(Runnable::run, 5, 100, TimeUnit.SECONDS);
        PoolCleanupTask task = new PoolCleanupTask(pool, "cleanup");
        assertEquals(-1L, task.cleanup());

        PooledConnection inUse = new PooledConnection(new Socket());
        Object stream = new Object();
        inUse.allocations.add(new WeakReference<>(stream));
        pool.connections.add(inUse);
        assertEquals(pool.keepAliveNanos, task.cleanup());

        PooledConnection idle = new PooledConnection(new Socket());
        idle.idleAtNanos = System.nanoTime() - TimeUnit.SECONDS.toNanos(40);
        pool.connections.add(idle);
        long wait = task.cleanup();
        assertTrue(wait > 0 && wait <= TimeUnit.SECONDS.toNanos(60));

        idle.idleAtNanos = System.nanoTime() - TimeUnit.SECONDS.toNanos(200);
        assertEquals(0L, task.cleanup());
        assertTrue(idle.socket.isClosed() && idle.noNewStreams);
        assertEquals(1, pool.connections.size());
        assertNotNull(stream); // kept reachable: its connection stays in use
    }

    @Test
    public void levelPlayInterstitialDefaultsIgnoreTheirCallbacks() {
        LevelPlayAdInfo info = new LevelPlayAdInfo("ad", "unit", "INTERSTITIAL", null, null, null, null, java.util.Collections.emptyMap());
        LevelPlayInterstitialLogs.onAdReady(null, info);
        LevelPlayInterstitialLogs.onAdOpened(null, info);
        LevelPlayInterstitialLogs.onAdClosed(null, info);
        LevelPlayInterstitialLogs.onAdLoadFailed(null, new LevelPlayAdError("unit", "placement", 509, "no fill"), info);
    }

    @Test
    public void performanceLevelsRiseInOrderAndAnEmptyRangeIsZero() {
        List<?> entries = PerformanceLevel.getEntries();
        assertEquals(5, entries.size());
        for (int i = 0; i < entries.size(); i++) {
            assertEquals(i, ((PerformanceLevel) entries.get(i)).getLevel());
        }
        assertEquals(new Range2d(0, 0, 0, 0), new Range2d());
    }
    @Test
    public void parallaxWallpaperWidgetListsSnapsAndOpensMore() {
        RuntimeEnvironment.getApplication().getSharedPreferences("request_cache", 0).edit().putString("parallax_parallax_wallpaper",
                "[{\"name\":\"a\",\"preview\":\"http://127.0.0.1:1/a.jpg\"},{\"name\":\"b\"},{\"name\":\"c\"}]").commit();
        com.lib.request.Request.sBaseUrlOverride = "http://127.0.0.1:1/";
        Robolectric.setupContentProvider(com.jallevia.launcher.LauncherProvider.class, "com.model.x.launcher.settings");
        com.jallevia.launcher.Launcher launcher = Robolectric.buildActivity(com.jallevia.launcher.Launcher.class).setup().get();
        // As LauncherKKWidgetHost.createView builds widget 8029.
        launcher.widget.WidgetHostView host = new launcher.widget.WidgetHostView(launcher, null);
        ParallaxWallpaperDisplayWidgetView widget = (ParallaxWallpaperDisplayWidgetView) LayoutInflater.from(launcher)
                .inflate(R.layout.app_custom_paralaxy_wallpaper_display_widget, host, false);
        host.addView(widget, new FrameLayout.LayoutParams(-1, -1));
        ShadowLooper.idleMainLooper();
        assertEquals("a", widget.wallpapers.get(0).name);
        assertEquals("http://127.0.0.1:1/a.jpg", widget.wallpapers.get(0).previewUrl);
        launcher.addContentView(host, new ViewGroup.LayoutParams(800, 300));
        ShadowLooper.idleMainLooper();
        RecyclerView list = widget.recyclerView;
        assertEquals(3, list.getChildCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.more_view).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.more_view).getVisibility());
        Rect first = new Rect(), middle = new Rect(), last = new Rect();
        list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(0), first);
        list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(1), middle);
        list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(2), last);
        int s = widget.spacing;
        assertEquals(new Rect(s, s, s / 2, 0), first);
        assertEquals(new Rect(s / 2, s, s / 2, 0), middle);
        assertEquals(new Rect(s / 2, s, s, 0), last);

        // Scrolling settles: exactly the snapped item is highlighted.
        list.smoothScrollBy(40, 0);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        android.graphics.ColorFilter on = new android.graphics.PorterDuffColorFilter(-12503585, android.graphics.PorterDuff.Mode.SRC_ATOP);
        int highlighted = 0;
        for (int i = 0; i < 3; i++) {
            android.widget.ImageView image = list.getChildAt(i).findViewById(R.id.iv);
            highlighted += on.equals(image.getColorFilter()) ? 1 : 0;
            assertNotNull(image.getColorFilter());
        }
        assertEquals(1, highlighted);

        list.getChildAt(2).performClick();
        assertEquals(com.android.wallpaperpicker.WallpaperPickerActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        com.lib.request.Request.sBaseUrlOverride = null;
    }
}
