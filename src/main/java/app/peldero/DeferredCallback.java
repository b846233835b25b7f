/*
 * Carries a deferred call as an int kind plus three Object slots, and when run casts the slots
 * back and forwards them to the static method that the kind selects. Kind 1 reports a billing
 * product query timeout to a ProductsCallback. Most other kinds pass the slots straight to helpers
 * in the ad mediation SDKs or to the ExoPlayer event dispatchers, and kind 28 and any unlisted
 * kind go to Va. The three-argument constructor serves every kind, while the other two fix kinds
 * 28 and 1 with their own slot layouts. The slots are final, so an instance repeats the same call
 * each time it runs.
 */
package app.peldero;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.billing.BillingManager;
import app.billing.ProductsCallback;

import com.android.billingclient.api.BillingResult;
import com.applovin.impl.a1_2;
import com.applovin.impl.d5;
import com.applovin.impl.g4_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q0_2;
import com.applovin.impl.q4_2;
import com.applovin.impl.r1_2;
import com.applovin.impl.r4_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.k;
import com.applovin.impl.sdk.network.e_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.u0_2;
import com.applovin.impl.x6_2;
import com.applovin.impl.y1_2;
import com.applovin.impl.y7;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.ironsource.B2_2;
import com.ironsource.L9;
import com.ironsource.S1_2;
import com.ironsource.S1_2$c;
import com.ironsource.Va;
import com.ironsource.ce;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import runnables.PostTarget;

import support.AdCallback;

public final class DeferredCallback implements Runnable {
    /**
     * Selects the branch of run(); any value outside 0 to 28 takes the default LevelPlay error
     * branch.
     */
    public final int kind;
    /**
     * The first argument of the forwarded call in every kind except kind 1, where it holds the
     * done flag array.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Fixes kind 28, storing the string in argument and the Va in extra. run() passes them to Va.g
     * as activity, Va, string, the same order as these parameters.
     */
    public DeferredCallback(Activity activity, Va va, String str) {
        this.kind = 28;
        this.target = activity;
        this.extra = va;
        this.argument = str;
    }

    /**
     * Fixes kind 1, with the one-element done array in target, the requested product ids in
     * argument and the callback in extra.
     */
    public DeferredCallback(BillingManager billingManager, boolean[] done, List productIds, ProductsCallback callback) {
        this.kind = 1;
        this.target = done;
        this.argument = productIds;
        this.extra = callback;
    }

