package launcher.clicks;

import android.app.Activity;
import android.util.Log;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.jallevia.launcher.PrimeSubsectionActivity;
import com.jallevia.launcher.setting.data.SettingData;

import java.util.List;

/** A Play purchase started from a screen: the screen and the billing client it runs on. */
public class PurchaseFlow {
    private static final String TAG = "PurchaseFlow";

    public final Activity context;
    public final BillingClient billingClient;
    /** Told when the billing client is set up (a BillingUpdatesListener). */
    public Object listener;
    public boolean isServiceConnected;

    public PurchaseFlow(Activity context, BillingClient billingClient) {
        this.context = context;
        this.billingClient = billingClient;
    }

    /** Connects the billing client; runnable runs once the connection is made. */
    public void startServiceConnection(Runnable runnable) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                isServiceConnected = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
                if (isServiceConnected && runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                isServiceConnected = false;
            }
        });
    }

    /** The product query found nothing to buy. */
    public static void handleError(PurchaseFlow flow, BillingResult result) {
        Log.w(TAG, "No product details: " + result.getResponseCode() + " " + result.getDebugMessage());
    }

    /** The purchase sheet was launched, or failed to launch. */
    public static void handleResult(PurchaseFlow flow, BillingResult result) {
        Log.i(TAG, "Launch billing flow: " + result.getResponseCode());
    }

    /** Asks Play for the subscriptions in force; the answer goes to handleQueriedPurchases. */
    public static void queryPurchases(PurchaseFlow flow) {
        flow.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, list) -> handleQueriedPurchases(flow, result, list));
    }

    /**
     * Play's answer to queryPurchases lists every subscription in force: an OK answer decides Prime (on with a
     * purchased Prime subscription, off without one, as after it lapsed or was refunded); any other is only logged.
     */
    public static void handleQueriedPurchases(PurchaseFlow flow, BillingResult result, List<?> list) {
        if (completed(result, list)) {
            SettingData.setPrimeAdRemove(flow.context, holdsPrime(list));
        }
    }

    /** Purchase updates from Play: a bought Prime subscription in an OK update turns Prime on; any other response is only logged. */
    public static void handlePurchases(PurchaseFlow flow, BillingResult result, List<?> list) {
        if (completed(result, list) && holdsPrime(list)) {
            SettingData.setPrimeAdRemove(flow.context, true);
        }
    }

    private static boolean completed(BillingResult result, List<?> list) {
        if (result == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
            Log.w(TAG, "Purchase not completed: " + (result == null ? "no result" : result.getResponseCode()));
            return false;
        }
        return true;
    }

    /** Whether the list holds a purchased (not pending) Prime subscription. */
    private static boolean holdsPrime(List<?> list) {
        for (Object item : list) {
            Purchase purchase = (Purchase) item;
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains(PrimeSubsectionActivity.PRIME_PRODUCT_ID)) {
                return true;
            }
        }
        return false;
    }
}
