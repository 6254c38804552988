package app.jalrovik.listener2;

import androidx.viewpager.widget.ViewPager;

/** Keeps the "Mine" tab bar on the page swiped to. */
public final class MinePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MineThemeFragment fragment;

    public MinePageChangeListener(MineThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.getBinding().tabBar.selectTab(position);
    }
}
