package com.jallevia.launcher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.model.x.launcher.R;

/**
 * The Prime subscription offer. Subscribing asks for Google Play's pay screen; no purchase goes through here (the
 * user stays "not paid"). If the pay screen has not shown 10 s after the tap, that is reported.
 */
public class PrimeSubsectionActivity extends AppCompatActivity {
    public static final String EXTRA_PAGE_TYPE = "page_type";
    static final long PAY_UI_TIMEOUT_MS = 10000;
    /** Which offer page was opened (all features, remove ads, unlock a feature or a theme). */
    public static int pageType;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPayUiPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, 0);
        setContentView(R.layout.activity_prime_sub_section);
        findViewById(R.id.prime_close).setOnClickListener(new PrimeSubsectionCloseListener(this));
        findViewById(R.id.prime_subscribe).setOnClickListener(v -> startPurchase());
    }

    /** Asks for the pay screen (billing is not available: it never opens) and starts the 10 s watchdog. */
    void startPurchase() {
        mPayUiPending = true;
        Toast.makeText(this, R.string.prime_billing_unavailable, Toast.LENGTH_SHORT).show();
        mHandler.postDelayed(new Cling$1(this, 16), PAY_UI_TIMEOUT_MS);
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
        super.onDestroy();
    }

    public static boolean isPayUiPending(PrimeSubsectionActivity activity) {
        return activity.mPayUiPending;
    }
}
