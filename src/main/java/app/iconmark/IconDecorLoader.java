/*
 * Bundles unrelated callbacks behind one class whose three Object fields each constructor fills
 * with different types and each method casts back to its own. The ArrayPool constructor serves the
 * stream readers, which share one InputStreamRewinder. The DateIndexer constructor serves accepts.
 * The three-Object constructor serves transcode, onAction, the Bitmap region methods,
 * getNativeLibFile and onError. The static parseDecorations and parseOption turn JSON text into
 * IconDecOption values; calling a method on an instance built for another role can throw
 * ClassCastException.
 */
package app.iconmark;

import app.loader.EntryMap;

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

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Preconditions;
import com.example.search.SearchActivity;
import com.google.gson.Gson;
import com.model.x.launcher.R;

import config.ConfigDefaults;

import dates.DateParts;

import days.Weekday;

import image.MenuActionHandler;

import java.util.Optional;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Locale;

import launch.ActivityStarter;

import menu.ResultMenu;

import nativelib.GifLibraryLocator;

import org.json.JSONArray;
import org.json.JSONObject;

import reader.ImageSource;

import region.RegionDecoder;

import results.SearchResult;

import settings.SettingsStore;

import validator.DateFilter;

import wallpaper.AppDetails;
import wallpaper.WallpaperSetRequest;
import wallpaper.ResultAction;

public final class IconDecorLoader implements MenuActionHandler, ResourceTranscoder, RegionDecoder, ImageSource, DateFilter {
    public Object decorator;
    public Object context;
    public Object decorList;

    public IconDecorLoader() {
    }

