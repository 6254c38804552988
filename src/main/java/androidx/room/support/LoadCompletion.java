package androidx.room.support;

import android.os.Handler;
import android.os.Looper;

import androidx.documentfile.provider.DocumentFile;

import app.decor.LogoEditFragment;
import app.decor.OptionsItem;
import app.decor.TextureConfigFragment;
import app.jalrovik.listener2.ShapeAdapter;
import app.jalrovik.listener2.ThemeShapeFragment;
import app.jalrovik.listener2.NotifyDataCoroutine;
import app.jalrovik.listener2.WallpaperDetailFragment;
import app.themelist.RecommendThemeAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import w0.EditorSupport;

/**
 * Completion of a background load, by kind. Kind 10: an icon pack was picked for the logo sheet; it is installed
 * and becomes the config's pack. Kind 12: the recommended themes of a detail page were loaded; the
 * RecommendThemeAdapter shows them on the main thread. Kind 11: a texture was tapped in the texture sheet; it becomes the
 * texture drawn and is saved. Kind 3: a ThemeShapeFragment's icon previews were rendered; its preview row shows
 * them on the main thread. Kind 4: a wallpaper detail's related wallpapers were filtered;
 * NotifyDataCoroutine refreshes its grid on the main thread.
 */
public final class LoadCompletion implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public LoadCompletion(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 10) {
            ((LogoEditFragment) target).installIconPack((DocumentFile) value);
        } else if (kind == 11) {
            TextureConfigFragment fragment = (TextureConfigFragment) target;
            fragment.getTexture().setName(((OptionsItem) value).getName());
            EditorSupport.saveFile(fragment.requireContext());
        } else if (kind == 12) {
            RecommendThemeAdapter holder = (RecommendThemeAdapter) target;
            new Handler(Looper.getMainLooper()).post(holder::publish);
        } else if (kind == 3) {
            ThemeShapeFragment fragment = (ThemeShapeFragment) target;
            new Handler(Looper.getMainLooper()).post(() -> {
                ShapeAdapter adapter = (ShapeAdapter) fragment.getBinding().getAdaptiveShapeRecycler().getAdapter();
                if (adapter != null) {
                    adapter.publish();
                }
            });
        } else if (kind == 4) {
            WallpaperDetailFragment fragment = (WallpaperDetailFragment) target;
            BuildersKt.launch(fragment, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NotifyDataCoroutine(fragment, null));
        }
        return Unit.INSTANCE;
    }
}
