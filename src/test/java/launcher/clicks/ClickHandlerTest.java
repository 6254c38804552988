package launcher.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.AlarmClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.themelist.ClickListenerHolder;
import beans.ThemeDataBeans;
import com.android.colorpicker.ColorPickerPreference;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.jallevia.ad.billing.UpgradePrimeDialogActivity;
import com.jallevia.launcher.CellLayout;
import com.jallevia.launcher.Launcher;
import com.jallevia.launcher.LauncherTestSupport;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.widget.clock.ClockSettingActivity;
import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.model.x.launcher.R;
import com.welrovan.theme.ThemeFileUtils;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import launcher.widget.DigitalClockWidget;
import launcher.widget.IntentClickView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The jobs of launcher.clicks.ClickHandler and launcher.widget.WidgetClickListener, through the screens that attach them. */
@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {
    private static <T extends View> T place(Launcher launcher, T widget, int spanX, int spanY) {
        launcher.mWorkspace.getOrCreateScreen(0).addViewToCellLayout(widget, -1, 1, new CellLayout.LayoutParams(0, 0, spanX, spanY));
        ShadowLooper.idleMainLooper();
        return widget;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The first view of type in the tree (depth first), with text when text is not null. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** J4-05: the small clock opens the clock app; a clock widget with no clock intent ignores the tap. */
    @Test
    public void clockWidgetsOpenClockApp() {
        com.jallevia.launcher.WidgetsTest.installClockApp();
        Launcher launcher = LauncherTestSupport.startLauncher();
        IntentClickView small = place(launcher, new IntentClickView(launcher, null), 2, 2);
        small.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, next(launcher).getAction());
        DigitalClockWidget digital = place(launcher, new DigitalClockWidget(launcher, null), 2, 2);
        digital.clickIntent = null;
        digital.clockContainer.performClick();
        assertNull(next(launcher));
    }

    /** J4-17, J4-18: the row flips the icon-shape switch (kept in the settings); back closes the screen. */
    @Test
    public void iconShapeRowTogglesAndBackCloses() {
        IconShapeSettingActivity shape = open(IconShapeSettingActivity.class, null);
        shape.binding.shapeRow.performClick();
        assertTrue(SettingData.prefs(shape).getBoolean("pref_icon_shape_enable", false));
        shape.binding.shapeRow.performClick();
        assertFalse(SettingData.prefs(shape).getBoolean("pref_icon_shape_enable", true));
        shape.binding.back.performClick();
        assertTrue(shape.isFinishing());
    }

    /** J4-10: buying Prime keeps the "don't show" choice, asks for the one-time product and stays unpaid. */
    @Test
    public void primeBuyKeepsOptOutAndStaysUnpaid() {
        UpgradePrimeDialogActivity dialog = open(UpgradePrimeDialogActivity.class, null);
        dialog.findViewById(R.id.upgrade_prime_buy).performClick();
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(app.getSharedPreferences("launcher_extra_pre_name", 0).contains("no_show_popup_prime"));
        dialog.noShowCheckBox.setChecked(true);
        dialog.findViewById(R.id.upgrade_prime_buy).performClick();
        assertTrue(app.getSharedPreferences("launcher_extra_pre_name", 0).getBoolean("no_show_popup_prime", false));
        assertEquals("x_launcher_pro_onetime_buy", dialog.billingHelper.lastProductId);
        assertEquals(app.getString(R.string.prime_not_paid), ShadowToast.getTextOfLatestToast());
    }

    /** J4-11: the sort button lists the three orders with the current one checked; a row is kept as the new order. */
    @Test
    public void liveWallpaperSortDialogKeepsChoice() {
        LiveWallpaperActivity activity = open(LiveWallpaperActivity.class, null);
        activity.findViewById(R.id.live_wallpaper_sort).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class, null);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals(1, LiveWallpaperActivity.getSortType(activity));
        assertFalse(dialog.isShowing());
    }

    /** J4-12: the filter popup marks each selected tag in its category (others cleared); cancel closes it. */
    @Test
    public void themeFilterPopupMarksTagsAndCancels() {
        NewThemeTabActivity activity = open(NewThemeTabActivity.class, null);
        activity.selectedStyle = "0";
        activity.selectedTags.add(activity.colorTags.get(1));
        activity.findViewById(R.id.new_theme_filter).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertNull(activity.selectedStyle);
        assertEquals("1", activity.selectedColor);
        assertEquals((int) (popup.getWidth() * 1.4f), popup.getHeight());
        popup.getContentView().findViewById(R.id.pop_filter_bottom_cancel).performClick();
        assertFalse(popup.isShowing());
    }

    /** J4-13: the heart adds the theme to the favourites with count + 1, a second tap takes both back. */
    @Test
    public void themeFavouriteToggles() {
        ThemeDataBeans theme = new ThemeDataBeans();
        theme.themeName = "Forest";
        theme.zipUrl = "http://127.0.0.1/forest.zip";
        theme.likeCount = 3;
        ThemeApplyActivity activity = open(ThemeApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeApplyActivity.class).putExtra("theme_data", theme));
        activity.favoriteButton.performClick();
        assertEquals("4", activity.favoriteCountView.getText().toString());
        assertTrue(ThemeFileUtils.isFavorite(activity, "Forest"));
        assertEquals(4, ThemeFileUtils.getLikeCount(activity, 0, "Forest"));
        assertEquals(R.drawable.ic_love_selected, Shadows.shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId());
        activity.favoriteButton.performClick();
        assertEquals("3", activity.favoriteCountView.getText().toString());
        assertFalse(ThemeFileUtils.isFavorite(activity, "Forest"));
        assertFalse(activity.themeItem.favorited);
    }

    /** J4-14: the store's search button opens the search screen on its tab. */
    @Test
    public void storeSearchOpensSearchScreen() {
        WallpaperTabActivity activity = open(WallpaperTabActivity.class, null);
        activity.findViewById(R.id.wallpaper_tab_search).performClick();
        Intent search = next(activity);
        assertEquals(ThemeSearchMainActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("wallpaper", search.getStringExtra("extra_tab"));
    }

    /**
     * J4-15: "set" first asks which screen takes the crop (home, lock or both). The crop task itself goes to
     * WallpaperManager, which Robolectric 4.18.1 cannot load on SDK 35 (android.app.wallpaper.WallpaperDescription).
     */
    @Test
    public void cropperAsksWhichScreen() {
        WallpaperCropperActivity activity = open(WallpaperCropperActivity.class, null);
        activity.cropView.setBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        activity.findViewById(R.id.wallpaper_crop_set).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        assertFalse(activity.cropReady);
    }

    /** J4-20: the row flips "clock text follows wallpaper colour". */
    @Test
    public void clockWallpaperColourRowFlipsSwitch() {
        ClockSettingActivity activity = open(ClockSettingActivity.class, null);
        activity.binding.wallpaperColorRow.performClick();
        assertTrue(activity.binding.wallpaperColorSwitch.isChecked());
        assertTrue(activity.adaptWallpaperColor);
    }

    /** J4-21: the holder's button runs its listener, and does nothing without one. */
    @Test
    public void holderButtonForwardsToItsListener() {
        ClickListenerHolder holder = new ClickListenerHolder(open(LiveWallpaperActivity.class, null));
        View watch = holder.findViewById(R.id.reward_ad_watch);
        watch.performClick();
        View[] seen = new View[1];
        holder.listener = v -> seen[0] = v;
        watch.performClick();
        assertSame(watch, seen[0]);
    }
}
