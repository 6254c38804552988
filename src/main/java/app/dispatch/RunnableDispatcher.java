/*
 * Packs many deferred UI and cleanup actions into one Runnable: the kind fixed at construction
 * chooses an action, and run casts the single target to the type that action needs. Kinds 0 to 28
 * each have their own case and every other value finishes a BringToFrontActivity. Most cases
 * forward to one call on the target; the longer ones rebuild the color section's tabs, save the
 * first icon mask option through a content provider, extract wallpaper colors into shared static
 * fields, and inflate then reveal the sidebar's custom content, where kind 26 must run before kind
 * 27 for that content to appear.
 */
package app.dispatch;

import app.connection.MultiHandler;

import ads_mobile_sdk.ev1;
import ads_mobile_sdk.jl3;
import ads_mobile_sdk.sk1;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentDialog;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.area.WindowAreaSessionCallback;

import app.jalrovik.listener2.ClickDispatcher;

import app.blur.BlurBackgroundDrawable;
import app.action.ActionHandler;
import app.event.LoadTask;
import app.launcher.LauncherHelper;
import app.prefs.IconColorPrefs;
import app.scroll.ScrollListener;
import app.seekbar.SidebarLayoutHolder;
import app.suggestions.SuggestionsWidget;
import app.theme.ThemeCallback;
import app.theme.ThemeRepository;
import app.theme.ThemeTabsData;
import app.theme.model.ThemeItem;

