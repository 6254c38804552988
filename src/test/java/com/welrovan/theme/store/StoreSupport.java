package com.welrovan.theme.store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jallevia.launcher.Launcher;
import com.jallevia.launcher.LauncherTestSupport;
import com.lib.request.Request;
import com.model.x.launcher.R;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store as a user reaches it: the Launcher's long-press menu, "Edit home screen", the overview's "Themes"
 * button, then the screens each tap opens. Store data comes from a local server (a rule of each test class).
 */
public final class StoreSupport extends ExternalResource {
    public static final String THEMES = "{\"themes\":["
            + "{\"theme_name\":\"Forest\",\"theme_id\":2,\"theme_like\":3,\"zip_size\":1.0,\"zip_url\":\"@forest.zip\",\"theme_preview\":[\"@forest.jpg\"],"
            + "\"category_name\":[\"Latest\"],\"tag_category\":[\"Green\"]},"
            + "{\"theme_name\":\"Ocean\",\"theme_id\":1,\"theme_like\":7,\"zip_size\":2.5,\"prime_tag\":1,\"theme_preview\":[\"@ocean.jpg\"],"
            + "\"category_name\":[\"latest\"],\"tag_category\":[\"Blue\",\"Calm\"]},"
            + "{\"theme_name\":\"Desert\",\"theme_id\":3,\"zip_url\":\"@desert.zip\",\"theme_like\":9,\"category_name\":[\"Classic\"],\"tag_category\":[\"Blue\"]}],"
            + "\"data\":{\"Style\":[\"Calm\"],\"Shape\":[],\"Color\":[\"Blue\",\"Green\"],\"Life\":[]},"
            + "\"icon_packs\":[{\"name\":\"Neon\",\"download_url\":\"@neon.zip\"}]}";
    public static final String WALLPAPERS = "{\"wallpapers\":["
            + "{\"wallpaper_name\":\"Sea\",\"wallpaper_like\":4,\"tag_category\":[\"Nature\",\"blue\"]},"
            + "{\"wallpaper_name\":\"Sky\",\"wallpaper_like\":2,\"wallpaper_thumb\":\"@sky.png\",\"tag_category\":[\"Nature\",\"day\",\"blue\"]},"
            + "{\"wallpaper_name\":\"Sand\",\"tag_category\":[\"yellow\"]}],"
            + "\"live_wallpapers\":[{\"wallpaper_name\":\"Rain\",\"wallpaper_like\":1,\"wallpaper_url\":\"@rain.mp4\"},"
            + "{\"wallpaper_name\":\"Fire\",\"wallpaper_like\":5,\"wallpaper_url\":\"@fire.mp4\"}],"
            + "\"data\":{\"category\":[\"Nature\"],\"Style\":[],\"Color\":[\"blue\"],\"Festival\":[],\"Other\":[]}}";

    /** Both stores' test config (theme_test_config.json, wallpaper_test_config.json), which answers slowly. */
    static final String TEST_CONFIG = "{\"themes\":[{\"theme_name\":\"Trial\",\"zip_url\":\"@t.zip\"}],\"wallpapers\":[{\"wallpaper_name\":\"Trial\"}]}";

    public final MockWebServer server = new MockWebServer();
    /** The served theme (its wallpaper) and icon pack (icons of two installed apps), made for the run. */
    private byte[] forestZip, neonZip;
    /** The Launcher that openStore started. */
    public Launcher launcher;
    /** Body of test_themes_dir_cfg.json. */
    public volatile String testThemes = "{\"theme\":[\"Alpha\",\"Beta\"]}";
    /** Body of theme_config.json. */
    public volatile String themes = THEMES;
    /** Body of wallpaper_config.json. */
    public volatile String wallpapers = WALLPAPERS;

