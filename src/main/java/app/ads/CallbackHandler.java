/*
 * A multi-role adapter. Each constructor stores a kind and a target, and each method casts target
 * to the type its role needs, so an instance only works with the methods that match what it was
 * built with. The roles cover HTTP responses for stream pages, bridging tasks to coroutines, menu
 * hover timing, building content info, billing connection state, JSON encoding, encoder lookup,
 * session logging, and showing AdManager ads with a fallback that continues the download. Only
 * onResponse and onFailure read kind.
 */
package app.ads;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;

import app.billing.BillingManager;
import app.billing.BillingTask;

import bundle.DependencyBundle;

import codec.TypedEncoder;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.sessions.I_2;

import com.tortatia.mutils.downloads.ExtractCallback;
import com.tortatia.mutils.downloads.DownloadStore;
import com.tortatia.mutils.downloads.Streams;

import compat.ContentInfoBridge;

import config.RuntimeConfig;

import deferred.DeferredProvider;

import factory.ObjectFactory;

import holder.ContextHolder;

import hover.MenuHoverListener;

import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import json.JsonEncoderConfig;
import json.JsonEncoderContext;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuModel;
import menu.ShownMenu;

import model.DownloadItem;

import app.media.parse.StreamExtractor;
import parse.StreamInfo;

import registry.EncoderEntry;

import pinterest.PinterestExtractor;


import runtime.RuntimeService;

import tasks.SubmenuRunnable;

import java.util.concurrent.ThreadFactory;

import transform.PayloadTransformer;

import transport.EventPriority;
import transport.PayloadEncoding;
import transport.TransportEvent;
import transport.TransportFactory;

import transportimpl.TransportFactoryImpl;

public final class CallbackHandler implements OnCompleteListener, OnUserEarnedRewardListener, ExtractCallback, androidx.core.view.c_2, BillingClientStateListener, Callback, MenuHoverListener, ObjectFactory {
    /**
     * Used by DownloadOptionClickListener to call showRewarded, so its target must be an
     * AdManager.
     */
    public static CallbackHandler instance;
    public Object target;
    /**
     * Chooses the branch in onResponse and onFailure: 11 routes to the pin-URL check, and any
     * other value parses stream pages.
     */
    public final int kind;

    /**
     * No core threads and no thread cap. A SynchronousQueue holds no tasks, so each task either
     * reuses an idle thread or starts a new one, and idle threads end after 60 seconds.
     */
    public CallbackHandler(ThreadFactory threadFactory) {
        this.kind = 4;
        this.target = new ThreadPoolExecutor(
                0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue(),
                threadFactory);
    }

    @Override
    public Object create() {
        DependencyBundle bundle = (DependencyBundle) this.target;
        return new RuntimeService((RuntimeConfig) bundle.config, (DownloadStore) bundle.store);
    }

