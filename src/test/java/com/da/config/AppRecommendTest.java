/*
 * Follows the recommendation fetch end to end against a local MockWebServer: a launcher start
 * posts the request, work on TaskExecutor is waited for, and results are read from shared
 * preferences, the RecommendCache files and the recommend activity. The client's static url is
 * pointed at the server before any start. The server answers requests in the order its responses
 * were queued, so the first start gets an empty list and the second gets the list and then the
 * media bytes.
 */
package com.da.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;
import app.loader.TaskExecutor;
import app.net.RecommendClient;
import com.da.config.activity.AppRecommendActivity;
import com.jallevia.launcher.LauncherTestSupport;
import com.model.x.launcher.R;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recommend.RecommendCache;

/** The recommend download that the launcher posts at its start, and the recommended-app screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppRecommendTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Queues a countdown on TaskExecutor and waits up to 60 seconds for it to run, so tasks posted
     * before it have had their turn when the executor runs them in order.
     */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(done::countDown);
        done.await(60, TimeUnit.SECONDS);
    }

    private long lastRequest() {
        // Returns -1 while no request time has been stored.
        return app.getSharedPreferences("mix_ad_pref", 0).getLong("last_req_times", -1L);
    }

    /** An empty answer is retried at the next start; a list is cached, its media fetched and shown. */
    @Test
    public void launcherStartFetchesCachesAndShowsTheRecommendation() throws Exception {
        MockWebServer server = new MockWebServer();
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        RecommendClient.url = server.url("/personal/config.php").toString();
        server.enqueue(new MockResponse().setBody("[]"));
        LauncherTestSupport.startLauncher();
        drain();
        assertTrue(server.takeRequest().getBody().readUtf8().contains("placement_id=recommend"));
        // An empty list leaves the request time unset, which is why the next start fetches again.
        assertEquals(-1L, lastRequest());

        server.enqueue(new MockResponse().setBody("[{\"id\":\"r1\",\"title\":\"Cool App\",\"package\":\"com.example.cool\","
                + "\"media\":\"" + server.url("/promo/video.mp4") + "\"}]"));
        // The second queued response, 64 zero bytes, answers the media download that the list
        // points to.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[64])));
        LauncherTestSupport.startLauncher();
        drain();
        // Drained twice, since the media fetch follows the list answer and may be queued only
        // after the first wait has ended.
        drain();
        assertTrue(lastRequest() > 0);
        assertEquals("media.mp4", RecommendCache.findCachedFile(app, "r1").getName());
        AppRecommendActivity activity = Robolectric.buildActivity(AppRecommendActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // RecommendCache.items is static, so it is cleared for later tests; the activity has
        // already taken its data during setup.
        RecommendCache.items.clear();
        server.shutdown();
        assertEquals("Cool App", ((TextView) activity.findViewById(R.id.recommend_title)).getText().toString());
        activity.findViewById(R.id.go_to_gp).performClick();
        // The Play button opens a market details URI built from the item's package.
        assertEquals("market://details?id=com.example.cool", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.recommend_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
