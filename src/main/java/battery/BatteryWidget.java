/*
 * Shows the battery charge in percent inside an OSBasicWidget container, using a separate string
 * while charging. init builds the text view. Attaching registers a receiver for the
 * battery-changed broadcast and renders the intent it returns, and every later broadcast goes
 * through the same update. Detaching unregisters the receiver. init must run before the first
 * update, because update writes to levelView.
 */
package battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.Gravity;
import android.widget.TextView;
import com.jallevia.widget.OSBasicWidget;
import com.model.x.launcher.R;

/** The battery widget (8096): the battery level in percent, and whether it charges; kept current while attached. */
public class BatteryWidget extends OSBasicWidget {
    public TextView levelView;
    /**
     * Each battery broadcast reaches update, so the text follows every change while the widget is
     * attached.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update(intent);
        }
    };

    public BatteryWidget(Context context) {
        super(context, null);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.battery_widget);
    }

    @Override
    public void init() {
        super.init();
        levelView = new TextView(getContext());
        levelView.setGravity(Gravity.CENTER);
        levelView.setTextSize(28);
        mWidgetContainer.addView(levelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // the battery broadcast is sticky: registering hands back the current state at once
        update(getContext().registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    @Override
    protected void onDetachedFromWindow() {
        // This pairs with the registration in onAttachedToWindow. Unregistering a receiver that is
        // not registered throws, so the two must stay balanced.
        getContext().unregisterReceiver(mReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * A null intent, which registerReceiver can return, leaves the text unchanged.
     */
    void update(Intent battery) {
        if (battery == null) {
            return;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Example: level 45 of scale 50 gives 45 * 100 / 50 = 90. A missing scale defaults to 100,
        // which keeps the level as is, and a scale of 0 or less also keeps the raw level.
        int percent = scale > 0 ? level * 100 / scale : level;
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // A full battery also selects the charging string, not only one that is actively charging.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        levelView.setText(getResources().getString(charging ? R.string.battery_level_charging : R.string.battery_level, percent));
    }
}
