package com.jallevia.launcher.guide;

import androidx.appcompat.app.AppCompatActivity;

/** Guides the user to make this launcher the default home app. */
public class SetDefaultLauncherActivity extends AppCompatActivity {
}