import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.color.DefaultTabSupplier;
import com.android.customization.model.mask.IconMaskOption;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.tabs.TabLayout;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.liblauncher.blur.util.BlurConstraintLayout;
import com.liblauncher.launcherguide.BringToFrontActivity;
import com.liveeffectlib.edit.EditActivity;
import com.model.x.launcher.R;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;
import com.jallevia.launcher.AppInfo;
import com.jallevia.launcher.ItemInfo;
import com.jallevia.launcher.Launcher;
import com.jallevia.launcher.LauncherAppState;
import com.jallevia.launcher.Utilities;
import com.jallevia.launcher.dialog.MaterialDialog;
import com.jallevia.launcher.graphics.PreviewSurfaceRenderer;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.launcher.util.UIUtil;
import com.jallevia.launcher.views.ObservableNestedScrollView;
import com.jallevia.slidingmenu.BaseActivity;
import com.jallevia.slidingmenu.lib.SidebarLayoutCustom;
import com.jallevia.widget.flip.FlipWidgetConfigBottomSheet;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class RunnableDispatcher implements Runnable {
    /**
     * Its type depends on kind; a mismatch throws ClassCastException when run executes.
     */
    public final Object target;

    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The action that run() performs.
    public final int kind;

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        final Object t = this.target;
        switch (kind) {
            case 0: PreviewSurfaceRenderer.runPending((PreviewSurfaceRenderer) t); break;
            case 1: ((ComponentDialog) t).onBackPressed(); break;
            case 2: ((Carousel) t).refresh(); break;
            case 3: RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) t); break;
            // Reports the session as ended with an IllegalStateException as the cause; no session
            // is entered.
            case 4: ((WindowAreaSessionCallback) t).onSessionEnded(new IllegalStateException("The WindowArea feature is currently not available to be entered")); break;
            case 5: ((LevelPlayNativeAd) t).destroyAd(); break;
            case 6: ((TestSuiteActivity) t).finish(); break;
            // Calls bindAppsAdded with four new empty lists, so the launcher receives an add call
            // that carries no items.
            case 7: {
                ArrayList<Long> modifiedAppWidgets = new ArrayList<>();
                ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
                ArrayList<ItemInfo> deepShortcuts = new ArrayList<>();
                ArrayList<AppInfo> addedApps = new ArrayList<>();
                ((Launcher) t)
                        .bindAppsAdded(modifiedAppWidgets, workspaceItems, deepShortcuts, addedApps);
                break;
            }
            case 8: {
                // The MultiHandler's ref must hold a ColorSectionController.
                ColorSectionController controller = (ColorSectionController) ((MultiHandler) t).ref;
                // Drops cached options and redraws the color grid before any tab work.
                controller.cachedOptions.clear();
                controller.colorAdapter.notifyDataSetChanged();
                // With hideTabs set, all tab setup is skipped and the code goes straight to
                // disabling paging and updating the title.
                if (!controller.hideTabs) {
                    if (controller.splitTabs) {
                        controller.presetColorAdapter.notifyDataSetChanged();
                        TabLayout tabLayout = controller.tabLayout;
                        // Tabs are added only to an empty layout, so running this again does not
                        // duplicate them.
                        if (tabLayout != null && tabLayout.getTabCount() == 0) {
                            SeparatedTabLayout tabs = controller.tabLayout;
                            tabs.addTab(tabs.newTab().setText(R.string.wallpaper_color_tab), 0);
                        }
                        TabLayout presetTabLayout = controller.presetTabLayout;
                        if (presetTabLayout != null && presetTabLayout.getTabCount() == 0) {
                            SeparatedTabLayout presetTabs = controller.presetTabLayout;
                            presetTabs.addTab(presetTabs.newTab().setText(R.string.preset_color_tab), 0);
                        }
                        // With no wallpaper colors the wallpaper tab is disabled and the method
                        // returns, which skips the paging lock and title update below.
                        if (controller.wallpaperColorOptions.isEmpty()) {
                            controller.tabLayout.getTabAt(0).view.setEnabled(false);
                            controller.colorPager.setCurrentItem(0, false);
                            return;
                        }
                        controller.colorPager.setCurrentItem(0, false);
                        controller.presetPager.setCurrentItem(0, false);
                    } else {
                        TabLayout tabLayout = controller.tabLayout;
                        boolean customTabs = controller.customTabs;
                        if (tabLayout != null && tabLayout.getTabCount() == 0) {
                            if (customTabs) {
                                // tabTitles and tabPositions are parallel lists: the title at
                                // index i is inserted at the position stored at index i, so
                                // tabTitles needs at least as many entries as tabPositions.
                                for (int i = 0; i < controller.tabPositions.size(); i++) {
                                    ArrayList positions = controller.tabPositions;
                                    SeparatedTabLayout tabs = controller.tabLayout;
                                    tabs.addTab(tabs.newTab().setText((CharSequence) controller.tabTitles.get(i)),
                                            ((Integer) positions.get(i)).intValue());
                                }
                            } else {
                                // Without custom tabs the single layout holds the wallpaper tab at
                                // 0 and the preset tab at 1.
                                SeparatedTabLayout tabs = controller.tabLayout;
                                tabs.addTab(tabs.newTab().setText(R.string.wallpaper_color_tab), 0);
                                SeparatedTabLayout presetTabs = controller.tabLayout;
                                presetTabs.addTab(presetTabs.newTab().setText(R.string.preset_color_tab), 1);
                            }
                        }
                        // Empty wallpaper colors without custom tabs disable tab 0 and open page
                        // 1, the preset page, then return early.
                        if (controller.wallpaperColorOptions.isEmpty() && !customTabs) {
                            controller.tabLayout.getTabAt(0).view.setEnabled(false);
                            controller.colorPager.setCurrentItem(1, false);
                            return;
                        }
                        ViewPager2 pager = controller.colorPager;
                        DefaultTabSupplier defaultTab = new DefaultTabSupplier(controller);
                        // A saved tab index wins; DefaultTabSupplier supplies one when none is
                        // stored.
                        pager.setCurrentItem(((Integer) controller.selectedTab.orElseGet(defaultTab)).intValue(), false);
                    }
                }
                // User swipes between pages are turned off; setCurrentItem calls from code still
                // change the page.
                controller.colorPager.setUserInputEnabled(false);
                if (controller.sectionTitle != null) {
                    Context context = controller.context;
                    // The title uses the up-to form only when more than one icon color can be
                    // chosen; its arguments are the current selection count and the resource
                    // maximum, for example 2 and 3.
                    if (IconColorPrefs.getIconColorCount(context) > 1) {
                        controller.sectionTitle.setText(context.getResources()
                                .getString(R.string.icon_color_section_title_up_to,
                                        Integer.valueOf(controller.selectedColors.size()),
                                        Integer.valueOf(context.getResources().getInteger(R.integer.icon_color_scheme_multi_size))));
                    }
                }
                break;
            }
            case 9: ((View) t).requestLayout(); break;
            case 10: ViewUtils.requestFocusAndShowKeyboard((EditText) t); break;
            case 11: ((MaterialBackOrchestrator) t).startListeningForBackCallbacksWithPriorityOverlay(); break;
            case 12: FlipWidgetConfigBottomSheet.updatePreview((FlipWidgetConfigBottomSheet) t); break;
            case 13: ev1.a((ev1) t); break;
            case 14: ((HttpURLConnection) t).disconnect(); break;
            case 15: ((jl3) t).d(); break;
            case 16: ((sk1) t).b(); break;
            case 17: {
                MultiHandler handler = (MultiHandler) t;
                ArrayList list = new ArrayList<>();
                // Publishes a section list holding one default-constructed ThemeItem.
                list.add(new ThemeItem());
                handler.updateSection(list);
                break;
            }
            case 18: {
                ThemeTabsData tab = (ThemeTabsData) t;
                // maskOptions must hold at least one entry; only the first is saved.
                IconMaskOption iconMask = (IconMaskOption) tab.maskOptions.get(0);
                ThemeCallback callback = new ThemeCallback(tab);
                ThemeRepository repository = tab.repository;
                String iconMaskName = iconMask.iconMaskName;
                float scale = iconMask.scale;
                float offsetX = iconMask.offsetX;
                float offsetY = iconMask.offsetY;
                LauncherHelper launcherRepo = repository.launcherHelper;
                ContentValues values = new ContentValues();
                JSONObject config = new JSONObject();
                // JSONObject.put rejects NaN and infinite numbers, so a NaN scale ends in a
                // RuntimeException before anything is written.
                try {
                    config.put("mask_name", iconMaskName);
                    config.put("mask_scale", scale);
                    config.put("mask_offsetX", offsetX);
                    config.put("mask_offsetY", offsetY);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The whole JSON text is stored in the name column.
                values.put("name", config.toString());
                // Success means exactly one row changed; zero or several rows skip the callback
                // without an error.
                boolean updated = ((Context) launcherRepo.getActivity()).getContentResolver()
                        .update(launcherRepo.buildContentUri("icon_mask_name"), values, null, null) == 1;
                if (updated) {
                    callback.onSuccess();
                }
                break;
            }
            case 19: LiuDigtalClock.updateTime((LiuDigtalClock) t); break;
            case 20: {
                WidgetWeatherActivity activity = (WidgetWeatherActivity) t;
                // INVISIBLE hides the spinner but keeps its space in the layout.
                activity.progressView.setVisibility(View.INVISIBLE);
                activity.updateWeatherViews();
                break;
            }
            case 21: {
                MaterialDialog dialog = (MaterialDialog) t;
                // Dismisses only a showing dialog; anything thrown while checking or dismissing is
                // logged rather than propagated.
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 22: ((EditActivity) t).editPanel.setVisibility(View.VISIBLE); break;
            case 23: {
                Activity activity = (Activity) t;
                activity.startActivity(new Intent(activity, EditActivity.class));
                break;
            }

            case 24: {
                BaseActivity activity = (BaseActivity) t;
                // Primary colors come from the current system wallpaper; when no drawable is
                // returned the previous static value stays.
                Drawable drawable = WallpaperManager.getInstance(activity).getDrawable();
                if (drawable != null) {
                    WallpaperColorWrap.primaryColors = WallpaperColorWrap.extractColors(drawable);
                }
                // On Android 7.0 and later, secondary colors come from the built-in default lock
                // wallpaper, not the user's current one.
                if (Utilities.ATLEAST_NOUGAT) {
                    Drawable wallpaperDrawable = WallpaperManager.getInstance(activity).getBuiltInDrawable(WallpaperManager.FLAG_LOCK);
                    if (wallpaperDrawable != null) {
                        WallpaperColorWrap.secondaryColors = WallpaperColorWrap.extractColors(wallpaperDrawable);
                    }
                }
                // The icon cache's color adapter is refreshed after both static color sets are in
                // place.
                LauncherAppState.getInstance(activity).getIconCache().updateColorAdapter();
                break;
            }

            case 25: {
                SuggestionsWidget widget = (SuggestionsWidget) t;
                // The refresh flag is cleared before the load starts.
                widget.suppressRefresh = false;
                LoadTask task = new LoadTask(1);
                // The task holds the widget weakly, so a pending load does not keep it reachable.
                task.ownerRef = new WeakReference<>(widget);
                task.execute(new Void[0]);
                break;
            }

            case 26: {
                SidebarLayoutCustom layout = (SidebarLayoutCustom) t;
                // contentInflated makes the inflation run once; it is set before any work, so
                // later runs return at once.
                if (layout.contentInflated) {
                    return;
                }
                layout.contentInflated = true;
                Context context = layout.getContext();
                // The night-mode result is not used here.
                SettingData.getNightModeEnable(context);
                layout.contentView = (ConstraintLayout) LayoutInflater.from(context)
                        .inflate(R.layout.layout_custom_content, layout, false);
                DisplayMetrics metrics = layout.getResources().getDisplayMetrics();
                layout.contentView.setVisibility(View.GONE);
                layout.widgetList = (ViewGroup) layout.contentView.findViewById(R.id.list_widget);
                layout.searchBar = (BlurConstraintLayout) layout.contentView.findViewById(R.id.search_bar);
                layout.searchIcon = (TextView) layout.contentView.findViewById(R.id.ic_search);
                layout.scrollView = (ObservableNestedScrollView) layout.contentView.findViewById(R.id.scroll_view);
                layout.settingButton = (ImageView) layout.contentView.findViewById(R.id.sidebar_setting);
                layout.settingButton.setOnClickListener(new ClickDispatcher(layout, 18));
                Drawable drawable = layout.searchBar.getBackground();
                if (drawable instanceof BlurBackgroundDrawable) {
                    BlurBackgroundDrawable blurDrawable = (BlurBackgroundDrawable) drawable;
                    // The layout listens for blur changes and is told the current blur level at
                    // once, so the search bar starts in step with it.
                    blurDrawable.listener = layout;
                    layout.onBlurChanged(blurDrawable.blurLevel);
                }
                int screenWidth = metrics.widthPixels;
                // 20dp in pixels from the system display density: with density 3 this is 60,
                // giving 60 on both sides, max(60, status bar height) at the top and 15 at the
                // bottom.
                int smallSize = (int) (20 * Resources.getSystem().getDisplayMetrics().density);
                int paddingStart = smallSize;
                int topPadding = Math.max(smallSize, UIUtil.getStatusBarHeight(context));
                int paddingEnd = smallSize;
                int bottomPadding = (int) (smallSize * 0.25f);
                layout.searchBgContainer = layout.contentView.findViewById(R.id.search_bg_container);
                layout.searchBgContainer.setPadding(paddingStart, topPadding, paddingEnd, bottomPadding);
                View divider = layout.contentView.findViewById(R.id.search_divider);
                // The divider starts transparent; the scroll listener receives it along with a
                // 20dp threshold measured in the layout's own metrics.
                divider.setAlpha(0f);
                float threshold = Utilities.pxFromDp(20f, metrics);
                layout.scrollView.setScrollViewListener(new ScrollListener(threshold, divider));
                // Content is bound last, after every view field above is assigned.
                layout.bindContent(context);
                break;
            }

            case 27: {
                SidebarLayoutCustom layout = (SidebarLayoutCustom) ((SidebarLayoutHolder) t).layout;
                if (layout.contentView != null) {
                    // Adding a view that already has a parent throws, so it is added only when
                    // detached.
                    if (layout.contentView.getParent() == null) {
                        layout.addView(layout.contentView);
                    }
                    layout.contentView.setVisibility(View.VISIBLE);
                }
                if (layout.loadingView != null) {
                    // Nulling the field makes later runs skip the removal.
                    layout.removeView(layout.loadingView);
                    layout.loadingView = null;
                }
                break;
            }
            case 28: ((ActionHandler) t).perform(); break;
            // Every kind above 28 or below 0 finishes the activity.
            default: ((BringToFrontActivity) t).finish(); break;
        }
    }
}
