package app.themelist;

import android.content.Context;

/** The live-wallpaper list of the theme store; its items' like buttons use its context. */
public class ThemeListController {
    private final Context context;

    public ThemeListController(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** A tap on the heart likes or unlikes the wallpaper. */
    public void bindLike(wallpaper.LiveWallpaperItem item, android.widget.ImageView heart, android.widget.TextView count) {
        heart.setOnClickListener(new fenrira.ExpandClickHandler(this, item, heart, count, 2));
        count.setText(String.valueOf(item.likeCount));
    }
}
