/*
 * Runs one of several unrelated deferred actions chosen by caseId, with its inputs carried in the
 * untyped slots target, param1 and param2 and cast back in run(). Case 0 sends a crash report
 * through ReportRateLimiter and then sleeps for an exponential backoff. Cases 1, 2, 6 and 7 rewrap
 * this instance and queue or dispatch it, and cases 3, 4, 5, 10 and 11 drive work-scheduling
 * steps. Case 8 toggles constraint proxy receivers and finishes a broadcast, case 9 posts a
 * callable's result to a Handler, case 12 starts an animator, and any other code steps an app bar
 * scroll animation. Slot contents must match the chosen case's casts.
 */
package app.crashreport;

import ads.FirebaseUtils;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.p0_2;
import androidx.core.view.t0_2;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy.NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy.StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.ListenableWorker;

import behavior.ScrollingHeaderBehavior;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.tortatia.mutils.downloads.DownloadsTask;
import com.tortatia.mutils.downloads.TaskCompletionHandler;
import androidx.work.WorkerParameters;

import constraints.ConstraintWatcher;

import core.ResultCallable;
import core.ResultConsumer;

import dispatch.Dispatcher;

import futures.FutureResult;

import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import jobs.JobTask;

import queues.TaskQueue;

import reports.SessionReport;

import runnables.PostedTask;

import tasks.QueuedTask;

import work.WorkController;
import work.WorkExecutionListener;
import work.WorkerRunner;

import androidx.work.impl.model.WorkSpec;

