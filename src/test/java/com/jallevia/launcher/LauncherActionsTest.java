package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import androidx.palette.graphics.Palette;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.launcher.util.AutoChangeColorUtil;
import com.model.x.launcher.R;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LauncherActionsTest {

    @After
    public void clearPalette() {
        AutoChangeColorUtil.mWallpaperPalette = null;
    }

    private static Palette palette(int color) {
        return Palette.from(Collections.singletonList(new Palette.Swatch(color, 5)));
    }

    @Test
    public void lightWallpaperSwapsPresetColorsButKeepsUserPickedOnes() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Context ctx = launcher;
        int dark = launcher.getResources().getColor(R.color.wallpaper_change_dark);
        int light = launcher.getResources().getColor(R.color.wallpaper_change_light);
        SettingData.setDesktopIconLabelColor(ctx, dark);
        SettingData.setSearchBarColor(ctx, 0xFF123456);
        AutoChangeColorUtil.mWallpaperPalette = palette(0xFFF5F5F5);
        new Launcher36(launcher, 0).back("wallpaper");
        assertEquals("true", SettingData.getWallpaperIsLight(ctx));
        assertEquals(light, SettingData.getDesktopIconLabelColor(ctx));
        assertEquals(0xFF123456, SettingData.getSearchBarColor(ctx));
        assertEquals(light, SettingData.prefs(ctx).getInt("pref_page_indicator_color", 0));

        // Dark wallpaper; a label colour the user picked stays.
        SettingData.setDesktopIconLabelColor(ctx, 0xFF00FF00);
        SettingData.setSearchBarColor(ctx, -16777216);
        AutoChangeColorUtil.mWallpaperPalette = palette(0xFF101010);
        new Launcher36(launcher, 0).back("wallpaper");
        assertEquals("false", SettingData.getWallpaperIsLight(ctx));
        assertEquals(0xFF00FF00, SettingData.getDesktopIconLabelColor(ctx));
        assertEquals(launcher.getResources().getColor(R.color.wallpaper_change_searchbar_dark), SettingData.getSearchBarColor(ctx));
        assertFalse(SettingData.prefs(ctx).getBoolean("pref_desktop_status_dark_icon", true));
    }

    @Test
    public void noPaletteChangesNothing() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        new Launcher36(launcher, 0).back("wallpaper");
        assertNull(SettingData.getWallpaperIsLight(launcher));
    }

    @Test
    public void rippleOnCalendarOpensCalendarTimeView() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        new Launcher36(launcher, 1).onComplete(null);
        Intent intent = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals("time/epoch", intent.getType());
        assertEquals("content://com.android.calendar/", intent.getDataString());
    }
}
