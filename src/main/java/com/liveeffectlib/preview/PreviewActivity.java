/*
 * Reads the saved parallax sensitivity on creation and shows it on a 0–100 seek bar; changes to
 * the bar go to SeekBarHandler kind 8.
 */
package com.liveeffectlib.preview;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.jalrovik.listener2.SeekBarHandler;
import store.DefaultPrefs;

/** Preview of a parallax wallpaper with its sensitivity slider (0–100 = 0.0–1.0, saved on release). */
public class PreviewActivity extends AppCompatActivity {
    public float parallaxSensitivity;
    public SeekBar sensitivitySeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0.5 when the preference is unset, so a first run starts the bar at 50.
        parallaxSensitivity = DefaultPrefs.getPreferences(this).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
        LinearLayout root = new LinearLayout(this);
        sensitivitySeekBar = new SeekBar(this);
        sensitivitySeekBar.setMax(100);
        // Scales the float to the bar's range by truncating: a saved 0.337 gives 33.7, cut to
        // progress 33.
        sensitivitySeekBar.setProgress((int) (parallaxSensitivity * 100));
        sensitivitySeekBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 8));
        root.addView(sensitivitySeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
