/*
 * Shares one time-broadcast receiver among all ClockTimeListeners. register adds a listener and,
 * if the application context differs from the stored one, moves the receiver to that context. Each
 * broadcast is dispatched by action to every listener. unregister drops the listener and takes the
 * receiver down once none remain. Both methods synchronize on the class, which guards the shared
 * list and context.
 */
package clocktime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;

/**
 * One receiver of the time broadcasts for all clock widgets: registered with the first listener, unregistered
 * with the last. A listener registered twice is kept once.
 */
public final class ClockReceiverRegistry {
    private static final ArrayList<ClockTimeListener> sListeners = new ArrayList<>();
    /**
     * The application context the receiver is registered with, or null while it is not registered.
     */
    private static Context sContext;
    private static final BroadcastReceiver sReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Iterating a copy means a listener that registers or unregisters from inside its
            // callback does not break the loop.
            for (ClockTimeListener listener : new ArrayList<>(sListeners)) {
                if (Intent.ACTION_TIME_TICK.equals(action)) {
                    listener.onTimeTick();
                } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
                    listener.onDateChange();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    listener.removeSecondUpdate();
                } else {
                    // Every other action in the filter lands here: time set, time zone change and
                    // screen on.
                    listener.onTimeChange();
                }
            }
        }
    };

    private ClockReceiverRegistry() {
    }

    public static synchronized void register(Context context, ClockTimeListener listener) {
        // A listener already present is ignored, so a single unregister removes it.
        if (sListeners.contains(listener)) {
            return;
        }
        sListeners.add(listener);
        Context app = context.getApplicationContext();
        if (sContext != app) {
            // a new process state (another application object): the receiver moves to it
            if (sContext != null) {
                try {
                    sContext.unregisterReceiver(sReceiver);
                } catch (IllegalArgumentException ignored) {
                    // that application already dropped it
                }
            }
            sContext = app;
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // Six actions are filtered: tick, time set, time zone, date, screen on and screen off.
            ContextCompat.registerReceiver(sContext, sReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public static synchronized void unregister(ClockTimeListener listener) {
        sListeners.remove(listener);
        // When the last listener leaves, the receiver is dropped and sContext cleared, so the next
        // register call registers the receiver again.
        if (sListeners.isEmpty() && sContext != null) {
            sContext.unregisterReceiver(sReceiver);
            sContext = null;
        }
    }
}
