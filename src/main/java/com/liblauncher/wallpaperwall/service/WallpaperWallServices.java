/*
 * Returns a fresh base Engine for each wallpaper instance the system requests.
 */
package com.liblauncher.wallpaperwall.service;

import android.service.wallpaper.WallpaperService;

/** The wallpaper wall's live-wallpaper service. */
public class WallpaperWallServices extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
