/*
 * Collects tracked events, filters them and sends them in batches from a background handler
 * thread. The constructor replaces the process-wide uncaught-exception handler, opens persistent
 * storage, builds the request and batch senders, and starts a worker HandlerThread. scheduleSend
 * posts a task that calls requestConfig; once ready is set and an app key exists, that fetches
 * stored events and passes them to BatchResponseHandler, which orders, filters and forwards them
 * to sendBatch. The shared flags ready, initialized and enabled gate this cycle. Activity, network
 * and connection callbacks registered at construction restart, pause or flush it.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most private state is reached from the nested and anonymous callback classes through the static
 * helper methods that take a Settings argument.
 */
public final class Settings {
    private Context context;
    /**
     * Set by start and cleared by disableAndFlush; it decides whether a pause flushes the queue.
     */
    private boolean enabled;
    /**
     * Blocks overlapping fetches. requestConfig sets it before fetching. Success, failure, an
     * empty batch or an exception clears it through resetInitialized.
     */
    private boolean initialized;
    /**
     * requestConfig does nothing until this is true. setReady sets it when the network becomes
     * available, and reset clears it.
     */
    private boolean ready;
    private BatchSender batchSender;
    private Config config;
    private Handler handler;
    private RequestSender requestSender;
    private RetryPolicy retryPolicy;
    private String appKey;
    private ActivityTracker activityTracker;
    /**
     * The handler that was installed before construction, so the replacement can pass crashes on
     * to it.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    /**
     * Guarded by the instance lock; notifyListeners copies it under that lock before handing it to
     * the main thread.
     */
    private List<EventListener> eventListeners = new ArrayList();
    private List<Storage.Listener> callbacks = new ArrayList();
    /**
     * Kept so releaseResources can unregister the same instance it added.
     */
    private ConnectionListener connectionListener;
    private Preferences settings;
    /**
     * Released and set to null in releaseResources, so a second release does nothing.
     */
    private LifecycleHandle lifecycleHandle;

    /**
     * The order matters here: the exception hook, storage, senders and worker handler must all
     * exist before setActive and registerCallbacks. Those calls post work to the handler and
     * reference the senders.
     */
    public Settings(final Context context, Environment environment, Config config, boolean disabled, String appKey, Preferences settings) {
        this.settings = settings;
        // Captured before the replacement is installed, so the new handler can still delegate to
        // the previous one.
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            private static long decodeKey = -1631276058012243647L;

            // prepare returns a char array whose first four entries act as a repeating key. Each
            // later char is XORed with key[index % 4] and with its position times decodeKey. Only
            // the chars after the key are returned.
            private static String decodeKeyed(String text, int length) {
                char[] chars = text != null ? text.toCharArray() : null;
                synchronized (KeyedDecoderState.lock) {
                    char[] decoded = KeyedDecoderState.prepare(decodeKey, chars, length);
                    // The scan starts at four because entries 0 to 3 are the key and are not part
                    // of the output.
                    KeyedDecoderState.index = 4;
                    while (KeyedDecoderState.index < decoded.length) {
                        int index = KeyedDecoderState.index;
                        int position = KeyedDecoderState.offset = index - 4;
                        decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ position * decodeKey);
                        KeyedDecoderState.index = index + 1;
                    }
                    return new String(decoded, 4, decoded.length - 4);
                }
            }