    /**
     * Encodes through a fresh JsonEncoderContext. An IOException is swallowed, and whatever text
     * was written before it is returned.
     */
    public String toJson(Object object) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.target;
            JsonEncoderContext encoderContext = new JsonEncoderContext(stringWriter, config.encoders, config.valueEncoders, config.defaultEncoder, config.ignoreNulls);
            encoderContext.encode(object);
            encoderContext.finish();
            encoderContext.writer.flush();
        } catch (IOException ignored) { }
        return stringWriter.toString();
    }

    /**
     * Linear search over the EncoderEntry list. The first entry whose type is cls or one of its
     * supertypes wins, so list order decides between overlapping types, and null means no entry
     * matched. Example: with entries for Object and then String, looking up String returns the
     * Object encoder.
     */
    public synchronized TypedEncoder findConverter(Class cls) {
        int size = ((ArrayList) this.target).size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) ((ArrayList) this.target).get(i);
            if (entry.type.isAssignableFrom(cls)) return entry.encoder;
        }
        return null;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 11: {
                ExtractCallback listener = (ExtractCallback) this.target;
                // Kind 11: only a 200 response whose request URL contains a pin path goes to
                // PinterestExtractor; every other outcome reports failure with a null message.
                if (response.isSuccessful() && response.code() == 200) {
                    Request request = response.request();
                    String url = request.url().toString();
                    if (url != null && url.contains("pinterest.com/pin/")) {
                        PinterestExtractor.extract(listener, request.url().toString());
                    } else {
                        listener.onFailed(null);
                    }
                } else {
                    listener.onFailed(null);
                }
                response.close();
                return;
            }
            default: {
                Streams s = (Streams) this.target;
                try {
                    ResponseBody body = response.body();
                    try {
                        // Default kind: the body is parsed as a watch page. A missing body or a
                        // failed status becomes an exception that is routed to onFailed.
                        if (response.isSuccessful() && body != null) {
                            StreamInfo info = StreamExtractor.parseWatchPage(body.string());
                            boolean hasProg = info.progressiveStreams != null && !info.progressiveStreams.isEmpty();
                            // DASH counts only when both the video list (first) and the audio list
                            // (third) are non-empty. Example: 3 video and 0 audio streams with no
                            // progressive ones throws with dashVideo=3, dashAudio=0.
                            boolean hasDash = info.dashInfo != null
                                    && info.dashInfo.first != null && !((java.util.List) info.dashInfo.first).isEmpty()
                                    && info.dashInfo.third != null && !((java.util.List) info.dashInfo.third).isEmpty();
                            if (!hasProg && !hasDash)
                                throw new IllegalStateException("No streams found (progressive=0"
                                        + ", dashVideo=" + (info.dashInfo == null || info.dashInfo.first == null ? 0 : ((java.util.List) info.dashInfo.first).size())
                                        + ", dashAudio=" + (info.dashInfo == null || info.dashInfo.third == null ? 0 : ((java.util.List) info.dashInfo.third).size()) + ")");
                            // An exception thrown by onLoaded is also caught below and reported
                            // through onFailed.
                            s.onLoaded(info);
                        } else {
                            throw new RuntimeException("HTTP " + response.code());
                        }
                    } catch (Throwable th2) {
                        // Closes the body before rethrowing and keeps any close failure as a
                        // suppressed exception, so the original cause is preserved.
                        if (body != null) {
                            try {
                                body.close();
                            } catch (Throwable suppressed) {
                                th2.addSuppressed(suppressed);
                            }
                        }
                        throw th2;
                    }
                    body.close();
                } catch (Exception e) {
                    // Every Exception from parsing, the status check or onLoaded ends here; Errors
                    // propagate.
                    s.onFailed(e);
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Mirrors onResponse: kind 11 passes null to its listener, and other kinds pass the
        // IOException on.
        switch (this.kind) {
            case 11:
                e.printStackTrace();
                ((ExtractCallback) this.target).onFailed(null);
                return;
            default:
                ((Streams) this.target).onFailed(e);
                return;
        }
    }

    public static void suppressOpenAd() {
        AppBootstrap.instance.getPrefs().edit().putBoolean("notShowOpen", true).apply();
    }

    @Override
    public void onComplete(Task task) {
        // The exception is checked first and resumes the continuation with a failure. A cancelled
        // task cancels the continuation; otherwise the task's result resumes it.
        Exception exception = task.getException();
        kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.target;
        if (exception == null) {
            if (task.isCanceled())
                continuation.cancel(null);
            else
                continuation.resumeWith(task.getResult());
        } else
            continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
    }

    /**
     * Forwards only the event to the session's listener; the RewardItem's amount and type are not
     * passed on.
     */
    @Override
    public void onUserEarnedReward(RewardItem item) {
        ((rewards.RewardSession) this.target).listener.onUserEarnedReward();
    }

    /**
     * Removes only callbacks posted with pageInfo as the token, which is the delayed submenu task
     * enqueueNext schedules for that menu.
     */
    @Override
    public void cancelPending(MenuModel pageInfo, MenuEntry previousItem) {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(pageInfo);
    }

    @Override
    public void enqueueNext(MenuModel pageInfo, MenuEntry previousItem) {
        // Drops all pending hover callbacks, finds the shown menu for pageInfo and schedules a
        // SubmenuRunnable 200 ms later with pageInfo as the token. Example: with [A, B, C] showing
        // and pageInfo B, the index is 1 and the next holder is C. For C the next holder is null.
        // A menu that is not showing schedules nothing.
        CascadingPopup popup = (CascadingPopup) this.target;
        popup.hoverHandler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.showingMenus;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) { i = -1; break; }
            if (pageInfo == ((ShownMenu) arrayList.get(i)).menu) break;
            i++;
        }
        if (i == -1) return;
        ShownMenu nextHolder = null;
        if (i + 1 < arrayList.size())
            nextHolder = (ShownMenu) arrayList.get(i + 1);
        SubmenuRunnable submenuTask = new SubmenuRunnable(this, nextHolder, previousItem, pageInfo, 1);
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        popup.hoverHandler.postAtTime(submenuTask, pageInfo, uptimeMillis);
    }

    @Override
    public void onFailed(String str) {
        DownloadDetailActivity.refreshUi((DownloadDetailActivity) this.target);
    }

    @Override
    public void b(Uri uri) {
        ContentInfoBridge.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public androidx.core.view.f_2 build() {
        return new androidx.core.view.f_2(new TargetHolder(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void f(int i) {
        ContentInfoBridge.setFlags((ContentInfo.Builder) this.target, i);
    }

    @Override
    public void onResult(Object item) {
        DownloadDetailActivity.applyDownloadItem((DownloadDetailActivity) this.target, (DownloadItem) item);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoBridge.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    public void logSession(I_2 firebaseSessions) {
        // Looks up the transport factory on each call, then schedules the session object as a
        // DEFAULT-priority event on a json transport whose payload passes through a
        // PayloadTransformer built with this handler and 17.
        TransportFactory factory = (TransportFactory) ((DeferredProvider) this.target).get();
        PayloadEncoding encoding = new PayloadEncoding("json");
        PayloadTransformer transformer = new PayloadTransformer(this, 17);
        TransportFactoryImpl factoryImpl = (TransportFactoryImpl) factory;
        factoryImpl.getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
                .schedule(new TransportEvent(firebaseSessions, EventPriority.DEFAULT), new com.mbridge.msdk.config.component.log.a_2(11));
    }

    // Showable if SDK + ads enabled + last hidden > ~30s.
    public void showInterstitial(TargetHolder callback) {
        // A ready interstitial is shown, and callback is parked in downloadCallback so
        // InterstitialListener resumes the download when the ad closes or fails to display. Every
        // other path calls downloadSelectedStream at once; with a null callback nothing runs.
        AdManager manager = (AdManager) this.target;
        // isInterstitialReady itself requests a load when the unit is not ready or is still
        // cooling down.
        if (manager != null && manager.isInterstitialReady()) {
            if (manager.interstitial != null && AdManager.isAdsEnabled()) {
                if (manager.isInterstitialReady()) {
                    if (manager.interstitial.isReady()) {
                        manager.downloadCallback = callback;
                        manager.interstitial.showAd(AppBootstrap.instance.currentActivity);
                    } else {
                        manager.loadInterstitial();
                        if (callback != null) {
                            ((DownloadDetailActivity) callback.target).downloadSelectedStream();
                        }
                    }
                } else if (callback != null) {
                    ((DownloadDetailActivity) callback.target).downloadSelectedStream();
                }
            } else if (callback != null) {
                ((DownloadDetailActivity) callback.target).downloadSelectedStream();
            }
        } else if (callback != null) {
            ((DownloadDetailActivity) callback.target).downloadSelectedStream();
        }
    }

    public void showRewarded(AdCallback callback) {
        // When the ad is shown, callback is kept in manager.callback for RewardedListener. Every
        // other path calls callback.onFailed right away, so callback must not be null. A unit that
        // is not ready also gets a load request.
        AdManager manager = (AdManager) this.target;
        if (manager != null && manager.rewarded != null && AdManager.isAdsEnabled()) {
            if (manager.rewarded.isReady()) {
                if (manager.rewarded != null && AdManager.isAdsEnabled()) {
                    if (manager.rewarded.isReady()) {
                        manager.callback = callback;
                        manager.rewarded.showAd(AppBootstrap.instance.currentActivity);
                        return;
                    }
                    callback.onFailed();
                    manager.loadRewarded();
                    return;
                }
                callback.onFailed();
                return;
            }
            manager.loadRewarded();
        }
        callback.onFailed();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.d("BillingV7", "setup code=" + billingResult.getResponseCode() + " msg=" + billingResult.getDebugMessage());
        // Code 0 is the billing library's OK: the manager is marked connected, and subscriptions
        // and owned purchases are queried. Any other code marks it disconnected and posts a
        // BillingTask on the main handler after 1000 ms.
        if (billingResult.getResponseCode() == 0) {
            BillingManager billingManager = (BillingManager) this.target;
            billingManager.connected = true;
            billingManager.querySubscriptions();
            billingManager.restoreOwnedPurchases();
        } else {
            BillingManager billingManager2 = (BillingManager) this.target;
            billingManager2.connected = false;
            billingManager2.mainHandler.postDelayed(new BillingTask(billingManager2), 1000L);
        }
    }

    /**
     * Only clears the connected flag; no reconnect is scheduled here.
     */
    @Override
    public void onBillingServiceDisconnected() {
        ((BillingManager) this.target).connected = false;
    }

    /**
     * Kind 8 creates a ContentInfo.Builder for clip and flags, which b, f, setExtras and build
     * work on through ContentInfoBridge.
     */
    public CallbackHandler(ClipData clip, int flags) {
        this.kind = 8;
        this.target = ContentInfoBridge.newBuilder(clip, flags);
    }

    /**
     * Only kind 2 gets a target, an empty encoder list for findConverter; other kinds leave target
     * null.
     */
    public CallbackHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.target = new ArrayList();
                return;
            default:
                return;
        }
    }

    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackHandler(Context context) {
        this.kind = 17;
        this.target = new ContextHolder(context, 0);
    }

}