    /**
     * Kind 7 keeps only the application context, so the loader holds no Activity. Every other kind
     * keeps the given context and also its GridControlUris (the grid_control provider of the context).
     */
    public IconDecorLoader(Context context, int kind) {
        // Kind 7 stores ConfigDefaults.DEFAULT and an EntryMap(0); every other kind, 0 included,
        // takes the default branch.
        switch (kind) {
            case 7:
                this.context = context.getApplicationContext();
                this.decorator = ConfigDefaults.DEFAULT;
                this.decorList = new EntryMap(0);
                return;
            default:
                this.decorList = new ArrayList();
                this.decorator = new provider.GridControlUris(context);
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
     * InputStreamRewinder that the decode and header methods read from.
     */
    public IconDecorLoader(ArrayPool bufferPool, InputStream inputStream, ArrayList parsers) {
        // checkNotNull throws NullPointerException with this message, so a null pool or list fails
        // before the rewinder is built.
        Preconditions.checkNotNull(bufferPool, "Argument must not be null");
        this.decorator = bufferPool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.decorList = parsers;
        // Each reader method calls rewindAndGet first, so every read starts again from the marked
        // start of this one stream.
        this.context = new InputStreamRewinder(inputStream, bufferPool);
        return;
    }

    public IconDecorLoader(DateIndexer dateIndexer, EnumSet enumSet) {
        // accepts uses the DateIndexer result as an index into this array, so that result must lie
        // in 0 to values().length - 1.
        Weekday[] values = Weekday.values();
        this.decorList = values;
        this.context = dateIndexer;
        this.decorator = enumSet;
    }

    // Formats the message; the result is not emitted anywhere.
    public static void logFormat(String format, Object... args) {
        String.format(Locale.US, format, args);
    }

    /**
     * Takes a JSON array of decoration objects or a single object, and never returns null: text
     * that is neither, such as "abc", yields an empty list.
     */
    public static ArrayList parseDecorations(String content) {
        IconDecOption option;
        ArrayList list = new ArrayList();
        try {
            JSONArray array = new JSONArray(content);

            // An entry whose parseOption throws (malformed icon_dec_res) is dropped, and the
            // entries after it are still read.
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject gives null for non-object items, so in [{...}, 5] the 5 is
                // skipped; items that parseOption rejects are dropped too.
                JSONObject entry = array.optJSONObject(i);
                try {
                    if (entry != null && (option = parseOption(entry)) != null) {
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

    public static IconDecOption parseOption(JSONObject json) {
        // Missing keys do not throw: absent scale or offsets become Float.NaN via optDouble, and a
        // missing index becomes -1.
        String decName = json.optString("dec_name");
        float decScale = (float) json.optDouble("dec_scale");
        float offsetX = (float) json.optDouble("dec_offsetX");
        float offsetY = (float) json.optDouble("dec_offsetY");
        int decIndex = json.optInt("icon_dec_index", -1);
        String decRes = json.optString("icon_dec_res");
        // Only dec_name is required; an empty name is rejected before icon_dec_res is parsed.
        if (TextUtils.isEmpty(decName)) {
            return null;
        }
        // Malformed icon_dec_res makes Gson throw JsonSyntaxException, which reaches the caller.
        IconMarkBean markBean = new Gson().fromJson(decRes, IconMarkBean.class);
        IconDecOption decOption = new IconDecOption(decName, markBean);
        decOption.decScale = decScale;
        decOption.offsetX = offsetX;
        decOption.offsetY = offsetY;
        decOption.index = decIndex;

        return decOption;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Bitmap drawables are rewrapped with the pool in context for decorator's transcoder; GIFs
        // pass unchanged to decorList's; other drawables give null.
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.decorator).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.context), options);
        } else if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) this.decorList).transcode(resource, options);
        } else {
            return null;
        }
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        // The rewind lets this decode run after getImageType or getImageOrientation has already
        // read header bytes.
        InputStream stream = ((InputStreamRewinder) this.context).rewindAndGet();
        return BitmapFactory.decodeStream(stream, null, options);
    }

    @Override
    public void fixMarkLimit() {
        ((InputStreamRewinder) this.context).fixMarkLimits();
    }

    @Override
    public int getImageOrientation() throws IOException {
        InputStream stream = ((InputStreamRewinder) this.context).rewindAndGet();
        // Parsers in the list are tried in order, with the ArrayPool lending buffers.
        return ImageHeaderParserUtils.getOrientation((ArrayList) this.decorList, stream, ((ArrayPool) this.decorator));
    }

    @Override
    public boolean accepts(long value) {
        // True unless the Weekday the indexer picks for the value's year, month and day is in the
        // excluded set.
        return !((EnumSet) this.decorator).contains(((Weekday[]) this.decorList)[((DateIndexer) this.context).indexOf(DateParts.yearOf(value), DateParts.monthOf(value), DateParts.dayOf(value))]);
    }

    @Override
    public void onAction(int action) {
        SearchResult result = (SearchResult) this.context;
        String packageName = result.packageName;
        ResultMenu resultMenu = (ResultMenu) this.decorList;
        SearchActivity searchActivity = (SearchActivity) this.decorator;

        // Codes other than 100 to 103 do nothing.
        switch (action) {
            case 100: {
                ComponentName componentName = result.intent.getComponent();
                if (componentName != null) {
                    Intent intent = new Intent();
                    intent.setAction(searchActivity.getPackageName() + ".ACTION_SEND_TO_DESKTOP");
                    intent.putExtra("componentName", componentName.toString()).setPackage(resultMenu.context.getPackageName());
                    // This replaces the package set just above, so the broadcast targets the
                    // search activity's own package.
                    intent.setPackage(searchActivity.getPackageName());
                    searchActivity.sendBroadcast(intent);
                    Toast.makeText(resultMenu.context, R.string.send_to_desktop_success, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 101:
                if (packageName != null) {
                    AppDetails.openAppDetails(searchActivity, packageName);
                }
                break;
            case 102:
                if (packageName != null) {
                    Uri uri = Uri.parse("package:" + packageName);
                    ActivityStarter.startActivitySafely(searchActivity, new Intent(Intent.ACTION_DELETE, uri));
                }
                break;
            case 103: {
                ComponentName componentName = result.intent.getComponent();
                // The instanceof test fails only for a null decorator, so a missing activity or
                // component shows the Error toast.
                if (componentName != null && (searchActivity instanceof SearchActivity)) {
                    Intent intent = new Intent();
                    intent.setAction(searchActivity.getPackageName() + ".ACTION_PISITIONING");
                    // Unlike action 100, the extra holds the ComponentName itself, not its string
                    // form.
                    intent.putExtra("componentName", componentName).setPackage(resultMenu.context.getPackageName());
                    intent.setPackage(searchActivity.getPackageName());
                    searchActivity.sendBroadcast(intent);
                    searchActivity.finish();
                } else {
                    Toast.makeText(searchActivity, "Error", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        InputStream stream = ((InputStreamRewinder) this.context).rewindAndGet();
        return ImageHeaderParserUtils.getType((ArrayList) this.decorList, stream, ((ArrayPool) this.decorator));
    }

    @Override
    public int getHeight() {
        return ((Bitmap) this.context).getHeight();
    }

    @Override
    public int getWidth() {
        return ((Bitmap) this.context).getWidth();
    }

    @Override
    public Bitmap decodeRegion(Rect rect, BitmapFactory.Options options) {
        // Canvas and Paint are made on the first call and reused; bitmap filtering smooths the
        // downscaled draw.
        if (((Canvas) this.decorator) == null) {
            this.decorator = new Canvas();
            Paint paint = new Paint();
            this.decorList = paint;
            paint.setFilterBitmap(true);
        }
        // An inSampleSize of 0 or below counts as 1; a 102 by 80 rect at 4 gives 25 by 20, integer
        // division dropping remainders.
        int max = Math.max(options.inSampleSize, 1);
        Bitmap bitmap = Bitmap.createBitmap(rect.width() / max, rect.height() / max, Bitmap.Config.ARGB_8888);
        ((Canvas) this.decorator).setBitmap(bitmap);
        ((Canvas) this.decorator).save();
        Canvas canvas = (Canvas) this.decorator;
        float scale = 1.0f / max;
        // Scaling by 1/max and drawing the source at (-left, -top) puts the rect's top-left at the
        // output origin.
        canvas.scale(scale, scale);
        ((Canvas) this.decorator).drawBitmap((Bitmap) this.context, (-rect.left), (-rect.top), (Paint) this.decorList);
        ((Canvas) this.decorator).restore();
        ((Canvas) this.decorator).setBitmap(null);
        // restore has undone the scale and setBitmap(null) has detached the output, so the reused
        // canvas starts clean next call.
        return bitmap;
    }

    /**
     * The getClass call throws NullPointerException for a null decorator; mapLibraryName gives the
     * platform file name, and getDir creates the private directory if needed.
     */
    public File getNativeLibFile(Context context) {
        ((GifLibraryLocator) this.decorator).getClass();
        String mapLibraryName = System.mapLibraryName("pl_droidsonroids_gif");
        return new File(context.getDir("lib", Context.MODE_PRIVATE), mapLibraryName);
    }

    public void onError(Throwable th) {
        WallpaperSetRequest request = (WallpaperSetRequest) this.decorList;
        // The pending status is reset to 0 before the dialog and listener are handled.
        request.store.prefs.edit().putInt("pending_wallpaper_set_status", 0).apply();
        // Walks the cause chain; the result is not used.
        while (th != null && !(th instanceof OutOfMemoryError)) {
            th = th.getCause();
        }

        // Nulling the field keeps a later onError from dismissing the same dialog again.
        ProgressDialog progressDialog = request.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
            request.progressDialog = null;
        }

        FragmentActivity fragmentActivity = (FragmentActivity) this.context;
        // Nothing is notified when the Optional listener is empty.
        request.listener.ifPresent(new ResultAction(0, request, fragmentActivity));
    }
}
