package com.liblauncher.freestyle;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.model.x.launcher.R;

/** The free-style widget's settings screen. */
public class FreeStyleSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.widget_settings_title);
        setContentView(title);
    }
}
