package com.jallevia.launcher;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.model.x.launcher.R;

/** The swipe gesture of one dock icon: what a swipe up on it does, kept per item. */
public class DockGesturesInfo {
    private final Launcher mLauncher;
    private final ItemInfo mInfo;

    public DockGesturesInfo(Launcher launcher, ItemInfo info) {
        mLauncher = launcher;
        mInfo = info;
    }

    public String prefKey() {
        return "dock_gesture_" + mInfo.id;
    }

    /** Lets the user pick the gesture's action; the choice is saved at once. */
    public void showDockGesturesDialog() {
        SharedPreferences prefs = mLauncher.getSharedPrefs();
        new AlertDialog.Builder(mLauncher).setTitle(R.string.dock_gestures_title)
                .setSingleChoiceItems(R.array.dock_gesture_actions, prefs.getInt(prefKey(), 0), (dialog, which) -> {
                    prefs.edit().putInt(prefKey(), which).apply();
                    dialog.dismiss();
                }).show();
    }
}
