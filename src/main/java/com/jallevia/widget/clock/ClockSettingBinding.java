/*
 * Builds in code a horizontal row that holds a label and a Material switch, and exposes both views
 * so a settings screen can add the row to its layout and read or listen to the switch.
 */
package com.jallevia.widget.clock;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.model.x.launcher.R;

/** The clock settings' "text follows wallpaper colour" row and its switch. */
public final class ClockSettingBinding {
    public final LinearLayout wallpaperColorRow;
    public final SwitchMaterial wallpaperColorSwitch;

    public ClockSettingBinding(Context context) {
        wallpaperColorRow = new LinearLayout(context);
        wallpaperColorRow.setId(R.id.clock_wallpaper_color_row);
        TextView label = new TextView(context);
        label.setText(R.string.clock_wallpaper_color);
        // Width 0 with weight 1 (height -2 is WRAP_CONTENT) gives the label all the width the
        // switch leaves, which pushes the switch to the row's end.
        wallpaperColorRow.addView(label, new LinearLayout.LayoutParams(0, -2, 1f));
        // Material widgets require a MaterialComponents theme, and wrapping the context supplies
        // one whatever the host screen's theme is.
        wallpaperColorSwitch = new SwitchMaterial(
                new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light));
        wallpaperColorSwitch.setId(R.id.clock_wallpaper_color_switch);
        wallpaperColorRow.addView(wallpaperColorSwitch);
    }
}
