package com.jallevia.launcher;

import android.content.Context;

/** PLACEHOLDER (helper A): only the member Cling$1 uses; helper B writes the real class. */
public class LauncherSetting$1 {
    public Context outer;
}
