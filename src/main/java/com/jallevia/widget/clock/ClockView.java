package com.jallevia.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.AlarmClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextClock;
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

    /** The device's clock app (its alarms screen), or null when no app shows them. */
    public static Intent getClockIntent(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null ? null : intent;
    }
}
