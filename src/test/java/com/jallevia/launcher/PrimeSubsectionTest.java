/*
 * Drives the settings, Prime features and plans screens and checks that no purchase path marks
 * Prime paid without a store, and that the pay-screen-not-shown event is logged only when the pay
 * UI is still missing after the timeout. Events are counted from ShadowLog: under the
 * MobclickAgent tag with an "event " prefix for the features screen, and under StatsReporter as
 * the bare name for the plans screen. Pausing the activity before the timeout stands for a pay UI
 * that covered the screen, and the tests expect no event then. The purchase test hands fabricated
 * Purchase JSON straight to PurchaseFlow to check when UIUtil.isPrimeAdRemove turns on and off.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.jallevia.launcher.util.UIUtil;
import com.model.x.launcher.R;
import java.util.List;
import java.util.concurrent.TimeUnit;
import launcher.clicks.PurchaseFlow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Prime screens (settings → Prime features → plans): never paid, and the 10 s "pay screen not shown" watchdogs. */
@RunWith(RobolectricTestRunner.class)
public class PrimeSubsectionTest {
    private static final String TIMEOUT_EVENT = "click_pay_not_show_gpui_10s_timeout";

    /**
     * Counts entries under the tag whose message equals the given text exactly; logs build up over
     * the whole test, so the second half of the upgrade test expects the count to stay at 1 rather
     * than reach 2.
     */
    private static long timeoutEvents(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> message.equals(l.msg)).count();
    }

    /**
     * Starts a launcher, opens its settings, checks that the pref_prime preference targets
     * PrimeFeaturesPrefActivity, then builds that activity from the same intent and runs it
     * through setup, so it is resumed and ready for clicks.
     */
    private static ActivityController<PrimeFeaturesPrefActivity> openFeatures() {
        LauncherSetting settings = DrawerPrefTest.openSettings(LauncherTestSupport.startLauncher());
        Intent features = settings.findPreference("pref_prime").getIntent();
        assertEquals(PrimeFeaturesPrefActivity.class.getName(), features.getComponent().getClassName());
        return Robolectric.buildActivity(PrimeFeaturesPrefActivity.class, features).setup();
    }

    /**
     * Reaches the plans page the way a user would: clicks prime_plans, takes the intent that click
     * started and builds PrimeSubsectionActivity from it.
     */
    private static ActivityController<PrimeSubsectionActivity> openPlans() {
        PrimeFeaturesPrefActivity features = openFeatures().get();
        features.findViewById(R.id.prime_plans).performClick();
        return Robolectric.buildActivity(PrimeSubsectionActivity.class, Shadows.shadowOf(features).getNextStartedActivity()).setup();
    }

    /** Upgrade stays unpaid; a pay UI still missing after 10 s is reported, one that covered the screen is not. */
    @Test
    public void upgradeTimeoutReportedOnlyWhileStillPending() {
        ActivityController<PrimeFeaturesPrefActivity> controller = openFeatures();
        PrimeFeaturesPrefActivity prime = controller.get();
        prime.findViewById(R.id.prime_upgrade).performClick();
        assertEquals(prime.getString(R.string.prime_not_paid), ShadowToast.getTextOfLatestToast());
        // Advances exactly PAY_UI_TIMEOUT with the activity still resumed, so the watchdog is
        // expected to fire once.
        ShadowLooper.idleMainLooper(PrimeFeaturesPrefActivity.PAY_UI_TIMEOUT, TimeUnit.MILLISECONDS);
        assertEquals(1, timeoutEvents("MobclickAgent", "event " + TIMEOUT_EVENT));

        prime.findViewById(R.id.prime_upgrade).performClick();
        // Pausing before the timeout elapses counts as the pay UI covering the screen; the
        // unchanged count of 1 shows this second click added no event.
        controller.pause();
        ShadowLooper.idleMainLooper(PrimeFeaturesPrefActivity.PAY_UI_TIMEOUT, TimeUnit.MILLISECONDS);
        assertEquals(1, timeoutEvents("MobclickAgent", "event " + TIMEOUT_EVENT));
    }

    /**
     * The plans page sets billing up (Subscribe enabled); Subscribe asks the billing
     * library, which finds no store: the purchase is not available, never paid, and reported after 10 s; close finishes.
     */
    @Test
    public void subscribeWithoutPayScreenIsReportedAfterTenSecondsAndCloseFinishes() throws InterruptedException {
        PrimeSubsectionActivity activity = openPlans().get();
        assertTrue(activity.findViewById(R.id.prime_subscribe).isEnabled());

        activity.findViewById(R.id.prime_subscribe).performClick();
        // The billing answer arrives asynchronously, so this waits for a toast before checking its
        // text.
        LauncherTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.prime_billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(com.jallevia.launcher.util.UIUtil.isPrimeAdRemove(activity));
        // Nine seconds and then two more bracket the 10 s mark: no event at 9 s, exactly one at 11
        // s.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(0, timeoutEvents("StatsReporter", TIMEOUT_EVENT));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, timeoutEvents("StatsReporter", TIMEOUT_EVENT));

        activity.findViewById(R.id.prime_close).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Play's purchase update turns Prime on for a bought Prime subscription, not a pending one or another
     * product; an update about another product leaves it on; Play's answer to the purchases query without it (lapsed) ends it.
     */
    @Test
    public void boughtPrimeSubscriptionTurnsPrimeOnUntilItLapses() throws Exception {
        PrimeSubsectionActivity activity = openPlans().get();
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // Neither the prime_subscription entry with purchaseState 4 nor the other product with
        // state 0 turns Prime on; the next call, with prime_subscription at state 0, does.
        PurchaseFlow.handlePurchases(activity.mPurchaseFlow, ok, List.of(
                new Purchase("{\"productId\":\"prime_subscription\",\"purchaseState\":4,\"purchaseToken\":\"a\"}", ""),
                new Purchase("{\"productId\":\"theme_pack\",\"purchaseState\":0,\"purchaseToken\":\"b\"}", "")));
        assertFalse(UIUtil.isPrimeAdRemove(activity));
        PurchaseFlow.handlePurchases(activity.mPurchaseFlow, ok, List.of(
                new Purchase("{\"productId\":\"prime_subscription\",\"purchaseState\":0,\"purchaseToken\":\"c\"}", "")));
        assertTrue(UIUtil.isPrimeAdRemove(activity));
        List<Purchase> other = List.of(new Purchase("{\"productId\":\"theme_pack\",\"purchaseState\":0,\"purchaseToken\":\"d\"}", ""));
        PurchaseFlow.handlePurchases(activity.mPurchaseFlow, ok, other);
        assertTrue(UIUtil.isPrimeAdRemove(activity));
        // A failed query (SERVICE_UNAVAILABLE with an empty list) leaves Prime on; only a
        // successful query whose list lacks prime_subscription turns it off.
        PurchaseFlow.handleQueriedPurchases(activity.mPurchaseFlow,
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE).build(), List.of());
        assertTrue(UIUtil.isPrimeAdRemove(activity));
        PurchaseFlow.handleQueriedPurchases(activity.mPurchaseFlow, ok, other);
        assertFalse(UIUtil.isPrimeAdRemove(activity));
    }

    @Test
    public void payScreenShownInTimeIsNotReported() {
        ActivityController<PrimeSubsectionActivity> controller = openPlans();
        controller.get().findViewById(R.id.prime_subscribe).performClick();

        // Pausing right after Subscribe, then letting 11 s pass, must log nothing, unlike the
        // unpaused run in the test above.
        controller.pause();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        assertEquals(0, timeoutEvents("StatsReporter", TIMEOUT_EVENT));
    }
}
