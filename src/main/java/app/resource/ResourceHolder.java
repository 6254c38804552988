/*
 * Base for two uses sharing three fields: the Context constructor loads another installed
 * package's Resources into holder, and the drawer constructor pairs two LayerDrawers in holder.
 * drawLayers casts holder to that pair, so it needs an instance built by the drawer constructor.
 */
package app.resource;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;

import common.LayerPairHolder;
import layer.LayerDrawer;

public abstract class ResourceHolder {
    public final Object holder;
    public final Object first;
    public final Object second;

    public ResourceHolder(Context context, String packageName) {
        this.first = context;
        this.second = packageName;
        // A null or empty package name leaves holder null without asking the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            this.holder = null;
            return;
        }
        Resources resourcesForApplication = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                resourcesForApplication = packageManager.getResourcesForApplication(applicationInfo);
            }
        } catch (PackageManager.NameNotFoundException e) {
            new StringBuilder("Stub APK for ").append((String) this.second).append(" not found.");
        }
        // Holder is null when the package is not found or has no ApplicationInfo, so users of it
        // must check before use.
        this.holder = resourcesForApplication;
    }

    public ResourceHolder(LayerDrawer firstDrawer, LayerDrawer secondDrawer) {
        this.first = firstDrawer;
        this.second = secondDrawer;
        LayerPairHolder layerPairHolder = new LayerPairHolder(12, false);
        layerPairHolder.first = firstDrawer;
        layerPairHolder.second = secondDrawer;
        this.holder = layerPairHolder;
    }

    public abstract void drawLayer(Rect rect, float f, float f2, float f3, float f4);

    /**
     * Calls the first drawer before the second with the same rect and values and 1.0f as the last
     * argument; a null drawer is skipped.
     */
    public void drawLayers(float f, float f2, Rect rect, float f3) {
        LayerPairHolder layerPairHolder = (LayerPairHolder) this.holder;
        LayerDrawer firstDrawer = (LayerDrawer) layerPairHolder.first;
        LayerDrawer secondDrawer = (LayerDrawer) layerPairHolder.second;
        if (firstDrawer != null) {
            firstDrawer.drawLayer(rect, f, f2, f3, 1.0f);
        }
        if (secondDrawer != null) {
            secondDrawer.drawLayer(rect, f, f2, f3, 1.0f);
        }
    }
}
