package com.jallevia.launcher.hideapps;

import com.jallevia.launcher.AppInfo;

/** A hidden app, stored in the settings as JSON: its flattened component name and its user's hash code. */
public class App {
    private String componentName;
    private int userHandle;

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public int getUserHandle() {
        return userHandle;
    }

    public void setUserHandle(int userHandle) {
        this.userHandle = userHandle;
    }

    /** Whether this entry hides that app (same component, same user). */
    public boolean equal(AppInfo info) {
        return info.componentName.flattenToString().equals(componentName)
                && (info.user == null ? 0 : info.user.hashCode()) == userHandle;
    }
}
