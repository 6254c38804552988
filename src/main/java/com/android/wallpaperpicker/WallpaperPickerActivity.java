/*
 * Shows the current wallpaper in a preview and writes an image the user picks through the system
 * content picker as the new wallpaper, then closes with RESULT_OK. It also adds one button for
 * each other kind of wallpaper. setUpStyleSections builds the colour, theme, icon mask, decoration
 * and icon back sections. Each choice goes through store() into a grid_control content URI, and
 * refresh() reloads every section from what is stored. loadColorOptions marks an option as applied
 * when its colorConfig text equals the stored "color_cfg" value. mGrid must be set before any
 * store() call, and the section fields before refresh(), so the setup order matters.
 */
package com.android.wallpaperpicker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.ContentValues;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import com.liblauncher.wallpaperwall.WallpaperWallGuideActivity;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.picmotion.PicMotionActivity;
import androidx.constraintlayout.motion.widget.DeferredTask;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.click.TaskRunnable;
import app.common.GridControlAccess;
import app.connection.MultiHandler;
import app.core.CallbackDispatcher;
import app.core.CompositeCallback;
import app.core.PickerViewModel;
import app.core.WallpaperPickerController;
import app.core.WallpaperViewModel;
import app.dispatch.RunnableDispatcher;
import app.iconmark.DispatchClickListener;
import app.iconmark.IconDecorAdapter;
import app.iconmark.IconDecorController;
import app.iconmark.IconDecorLoader;
import app.iconmark.IconDecorPicker;
import app.launcher.LauncherHelper;
import app.loader.TaskExecutor;
import app.shape.IconShapeSync;
import app.stroke.IconStrokeSync;
import app.theme.ThemeRepository;
import app.theme.ThemeTabsData;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorPreviewSync;
import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.color.PresetColorOption;
import com.android.customization.model.color.WallpaperColorOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.jallevia.launcher.GridControlProvider;
import com.jallevia.launcher.IconCache;
import com.model.x.launcher.R;
import decor.IconDecorTask;
import kotlin.jvm.functions.Function1;
import iconback.IconBackTask;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import launcher.widget.ApiLevel;
import layer.RefreshTargetHolder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import preview.PreviewListener;
import preview.PreviewSection;
import preview.PreviewViewHolder;
import settings.Refreshable;
import support.IconBackSource;
import themes.ThemeSectionController;

/**
 * The in-app wallpaper and style picker: shows the current wallpaper and sets an image the user picks as the new
 * one; its style sections (icon colours, theme, icon mask, decorations) store the icon style the Launcher shows.
 */