    @Override
    protected void before() throws Exception {
        forestZip = zip("wallpaper.jpg");
        neonZip = zip("com.example.maps.png", "com.example.mail.png");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String base = server.url("/").toString();
                if (path.endsWith("theme_config.json")) {
                    return new MockResponse().setBody(themes.replace("@", base));
                } else if (path.endsWith("wallpaper_config.json")) {
                    return new MockResponse().setBody(wallpapers.replace("@", base));
                } else if (path.endsWith("_test_config.json")) {
                    return new MockResponse().setBody(TEST_CONFIG.replace("@", base)).setHeadersDelay(500, java.util.concurrent.TimeUnit.MILLISECONDS);
                } else if (path.equals("/test_themes_dir_cfg.json")) {
                    return new MockResponse().setBody(testThemes);
                } else if (path.endsWith(".zip")) {
                    return new MockResponse().setBody(new Buffer().write(path.endsWith("neon.zip") ? neonZip : forestZip));
                } else if (path.endsWith(".png")) {
                    try {
                        return new MockResponse().setBody(new Buffer().write(java.nio.file.Files.readAllBytes(
                                java.nio.file.Paths.get("src/main/res/drawable/wallpaper_default.png"))));
                    } catch (java.io.IOException e) {
                        throw new AssertionError(e);
                    }
                } else if (path.endsWith(".mp4")) {
                    return new MockResponse().setBody(new Buffer().write(new byte[]{'P', 'K', 3, 4}));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Request.sBaseUrlOverride = server.url("/").toString();
    }

    @Override
    protected void after() {
        Request.sBaseUrlOverride = null;
        // Downloaded themes are kept outside the app's own files (which each test has new): the next test starts without.
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(
                new java.io.File(storage.ThemePaths.THEME_DOWNLOAD_PATH).toPath())) {
            files.sorted(java.util.Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
        } catch (java.io.IOException | java.io.UncheckedIOException ignored) {
            // nothing was downloaded
        }
        try {
            server.shutdown();
        } catch (java.io.IOException ignored) {
            // the server is gone either way
        }
    }

    /** A zip of small pictures under the given names. */
    static byte[] zip(String... names) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new java.util.zip.ZipEntry(name));
                android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 72, android.graphics.Bitmap.Config.ARGB_8888);
                picture.eraseColor(0xFF2E7D32);
                picture.compress(name.endsWith(".jpg") ? android.graphics.Bitmap.CompressFormat.JPEG
                        : android.graphics.Bitmap.CompressFormat.PNG, 90, zip);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return bytes.toByteArray();
    }

    /** Launcher (with the apps, else Phone) → long-press → "Edit home screen" → "Themes": the theme store, once this server's config is in. */
    public NewThemeTabActivity openStore(String... apps) {
        launcher = LauncherTestSupport.startLauncher(apps.length > 0 ? apps : new String[]{"Phone"});
        LauncherTestSupport.menu(launcher, 2);
        launcher.findViewById(R.id.overview_themes).performClick();
        open(KKStoreTabHostActivity.class);
        NewThemeTabActivity store = open(NewThemeTabActivity.class);
        await(() -> String.valueOf(ThemeConfigService.getThemeConfig()).contains(server.url("/").toString()));
        return store;
    }

    /** The screen started last, which must be of the given type, started as the app started it. */
    public static <T extends Activity> T open(Class<T> type) {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        assertTrue(next.getComponent().getClassName(), type.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Undoes the app context the requests were told about, as before the app's first request. */
    public static void forgetContext() throws ReflectiveOperationException {
        java.lang.reflect.Field interceptor = Request.class.getDeclaredField("NET_INTERCEPTOR");
        interceptor.setAccessible(true);
        java.lang.reflect.Field context = interceptor.getType().getDeclaredField("context");
        context.setAccessible(true);
        context.set(interceptor.get(null), null);
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void await(BooleanSupplier condition) {
        LauncherTestSupport.await(condition);
    }

    /** Lays the view out on a phone-sized screen (lists bind their rows then). */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
