package com.liblauncher;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the store's screens. */
public class ToolbarActivity extends AppCompatActivity {
}