public class WallpaperPickerActivity extends AppCompatActivity implements Refreshable, PreviewListener {
    private static final String TAG = "WallpaperPicker";
    /**
     * Registered in onCreate because AndroidX requires result launchers to be registered before
     * the activity is started.
     */
    private ActivityResultLauncher<String> mImagePicker;
    /** The other kinds of wallpaper, in the order of R.array.wallpaper_entries: each entry opens its screen. */
    static final Class<?>[] ENTRY_SCREENS = {LiveEffectSettingActivity.class, WallpaperWallGuideActivity.class,
            com.videoclip.MainActivity.class, com.tcg.libgdxwallpaper.MainActivity.class, PicMotionActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_picker);
        ImageView preview = findViewById(R.id.wallpaper_preview);
        // Reading the current wallpaper can throw; catching here keeps the picker usable with an
        // empty preview.
        try {
            preview.setImageDrawable(WallpaperManager.getInstance(this).getDrawable());
        } catch (RuntimeException | LinkageError e) {
            // LinkageError: Robolectric's SDK 35 runtime can't load WallpaperManager.
            Log.w(TAG, "Current wallpaper unavailable", e);
        }
        // The GetContent contract delivers a null Uri when the user cancels, which setWallpaper
        // treats as a no-op.
        mImagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::setWallpaper);
        findViewById(R.id.wallpaper_pick_image).setOnClickListener(v -> mImagePicker.launch("image/*"));
        // Labels and ENTRY_SCREENS are matched by index, so the string array must not have more
        // entries than the five screens.
        String[] labels = getResources().getStringArray(R.array.wallpaper_entries);
        for (int i = 0; i < labels.length; i++) {
            // Copied into a per-iteration local so that each button's lambda opens its own screen.
            Class<?> screen = ENTRY_SCREENS[i];
            Button entry = new Button(this);
            entry.setText(labels[i]);
            entry.setOnClickListener(v -> startActivity(new Intent(this, screen)));
            ((ViewGroup) preview.getParent()).addView(entry);
        }
        // Runs last, after the preview already shows the wallpaper, because the style sections
        // draw on that preview.
        setUpStyleSections(preview);
    }

    /** Sets the picked image as the wallpaper and closes the picker; a cancelled pick leaves it open. */
    void setWallpaper(Uri uri) {
        // A cancelled pick arrives as null; returning leaves the picker open with no result set.
        if (uri == null) {
            return;
        }
        // try-with-resources closes the stream even when setStream throws.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            WallpaperManager.getInstance(this).setStream(in);
            // The result and finish() are reached only on success; a failure is logged and the
            // user can pick again.
            setResult(RESULT_OK);
            finish();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Unable to set wallpaper from " + uri, e);
        }
    }

    // The style sections. Each choice is stored in the launcher's grid_control provider, whose changes the
    // Launcher draws its icons with.
    private LauncherHelper mGrid;
    private WallpaperPickerController mWallpaperPicker;
    private ColorSectionController mColorSection;
    /**
     * loadColorOptions hands each rebuilt option list to the colour section through this handler.
     */
    private MultiHandler mColorSectionHandler;
    private ThemeTabsData mMaskTab;
    /**
     * Its tiles read mMaskTab.appliedMask when bound, so refresh() redraws them after the stored
     * mask changes.
     */
    private RecyclerView mMaskList;
    private IconDecorController mDecorations;
    private IconDecorPicker mDecorPicker;
    private PreviewSection mPreviewSection;
    private TextView mIconBacks;

    private void setUpStyleSections(ImageView preview) {
        // The helper must be a LauncherHelper or this cast throws; store() builds every content
        // URI from it.
        mGrid = (LauncherHelper) GridControlAccess.getInstance(this).helper;
        // The preview entries start as the applied colour, shape and stroke.
        TaskExecutor.execute(new TaskRunnable(new ColorPreviewSync(this), 4));
        TaskExecutor.execute(new TaskRunnable(new IconShapeSync(this), 15));
        TaskExecutor.execute(new TaskRunnable(new IconStrokeSync(this), 20));
        // This activity is the listener, so a preview update comes back as onPreviewUpdate and
        // reloads every section.
        mPreviewSection = new PreviewSection(preview, this);

        // A wallpaper entry tapped shows in the preview; new colours there reload the colour section.
        ViewModelProvider models = new ViewModelProvider(this);
        // Scoped to this activity by the provider, so the model outlives configuration changes.
        PickerViewModel pickerModel = models.get(PickerViewModel.class);
        List<Drawable> entries = List.of(getDrawable(R.drawable.wallpaper_default));
        // The adapter gets a page count, the items of each page (here one entry per page), a
        // selected test (never true here) and a tap action.
        mWallpaperPicker = new WallpaperPickerController(this, findViewById(R.id.wallpaper_entries),
                new OptionTilesAdapter(entries::size, i -> entries.subList(i, i + 1), entry -> false, entry -> {
                    // Builds a new Drawable from the entry's constant state, so the preview and
                    // the tile don't share one Drawable object.
                    preview.setImageDrawable(((Drawable) entry).getConstantState().newDrawable());
                    // Reads the mWallpaperPicker field only when an entry is tapped, by which time
                    // the constructor call has assigned it.
                    new CompositeCallback(mWallpaperPicker, null, preview).applyThemePreview();
                }), new PreviewViewHolder(preview, null), models.get(WallpaperViewModel.class), pickerModel);
        // until an entry is tapped the preview shows the wallpaper in use: its colours are the section's (refresh() loads them)
        new CompositeCallback(mWallpaperPicker, null, preview).applyThemePreview();
        // Reset before observing so the value LiveData delivers on observe doesn't trigger a
        // reload; refresh() at the end of setup loads the colours.
        pickerModel.getColorsChanged().setValue(false);
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        pickerModel.getColorsChanged().observe(this, changed -> {
            if (changed) {
                loadColorOptions();
            }
        });

        mColorSection = new ColorSectionController();
        mColorSection.context = this;
        mColorSection.defaultOption = new WallpaperColorOption();
        mColorSection.sectionTitle = findViewById(R.id.color_section_title);
        mColorSection.tabLayout = findViewById(R.id.color_section_tabs);
        mColorSection.colorPager = findViewById(R.id.color_section_pager);
        // Two pages: page 0 lists the wallpaper colours and page 1 the presets; the selected test
        // is bound to the selectedColors list object that exists at this point.
        mColorSection.colorAdapter = new OptionTilesAdapter(() -> 2,
                page -> page == 0 ? mColorSection.wallpaperColorOptions : mColorSection.presetColorOptions,
                mColorSection.selectedColors::contains, option -> applyColor((ColorOption) option));
        mColorSection.colorPager.setAdapter(mColorSection.colorAdapter);
        mColorSection.tabLayout.addOnTabSelectedListener(OptionTilesAdapter.turnsPages(mColorSection.colorPager));
        // a page turned by the section's code (RunnableDispatcher 8) selects its tab
        mColorSection.colorPager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null past the last tab; for example, with two pages and one
                // tab, turning to page 1 selects nothing.
                if (position < mColorSection.tabLayout.getTabCount()) {
                    mColorSection.tabLayout.selectTab(mColorSection.tabLayout.getTabAt(position));
                }
            }
        });
        mColorSectionHandler = new MultiHandler(mColorSection, 7);

        ThemeSectionController themes = new ThemeSectionController();
        themes.tabLayout = findViewById(R.id.theme_section_tabs);
        themes.pager = findViewById(R.id.theme_section_pager);
        // One page per tab title; each page's options are looked up in tabGroups by that title,
        // and an option counts as selected only if it is the same object as selectedItem.
        themes.adapter = new OptionTilesAdapter(themes.tabTitles::size, page -> themes.tabGroups.get(themes.tabTitles.get(page)),
                option -> option == themes.selectedItem, option -> applyDefaultTheme());
        themes.pager.setAdapter(themes.adapter);
        themes.tabLayout.addOnTabSelectedListener(OptionTilesAdapter.turnsPages(themes.pager));
        // Posted, so it runs on the main thread after the rest of this setup has finished.
        themes.pager.post(new RunnableDispatcher(new MultiHandler(themes, 0), 17));

        mMaskTab = new ThemeTabsData(new ThemeRepository(mGrid));
        // String.valueOf turns a missing (null) value into the text "null" before parsing.
        mMaskTab.appliedMask = LauncherHelper.parseIconMask(this, String.valueOf(GridControlProvider.read(this, "icon_mask_name")));
        List<IconMaskOption> masks = List.of(
                new IconMaskOption("ic_adaptive_shape_circle", R.drawable.ic_adaptive_shape_circle, getString(R.string.icon_shape_round)),
                new IconMaskOption("ic_adaptive_shape_square_round", R.drawable.ic_adaptive_shape_square_round, getString(R.string.icon_shape_squircle)),
                new IconMaskOption("ic_adaptive_shape_teardrop", R.drawable.ic_adaptive_shape_teardrop, getString(R.string.icon_shape_teardrop)));
        mMaskList = findViewById(R.id.icon_mask_list);
        mMaskList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // instanceof is false for a null appliedMask, so no tile shows selected until a mask has
        // been parsed; otherwise tiles match by iconMaskName.
        mMaskList.setAdapter(new OptionTilesAdapter(masks::size, i -> masks.subList(i, i + 1),
                mask -> mMaskTab.appliedMask instanceof IconMaskOption applied && applied.iconMaskName.equals(((IconMaskOption) mask).iconMaskName),
                mask -> applyMask((IconMaskOption) mask)));

        mDecorations = new IconDecorController(this, this::applyDecorations);
        mDecorPicker = new IconDecorPicker(this, findViewById(R.id.icon_decorator_section_title), mDecorations.options);
        RecyclerView decorList = findViewById(R.id.icon_decorator_list);
        decorList.setLayoutManager(new LinearLayoutManager(this));
        // Also stored in mDecorPicker.adapter, so the picker holds the same adapter the list
        // shows.
        decorList.setAdapter(mDecorPicker.adapter = new IconDecorAdapter(mDecorations));
        findViewById(R.id.icon_decorator_apply).setOnClickListener(new DispatchClickListener(mDecorations, 0));
        mIconBacks = findViewById(R.id.icon_back_names);
        // Must come after mMaskList, mDecorPicker and mIconBacks are assigned, because refresh()
        // uses all three.
        refresh();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /** Reloads the sections from what is stored: colours, the applied mask, decorations and icon backs. */
    @Override
    public void refresh() {
        loadColorOptions();
        // Rebinds the mask tiles so the selected test is re-run against the current appliedMask.
        mMaskList.getAdapter().notifyDataSetChanged();
        TaskExecutor.execute(new DeferredTask(5, new IconDecorTask(new IconDecorLoader(this, 0)), new MultiHandler(mDecorPicker, 1)));
        TaskExecutor.execute(new DeferredTask(11, new IconBackTask(new IconBackSource(this)), new CallbackDispatcher((Function1) backs -> {
            // Joins the icon back names with ", ", so ["a", "b"] shows as "a, b" and an empty list
            // clears the text.
            mIconBacks.setText(TextUtils.join(", ", (List<?>) backs));
            return Unit.INSTANCE;
        }, 2)));
    }

    @Override
    public void onPreviewUpdate(boolean layersEnabled) {
        // layersEnabled is not used; any preview update reloads every section.
        refresh();
    }

    /** The colour options: the seed colours of the previewed wallpaper (PaletteUtils.colors), then the preset ones; the stored colour is the applied one. */
    private void loadColorOptions() {
        ArrayList<ColorOption> options = new ArrayList<>();
        // With no current wallpaper colours, only the presets are offered.
        if (WallpaperColorWrap.current != null) {
            for (int colour : app.colors.PaletteUtils.colors(WallpaperColorWrap.current)) {
                options.add(new WallpaperColorOption());
                // Sets the colour on the option just appended.
                options.get(options.size() - 1).iconColor = colour;
            }
        }
        for (int colour : ApiLevel.COLORS) {
            options.add(new PresetColorOption());
            options.get(options.size() - 1).iconColor = colour;
        }
        String applied = String.valueOf(GridControlProvider.read(this, "color_cfg"));
        // Cleared before matching, so options applied earlier don't stay marked; several options,
        // such as equal wallpaper and preset colours, can all match.
        mColorSection.appliedColors.clear();
        for (ColorOption option : options) {
            if (colorConfig(option).equals(applied)) {
                mColorSection.appliedColors.add(option);
            }
        }
        mColorSectionHandler.updateSection(options);
    }

    /** The stored colour configuration of an option (the system palette's first colour; none for the default). */
    private static String colorConfig(ColorOption option) {
        // Zero maps to "" (the same text applyDefaultTheme stores); any other colour keeps its low
        // 24 bits as six uppercase hex digits, so 0xFF2196F3 gives "2196F3" and black 0xFF000000
        // gives "000000".
        return option.iconColor == 0 ? "" : IconCache.recoveryCustomCfg(List.of(String.format("%06X", option.iconColor & 0xFFFFFF)));
    }

    private void store(String name, String value) {
        ContentValues values = new ContentValues();
        // The value goes under the "name" column, and the setting name picks the URI; the null
        // selection means no where-clause is passed.
        values.put("name", value);
        getContentResolver().update(mGrid.buildContentUri(name), values, null, null);
    }

    private void applyColor(ColorOption option) {
        // Stored before the handler runs, so anything it reloads reads the new colour.
        store("color_cfg", colorConfig(option));
        new MultiHandler(new RefreshTargetHolder(this), 3).onSuccess();
    }

    private void applyMask(IconMaskOption mask) {
        // Emptied first so the list holds only the tapped mask when the dispatcher runs,
        // synchronously here, with mMaskTab.
        mMaskTab.maskOptions.clear();
        mMaskTab.maskOptions.add(mask);
        new RunnableDispatcher(mMaskTab, 18).run();
        new MultiHandler(new RefreshTargetHolder(this), 3).onSuccess();
    }

    /** The default theme: icons in their own colours and without a mask; the picker closes. */
    private void applyDefaultTheme() {
        // Empty colour text equals colorConfig of an option whose iconColor is zero, so that
        // option is then marked applied.
        store("color_cfg", "");
        store("icon_mask_name", "");
        new MultiHandler(this, 2).onSuccess();
    }

    /** Confirmed: the ticked decoration becomes the launcher's decoration. */
    private void applyDecorations() {
        try {
            // Text that isn't a JSON array throws JSONException; the catch then stores nothing and
            // skips the preview update.
            JSONArray stored = new JSONArray(GridControlProvider.read(this, "icon_decorator_name"));
            JSONArray kept = new JSONArray();
            for (int i = 0; i < stored.length(); i++) {
                JSONObject decoration = stored.getJSONObject(i);
                // optString returns "" when dec_name is missing; for example, stored
                // [{"dec_name":"A"},{"dec_name":"B"}] with "B" selected keeps only the B entry,
                // along with any duplicates of it.
                if (mDecorations.selectedOption.decTitle.equals(decoration.optString("dec_name"))) {
                    kept.put(decoration);
                }
            }
            store("icon_decorator_name", kept.toString());
        } catch (JSONException e) {
            Log.w(TAG, "Stored decorations unreadable", e);
            return;
        }
        // Reached only after the filtered list is stored, so the preview section is told to update
        // only on success.
        new MultiHandler(mPreviewSection, 0).onSuccess();
    }
}
