package themestore;

import android.view.View;

import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;
import com.welrovan.theme.ThemeFileUtils;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.theme.store.util.WallpaperUtils;

import beans.ThemeDataBeans;

/**
 * Buttons of the theme preview: kind 0 = like / unlike (count moves by one, both kept per theme name),
 * 1 = apply (the theme becomes the one in use as Mine's tap puts it, with the wallpaper shown, and the edited icon
 * settings are saved), then the theme-apply screen replaces the preview.
 */
public final class ThemeClickHandler implements View.OnClickListener {
    public final ThemePreviewActivity activity;
    public final int kind;

    public ThemeClickHandler(ThemePreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ThemeDataBeans bean = activity.bean;
        if (kind == 0) {
            bean.isLiked = !bean.isLiked;
            bean.likeCount += bean.isLiked ? 1 : -1;
            ThemeFileUtils.setLiked(activity, bean.themeName, bean.isLiked);
            ThemeFileUtils.saveLikeCount(activity, bean.likeCount, bean.themeName);
            activity.binding.getLikeIcon().setImageResource(bean.isLiked ? R.drawable.ic_love_selected : R.drawable.ic_love);
            activity.binding.getLikeCount().setText(String.valueOf(bean.likeCount));
        } else {
            ThemeFileUtils.setThemeName(activity, bean.themeName);
            SettingData.setThemePackageName(activity, bean.themeName);
            if (activity.getWallpaperBitmap() != null) {
                WallpaperUtils.setWallpaper(activity, activity.getWallpaperBitmap());
            }
            activity.themeUtil.save();
            com.welrovan.theme.store.ThemeApplyActivity.launch(activity, bean);
            activity.finish();
        }
    }
}
