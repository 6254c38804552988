package launcher.clicks;

import app.click.DispatchClickListener;
import app.clockwidget.ClockWidgetIos4x4;
import app.jalrovik.listener2.SortItemClickListener;
import app.jalrovik.listener2.SortOptionAdapter;
import app.themelist.ClickListenerHolder;
import app.themelist.PopupDismissListener;
import app.themelist.ProgressRunnable;
import app.themelist.ThemeFilterApplyListener;
import app.themelist.WallpaperCropTask;
import com.welrovan.theme.ThemeFileUtils;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.welrovan.theme.store.util.FlowLayout;
import com.model.x.launcher.R;
import com.tcg.libgdxwallpaper.MainActivity;
import com.jallevia.ad.billing.UpgradePrimeDialogActivity;
import com.jallevia.launcher.dialog.MaterialDialog;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.widget.clock.ClockSettingActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.liveeffectlib.colorpicker.ColorPickerView;
import com.android.colorpicker.ui.ColorPickerPalette;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.switchmaterial.SwitchMaterial;

import wallpaper.WallpaperOptionListener;
import compat.LockWallpaperSupport;
import prefs.PreferenceEditor;
import com.liveeffectlib.colorpicker.ColorPanelDrawable;
import launcher.widget.DigitalClockWidget;
import launcher.widget.IntentClickView;
import launcher.widget.SwitchWidget;
import util.ListUtils;
import app.colorpicker.ColorPickerHolder;

