/*
 * Exercises MultiHandler, whose constructor argument and selector int decide what its ref field
 * holds: a colour store for resolving wallpaper assets, a file whose channel is opened, a route
 * set, a thread-local tag, or an AtomicReference to clear. Gdx.files is replaced by a reflective
 * proxy, so asset lookups become plain files without a running libGDX backend. The log checks use
 * the app's shared handler rather than a new one.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;



import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.colors.ColorStore;
import logging.HandlerRegistry;
import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Protocol;
import okhttp3.Route;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest {


    // Absolute path first, then the colour store's directory, else an internal asset.
    @Test
    public void resolvesWallpaperAssets() throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("colors").toFile();
        new File(dir, "a.png").createNewFile();
        // The proxy answers every Files method: absolute(path) maps to the path as given, and any
        // other method maps to the same name under "internal/", which makes the expected paths
        // below predictable.
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] {Files.class},
                (proxy, method, args) -> new FileHandle(new File(
                        method.getName().equals("absolute") ? (String) args[0] : "internal/" + args[0])));
        ColorStore store = new ColorStore();
        store.directory = dir.getPath();
        // resolve uses the store's directory when the file exists there, as a.png does, and
        // otherwise falls back to an internal asset, as with the absent b.png.
        MultiHandler handler = new MultiHandler(store, 0);

        assertEquals(new File(dir, "a.png").getPath(), handler.resolve("a.png").path());
        assertEquals("internal/b.png", handler.resolve("b.png").path());
        // a.png was created empty, so its channel has size 0.
        assertEquals(0, new MultiHandler(new File(dir, "a.png"), 0).openChannel().size());
    }


    // Route removal, the thread tag and the forwarded log calls (no recursion), clearing a reference.
    @Test
    public void utilityCalls() {
        // With only a selector of 0, ref holds a LinkedHashSet of routes, so the route is added
        // straight to the set and then taken out through removeRoute.
        MultiHandler routes = new MultiHandler(0);
        Address address = new Address("example.com", 80, Dns.SYSTEM, javax.net.SocketFactory.getDefault(), null, null, null,
                Authenticator.NONE, null, Collections.singletonList(Protocol.HTTP_1_1),
                Collections.singletonList(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault());
        Route route = new Route(address, java.net.Proxy.NO_PROXY, InetSocketAddress.createUnresolved("example.com", 80));
        ((LinkedHashSet<Route>) routes.ref).add(route);
        routes.removeRoute(route);
        assertTrue(((LinkedHashSet<?>) routes.ref).isEmpty());

        // The app's shared handler is registered: the log calls reach it, under this thread's tag.
        MultiHandler shared = de.ListenerRegistry.multiHandler;
        assertTrue(HandlerRegistry.handlers.contains(shared));
        shared.setTag("Store");
        // logWarn is static and reaches the registered shared handler; the message and the
        // argument are logged joined by a space, under the tag set just before on this thread.
        MultiHandler.logWarn("slow", 3);
        ((ThreadLocal<?>) shared.ref).remove();
        assertEquals("slow 3", org.robolectric.shadows.ShadowLog.getLogsForTag("Store").get(0).msg);

        AtomicReference<Object> held = new AtomicReference<>("x");
        // Given an AtomicReference, clearRef sets the held value to null.
        new MultiHandler(held, 0).clearRef();
        assertNull(held.get());
    }
}
