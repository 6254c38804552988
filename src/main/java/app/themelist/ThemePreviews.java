package app.themelist;

import android.content.Context;

/** Bundled theme previews. */
public final class ThemePreviews {
    private ThemePreviews() {
    }

    /** The preview shown for a theme without a bundled one of its own. */
    public static int getDefaultPreviewId(Context context) {
        return context.getResources().getIdentifier("theme_preview_default", "drawable", context.getPackageName());
    }
}
