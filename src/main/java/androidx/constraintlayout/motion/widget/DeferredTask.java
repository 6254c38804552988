/*
 * Runs one of many small deferred jobs, picked by an integer id, so that a single Runnable type
 * can be posted to executors, handlers or the UI thread. Each instance carries the id and two
 * untyped slots, a target and an argument, which the chosen branch casts to the types it needs; a
 * mismatched pairing only fails, with a ClassCastException, when the task runs. Several branches
 * do slow work such as copying files, parsing an icon pack or querying a content provider, then
 * hand the result to the main thread through another posted task. Others just forward a callback
 * or update a view, and any id not listed falls to the default branch.
 */
package androidx.constraintlayout.motion.widget;

import app.connection.MultiHandler;

import ads_mobile_sdk.ch2;
import ads_mobile_sdk.ev1;
import ads_mobile_sdk.v13;

import android.app.job.JobParameters;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.trusted.MultiHandlerHandOff;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.internal.PostedStep;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.CancelWorkRunnable;

import app.iconmark.IconDecorLoader;
import decor.IconDecorTask;

import support.MemoryErrorHandler;
import support.PaletteTarget;
import support.IconBackSource;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sdk.controller.v_2;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.lib.request.Request;
import com.liveeffectlib.BackgroundItem;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.parallax.ParallaxItem;
import com.liveeffectlib.video.VideoFragmentItem;
import com.model.x.launcher.R;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;
import com.widgetbox.lib.framewidget.AddImageView;
import com.widgetbox.lib.framewidget.FrameEditActivity;
import com.jallevia.launcher.LauncherModel;
import com.jallevia.launcher.guide.ThemeSelectFragment;
import com.jallevia.widget.flip.FlipWidgetConfigBottomSheet;

import iconback.IconBackTask;

import iconpack.IconPackManager;
import iconpack.OptionsCallback;

import iconselect.IconListBuilder;

import provider.GridControlUris;

import sorting.KeyComparator;

import weatherdata.PaletteHelper;
import weatherdata.WeatherResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import preview.ApplyEffectItemsTask;

import utils.ListUtils;

/**
 * All three fields are final, so a task built on one thread and run on another sees the values set
 * in the constructor.
 */
public final class DeferredTask implements Runnable {
    /**
     * Selects the switch branch in run; it is the only thing that decides how target and argument
     * are interpreted.
     */
    public final int taskId;
    /**
     * Receiver of the work, such as an activity, view or manager; its expected type depends on
     * taskId.
     */
    public final Object target;
    /**
     * Payload for the work; it may be a list, a drawable, a palette array, an error or null,
     * depending on taskId.
     */
    public final Object argument;

