package app.resource;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;

import common.LayerPairHolder;
import layer.LayerDrawer;

/**
 * Holds either another package's Resources or a pair of LayerDrawers in holder, depending on the
 * constructor. first and second keep the raw arguments.
 */
public abstract class ResourceHolder {
    public final Object holder;
    public final Object first;
    public final Object second;

    public ResourceHolder(Context context, String str) {
        this.first = context;
        this.second = str;
        // With no package name, holder stays null and no lookup is made.
        if (TextUtils.isEmpty(str)) {
            this.holder = null;
            return;
        }
        Resources resourcesForApplication = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(str, PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                resourcesForApplication = packageManager.getResourcesForApplication(applicationInfo);
            }
        } catch (PackageManager.NameNotFoundException e) {
            new StringBuilder("Stub APK for ").append((String) this.second).append(" not found.");
        }
        // holder is null when the package is not found or has no ApplicationInfo, so callers must
        // check it before treating it as Resources.
        this.holder = resourcesForApplication;
    }

    public ResourceHolder(LayerDrawer layerDrawer, LayerDrawer layerDrawer2) {
        this.first = layerDrawer;
        this.second = layerDrawer2;
        LayerPairHolder layerPairHolder = new LayerPairHolder(12, false);
        layerPairHolder.first = layerDrawer;
        layerPairHolder.second = layerDrawer2;
        this.holder = layerPairHolder;
    }

    public abstract void drawLayer(Rect rect, float f, float f2, float f3, float f4);

    /**
     * Works only on objects built with the two-drawer constructor; any other holder fails the
     * cast. Each drawer that is not null is drawn with 1.0f as its last argument.
     */
    public void drawLayers(float f, float f2, Rect rect, float f3) {
        LayerPairHolder layerPairHolder = (LayerPairHolder) this.holder;
        LayerDrawer layerDrawer = (LayerDrawer) layerPairHolder.first;
        LayerDrawer layerDrawer2 = (LayerDrawer) layerPairHolder.second;
        if (layerDrawer != null) {
            layerDrawer.drawLayer(rect, f, f2, f3, 1.0f);
        }
        if (layerDrawer2 != null) {
            layerDrawer2.drawLayer(rect, f, f2, f3, 1.0f);
        }
    }
}
