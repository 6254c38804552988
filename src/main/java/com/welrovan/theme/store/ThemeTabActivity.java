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
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.ImageView search = new android.widget.ImageView(this);
        search.setId(com.model.x.launcher.R.id.theme_tab_search);
        search.setImageResource(com.model.x.launcher.R.drawable.store_search_button);
        search.setOnClickListener(new launcher.clicks.ClickHandler(this, 6));
        root.addView(search);
        root.addView(themeLatestView, new android.widget.LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        themeLatestView.setup(savedInstanceState);
        themeLatestView.refresh();
    }

    public void selectPage(int page) {
        if (themeLatestView != null) {
            themeLatestView.refresh();
        }
    }
}
