package com.jallevia.notificationtoolbar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.iconmark.DispatchClickListener;

import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

import java.util.HashMap;

/**
 * The notification toolbar's "more" page: which tab sits in each of the five slots (tab key to
 * stored value). Save writes the order and closes the page.
 */
public class NotificationToolbarMoreActivity extends AppCompatActivity {
    static final String[] TAB_KEYS = {"TAB_ALL_APPS", "TAB_WIFI", "TAB_DATA", "TAB_BATTERY", "TAB_BOOST"};
    public final HashMap<String, String> tabMap = new HashMap<>();
    /** The activity the page belongs to (the page itself). */
    public Activity hostActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored order "a;b;c;d;e;" fills the slots; a fresh install keeps the default tabs.
        String[] stored = SettingData.getNotificationToolbarMore(this).split(";");
        for (int i = 0; i < TAB_KEYS.length; i++) {
            tabMap.put(TAB_KEYS[i], i < stored.length && !stored[i].isEmpty() ? stored[i] : TAB_KEYS[i].substring(4).toLowerCase());
        }
        Button save = new Button(this);
        save.setId(R.id.toolbar_more_save);
        save.setText(R.string.toolbar_more_save);
        save.setOnClickListener(new DispatchClickListener(this, 11));
        Button close = new Button(this);
        close.setId(R.id.toolbar_more_close);
        close.setText(R.string.cancel);
        close.setOnClickListener(new app.jalrovik.listener2.ClickDispatcher(this, 15));
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(save);
        root.addView(close);
        setContentView(root);
    }
}
