package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A page of the store's tabbed screens. setup finds the views and fills the list; refresh fills it again;
 * themeName is the theme in use, which some pages mark.
 */
public abstract class TabView extends FrameLayout {
    protected String themeName;

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setup(Bundle savedInstanceState) {
        findViews(savedInstanceState);
        setupAdapter();
    }

    /** The theme in use changed. */
    public void updateTheme(String themeName) {
        this.themeName = themeName;
        refresh();
    }

    protected abstract void findViews(Bundle savedInstanceState);

    protected abstract void setupAdapter();

    public abstract void refresh();

    /** The page is dropped: let go of what it lists. */
    public void clearData() {
    }

    /** The page went out of sight. */
    public void onHide() {
    }
}
