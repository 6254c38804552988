/*
 * Builds a vertical screen of a ripple title, a search image, a three-tab row and two page areas:
 * the ThemeLatestView and a frame for fragments. Each tab calls selectPage with its index, which
 * highlights the tab and shows either the Latest view, refreshed, or the frame holding a new
 * MineThemeFragment or ThemeFragment. The title's completion goes to MultiEventHandler kind 18 and
 * the search click to ClickHandler kind 6.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.event.MultiEventHandler;
import app.jalrovik.listener2.MineThemeFragment;
import app.themepack.ThemeFragment;
import com.example.search.view.RippleView;
import com.model.x.launcher.R;
import launcher.clicks.ClickHandler;

/**
 * The store's theme screen: the "Latest" themes page, the "Mine" page (MineThemeFragment) and the icon packs
 * (app.themepack.ThemeFragment), one shown at a time.
 */
public class ThemeTabActivity extends AppCompatActivity {
    public ThemeLatestView themeLatestView;
    public ThemeTab tabBar;
    public FrameLayout fragmentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The title's ripple, once finished, goes back to the first page.
        RippleView title = new RippleView(this);
        TextView label = new TextView(this);
        label.setText(R.string.theme);
        title.addView(label);
        title.setOnCompleteListener(new MultiEventHandler(this, 18));
        root.addView(title);
        ImageView search = new ImageView(this);
        search.setId(R.id.theme_tab_search);
        search.setImageResource(R.drawable.store_search_button);
        search.setOnClickListener(new ClickHandler(this, 6));
        root.addView(search);
        tabBar = new ThemeTab(this);
        tabBar.addTab(0, getString(R.string.theme_latest), v -> selectPage(0));
        tabBar.addTab(1, getString(R.string.mine_title), v -> selectPage(1));
        tabBar.addTab(2, getString(R.string.play_wallpaper_tab_iconpack), v -> selectPage(2));
        root.addView(tabBar);
        themeLatestView = new ThemeLatestView(this, null);
        root.addView(themeLatestView, new LinearLayout.LayoutParams(-1, -1));
        fragmentPage = new FrameLayout(this);
        // The id is what the fragment transactions in selectPage target.
        fragmentPage.setId(R.id.theme_tab_fragment_page);
        root.addView(fragmentPage, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        // setup runs after setContentView and before selectPage(0), so the first refresh of the
        // Latest page follows its setup.
        themeLatestView.setup(savedInstanceState);
        selectPage(0);
    }

    /** Shows page 0 (Latest, listed again), 1 (Mine) or 2 (icon packs). */
    public void selectPage(int page) {
        tabBar.selectTab(page);
        themeLatestView.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        fragmentPage.setVisibility(page == 0 ? View.GONE : View.VISIBLE);
        if (page == 0) {
            themeLatestView.refresh();
        } else {
            // A fresh fragment replaces the old one on every tap, and commitNow attaches it before
            // selectPage returns; any page but 0 and 1 gets ThemeFragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.theme_tab_fragment_page,
                    page == 1 ? new MineThemeFragment() : new ThemeFragment()).commitNow();
        }
    }
}
