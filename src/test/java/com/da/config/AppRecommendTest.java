package com.da.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import background.AsyncTasks;
import com.da.config.activity.AppRecommendActivity;
import com.model.x.launcher.R;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import recommend.RecommendCache;
import recommend.RecommendData;

/** The recommended-app screen: texts, media downloaded into its cache and shown, close, store listing. */
@RunWith(RobolectricTestRunner.class)
public class AppRecommendTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private AppRecommendActivity start(RecommendData data) {
        Intent intent = new Intent(app, AppRecommendActivity.class);
        if (data != null) intent.putExtra("extra_data", data);
        return Robolectric.buildActivity(AppRecommendActivity.class, intent).setup().get();
    }

    @Test
    public void recommendationShowsDownloadsMediaAndOpensStore() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[64])));
        RecommendData data = new RecommendData();
        data.id = "r1";
        data.title = "Cool App";
        data.summary = "Try it";
        data.packageName = "com.example.cool";
        data.mediaUrl = server.url("/promo/video.mp4").toString();
        AppRecommendActivity activity = start(data);
        assertEquals("Cool App", ((TextView) activity.findViewById(R.id.recommend_title)).getText().toString());
        assertEquals(1, activity.getSharedPreferences("app_recommend", Context.MODE_PRIVATE).getInt("show_count_r1", 0));

        Future<?> downloaded = AsyncTasks.EXECUTOR.submit(() -> { });
        downloaded.get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("/promo/video.mp4", server.takeRequest().getPath());
        assertEquals("media.mp4", RecommendCache.findCachedFile(app, "r1").getName());
        assertEquals(View.VISIBLE, activity.mediaView.videoView.getVisibility());
        server.shutdown();

        activity.findViewById(R.id.go_to_gp).performClick();
        assertEquals("market://details?id=com.example.cool", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.recommend_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noRecommendationClosesAtOnce() {
        assertTrue(start(null).isFinishing());
    }
}
