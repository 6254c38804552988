package switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.jallevia.launcher.LauncherKKWidgetHostView;
import com.model.x.launcher.R;
import photoframe.ViewUpdater;
import toggles.BrightnessController;
import toggles.VibrateController;

/** The switch-group widget (8089): a row of vibrate and brightness switches in groupView; shows their states while attached. */
public class SwitchGroupWidget extends LauncherKKWidgetHostView {
    public int widgetId;
    public ViewUpdater updater;
    public ViewGroup groupView;
    public VibrateController vibrateController;
    public BrightnessController brightnessController;

    public SwitchGroupWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the switches of groupView; called once widgetId, updater and groupView are set. */
    public void setup() {
        ImageView vibrate = groupView.findViewById(R.id.switch_group_vibrate);
        ImageView brightness = groupView.findViewById(R.id.switch_group_brightness);
        vibrateController = new VibrateController(getContext(), 1);
        vibrateController.bindView(vibrate);
        vibrate.setOnClickListener(v -> vibrateController.refresh());
        brightnessController = new BrightnessController(getContext());
        brightnessController.bindView(brightness);
        brightness.setOnClickListener(v -> brightnessController.toggle());
    }

    /** Shows the switches' current states again. */
    public void refresh() {
        vibrateController.bindView(groupView.findViewById(R.id.switch_group_vibrate));
        brightnessController.bindView(groupView.findViewById(R.id.switch_group_brightness));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (updater != null) {
            post(updater);
        }
    }
}
