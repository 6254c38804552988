/*
 * Robolectric tests covering several small parts. They check that ResourceHolder resolves packages
 * and draws one or two layers, and that the pool cleanup task evicts only connections idle past
 * keep-alive. They also check that a pool put starts cleanup on its own, that the LevelPlay
 * interstitial log callbacks accept null, and that PerformanceLevel entries and an empty Range2d
 * hold the expected values.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;


import com.blinkit.droiddex.constants.PerformanceLevel;
import com.google.android.renderscript.Range2d;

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
import okhttp3.internal.concurrent.TaskRunner;
import layer.LayerDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search box, resource holder, connection pool and small values. */
@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    private static Activity host() {
        // setup() runs the activity through create, start and resume so it has a usable context
        // and package name.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void resourceHolderFindsPackagesAndDrawsBothLayers() {
        Activity activity = host();
        // An empty package name and an uninstalled one both leave holder null; only the test app's
        // own package resolves.
        assertNull(new Holder(activity, "").holder);
        assertNull(new Holder(activity, "com.example.absent").holder);
        assertNotNull(new Holder(activity, activity.getPackageName()).holder);

        List<Float> alphas = new ArrayList<>();
        // Records only the alpha argument of each draw call, so the count of entries equals the
        // number of layers drawn.
        LayerDrawer drawer = (rect, f, f2, f3, alpha) -> alphas.add(alpha);
        new Holder(drawer, drawer).drawLayers(1f, 2f, new Rect(), 3f);
        new Holder(drawer, null).drawLayers(1f, 2f, new Rect(), 3f);
        // With two drawers drawLayers draws twice and with one null drawer once, giving three
        // calls, each at alpha 1 whatever the other arguments.
        assertEquals(List.of(1f, 1f, 1f), alphas);
    }

    /**
     * Exposes both ResourceHolder constructors to the test; drawLayer is left empty because only
     * the drawer callbacks are checked.
     */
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
        // At most 5 idle connections with a 100 second keep-alive, the limits the runOnce checks
        // below are measured against.
        ConnectionPool pool = new ConnectionPool(TaskRunner.INSTANCE, 5, 100, TimeUnit.SECONDS);
        PoolCleanupTask task = new PoolCleanupTask(pool, "cleanup");
        // With no connections there is nothing to watch, so runOnce returns -1.
        assertEquals(-1L, task.runOnce());

        PooledConnection inUse = new PooledConnection(new Socket());
        Object stream = new Object();
        // A live weak allocation marks the connection as in use, so it is never evicted and the
        // next check is due a full keep-alive later.
        inUse.allocations.add(new WeakReference<>(stream));
        pool.connections.add(inUse);
        assertEquals(pool.keepAliveNanos, task.runOnce());

        PooledConnection idle = new PooledConnection(new Socket());
        // Idle for 40 of the 100 seconds, so the wait is about the remaining 60 seconds, checked
        // as above zero and at most 60.
        idle.idleAtNanos = System.nanoTime() - TimeUnit.SECONDS.toNanos(40);
        pool.connections.add(idle);
        long wait = task.runOnce();
        assertTrue(wait > 0 && wait <= TimeUnit.SECONDS.toNanos(60));

        idle.idleAtNanos = System.nanoTime() - TimeUnit.SECONDS.toNanos(200);
        // Once idle for 200 seconds, past keep-alive, it is evicted and runOnce returns 0 to ask
        // to run again at once.
        assertEquals(0L, task.runOnce());
        assertTrue(idle.socket.isClosed() && idle.noNewStreams);
        // Only the in-use connection is left in the pool.
        assertEquals(1, pool.connections.size());
        assertNotNull(stream); // kept reachable: its connection stays in use
    }

    @Test
    public void poolPutStartsTheCleanupInTheBackground() throws Exception {
        ConnectionPool pool = new ConnectionPool(TaskRunner.INSTANCE, 5, 100, TimeUnit.SECONDS);
        PooledConnection idle = new PooledConnection(new Socket());
        idle.idleAtNanos = System.nanoTime() - TimeUnit.SECONDS.toNanos(200);
        // put should schedule cleanup on the TaskRunner without runOnce being called, so the test
        // polls for the effect.
        pool.put(idle);
        // Polls every 50 ms for at most 100 rounds, about five seconds, stopping as soon as the
        // socket closes.
        for (int i = 0; i < 100 && !idle.socket.isClosed(); i++) {
            Thread.sleep(50);
        }
        assertTrue(idle.socket.isClosed() && idle.noNewStreams);
        assertTrue(pool.connections.isEmpty());
    }

    @Test
    public void levelPlayInterstitialDefaultsIgnoreTheirCallbacks() {
        LevelPlayAdInfo info = new LevelPlayAdInfo("ad", "unit", "INTERSTITIAL", null, null, null, null, java.util.Collections.emptyMap());
        // Each callback is called with a null first argument; the test passes as long as none of
        // them throws.
        LevelPlayInterstitialLogs.onAdReady(null, info);
        LevelPlayInterstitialLogs.onAdOpened(null, info);
        LevelPlayInterstitialLogs.onAdClosed(null, info);
        LevelPlayInterstitialLogs.onAdLoadFailed(null, new LevelPlayAdError("unit", "placement", 509, "no fill"), info);
    }

    @Test
    public void performanceLevelsRiseInOrderAndAnEmptyRangeIsZero() {
        List<?> entries = PerformanceLevel.getEntries();
        // Five levels are expected, and each one's getLevel equals its position, so levels rise
        // from 0 to 4 in declaration order.
        assertEquals(5, entries.size());
        for (int i = 0; i < entries.size(); i++) {
            assertEquals(i, ((PerformanceLevel) entries.get(i)).getLevel());
        }
        // The no-argument Range2d must equal one built with four zeros.
        assertEquals(new Range2d(0, 0, 0, 0), new Range2d());
    }
}