import workutils.ComponentSwitch;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(). Codes 0 through 12 each have their own case, and any other
     * value, including a negative one, falls to the default app bar scroll branch.
     */
    public final int caseId;
    // What the three slots hold depends on caseId.
    public Object target;
    public Object param1;
    public Object param2;

    /**
     * Leaves all three slots null. They are public and mutable, so a caller must fill them before
     * run(): every case reads at least one slot, and most dereference it without a null check.
     */
    public DispatchTask(int caseId) {
        this.caseId = caseId;
    }

    public DispatchTask(int caseId, Object target, Object param1, Object param2) {
        this.caseId = caseId;
        this.target = target;
        this.param1 = param1;
        this.param2 = param2;
    }

    /**
     * Fixes caseId to 8 and stores the intent in param1, the context in param2 and the pending
     * result in target, which is the layout the code after the switch reads back.
     */
    public DispatchTask(Intent intent, Context context, BroadcastReceiver.PendingResult pendingResult) {
        this.caseId = 8;
        this.param1 = intent;
        this.param2 = context;
        this.target = pendingResult;
    }

    /**
     * Fixes caseId to 12, with the view in param1, the completion handler in param2 and the
     * animator in target, matching what case 12 casts.
     */
    public DispatchTask(View view, t0_2 insets, TaskCompletionHandler completionHandler, ValueAnimator valueAnimator) {
        this.caseId = 12;
        this.param1 = view;
        this.param2 = completionHandler;
        this.target = valueAnimator;
    }

    @Override
    public final void run() {
        // Every case returns from inside the switch except case 8, which breaks out to the proxy
        // update code that follows it.
        switch (caseId) {
            case 0:
                final ReportRateLimiter rateLimiter = (ReportRateLimiter) this.target;
                final SessionReport report = (SessionReport) this.param1;
                TaskCompletionSource tcs = (TaskCompletionSource) this.param2;
                // The report is handed off first, and only then is the AtomicInteger held in
                // failureTracker.second reset to zero.
                rateLimiter.sendReport(report, tcs);
                ((AtomicInteger) rateLimiter.failureTracker.second).set(0);
                // Base gap in milliseconds between reports at the configured rate; for example, a
                // maxPerMinute of 10 gives 60000 / 10 = 6000 ms.
                double logDelay = 60000.0 / rateLimiter.maxPerMinute;
                // updateFillLevel both advances the limiter's level and returns it, so each run
                // moves the level. With backoffMultiplier 2 and level 3 the delay is 2^3 * 6000 =
                // 48000 ms, and any product above 3,600,000 ms is clipped to that hour.
                int queueSize = rateLimiter.updateFillLevel();
                // capped at one hour
                double delay = Math.min(3.6E06, Math.pow(rateLimiter.backoffMultiplier, queueSize) * logDelay);
                // The delay is logged in seconds with two decimals under Locale.US, so 48000 ms
                // prints as 48.00 with a dot whatever the device locale.
                StringBuilder sb = new StringBuilder("Delay for: ");
                sb.append(String.format(Locale.US ,"%.2f", delay / 1000.0));
                sb.append(" s for report: ");
                sb.append(report.sessionId);
                String log = sb.toString();
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", log, null);
                }
                // The sleep blocks the thread running this task for the whole delay; an interrupt
                // cuts it short and run() simply returns.
                try {
                    Thread.sleep((long) delay);
                } catch (InterruptedException unused) {
                }
                return;
            // Wraps this same instance with code 3 in a QueuedTask and enqueues it on the
            // TaskQueue held in param1; only param1 is read.
            case 1:
                ((TaskQueue) this.param1).enqueue(new QueuedTask(this, 3));
                return;
            // Same as case 1, but wraps this instance in a DownloadsTask with code 4.
            case 2:
                ((TaskQueue) this.param1).enqueue(new DownloadsTask(this, 4));
                return;
            // Blocks on the future until it completes. needsReschedule starts true, so an
            // interrupt or a failed future is reported to the listener as work that needs
            // rescheduling.
            case 3:
                FutureResult future = (FutureResult) this.target;
                WorkExecutionListener listener = (WorkExecutionListener) this.param1;
                String workSpecId = (String) this.param2;
                boolean needsReschedule = true;
                try {
                    needsReschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused2) {
                }
                listener.onExecuted(workSpecId, needsReschedule);
                return;
            // Blocks until the precondition future completes, then starts the worker and makes
            // resultFuture follow the worker's own future, which is also kept in
            // runner.workFuture. Catching Throwable means a failed or cancelled precondition, or a
            // startWork that throws, becomes resultFuture's exception instead of escaping run().
            case 4:
                FutureResult precondition = (FutureResult) this.param1;
                FutureResult resultFuture = (FutureResult) this.param2;
                WorkerRunner runner = (WorkerRunner) this.target;
                try {
                    precondition.get();
                    Logger.get().debug(WorkerRunner.TAG, "Starting work for " + runner.workSpec.id);
                    resultFuture.setFuture(runner.workFuture = runner.worker.startWork());
                    return;
                } catch (Throwable th) {
                    resultFuture.setException(th);
                    return;
                }
            // Reads the finished run's outcome. A null result is logged as a failure and leaves
            // workerRunner.result as it was, cancellation is logged at info level, and other
            // failures at error level.
            case 5:
                FutureResult runFuture = (FutureResult) this.param1;
                String workDescription = (String) this.param2;
                WorkerRunner workerRunner = (WorkerRunner) this.target;
                try {
                    ListenableWorker.Result result = (ListenableWorker.Result) runFuture.get();
                    if (result == null) {
                        Logger.get().error(WorkerRunner.TAG, workerRunner.workSpec.id + " returned a null result. Treating it as a failure.");
                    } else {
                        Logger.get().debug(WorkerRunner.TAG, String.format("%s returned a %s result.", workerRunner.workSpec.id, result));
                        workerRunner.result = result;
                    }
                } catch (CancellationException e) {
                    Logger.get().info(WorkerRunner.TAG, workDescription + " was cancelled", e);
                } catch (InterruptedException | ExecutionException e2) {
                    Logger.get().error(WorkerRunner.TAG, workDescription + " failed because it threw an exception/error", e2);
                } finally {
                    // finally makes finishWork run on every path, including the null, cancelled
                    // and failed ones.
                    workerRunner.finishWork();
                }
                return;
            // Rewraps this instance as a FirebaseUtils with code 5 and dispatches it on the
            // Dispatcher held in param1.
            case 6:
                ((Dispatcher) this.param1).dispatch(new FirebaseUtils(this, 5));
                return;
            // Same pattern, with a JobTask and code 6.
            case 7:
                ((Dispatcher) this.param1).dispatch(new JobTask(this, 6));
                return;
            // Handled by the code after the switch.
            case 8:
                break;
            // Any Exception from the callable is dropped and task stays null, so a PostedTask
            // holding the consumer is still posted to the Handler in target, carrying null.
            case 9:
                ResultCallable callable = (ResultCallable) this.param1;
                ResultConsumer consumer = (ResultConsumer) this.param2;
                Object task = null;
                try {
                    task = callable.call();
                } catch (Exception unused4) {
                }
                PostedTask postedTask = new PostedTask(9, consumer, task);
                ((Handler) this.target).post(postedTask);
                return;
            // Loads the spec whose id is in param2; a missing spec, or one without constraints, is
            // ignored. Otherwise, under the watcher's lock, the spec is stored by id and added to
            // trackedSpecs, and the listener receives the updated trackedSpecs, so other holders
            // of the lock see all three steps together.
            case 10:
                WorkSpec spec = ((WorkDatabase) this.param1).workSpecDao().getWorkSpec((String) this.param2);
                if (spec != null && spec.hasConstraints()) {
                    synchronized (((ConstraintWatcher) this.target).lock) {
                        ((ConstraintWatcher) this.target).specsById.put((String) this.param2, spec);
                        ((ConstraintWatcher) this.target).trackedSpecs.add(spec);
                        ConstraintWatcher watcher = (ConstraintWatcher) this.target;
                        watcher.listener.update(watcher.trackedSpecs);
                    }
                    return;
                }
                return;
            // Starts the work whose id is in param2 on the controller's processor, passing the
            // runtime extras held in target.
            case 11:
                ((WorkController) this.param1).processor.startWork((String) this.param2, (WorkerParameters.RuntimeExtras) this.target);
                return;
            // The view and completion handler are passed to p0_2.h before the animator in target
            // is started.
            case 12:
                View targetView = (View) this.param1;
                TaskCompletionHandler completionHandler = (TaskCompletionHandler) this.param2;
                p0_2.h(targetView, completionHandler);
                ((ValueAnimator) this.target).start();
                return;
            // Any caseId not listed above lands here and advances one animation frame of the
            // header's OverScroller. A null view or a null scroller ends the loop without posting
            // again.
            default:
                ScrollingHeaderBehavior headerBehavior = (ScrollingHeaderBehavior) this.target;
                CoordinatorLayout parent = (CoordinatorLayout) this.param1;
                View view = (View) this.param2;
                if (view != null) {
                    OverScroller overScroller = headerBehavior.scroller;
                    if (overScroller != null) {
                        // While the scroller still has motion, the header offset follows its
                        // current Y and this same task is posted for the next animation frame.
                        // This repeats until computeScrollOffset returns false.
                        if (overScroller.computeScrollOffset()) {
                            headerBehavior.setOffset(parent, view, headerBehavior.scroller.getCurrY());
                            view.postOnAnimation(this);
                            return;
                        } else {
                            // Once the scroller has finished, the view is treated as an
                            // AppBarLayout and the behavior's G is called. If lift-on-scroll is
                            // on, the lifted state is then recomputed from BaseBehavior.D applied
                            // to the parent.
                            AppBarLayout appBarLayout = (AppBarLayout) view;
                            ((AppBarLayout.BaseBehavior) headerBehavior).G(parent, appBarLayout);
                            if (appBarLayout.isLiftOnScroll()) {
                                appBarLayout.setLiftedState(appBarLayout.shouldLift(AppBarLayout.BaseBehavior.D(parent)));
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
        }
        // case 8: switch the constraint proxy receivers on or off
        BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.target;
        Context context = (Context) this.param2;
        Intent intent = (Intent) this.param1;
        // finish() sits in finally, so the broadcast's pending result is released even if reading
        // an extra or switching a component throws.
        try {
            // Each missing extra reads as false, so an intent carrying none of these keys disables
            // all four proxy receivers.
            boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
            boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
            boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
            boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Updating proxies: BatteryNotLowProxy enabled (");
            sb2.append(booleanExtra);
            sb2.append("), BatteryChargingProxy enabled (");
            sb2.append(booleanExtra2);
            sb2.append("), StorageNotLowProxy (");
            sb2.append(booleanExtra3);
            sb2.append("), NetworkStateProxy enabled (");
            sb2.append(booleanExtra4);
            sb2.append(")");
            // A single debug line records all four flags before any component changes.
            Logger.get().debug(ConstraintProxyUpdateReceiver.TAG, sb2.toString());
            // Each proxy receiver class is enabled or disabled in turn to match its flag.
            ComponentSwitch.setEnabled(context, BatteryNotLowProxy.class, booleanExtra);
            ComponentSwitch.setEnabled(context, BatteryChargingProxy.class, booleanExtra2);
            ComponentSwitch.setEnabled(context, StorageNotLowProxy.class, booleanExtra3);
            ComponentSwitch.setEnabled(context, NetworkStateProxy.class, booleanExtra4);
        } finally {
            pendingResult.finish();
        }
    }
}
