/*
 * Shows a switch tied to the boolean preference "pref_icon_shape_enable" in the store that
 * SettingData.prefs returns. The switch starts from the stored value, or false if none is stored,
 * and each toggle writes the new value back.
 */
package com.extra.iconshape.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.extra.iconshape.databinding.ActivityIconShapeSettingBinding;
import com.jallevia.launcher.setting.data.SettingData;
import launcher.clicks.ClickHandler;
import launcher.widget.WidgetClickListener;

/** Icon-shape settings: a switch that turns the icon shape on, kept in the launcher's settings; back closes. */
public class IconShapeSettingActivity extends AppCompatActivity {
    static final String PREF_ICON_SHAPE_ENABLE = "pref_icon_shape_enable";
    public ActivityIconShapeSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIconShapeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.shapeSwitch.setChecked(SettingData.prefs(this).getBoolean(PREF_ICON_SHAPE_ENABLE, false));
        // apply writes in the background, so toggling never waits on disk; reopening the screen
        // reads the saved value back in onCreate.
        binding.shapeSwitch.setOnCheckedChangeListener((button, checked) ->
                SettingData.prefs(this).edit().putBoolean(PREF_ICON_SHAPE_ENABLE, checked).apply());
        binding.shapeRow.setOnClickListener(new ClickHandler(this, 13));
        binding.back.setOnClickListener(new WidgetClickListener(this, 2));
    }
}
