package com.welrovan.theme.store;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The store's theme screen: the "Latest" themes tab. */
public class ThemeTabActivity extends AppCompatActivity {
    public ThemeLatestView themeLatestView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeLatestView = new ThemeLatestView(this, null);
        setContentView(themeLatestView);
        themeLatestView.setup(savedInstanceState);
        themeLatestView.refresh();
    }

    public void selectPage(int page) {
        if (themeLatestView != null) {
            themeLatestView.refresh();
        }
    }
}
