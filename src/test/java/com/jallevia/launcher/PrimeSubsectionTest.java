package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The Prime subscription screen: closing it, and the 10 s "pay screen not shown" watchdog. */
@RunWith(RobolectricTestRunner.class)
public class PrimeSubsectionTest {
    private static final String TIMEOUT_EVENT = "click_pay_not_show_gpui_10s_timeout";

    private static long timeoutEvents() {
        return ShadowLog.getLogsForTag("StatsReporter").stream().filter(l -> TIMEOUT_EVENT.equals(l.msg)).count();
    }

    @Test
    public void subscribeWithoutPayScreenIsReportedAfterTenSecondsAndCloseFinishes() {
        ActivityController<PrimeSubsectionActivity> controller = Robolectric.buildActivity(PrimeSubsectionActivity.class,
                new Intent().putExtra(PrimeSubsectionActivity.EXTRA_PAGE_TYPE, 3)).setup();
        PrimeSubsectionActivity activity = controller.get();
        assertEquals(3, PrimeSubsectionActivity.pageType);

        activity.findViewById(com.model.x.launcher.R.id.prime_subscribe).performClick();
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(0, timeoutEvents());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, timeoutEvents());

        activity.findViewById(com.model.x.launcher.R.id.prime_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payScreenShownInTimeIsNotReported() {
        ActivityController<PrimeSubsectionActivity> controller = Robolectric.buildActivity(PrimeSubsectionActivity.class).setup();
        controller.get().findViewById(com.model.x.launcher.R.id.prime_subscribe).performClick();

        controller.pause();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        assertEquals(0, timeoutEvents());
    }
}
