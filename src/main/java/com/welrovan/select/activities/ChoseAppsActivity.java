package com.welrovan.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Button;

import java.util.ArrayList;

import app.click.ClickHandler;

/**
 * Picks apps for a slot (extra "extra_click_position"); the chosen components ("intent_key_apps") go back to the
 * caller with that position when the user confirms.
 */
public class ChoseAppsActivity extends Activity {
    public ArrayList<Parcelable> selectedApps = new ArrayList<>();
    public int clickPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        clickPosition = intent.getIntExtra("extra_click_position", -1);
        ArrayList<ComponentName> preset = intent.getParcelableArrayListExtra("intent_key_apps");
        if (preset != null) {
            selectedApps.addAll(preset);
        }
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ClickHandler(this, 19));
        setContentView(ok);
    }
}
