package androidx.room.support;

import android.os.Handler;
import android.os.Looper;

import app.jalrovik.listener2.NotifyDataCoroutine;
import app.jalrovik.listener2.WallpaperDetailFragment;
import app.themelist.ThemeItemHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completion of a background load, by kind. Kind 12: the recommended themes of a detail page were loaded; the
 * ThemeItemHolder shows them on the main thread. Kind 4: a wallpaper detail's related wallpapers were filtered;
 * NotifyDataCoroutine refreshes its grid on the main thread.
 */
public final class c_2 implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (kind == 12) {
            ThemeItemHolder holder = (ThemeItemHolder) target;
            new Handler(Looper.getMainLooper()).post(holder::publish);
        } else if (kind == 4) {
            WallpaperDetailFragment fragment = (WallpaperDetailFragment) target;
            BuildersKt.launch(fragment, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NotifyDataCoroutine(fragment, null));
        }
        return Unit.INSTANCE;
    }
}
