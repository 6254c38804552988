/*
 * Wraps an android.os.UserHandle; myUserHandle wraps the calling process's profile in a new object
 * on each call.
 */
package com.jallevia.launcher.compat;

import android.os.Process;
import android.os.UserHandle;

/** A user profile of the device. */
public final class UserHandleCompat {
    public final UserHandle user;

    private UserHandleCompat(UserHandle user) {
        this.user = user;
    }

    public static UserHandleCompat myUserHandle() {
        return new UserHandleCompat(Process.myUserHandle());
    }
}
