/*
 * Serves as one click listener for several targets, chosen by `type`. Each branch casts `target`
 * to the class it expects, so a wrong pairing of type and target throws `ClassCastException` only
 * when clicked. Type 0 toggles a `SwitchWidget`'s brightness. Type 1 hands a clock view to
 * `WidgetWeatherActivity` and launches it. Type 2 finishes an `IconShapeSettingActivity`. Any
 * other value starts the `clickIntent` of a `ClockWidgetIos4x4`.
 */
package launcher.widget;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import app.clockwidget.ClockWidgetIos4x4;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.weather.widget.WidgetWeatherActivity;
import com.jallevia.widget.SamsungWeatherClockView;

// Handles clicks for several widgets and activities, selected by type.
public final class WidgetClickListener implements View.OnClickListener {

    public final int type;
    /**
     * `KeyEvent.Callback` is implemented by both `View` and `Activity`, so widgets and activities
     * can both be targets.
     */
    public final KeyEvent.Callback target;

    public WidgetClickListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((SwitchWidget) target).brightnessController.toggle();
                break;
            case 1:
                SamsungWeatherClockView samsungWeatherClockView = (SamsungWeatherClockView) target;
                // The view is handed over before the activity is launched.
                WidgetWeatherActivity.attachClockView(samsungWeatherClockView);
                WidgetWeatherActivity.launch(samsungWeatherClockView.getContext());
                break;
            case 2:
                ((IconShapeSettingActivity) target).finish();
                break;
            default:
                final ClockWidgetIos4x4 clockWidgetIos4x4 = (ClockWidgetIos4x4) target;
                final Intent intent = clockWidgetIos4x4.clickIntent;
                // A null intent makes the click do nothing.
                if (intent != null) {
                    try {
                        // Any failure to start, such as no matching activity, is swallowed, and
                        // the click then has no effect.
                        clockWidgetIos4x4.getContext().startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }
}
