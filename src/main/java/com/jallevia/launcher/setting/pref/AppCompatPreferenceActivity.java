package com.jallevia.launcher.setting.pref;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import app.iconmark.DispatchClickListener;

import com.model.x.launcher.R;

/** Base of the settings screens: a back button that closes the screen above the screen's content. */
public class AppCompatPreferenceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageButton back = new ImageButton(this);
        back.setId(R.id.pref_back);
        back.setImageResource(R.drawable.pref_back_placeholder);
        back.setOnClickListener(new DispatchClickListener(this, 10));
        setContentView(back);
    }
}
