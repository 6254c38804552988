package com.jallevia.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/** Item actions shared by the launcher's menus. */
public final class LauncherUtils {
    private LauncherUtils() {
    }

    /** Opens the system's details screen of this package. */
    public static void viewAppDetail(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Asks the system to uninstall this package. */
    public static void uninstallApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Drops the item from the model (and from its folder's contents when it sits in one) and its view from its page. */
    public static void removeItem(Launcher launcher, DropTarget.DragObject dragObject, ItemInfo info) {
        LauncherModel.deleteItemFromDatabase(launcher, info);
        View view = launcher.mWorkspace.getViewForTag(info);
        CellLayout page = view == null ? null : launcher.mWorkspace.getParentCellLayoutForView(view);
        if (page != null) {
            page.removeView(view);
        }
    }

    /** The most frequent hue of the bitmap's opaque pixels, as a fully saturated colour (0 when it has none). */
    public static int findDominantColorByHue(android.graphics.Bitmap bitmap) {
        int[] buckets = new int[36];
        float[] hsv = new float[3];
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                if (android.graphics.Color.alpha(pixel) < 128) {
                    continue;
                }
                android.graphics.Color.colorToHSV(pixel, hsv);
                if (hsv[1] > 0.2f && hsv[2] > 0.2f) {
                    buckets[(int) (hsv[0] / 10) % 36]++;
                }
            }
        }
        int best = -1;
        for (int i = 0; i < buckets.length; i++) {
            if (buckets[i] > 0 && (best < 0 || buckets[i] > buckets[best])) {
                best = i;
            }
        }
        return best < 0 ? 0 : android.graphics.Color.HSVToColor(new float[] {best * 10 + 5, 1f, 1f});
    }
}