            @Override
            public final void uncaughtException(Thread thread, Throwable exception) {
                LogUtils.report(decodeKeyed("", 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(),
                        decodeKeyed("", 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(),
                        decodeKeyed("", 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), exception);
                // The cycle is restarted before delegating, so pending events are rescheduled. The
                // previous handler then still sees the crash and handles it as before.
                Settings.this.start();
                Settings.this.defaultExceptionHandler.uncaughtException(thread, exception);
            }
        });
        this.config = config;
        this.context = context;
        // The folder and file names come from decoded strings. This storage holds the launch
        // counter and the install id.
        Storage storage = new Storage(context,
                decodeChars(25 - (android.os.Process.myPid() >> 22), ViewConfiguration.getTouchSlop() >> 8,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                decodeBlocks(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 24).intern());
        this.requestSender = new RequestSender(decodeBlocks(new int[]{}, 7 - ExpandableListView.getPackedPositionChild(0L)).intern(),
                decodeBlocks(new int[]{}, TextUtils.indexOf("", "") + 6).intern(), storage);
        // The launch count is persisted across runs. It becomes the limit for both BatchSender and
        // RetryPolicy.
        int limit = incrementLaunchCounter(storage);
        this.batchSender = new BatchSender(context, environment, limit, getOrCreateInstallId(storage), NetworkState.getInstance().getServer());
        this.activityTracker = new ActivityTracker(context);
        this.ready = false;
        // Every send task is posted to this thread's looper, so requestConfig and fetching run off
        // the main thread.
        HandlerThread worker = new HandlerThread(decodeBlocks(new int[]{}, 14 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
        worker.start();
        this.handler = new Handler(worker.getLooper());
        this.retryPolicy = new RetryPolicy(limit);
        this.enabled = !disabled;
        this.appKey = appKey;
        // This posts an immediate send. Because ready is still false, that first run of
        // requestConfig returns without fetching.
        setActive(true);
        // Registered last so that callbacks fired early already find the handler and senders in
        // place.
        registerCallbacks();
    }

    /**
     * The result is used as a scheduling delay in milliseconds by the count listener in setActive.
     * It is 100 when no AppInfo exists or the network is available; otherwise it is AppInfo's
     * batch limit. Example: network down and batch limit 3000 gives a 3000 ms wait.
     */
    private int getBatchSize() {
        if (getAppInfo() == null) {
            return 100;
        }
        if (!NetworkState.getInstance().isAvailable()) {
            return getAppInfo().getBatchLimit();
        }
        return 100;
    }

    public static ActivityTracker getActivityTracker(Settings settings) {
        return settings.activityTracker;
    }

    /**
     * Uses the install key while the network is available and the session id otherwise.
     */
    private String resolveSessionId() {
        String sessionId;
        if (NetworkState.getInstance().isAvailable()) {
            sessionId = getAppInfo().getInstallKey();
        } else {
            sessionId = getAppInfo().getSessionId();
        }
        return sessionId;
    }

    public static String getSessionIdOf(Settings settings) {
        return settings.resolveSessionId();
    }

    /**
     * scheduleSend first clears every pending task, so this replaces any delayed send with one
     * that runs at once.
     */
    private void flushNow() {
        scheduleSend(0);
    }

    private synchronized AppInfo getAppInfo() {
        return NetworkState.getInstance().getAppInfo();
    }

    public static List getCallbackList(Settings settings) {
        return settings.callbacks;
    }

    public static RequestSender getRequestSender(Settings settings) {
        return settings.requestSender;
    }

    /**
     * Runs on the worker thread from the scheduled task. initialized is set before fetch, so later
     * scheduled runs skip while a fetch is in flight. Each outcome path in BatchResponseHandler
     * clears the flag again.
     */
    private synchronized void requestConfig() {
        if ((isReady()) && (!TextUtils.isEmpty(this.batchSender.getSdkInfo().getAppKey()))) {
            if (!isInitialized()) {
                setInitialized(true);
                String tag = decodeBlocks(new int[]{}, 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                AppLogger.debug(tag, decodeChars(26 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        99 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (TextUtils.indexOf("", '0', 0, 0) + 39925)).intern());
                // One object serves both as the fetch callback (onBatch) and as the send-result
                // callback (onSuccess/onFailure), because sendBatchOf passes this same handler on.
                final class BatchResponseHandler implements BatchCallback, RequestSender.Callback {
                    private Settings owner;

                    public BatchResponseHandler(Settings settings) {
                        owner = settings;
                    }

                    @Override
                    public final void onSuccess(Request request) {
                        // After a successful send the flag is cleared first. Then listenForCountOf
                        // switches to count-driven scheduling through setActive(false).
                        resetInitialized(owner);
                        listenForCountOf(owner);
                    }

                    @Override
                    public final void onFailure(Request request, String errorStatus) {
                        resetInitialized(owner);
                    }

                    @Override
                    public final void onBatch(List<EventData> events) {
                        try {
                            // A null or empty fetch clears the flag, so the next scheduled run can
                            // fetch again.
                            if ((events == null) || (events.isEmpty())) {
                                resetInitialized(owner);
                                return;
                            }
                            // Events are drained in the order defined by Event's own comparison,
                            // not in fetch order.
                            PriorityQueue<Event> queue = new PriorityQueue<>();
                            for (EventData event : events) {
                                queue.add(new Event(event));
                            }
                            List<Event> batch = new ArrayList<>();
                            Event event = queue.poll();
                            while (event != null) {
                                // Events whose type is not allowed for this app key are handed to
                                // discard by id instead of being sent.
                                if (isEventAllowedOf(owner, event)) {
                                    // An event with no name is labelled with the SDK's app key
                                    // before sending.
                                    if (TextUtils.isEmpty(event.getName())) {
                                        event.setName(getBatchSender(owner).getSdkInfo().getAppKey());
                                    }
                                    batch.add(event);
                                } else {
                                    getRequestSender(owner).discard(event.getId());
                                }
                                event = queue.poll();
                            }
                            if (!batch.isEmpty()) {
                                sendBatchOf(owner, batch, this);
                            }
                        } catch (Exception e) {
                            resetInitialized(owner);
                        }
                    }
                }
                // The number of events to fetch comes from AppInfo's batch size.
                this.requestSender.fetch(getAppInfo().getBatchSize(), new BatchResponseHandler(this));
            }
        }
    }

    public static BatchSender getBatchSender(Settings settings) {
        return settings.batchSender;
    }

    private synchronized boolean isInitialized() {
        return this.initialized;
    }

    public static Config getConfig(Settings settings) {
        return settings.config;
    }

    private synchronized boolean isReady() {
        return this.ready;
    }

    public static void triggerConfigRequest(Settings settings) {
        settings.requestConfig();
    }

    public static int getBatchLimitOf(Settings settings) {
        return settings.getBatchSize();
    }

    /**
     * Only the connection listener and the lifecycle handle are released here. The activity and
     * network callbacks stay registered.
     */
    private void releaseResources() {
        if (connectionListener != null) {
            this.activityTracker.getSession().removeConnectionListener(connectionListener);
        }
        if (lifecycleHandle != null) {
            lifecycleHandle.release();
            lifecycleHandle = null;
        }
    }

    private void deactivate() {
        setActive(false);
    }

    public static void setReadyOf(Settings settings) {
        settings.setReady(true);
    }

    /**
     * Connection changes switch to count-driven scheduling. Activity resume restarts sending, and
     * activity pause flushes and disables. Network availability sets ready and posts an immediate
     * send.
     */
    private void registerCallbacks() {
        this.connectionListener = new ConnectionListener() {
            @Override
            public final void onConnectionChanged() {
                Settings.deactivateOf(Settings.this);
            }
        };
        this.activityTracker.getSession().addConnectionListener(connectionListener);
        lifecycleHandle = new LifecycleHandle(new Settings$10(this));
        LifecycleRegistry.getInstance().registerCallback(new ActivityCallback() {
            @Override
            public final void onActivityResumed(Activity activity) {
                Settings.this.start();
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                Settings.disableAndFlushOf(Settings.this);
            }
        });
        NetworkState.getInstance().registerListener(new NetworkCallback() {
            @Override
            public final void onNetworkAvailable() {
                Settings.setReadyOf(Settings.this);
            }
        });
    }

    public static void resetInitialized(Settings settings) {
        settings.setInitialized(false);
    }

    /**
     * The queue is flushed only on the transition from enabled, so repeated pauses flush once
     * until start enables sending again.
     */
    private void disableAndFlush() {
        if (this.enabled) {
            flushQueue();
        }
        this.enabled = false;
    }

    public static void disableAndFlushOf(Settings settings) {
        settings.disableAndFlush();
    }

    /**
     * The counter is stored as decimal text under a decoded key. An empty value counts as the
     * first launch, giving 1. A stored "4" becomes 5, which is written back and returned. A
     * non-numeric value makes parseInt throw, and nothing here catches that.
     */
    private static int incrementLaunchCounter(Storage storage) {
        String key = decodeChars((android.os.Process.getThreadPriority(0) + 20 >> 6) + 10, Color.argb(0, 0, 0, 0) + 90,
                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        String value = storage.get(key);
        int counter;
        if (TextUtils.isEmpty(value)) {
            counter = 1;
        } else {
            counter = Integer.parseInt(value) + 1;
        }
        storage.put(key, String.valueOf(counter));
        return counter;
    }

    public static RetryPolicy getRetryPolicy(Settings settings) {
        return settings.retryPolicy;
    }

    public static void scheduleSendOf(Settings settings, int delay) {
        settings.scheduleSend(delay);
    }

    /**
     * Runs only while the Logger is enabled. The listener list is copied under the lock, so
     * additions during delivery on the main thread do not disturb the iteration.
     */
    private void notifyListeners(JSONObject data) {
        Logger logger = Logger.getInstance();
        if (logger.isEnabled()) {
            List reportList;
            synchronized (this) {
                reportList = new ArrayList(eventListeners);
            }
            MainThreadPoster.runOnMain(new Settings$1(reportList, data));
        }
    }

    /**
     * Sets ready and posts an immediate send, so the next requestConfig can fetch.
     */
    private synchronized void setReady(boolean value) {
        ready = true;
        setActive(true);
    }

    /**
     * A count at or above the batch size means the batch is full. With a batch size of 20, a count
     * of 25 returns true and a count of 19 returns false.
     */
    private boolean isBatchReady(int size) {
        return size >= getAppInfo().getBatchSize();
    }

    private boolean isEventAllowed(Event event) {
        return NetworkState.getInstance().isAllowed(event.getEventType(), appKey);
    }

    public static Preferences getSettingsOf(Settings settings) {
        return settings.settings;
    }

    /**
     * Each key AppInfo lists for removal is stripped from the outgoing JSON before the event is
     * built from it.
     */
    private void removeKeys(JSONObject eventData) {
        Iterator<String> iterator = getAppInfo().getKeysToRemove().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            eventData.remove(key);
        }
    }

    /**
     * true posts an immediate send. false instead installs a count listener on RequestSender: a
     * full batch is sent after delay 0, otherwise after getBatchSize milliseconds. Example: batch
     * size 50 and a count of 10 with the network available gives a 100 ms delay.
     */
    private synchronized void setActive(boolean active) {
        if (active) {
            flushNow();
            return;
        }
        final Settings scheduler = this;
        requestSender.setListener(new RequestSender.Listener() {
            @Override
            public final void onCount(int count) {
                int delay = checkBatchReady(scheduler, count) ? 0 : getBatchLimitOf(Settings.this);
                scheduleSendOf(scheduler, delay);
            }
        });
    }

    public static boolean checkBatchReady(Settings settings, int size) {
        return settings.isBatchReady(size);
    }

    public static Thread.UncaughtExceptionHandler getDefaultExceptionHandler(Settings settings) {
        return settings.defaultExceptionHandler;
    }

    /**
     * Clearing every pending callback on the worker handler means only the most recent schedule
     * survives. The posted task triggers requestConfig; any throwable is logged and clears
     * initialized, so the cycle can resume.
     */
    private void scheduleSend(int delay) {
        this.handler.removeCallbacksAndMessages(null);
        final Settings scheduler = this;
        this.handler.postDelayed(new MainThreadTask() {
            private static short[] shortData;
            private static int lengthOffset = 99;
            private static int charOffset = -1379652356;
            private static int indexOffset = -745182829;
            private static byte[] byteData = {};

            // count is length plus lengthOffset; when that equals -1, the real count is read from
            // the table at start. The first char is base plus charOffset. Each later char adds
            // (entry plus shift) XOR mask to the previous char, reading the table backwards from
            // position.
            private static String decodeBytes(short shift, int length, byte mask, int start, int base) {
                String result;
                synchronized (ByteDecoderState.lock) {
                    StringBuilder builder = new StringBuilder();
                    int offset = lengthOffset;
                    int count = length + offset;
                    int lengthFromData = 0;
                    if (count == -1) {
                        lengthFromData = 1;
                    }
                    if (lengthFromData != 0) {
                        byte[] bytes = byteData;
                        if (bytes != null) {
                            count = (byte) (bytes[indexOffset + start] + offset);
                        } else {
                            count = (short) (shortData[indexOffset + start] + offset);
                        }
                    }
                    if (count > 0) {
                        // Reading begins near the end of the span and moves down, because position
                        // is post-decremented.
                        ByteDecoderState.position = start + count - 2 + indexOffset + lengthFromData;
                        ByteDecoderState.mask = mask;
                        builder.append(ByteDecoderState.current = (char) (base + charOffset));
                        ByteDecoderState.previous = ByteDecoderState.current;
                        ByteDecoderState.count = 1;
                        while (ByteDecoderState.count < count) {
                            byte[] bytes = byteData;
                            if (bytes != null) {
                                byte value = bytes[ByteDecoderState.position--];
                                ByteDecoderState.current = (char) (ByteDecoderState.previous + ((byte) (value + shift) ^ ByteDecoderState.mask));
                            } else {
                                short value = shortData[ByteDecoderState.position--];
                                ByteDecoderState.current = (char) (ByteDecoderState.previous + ((short) (value + shift) ^ ByteDecoderState.mask));
                            }
                            builder.append(ByteDecoderState.current);
                            ByteDecoderState.previous = ByteDecoderState.current;
                            ByteDecoderState.count++;
                        }
                    }
                    result = builder.toString();
                }
                return result;
            }

            @Override
            public final void execute() {
                try {
                    triggerConfigRequest(scheduler);
                } catch (Throwable e) {
                    short shift = (short) (-35 - (byte) KeyEvent.getModifierMetaStateMask());
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int length = -91 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    byte mask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    String tag = decodeBytes(shift, length, mask, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 745182829,
                            Gravity.getAbsoluteGravity(0, 0) + 1379652421).intern();
                    float maxVolume = AudioTrack.getMaxVolume();
                    AppLogger.errorWithStack(tag,
                            decodeBytes((short) (73 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) - 68,
                                    (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    android.os.Process.getGidForName("") + 745182838,
                                    TextUtils.indexOf("", '0', 0) + 1379652426).intern(), e);
                    // Clearing the flag lets the next scheduled run fetch even though this one
                    // failed.
                    resetInitialized(Settings.this);
                }
            }
        }, delay);
    }

    private synchronized void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * The same storage always returns the same id: a random UUID is created and saved only when
     * none is stored yet.
     */
    private static String getOrCreateInstallId(Storage storage) {
        String key = decodeBlocks(new int[]{}, View.MeasureSpec.getMode(0) + 16).intern();
        String id = storage.get(key);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            storage.put(key, id);
        }
        return id;
    }

    public static void deactivateOf(Settings settings) {
        settings.deactivate();
    }

    public static void sendWithCallbackOf(Settings settings, JSONObject eventData, MainThreadTask callback) {
        settings.sendWithCallback(eventData, callback);
    }

    private void sendEvent(String eventId, JSONObject sessionInfo, JSONObject configUpdate) {
        dispatchEvent(eventId, sessionInfo, configUpdate, null);
    }

    /**
     * Each event becomes JSON. When a decoded field is missing, it is filled from the event's
     * Keys.ID value. A payload the retry policy calls expired is also dispatched by id with no
     * callback, but it is still included in the batch. The whole array goes out under the current
     * session id.
     */
    private void sendBatch(List<Event> events, BatchCallback callback) {
        JSONArray eventData = new JSONArray();
        for (Event event : events) {
            JSONObject payload = event.toJson();
            if (!payload.has(decodeBlocks(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 3).intern())) {
                try {
                    // optLong returns 0 when Keys.ID is absent, so the added field is then 0.
                    payload.put(decodeBlocks(new int[]{}, 2 - MotionEvent.axisFromString("")).intern(), payload.optLong(Keys.ID));
                } catch (JSONException e) {
                }
            }
            if (retryPolicy.isExpired(payload)) {
                requestSender.dispatch(event.getId(), null);
            }
            eventData.put(payload);
        }
        batchSender.sendBatch(eventData, activityTracker.getSession().getId(), new Settings$2(this, eventData, events, callback));
    }

    public static boolean isEventAllowedOf(Settings settings, Event event) {
        return settings.isEventAllowed(event);
    }

    public static void listenForCountOf(Settings settings) {
        settings.setActive(false);
    }

    public static void sendBatchOf(Settings settings, List list, BatchCallback callback) {
        settings.sendBatch(list, callback);
    }

    /**
     * Order: strip keys, parse into an Event, attach session info, dispatch by id, notify
     * listeners with the final JSON, then post the callback to the main thread.
     */
    private void sendWithCallback(JSONObject eventData, MainThreadTask callback) {
        removeKeys(eventData);
        Event event = new Event(RequestSender.parse(eventData));
        event.setSession(getAppInfo().getSessionInfo());
        requestSender.dispatch(event.getId(), callback);
        notifyListeners(event.toJson());
        MainThreadPoster.runOnMain(callback);
    }

    /**
     * Session id, timestamp and event name are always written under decoded keys; timezone is
     * written only when non-empty. Params are merged last through JsonArrayParser.merge, so they
     * can add to what is already set. A JSONException is logged, and the partly filled object is
     * still returned.
     */
    public static JSONObject buildEventJson(String sessionId, String timestamp, String eventName, String timezone, JSONObject params) {
        JSONObject root = new JSONObject();
        try {
            root.put(decodeBlocks(new int[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 5).intern(), sessionId);
            int timestampKeyLength = 5 - (ViewConfiguration.getLongPressTimeout() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            root.put(decodeChars(timestampKeyLength, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 51,
                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54368)).intern(), timestamp);
            root.put(decodeBlocks(new int[]{}, TextUtils.getTrimmedLength("") + 6).intern(), eventName);
            if (!TextUtils.isEmpty(timezone)) {
                int timezoneKeyLength = TextUtils.indexOf("", "", 0) + 5;
                long uptimeMillis = SystemClock.uptimeMillis();
                root.put(decodeChars(timezoneKeyLength, 57 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) (View.resolveSize(0, 0) + 59942)).intern(), timezone);
            }
            if (params != null) {
                JsonArrayParser.merge(root, params);
            }
        } catch (JSONException e) {
            AppLogger.errorQuiet(decodeBlocks(new int[]{}, 9 - TextUtils.getCapsMode("", 0, 0)).intern(),
                    decodeBlocks(new int[]{}, AndroidCharacter.getMirror('0') - 22).intern(), e);
        }
        return root;
    }

    /**
     * Opens storage with decoded folder and file names and returns the stored install id, creating
     * one if none exists.
     */
    public final String getInstallId() {
        String folder = decodeChars(25 - Color.green(0), TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                (char) Gravity.getAbsoluteGravity(0, 0)).intern();
        String file = decodeBlocks(new int[]{}, 24 - KeyEvent.normalizeMetaState(0)).intern();
        Storage storage = new Storage(this.context, folder, file);
        return getOrCreateInstallId(storage);
    }

    /**
     * Cancels every pending send and then, through setActive(true), posts a fresh immediate one.
     * Under the lock this acts as a reschedule rather than a stop.
     */
    public final void shutdown() {
        synchronized (this) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            setActive(true);
        }
    }

    /**
     * The event is always logged. It is sent only when AppInfo's excluded set does not contain it;
     * otherwise only a debug line is written. Any exception, including one from a missing AppInfo,
     * is reported and not rethrown.
     */
    public final void dispatchEvent(String event, JSONObject data, JSONObject options, MainThreadTask callback) {
        AppLogger.debugWithArg(decodeBlocks(new int[]{}, View.resolveSize(0, 0) + 9).intern(),
                new StringBuilder().append(decodeBlocks(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 22).intern())
                        .append(event)
                        .append(decodeBlocks(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17).intern()).toString(), data);
        try {
            if (!getAppInfo().getExcludedEvents().contains(event)) {
                AppLogger.debug(decodeBlocks(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 9).intern(),
                        new StringBuilder().append(decodeBlocks(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 32).intern())
                                .append(event).toString());
                // The caller's callback is wrapped, and the wrapper goes to the batch sender along
                // with the current session id.
                batchSender.send(event, data, options, activityTracker.getSession().getId(), new Settings$7(this, callback));
            } else {
                AppLogger.debug(decodeBlocks(new int[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9).intern(),
                        new StringBuilder().append(decodeChars((ViewConfiguration.getScrollBarSize() >> 8) + 29, Color.green(0) + 61,
                                        (char) (39352 - Color.alpha(0))).intern())
                                .append(event)
                                .append(decodeBlocks(new int[]{}, 21 - View.resolveSizeAndState(0, 0, 0)).intern()).toString());
            }
        } catch (Exception e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            LogUtils.reportError(decodeBlocks(new int[]{}, 9 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
                    decodeBlocks(new int[]{}, 18 - KeyEvent.keyCodeFromString("")).intern(), e, false, false, true);
        }
    }

    /**
     * Posted off the main thread. The task passes a decoded name to the Preferences onEvent hook,
     * then tracks a decoded event with empty data.
     */
    public final void reportStartup() {
        final Settings scheduler = this;
        MainThreadPoster.runOffMain(new MainThreadTask() {
            private static char fourthKey = '\u273d';
            private static char secondKey = '\uc288';
            private static char firstKey = '\u7641';
            private static char thirdKey = '\u9fe8';

            // Chars are processed two at a time through 16 rounds that use four key chars. The
            // running sum starts at 58224 and drops by 40503 each round, wrapping as an int. Input
            // must have an even length, because each step reads index + 1. Only the first length
            // chars are returned.
            private static String decodePairs(String text, int length) {
                char[] chars = text != null ? text.toCharArray() : null;
                synchronized (PairDecoderState.lock) {
                    char[] result = new char[chars.length];
                    PairDecoderState.index = 0;
                    char[] pair = new char[2];
                    while (PairDecoderState.index < chars.length) {
                        int index = PairDecoderState.index;
                        pair[0] = chars[index];
                        pair[1] = chars[index + 1];
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            char high = pair[1];
                            char low = pair[0];
                            char next = (char) (high - (low + sum ^ (low << 4) + firstKey ^ (low >>> 5) + secondKey));
                            pair[1] = next;
                            int mixed = next + sum ^ (next << 4) + thirdKey;
                            pair[0] = (char) (low - ((next >>> 5) + fourthKey ^ mixed));
                            sum -= 40503;
                        }
                        result[index] = pair[0];
                        result[index + 1] = pair[1];
                        PairDecoderState.index = index + 2;
                    }
                    return new String(result, 0, length);
                }
            }

            @Override
            public final void execute() {
                getSettingsOf(scheduler).onEvent(decodePairs("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11).intern());
                scheduler.trackEvent(decodePairs("", (ViewConfiguration.getTapTimeout() >> 16) + 11).intern(), new JSONObject());
            }
        });
    }

    public final synchronized void addCallback(Storage.Listener callback) {
        this.callbacks.add(callback);
    }

    /**
     * Enables sending, queues the startup report and reschedules the send. Any exception is logged
     * instead of thrown, so lifecycle and crash callbacks that call this do not fail.
     */
    public final void start() {
        try {
            this.enabled = true;
            reportStartup();
            shutdown();
        } catch (Exception e) {
            String tag = decodeBlocks(new int[]{}, 9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            LogUtils.logException(tag,
                    decodeChars((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 26,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 25, (char) (28675 - TextUtils.indexOf("", "", 0))).intern(),
                    e, false);
        }
    }

    /**
     * Clearing ready stops requestConfig from fetching until a network-available callback sets it
     * again. Pending tasks are cancelled and the tracker is reset.
     */
    public final synchronized void reset() {
        this.ready = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        activityTracker.reset();
        releaseResources();
    }

    public final synchronized void addListener(EventListener listener) {
        this.eventListeners.add(listener);
    }

    /**
     * The work is posted off the main thread, so callers such as the pause callback do not block.
     */
    public final void flushQueue() {
        MainThreadPoster.runOffMain(new Settings$9(this));
    }

    public final void trackEvent(String event, JSONObject data) {
        sendEvent(event, data, null);
    }

    private static char[] cipherChars = {};
    private static long scrambleKey = -6541674891350291979L;

    /**
     * Each output char is the table entry at offset + i XOR i * scrambleKey XOR key, cut down to
     * 16 bits.
     */
    private static String decodeChars(int length, int offset, char key) {
        synchronized (CharDecoderState.lock) {
            char[] result = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                int index = CharDecoderState.index;
                result[index] = (char) (cipherChars[offset + index] ^ index * scrambleKey ^ key);
                CharDecoderState.index = index + 1;
            }
            return new String(result);
        }
    }

    private static int[] cipherInts = {};

    // Feistel-style block decoding: each pair of ints holds one 64-bit block of four chars
    private static String decodeBlocks(int[] data, int length) {
        // Each pair of ints is split into four chars and rebuilt into 32-bit left and right
        // halves. Sixteen rounds each XOR left with a round key, apply roundFunction, and swap.
        // The last swap is then undone and keys 16 and 17 are applied. Output is cut to length.
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            // The key table is cloned, so prepareKeys changes only this call's copy and never the
            // shared cipherInts.
            int[] keys = cipherInts.clone();
            BlockDecoderState.index = 0;
            while (BlockDecoderState.index < data.length) {
                int index = BlockDecoderState.index;
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                block[3] = (char) data[index + 1];
                BlockDecoderState.left = (block[0] << 16) + block[1];
                BlockDecoderState.right = (block[2] << 16) + block[3];
                BlockDecoderState.prepareKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockDecoderState.left ^= keys[round];
                    int next = BlockDecoderState.roundFunction(BlockDecoderState.left) ^ BlockDecoderState.right;
                    BlockDecoderState.right = BlockDecoderState.left;
                    BlockDecoderState.left = next;
                }
                int swapped = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = swapped ^ keys[16];
                BlockDecoderState.left ^= keys[17];
                block[0] = (char) (BlockDecoderState.left >>> 16);
                block[1] = (char) BlockDecoderState.left;
                block[2] = (char) (BlockDecoderState.right >>> 16);
                block[3] = (char) BlockDecoderState.right;
                BlockDecoderState.prepareKeys(keys);
                result[index << 1] = block[0];
                result[(index << 1) + 1] = block[1];
                result[(index << 1) + 2] = block[2];
                result[(index << 1) + 3] = block[3];
                // The index advances by two ints per block, and each block writes four chars at
                // index * 2.
                BlockDecoderState.index = index + 2;
            }
            return new String(result, 0, length);
        }
    }
}
