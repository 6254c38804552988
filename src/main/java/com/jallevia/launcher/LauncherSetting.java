package com.jallevia.launcher;

import android.preference.CheckBoxPreference;

/** PLACEHOLDER (helper A): only the member GestureSwipeDialogListener uses; helper B writes the real screen. */
public class LauncherSetting {
    public static CheckBoxPreference mMissedCallCount;
}