/**
 * One click listener that serves many unrelated screens and widgets: the kind given at
 * construction picks the branch in onClick, and that branch casts target to the one type it
 * expects. A target that does not match its kind fails with a ClassCastException on the first
 * click, not when the handler is built.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * The object each branch acts on. Its type depends on kind, for example a PopupWindow for kind
     * 3 or a ClickListenerHolder for kind 4, so it is kept as a plain Object.
     */
    public final Object target;
    /**
     * Chooses the branch in onClick. Values 0 to 15 have their own cases, and any other value,
     * including a negative one, falls into the default branch.
     */
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case reads only target and the clicked view, and the handler holds no state of its
        // own. A single instance can therefore be clicked any number of times, and each click
        // repeats its branch from scratch.
        switch (kind) {
            case 0: {
                UpgradePrimeDialogActivity dialog = ((UpgradePrimeDialogActivity) target);
                // The "do not show again" choice is saved before the purchase starts, so it is
                // kept even if the purchase is cancelled or fails.
                if (dialog.noShowCheckBox.isChecked()) {
                    PreferenceEditor.getInstance(dialog).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                dialog.billingHelper.purchase("x_launcher_pro_onetime_buy");
            } break;

            case 1: {
                LiveWallpaperActivity activity = ((LiveWallpaperActivity) target);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Lib_M3_Light_Dialog)
                        .setTitle(R.string.theme_sort);
                // The sort codes run parallel to the string array from resources, so index i in
                // the list shows sortNames[i] and stands for sortTypes[i]. The last argument of 1
                // is passed the same way to both the adapter and the item listener.
                int[] sortTypes = new int[]{0, 1, 2};
                String[] sortNames = activity.getResources().getStringArray(R.array.live_wallpaper_sort_array);
                SortOptionAdapter adapter = new SortOptionAdapter(builder, sortTypes, LiveWallpaperActivity.getSortType(activity), sortNames, 1);
                ListView listView = new ListView(activity);
                listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listView.setAdapter(adapter);
                listView.setDividerHeight(0);
                AlertDialog dialog = builder.setView(listView).show();
                // The item listener is set after show() because it needs the AlertDialog that
                // show() returns. Until this line runs, taps on the list have no handler.
                listView.setOnItemClickListener(new SortItemClickListener(activity, sortTypes, dialog, 1));
            } break;

            case 2: {
                NewThemeTabActivity activity = ((NewThemeTabActivity) target);
                // The popup is 90 percent of the display width and 1.4 times as tall as it is
                // wide. On a 1080-pixel display this gives 972 by 1360, since 972 * 1.4 = 1360.8
                // and the cast truncates it.
                int popWidth = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9f);
                int popHeight = (int) (popWidth * 1.4f);
                View popView = LayoutInflater.from(activity)
                        .inflate(R.layout.new_theme_filter_popup, activity.rootView, false);
                LinearLayout filterBottom = popView.findViewById(R.id.pop_filter_bottom);
                TextView filterCancel = popView.findViewById(R.id.pop_filter_bottom_cancel);
                TextView filterConfirm = popView.findViewById(R.id.pop_filter_bottom_confirm);
                FlowLayout styleFlow = popView.findViewById(R.id.pop_filter_style_fl);
                FlowLayout shapeFlow = popView.findViewById(R.id.pop_filter_shape_fl);
                FlowLayout colorFlow = popView.findViewById(R.id.pop_filter_color_fl);
                FlowLayout lifeFlow = popView.findViewById(R.id.pop_filter_life_fl);
                // The four selections are cleared before the scan, so a category with no matching
                // tag in selectedTags is shown with nothing selected rather than keeping the last
                // popup's choice.
                activity.selectedStyle = null;
                activity.selectedShape = null;
                activity.selectedColor = null;
                activity.selectedLife = null;
                // Find the index of each selected tag within the first category that contains it
                for (int i = 0; i < activity.selectedTags.size(); i++) {
                    // Each selected tag is looked up in style, then shape, then colour, then life,
                    // and the scan stops at the first category that holds it. The stored value is
                    // the tag's index as a string, so with styleTags ["a", "b"] and the selected
                    // tag "b", selectedStyle becomes "1". If two selected tags fall in the same
                    // category, the later one wins.
                    String tag = activity.selectedTags.get(i);
                    boolean isContain = false;
                    for (int j = 0; j < activity.styleTags.size(); j++) {
                        if (tag.equals(activity.styleTags.get(j))) {
                            activity.selectedStyle = String.valueOf(j);
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        for (int j = 0; j < activity.shapeTags.size(); j++) {
                            if (tag.equals(activity.shapeTags.get(j))) {
                                activity.selectedShape = String.valueOf(j);
                                isContain = true;
                                break;
                            }
                        }
                    }
                    if (!isContain) {
                        for (int j = 0; j < activity.colorTags.size(); j++) {
                            if (tag.equals(activity.colorTags.get(j))) {
                                activity.selectedColor = String.valueOf(j);
                                isContain = true;
                                break;
                            }
                        }
                    }
                    if (!isContain) {
                        for (int j = 0; j < activity.lifeTags.size(); j++) {
                            if (tag.equals(activity.lifeTags.get(j))) {
                                activity.selectedLife = String.valueOf(j);
                                // isContain is not set here, because life is the last category
                                // checked and nothing reads the flag after this loop.
                                break;
                            }
                        }
                    }
                }
                // The tag views are built only after every selection has been resolved, so each
                // flow layout is filled already marked with its selected index.
                activity.addTagViews(activity.styleTags, styleFlow, activity.selectedStyle);
                activity.addTagViews(activity.shapeTags, shapeFlow, activity.selectedShape);
                activity.addTagViews(activity.colorTags, colorFlow, activity.selectedColor);
                activity.addTagViews(activity.lifeTags, lifeFlow, activity.selectedLife);
                // The bottom bar of Cancel and Confirm is sized from the popup height. For a
                // 1360-pixel popup this gives 1360 / 9.66 = 140.8, which truncates to 140 pixels.
                filterBottom.getLayoutParams().height = (int) (popHeight / 9.66f);
                // The last argument makes the popup focusable. The transparent background together
                // with setOutsideTouchable lets a touch outside the popup dismiss it, and that
                // dismissal then reaches PopupDismissListener.
                PopupWindow popupWindow = new PopupWindow(popView, popWidth, popHeight, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setAnimationStyle(R.style.animTranslate);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(activity.rootView, Gravity.CENTER, 0, 0);
                // The ProgressRunnable is started on a new thread right after the popup is shown,
                // and it is passed true. Nothing here waits for the thread or keeps a reference to
                // it.
                Thread progress = new Thread(new ProgressRunnable(activity, true));
                progress.start();
                filterConfirm.setOnClickListener(new ThemeFilterApplyListener(activity, styleFlow, shapeFlow, colorFlow, lifeFlow, popupWindow));
                // Cancel reuses this class with kind 3, which only dismisses the popup. Confirm
                // applies the four flow layouts through ThemeFilterApplyListener instead.
                filterCancel.setOnClickListener(new ClickHandler(popupWindow, 3));
                popupWindow.setOnDismissListener(new PopupDismissListener(activity));
            } break;

            case 3: {
                PopupWindow window = (PopupWindow) target;
                // Dismissing here also fires the dismiss listener that kind 2 set on the same
                // popup.
                window.dismiss();
            } break;

            case 4: {
                ClickListenerHolder holder = (ClickListenerHolder) target;
                // The listener is read when the click happens, so it can be set or replaced after
                // this handler is attached. While it is null, a click does nothing.
                if (holder.listener != null) {
                    holder.listener.onClick(view);
                }
            } break;

            case 5: {
                ThemeApplyActivity activity = (ThemeApplyActivity) target;
                // Whether primarySource is null decides which key and which stored count are used.
                // The same test is repeated before every read and write below, so one click never
                // mixes the primary and secondary records.
                if (activity.themeItem.primarySource != null) {
                    // The count and the favourite flag are read again from storage on every click
                    // rather than taken from the activity, so the toggle always starts from the
                    // saved state.
                    activity.favoriteCount = ThemeFileUtils.getLikeCount(activity, activity.themeItem.primaryFavoriteCount, activity.themeItem.primaryKey);
                    activity.isFavorite = ThemeFileUtils.isFavorite(activity, activity.themeItem.primaryKey);
                } else {
                    activity.favoriteCount = ThemeFileUtils.getLikeCount(activity, activity.themeItem.secondaryFavoriteCount, activity.themeItem.secondaryKey);
                    activity.isFavorite = ThemeFileUtils.isFavorite(activity, activity.themeItem.secondaryKey);
                }
                // Not yet a favourite means add it. The saved count, the count on screen and the
                // item's count all become favoriteCount + 1, so a stored count of 5 is shown and
                // saved as 6. Only this direction logs an analytics event.
                if (!activity.isFavorite) {
                    ThemeFileUtils.addFavorite(activity, activity.themeItem);
                    activity.favoriteCountView.setText(String.valueOf(activity.favoriteCount + 1));
                    if (activity.themeItem.primarySource != null) {
                        ThemeFileUtils.saveLikeCount(activity, activity.favoriteCount + 1, activity.themeItem.primaryKey);
                    } else {
                        ThemeFileUtils.saveLikeCount(activity, activity.favoriteCount + 1, activity.themeItem.secondaryKey);
                    }
                    if (activity.themeItem.primarySource != null) {
                        activity.themeItem.primaryFavoriteCount = activity.favoriteCount + 1;
                    } else {
                        activity.themeItem.secondaryFavoriteCount = activity.favoriteCount + 1;
                    }
                    activity.favoriteButton.setImageResource(R.drawable.ic_love_selected);
                    if (activity.themeItem.primarySource != null) {
                        ThemeFileUtils.setLiked(activity, activity.themeItem.primaryKey, true);
                    } else {
                        ThemeFileUtils.setLiked(activity, activity.themeItem.secondaryKey, true);
                    }
                    activity.themeItem.favorited = true;
                    MobclickThemeReceiver.logEvent(activity, "theme_click_favorite");
                } else {
                    // Removing mirrors the add path with favoriteCount - 1, so 6 goes back to 5.
                    // No lower bound is applied here, so a stored count of 0 would become -1.
                    ThemeFileUtils.removeFavorite(activity, activity.themeItem);
                    activity.favoriteCountView.setText(String.valueOf(activity.favoriteCount - 1));
                    if (activity.themeItem.primarySource != null) {
                        ThemeFileUtils.saveLikeCount(activity, activity.favoriteCount - 1, activity.themeItem.primaryKey);
                    } else {
                        ThemeFileUtils.saveLikeCount(activity, activity.favoriteCount - 1, activity.themeItem.secondaryKey);
                    }
                    if (activity.themeItem.primarySource != null) {
                        activity.themeItem.primaryFavoriteCount = activity.favoriteCount - 1;
                    } else {
                        activity.themeItem.secondaryFavoriteCount = activity.favoriteCount - 1;
                    }
                    activity.favoriteButton.setImageResource(R.drawable.ic_love);
                    if (activity.themeItem.primarySource != null) {
                        ThemeFileUtils.setLiked(activity, activity.themeItem.primaryKey, false);
                    } else {
                        ThemeFileUtils.setLiked(activity, activity.themeItem.secondaryKey, false);
                    }
                    activity.themeItem.favorited = false;
                }
            } break;

            case 6: {
                ThemeTabActivity activity = (ThemeTabActivity) target;
                // Opens the search screen for the "theme" category. Kind 8 does the same for
                // "wallpaper".
                ListUtils.openSearch(activity, "theme");
            } break;

            case 7: {
                WallpaperCropperActivity activity = ((WallpaperCropperActivity) target);
                // When the crop is ready it runs straight away. Otherwise the lock-wallpaper check
                // decides whether the user first picks which wallpaper to set, or the crop runs
                // directly.
                if (activity.cropReady) {
                    // The task is given the activity twice and the mode value 1, and it runs on
                    // the shared thread pool rather than the default serial executor, so it does
                    // not queue behind other AsyncTasks.
                    WallpaperCropTask task = new WallpaperCropTask(activity, activity, 1);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (LockWallpaperSupport.isAvailable()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Theme_MaterialComponents_Light_Dialog_Alert)
                            .setTitle(R.string.wallpaper_instructions)
                            .setItems(R.array.which_wallpaper_options, new WallpaperOptionListener(this, 3));
                    builder.show();
                    // The corners are rounded only when the builder's background is a
                    // MaterialShapeDrawable, and any other drawable is left as it is.
                    Drawable background = builder.getBackground();
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize(activity.getResources().getDimension(R.dimen.round_corner_20));
                    }
                } else {
                    WallpaperCropTask task = new WallpaperCropTask(activity, activity, 1);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } break;

            case 8: {
                WallpaperTabActivity activity = (WallpaperTabActivity) target;
                ListUtils.openSearch(activity, "wallpaper");
            } break;

            case 9: {
                MainActivity activity = ((MainActivity) target);
                // If the live wallpaper is already active, the user only gets a toast. Otherwise
                // pendingLiveWallpaper is set before the wallpaper picker is launched, so the
                // activity can tell later that a setup is in progress.
                if (activity.isLiveWallpaperActive()) {
                    Toast.makeText(activity, R.string.set_up_live_wallpaper_successfully, Toast.LENGTH_LONG).show();
                } else {
                    activity.pendingLiveWallpaper = true;
                    MainActivity.startLiveWallpaper(activity);
                }
            } break;

            case 10: {
                IntentClickView widget = ((IntentClickView) target);
                // With no intent set, the click is ignored. Any exception from startActivity, such
                // as ActivityNotFoundException, is swallowed, so a failed launch leaves the tap
                // without effect instead of crashing the widget host.
                if (widget.clickIntent != null) {
                    try {
                        widget.getContext().startActivity(widget.clickIntent);
                    } catch (Exception unused) {
                        // ignored
                    }
                }
            } break;

            case 11: {
                SwitchWidget widget = ((SwitchWidget) target);
                // A tap only asks the vibrate controller to refresh. Whatever change the tap makes
                // happens inside that controller.
                widget.vibrateController.refresh();
            } break;

            case 12: {
                DigitalClockWidget widget = ((DigitalClockWidget) target);
                // Same launch rule as kind 10: a null intent is skipped and a failed start is
                // swallowed.
                if (widget.clickIntent != null) {
                    try {
                        widget.getContext().startActivity(widget.clickIntent);
                    } catch (Exception unused) {
                        // ignored
                    }
                }
            } break;

            case 13: {
                IconShapeSettingActivity activity = ((IconShapeSettingActivity) target);
                // Tapping the row flips the shape switch, so the whole row acts as its toggle.
                activity.binding.shapeSwitch.toggle();
            } break;
            case 14: {
                ColorPickerPalette palette = (ColorPickerPalette) target;
                ColorPickerHolder holder = palette.holder;
                // A fresh picker layout is inflated on every click with no parent, so changes made
                // in one dialog never carry over to the next. Its state is filled in below before
                // the dialog is shown.
                ColorPickerLayout layout = (ColorPickerLayout)
                        ((LayoutInflater) holder.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.advanced_colorpicker_layout, null);
                boolean showAlpha = holder.showAlpha;
                ColorPickerView pickerView = layout.colorPickerView;
                // The three cached shaders are cleared and a new layout is requested only when the
                // alpha slider's visibility actually changes.
                if (pickerView.alphaSliderVisible != showAlpha) {
                    pickerView.alphaSliderVisible = showAlpha;
                    pickerView.valueShader = null;
                    pickerView.saturationShader = null;
                    pickerView.alphaShader = null;
                    pickerView.requestLayout();
                }
                // The limit on hex input follows the alpha slider: 9 characters with alpha, or 7
                // without, which is two fewer for the alpha pair. The field is then refreshed from
                // the picker's current colour.
                if (layout.hexValueEnabled) {
                    if (layout.colorPickerView.alphaSliderVisible) {
                        layout.hexEditText.setFilters(new InputFilter[]
                                {new InputFilter.LengthFilter(9)});
                    } else {
                        layout.hexEditText.setFilters(new InputFilter[]
                                {new InputFilter.LengthFilter(7)});
                    }
                    layout.updateHexValue(layout.colorPickerView.getColor());
                }
                if (holder.showAlpha) {
                    int color = holder.color;
                    // The colour is written to the layout, the picker view and the preview swatch.
                    // The swatch reads it back from layout.color, so that field must be set first.
                    layout.color = color;
                    pickerView = layout.colorPickerView;
                    if (pickerView != null) pickerView.setColor(color, false);
                    ColorPanelDrawable previewDrawable = layout.colorDrawable;
                    if (previewDrawable != null) {
                        int currentColor = layout.color;
                        previewDrawable.color = currentColor;
                        previewDrawable.getPaint().setColor(currentColor);
                        previewDrawable.invalidateSelf();
                    }
                    layout.updateHexValue(color);
                } else {
                    // Drop the alpha part and force the color opaque
                    String hex = Integer.toHexString(holder.color | 0xFF000000);
                    if (hex.length() == 7) {
                        hex = hex.substring(1);
                    } else if (hex.length() == 8) {
                        hex = hex.substring(2);
                    }
                    // From here on this path matches the alpha path, except that the colour
                    // written everywhere has already been made opaque.
                    int color = Color.parseColor("#ff" + hex);
                    layout.color = color;
                    pickerView = layout.colorPickerView;
                    if (pickerView != null) pickerView.setColor(color, false);
                    ColorPanelDrawable previewDrawable = layout.colorDrawable;
                    if (previewDrawable != null) {
                        int currentColor = layout.color;
                        previewDrawable.color = currentColor;
                        previewDrawable.getPaint().setColor(currentColor);
                        previewDrawable.invalidateSelf();
                    }
                    layout.updateHexValue(color);
                }
                MaterialDialog materialDialog = new MaterialDialog(holder.getActivity());
                materialDialog.setContentView(layout);
                // The Done button hands the holder, the layout and the dialog to
                // DispatchClickListener with kind 5, which is where the chosen colour is taken
                // from the layout.
                materialDialog.setPositiveButton(R.string.done, new DispatchClickListener(holder, 5, layout, materialDialog));
                materialDialog.show();
                // The background is tinted after show(). SRC_ATOP keeps the drawable's shape and
                // paints its pixels white, or 0xFF303030 when night mode is on.
                Drawable drawable = holder.getResources().getDrawable(R.drawable.colorpicker_dialog_bg);
                int tint = 0xFFFFFFFF;
                if (SettingData.getNightModeEnable(holder.getActivity())) {
                    tint = 0xFF303030;
                }
                drawable.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
                materialDialog.setBackground(drawable);
            } break;
            case 15: {
                ClockSettingActivity activity = ((ClockSettingActivity) target);
                SwitchMaterial wallpaperColorSwitch = activity.binding.wallpaperColorSwitch;
                // The switch is flipped by hand with setChecked(!isChecked()), so a tap anywhere
                // on the owning view changes the wallpaper-colour setting.
                wallpaperColorSwitch.setChecked(!wallpaperColorSwitch.isChecked());
            } break;
            default: {
                // Every kind without its own case lands here and is treated as a clock widget. It
                // follows the same launch rule as kinds 10 and 12.
                ClockWidgetIos4x4 widget = (ClockWidgetIos4x4) target;
                if (widget.clickIntent != null) {
                    try {
                        widget.getContext().startActivity(widget.clickIntent);
                    } catch (Exception unused) {
                        // ignore
                    }
                }
            } break;
        }
    }
}
