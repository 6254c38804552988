/*
 * A 4x1 widget whose content is a single switch, which both reads and writes the launcher's
 * notification-toolbar setting through SettingData.
 */
package widgets;

import android.content.Context;
import android.widget.Switch;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.widget.OSBasicWidget;
import com.model.x.launcher.R;

/** The notification-control widget (8104, 4x1): a switch for the launcher's notification toolbar setting. */
public class NotifyControlWidget extends OSBasicWidget {
    public Switch toolbarSwitch;

    public NotifyControlWidget(Context context) {
        super(context, null);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.notify_control_widget);
    }

    @Override
    public void init() {
        super.init();
        toolbarSwitch = new Switch(getContext());
        toolbarSwitch.setText(R.string.notify_control_widget);
        // The switch's state is read once at init, so a change made elsewhere later is not
        // reflected until init runs again.
        toolbarSwitch.setChecked(SettingData.getCommonEnableNotificationToolbar(getContext()));
        // The listener is attached after setChecked, so setting the starting state does not write
        // the same value back.
        toolbarSwitch.setOnCheckedChangeListener((button, checked) -> SettingData.setCommonEnableNotificationToolbar(getContext(), checked));
        mWidgetContainer.addView(toolbarSwitch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
