package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.tortatia.mutils.downloads.DownloadManager;
import core.ReportTransport;
import java.util.concurrent.atomic.AtomicInteger;
import model.CrashReport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import reports.SessionReport;
import settings.QueueSettings;

@RunWith(RobolectricTestRunner.class)
public class ReportRateLimiterTest {
    /** Crashlytics' report queue: a send, then a pause of 60 s / rate doubled per step the queue stayed full. */
    @Test
    public void sendsThenBacksOffByFillLevel() {
        ReportRateLimiter limiter = new ReportRateLimiter(new ReportTransport(), new QueueSettings(600, 1, 2.0), new DownloadManager(21));
        AtomicInteger dropped = (AtomicInteger) limiter.failureTracker.second;
        dropped.set(5);
        for (int i = 0; i < limiter.queueCapacity; i++) limiter.queue.add((Runnable) () -> { });
        limiter.lastUpdateMillis = System.currentTimeMillis() - 2000;
        SessionReport report = new SessionReport("session-1", new CrashReport());
        TaskCompletionSource<SessionReport> sent = new TaskCompletionSource<>();

        long start = System.nanoTime();
        new DispatchTask(0, limiter, report, sent).run();
        long pausedMs = (System.nanoTime() - start) / 1_000_000;

        assertSame(report, sent.getTask().getResult());
        assertEquals(0, dropped.get());
        assertEquals(2, limiter.fillLevel);
        assertTrue("paused " + pausedMs + " ms", pausedMs >= 400 && pausedMs < 3000);
        limiter.queue.clear();
        limiter.lastUpdateMillis = System.currentTimeMillis() - 1000;
        assertEquals(1, limiter.updateFillLevel());
    }
}
