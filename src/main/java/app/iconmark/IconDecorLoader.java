package app.iconmark;

import app.connection.BitmapTranscoder;
import app.loader.EntryMap;
import app.ui.holder.TaggedHolder;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import calendar.DateIndexer;

import checks.ArgumentChecks;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.bumptech.glide.load.ImageHeaderParser;
import com.example.search.SearchActivity;
import com.google.gson.Gson;
import com.model.x.launcher.R;

import config.ConfigDefaults;

import dates.ErrorMapper;

import days.Weekday;

import decode.DecodeOptions;

import gif.AnimatedDrawable;


import image.BitmapResource;
import image.DecorationEditFragment;
import image.ThemeShapeCallbacks;

import java.util.Optional;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Locale;

import launch.DeviceFlags;

import menu.ResultMenu;

import nativelib.WallpaperPickerController;

import org.json.JSONArray;
import org.json.JSONObject;

import parsers.EnumEntriesFactory;

import pool.BitmapPool;
import pool.BufferPool;

import reader.ImageSource;

import region.RegionDecoder;

import resource.ThemeShapeLoader;

import results.SearchResult;

import settings.SettingsStore;

import transcode.AnimatedTranscoder;
import transcode.Transcoder;

import validator.TimeoutChecker;

import wallpaper.Analytics;
import wallpaper.ExpiryGate;
import wallpaper.ResultAction;

/**
 * One class serves several unrelated roles. The types held in context, decorator and decorList
 * depend on the constructor used, and each method casts them for its own role. A method called on
 * an instance built for another role throws ClassCastException.
 */
public final class IconDecorLoader implements DecorationEditFragment, Transcoder, RegionDecoder, ImageSource, TimeoutChecker {
    public Object decorator;
    public Object context;
    public Object decorList;

    public IconDecorLoader() {
    }

    /**
     * Kind 7 keeps only the application context, so the loader holds no Activity. Every other kind
     * keeps the given context and also wraps it in a ContextWrapper (with the theme's provider).
     */
    public IconDecorLoader(Context context, int kind) {
        switch (kind) {
            case 7:
                this.context = context.getApplicationContext();
                this.decorator = ConfigDefaults.DEFAULT;
                this.decorList = new EntryMap(0);
                return;
            default:
                this.decorList = new ArrayList();
                this.decorator = new provider.ContextWrapper(context);
                this.context = context;
        }
    }

    public IconDecorLoader(Object context, Object decorator, Object decorList) {
        this.context = context;
        this.decorator = decorator;
        this.decorList = decorList;
    }

    /**
     * The pool and the list must be non-null. The stream is wrapped with the pool in the
     * TaggedHolder that the decode and header methods read from.
     */
    public IconDecorLoader(BufferPool bufferPool, InputStream inputStream, ArrayList arrayList) {
        ArgumentChecks.checkNotNull(bufferPool, "Argument must not be null");
        this.decorator = bufferPool;
        ArgumentChecks.checkNotNull(arrayList, "Argument must not be null");
        this.decorList = arrayList;
        this.context = new TaggedHolder(inputStream, bufferPool);
        return;
    }

    /**
     * The index returned by indexOf is used directly on the Weekday values array, so it must lie
     * between 0 and values.length - 1.
     */
    public IconDecorLoader(DateIndexer dateIndexer, EnumSet enumSet) {
        Weekday[] values = Weekday.values();
        this.decorList = values;
        this.context = dateIndexer;
        this.decorator = enumSet;
    }

    // Formats the message; the result is not emitted anywhere.
    public static void logFormat(String str, Object... objArr) {
        String.format(Locale.US, str, objArr);
    }

    /**
     * Accepts either a JSON array of decoration objects or a single object. Entries that are not
     * objects, or that have no dec_name, are dropped. The result is never null, and input that is
     * neither shape gives an empty list.
     */
    public static ArrayList parseDecorations(String content) {
        IconDecOption option;
        ArrayList list = new ArrayList();
        try {
            JSONArray array = new JSONArray(content);

            // An entry whose parseOption throws (malformed icon_dec_res) is dropped, and the
            // entries after it are still read.
            for (int i = 0; i < array.length(); i++) {
                JSONObject optJSONObject = array.optJSONObject(i);
                try {
                    if (optJSONObject != null && (option = parseOption(optJSONObject)) != null) {
                        list.add(option);
                    }
                } catch (Exception malformed) {
                }
            }
        } catch (Exception notArray) {
            // Falls back to a single decoration object.
            try {
                IconDecOption object = parseOption(new JSONObject(content));
                if (object != null) {
                    list.add(object);
                }
            } catch (Exception ignored) {

            }
        }

        return list;
    }

