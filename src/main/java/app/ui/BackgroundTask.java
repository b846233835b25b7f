/*
 * Wraps three background jobs in one Callable chosen by mode. Mode 0 sends a HEAD request through
 * the download manager and returns the Content-Length. Mode 1 runs an AsyncWorker's job at
 * background priority and always posts the result back to the worker. Any other mode trims a
 * JournalCache and rebuilds it when needed, under the cache's lock. Failures surface as
 * IOException in mode 0 and are rethrown unchanged in mode 1.
 */
package app.ui;

import android.os.Binder;

import androidx.recyclerview.widget.SortedList;

import app.ads.AppUtils;
import cache.JournalCache;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;
import tasks.AsyncWorker;

import com.tortatia.mutils.downloads.DownloadEntry;
import com.tortatia.mutils.downloads.DownloadManager;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable {
    public final int mode;
    public final Object target;

    public BackgroundTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        switch (mode) {
            case 0:
                DownloadManager downloadManager = DownloadManager.instance;
                String url = ((DownloadEntry) target).label;
                long valueParsed;
                try {
                    // A header of 1048576 yields 1048576L. A missing or non-numeric header makes
                    // parseLong throw NumberFormatException, which is reported as IOException; a
                    // ReCaptchaException is wrapped the same way.
                    valueParsed = Long.parseLong(downloadManager.headRequest(url).getHeader("Content-Length"));
                } catch (NumberFormatException e) {
                    throw new IOException("Invalid content length", e);
                } catch (ReCaptchaException e) {
                    throw new IOException(e);
                }
                AppUtils.logDebug(BackgroundTask.class, "value = " + valueParsed);
                return valueParsed;
            case 1:
                AsyncWorker worker = (AsyncWorker) target;
                // Marks the worker as started before its job runs.
                worker.invoked.set(true);

                SortedList<?> result = null;
                try {
                    // Priority 10 is THREAD_PRIORITY_BACKGROUND, so the job yields to the UI
                    // thread.
                    android.os.Process.setThreadPriority(10);
                    result = worker.job.execute();
                    Binder.flushPendingCommands();
                    return result;
                } catch (Throwable throwable) {
                    // The cancelled flag is set before the rethrow. The finally block still posts
                    // the result, which stays null when execute threw.
                    worker.cancelled.set(true);
                    throw throwable;
                } finally {
                    worker.postResult(result);
                }
            default:
                JournalCache journal = (JournalCache) target;
                // Locking on the cache keeps trim and rebuild from interleaving with other
                // synchronized users of the same instance. A null writer skips all work, and the
                // task returns null.
                synchronized (journal) {
                    JournalCache current = (JournalCache) target;
                    if (current.writer != null) {
                        current.trim();
                        if (((JournalCache) target).needsRebuild()) {
                            ((JournalCache) target).rebuild();
                            ((JournalCache) target).pendingOperations = 0;
                        }
                        break;
                    }
                }

                break;
        }
        return null;
    }
}
