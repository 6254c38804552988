/*
 * Turns a tap on a list row into navigation. For kind 3 it copies the row's ThemeItem into a
 * ThemeDataBeans and starts ThemeDownloadActivity with it under the "theme_data" extra. Any other
 * kind does nothing here.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import app.themelist.ThemeItemAdapter;
import beans.ThemeDataBeans;
import com.welrovan.theme.ThemeFileUtils;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.io.File;

import x5.ThemeItem;

/** Click on a list row's image, by kind. Kind 3: a category list's theme opens its download screen (the Prime check). */
public final class ThemeItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int index;
    public final int kind;

    public ThemeItemClickListener(Object owner, Object item, int index, int kind) {
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // owner and item are cast without checks, so kind 3 has to be paired with a
        // ThemeItemAdapter and a ThemeItem, or a ClassCastException follows.
        if (kind == 3) {
            ThemeItemAdapter adapter = (ThemeItemAdapter) owner;
            ThemeItem theme = (ThemeItem) item;
            ThemeDataBeans bean = new ThemeDataBeans();
            bean.themeName = theme.name;
            bean.zipUrl = theme.zipUrl;
            bean.zipSize = theme.zipSize;
            // The like count comes from ThemeFileUtils.getLikeCount, given the server count and
            // the theme name, rather than from theme.likeCount alone.
            bean.likeCount = ThemeFileUtils.getLikeCount(adapter.activity, theme.likeCount, theme.name);
            bean.isLiked = theme.liked;
            bean.isPrime = theme.isPrime;
            // The trailing separator lets a file name be appended straight onto mImgFilePath.
            bean.mImgFilePath = ThemeFileUtils.downloadDir(adapter.activity).getPath() + File.separator;
            // A theme without a preview url adds no preview entry.
            if (theme.previewUrl != null) {
                bean.previews.add(theme.previewUrl);
            }
            adapter.activity.startActivity(new Intent(adapter.activity, ThemeDownloadActivity.class)
                    .putExtra("theme_data", bean));
        }
    }
}
