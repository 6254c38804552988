package com.jallevia.widget;

import android.view.View;
import launcher.widget.PhotoRandomWidget;

/**
 * Taps on a built-in widget, by kind: 1 = choose the photos of a random-photo widget; 2 = the Wi-Fi switch of a
 * switch widget (Android 10 on: the system's Wi-Fi panel, apps may no longer switch it themselves).
 */
public final class WidgetActionListener implements View.OnClickListener {
    public final int kind;
    public final OSBasicWidget widget;

    public WidgetActionListener(OSBasicWidget widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                widget.mLauncher.pickPhotosFor((PhotoRandomWidget) widget);
                break;
            case 2:
                toggleWifi();
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("deprecation")
    private void toggleWifi() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            widget.getContext().startActivity(new android.content.Intent(android.provider.Settings.Panel.ACTION_WIFI)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            android.net.wifi.WifiManager wifi = widget.getContext().getSystemService(android.net.wifi.WifiManager.class);
            if (wifi != null) {
                wifi.setWifiEnabled(!wifi.isWifiEnabled());
            }
        }
    }
}
