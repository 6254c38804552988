package com.jallevia.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.model.x.launcher.R;

/**
 * The Prime features screen with its Upgrade button. Google Play's pay UI is not available here: billing
 * answers "not paid", so a purchase never completes. If the pay UI has not covered this screen 10 s after
 * the tap, that is reported.
 */
public class PrimeFeaturesPrefActivity extends AppCompatActivity {
    static final long PAY_UI_TIMEOUT = 10000L;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPayUiPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prime_features);
        findViewById(R.id.prime_upgrade).setOnClickListener(v -> startPurchase());
        findViewById(R.id.prime_plans).setOnClickListener(v -> startActivity(new Intent(this, PrimeSubsectionActivity.class)));
    }

    void startPurchase() {
        mPayUiPending = true;
        mHandler.postDelayed(new LauncherActionRunnable(new LoadingTermsInitTask(this), 21), PAY_UI_TIMEOUT);
        Toast.makeText(this, R.string.prime_not_paid, Toast.LENGTH_SHORT).show();
    }

    /** The pay UI covers this screen when it shows, so it is no longer pending. */
    @Override
    protected void onPause() {
        super.onPause();
        mPayUiPending = false;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The purchase tap's pay UI has still not shown. */
    public static boolean shouldReportTimeout(PrimeFeaturesPrefActivity activity) {
        return activity.mPayUiPending && !activity.isFinishing();
    }
}
