package com.liblauncher.compat;

import android.content.ComponentName;

/** An app's component, the key a slot keeps. */
public class ComponentKey {
    public final ComponentName componentName;

    public ComponentKey(ComponentName componentName) {
        this.componentName = componentName;
    }
}
