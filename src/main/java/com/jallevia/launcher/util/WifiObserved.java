/*
 * Keeps one Wi-Fi state watcher per application context. Views that implement WifiObserver are
 * added as listeners. The first listener registers a receiver for WIFI_STATE_CHANGED_ACTION, and
 * removing the last one unregisters it. Each broadcast goes to every listener, whose default
 * handler swaps the switch_wifi icon.
 */
package com.jallevia.launcher.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import com.model.x.launcher.R;
import java.util.ArrayList;

/**
 * Follows the Wi-Fi state for the views that show it (WifiManager.WIFI_STATE_*: 3 = on). The system's
 * broadcast is received while any observer is added.
 */
public final class WifiObserved {
    /** A view with a Wi-Fi switch (R.id.switch_wifi): its icon follows the state. */
    public interface WifiObserver {
        /**
         * Only views are updated. Any state other than enabled, including enabling, disabling and
         * unknown, shows the off icon.
         */
        default void onWifiStatusChanged(int status) {
            if (this instanceof View) {
                ImageView wifi = ((View) this).findViewById(R.id.switch_wifi);
                if (wifi != null) {
                    wifi.setImageResource(status == WifiManager.WIFI_STATE_ENABLED ? R.drawable.switch_wifi_on : R.drawable.switch_wifi_off);
                }
            }
        }
    }

    private static WifiObserved sInstance;
    private final Context mContext;
    private final ArrayList<WifiObserver> mListeners = new ArrayList<>();
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the broadcast lacks the extra, the state is read from WifiManager right now
            // instead.
            int status = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, getWifiStatus());
            // Iterates over a copy, so a listener may add or remove itself while being notified
            // without a ConcurrentModificationException.
            for (WifiObserver listener : new ArrayList<>(mListeners)) {
                listener.onWifiStatusChanged(status);
            }
        }
    };

    private WifiObserved(Context context) {
        mContext = context.getApplicationContext();
    }

    public static WifiObserved getWifiObserved(Context context) {
        // A caller with a different application context gets a fresh instance whose listener list
        // starts empty.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new WifiObserved(context);
        }
        return sInstance;
    }

    public int getWifiStatus() {
        WifiManager wifi = mContext.getSystemService(WifiManager.class);
        // Without a WifiManager the state is reported as unknown, so observers show the off icon.
        return wifi == null ? WifiManager.WIFI_STATE_UNKNOWN : wifi.getWifiState();
    }

    public void addListener(WifiObserver listener) {
        // Duplicates are ignored, so the size check below registers the receiver exactly once.
        if (mListeners.contains(listener)) {
            return;
        }
        mListeners.add(listener);
        if (mListeners.size() == 1) {
            ContextCompat.registerReceiver(mContext, mReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public void removeListener(WifiObserver listener) {
        // Unregisters only when a listener was really removed and none remain, matching the single
        // registration in addListener.
        if (mListeners.remove(listener) && mListeners.isEmpty()) {
            mContext.unregisterReceiver(mReceiver);
        }
    }
}
