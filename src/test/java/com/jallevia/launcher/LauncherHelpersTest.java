/*
 * Robolectric tests for three launcher helpers: FingerprintCore reporting through its callback
 * according to the shadowed fingerprint hardware, the icon cache loading a shortcut's icon in the
 * background and handing the item back, and WidgetPreviewLoader's pool of spare preview bitmaps.
 * Results arrive through posted work, so each test runs the main looper, or
 * LauncherTestSupport.settle for worker-thread work, before asserting.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Launcher helpers behind the merged callbacks: fingerprint, icon reloads, preview pool, animators. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class LauncherHelpersTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void fingerprintAuthenticatesWhenEnrolledAndReportsUnavailableOtherwise() {
        // Both FingerprintCore instances share these counters, so counts add up across the two
        // runs; succeeded reaching exactly 1 shows only the enrolled run succeeded.
        AtomicInteger succeeded = new AtomicInteger();
        AtomicInteger errors = new AtomicInteger();
        FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                succeeded.incrementAndGet();
            }

            @Override
            public void onAuthenticationError(int code, CharSequence message) {
                errors.incrementAndGet();
            }
        };
        // With no hardware or enrolled fingerprints on the shadow, listening is expected to end in
        // one error callback.
        new FingerprintCore(mContext, callback).startListening();
        ShadowLooper.idleMainLooper();
        assertEquals(1, errors.get());

        FingerprintManager manager = mContext.getSystemService(FingerprintManager.class);
        // The Robolectric shadow of FingerprintManager switches on hardware and enrolment and
        // later fires a successful authentication.
        org.robolectric.shadows.ShadowFingerprintManager shadow = org.robolectric.shadow.api.Shadow.extract(manager);
        shadow.setIsHardwareDetected(true);
        shadow.setHasEnrolledFingerprints(true);
        new FingerprintCore(mContext, callback).startListening();
        ShadowLooper.idleMainLooper();
        shadow.authenticationSucceeds();
        assertEquals(1, succeeded.get());
    }

    @Test
    public void iconLoadedInBackgroundIsReappliedOnMainThread() throws Exception {
        // Clears static workspace items and the LauncherAppState singleton so getInstance below
        // builds one for this test's Application.
        LauncherTestSupport.resetModel();
        android.content.ComponentName mail = LauncherTestSupport.installApp("Mail");
        ShortcutInfo item = new ShortcutInfo();
        item.intent = AppInfo.makeLaunchIntent(mail);
        java.util.ArrayList<ItemInfo> reapplied = new java.util.ArrayList<>();

        // The callback receives the item once its icon is loaded; settle waits on the worker
        // thread and runs the main looper so that hand-back happens before the assertions.
        LauncherAppState.getInstance(mContext).getIconCache().updateIconInBackground(reapplied::add, item);
        LauncherTestSupport.settle();

        assertNotNull(item.iconBitmap);
        assertEquals(java.util.Collections.singletonList(item), reapplied);
    }

    @Test
    public void previewBitmapsGoBackToPoolAndPoolRecyclesThem() throws Exception {
        WidgetPreviewLoader loader = new WidgetPreviewLoader();
        WidgetPreviewLoadTask task = new WidgetPreviewLoadTask();
        task.mBitmapToRecycle = loader.obtainBitmap(10, 10);
        // Cleanup is expected to detach the 10x10 bitmap from the task and put it in
        // mUnusedBitmaps as the pool's only entry.
        new WidgetPreviewLoader$PreviewLoadRequest(loader, task).cleanup();
        LauncherTestSupport.settle();
        assertNull(task.mBitmapToRecycle);
        assertEquals(1, loader.mUnusedBitmaps.size());
        Bitmap pooled = loader.mUnusedBitmaps.get(0);
        // The pooled 10x10 bitmap is handed out again for a smaller 8x8 request.
        assertEquals(pooled, loader.obtainBitmap(8, 8));

        // Putting the bitmap back gives recycleUnusedBitmaps something to recycle; afterwards it
        // is recycled and the pool is empty.
        loader.mUnusedBitmaps.add(pooled);
        loader.recycleUnusedBitmaps();
        LauncherTestSupport.settle();
        assertTrue(pooled.isRecycled());
        assertTrue(loader.mUnusedBitmaps.isEmpty());
    }
}
