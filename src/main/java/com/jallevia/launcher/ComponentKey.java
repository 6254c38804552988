/*
 * Holds a component name and a user handle as two public final fields, both set once in the
 * constructor.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.os.UserHandle;

/** An app's component together with its user. */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }
}
