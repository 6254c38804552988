package com.jallevia.launcher;

/**
 * The Application of every Robolectric run (Robolectric picks "Test" + the manifest's Application): the recommend
 * download that the launcher posts at start goes to this machine (a closed port unless a test starts a server); the
 * device's wallpaper is the first one.
 */
public class TestLauncherApplication extends LauncherApplication {
    @Override
    public void onCreate() {
        app.net.RecommendClient.url = "http://127.0.0.1:1/personal/config.php";
        WallpaperShadow.reset();
        super.onCreate();
    }
}
