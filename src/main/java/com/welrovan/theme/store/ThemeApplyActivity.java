/*
 * Reads a ThemeDataBeans from the "theme_data" extra, copies its name, zip URL and like count into
 * an ApplyThemeItem, and shows the name, a heart and a count in a vertical layout. The favourite
 * state and the shown count both come from ThemeFileUtils for one lookup key chosen from the item.
 * Heart clicks go to ClickHandler kind 5 with this activity, which keeps the heart and count view
 * as fields.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import beans.ApplyThemeItem;
import beans.ThemeDataBeans;
import com.model.x.launcher.R;
import com.welrovan.theme.ThemeFileUtils;
import launcher.clicks.ClickHandler;

/** The theme-apply screen: the theme's name and its favourite heart with the favourite count ("theme_data" extra). */
public class ThemeApplyActivity extends AppCompatActivity {
    public ApplyThemeItem themeItem;
    public int favoriteCount;
    public boolean isFavorite;
    public TextView favoriteCountView;
    public ImageView favoriteButton;

    public static void launch(Context context, ThemeDataBeans theme) {
        // The new-task flag lets launch be called with a context that is not an activity.
        context.startActivity(new Intent(context, ThemeApplyActivity.class).putExtra("theme_data", theme)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeDataBeans theme = (ThemeDataBeans) getIntent().getSerializableExtra("theme_data");
        themeItem = new ApplyThemeItem();
        if (theme != null) {
            themeItem.themeName = theme.themeName;
            themeItem.zipUrl = theme.zipUrl;
            themeItem.likeCount = theme.likeCount;
        }
        // A theme with a zip URL fills the primary slots, one without fills the secondary ones; in
        // both the key is the theme name.
        if (themeItem.zipUrl != null) {
            themeItem.primarySource = themeItem.zipUrl;
            themeItem.primaryKey = themeItem.themeName;
            themeItem.primaryFavoriteCount = themeItem.likeCount;
        } else {
            themeItem.secondaryKey = themeItem.themeName;
            themeItem.secondaryFavoriteCount = themeItem.likeCount;
        }
        // primarySource is set by the branch above whenever zipUrl is non-null, so that case
        // always reads primaryKey.
        String key = themeItem.primarySource != null ? themeItem.primaryKey : themeItem.secondaryKey;
        isFavorite = ThemeFileUtils.isFavorite(this, key);
        themeItem.favorited = isFavorite;
        favoriteCount = ThemeFileUtils.getLikeCount(this, themeItem.likeCount, key);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(themeItem.themeName);
        root.addView(name);
        favoriteButton = new ImageView(this);
        favoriteButton.setId(R.id.theme_apply_favorite);
        favoriteButton.setImageResource(isFavorite ? R.drawable.ic_love_selected : R.drawable.ic_love);
        favoriteButton.setOnClickListener(new ClickHandler(this, 5));
        root.addView(favoriteButton);
        favoriteCountView = new TextView(this);
        favoriteCountView.setText(String.valueOf(favoriteCount));
        root.addView(favoriteCountView);
        setContentView(root);
    }
}
