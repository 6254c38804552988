package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the UMeng SDK's UMConfigure (see MobclickAgent): initialisation is logged only. */
public final class UMConfigure {
    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init, device type " + deviceType);
    }
}
