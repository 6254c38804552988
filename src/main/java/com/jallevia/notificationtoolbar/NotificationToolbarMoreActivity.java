package com.jallevia.notificationtoolbar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.jalrovik.listener2.ClickDispatcher;

/** The notification toolbar's "more" screen; its close button finishes hostActivity (this screen). */
public class NotificationToolbarMoreActivity extends Activity {
    public Activity hostActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button close = new Button(this);
        close.setText(android.R.string.ok);
        close.setOnClickListener(new ClickDispatcher(this, 15));
        setContentView(close);
    }
}
