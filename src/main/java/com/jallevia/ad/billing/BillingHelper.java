package com.jallevia.ad.billing;

import android.app.Activity;
import android.widget.Toast;

import com.model.x.launcher.R;

/**
 * Starts a Play purchase for a product. Google Play's pay UI is not available here: billing answers "not paid",
 * so the purchase never completes (the product stays unbought and the user is told so).
 */
public class BillingHelper {
    public final Activity activity;
    /** The product of the last purchase started. */
    public String lastProductId;

    public BillingHelper(Activity activity) {
        this.activity = activity;
    }

    public void purchase(String productId) {
        lastProductId = productId;
        Toast.makeText(activity, R.string.prime_not_paid, Toast.LENGTH_SHORT).show();
    }
}
