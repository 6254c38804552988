/*
 * Shows a centred TextClock as a launcher widget, styles it from the saved clock theme key, and
 * opens the device's alarms screen when tapped. init builds the clock and the tap action.
 * Attaching applies the current style and registers a receiver for the update broadcast, which
 * reapplies the style. Detaching unregisters the receiver. applyStyle reads textClock, so init
 * must create it before the view is attached or the broadcast arrives.
 */
package com.jallevia.widget.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.AlarmClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextClock;
import androidx.core.content.ContextCompat;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.widget.OSBasicWidget;
import com.model.x.launcher.R;

/** The text clock widget (8090); its settings are ClockSettingActivity. getClockIntent serves all clock widgets. */
public class ClockView extends OSBasicWidget {
    public TextClock textClock;

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.clock_widget);
    }

    @Override
    public void init() {
        super.init();
        textClock = new TextClock(getContext());
        textClock.setGravity(Gravity.CENTER);
        textClock.setTextSize(36);
        mWidgetContainer.addView(textClock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The intent is resolved once here, not on each tap, and a null result leaves taps doing
        // nothing.
        Intent intent = getClockIntent(getContext());
        setOnClickListener(v -> {
            if (intent != null) {
                try {
                    getContext().startActivity(intent);
                } catch (Exception ignored) {
                    // the clock app went away
                }
            }
        });
    }

    /** Saved clock settings (ClockSettingActivity's "action_clock_view_update") restyle the clock. */
    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            applyStyle();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applying the style on each attach picks up a theme saved while the view was detached,
        // because no receiver is registered during that time.
        applyStyle();
        // Because the receiver is not exported, broadcasts from other apps cannot reach it. Each
        // attach registers it and each detach unregisters it; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        ContextCompat.registerReceiver(getContext(), mUpdateReceiver, new IntentFilter("action_clock_view_update"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(mUpdateReceiver);
        super.onDetachedFromWindow();
    }

    /** The style chosen in the settings (R.array.clock_style_keys): bold text, or the time with seconds. */
    void applyStyle() {
        String key = SettingData.getWidgetClockThemeKey(getContext());
        // Any key other than "bold" gives normal weight, including "seconds" and a null key.
        textClock.setTypeface(null, "bold".equals(key) ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        boolean seconds = "seconds".equals(key);
        // A null format makes TextClock fall back to its locale's default pattern. For example, at
        // 14:05:09 in 24-hour mode the key "seconds" shows "14:05:09", while any other key shows
        // the default, such as "14:05".
        textClock.setFormat12Hour(seconds ? "h:mm:ss" : null);
        textClock.setFormat24Hour(seconds ? "H:mm:ss" : null);
    }

    /** The device's clock app (its alarms screen), or null when no app shows them. */
    public static Intent getClockIntent(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // MATCH_DEFAULT_ONLY asks whether any activity accepts this implicit intent; a null result
        // lets init skip the tap action.
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null ? null : intent;
    }
}
