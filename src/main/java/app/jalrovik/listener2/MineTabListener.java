package app.jalrovik.listener2;

import android.view.View;

/** Tab of the "Mine" bar: kind 0 themes (page 0), kind 1 live wallpapers (page 2). */
public final class MineTabListener implements View.OnClickListener {
    public final MineThemeFragment fragment;
    public final int kind;

    public MineTabListener(MineThemeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(kind == 0 ? 0 : 2);
    }
}