    /**
     * General form: the caller supplies the kind and must place in each slot an object of the type
     * that kind's case casts it to, or run() throws ClassCastException.
     */
    public DeferredCallback(int kind, Object target, Object argument, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 passes the show listener, a string and a throwable to UnityAds.a.
                UnityAds.a((IUnityAdsShowListener) this.target, (String) this.argument, (Throwable) this.extra);
                return;
            // Acts only if done[0] is still false, and sets it before reporting, so repeated runs
            // with the same array report the timeout once.
            case 1:
                ProductsCallback callback = (ProductsCallback) this.extra;
                boolean[] done = (boolean[]) this.target;
                if (!done[0]) {
                    done[0] = true;

                    List queried = (List) this.argument;
                    // The log line carries the number of requested products; for example, three
                    // ids give queryProductDetailsAsync TIMEOUT (3).
                    Log.e("BillingV7", "queryProductDetailsAsync TIMEOUT (" + queried.size() + ")");

                    BillingResult billingFail  = BillingResult.newBuilder().setResponseCode(2).setDebugMessage("Timeout").build();
                    List allFail = Collections.emptyList();
                    // The callback receives an empty list, so it sees no products for the query
                    // rather than an error.
                    callback.onProductsLoaded(allFail);
                }
                return;
            case 2:
                // Kinds 2 and 3 both call into a1_2, one with a single ad object and one with a
                // list, each with an AdCallback.
                a1_2.c((a1_2) this.target, (com.applovin.impl.sdk.ad.b_2) this.argument, (AdCallback) this.extra);
                return;
            case 3:
                a1_2.a((a1_2) this.target, (List) this.argument, (AdCallback) this.extra);
                return;
            case 4:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) this.target, (String) this.argument, (String) this.extra);
                return;
            case  5:
                d5.e((d5) this.target, (r4_2) this.argument, (q4_2.a_2) this.extra);
                return;
            case  6:
                g4_2.a((g4_2) this.target, (Executor) this.argument, (g4_2.b_2) this.extra);
                return;
            case 7:
                // Kind 7 forwards the review listener, a string and the MaxAd to l2_2.B.
                l2_2.B((MaxAdReviewListener) this.target, (String) this.argument, (MaxAd) this.extra);
                return;
            case 8:
                MaxAdViewImpl.m((MaxAdViewImpl) this.target, (com.applovin.impl.mediation.ads.a_2.a_3) this.argument, (com.applovin.impl.h_2) this.extra);
                return;
            case 9:
                // Kind 9 passes a string and a MaxError to the fullscreen ad's nested b_2 helper.
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) this.target, (String) this.argument, (MaxError) this.extra);
                return;
            case 10:
                r1_2.o((r1_2) this.target, (com.applovin.impl.b_2) this.argument, (g4_2) this.extra);
                return;
            case 11:
                // Kinds 11 and 12 both go to s3_2, one with a string and a Runnable, the other
                // with a View and a list of strings.
                s3_2.d((s3_2) this.target, (String) this.argument, (Runnable) this.extra);
                return;
            case 12:
                s3_2.g((s3_2) this.target, (View) this.argument, (List<String>) this.extra);
                return;
            case 13:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) this.target, (com.applovin.impl.sdk.network.d_2) this.argument, (AppLovinPostbackListener) this.extra);
                return;
            case  14:
                // Kind 14 passes the k instance, a Bitmap and an ImageView to ImageViewUtils.f.
                ImageViewUtils.f((k) this.target, (Bitmap) this.argument, (ImageView) this.extra);
                return;
            case 15:
                u0_2.b((u0_2) this.target, (q0_2) this.argument, (Activity) this.extra);
                return;
            case 16:
                x6_2.b((k) this.target, (String) this.argument, (com.applovin.impl.sdk.ad.b_2) this.extra);
                return;
            case 17:
                y7.f((y7) this.target, (e_2) this.argument, (AppLovinPostbackListener) this.extra);
                return;
            case  18:
               z1_2.b((z1_2) this.target, (y1_2) this.argument, (List) this.extra);
                return;
            case 19:
                // Kinds 19 and 23 hand a Format and its DecoderReuseEvaluation to the audio and
                // video renderer EventDispatcher helpers respectively.
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.argument, (DecoderReuseEvaluation) this.extra);
                return;
            case  20:
                // Kinds 20 and 21 pass a listener plus an Exception or a MediaLoadData to the DRM
                // and media source EventDispatcher helpers.
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.argument, (Exception) this.extra);
                return;
            case  21:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.target, (MediaSourceEventListener) this.argument, (MediaLoadData) this.extra);
                return;
            case 22:
                // Kind 22 passes extra as a plain, uncast Object, alongside a PostTarget and a
                // Runnable.
                Util.b((PostTarget) this.target, (Runnable) this.argument, this.extra);
                return;
            case 23:
                VideoRendererEventListener.EventDispatcher.i(
                        (VideoRendererEventListener.EventDispatcher) this.target,
                        (Format) this.argument,
                        (DecoderReuseEvaluation) this.extra);
                return;
            case 24:
                B2_2.O((B2_2) this.target, (View) this.argument, (FrameLayout.LayoutParams) this.extra);
                return;
            case 25:
                // Kind 25 reads both target and extra as ce, with the InitListener between them;
                // kind 26 passes an InitRequest, a Context and an InitListener.
                L9.d((ce) this.target, (InitListener) this.argument, (ce) this.extra);
                return;
            case 26:
                L9.c((InitRequest) this.target, (Context) this.argument, (InitListener) this.extra);
                return;
            case 27:
                // Kind 27 passes the S1_2 instance, a string and its nested d_2 to S1_2$c.b.
                S1_2$c.b((S1_2) this.target, (String) this.argument, (S1_2.d_2) this.extra);
                return;
            case 28:
                Va.g((Activity) this.target, (Va) this.extra, (String) this.argument);
                return;
            default:
                // Any kind not listed above arrives here and must carry a Va in target, a
                // LevelPlayAdError in argument and a LevelPlayAdInfo in extra.
                LevelPlayAdError levelPlayAdError = (LevelPlayAdError) this.argument;
                LevelPlayAdInfo levelPlayAdInfo = (LevelPlayAdInfo) this.extra;
                Va.e((Va) this.target, levelPlayAdError, levelPlayAdInfo);
                return;
        }
    }
}
