/*
 * Puts a centred TextClock that fills this host view, looks up the clock intent once, and gives
 * this view to a ClickHandler of kind 10 as its tap listener.
 */
package launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextClock;
import com.jallevia.launcher.LauncherKKWidgetHostView;
import com.jallevia.widget.clock.ClockView;
import launcher.clicks.ClickHandler;

/** The 2x2 digital clock widget (8018): a tap starts clickIntent (the clock app). */
public class IntentClickView extends LauncherKKWidgetHostView {
    public final android.content.Intent clickIntent;

    public IntentClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextClock clock = new TextClock(context);
        clock.setGravity(Gravity.CENTER);
        // The one-argument setTextSize uses scaled pixels, so 40 follows the user's font scale.
        clock.setTextSize(40);
        addView(clock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clickIntent = ClockView.getClockIntent(context);
        setOnClickListener(new ClickHandler(this, 10));
    }
}
