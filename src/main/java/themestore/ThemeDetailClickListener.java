package themestore;

import android.content.Intent;
import android.view.View;

import com.model.x.launcher.R;
import com.welrovan.theme.ThemeFileUtils;
import com.welrovan.theme.store.ThemeDetailActivity;

import beans.ThemeDataBeans;

/**
 * Clicks of a theme's detail page. Kind 0: the heart likes or unlikes the theme (count and state kept per theme).
 * Kind 1: the download button downloads the theme, or previews it once it is downloaded.
 */
public final class ThemeDetailClickListener implements View.OnClickListener {
    public final ThemeDetailActivity activity;
    public final int kind;

    public ThemeDetailClickListener(ThemeDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ThemeDataBeans bean = activity.getDataBean();
        if (kind == 0) {
            bean.isLiked = !bean.isLiked;
            bean.likeCount = Math.max(0, bean.likeCount + (bean.isLiked ? 1 : -1));
            ThemeFileUtils.setLiked(activity, bean.themeName, bean.isLiked);
            ThemeFileUtils.setLikeCount(activity, bean.likeCount, bean.themeName);
            activity.getBinding().likeCount.setText(String.valueOf(bean.likeCount));
            activity.getBinding().likeIcon.setImageResource(bean.isLiked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        } else if (activity.isThemeDownloaded()) {
            activity.startActivity(new Intent().setClassName(activity, "com.welrovan.theme.store.ThemePreviewActivity")
                    .putExtra("theme_data", bean));
        } else {
            activity.downloadTheme();
        }
    }
}
