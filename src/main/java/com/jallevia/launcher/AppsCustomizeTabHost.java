package com.jallevia.launcher;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import com.jallevia.launcher.setting.data.SettingData;

/**
 * The apps drawer: its content over an overlay. While it is attached, a change of a drawer setting recreates the
 * launcher so the drawer is rebuilt with it.
 */
public class AppsCustomizeTabHost extends FrameLayout {
    final AppsCustomizePagedView mContent;
    private final View mOverlay;
    private final AppsCustomizeTabHost$10 mSettingsListener = new AppsCustomizeTabHost$10(this);

    public AppsCustomizeTabHost(Context context) {
        super(context);
        setBackgroundColor(0xF0303030);
        ScrollView scroll = new ScrollView(context);
        mContent = new AppsCustomizePagedView(context);
        scroll.addView(mContent);
        addView(scroll);
        mOverlay = new View(context);
        mOverlay.setVisibility(INVISIBLE);
        addView(mOverlay);
    }

    public static Context getHostContext(AppsCustomizeTabHost host) {
        return host.getContext();
    }

    public static View getOverlayView(AppsCustomizeTabHost host) {
        return host.mOverlay;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SettingData.prefs(getContext()).registerOnSharedPreferenceChangeListener(mSettingsListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        SettingData.prefs(getContext()).unregisterOnSharedPreferenceChangeListener(mSettingsListener);
        super.onDetachedFromWindow();
    }
}
