/*
 * Shows the themes from the tab view's themes list, using the online theme adapter's row binding.
 * Binding first lets the parent class fill the row, then attaches a ThemeClickTarget for that
 * position to the image. When a theme has no preview URL, a local drawable is used instead. Four
 * wallpaper adapter packages map to numbered color previews. If that yields nothing, the package
 * name is matched against built-in suffixes and theme names, with a default preview as the last
 * fallback. Drawables are looked up by name at bind time, so a missing drawable yields id 0 and no
 * image.
 */
package app.themelist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welrovan.theme.store.MineThemeTabView;

import java.util.ArrayList;

import bitmaputil.BitmapScaler;
import themeactions.ThemeClickTarget;
import themedata.ThemeEntry;

public final class ThemePreviewAdapter extends ThemeOnlineAdapter {

    public final MineThemeTabView tabView;

    public ThemePreviewAdapter(MineThemeTabView tabView, Context context, ArrayList arrayList) {
        super(context, arrayList);
        this.tabView = tabView;
    }

    @Override
    public final int getItemCount() {
        // The row count and the entries bound below both come from tabView.themes, so positions
        // match that list rather than the list passed to the constructor.
        return tabView.themes.size();
    }

    @Override
    public final void bindItem(ThemeViewHolder holder, int position) {
        Bitmap bitmap;
        super.bindItem(holder, position);
        MineThemeTabView mineThemeTabView = tabView;
        ThemeEntry themeEntry = (ThemeEntry) mineThemeTabView.themes.get(position);
        // Click target code 2 gets this adapter and the row position. It replaces any click
        // listener set on the image earlier, including one set by the parent's binding.
        ThemeClickTarget clickTarget = new ThemeClickTarget(position, 2, this);
        ImageView imageView = holder.imageView;
        imageView.setOnClickListener(clickTarget);

        // Entries with a preview URL get nothing more here; only entries without one get a local
        // image.
        if (TextUtils.isEmpty(themeEntry.previewUrl)) {
            String themePackage = themeEntry.themePackage;
            Bitmap emptyBitmap = null;
            // A switch on a String compares with equals and throws NullPointerException if
            // themePackage is null.
            switch (themePackage) {
                case "com.model.x.launcher.wallpaper_adapter1":
                    Resources v = mineThemeTabView.context.getResources();
                    int id = v.getIdentifier("theme_preview_color_1", "drawable", mineThemeTabView.context.getPackageName());
                    // getIdentifier returns 0 when no drawable of that name exists, and id > 0
                    // guards the decode. For example, if theme_preview_color_1 is missing, bitmap
                    // stays null and the lookup below runs.
                    bitmap = id > 0 ? BitmapFactory.decodeResource(mineThemeTabView.context.getResources(), id) : null;
                    break;
                case "com.model.x.launcher.wallpaper_adapter2":
                    Resources v1 = mineThemeTabView.context.getResources();
                    int id1 = v1.getIdentifier("theme_preview_color_2", "drawable", mineThemeTabView.context.getPackageName());
                    bitmap = id1 > 0 ? BitmapFactory.decodeResource(mineThemeTabView.context.getResources(), id1) : null;
                    break;
                case "com.model.x.launcher.wallpaper_adapter3":
                    Resources v2 = mineThemeTabView.context.getResources();
                    int id2 = v2.getIdentifier("theme_preview_color_3", "drawable", mineThemeTabView.context.getPackageName());
                    bitmap = id2 > 0 ? BitmapFactory.decodeResource(mineThemeTabView.context.getResources(), id2) : null;
                    break;
                case "com.model.x.launcher.wallpaper_adapter4":
                    Resources v3 = mineThemeTabView.context.getResources();
                    int id3 = v3.getIdentifier("theme_preview_color_4", "drawable", mineThemeTabView.context.getPackageName());
                    bitmap = id3 > 0 ? BitmapFactory.decodeResource(mineThemeTabView.context.getResources(), id3) : null;
                    break;
                default:
                    bitmap = null;
                    break;
            }
            // This is reached by every other package, and by the four above when their drawable is
            // missing or fails to decode.
            if (bitmap == null) {
                String packageName = themeEntry.themePackage;
                Resources resources = mineThemeTabView.context.getResources();
                int previewId;
                // The checks run top to bottom and stop at the first match, so suffix tests take
                // priority over the exact names below. For example, packages ending in .colortheme
                // and .wallpaper_adapter both get theme_preview_color. The four packages above end
                // in a digit, so they do not match the .wallpaper_adapter suffix.
                if (packageName.equals("com.oro.launcher.Native") || packageName.equals("native")) {
                    previewId = resources.getIdentifier("theme_preview_native", "drawable", mineThemeTabView.context.getPackageName());
                } else if (packageName.endsWith(".androidL")) {
                    previewId = resources.getIdentifier("theme_preview_android_n", "drawable", mineThemeTabView.context.getPackageName());
                } else if (packageName.endsWith(".colortheme")) {
                    previewId = resources.getIdentifier("theme_preview_color", "drawable", mineThemeTabView.context.getPackageName());
                } else if (packageName.endsWith(".s8")) {
                    previewId = resources.getIdentifier("theme_preview_s8", "drawable", mineThemeTabView.context.getPackageName());
                } else if (packageName.endsWith(".unity")) {
                    previewId = resources.getIdentifier("theme_preview_s8_unity", "drawable", mineThemeTabView.context.getPackageName());
                } else if (packageName.endsWith(".cube_3d")) {
                    previewId = resources.getIdentifier("theme_preview_android_cube_3d", "drawable", mineThemeTabView.context.getPackageName());
                } else if (packageName.endsWith(".wallpaper_adapter")) {
                    previewId = resources.getIdentifier("theme_preview_color", "drawable", mineThemeTabView.context.getPackageName());
                } else if (packageName.endsWith(".ios")) {
                    previewId = resources.getIdentifier("theme_preview_ios", "drawable", mineThemeTabView.context.getPackageName());
                } else if ("com.welrovan.theme.Nature love".equals(packageName)) {
                    previewId = resources.getIdentifier("wallpaper_internal_thumbnail_2_360", "drawable", mineThemeTabView.context.getPackageName());
                } else if ("com.welrovan.theme.Neon love".equals(packageName)) {
                    previewId = resources.getIdentifier("wallpaper_internal_thumbnail_3_360", "drawable", mineThemeTabView.context.getPackageName());
                } else if ("com.welrovan.theme.Pink love".equals(packageName)) {
                    previewId = resources.getIdentifier("wallpaper_internal_thumbnail_4_360", "drawable", mineThemeTabView.context.getPackageName());
                } else if ("com.welrovan.theme.Purple jigsaw".equals(packageName)) {
                    previewId = resources.getIdentifier("wallpaper_internal_thumbnail_5_360", "drawable", mineThemeTabView.context.getPackageName());
                } else if ("com.welrovan.theme.Black & purple gradient".equals(packageName)) {
                    previewId = resources.getIdentifier("wallpaper_internal_thumbnail_2_360", "drawable", mineThemeTabView.context.getPackageName());
                } else if ("com.welrovan.theme.Black & color".equals(packageName)) {
                    previewId = resources.getIdentifier("wallpaper_internal_thumbnail_3_360", "drawable", mineThemeTabView.context.getPackageName());
                } else if ("com.welrovan.theme.Black & white".equals(packageName)) {
                    previewId = resources.getIdentifier("wallpaper_internal_thumbnail_4_360", "drawable", mineThemeTabView.context.getPackageName());
                } else if ("com.welrovan.theme.Neon Dark".equals(packageName)) {
                    previewId = resources.getIdentifier("wallpaper_internal_thumbnail_6_360", "drawable", mineThemeTabView.context.getPackageName());
                } else {
                    // Any package that matches none of the checks takes its default preview id
                    // from ThemePreviews.
                    previewId = ThemePreviews.getDefaultPreviewId(mineThemeTabView.context);
                }
                // The decode goes through BitmapScaler with 360 and 640 as its size arguments,
                // unlike the direct decode used for the four color previews. A zero id leaves
                // bitmap null.
                bitmap = previewId > 0 ? BitmapScaler.decodeResource(resources, previewId, 360, 640) : emptyBitmap;
            }
            // When no bitmap is found, the image view is left as the parent binding set it. A
            // found bitmap is stretched with FIT_XY, which ignores its aspect ratio.
            if (bitmap != null) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
