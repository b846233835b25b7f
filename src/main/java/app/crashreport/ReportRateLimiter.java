/*
 * Holds the pacing state for sending crash reports: a one-thread executor whose bounded queue is
 * sized from the per-minute rate, and a fill level that rises while that queue is full and falls
 * otherwise. sendReport logs the report and schedules it on the transport at highest priority with
 * a ReportSendCallback. DispatchTask case 0 calls sendReport, then updateFillLevel, and raises
 * backoffMultiplier to the returned level to size its sleep.
 */
package app.crashreport;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.tortatia.mutils.downloads.DownloadManager;

import core.ReportTransport;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import model.CrashReport;

import reports.SessionReport;

import settings.QueueSettings;

import transport.TransportEvent;
import transport.EventPriority;

public final class ReportRateLimiter {
    public final ReportTransport transport;
    public final double maxPerMinute;
    public final double backoffMultiplier;
    /**
     * The executor's work queue, which updateFillLevel also checks to see whether it is full.
     */
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final long intervalMillis;
    public final DownloadManager failureTracker;
    /**
     * Kept between 0 and 100 by updateFillLevel.
     */
    public int fillLevel;
    public final long createdAtMillis;
    public final int queueCapacity;
    /**
     * Wall-clock time of the last level change; 0 means no update has happened yet.
     */
    public long lastUpdateMillis;

    public ReportRateLimiter(ReportTransport transport, QueueSettings settings, DownloadManager failureTracker) {
        double rate = settings.ratePerMinute;
        // settings.stepSeconds in milliseconds, so 30 s becomes 30000. It must be positive,
        // because updateFillLevel divides by it.
        long stepMillis = settings.stepSeconds * 1000L;
        this.maxPerMinute = rate;
        this.backoffMultiplier = settings.backoffBase;
        this.intervalMillis = stepMillis;
        this.transport = transport;
        this.failureTracker = failureTracker;

        this.createdAtMillis = SystemClock.elapsedRealtime();
        // Capacity is the rate truncated to an int, so 10.7 gives 10. ArrayBlockingQueue rejects a
        // capacity below 1, so a rate under 1 makes construction throw.
        int capacity = (int) rate;

        this.queueCapacity = capacity;
        this.queue = new ArrayBlockingQueue(capacity);
        // One core thread and one maximum thread, so tasks run one at a time and later ones wait
        // in the bounded queue.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);

        this.fillLevel = 0;
        this.lastUpdateMillis = 0L;
    }

    // Raises the level by one per elapsed interval while the queue is full, lowers it otherwise.
    public final int updateFillLevel() {
        // The first call only anchors the clock, so it sees zero elapsed intervals.
        if (lastUpdateMillis == 0L) {
            lastUpdateMillis = System.currentTimeMillis();
        }

        // Whole intervals since the last change, by integer division; for example, 150000 ms
        // elapsed with 60000 ms steps gives 2.
        int intervalCount = (int) ((System.currentTimeMillis() - lastUpdateMillis) / intervalMillis);
        int updatedLevel;

        // For example, at level 5 with 2 intervals, a full queue gives 7 (capped at 100) and any
        // other queue gives 3 (floored at 0).
        if (queue.size() == queueCapacity) {
            updatedLevel = Math.min(100, fillLevel + intervalCount);
        } else {
            updatedLevel = Math.max(0, fillLevel - intervalCount);
        }

        // The timestamp moves only when the level changes, so partial intervals keep counting
        // toward the next step.
        if (fillLevel != updatedLevel) {
            fillLevel = updatedLevel;
            lastUpdateMillis = System.currentTimeMillis();
        }

        return updatedLevel;
    }

    /**
     * The send's outcome reaches the task through ReportSendCallback, not through this method's
     * return.
     */
    public final void sendReport(SessionReport report, TaskCompletionSource task) {

        String str = "Sending report through Google DataTransport: " + report.sessionId;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", str, null);
        }

        // True only within 2000 ms of this limiter's construction, measured on elapsedRealtime;
        // the flag is passed on to the callback.
        boolean shouldTestAnalyticsCollection = SystemClock.elapsedRealtime() - createdAtMillis < 2000;

        CrashReport crashReport = report.report;
        EventPriority priority = EventPriority.HIGHEST;
        TransportEvent event = new TransportEvent(crashReport, priority);

        ReportSendCallback callback = new ReportSendCallback(this, task, shouldTestAnalyticsCollection, report);

        transport.schedule(event, callback);
    }
}
