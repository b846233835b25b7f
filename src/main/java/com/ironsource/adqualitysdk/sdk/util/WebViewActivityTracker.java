/*
 * Watches Android activity lifecycle events for one activity class and connects the matching
 * activity's WebViews to the base tracker. Settings come from a JSON object that is parsed into
 * TrackerConfig. Loading them applies the config and then posts registration with
 * LifecycleRegistry onto the main thread. Each callback wraps its work in a MainThreadTask that
 * checks the activity against trackedClass, forwards the event to the delegate, and updates the
 * attached, active, visible and stopped flags. The attached flag survives activity recreation as a
 * Bundle boolean stored under stateKey: it is written on save-instance-state and read back on
 * create.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One set of flags is shared by every matching activity, so two live instances of the tracked
 * class update the same fields. Callbacks reach the fields through the static accessors below.
 */
public final class WebViewActivityTracker extends BaseTracker implements LifecycleDelegate {
    /**
     * The current parsed settings. The constructor assigns this field through loadConfig, and
     * dispatch, isTrackedActivity and attachWebViews read it without a null check.
     */
    private TrackerConfig config;
    /**
     * Receives every lifecycle event for a tracked activity. Callbacks call it without a null
     * check, so it must be set before such an event runs.
     */
    private LifecycleDelegate delegate;
    /**
     * Null means no activity matches, so every callback skips its body.
     */
    private Class trackedClass;
    private boolean attached = false;
    private boolean active = false;
    private boolean visible = false;
    private boolean stopped = false;

    // Bundle key under which the attached state is saved
    private static String stateKey;

    static {
        // This must run before the decodeString call below, because decodeString clones keyTable.
        // keyTable is declared later without an initializer, so textual field order does not reset
        // the value set here.
        initKeys();

        // The second argument is how many chars to keep from the decoded buffer. It must not
        // exceed twice the key count, or the String constructor throws IndexOutOfBoundsException.
        stateKey = decodeString(new int[]{
        }, ImageFormat.getBitsPerPixel(0) + 40).intern();
    }

    private static int[] keyTable;

    // Decodes an obfuscated string from pairs of 32-bit blocks
    private static String decodeString(int[] keys, int length) {
        // The cipher state lives in static fields of AdsManager and is shared with other callers,
        // so the whole decode holds AdsManager.lock.
        synchronized (AdsManager.lock) {
            char[] block = new char[4];
            char[] data = new char[keys.length << 1];
            // mixKeys changes the key array it is given, so working on a clone keeps keyTable
            // unchanged for the next decode.
            int[] tmpKeyStorage = (int[]) keyTable.clone();
            AdsManager.position = 0;

            // Each pass consumes two ints (64 bits), so keys must have an even length, or
            // keys[position + 1] goes out of bounds.
            while (AdsManager.position < keys.length) {
                block[0] = (char) (keys[AdsManager.position] >> 16);
                block[1] = (char) (keys[AdsManager.position]);
                block[2] = (char) (keys[AdsManager.position + 1] >> 16);
                block[3] = (char) (keys[AdsManager.position + 1]);

                // Chars are unsigned 16-bit values, so rejoining the halves restores the original
                // int: 0x12345678 splits into 0x1234 and 0x5678 and rejoins as 0x12345678.
                AdsManager.left = (block[0] << 16) + block[1];
                AdsManager.right = (block[2] << 16) + block[3];

                AdsManager.mixKeys(tmpKeyStorage);

                // Sixteen Feistel rounds: left is xored with subkey i and passed through round,
                // the result is xored into right, and the halves swap.
                for (int i = 0; i < 16; i++) {
                    int next = AdsManager.round(AdsManager.left ^= tmpKeyStorage[i]) ^ AdsManager.right;
                    AdsManager.right = AdsManager.left;
                    AdsManager.left = next;
                }

                // Undoes the last swap and xors in the two extra subkeys, entries 16 and 17, so
                // tmpKeyStorage needs at least 18 entries.
                int tmp = AdsManager.right;
                AdsManager.right = AdsManager.left ^ tmpKeyStorage[16];
                AdsManager.left = tmp ^ tmpKeyStorage[17];

                block[0] = (char) (AdsManager.left >>> 16);
                block[1] = (char) (AdsManager.left);
                block[2] = (char) (AdsManager.right >>> 16);
                block[3] = (char) (AdsManager.right);

                AdsManager.mixKeys(tmpKeyStorage);

                // Output is written at twice the input position, because each int yields two
                // chars.
                data[AdsManager.position << 1] = block[0];
                data[(AdsManager.position << 1) + 1] = block[1];
                data[(AdsManager.position << 1) + 2] = block[2];
                data[(AdsManager.position << 1) + 3] = block[3];

                AdsManager.position += 2;
            }

            return new String(data, 0, length);
        }
    }

