package wallpaper;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Consumer;

/** Tells a wallpaper-set listener the result (kind 0 = failed) with the activity it ran in. */
public final class ResultAction implements Consumer {
    public final int kind;
    public final WallpaperSetRequest gate;
    public final FragmentActivity activity;

    public ResultAction(int kind, WallpaperSetRequest gate, FragmentActivity activity) {
        this.kind = kind;
        this.gate = gate;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object listener) {
        ((WallpaperSetListener) listener).onWallpaperSet(kind != 0, activity);
    }
}
