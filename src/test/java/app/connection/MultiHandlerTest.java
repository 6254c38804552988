package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.color.a_2;
import com.android.customization.model.color.z_2;
import com.android.customization.model.decorator.IconDecOption;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.google.android.material.tabs.TabLayout;
import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.colors.ColorStore;
import app.iconmark.IconDecorPicker;
import app.resource.ThemeOption;
import layer.LayerPairHolder;
import logging.HandlerRegistry;
import option.ThemeContext;
import preview.PreviewSection;
import routing.Route;
import settings.Refreshable;
import themes.HeaderOption;
import themes.ThemeSectionController;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest {


    // J4-32: first run preselects after the default; later runs select the applied option or fall back.
    @Test
    public void colourSectionSortsAndPreselects() {
        Context context = RuntimeEnvironment.getApplication();
        ColorSectionController controller = new ColorSectionController();
        controller.context = context;
        controller.defaultOption = new z_2();
        z_2 wallpaper1 = new z_2();
        z_2 wallpaper2 = new z_2();
        a_2 preset = new a_2();

        new MultiHandler(controller, 7).updateSection(Arrays.asList(wallpaper1, preset, wallpaper2));
        assertEquals(Arrays.asList(controller.defaultOption, wallpaper1, wallpaper2), controller.wallpaperColorOptions);
        assertEquals(Arrays.asList(preset), controller.presetColorOptions);
        assertEquals(Arrays.asList(wallpaper1), controller.selectedColors);
        assertFalse(context.getSharedPreferences("wallpaper", 0).getBoolean("first_set_color_section", true));

        new MultiHandler(controller, 7).updateSection(Arrays.asList(wallpaper1, preset));
        assertEquals(Arrays.asList(controller.defaultOption), controller.selectedColors);
        controller.appliedColors.add(preset);
        new MultiHandler(controller, 7).updateSection(Arrays.asList(wallpaper1, preset));
        assertEquals(Arrays.asList(preset), controller.selectedColors);
    }

    // J4-33: options are grouped into tabs by group name; a header joins the next option's group.
    @Test
    public void themeSectionBuildsTabsOnce() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        ThemeSectionController controller = new ThemeSectionController();
        controller.tabLayout = new TabLayout(context);
        controller.pager = new ViewPager2(context);
        controller.adapter = new app.suggestions.SuggestionsAdapter(context, false);
        Header header = new Header();
        Option a = new Option("g1", false);
        Option b = new Option("g2", true);
        Option c = new Option("g1", false);
        List<ThemeOption> list = Arrays.asList(header, a, b, c);

        MultiHandler handler = new MultiHandler(controller, 0);
        handler.updateSection(list);
        handler.updateSection(list);
        assertEquals(Arrays.asList("g1", "g2"), controller.tabTitles);
        assertEquals(Arrays.asList(header, a, c), controller.tabGroups.get("g1"));
        assertSame(b, controller.selectedItem);
        assertEquals(2, controller.tabLayout.getTabCount());
    }

    // J4-34: the decorators replace the picker's list, the first is chosen and the title counts them.
    @Test
    public void iconDecoratorsFillPicker() {
        Context context = RuntimeEnvironment.getApplication();
        IconDecorPicker picker = new IconDecorPicker(context, new TextView(context));
        picker.iconPackList.add(new IconDecOption("old", new int[0]));
        IconDecOption first = new IconDecOption("star", new int[0]);
        ArrayList<IconDecOption> decorators = new ArrayList<>(Arrays.asList(first, new IconDecOption("moon", new int[0])));

        new androidx.browser.trusted.d_2(6, new MultiHandler(picker, 1), decorators).run();
        assertEquals(decorators, picker.iconPackList);
        assertSame(first, picker.selectedDecor);
        assertEquals("Decorations (2, up to 3)", picker.titleView.getText().toString());
    }

    // J4-35: kind 2 finishes the screen, 3 refreshes the holder's target, others update the preview.
    @Test
    public void applyCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger refreshed = new AtomicInteger();
        Refreshable screen = new Refreshable() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void refresh() {
                refreshed.incrementAndGet();
            }
        };
        new MultiHandler(new LayerPairHolder(screen), 3).onSuccess();
        assertEquals(1, refreshed.get());

        View root = new View(activity);
        activity.setContentView(root);
        AtomicReference<Boolean> layers = new AtomicReference<>();
        SettingData.prefs(activity).edit().putBoolean("pref_icon_layer_enabled", true).commit();
        new MultiHandler(new PreviewSection(root, layers::set), 5).onSuccess();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, layers.get());

        new MultiHandler(screen, 2).onSuccess();
        assertTrue(activity.isFinishing());
    }

    // J4-39: absolute path first, then the colour store's directory, else an internal asset.
    @Test
    public void resolvesWallpaperAssets() throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("colors").toFile();
        new File(dir, "a.png").createNewFile();
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] {Files.class},
                (proxy, method, args) -> new FileHandle(new File(
                        method.getName().equals("absolute") ? (String) args[0] : "internal/" + args[0])));
        ColorStore store = new ColorStore();
        store.directory = dir.getPath();
        MultiHandler handler = new MultiHandler(store, 0);

        assertEquals(new File(dir, "a.png").getPath(), handler.resolve("a.png").path());
        assertEquals("internal/b.png", handler.resolve("b.png").path());
        assertEquals(0, new MultiHandler(new File(dir, "a.png"), 0).openChannel().size());
    }


    // J4-43: route removal, the thread tag and the forwarded log calls (no recursion), clearing a reference.
    @Test
    public void utilityCalls() {
        MultiHandler routes = new MultiHandler(0);
        Route route = new Route();
        ((LinkedHashSet<Route>) routes.ref).add(route);
        routes.removeRoute(route);
        assertTrue(((LinkedHashSet<?>) routes.ref).isEmpty());

        // The app's shared handler is registered: the log calls reach it, under this thread's tag.
        MultiHandler shared = de.ListenerRegistry.multiHandler;
        assertTrue(HandlerRegistry.handlers.contains(shared));
        shared.setTag("Store");
        MultiHandler.logWarn("slow", 3);
        ((ThreadLocal<?>) shared.ref).remove();
        assertEquals("slow 3", org.robolectric.shadows.ShadowLog.getLogsForTag("Store").get(0).msg);

        AtomicReference<Object> held = new AtomicReference<>("x");
        new MultiHandler(held, 0).clearRef();
        assertNull(held.get());
    }

    /** A theme option of a group. */
    static class Option implements ThemeOption {
        final String group;
        final boolean active;

        Option(String group, boolean active) {
            this.group = group;
            this.active = active;
        }

        @Override
        public String getTitle() {
            return group;
        }

        @Override
        public int getLayoutResId() {
            return 0;
        }

        @Override
        public void bindThumbnailTile(View view) {
        }

        @Override
        public boolean isActive(ThemeContext themeContext) {
            return active;
        }
    }

    static final class Header extends HeaderOption {
        @Override
        public String getTitle() {
            return "header";
        }

        @Override
        public int getLayoutResId() {
            return 0;
        }

        @Override
        public void bindThumbnailTile(View view) {
        }

        @Override
        public boolean isActive(ThemeContext themeContext) {
            return false;
        }
    }
}
