package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.click.TaskRunnable;
import app.event.MultiEventHandler;
import app.iconmark.UiTask;
import app.launcher.LauncherHelper;
import b1.ProductState;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.model.x.launcher.R;
import java.util.Collections;
import launcher.clicks.BillingUpdatesListener;
import launcher.clicks.PurchaseFlow;
import launcher.clicks.PurchaseHolder;

/**
 * The Prime subscription offer. Its purchase flow runs on Google Play billing: Subscribe asks Play for the
 * subscription and opens Play's pay screen with it; where Play has no answer the purchase is said to be not
 * available and the user stays "not paid". If the pay screen has not shown 10 s after the tap, that is reported.
 */
public class PrimeSubsectionActivity extends AppCompatActivity implements BillingUpdatesListener {
    public static final String EXTRA_PAGE_TYPE = "page_type";
    /** The Prime subscription's product id on Play. */
    public static final String PRIME_PRODUCT_ID = "prime_subscription";
    static final long PAY_UI_TIMEOUT_MS = 10000;
    /** Which offer page was opened (all features, remove ads, unlock a feature or a theme). */
    public static int pageType;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPayUiPending;
    PurchaseFlow mPurchaseFlow;
    /** The purchase flow's failure broadcast (LauncherHelper's): the purchase is not available. */
    private final BroadcastReceiver mFailReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, R.string.prime_billing_unavailable, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, 0);
        setContentView(R.layout.activity_prime_sub_section);
        findViewById(R.id.prime_close).setOnClickListener(new PrimeSubsectionCloseListener(this));
        findViewById(R.id.prime_subscribe).setOnClickListener(v -> startPurchase());
        ContextCompat.registerReceiver(this, mFailReceiver, new IntentFilter(getClass().getName()
                + "com.model.x.launcher.SEND_PURCHASE_FAIL_INTENT"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Play's purchase updates go to the flow through MultiEventHandler; the client is set up now (TaskRunnable 27)
        MultiEventHandler purchases = new MultiEventHandler(null, 0);
        mPurchaseFlow = new PurchaseFlow(this, BillingClient.newBuilder(this).setListener(purchases)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build());
        purchases.target = new UiTask(mPurchaseFlow);
        mPurchaseFlow.listener = this;
        new TaskRunnable(mPurchaseFlow, 27).run();
    }

    /** The billing client is set up: Subscribe can ask for the subscription. */
    @Override
    public void onBillingClientSetupFinished() {
        findViewById(R.id.prime_subscribe).setEnabled(true);
    }

    /** Asks Play for the subscription, whose pay screen LauncherHelper opens, and starts the 10 s watchdog. */
    void startPurchase() {
        mPayUiPending = true;
        mHandler.postDelayed(new PostedStepRunnable(this, 16), PAY_UI_TIMEOUT_MS);
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRIME_PRODUCT_ID).setProductType(BillingClient.ProductType.SUBS).build();
        mPurchaseFlow.billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
                new LauncherHelper(new PurchaseHolder(mPurchaseFlow, PRIME_PRODUCT_ID), new ProductState()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pay screen covering this one pauses it: it did show.
        mPayUiPending = false;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(mFailReceiver);
        mPurchaseFlow.billingClient.endConnection();
        super.onDestroy();
    }

    public static boolean isPayUiPending(PrimeSubsectionActivity activity) {
        return activity.mPayUiPending;
    }
}
