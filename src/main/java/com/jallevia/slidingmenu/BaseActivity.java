package com.jallevia.slidingmenu;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the sidebar's screens. */
public class BaseActivity extends AppCompatActivity {
    /** Whether the sidebar is the screen shown. */
    public static boolean isSideBar;
}
