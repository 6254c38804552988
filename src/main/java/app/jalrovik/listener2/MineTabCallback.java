package app.jalrovik.listener2;

import android.view.View;

/** Tab of the "Mine" bar: kind 0 wallpapers (page 1), kind 1 icon packs (page 3). */
public final class MineTabCallback implements View.OnClickListener {
    public final MineThemeFragment fragment;
    public final int kind;

    public MineTabCallback(MineThemeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(kind == 0 ? 1 : 3);
    }
}