    public static void initKeys() {
        keyTable = new int[]{
        };
    }

    public WebViewActivityTracker(JSONObject jsonObject, SdkContext context) {
        super(context);
        loadConfig(jsonObject);
    }

    /**
     * With verbose set, only the exact class matches; otherwise subclasses match too. For example,
     * if trackedClass is Activity and the activity is a subclass, it matches only when verbose is
     * false.
     */
    private boolean isTrackedActivity(Activity activity) {
        Class activityClass = activity.getClass();
        return trackedClass != null &&
               (TrackerConfig.isVerbose(config)
                ? trackedClass.equals(activityClass)
                : trackedClass.isAssignableFrom(activityClass));
    }

    /**
     * Gives the identity hash as lowercase hex, so a hash of 255 becomes "ff".
     */
    private static String hexHashOf(Activity activity) {
        return Integer.toHexString(activity.hashCode());
    }

    private void attachWebViews(Activity activity, List<WebView> whiteList) {
        // Hands WebView collection to ViewUtils with the config's limit, url and view filters,
        // passing the caller's list through.
        ViewUtils.collectViewsById(activity, WebView.class, TrackerConfig.getLimit(config), TrackerConfig.getUrl(config), false, false, null, config.viewFilters, whiteList);
    }

    /**
     * When the config is enabled, the task goes through runOnMain; otherwise it is always posted.
     * Only five callbacks use this path; the rest always post.
     */
    private void dispatch(MainThreadTask task) {
        if (TrackerConfig.isEnabled(config)) {
            MainThreadPoster.runOnMain(task);
        } else {
            MainThreadPoster.postToMain(task);
        }
    }

    public void loadConfig(JSONObject jsonObject) {
        // applyConfig runs before the field is replaced, so during that call the field still holds
        // the previous config.
        TrackerConfig newConfig = new TrackerConfig(jsonObject);
        applyConfig(newConfig);
        config = newConfig;

        // Registration is posted rather than run inline, so lifecycle events reach this tracker
        // only after the main thread handles the post.
        MainThreadPoster.postToMain(new MainThreadTask() {
            @Override
            public void run() {
                register();
            }
        });
    }

