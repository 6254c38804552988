package com.jallevia.widget.clock;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

import app.jalrovik.listener2.ClickDispatcher;
import launcher.clicks.ClickHandler;

/** The clock widget's settings screen: its style and whether its text follows the wallpaper's colour. */
public class ClockSettingActivity extends Activity {
    /** The request code it was opened with (101 = a widget being dropped, which saves only a chosen style). */
    public int launchMode;
    public boolean isDropWidget;
    /** Whether the clock's text takes its colour from the wallpaper. */
    public boolean adaptWallpaperColor;
    /** Row of the chosen style, -1 while none is chosen. */
    public int selectedIndex = -1;
    public String themeKey;
    public boolean settingsChanged;
    public ClockSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchMode = getIntent().getIntExtra("extra_launch_mode", 0);
        isDropWidget = getIntent().getBooleanExtra("extra_is_create", false);
        adaptWallpaperColor = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("clock_color_adapter_wallpaper", false);
        themeKey = SettingData.getWidgetClockThemeKey(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.clock_settings_title);
        layout.addView(title);
        // the styles to choose from, the one in use checked
        RadioGroup styles = new RadioGroup(this);
        styles.setId(R.id.clock_styles);
        String[] keys = getResources().getStringArray(R.array.clock_style_keys);
        String[] names = getResources().getStringArray(R.array.clock_style_names);
        for (int i = 0; i < keys.length; i++) {
            RadioButton style = new RadioButton(this);
            style.setId(android.view.View.generateViewId());
            style.setText(names[i]);
            style.setChecked(keys[i].equals(themeKey));
            styles.addView(style);
        }
        styles.setOnCheckedChangeListener((group, id) -> {
            selectedIndex = group.indexOfChild(group.findViewById(id));
            themeKey = keys[selectedIndex];
        });
        layout.addView(styles);
        binding = new ClockSettingBinding(this);
        binding.wallpaperColorSwitch.setChecked(adaptWallpaperColor);
        binding.wallpaperColorSwitch.setOnCheckedChangeListener((button, checked) -> {
            adaptWallpaperColor = checked;
        });
        binding.wallpaperColorRow.setOnClickListener(new ClickHandler(this, 15));
        layout.addView(binding.wallpaperColorRow);
        Button save = new Button(this);
        save.setId(R.id.clock_setting_save);
        save.setText(R.string.clock_settings_save);
        // Any kind outside ClickDispatcher's numbered ones is its clock-settings save.
        save.setOnClickListener(new ClickDispatcher(this, 26));
        layout.addView(save);
        setContentView(layout);
    }
    /** Opens the settings for a result (requestCode); the flags say whether a new widget is being made and whether it is the large form. */
    public static void launch(android.app.Activity activity, int requestCode, boolean isCreate, boolean isLarge) {
        android.content.Intent intent = new android.content.Intent(activity, ClockSettingActivity.class);
        intent.putExtra("extra_is_create", isCreate);
        intent.putExtra("extra_is_large", isLarge);
        intent.putExtra("extra_launch_mode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }
}
