/*
 * Lays out its two buttons in code, with no layout file, placing the default-launcher button above
 * the close button. Each gets a resource id and text, and its click goes to a dispatcher listener
 * built with this activity and a code: 1 for the first button and 3 for the second.
 */
package com.jallevia.launcher.guide;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.iconmark.DispatchClickListener;

import com.model.x.launcher.R;

/** Guides the user to make this launcher the default home app; the close button leaves it. */
public class SetDefaultLauncherActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button setDefault = new Button(this);
        setDefault.setId(R.id.set_default_button);
        setDefault.setText(R.string.set_default_launcher);
        setDefault.setOnClickListener(new app.jalrovik.listener2.ClickDispatcher(this, 1));
        Button close = new Button(this);
        close.setId(R.id.set_default_close);
        close.setText(R.string.set_default_close);
        close.setOnClickListener(new DispatchClickListener(this, 3));
        root.addView(setDefault);
        root.addView(close);
        setContentView(root);
    }
}
