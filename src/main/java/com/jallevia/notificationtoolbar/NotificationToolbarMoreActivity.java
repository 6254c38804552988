package com.jallevia.notificationtoolbar;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/** The notification toolbar's "more" page. */
public class NotificationToolbarMoreActivity extends AppCompatActivity {
    /** The activity the page belongs to (the page itself). */
    public Activity hostActivity = this;
}
