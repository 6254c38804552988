package com.liblauncher;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the store's screens. */
public class ToolbarActivity extends AppCompatActivity {
    /** The toolbar's navigation (back) button: leaves the screen. */
    public void navigationOnClick() {
        finish();
    }
}
