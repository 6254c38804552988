package com.jallevia.notificationtoolbar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import app.iconmark.DispatchClickListener;

import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

import java.util.HashMap;

/**
 * The notification toolbar's "more" page: which tab sits in each of the five slots (tab key to
 * stored value), one chooser a slot. Save writes the order and closes the page.
 */
public class NotificationToolbarMoreActivity extends AppCompatActivity {
    static final String[] TAB_KEYS = {"TAB_ALL_APPS", "TAB_WIFI", "TAB_DATA", "TAB_BATTERY", "TAB_BOOST"};
    public final HashMap<String, String> tabMap = new HashMap<>();
    /** The activity the page belongs to (the page itself). */
    public Activity hostActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        String[] tabs = storedTabs(this);
        for (int i = 0; i < TAB_KEYS.length; i++) {
            String key = TAB_KEYS[i];
            tabMap.put(key, tabs[i]);
            Spinner slot = new Spinner(this);
            slot.setTag(key);
            slot.setAdapter(ArrayAdapter.createFromResource(this, R.array.notification_toolbar_tabs,
                    android.R.layout.simple_spinner_item));
            slot.setSelection(Math.max(0, java.util.Arrays.asList(tabValues()).indexOf(tabs[i])));
            slot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    tabMap.put(key, tabValues()[position]);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            root.addView(slot);
        }
        Button save = new Button(this);
        save.setId(R.id.toolbar_more_save);
        save.setText(R.string.toolbar_more_save);
        save.setOnClickListener(new DispatchClickListener(this, 11));
        Button close = new Button(this);
        close.setId(R.id.toolbar_more_close);
        close.setText(R.string.cancel);
        close.setOnClickListener(new app.jalrovik.listener2.ClickDispatcher(this, 15));
        root.addView(save);
        root.addView(close);
        setContentView(root);
    }

    /** The value of each tab, in the order of TAB_KEYS and of R.array.notification_toolbar_tabs. */
    static String[] tabValues() {
        String[] values = new String[TAB_KEYS.length];
        for (int i = 0; i < TAB_KEYS.length; i++) {
            values[i] = TAB_KEYS[i].substring(4).toLowerCase();
        }
        return values;
    }

    /** The stored order "a;b;c;d;e;", slot by slot; a fresh install keeps the default tabs. */
    static String[] storedTabs(Context context) {
        String[] stored = SettingData.getNotificationToolbarMore(context).split(";");
        String[] tabs = tabValues();
        for (int i = 0; i < tabs.length && i < stored.length; i++) {
            tabs[i] = stored[i].isEmpty() ? tabs[i] : stored[i];
        }
        return tabs;
    }
}
