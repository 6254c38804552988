package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;


import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.jallevia.launcher.IconCache;
import com.jallevia.launcher.LauncherTestSupport;
import com.jallevia.notificationtoolbar.NotificationCenterView;
import com.liveeffectlib.BackgroundItem;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.gif.GifItem;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.model.x.launcher.R;
import com.videoclip.VideoClipActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.colors.ColorStore;
import app.suggestions.SuggestionsWidget;
import logging.HandlerRegistry;
import routing.Route;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest {

    // J4-29: resolved apps fill the first row, then the overflow list (eight each); "more" expands it;
    // attaching reloads the apps 5 s later.
    @Test
    public void suggestionsWidgetFillsRowsAndExpands() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentName mail = LauncherTestSupport.installApp("Mail");
        SuggestionsWidget widget = new SuggestionsWidget(activity);
        IconCache cache = new IconCache(activity);

        Intent missing = new Intent().setComponent(new ComponentName("no.such", "no.such.Main"));
        assertEquals(0, SuggestionsWidget.addSuggestion(widget, cache, missing, 0));
        int count = 0;
        for (int i = 0; i < 20; i++) {
            count = SuggestionsWidget.addSuggestion(widget, cache, new Intent().setComponent(mail), count);
        }
        assertEquals(20, count);
        assertEquals(8, widget.suggestedApps.size());
        assertEquals(8, widget.otherApps.size());
        assertEquals("Mail", ((app.suggestions.SuggestionItem) widget.suggestedApps.get(0)).label.toString());

        widget.findViewById(R.id.more_icon).performClick();
        assertTrue(widget.expanded);
        assertEquals(View.VISIBLE, widget.allList.getVisibility());
        widget.findViewById(R.id.more_icon).performClick();
        assertFalse(widget.expanded);

        // Attaching schedules the reload, which runs 5 s later and lifts the suppression.
        widget.suppressRefresh = true;
        activity.setContentView(widget);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(widget.suppressRefresh);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(widget.suppressRefresh);
    }

    // J4-36: a breathing light's colours reach the preview and the colour swatches.
    @Test
    public void liveEffectPreview() {
        LiveEffectSettingActivity activity = Robolectric.buildActivity(LiveEffectSettingActivity.class).setup().get();
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeString("breath");
        parcel.setDataPosition(0);
        BreathLightItem item = new BreathLightItem(parcel);
        parcel.recycle();
        item.colors = new int[] {0xFFFF0000, 0xFF0000FF};

        new MultiHandler(activity, 0).applyEffect(item);
        assertSame(item, activity.currentItem);
        assertEquals("breath", activity.effectType);
        assertSame(item.colors, activity.liveView.renderer().lightColors);
        assertEquals(2, activity.colorViews.getChildCount());
    }

    // J4-37: a picked GIF is added, the background entry goes and a copy is applied; no pick changes nothing.
    @Test
    public void pickedGifJoinsEditor() {
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        LiveEffectItem other = new LiveEffectItem("snow");
        activity.effectItems.addAll(Arrays.asList(new BackgroundItem(), other));
        MultiHandler handler = new MultiHandler(activity, 0);

        handler.onImagePicked(null);
        assertFalse(activity.modified);
        handler.onImagePicked(Uri.parse("content://gif/1"));
        assertEquals(2, activity.effectItems.size());
        assertSame(other, activity.effectItems.get(0));
        assertEquals(Uri.parse("content://gif/1"), ((GifItem) activity.effectItems.get(1)).imageUri);
        assertTrue(activity.modified);
        assertEquals(activity.effectItems, activity.appliedItems);
        assertNotSame(activity.effectItems, activity.appliedItems);
    }

    // J4-38: clip progress shows on the bar; an error closes the clip screen.
    @Test
    public void videoClipProgressAndError() {
        VideoClipActivity activity = Robolectric.buildActivity(VideoClipActivity.class).setup().get();
        MultiHandler handler = new MultiHandler(activity, 0);
        handler.onProgress(0.5);
        assertEquals(50, activity.progressBar.getProgress());
        handler.reportError(new Exception("codec"));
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

    // J4-42: a notification's content intent is sent and the panel closes, even without a listener service.
    @Test
    public void notificationOpensAndPanelCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationCenterView view = new NotificationCenterView(activity);
        Intent target = new Intent(activity, Activity.class);
        Notification notification = new Notification();
        notification.contentIntent = PendingIntent.getActivity(activity, 0, target, PendingIntent.FLAG_IMMUTABLE);
        StatusBarNotification sbn = new StatusBarNotification("p", "p", 1, "t", 0, 0, notification,
                Process.myUserHandle(), null, 0L);

        new MultiHandler(view, 0).cancelStatusNotification(sbn);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(target.getComponent(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    // J4-43: route removal, the thread tag and the forwarded log calls (no recursion), clearing a reference.
    @Test
    public void utilityCalls() {
        MultiHandler routes = new MultiHandler(0);
        Route route = new Route();
        ((LinkedHashSet<Route>) routes.ref).add(route);
        routes.removeRoute(route);
        assertTrue(((LinkedHashSet<?>) routes.ref).isEmpty());

        MultiHandler tagged = new MultiHandler(12);
        HandlerRegistry.handlers.add(tagged);
        try {
            tagged.setTag("Store");
            MultiHandler.logWarn("slow", 3);
            MultiHandler.logDebug();
            assertEquals("Store", ((ThreadLocal<?>) tagged.ref).get());
        } finally {
            HandlerRegistry.handlers.remove(tagged);
        }

        AtomicReference<Object> held = new AtomicReference<>("x");
        new MultiHandler(held, 0).clearRef();
        assertNull(held.get());
    }
}