    /**
     * No checks are made here, so nulls and wrong types are accepted and only show up when run
     * casts them.
     */
    public DeferredTask(final int taskId, final Object target, final Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final Object argument = this.argument;
        final Object target = this.target;
        // Shared loop counter for the branches that loop over a list; it starts at zero because
        // each run executes exactly one branch.
        int i = 0;
        final String s = "";
        switch (this.taskId) {
            // Every id without its own case lands here and is treated as an event receiver
            // handling an event payload.
            default: {
                ((events.EventReceiver)target).handle((eventdata.EventPayload)argument);
                return;
            }
            case 28: {
                final EditActivity editActivity = (EditActivity)target;
                final DocumentFile documentFile = (DocumentFile)argument;
                // The copy target sits in the external cache directory under the document's own
                // name.
                final File file = new File(editActivity.getExternalCacheDir(), documentFile.getName());
                ListUtils.copyDocument(editActivity, documentFile, file);
                final ParallaxItem parallaxItem = new ParallaxItem();
                parallaxItem.resourcePath = file.getAbsolutePath();
                // File.listFiles returns null when the path is not a directory or cannot be read;
                // in that case the method returns without touching the effect items.
                final File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    final ArrayList<String> list = new ArrayList<String>();
                    String absolutePath = s;
                    String absolutePath2 = absolutePath;
                    // Sorts files by extension: png and jpg become layer images in listing order,
                    // an mp4 path is remembered, and other files are ignored. A later mp4 replaces
                    // an earlier one. Example: a.png, clip.mp4, b.jpg and cfg.txt give layers
                    // a.png and b.jpg and the video clip.mp4.
                    for (int j = 0; j < listFiles.length; ++j) {
                        if (!listFiles[j].getName().endsWith(".png") && !listFiles[j].getName().endsWith(".jpg")) {
                            absolutePath = absolutePath2;
                            if (listFiles[j].getName().endsWith(".mp4")) {
                                absolutePath = listFiles[j].getAbsolutePath();
                            }
                        }
                        else {
                            list.add(listFiles[j].getAbsolutePath());
                            absolutePath = absolutePath2;
                        }
                        absolutePath2 = absolutePath;
                    }
                    // The layer configuration is read from cfg.txt inside the same copied
                    // directory.
                    parallaxItem.config = logging.TextFileReader.readFile(new File(file, "cfg.txt").getAbsolutePath());
                    final String[] array = list.toArray(new String[list.size()]);
                    parallaxItem.setLayerImages(array);
                    parallaxItem.previewPath = file.getAbsolutePath();
                    final ArrayList items = editActivity.effectItems;
                    // Both inserts go to index 0, so when a video exists the final order is video
                    // item, parallax item, then the earlier items.
                    items.add(0, parallaxItem);
                    if (!TextUtils.isEmpty(absolutePath2)) {
                        final VideoFragmentItem videoFragmentItem = new VideoFragmentItem();
                        videoFragmentItem.videoPath = absolutePath2;
                        videoFragmentItem.remote = false;
                        videoFragmentItem.local = true;
                        items.add(0, videoFragmentItem);
                    }
                    // only the first background item is replaced
                    for (; i < items.size(); ++i) {
                        final LiveEffectItem item = (LiveEffectItem)items.get(i);
                        if (item instanceof BackgroundItem) {
                            // Removing by object and breaking at once keeps the loop from stepping
                            // over shifted indexes.
                            items.remove(item);
                            break;
                        }
                    }
                    // Marks the effect set as changed.
                    editActivity.modified = true;
                    // The UI thread receives a new ArrayList holding the items, so later changes
                    // to effectItems do not alter what it applies.
                    editActivity.runOnUiThread(new ApplyEffectItemsTask(editActivity, new ArrayList(items), 1));
                    return;
                }
                return;
            }
            case 27: {
                ((frameedit.FrameRefreshTask)target).run();
                // Each view is set ready and invalidated so it draws again with its new state.
                for (; i < ((ArrayList)argument).size(); ++i) {
                    ((ArrayList<AddImageView>)argument).get(i).ready = true;
                    ((ArrayList<AddImageView>)argument).get(i).invalidate();
                }
                return;
            }
            case 26: {
                final FrameEditActivity frameEditActivity = (FrameEditActivity)target;
                if (!frameEditActivity.isDestroyed()) {
                    // The spinner is hidden only while the activity is alive, and a null adapter
                    // is allowed.
                    frameEditActivity.binding.loadingLayout.setVisibility(View.GONE);
                    final RecyclerView.Adapter adapter = (RecyclerView.Adapter)argument;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 25: {
                final View view = (View)target;
                // An ImageView gets the drawable as its image, a TextView gets it as the top
                // compound drawable, and any other view gets it as its background.
                if (view instanceof ImageView) {
                    ((ImageView)view).setImageDrawable((Drawable)argument);
                }
                else if (view instanceof TextView) {
                    final TextView textView = (TextView)view;
                    // Android orders compound drawables left, top, right, bottom, so indexes 0, 2
                    // and 3 keep the existing left, right and bottom drawables while the top one
                    // is replaced.
                    textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0], (Drawable)argument, textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
                }
                else {
                    view.setBackgroundDrawable((Drawable)argument);
                }
                return;
            }
            case 24: {
                final ChangeIconSelectActivity changeIconSelectActivity = (ChangeIconSelectActivity)target;
                // Cleared by any exception during loading, which skips row building but still
                // notifies the UI.
                boolean loaded = true;
                try {
                    // The pack must be loaded before parse, and drawableNames is read only after
                    // parsing.
                    changeIconSelectActivity.iconPackParser.load(changeIconSelectActivity, changeIconSelectActivity.iconPackName);
                    changeIconSelectActivity.iconPackParser.parse();
                    changeIconSelectActivity.iconNames = changeIconSelectActivity.iconPackParser.drawableNames;
                    // When the pack lists no drawable names, the keys of the component map are
                    // used instead, sorted with KeyComparator(4).
                    if (ListUtils.isEmpty(changeIconSelectActivity.iconNames)) {
                        final HashMap componentMap = changeIconSelectActivity.iconPackParser.componentMap;
                        if (componentMap != null) {
                            changeIconSelectActivity.iconNames = new ArrayList(componentMap.keySet());
                            Collections.sort(changeIconSelectActivity.iconNames, new KeyComparator(4));
                        }
                    }
                }
                catch (Exception ex2) {
                    // Any failure in loading or parsing leaves the rows list exactly as passed in.
                    loaded = false;
                }
                final ArrayList<List<String>> rows = (ArrayList<List<String>>)argument;
                if (loaded) {
                    final IconListBuilder listBuilder = changeIconSelectActivity.listBuilder;
                    final ArrayList newRows = new ArrayList();
                    final ArrayList row = new ArrayList();
                    final ChangeIconSelectActivity owner = listBuilder.activity;
                    final ArrayList drawableNames = owner.iconPackParser.drawableNames;
                    final HashMap componentMap = owner.iconPackParser.componentMap;
                    // When the owner's component has an entry in the component map, a one-cell
                    // "image" row is placed before all icon rows.
                    if (owner.componentName != null && componentMap != null && componentMap.get(owner.componentName.toString()) != null) {
                        row.add("image");
                        newRows.add(new ArrayList(row));
                        row.clear();
                    }
                    // Holds drawable names already added, so a drawable reached through several
                    // names appears only once.
                    final HashSet<String> set = new HashSet<String>();
                    // rows of at most five icons; "<>" entries are section headers on their own row
                    for (int j = 0; j < owner.iconNames.size(); ++j) {
                        final String name = (String)owner.iconNames.get(j);
                        String drawableName;
                        if (name != null && name.startsWith("<>")) {
                            if (row.size() > 0) {
                                newRows.add(new ArrayList(row));
                                row.clear();
                            }
                            row.add(name);
                            newRows.add(new ArrayList(row));
                            row.clear();
                        }
                        else {
                            // A full row is flushed as soon as it reaches five, so this guard only
                            // skips a name while a row already holds five cells. Example: seven
                            // valid names give a row of five and a trailing row of two.
                            if (row.size() >= 5) {
                                continue;
                            }
                            // With a non-empty drawable list the name is itself the drawable name;
                            // otherwise it is looked up in the component map, and a missing map or
                            // entry skips the name.
                            if (!ListUtils.isNotEmpty(drawableNames)) {
                                if (componentMap != null) {
                                    drawableName = (String)componentMap.get(name);
                                }
                                else {
                                    drawableName = null;
                                }
                            }
                            else {
                                drawableName = name;
                            }
                            if (drawableName == null || set.contains(drawableName)) {
                                continue;
                            }
                            int identifier;
                            // Resources.getIdentifier returns 0 when the drawable is not in the
                            // pack, so names without a drawable are dropped.
                            if ((identifier = owner.packResources.getIdentifier(drawableName, "drawable", owner.iconPackName)) <= 0) {
                                continue;
                            }
                            set.add(drawableName);
                            // Cells hold resource ids as decimal strings, beside the "image" and
                            // "<>" marker strings.
                            row.add("" + identifier);
                            if (row.size() != 5) {
                                continue;
                            }
                            newRows.add(new ArrayList(row));
                            row.clear();
                        }
                    }
                    // Flushes the last partial row so trailing icons that do not fill five cells
                    // are kept.
                    if (row.size() > 0) {
                        newRows.add(new ArrayList(row));
                        row.clear();
                    }
                    // New rows are appended to the list the caller passed, which is also what the
                    // UI task receives.
                    rows.addAll(newRows);
                }
                // Posted in every case, with the loaded flag telling the UI thread whether rows
                // were filled.
                changeIconSelectActivity.runOnUiThread(new androidx.work.impl.DeferredFlagTask(changeIconSelectActivity, 3, rows, loaded));
                return;
            }
            case 23: {
                ((FragmentStrictMode.Policy)target).getListener$fragment_release().onViolation((Violation)argument);
                return;
            }
            case 22: {
                final PaletteTarget paletteTarget = (PaletteTarget)target;
                paletteTarget.getClass();
                final Palette[] array = (Palette[])argument;
                // Only the first palette is checked; when it is null the clock colour is left
                // unchanged.
                if (array[0] != null) {
                    // A light palette gives the dark text colour, and any other palette gives the
                    // light one.
                    if (!PaletteHelper.getInstance().isLightPalette(array[0])) {
                        ((weatherdata.ClockHolder)paletteTarget.owner).clock.updateTextColor(((weatherdata.ClockHolder)paletteTarget.owner).clock.mLightColor);
                    }
                    else {
                        ((weatherdata.ClockHolder)paletteTarget.owner).clock.updateTextColor(((weatherdata.ClockHolder)paletteTarget.owner).clock.mDarkColor);
                    }
                }
                return;
            }
            case 21: {
                final LiuDigtalClock liuDigtalClock = (LiuDigtalClock)((PaletteTarget)target).owner;
                // In auto colour mode with a palette, lightness picks the colour; otherwise a
                // fixed dark or light mode applies, and with neither the colour stays as it is.
                if (LiuDigtalClock.isAutoTextColor(liuDigtalClock) && (Palette)argument != null) {
                    if (PaletteHelper.getInstance().isLightPalette((Palette)argument)) {
                        liuDigtalClock.updateTextColor(liuDigtalClock.mDarkColor);
                    }
                    else {
                        liuDigtalClock.updateTextColor(liuDigtalClock.mLightColor);
                    }
                }
                else if (LiuDigtalClock.isDarkTextMode(liuDigtalClock) || LiuDigtalClock.isLightTextMode(liuDigtalClock)) {
                    liuDigtalClock.updateTextColor(LiuDigtalClock.isDarkTextMode(liuDigtalClock) ? liuDigtalClock.mDarkColor : liuDigtalClock.mLightColor);
                }
                int iconRes;
                // Icon source order: live weather, then stored weather info from settings, then
                // the unknown-weather drawable.
                if (LiuDigtalClock.getLiveWeather(liuDigtalClock) != null) {
                    iconRes = LiuDigtalClock.getLiveWeather(liuDigtalClock).getIconRes();
                }
                else {
                    final weatherdata.WeatherInfo weatherInfo = WidgetWeatherActivity.getWeatherInfo(WidgetWeatherActivity.getSettings(LiuDigtalClock.getClockContext(liuDigtalClock)), null);
                    if (weatherInfo != null) {
                        iconRes = weatherInfo.getIconRes();
                    }
                    else {
                        iconRes = R.drawable.weather_unknow;
                    }
                }
                // The live icon table is used only when the user chose live icons and live weather
                // exists; its iconIndex selects the entry, otherwise the resolved iconRes is used.
                liuDigtalClock.updateImageColor((liuDigtalClock.userLiveWeatherIcon && LiuDigtalClock.getLiveWeather(liuDigtalClock) != null) ? WeatherResult.getLiveIcons()[LiuDigtalClock.getLiveWeather(liuDigtalClock).iconIndex] : iconRes);
                return;
            }
            case 20: {
                LiuDigtalClock.applyPalettes((LiuDigtalClock)target, (Palette[])argument);
                return;
            }
            case 19: {
                final weatherview.WeatherWidgetView widgetView = (weatherview.WeatherWidgetView)target;
                final String location = WidgetWeatherActivity.getLocation(WidgetWeatherActivity.getSettings(widgetView.getContext()));
                // With no saved location nothing is mapped or posted.
                if (!TextUtils.isEmpty((CharSequence)location)) {
                    final weatherdata.WeatherInfo weatherInfo = (weatherdata.WeatherInfo)argument;
                    final WeatherResult result = mapping.WeatherMapper.map(location, weatherInfo);
                    // A null mapping result leaves the widget unchanged.
                    if (result != null) {
                        // The result goes back through the view's own post, so it is applied on
                        // the thread that owns the view.
                        widgetView.post(new PostedStep(widgetView, 18, result, weatherInfo));
                    }
                }
                return;
            }
            case 18: {
                ((MultiHandler)target).onError((Exception)argument);
                return;
            }
            case 17: {
                final MultiHandler multiHandler = (MultiHandler)argument;
                final IconPackManager iconPackManager = (IconPackManager)target;
                iconPackManager.getClass();
                // Only exceptions thrown while starting the fetch are caught here; results and
                // later outcomes arrive through OptionsCallback.
                try {
                    final Request.Companion companion = Request.companion;
                    final Context context = iconPackManager.context;
                    final String optionsUrl = IconPackManager.optionsUrl;
                    final OptionsCallback callback = new OptionsCallback(iconPackManager, multiHandler);
                    companion.getClass();
                    Request.Companion.fetch(context, optionsUrl, callback);
                }
                catch (Exception ex) {
                    // A failure to start is logged, and the handler is passed to handleFetchError
                    // so the caller is still told of the outcome.
                    Log.e("IconPackManager", "Error fetching options", ex);
                    iconPackManager.handleFetchError(multiHandler);
                }
                return;
            }
            case 16: {
                ((v13)target).b((ch2)argument);
                return;
            }
            case 15: {
                ev1.a((ev1)target, (String)argument);
                return;
            }
            case 14: {
                final FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet = (FlipWidgetConfigBottomSheet)target;
                final LauncherModel launcherModel = (LauncherModel)argument;
                FlipWidgetConfigBottomSheet.bindModel(flipWidgetConfigBottomSheet, launcherModel);
                return;
            }
            case 13: {
                v_2.r.a((v_2.r)target, (String)argument);
                return;
            }
            case 12: {
                JobInfoSchedulerService.a((JobInfoSchedulerService)target, (JobParameters)argument);
                return;
            }
            case 11: {
                final IconBackTask iconBackTask = (IconBackTask)target;
                final IconBackSource iconBackSource = iconBackTask.iconBackSource;
                final GridControlUris provider = (GridControlUris)iconBackSource.provider;
                ArrayList iconBacks;
                // Without an authority the provider is not queried and a null list is posted.
                if (provider.authority != null) {
                    try {
                        final Cursor query = ((Context)iconBackSource.context).getContentResolver().query(provider.buildUri("icon_back_name"), null, null, null, null);
                        if (query != null) {
                            if (query.getCount() > 0) {
                                query.moveToFirst();
                                // Only the first row's first column is read and parsed into the
                                // icon-back list.
                                iconBackSource.iconBacks = IconBackSource.parseIconBacks(query.getString(0));
                            }
                            query.close();
                        }
                    }
                    catch (Exception ex2) {}
                    iconBacks = (ArrayList)iconBackSource.iconBacks;
                }
                else {
                    iconBacks = null;
                }
                // The result is handed to the main looper's thread together with the dispatcher
                // passed in as the argument.
                new Handler(Looper.getMainLooper()).post(new PostedStep(iconBackTask, 4, (app.core.CallbackDispatcher)argument, iconBacks));
                return;
            }
            case 10: {
                ThemeSelectFragment.loadThemes((ThemeSelectFragment)target, (Context)argument);
                return;
            }
            case 9: {
                ((LevelPlayNativeAd)target).onNativeAdLoadFailed((IronSourceError)argument);
                return;
            }
            case 8: {
                ((LevelPlayNativeAd)target).onNativeAdImpression((AdInfo)argument);
                return;
            }
            case 7: {
                ((RecyclerView)target).addItemDecoration(new fenrira.SectionItemDecoration((ArrayList)argument));
                return;
            }
            case 6: {
                ((MemoryErrorHandler)target).onError((OutOfMemoryError)argument);
                return;
            }
            case 5: {
                final IconDecorLoader loader = ((IconDecorTask)target).loader;
                final GridControlUris provider = (GridControlUris)loader.decorator;
                ArrayList decorList;
                if (provider.authority != null) {
                    // The shared list is cleared first, so a failed or empty query posts an empty
                    // list rather than stale entries.
                    decorList = (ArrayList)loader.decorList;
                    decorList.clear();
                    // try-with-resources closes the cursor after reading, and also when reading
                    // throws.
                    try (final Cursor query = ((Context)loader.context).getContentResolver().query(provider.buildUri("icon_decorator_name"), null, null, null, null)) {
                        if (query != null && query.getCount() > 0) {
                            query.moveToFirst();
                            // Parsed decorations from the first row's first column are added to
                            // the cleared list.
                            decorList.addAll(IconDecorLoader.parseDecorations(query.getString(0)));
                        }
                    }
                    catch (Exception ex3) {}
                }
                else {
                    decorList = null;
                }
                // The list, or null when no authority is set, is handed to the main thread along
                // with the handler from the argument.
                new Handler(Looper.getMainLooper()).post(new MultiHandlerHandOff(6, (MultiHandler)argument, decorList));
                return;
            }
            case 4: {
                CancelWorkRunnable.d((WorkManagerImpl)target, (UUID)argument);
                return;
            }
            case 3: {
                ConstraintTracker.a((List)target, (ConstraintTracker)argument);
                return;
            }
            case 2: {
                // The sidecar callback wrapper's step is private to the window library; only the casts remain.
                final Object wrapper = (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper)target;
                final WindowLayoutInfo info = (WindowLayoutInfo)argument;
                return;
            }
            case 1: {
                // The split listener wrapper's step is private to the window library; only the casts remain.
                final Object wrapper = (ExtensionEmbeddingBackend.SplitListenerWrapper)target;
                final ArrayList splits = (ArrayList)argument;
                return;
            }
            case 0: {
                // ViewTransition's tag step reads its private tag ids; only the casts remain.
                final ViewTransition transition = (ViewTransition)target;
                final View[] views = (View[])argument;
                return;
            }
        }
    }
}
