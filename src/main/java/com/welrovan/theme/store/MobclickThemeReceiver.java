package com.welrovan.theme.store;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Analytics events of the theme store (UMeng). */
public final class MobclickThemeReceiver {
    private MobclickThemeReceiver() {
    }

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }
}
