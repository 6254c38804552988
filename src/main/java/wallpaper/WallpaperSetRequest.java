package wallpaper;

import android.app.ProgressDialog;

import java.util.Optional;

import settings.SettingsStore;

/** State of one wallpaper-set request: its settings, its progress dialog and an optional result listener. */
public final class WallpaperSetRequest {
    public SettingsStore store;
    public ProgressDialog progressDialog;
    public Optional listener;

    public WallpaperSetRequest(SettingsStore store, ProgressDialog progressDialog, Optional listener) {
        this.store = store;
        this.progressDialog = progressDialog;
        this.listener = listener;
    }
}
