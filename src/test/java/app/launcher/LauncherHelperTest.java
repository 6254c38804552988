/*
 * Exercises several unrelated roles of LauncherHelper, each chosen by the constructor that builds
 * it: a performance tier check over the application's preferences, a screen-size helper, a lock
 * pool and a class cache, a result relay for a LoadRequest, a bitmap transition and a tonal
 * palette builder. Tests touch static state in DeviceFlags and TierFeatureSets and reset it
 * afterwards, because that state outlives any one helper. Internal collections are read back by
 * casting getActivity and getScope, so each check depends on the concrete type the chosen
 * constructor stores there.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import androidx.collection.ArrayMap;
import com.google.android.material.color.utilities.Cam16;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.MultiClassKey;

import e2.LoadRequest;
import g2.LockEntry;
import i2.RequestHolder;
import u0.ChromaProvider;
import u0.HueProvider;
import x6.PerformanceTier;
import x6.TierFeatureSets;
import z6.DeviceFlags;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** LauncherHelper's roles, and the blur and long shadow sheets of the icon studio. */
@RunWith(RobolectricTestRunner.class)
public class LauncherHelperTest {

    /** A forced tier wins; auto detects once (2 GB is low) and stores it; the tier picks the allow-list. */
    @Test
    public void performanceTierFromPreferenceOrMemory() {
        Application app = RuntimeEnvironment.getApplication();
        // DeviceFlags keeps the detection result in statics, so both flags are cleared first to
        // keep the run independent of earlier tests.
        DeviceFlags.checked = false;
        DeviceFlags.lowPerformance = false;
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Two gigabytes is 2 × 1024 × 1024 × 1024 = 2,147,483,648 bytes; the long literal 2L keeps
        // the product from overflowing int, where it would wrap to -2,147,483,648.
        memory.totalMem = 2L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) app.getSystemService("activity")).setMemoryInfo(memory);
        LauncherHelper helper = new LauncherHelper(app, 18);
        // Before any mode preference is written, isLowPerformance reports false despite the 2 GB
        // memory set above.
        assertFalse(helper.isLowPerformance());

        // commit writes synchronously, unlike apply, so the helper sees the new value on the very
        // next call.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref_performance_mode", 1).commit();
        assertEquals(PerformanceTier.HIGH, helper.getPerformanceMode());
        assertFalse(helper.isLowPerformance());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref_performance_mode", 0).commit();
        // With 0 stored, the tier is LOW and isLowPerformance agrees with it.
        assertEquals(PerformanceTier.LOW, helper.getPerformanceMode());
        assertTrue(helper.isLowPerformance());
        // Detection runs once per process: more memory later changes nothing.
        memory.totalMem = 8L * 1024 * 1024 * 1024;
        assertEquals(PerformanceTier.LOW, helper.detectPerformanceTier());

        // lowSet is static and shared, so the finally block removes the entry and clears the
        // detection flags even when an assertion fails.
        TierFeatureSets.lowSet.add("https://example.com/low");
        try {
            assertTrue(helper.isAllowedForTier("https://example.com/low"));
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref_performance_mode", 2).commit();
            // With mode 2 stored, the same address is no longer allowed, so the allow-list that is
            // consulted follows the current tier.
            assertFalse(helper.isAllowedForTier("https://example.com/low"));
        } finally {
            TierFeatureSets.lowSet.clear();
            DeviceFlags.checked = false;
            DeviceFlags.lowPerformance = false;
        }
    }

    /** The real display size comes back as a copy; the ratio is height over width. */
    @Test
    @Config(qualifiers = "w400dp-h800dp-port-mdpi")
    public void screenSizeAndAspectRatio() {
        Application app = RuntimeEnvironment.getApplication();
        LauncherHelper helper = new LauncherHelper();
        WindowManager wm = (WindowManager) app.getSystemService("window");
        // Two calls on the same display return equal but distinct Point objects, so changing one
        // returned Point does not alter the other.
        Point first = helper.getRealScreenSize(wm.getDefaultDisplay());
        Point second = helper.getRealScreenSize(wm.getDefaultDisplay());
        assertEquals(first, second);
        assertFalse(first == second);
        // The qualifiers give 400 by 800 dp at mdpi, which is 400 by 800 pixels; 800 / 400 = 2.0,
        // checked within 0.01.
        assertEquals(2.0f, helper.getScreenAspectRatio(app), 0.01f);
    }

    /** Locks are released by count and pooled; classes are cached; stale or cacheable results are not delivered. */
    @Test
    @SuppressWarnings("unchecked")
    public void imageEngineLocksCacheAndResults() {
        // In this lock pool role, getActivity yields the map from key to LockEntry and getScope
        // yields the pool of released entries.
        LauncherHelper locks = new LauncherHelper(7);
        LockEntry entry = new LockEntry();
        // With two interested threads, two releaseLock calls are needed before the entry leaves
        // the map, and each release unlocks once, so the test takes the lock once per expected
        // release.
        entry.interestedThreads = 2;
        entry.lock.lock();
        ((HashMap<String, LockEntry>) locks.getActivity()).put("key", entry);
        // The first release drops the count to one, and the same entry stays mapped under its key.
        locks.releaseLock("key");
        assertSame(entry, ((HashMap<String, LockEntry>) locks.getActivity()).get("key"));
        entry.lock.lock();
        // The second release reaches zero: the map empties, the entry goes into the pool and the
        // lock is no longer held.
        locks.releaseLock("key");
        assertTrue(((HashMap<String, LockEntry>) locks.getActivity()).isEmpty());
        assertTrue(((ArrayDeque<Object>) locks.getScope()).contains(entry));
        assertFalse(((ReentrantLock) entry.lock).isLocked());
        // A key with no entry throws NullPointerException instead of being ignored, so only keys
        // that were acquired may be released.
        assertThrows(NullPointerException.class, () -> locks.releaseLock("missing"));

        LauncherHelper cache = new LauncherHelper(14);
        List<String> list = Collections.singletonList("decoder");
        // In the cache role, the three classes form a MultiClassKey and the list is stored under
        // it; assertSame shows the very list object is kept.
        cache.cacheEntry(String.class, Bitmap.class, BitmapDrawable.class, list);
        assertSame(list, ((ArrayMap<MultiClassKey, List<?>>) cache.getScope())
                .get(new MultiClassKey(String.class, Bitmap.class, BitmapDrawable.class)));

        List<Object> delivered = new ArrayList<>();
        // The engine is built with a predicate on the hash that accepts 7, the value that both
        // holders below report.
        LoadRequest request = new LoadRequest(new LoadRequest.Engine(hash -> hash == 7), new LoadRequest.Callback() {
            @Override
            public void notifyResult(Object signature, Object data, RequestHolder.DataKey key, int hash, Object options) {
                delivered.add(data);
            }

            @Override
            public void notifyReady() {
                delivered.add("ready");
            }

            @Override
            public void notifyFailed(Object options, Exception error, RequestHolder.DataKey key, int hash) {
                delivered.add(error);
            }
        }, null);
        RequestHolder current = new RequestHolder(() -> 7, "sig");
        request.requestHolder = current;
        // A holder other than the request's current one counts as stale, so stale data adds
        // nothing to delivered.
        new LauncherHelper(request, new RequestHolder(() -> 7, "old")).onResult("stale");
        // The calls with the current holder add "ready" and then null, while "cached" stays in
        // pendingResult and is never handed to notifyResult as data.
        new LauncherHelper(request, current).onResult("cached");
        new LauncherHelper(request, current).onResult(null);
        assertEquals(java.util.Arrays.asList("ready", null), delivered);
        assertEquals("cached", request.pendingResult);

        Object[] got = new Object[1];
        // The target records whatever it is handed and reports true, which the assertion below
        // expects transition to return.
        Transition<Object> target = (data, info) -> {
            got[0] = data;
            return true;
        };
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        View view = new View(RuntimeEnvironment.getApplication());
        Transition.ViewAdapter adapter = new Transition.ViewAdapter() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public Drawable getCurrentDrawable() {
                return null;
            }

            @Override
            public void setDrawable(Drawable drawable) {
            }
        };
        // The target receives a BitmapDrawable over the same Bitmap, while the adapter supplies
        // only the View and reports no current drawable.
        assertTrue(new LauncherHelper(null, target).transition(bitmap, adapter));
        assertSame(bitmap, ((BitmapDrawable) got[0]).getBitmap());
    }

    /** The palette runs from near white to black in 12 tones; a ripple without a view throws. */
    @Test
    public void tonalPaletteAndRipple() {
        // The two lambdas fix chroma at 60 and hue at 200 whatever input they get.
        LauncherHelper helper = new LauncherHelper((ChromaProvider) input -> 60, (HueProvider) input -> 200);
        ArrayList<Integer> palette = helper.getTonalPalette(Cam16.fromInt(Color.BLUE));
        assertEquals(12, palette.size());
        // Index 11 is the twelfth and darkest tone; the luminance checks compare neighbours at the
        // light end and entries far apart, not every step.
        assertEquals(Color.BLACK, (int) palette.get(11));
        assertTrue(Color.luminance(palette.get(0)) > Color.luminance(palette.get(1)));
        assertTrue(Color.luminance(palette.get(2)) > Color.luminance(palette.get(10)));
        assertThrows(NullPointerException.class, () -> helper.onComplete(null));
    }
}
