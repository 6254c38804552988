package com.jallevia.launcher.guide;

import android.app.Activity;
import android.os.Bundle;

import com.model.x.launcher.R;

import app.jalrovik.listener2.ClickDispatcher;

/** Guide screen asking the user to make this launcher the default home app. */
public class SetDefaultLauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_default_launcher_activity);
        findViewById(R.id.set_default_button).setOnClickListener(new ClickDispatcher(this, 1));
    }
}
