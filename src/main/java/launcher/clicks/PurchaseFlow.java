package launcher.clicks;

import android.app.Activity;
import android.util.Log;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/** A Play purchase started from a screen: the screen and the billing client it runs on. */
public class PurchaseFlow {
    private static final String TAG = "PurchaseFlow";

    public final Activity context;
    public final BillingClient billingClient;

    public PurchaseFlow(Activity context, BillingClient billingClient) {
        this.context = context;
        this.billingClient = billingClient;
    }

    /** The product query found nothing to buy. */
    public static void handleError(PurchaseFlow flow, BillingResult result) {
        Log.w(TAG, "No product details: " + result.getResponseCode() + " " + result.getDebugMessage());
    }

    /** The purchase sheet was launched, or failed to launch. */
    public static void handleResult(PurchaseFlow flow, BillingResult result) {
        Log.i(TAG, "Launch billing flow: " + result.getResponseCode());
    }
}
