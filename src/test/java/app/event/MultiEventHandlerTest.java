/*
 * Each test builds a MultiEventHandler around a target object and an integer code, calls one of
 * its callbacks, and checks what changed on the target. The callbacks covered are gradient
 * settings on a colour sheet, a decoded bitmap for a content asset, a Play purchase update, the
 * app-selection count, and pushing nodes onto a chain. No shared state is set up between tests,
 * apart from the static app list that smallHostCallbacks clears before use.
 */
package app.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import androidx.room.ReceiverFunction;

import app.asset.BitmapListener;
import app.asset.ContentAsset;
import app.chain.ChainNode;
import app.decode.DecodeRequest;
import app.decor.ColorEditFragment;
import app.iconmark.UiTask;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.welrovan.select.activities.SelectAppsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import k6.SelectableApp;
import launcher.clicks.PurchaseFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The merged callbacks of MultiEventHandler and of androidx.room.ReceiverFunction / androidx.work.impl.MultiCallback that the app reaches. */
@RunWith(RobolectricTestRunner.class)
public class MultiEventHandlerTest {

    /** A gradient start point resizes a start-point array that is not two long, the other point reset to 0. */
    @Test
    public void gradientStartPointResizesThePointArray() {
        ColorEditFragment sheet = new ColorEditFragment();
        ColorInfo info = new ColorInfo();
        // A three-element start-point array is not two long, so the first gradient setting resizes
        // it.
        info.setStartPoints(new float[]{0.3f, 0.3f, 0.3f});
        sheet.setColorInfo(info);
        MultiEventHandler handler = new MultiEventHandler(sheet, 11);

        // A position of 75 lands as 0.25 in the second slot, and the first slot is reset to 0.
        handler.onSettingChanged("position_2", 75f);
        // An angle of 90 is stored as -90.
        handler.onSettingChanged("angle", 90f);

        assertArrayEquals(new float[]{0f, 0.25f}, info.getStartPoints(), 0f);
        assertEquals(-90f, info.getAngle(), 0f);
    }

    /** A decoded content asset is cut to the wanted part off the main thread; a failed decode reports null. */
    @Test
    public void decodedAssetIsCutOrReportedMissing() throws Exception {
        // Single-element arrays let the lambda record the last bitmap and count its calls.
        Bitmap[] told = new Bitmap[1];
        int[] calls = new int[1];
        BitmapListener listener = bitmap -> { told[0] = bitmap; calls[0]++; };
        ContentAsset asset = new ContentAsset(Uri.parse("content://assets/wallpaper/1"));

        // The 40×40 decode is cut to the 10×20 rectangle off the main thread.
        new MultiEventHandler(new DecodeRequest(asset, listener, new Rect(0, 0, 10, 20)), 5)
                .onBitmapDecoded(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        CountDownLatch done = new CountDownLatch(1);
        // A marker task is queued on the same executor and waited for, up to 60 seconds, on the
        // assumption that the cut has finished once it runs; the main looper is then idled so the
        // listener's delivery happens.
        ContentAsset.executor.execute(done::countDown);
        assertTrue(done.await(60, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertEquals(10, told[0].getWidth());
        assertEquals(20, told[0].getHeight());

        // A failed decode (null) with an empty rectangle passes null on to the listener.
        new MultiEventHandler(new DecodeRequest(asset, listener, new Rect()), 5).onBitmapDecoded(null);
        ShadowLooper.idleMainLooper();
        assertNull(told[0]);
        // The listener is called once for each decode, so twice in all.
        assertEquals(2, calls[0]);
    }

    /** Play's purchase update reaches the flow: a bought Prime in an OK update turns Prime on, a cancelled one not. */
    @Test
    public void purchaseUpdatesReachTheFlow() throws Exception {
        PurchaseFlow flow = new PurchaseFlow(Robolectric.buildActivity(SelectAppsActivity.class).get(), null);
        MultiEventHandler handler = new MultiEventHandler(new UiTask(flow), 0);
        // A purchase for productId prime_subscription with purchaseState 0.
        Purchase bought = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"prime_subscription\",\"purchaseState\":0}", "sig");

        // A USER_CANCELED update with a null purchase list must leave Prime off.
        handler.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        assertFalse(com.jallevia.launcher.util.UIUtil.isPrimeAdRemove(flow.context));

        // The same purchase in an OK update turns Prime on for the flow's context.
        handler.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), new ArrayList<>(Collections.singletonList(bought)));
        assertTrue(com.jallevia.launcher.util.UIUtil.isPrimeAdRemove(flow.context));
    }

    /** The small host callbacks: the app count shown, chains pushed. */
    @Test
    public void smallHostCallbacks() {
        ActivityController<SelectAppsActivity> controller = Robolectric.buildActivity(SelectAppsActivity.class).setup();
        SelectAppsActivity apps = controller.get();
        apps.setTitle("Apps");
        // allApps is static, so it is cleared to leave exactly the two apps added below.
        SelectAppsActivity.allApps.clear();
        SelectableApp ticked = new SelectableApp(new ComponentName("a.b", "a.b.Main"), "A");
        ticked.selected = true;
        SelectAppsActivity.allApps.add(ticked);
        SelectAppsActivity.allApps.add(new SelectableApp(new ComponentName("c.d", "c.d.Main"), "C"));
        // One of the two apps is selected, so the title becomes "Apps (1/2)".
        new MultiEventHandler(apps, 0).updateSelectedCount();
        assertEquals("Apps (1/2)", apps.titleView.getText().toString());

        // A handler with a null target and code 0, used only as a chain head.
        MultiEventHandler chain = new MultiEventHandler(null, 0);
        ChainNode first = new ChainNode();
        ChainNode second = new ChainNode();
        // Pushing onto an empty chain returns true.
        assertTrue(chain.pushIfAbsent(first));
        // Pushing again returns false, yet the new node becomes the target and links the old one
        // as next, as the last asserts show.
        assertFalse(chain.pushIfAbsent(second));
        // A node already in the chain is not pushed again.
        assertFalse(chain.pushIfAbsent(first));
        assertSame(second, chain.target);
        assertSame(first, second.next);
    }
}
