package com.jallevia.launcher;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import app.click.ClickHandler;
import com.model.x.launcher.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import com.jallevia.launcher.setting.data.SettingData;

/**
 * The apps drawer: a search field (opening the search page) above its content, over an overlay. While it is
 * attached, a change of a drawer setting recreates the launcher so the drawer is rebuilt with it.
 */
public class AppsCustomizeTabHost extends FrameLayout {
    final AppsCustomizePagedView mContent;
    private final View mOverlay;
    private final DrawerSettingsListener mSettingsListener = new DrawerSettingsListener(this);

    public AppsCustomizeTabHost(Context context) {
        super(context);
        setBackgroundColor(0xF0303030);
        ScrollView scroll = new ScrollView(context);
        mContent = new AppsCustomizePagedView(context);
        scroll.addView(mContent);
        int searchHeight = Utilities.pxFromDp(48, getResources().getDisplayMetrics());
        LayoutParams scrollParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollParams.topMargin = searchHeight;
        addView(scroll, scrollParams);
        // The search page, with the launcher's recent apps handed to it.
        TextView search = new TextView(context);
        search.setId(R.id.drawer_search);
        search.setHint(R.string.quick_app_search_hint);
        search.setGravity(Gravity.CENTER_VERTICAL);
        search.setOnClickListener(new ClickHandler(context, 28));
        addView(search, new LayoutParams(LayoutParams.MATCH_PARENT, searchHeight));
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
