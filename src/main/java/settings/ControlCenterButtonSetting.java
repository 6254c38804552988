/*
 * Builds its layout in code: a title and a seek bar from 0 to 100 that starts at the saved button
 * length. Seek changes go to a SeekBarHandler of kind 1 that holds this activity, along with the
 * service instance captured at creation.
 */
package settings;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.model.x.launcher.R;

import app.jalrovik.listener2.SeekBarHandler;
import services.ControlCenterService;

/** Settings of the control centre's side button: its length slider resizes the shown button. */
public class ControlCenterButtonSetting extends AppCompatActivity {
    public ControlCenterService controlCenterService;
    public SeekBar lengthSeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once. It is null when the service is not running, and it stays null even if the
        // service starts later.
        controlCenterService = ControlCenterService.sInstance;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.control_center_button_length);
        root.addView(title);
        lengthSeekBar = new SeekBar(this);
        // A maximum of 100 matches the service's length / 100 scaling, so full progress doubles
        // the 100 dp button height.
        lengthSeekBar.setMax(100);
        // Uses the same prefs file and key as ControlCenterService, with the same default of 0, so
        // the slider shows the length the strip was built with.
        lengthSeekBar.setProgress(getSharedPreferences("pref_control_center_prefernce", MODE_PRIVATE)
                .getInt("pref_control_center_button_length_progress", 0));
        lengthSeekBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 1));
        root.addView(lengthSeekBar);
        setContentView(root);
    }
}