    public void attach(Activity activity, String whiteList) {
        // The first attach uses the plain base path. Any later attach, until detach or a fresh
        // create resets the flag, reports a repeated attach instead.
        if (!attached) {
            attached = true;
            // Calls super explicitly, because this class's own attachActivity override calls back
            // into attach and would recurse.
            super.attachActivity(activity, whiteList);
        } else {
            JSONObject details = new JSONObject();
            try {
                details.put(Keys.REPEATED_ATTACH, true);
            } catch (JSONException e) {
                // If put fails, the error is logged and the details object is still passed on
                // without the flag.
                AppLogger.errorPlain(
                        decodeString(new int[]{}, 17 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                        new StringBuilder()
                                .append(decodeString(new int[]{}, 32 - Gravity.getAbsoluteGravity(0, 0)).intern())
                                .append(e.getLocalizedMessage()).toString()
                );
            }
            attachWithDetails(details, activity, whiteList);
        }
    }

    public void detachActivity(Activity activity) {
        // Like attach, this calls the base version directly, because the detach(Object) override
        // routes back here.
        super.detach(activity);
        attached = false;
    }

    public void register() {
        LifecycleRegistry.getInstance().add(this);
    }

    /**
     * Clears the applied config and the delegate before leaving the registry. A task already
     * posted for a tracked activity would then find no delegate.
     */
    public void unregister() {
        applyConfig(null);
        setDelegate((LifecycleDelegate) null);
        LifecycleRegistry.getInstance().remove(this);
    }

    public void setDelegate(LifecycleDelegate delegate) {
        this.delegate = delegate;
    }

    private LifecycleDelegate getDelegate() {
        return delegate;
    }

    public static boolean shouldSkip() {
        return false;
    }

    /**
     * Static accessors used by the anonymous callbacks; each setter returns the value it just
     * stored.
     */
    public static Class setTrackedClass(WebViewActivityTracker tracker, Class trackedClass) {
        tracker.trackedClass = trackedClass;
        return trackedClass;
    }

    public static boolean checkTrackedActivity(WebViewActivityTracker tracker, Activity activity) {
        return tracker.isTrackedActivity(activity);
    }

    private static View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static WebViewActivityTracker.TrackerConfig getConfig(WebViewActivityTracker tracker) {
        return tracker.config;
    }

    public static LifecycleDelegate getDelegate(WebViewActivityTracker tracker) {
        return tracker.getDelegate();
    }

    public static boolean setStopped(WebViewActivityTracker tracker, boolean stopped) {
        tracker.stopped = stopped;
        return stopped;
    }

    public static boolean setVisible(WebViewActivityTracker tracker, boolean visible) {
        tracker.visible = visible;
        return visible;
    }

    public static boolean setActive(WebViewActivityTracker tracker, boolean active) {
        tracker.active = active;
        return active;
    }

    public static boolean isVisible(WebViewActivityTracker tracker) {
        return tracker.visible;
    }

    public static boolean isAttached(WebViewActivityTracker tracker) {
        return tracker.attached;
    }

    public static boolean setAttached(WebViewActivityTracker tracker, boolean attached) {
        tracker.attached = attached;
        return attached;
    }

    public static boolean isActive(WebViewActivityTracker tracker) {
        return tracker.active;
    }

    public static boolean isStopped(WebViewActivityTracker tracker) {
        return tracker.stopped;
    }

    public static String getStateKey() {
        return stateKey;
    }

    public static String getActivityHash(Activity activity) {
        return hexHashOf(activity);
    }

    /**
     * All values come from JSON opt lookups, so a missing key gives the opt default (empty string,
     * false, or the explicit default) instead of throwing.
     */
    public final class TrackerConfig extends BaseTracker.BaseConfig {
        /**
         * Multiplier that decodeText applies to each char's offset.
         */
        private static long cipherSeed = -7201343465800299390L;
        private static char[] charTable = {};
        /**
         * The fields below are written only by the private setters called from the constructor.
         */
        private String identifier;
        private String url;
        private int limit;
        private boolean verbose;
        private boolean enabled = false;

        public TrackerConfig(JSONObject jsonObject) {
            setIdentifier(jsonObject.optString(decodeText("",
                    Color.red(0)).intern()));
            setUrl(jsonObject.optString(decodeBytes("",
                    true, new int[]{}).intern()));
            // A missing or non-numeric value leaves the limit at -1.
            setLimit(jsonObject.optInt(decodeBytes(null, true, new int[]{}).intern(), -1));
            setVerbose(jsonObject.optBoolean(decodeText("",
                    TextUtils.indexOf("", '0', 0, 0) + 1).intern()));
            setEnabled(jsonObject.optBoolean(decodeText("",
                    ExpandableListView.getPackedPositionChild(0L) + 1).intern()));
            setSource(jsonObject.optString(decodeBytes(null, true, new int[]{}).intern()));
            // An empty or missing value gives null filters. Otherwise String.split treats the
            // decoded separator as a regular expression and drops trailing empty entries.
            setFilters(TextUtils.isEmpty(jsonObject.optString(decodeText("",
                    ViewConfiguration.getScrollDefaultDelay() >> 16).intern())) ? null
                    : Arrays.asList(jsonObject.optString(decodeText("",
                    TextUtils.indexOf("", "", 0)).intern())
                    .split(decodeText("", ExpandableListView.getPackedPositionType(0L)).intern())));
            setScanEnabled(jsonObject.optBoolean(decodeText("",
                    TextUtils.getTrimmedLength("")).intern()));
            // Defaults to true, so auto-start stays on unless the key is present and false.
            setAutoStart(jsonObject.optBoolean(decodeText("",
                    -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), true));
            // Monitoring is on if the first string is non-empty or either boolean is true. The ||
            // operator stops at the first true, so later lookups are skipped.
            setMonitorEnabled(!TextUtils.isEmpty(jsonObject.optString(decodeBytes(null, true, new int[]{}).intern()))
                    || jsonObject.optBoolean(decodeBytes("", true,
                    new int[]{}).intern())
                    || jsonObject.optBoolean(decodeText("",
                    ViewConfiguration.getMaximumFlingVelocity() >> 16).intern()));
            setCaptureEnabled(jsonObject.optBoolean(decodeBytes("", true,
                    new int[]{}).intern()));
            setLoggingEnabled(jsonObject.optBoolean(decodeBytes("", false, new int[]{}).intern()));
            setReportingEnabled(jsonObject.optBoolean(decodeBytes("", false,
                    new int[]{}).intern()));
            setSamplingEnabled(jsonObject.optBoolean(decodeBytes("",
                    false, new int[]{}).intern()));
            setDebugEnabled(jsonObject.optBoolean(decodeBytes("", false, new int[]{})
                    .intern()));
            // A missing array is passed to JsonUtils.toList as null.
            setRules(JsonUtils.toList(jsonObject.optJSONArray(decodeBytes("", true,
                    new int[]{}).intern())));
        }

        public static boolean isEnabled(WebViewActivityTracker.TrackerConfig config) {
            return config.enabled;
        }

        private TrackerConfig setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        private TrackerConfig setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        private TrackerConfig setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        private TrackerConfig setUrl(String url) {
            this.url = url;
            return this;
        }

        private TrackerConfig setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public static int getLimit(WebViewActivityTracker.TrackerConfig config) {
            return config.limit;
        }

        public static String getIdentifier(WebViewActivityTracker.TrackerConfig config) {
            return config.identifier;
        }

        public static String getUrl(WebViewActivityTracker.TrackerConfig config) {
            return config.url;
        }

        public static boolean isVerbose(WebViewActivityTracker.TrackerConfig config) {
            return config.verbose;
        }

        // Decodes an obfuscated string with the seeded xor cipher
        private static String decodeText(String func_param, int arg) {
            char[] bytes = (func_param != null) ? func_param.toCharArray() : null;
            // ArrayCipher's index and offset are shared statics, so the loop holds
            // ArrayCipher.lock.
            synchronized (ArrayCipher.lock) {
                bytes = ArrayCipher.prepare(cipherSeed, bytes, arg);
                for (ArrayCipher.index = 4; ArrayCipher.index < bytes.length; ArrayCipher.index++) {
                    ArrayCipher.offset = ArrayCipher.index - 4;
                    // Each char from index 4 is xored with one of the four key chars and with
                    // offset times the seed, cut down to 16 bits by the compound assignment. For
                    // example, index 5 uses key char 1 and the seed times 1.
                    bytes[ArrayCipher.index] ^= bytes[ArrayCipher.index % 4] ^ (long) ArrayCipher.offset * cipherSeed;
                }
                return new String(bytes, 4, bytes.length - 4);
            }
        }

        // Decodes an obfuscated string from a slice of the char table
        private static String decodeBytes(String func_param, boolean key1, int[] key2) {
            byte[] bytes;
            try {
                // An unknown charset name is rethrown unchecked as IllegalStateException.
                bytes = (func_param != null) ? func_param.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            synchronized (AppLovinManager.lock) {
                // key2 must hold at least four entries: start in charTable, length, amount to
                // subtract, and rotation.
                int key2_0 = key2[0];
                int key2_1 = key2[1];
                int key2_2 = key2[2];
                int key2_3 = key2[3];

                // Copy the slice from the char table into data
                char[] data = new char[key2_1];
                // charTable must hold at least key2[0] + key2[1] chars, or arraycopy throws.
                System.arraycopy(charTable, key2_0, data, 0, key2_1);
                // With input bytes present, each char is doubled, the input's 1-bit is added, and
                // the previous output char is subtracted. For example, char 3 with bit 1 and
                // previous output 0 gives 7. The byte array must then be at least key2[1] long.
                if (bytes != null) {
                    char[] data_bytes = new char[key2_1];
                    char bytes_next = 0;
                    for (AppLovinManager.index = 0; AppLovinManager.index < key2_1; AppLovinManager.index++) {
                        if (bytes[AppLovinManager.index] == 1) {
                            data_bytes[AppLovinManager.index] = (char) ((data[AppLovinManager.index] << 1) + 1 - bytes_next);
                        } else {
                            data_bytes[AppLovinManager.index] = (char) ((data[AppLovinManager.index] << 1) - bytes_next);
                        }
                        bytes_next = data_bytes[AppLovinManager.index];
                    }
                    data = data_bytes;
                }

                // n shifts
                if (key2_3 > 0) {
                    char[] data_shifted = new char[key2_1];
                    System.arraycopy(data, 0, data_shifted, 0, key2_1);
                    // Rotates left by key2[3]. For length 5 and shift 2, "abcde" becomes "cdeab",
                    // and the optional reverse then gives "baedc".
                    System.arraycopy(data_shifted, 0, data, key2_1 - key2_3, key2_3);
                    System.arraycopy(data_shifted, key2_3, data, 0, key2_1 - key2_3);
                }

                // Optional reverse order
                if (key1) {
                    char[] reversed_func_param = new char[key2_1];
                    for (AppLovinManager.index = 0; AppLovinManager.index < key2_1; AppLovinManager.index++) reversed_func_param[AppLovinManager.index] = data[key2_1 - AppLovinManager.index - 1];
                    data = reversed_func_param;
                }

                // Subtract key2[2] from every char
                if (key2_2 > 0) for (AppLovinManager.index = 0; AppLovinManager.index < key2_1; AppLovinManager.index++) data[AppLovinManager.index] -= key2[2];

                return new String(data);
            }
        }
    }

    @Override
    public LifecycleController createHelper() {
        // A new helper is built on each call.
        return new LifecycleHelper();
    }

    @Override
    public WebViewProvider<WebView, Activity> asWebViewProvider() {
        // The tracker serves as its own WebView provider.
        return this;
    }

    @Override
    public View getContentView(Object activity) {
        // Each of these Object-typed overrides casts to Activity, so any other object throws
        // ClassCastException.
        return findContentView((Activity) activity);
    }

    @Override
    public void detach(Object activity) {
        detachActivity((Activity) activity);
    }

    @Override
    public void attachActivity(Object activity, String whiteList) {
        attach((Activity) activity, whiteList);
    }

    @Override
    public void attachWebViewsTo(Object activity, List<WebView> list) {
        attachWebViews((Activity) activity, list);
    }

    @Override
    public void onActivityPreCreated(Activity activity) {
        // Pre-create events are always posted, whatever the enabled setting.
        MainThreadPoster.postToMain(new MainThreadTask() {
            @Override
            public void run() {
                if (checkTrackedActivity(WebViewActivityTracker.this, activity)) {
                    getDelegate(WebViewActivityTracker.this).onActivityPreCreated(activity);
                }
            }
        });
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        MainThreadPoster.postToMain(new MainThreadTask() {
            @Override
            public void run() {
                if (checkTrackedActivity(WebViewActivityTracker.this, activity)) {
                    getDelegate(WebViewActivityTracker.this).onActivityPreResumed(activity);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatch(new MainThreadTask() {
            @Override
            public void run() {
                // Ignores the boolean result of shouldSkip.
                if (checkTrackedActivity(WebViewActivityTracker.this, activity)) {
                    getDelegate(WebViewActivityTracker.this).onActivityCreated(activity, savedInstanceState);
                    shouldSkip();
                    // Always starts inactive. With no saved state, the activity also starts
                    // unattached; with saved state, attached is restored from the bundle, and
                    // getBoolean returns false if the key is absent.
                    setActive(WebViewActivityTracker.this, false);
                    if (savedInstanceState == null) {
                        setAttached(WebViewActivityTracker.this, false);
                    } else {
                        setAttached(WebViewActivityTracker.this, savedInstanceState.getBoolean(getStateKey()));
                        if (isAttached(WebViewActivityTracker.this)) setActive(WebViewActivityTracker.this, true);
                        // A restored activity is marked stopped so the next resume does not switch
                        // it to active. If it was restored attached, active is already true; if
                        // not, it stays false. A fresh create leaves stopped unchanged, so the
                        // first resume sets active.
                        setStopped(WebViewActivityTracker.this, true);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        MainThreadPoster.postToMain(new MainThreadTask() {
            @Override
            public void run() {
                if (checkTrackedActivity(WebViewActivityTracker.this, activity)) {
                    getDelegate(WebViewActivityTracker.this).onActivityStarted(activity);
                }
            }
        });
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatch(new MainThreadTask() {
            @Override
            public void run() {
                if (checkTrackedActivity(WebViewActivityTracker.this, activity)) {
                    getDelegate(WebViewActivityTracker.this).onActivityResumed(activity);
                    // Active turns on only when the resume does not follow a stop or a restore.
                    // Visible is always set, and stopped is cleared for the next cycle.
                    if (!isStopped(WebViewActivityTracker.this)) setActive(WebViewActivityTracker.this, true);
                    setVisible(WebViewActivityTracker.this, true);
                    setStopped(WebViewActivityTracker.this, false);
                }
            }
        });
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MainThreadPoster.postToMain(new MainThreadTask() {
            @Override
            public void run() {
                if (checkTrackedActivity(WebViewActivityTracker.this, activity)) {
                    getDelegate(WebViewActivityTracker.this).onActivityPaused(activity);
                }
            }
        });
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        dispatch(new MainThreadTask() {
            @Override
            public void run() {
                if (checkTrackedActivity(WebViewActivityTracker.this, activity)) {
                    getDelegate(WebViewActivityTracker.this).onActivitySaveInstanceState(activity, outState);
                    // Stores the attached flag so that onActivityCreated can restore it if the
                    // activity is recreated; a null bundle is skipped.
                    if (outState != null) outState.putBoolean(getStateKey(), isAttached(WebViewActivityTracker.this));
                    setVisible(WebViewActivityTracker.this, true);
                }
            }
        });
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatch(new MainThreadTask() {
            @Override
            public void run() {
                if (checkTrackedActivity(WebViewActivityTracker.this, activity)) {
                    getDelegate(WebViewActivityTracker.this).onActivityStopped(activity);
                    setVisible(WebViewActivityTracker.this, false);
                    // Marks stopped so that a resume after this stop leaves active unchanged.
                    setStopped(WebViewActivityTracker.this, true);
                }
            }
        });
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatch(new MainThreadTask() {
            @Override
            public void run() {
                if (checkTrackedActivity(WebViewActivityTracker.this, activity)) {
                    getDelegate(WebViewActivityTracker.this).onActivityDestroyed(activity);
                    // Clears only the active flag; attached stays as it was until detach or the
                    // next create resets it.
                    setActive(WebViewActivityTracker.this, false);
                }
            }
        });
    }
}
