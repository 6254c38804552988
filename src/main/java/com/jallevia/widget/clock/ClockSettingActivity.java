package com.jallevia.widget.clock;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.model.x.launcher.R;

/** The clock widget's settings screen. */
public class ClockSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.clock_settings_title);
        setContentView(title);
    }
    /** Opens the settings for a result (requestCode); the flags say whether a new widget is being made and whether it is the large form. */
    public static void launch(android.app.Activity activity, int requestCode, boolean isCreate, boolean isLarge) {
        android.content.Intent intent = new android.content.Intent(activity, ClockSettingActivity.class);
        intent.putExtra("extra_is_create", isCreate);
        intent.putExtra("extra_is_large", isLarge);
        activity.startActivityForResult(intent, requestCode);
    }
}
