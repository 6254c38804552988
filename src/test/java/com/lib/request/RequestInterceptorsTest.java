/*
 * Robolectric tests that drive the app's shared OkHttp client against a local MockWebServer.
 * Before each test, Request's base-URL override is pointed at the server and the network
 * interceptor's context is cleared, so each test decides whether the interceptor can see
 * connectivity. Both hooks reset this static state because it is shared between tests. Tests
 * either go through Request.fetch with a callback for the asynchronous list path, or call
 * Request.CLIENT directly to read the headers and body the interceptors produce.
 */
package com.lib.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The app's OkHttp client: device headers and cache refresh (NetInterceptor), decryption and zip password (DecryptInterceptor). */
@RunWith(RobolectricTestRunner.class)
public class RequestInterceptorsTest {
    private MockWebServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the OS choose a free port on the loopback address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // With this set, fetch requests land on the mock server, even though fetch is given
        // another base URL.
        Request.sBaseUrlOverride = server.url("/").toString();
        Request.NET_INTERCEPTOR.context = null;
    }

    @After
    public void tearDown() throws Exception {
        Request.sBaseUrlOverride = null;
        server.shutdown();
    }

    private Response get(String path) throws Exception {
        // A synchronous call through the shared client runs every interceptor; the caller closes
        // the response.
        return Request.CLIENT.newCall(new okhttp3.Request.Builder().url(server.url(path)).build()).execute();
    }

    /** A list fetched by the app is tagged with device info; its "text" body comes through the decoder's fallback unchanged. */
    @Test
    public void fetchIsTaggedAndTextBodyKept() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/plain")
                .setBody("[{\"name\":\"n1\",\"preview\":\"p.png\"}]"));
        // fetch answers on another thread, and any of the three result callbacks counts the latch
        // down once.
        CountDownLatch done = new CountDownLatch(1);
        ArrayList<Object> got = new ArrayList<>();
        Request.fetch(context, "http://unused.invalid/", "fonts", "cat", new Request.Callback() {
            public void onFail(Throwable throwable) { got.add(throwable); done.countDown(); }
            public void onMessage(String result) { got.add(result); done.countDown(); }
            public void onResult(ArrayList<?> beans) { got.addAll(beans); done.countDown(); }
            public void onUpgrade(ArrayList<?> beans) { }
        }, JsonObject.class);
        // The bound makes a hung request fail the test instead of blocking it.
        assertTrue(done.await(60, TimeUnit.SECONDS));
        RecordedRequest request = server.takeRequest();
        // The path is the category argument with ".json" appended.
        assertEquals("/fonts.json", request.getPath());
        assertEquals("android", request.getHeader("platform"));
        assertEquals(Build.MODEL, request.getHeader("device_model"));
        // The first item arrives as a NodeBean with the parsed name, even though JsonObject.class
        // was passed.
        assertEquals("n1", ((NodeBean) got.get(0)).name);
    }

    /** A "text" list whose connection drops halfway through its body reaches the caller as a failure. */
    @Test
    public void droppedTextBodyFails() {
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/plain").setBody("[{\"name\":\"n1\"}]")
                .setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // A copy-on-write list is used because the callback thread adds while the test thread
        // polls.
        java.util.List<Object> got = new java.util.concurrent.CopyOnWriteArrayList<>();
        Request.fetch(context, "http://unused.invalid/", "fonts", "cat", new Request.Callback() {
            public void onFail(Throwable throwable) { got.add(throwable); }
            public void onMessage(String result) { got.add(result); }
            public void onResult(ArrayList<?> beans) { got.addAll(beans); }
            public void onUpgrade(ArrayList<?> beans) { }
        }, JsonObject.class);
        com.jallevia.launcher.LauncherTestSupport.await(() -> !got.isEmpty());
        // The truncated body surfaces through onFail as an IOException, not as a partial list.
        assertTrue(got.get(0) instanceof java.io.IOException);
    }

    /** ".arar": the first 10 bytes, bit-inverted, are the zip password; the rest is the body. Online the cache headers are replaced. */
    @Test
    public void ararGivesZipPasswordAndCacheIsRefreshed() throws Exception {
        Request.NET_INTERCEPTOR.context = context;
        byte[] password = "pw-1234567".getBytes();
        Buffer body = new Buffer();
        // Each byte b is stored as ~b, so 'p' (0x70) is sent as 0x8F. The password is exactly 10
        // bytes, matching the prefix the interceptor strips and inverts back.
        for (byte b : password) body.writeByte(~b);
        body.writeUtf8("ZIPDATA");
        // The no-cache and no-store headers are sent so their rewrite can be seen.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/octet-stream")
                .setHeader("Pragma", "no-cache").setHeader("Cache-Control", "no-store").setBody(body));
        try (Response response = get("/themes/pack.arar")) {
            assertEquals("pw-1234567", response.header("zip_password"));
            assertEquals("ZIPDATA", response.body().string());
            assertNull(response.header("Pragma"));
            assertEquals("public,max-age=0", response.header("Cache-Control"));
        }
    }

    /** Failed responses pass untouched; offline the caching headers stay; no context is an error. */
    @Test
    public void failuresOfflineAndMissingContext() throws Exception {
        Request.NET_INTERCEPTOR.context = context;
        // A 404 on an ".arar" path gets no password header and keeps its body as sent.
        server.enqueue(new MockResponse().setResponseCode(404).setHeader("Content-Type", "text/plain").setBody("x"));
        try (Response response = get("/a.arar")) {
            assertNull(response.header("zip_password"));
            assertEquals("x", response.body().string());
        }
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline, so the server's no-store header
        // survives.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        server.enqueue(new MockResponse().setHeader("Cache-Control", "no-store").setBody("y"));
        try (Response response = get("/b")) {
            assertEquals("no-store", response.header("Cache-Control"));
        }
        Request.NET_INTERCEPTOR.context = null;
        server.enqueue(new MockResponse().setBody("z"));
        try {
            get("/c").close();
            // The AssertionError is not caught by the catch below, so a call that returns normally
            // fails the test.
            throw new AssertionError("expected NullPointerException");
        } catch (NullPointerException expected) {
            // context must be set before the first request
        }
    }
}
