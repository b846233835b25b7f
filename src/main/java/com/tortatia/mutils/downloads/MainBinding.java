/*
 * Four untyped Object fields are cast differently by each method, so an instance fits only the
 * methods whose casts match its constructor arguments. build checks all four and makes a W_2;
 * visitNode orders a graph held in parameterKey; updateAccessibilityActions drives page action ids
 * on a ViewPager2 through a0_2; g waits on a latch that onEvent releases; onResponse pulls a vmap
 * URL from fetched HTML and queues a second request for it.
 */
package com.tortatia.mutils.downloads;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.view.a0_2;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import y3.W_2;
import y3.X_2;

@SuppressWarnings("unused")
public final class MainBinding implements Callback, u3.b_2, analytics.AnalyticsEventReceiver
{
    /**
     * The meaning shifts per method: templateVersion, for example, is a Long in build, the
     * ViewPager2 in updateAccessibilityActions, the latch in g and onEvent, and a token string in
     * onResponse.
     */
    public Object rolloutVariant;
    public Object parameterKey;
    public Object lock;
    public Object templateVersion;

    public MainBinding(Object rolloutVariant, Object parameterKey, Object lock, Object templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.lock = lock;
        this.templateVersion = templateVersion;
    }

    /**
     * Every null field is named at once rather than stopping at the first; a null lock is named
     * parameterValue in the message. Example: parameterKey and templateVersion null give Missing
     * required properties: parameterKey templateVersion.
     */
    public W_2 build() {
        String str = rolloutVariant ==null ? " rolloutVariant" : "";
        if (parameterKey ==null) {
            str += " parameterKey";
        }
        if (lock ==null) {
            str += " parameterValue";
        }
        if (templateVersion ==null) {
            str += " templateVersion";
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new W_2((X_2) this.rolloutVariant, (String) this.parameterKey, (String) this.lock, (Long) this.templateVersion);
    }

    /**
     * Post-order walk: arrayList holds finished nodes and set holds the nodes on the current path,
     * so each node is added only after everything it leads to. Example: with A mapped to [B] and B
     * to [C], visiting A leaves [C, B, A].
     */
    public void visitNode(Object obj, ArrayList arrayList, HashSet set) {
        if (arrayList.contains(obj)) {
            return;
        }
        // A node that is still on the current path means the walk has looped back to it.
        if (set.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        set.add(obj);
        // A null result means no outgoing entries, so the loop is skipped.
        ArrayList arrayList2 = (ArrayList) ((v.l_2) parameterKey).getOrDefault(obj, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                visitNode(arrayList2.get(i), arrayList, set);
            }
        }
        set.remove(obj);
        arrayList.add(obj);
    }

    public void updateAccessibilityActions()
    {
        int backwardAction;
        ViewPager2 viewPager2 = (ViewPager2) templateVersion;
        // All four ids go through a0_2.k and a0_2.h(0, ...) before the checks below, even when
        // nothing is passed to a0_2.l afterwards.
        a0_2.k(android.R.id.accessibilityActionPageLeft, viewPager2);
        a0_2.h(0, viewPager2);
        a0_2.k(android.R.id.accessibilityActionPageRight, viewPager2);
        a0_2.h(0, viewPager2);
        a0_2.k(android.R.id.accessibilityActionPageUp, viewPager2);
        a0_2.h(0, viewPager2);
        a0_2.k(android.R.id.accessibilityActionPageDown, viewPager2);
        a0_2.h(0, viewPager2);
        if (viewPager2.getAdapter() != null) {
            int itemCount = viewPager2.getAdapter().getItemCount();
            // An empty adapter or disabled user input stops after the steps above.
            if (itemCount != 0 && viewPager2.isUserInputEnabled()) {
                if (viewPager2.getOrientation() != 0) {
                    // Forward is offered only before the last item: with itemCount 5, items 0 to 3
                    // get page down and item 4 does not.
                    if (viewPager2.getCurrentItem() < itemCount - 1) {
                        a0_2.l(viewPager2, new S.e_2(android.R.id.accessibilityActionPageDown), (L0.k) rolloutVariant);
                    }
                    if (viewPager2.getCurrentItem() > 0) {
                        a0_2.l(viewPager2, new S.e_2(android.R.id.accessibilityActionPageUp), (V0.f_2) parameterKey);
                        return;
                    }
                    return;
                }
                // In right-to-left layouts the horizontal page actions are swapped
                boolean isRtl = viewPager2.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                // In right-to-left layouts forward is page left and backward page right; otherwise
                // the reverse.
                int forwardAction = isRtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
                if (isRtl) {
                    backwardAction = android.R.id.accessibilityActionPageRight;
                } else {
                    backwardAction = android.R.id.accessibilityActionPageLeft;
                }
                if (viewPager2.getCurrentItem() < itemCount - 1) {
                    a0_2.l(viewPager2, new S.e_2(forwardAction), (L0.k) rolloutVariant);
                }
                if (viewPager2.getCurrentItem() > 0) {
                    a0_2.l(viewPager2, new S.e_2(backwardAction), (V0.f_2) parameterKey);
                }
            }
        }
    }

    /**
     * Passes params on through rolloutVariant, then waits up to 500 units of the TimeUnit in
     * parameterKey for onEvent to count the latch down; a timeout or interrupt is only logged.
     */
    @Override
    public void g(Bundle params)
    {
        synchronized (lock)
        {
            t3.c_2 logger = t3.c_2.a;
            logger.e("Logging event _ae to Firebase Analytics with params " + params);
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // Stored before forwarding so that an _ae callback arriving during that call still
            // finds the latch.
            templateVersion = countDownLatch;
            ((u3.b_2) rolloutVariant).g(params);
            logger.e("Awaiting app exception callback from Analytics...");
            try {
                if (countDownLatch.await(500, (TimeUnit) parameterKey)) {
                    logger.e("App exception callback received from Analytics listener.");
                } else {
                    logger.f("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException unused) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared so onEvent returns early until the next g call.
            templateVersion = null;
            return;
        }
    }

    /**
     * Reads the latch without taking lock; only an event named _ae counts it down.
     */
    @Override
    public void onEvent(String name, Bundle params)
    {
        CountDownLatch countDownLatch = (CountDownLatch) templateVersion;
        if (countDownLatch == null) {
            return;
        }
        if ("_ae".equals(name)) {
            countDownLatch.countDown();
        }
    }

    /**
     * The failure is reported by handing null to callback.a.
     */
    @Override
    public void onFailure(Call call, IOException e)
    {
        e.printStackTrace();
        ExtractCallback callback = (ExtractCallback) rolloutVariant;
        callback.a(null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ExtractCallback callback = (ExtractCallback) rolloutVariant;
        // A successful response with a code other than 200 is still treated as failure.
        if(!response.isSuccessful() || response.code()!=200){
            callback.a(null);
        }else{
            String match, osdVideoKey = "twitter:amplify:vmap";
            String html = response.body().string();
            String vmapUrl = null;
            // A match at position 0 counts as not found. Example: twitter:amplify:vmap"
            // content="abc" gives vmapUrl abc, the text up to the next double quote.
            int index = html.indexOf(osdVideoKey);
            if(index > 0){
                index = html.indexOf("content=\"",index);
                if(index > 0){
                    index = index + "content=\"".length();
                    int endIndex = html.indexOf("\"",index);
                    if(endIndex > 0){
                        match = html.substring(index,endIndex);
                        vmapUrl = match;
                        AppUtils.logDebug(MainBinding.class,"Vmap url = "+match);
                    }
                }
            }
            if(vmapUrl != null){
                // The request is queued asynchronously, so this method returns before the vmap
                // result arrives.
                OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(vmapUrl);
                Request request = requestBuilder.build();
                Call vmapCall = clientBuilder.build().newCall(request);
                String host = (String)parameterKey;
                String id = (String)lock;
                String token = (String)templateVersion;
                // Passes templateVersion as the token, parameterKey as host and lock as id.
                vmapCall.enqueue(new TwitterVideoDispatcher(callback,token,host,id));
            }else{
                callback.a(null);
            }
        }
        // Closed after both branches.
        response.close();
    }

    /**
     * All fields stay null, so build throws naming all four.
     */
    public MainBinding() {}
}
