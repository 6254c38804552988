package com.jallevia.widget;

import android.view.View;

/** The "more" button of a switch widget: the launcher's control centre, with all the switches. */
public final class MoreSwitchClickListener implements View.OnClickListener {
    public final OSBasicWidget widget;

    public MoreSwitchClickListener(OSBasicWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        widget.mLauncher.showControlCenter();
    }
}