    public static IconDecOption parseOption(JSONObject optJSONObject) {
        String optString = optJSONObject.optString("dec_name");
        // optDouble gives NaN for a missing key, not 0, so the scale and offsets can be NaN. A
        // missing index becomes -1.
        float optDouble = (float) optJSONObject.optDouble("dec_scale");
        float optDouble2 = (float) optJSONObject.optDouble("dec_offsetX");
        float optDouble3 = (float) optJSONObject.optDouble("dec_offsetY");
        int optInt = optJSONObject.optInt("icon_dec_index", -1);
        String optString2 = optJSONObject.optString("icon_dec_res");
        // Only the name decides whether an entry is kept. The other fields may be missing.
        if (TextUtils.isEmpty(optString)) {
            return null;
        }
        // icon_dec_res holds JSON text that Gson parses a second time. Empty text gives a null
        // bean, and malformed text throws.
        IconMarkBean fromJson = new Gson().fromJson(optString2, IconMarkBean.class);
        IconDecOption decOption = new IconDecOption(optString, fromJson);
        decOption.decScale = optDouble;
        decOption.offsetX = optDouble2;
        decOption.offsetY = optDouble3;
        decOption.index = optInt;

        return decOption;
    }

    @Override
    public ThemeShapeLoader transcode(ThemeShapeLoader themeShapeLoader, DecodeOptions options) {
        // Bitmap drawables go through the transcoder in decorator, with their bitmap wrapped using
        // the pool in context. Animated ones use the transcoder in decorList. Any other drawable
        // gives null.
        Drawable drawable = (Drawable) themeShapeLoader.get();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapTranscoder) this.decorator).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.context), options);
        } else if (drawable instanceof AnimatedDrawable) {
            return ((AnimatedTranscoder) this.decorList).transcode(themeShapeLoader, options);
        } else {
            return null;
        }
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        ThemeShapeCallbacks themeShapeCallbacks = (ThemeShapeCallbacks) ((TaggedHolder) this.context).target;
        // The stream is rewound first, so each decode starts at the beginning whatever an earlier
        // header read consumed.
        themeShapeCallbacks.reset();
        return BitmapFactory.decodeStream(themeShapeCallbacks, null, options);
    }

    @Override
    public void fixMarkLimit() {
        ThemeShapeCallbacks themeShapeCallbacks = (ThemeShapeCallbacks) ((TaggedHolder) this.context).target;
        synchronized (themeShapeCallbacks) {
            themeShapeCallbacks.markLimit = themeShapeCallbacks.buf.length;
        }
    }

    @Override
    public int getImageOrientation() throws IOException {
        ThemeShapeCallbacks themeShapeCallbacks = (ThemeShapeCallbacks) ((TaggedHolder) this.context).target;
        // The stream is rewound first so the parsers read from the start.
        themeShapeCallbacks.reset();
        return EnumEntriesFactory.getOrientation(((BufferPool) this.decorator), themeShapeCallbacks, (ArrayList) this.decorList);
    }

    @Override
    public boolean accepts(long value) {
        // Returns true only when the date's weekday is not in the EnumSet, so the set lists days
        // to reject.
        return !((EnumSet) this.decorator).contains(((Weekday[]) this.decorList)[((DateIndexer) this.context).indexOf(ErrorMapper.yearOf(value), ErrorMapper.monthOf(value), ErrorMapper.dayOf(value))]);
    }

    @Override
    public void onAction(int action) {
        SearchResult result = (SearchResult) this.context;
        String str = result.packageName;
        ResultMenu resultMenu = (ResultMenu) this.decorList;
        SearchActivity searchActivity = (SearchActivity) this.decorator;

        // Actions other than 100 to 103 do nothing.
        switch (action) {
            case 100: {
                ComponentName componentName = result.intent.getComponent();
                if (componentName != null) {
                    Intent intent = new Intent();
                    // The action is prefixed with this app's package name, and the last setPackage
                    // keeps the broadcast inside this package.
                    intent.setAction(searchActivity.getPackageName() + ".ACTION_SEND_TO_DESKTOP");
                    // The component is sent as a string here. Action 103 puts the ComponentName
                    // itself, so receivers must read the two extras differently.
                    intent.putExtra("componentName", componentName.toString()).setPackage(resultMenu.context.getPackageName());
                    intent.setPackage(searchActivity.getPackageName());
                    searchActivity.sendBroadcast(intent);
                    Toast.makeText(resultMenu.context, R.string.send_to_desktop_success, 0).show();
                }
                break;
            }
            case 101:
                if (str != null) {
                    Analytics.openAppDetails(searchActivity, str);
                }
                break;
            case 102:
                if (str != null) {
                    // The package: URI tells ACTION_DELETE which app to uninstall.
                    Uri uri = Uri.parse("package:" + str);
                    DeviceFlags.startActivitySafely(searchActivity, new Intent("android.intent.action.DELETE", uri));
                }
                break;
            case 103: {
                ComponentName componentName = result.intent.getComponent();
                // Without a component, the error toast shows and the activity stays open. Only the
                // success path finishes it.
                if (componentName != null && (searchActivity instanceof SearchActivity)) {
                    Intent intent = new Intent();
                    intent.setAction(searchActivity.getPackageName() + ".ACTION_PISITIONING");
                    intent.putExtra("componentName", componentName).setPackage(resultMenu.context.getPackageName());
                    intent.setPackage(searchActivity.getPackageName());
                    searchActivity.sendBroadcast(intent);
                    searchActivity.finish();
                } else {
                    Toast.makeText(searchActivity, "Error", 0).show();
                }
                break;
            }
        }
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        ThemeShapeCallbacks themeShapeCallbacks = (ThemeShapeCallbacks) ((TaggedHolder) this.context).target;
        themeShapeCallbacks.reset();
        return EnumEntriesFactory.getType(((BufferPool) this.decorator), themeShapeCallbacks, (ArrayList) this.decorList);
    }

    @Override
    public int getHeight() {
        // Valid only when context holds a Bitmap.
        return ((Bitmap) this.context).getHeight();
    }

    @Override
    public int getWidth() {
        return ((Bitmap) this.context).getWidth();
    }

    @Override
    public Bitmap decodeRegion(Rect rect, BitmapFactory.Options options) {
        // The Canvas and the filtering Paint are made on the first call and reused afterwards.
        // This relies on decorator starting as null.
        if (((Canvas) this.decorator) == null) {
            this.decorator = new Canvas();
            Paint paint = new Paint();
            this.decorList = paint;
            paint.setFilterBitmap(true);
        }
        // An inSampleSize below 1 counts as 1. Example: a 400x300 rect with sample 4 gives a
        // 100x75 bitmap.
        int max = Math.max(options.inSampleSize, 1);
        // Integer division rounds down, so width 401 at sample 4 also gives 100. A rect smaller
        // than the sample gives 0, and createBitmap throws.
        Bitmap createBitmap = Bitmap.createBitmap(rect.width() / max, rect.height() / max, Bitmap.Config.ARGB_8888);
        ((Canvas) this.decorator).setBitmap(createBitmap);
        ((Canvas) this.decorator).save();
        Canvas canvas = (Canvas) this.decorator;
        // After scaling by 1/max, drawing at the negative rect origin moves the requested region
        // to the new bitmap's top-left corner.
        float f = 1.0f / max;
        canvas.scale(f, f);
        ((Canvas) this.decorator).drawBitmap((Bitmap) this.context, (-rect.left), (-rect.top), (Paint) this.decorList);
        ((Canvas) this.decorator).restore();
        ((Canvas) this.decorator).setBitmap(null);
        // The canvas is detached before returning, so the reused canvas holds no reference to the
        // caller's bitmap.
        return createBitmap;
    }

    public File getNativeLibFile(Context context) {
        ((WallpaperPickerController) this.decorator).getClass();
        // mapLibraryName adds the platform prefix and suffix, for example
        // libpl_droidsonroids_gif.so on Android.
        String mapLibraryName = System.mapLibraryName("pl_droidsonroids_gif");
        // getDir creates the private lib directory if needed. The returned file may not exist yet.
        return new File(context.getDir("lib", 0), mapLibraryName);
    }

    /**
     * pending_wallpaper_set_status is reset to 0 before anything else, then any progress dialog is
     * dismissed. Only after that is the activity passed to the listener, if one is present.
     */
    public void onError(Throwable th) {
        ExpiryGate expiryGate = (ExpiryGate) this.decorList;
        ((SettingsStore) expiryGate.store).prefs.edit().putInt("pending_wallpaper_set_status", 0).apply();
        // Walks the cause chain; the result is not used.
        while (th != null && !(th instanceof OutOfMemoryError)) {
            th = th.getCause();
        }

        ProgressDialog progressDialog = (ProgressDialog) expiryGate.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing it means a later error does not dismiss the same dialog again.
            expiryGate.progressDialog = null;
        }

        FragmentActivity fragmentActivity = (FragmentActivity) this.context;
        ((Optional) expiryGate.listener).ifPresent(new ResultAction(0, expiryGate, fragmentActivity));
    }
}
