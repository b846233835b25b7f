/*
 * Loads network connectors and reports how the load went. On the first initialize, either the
 * single default network or the full default list is loaded one item after another, using chained
 * callbacks posted to the main and worker threads. After that, the grouped network configs are
 * loaded. Each item's code comes from the loader and is turned into a Connector, which is kept
 * only if it passes the SDK version check and the version-range check. A per-network JSON cache
 * feeds toJson, and the init listener receives success or a load-timeout failure. Events fan out
 * to a snapshot of the live connectors, and reset destroys them and drops the reporter.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectorManager {

    /**
     * Set at the end of the first initialize call, before any loading finishes. Every later call
     * only posts the caller's listener.
     */
    private boolean initialized = false;
    /**
     * Wrapped so that adds from the main thread and removes from the worker do not corrupt the
     * list. reset sets it to null, after which loaded connectors are no longer stored.
     */
    private List<Connector> connectors = Collections.synchronizedList(new ArrayList<Connector>());
    private List<NetworkConfig> networkConfigs = new ArrayList<>();
    /**
     * Keyed by network name. An entry holding only the name is stored when loading is requested,
     * and it is replaced by name plus version once the connector is kept.
     */
    private Map<String, JSONObject> jsonCache = new HashMap<>();
    /**
     * Maps a group key to the JSON text of the Throwable thrown while loading that group.
     * buildReport copies these entries out.
     */
    private Map<String, String> sentValues = new HashMap<>();

    private String appKey;
    private ConnectorLoader connectorLoader;
    private AdListenerRegistry adRegistry;
    private DataStore dataStore = new DataStore();
    private EventReporter eventReporter;
    /**
     * Handed to every ConnectorSource that createConnector builds. reset clears it on the worker
     * thread.
     */
    private SdkConfig config = SdkConfig.getInstance();
    /**
     * Read only by canHandle. A loaded connector whose network has an entry here that applies to
     * the app key is removed again by sendConnectorReports.
     */
    private Map<String, ConnectorHandler> handlers = new HashMap<>();
    private ISAdQualityInitListener initListener;

    public ConnectorManager(ConnectorLoader loader,
                            Settings settings,
                            String key,
                            EventReporter reporter,
                            ISAdQualityInitListener listener) {
        connectorLoader = loader;
        // The registry runs on the worker handler, and LogUtils is given the same instance.
        adRegistry = new AdListenerRegistry(MainThreadPoster.getWorkerHandler(), settings);
        LogUtils.setAdListenerRegistry(adRegistry);
        // The provider answers only for one fixed key, with the whole connector JSON from toJson.
        // Any other key gives null.
        adRegistry.setJsonProvider(new JsonResultCallback() {

            // Subtracted from every character after the offset has been added.
            private int charShift = 67;

            // Decodes an obfuscated string literal (shift, rotate, optionally reverse).
            private String decodeShifted(String text, int length, boolean reverse, int rotation, int offset) {
                // Each of the first length characters gets offset added and charShift subtracted.
                // Then, if rotation is positive, the array is rotated left by that many places:
                // for length 5 and rotation 2, "abcde" becomes "cdeab". Finally it is reversed if
                // requested. The loop index lives in shared static state, so the whole body holds
                // its lock.
                char[] input = text != null ? text.toCharArray() : null;
                synchronized (ShiftCipherState.lock) {
                    char[] output = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        ShiftCipherState.current = input[ShiftCipherState.index];
                        output[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                        output[ShiftCipherState.index] -= charShift;
                        ShiftCipherState.index++;
                    }
                    if (rotation > 0) {
                        ShiftCipherState.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        System.arraycopy(copy, 0, output, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                        System.arraycopy(copy, ShiftCipherState.rotation, output, 0, length - ShiftCipherState.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        ShiftCipherState.index = 0;
                        while (ShiftCipherState.index < length) {
                            reversed[ShiftCipherState.index] = output[length - ShiftCipherState.index - 1];
                            ShiftCipherState.index++;
                        }
                        output = reversed;
                    }
                    return new String(output);
                }
            }

            @Override
            public final JSONObject handle(String key, JSONObject values) {
                // A key that does not match returns null rather than the JSON.
                if (!key.equals(decodeShifted("", 8, false, 3, 176).intern())) {
                    return null;
                }
                return toJson();
            }
        });
        this.appKey = key;
        this.eventReporter = reporter;
        this.initListener = listener;
    }

    /**
     * When this is true, initialize loads the full default network list. Otherwise it loads only
     * the single default network.
     */
    private synchronized boolean shouldInitialize() {
        return NetworkState.getInstance().shouldLoadAllNetworks() && isReadyToLoad();
    }

    private synchronized boolean isReadyToLoad() {
        return NetworkState.getInstance().isReadyToLoad();
    }

    public final synchronized ISAdQualityInitListener getInitListener() {
        return initListener;
    }

    private synchronized List<Connector> getConnectors() {
        return connectors;
    }

    /**
     * Returns a snapshot, so callers can iterate while other threads add or remove connectors. It
     * gives an empty list once reset has set the field to null.
     */
    private List<Connector> copyConnectors() {
        if (connectors != null) {
            return new ArrayList<>(connectors);
        }
        return new ArrayList<>();
    }

    private synchronized List<NetworkConfig> getNetworkConfigs() {
        return networkConfigs;
    }

    private synchronized Map<String, String> getSentValues() {
        return sentValues;
    }

    private synchronized Map<String, JSONObject> getJsonCache() {
        return jsonCache;
    }

    /**
     * Success requires the reporter to have seen at least one connector load. Otherwise the
     * listener gets CONNECTOR_LOAD_TIMEOUT. It is called either by the delayed task when loading
     * was not ready, or after all groups finish when it was.
     */
    private synchronized void notifyInitResult() {
        // reset has released the reporter; the result is no longer reported
        if (eventReporter == null) {
            return;
        }
        if (eventReporter.hasLoadedConnector()) {
            getInitListener().adQualitySdkInitSuccess();
        } else {
            getInitListener().adQualitySdkInitFailed(
                    ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                    decryptString("", 53).intern());
        }
    }

    /**
     * Runs on the worker. loadNetworkItem calls it from two paths: the loader's callback, with
     * waitForLoader false, and the delayed retry, with true. With no connector, the first path
     * marks the network skipped and continues the chain, while the retry path returns without
     * calling the callback. With a connector, the load is reported only if the version is
     * supported, and the callback runs in both cases.
     */
    private void startConnectorTask(final Context context,
                                    final String groupKey,
                                    final String networkName,
                                    final NetworkConfig config,
                                    final Connector connector,
                                    final boolean waitForLoader,
                                    final ConnectorInfo connectorInfo,
                                    final MainThreadTask callback) {
        MainThreadPoster.postToWorker(new MainThreadTask() {
            @Override
            public void execute() throws Exception {
                if (connector == null) {
                    // the loader may still deliver the code asynchronously
                    if (!waitForLoader) {
                        recordLoadStatus(networkName, getJsonCache().get(networkName));
                        callback.execute();
                    }
                    return;
                }
                // An unsupported connector is neither reported nor stored, but the chain still
                // continues.
                if (isVersionSupported(connector)) {
                    reportConnectorLoad(connector, groupKey);
                }
                callback.execute();
            }
        });
    }

    /**
     * When loading is not ready, the init result is reported by a timer instead of by the
     * completion callback below. The groups are loaded in both cases.
     */
    private void loadConnectorsWhenReady(final Context context) {
        if (!isReadyToLoad()) {
            // reports the init result once the load delay has passed
            MainThreadPoster.postToWorkerDelayed(new MainThreadTask() {
                @Override
                public void execute() {
                    notifyInitResult();
                }
            }, NetworkState.getInstance().getLoadDelay());
        }
        // Fetched here once. loadGroups then consumes this same map by removing entries.
        final Map<String, List<NetworkConfig>> groups = ConnectorConfig.getNetworkGroups();
        MainThreadPoster.postToMain(new MainThreadTask() {
            @Override
            public void run() {
                loadGroups(context, groups, new Runnable() {
                    @Override
                    public void run() {
                        sendConnectorReports();
                        // Rechecked here, so that the delayed task scheduled above and this
                        // callback do not both report when loading was not ready at the start.
                        if (isReadyToLoad()) {
                            notifyInitResult();
                        }
                    }
                });
            }
        });
    }

    /**
     * A config without a converter has nothing to load, so only the callback is posted. Otherwise
     * the name is cached, REQUESTED is reported, and the loader is asked for code with a listener.
     * The code it returns directly is also tried again after getRetryDelay.
     */
    private void loadNetworkItem(final Context context,
                                 final String groupKey,
                                 final String networkName,
                                 final NetworkConfig config,
                                 final MainThreadTask callback) {
        Converters.Converter converter = config.getConverter();
        if (converter != null) {
            final ConnectorInfo info = config.getConnectorInfo();
            cacheConnectorJson(networkName, info);
            // The reporter is null after reset.
            if (eventReporter != null) {
                eventReporter.reportConnectorStatus(networkName, ReportTypes.ConnectorStatus.REQUESTED);
            }
            final String code = connectorLoader.loadConnectorCode(converter, new LoadListener() {
                @Override
                public void onLoaded(String loadedCode) {
                    Connector connector = createConnector(context, loadedCode, info);
                    startConnectorTask(
                            context, groupKey, networkName, config, connector, false, info, callback);
                }
            });
            // The second path works on the code returned synchronously. If that code is null, this
            // path ends without calling the callback and leaves progress to the listener path.
            MainThreadPoster.postToWorkerDelayed(new MainThreadTask() {
                @Override
                public void execute() {
                    Connector connector = createConnector(context, code, info);
                    startConnectorTask(
                            context, groupKey, networkName, config, connector, true, info, callback);
                }
            }, getRetryDelay(converter));
            return;
        }
        MainThreadPoster.postToWorker(callback);
    }

    /**
     * Loads just the default network under the default key and then runs the callback.
     */
    private void initializeConnectors(final Context context, final MainThreadTask callback) {
        loadSingleNetwork(context, ConnectorConfig.getDefaultNetwork(), ConnectorConfig.getDefaultNetworkKey(), callback);
    }

    /**
     * Copies the lists so that loadNextNetwork can remove from them. Index i in the keys belongs
     * to config i in the networks.
     */
    private void loadDefaultNetworks(final Context context, final MainThreadTask callback) {
        loadNextNetwork(context,
                new ArrayList<>(ConnectorConfig.getNetworks()),
                new ArrayList<>(ConnectorConfig.getNetworkKeys()),
                callback);
    }

    /**
     * Consumes the map one group at a time. When loading is ready, it schedules one group and
     * returns, and that group's callback calls back in for the next. With groups A and B, this
     * gives A, then B, then an empty map, and then onAllLoaded. When not ready, the loop schedules
     * every group at once and posts onAllLoaded straight away, without waiting for them.
     */
    private void loadGroups(final Context context,
                            final Map<String, List<NetworkConfig>> groups,
                            final Runnable onAllLoaded) {
        while (groups != null && groups.size() > 0) {
            final String groupKey = groups.keySet().iterator().next();
            // Removing the entry is what moves the loop and the recursive calls forward. A group
            // that is skipped is still removed.
            final List<NetworkConfig> configs = groups.remove(groupKey);
            final String networkName = getFirstNetworkName(configs);
            if (networkName == null) {
                continue;
            }
            if (eventReporter != null) {
                eventReporter.startTracking(networkName);
            }
            MainThreadPoster.runOnMain(new MainThreadTask() {
                @Override
                public void run() {
                    loadNetworkGroup(context, groupKey, networkName, configs, new MainThreadTask() {
                        @Override
                        public void execute() {
                            // Only the ready path chains into the next group. When not ready, the
                            // loop has already scheduled all of them.
                            if (isReadyToLoad()) {
                                loadGroups(context, groups, onAllLoaded);
                            }
                        }
                    });
                }
            });
            // when ready, the remaining groups are loaded one after another
            if (isReadyToLoad()) {
                return;
            }
        }
        MainThreadPoster.postToWorker(new MainThreadTask() {
            @Override
            public void execute() {
                if (onAllLoaded != null) {
                    onAllLoaded.run();
                }
            }
        });
    }

    private void loadSingleNetwork(final Context context,
                                   final NetworkConfig config,
                                   final String groupKey,
                                   final MainThreadTask callback) {
        MainThreadPoster.postToMain(new MainThreadTask() {
            @Override
            public void run() {
                loadNetworkItem(context, groupKey, config.getName(), config, callback);
            }
        });
    }

    /**
     * Builds a chain: each item's callback loads the next, and only the last item gets the
     * original callback. With configs X, Y and Z, the callback runs once, after Z. An empty list
     * returns without ever calling it.
     */
    private void loadNextNetwork(final Context context,
                                 final List<NetworkConfig> configs,
                                 final List<String> groupKeys,
                                 final MainThreadTask callback) {
        if (configs.isEmpty()) {
            return;
        }
        // The config and its group key are removed together, which keeps the two lists aligned.
        NetworkConfig next = configs.remove(0);
        String groupKey = groupKeys.remove(0);
        MainThreadTask nextCallback = callback;
        if (!configs.isEmpty()) {
            nextCallback = new MainThreadTask() {
                @Override
                public void execute() {
                    loadNextNetwork(context, configs, groupKeys, callback);
                }
            };
        }
        loadSingleNetwork(context, next, groupKey, nextCallback);
    }

    /**
     * Every item gets the same callback, so it can run once for each config in the group.
     */
    private void loadNetworkItems(Context context,
                                  String groupKey,
                                  String networkName,
                                  List<NetworkConfig> configs,
                                  MainThreadTask callback) {
        for (NetworkConfig config : configs) {
            loadNetworkItem(context, groupKey, networkName, config, callback);
        }
    }

    /**
     * On the worker, the group's name is logged and its items are loaded. Any Throwable is
     * reported as an ERROR failure, its JSON text is stored in sentValues under the group key, and
     * it is logged.
     */
    private void loadNetworkGroup(final Context context,
                                  final String groupKey,
                                  final String networkName,
                                  final List<NetworkConfig> configs,
                                  final MainThreadTask callback) {
        MainThreadPoster.postToWorker(new MainThreadTask() {
            // Cloned on each call, because the key is reversed in place during decoding.
            private int[] messageKeySeed = {};

            // Decodes an obfuscated string literal with this callback's key.
            private String decryptMessage(int[] data, int length) {
                // Every pair of ints gives four chars. Each pair goes through 16 Feistel rounds
                // with the key reversed, and the key is then reversed back. The result is cut to
                // length. The shared static cipher state is why the lock is held.
                synchronized (BlockCipherState.lock) {
                    char[] block = new char[4];
                    char[] result = new char[data.length << 1];
                    int[] key = messageKeySeed.clone();
                    BlockCipherState.index = 0;
                    while (BlockCipherState.index < data.length) {
                        block[0] = (char) (data[BlockCipherState.index] >> 16);
                        block[1] = (char) data[BlockCipherState.index];
                        block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                        block[3] = (char) data[BlockCipherState.index + 1];
                        BlockCipherState.left = (block[0] << 16) + block[1];
                        BlockCipherState.right = (block[2] << 16) + block[3];
                        BlockCipherState.reverseKey(key);
                        for (int round = 0; round < 16; round++) {
                            BlockCipherState.left ^= key[round];
                            int next = BlockCipherState.feistel(BlockCipherState.left) ^ BlockCipherState.right;
                            BlockCipherState.right = BlockCipherState.left;
                            BlockCipherState.left = next;
                        }
                        int temp = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = temp;
                        BlockCipherState.right ^= key[16];
                        BlockCipherState.left ^= key[17];
                        block[0] = (char) (BlockCipherState.left >>> 16);
                        block[1] = (char) BlockCipherState.left;
                        block[2] = (char) (BlockCipherState.right >>> 16);
                        block[3] = (char) BlockCipherState.right;
                        BlockCipherState.reverseKey(key);
                        result[BlockCipherState.index << 1] = block[0];
                        result[(BlockCipherState.index << 1) + 1] = block[1];
                        result[(BlockCipherState.index << 1) + 2] = block[2];
                        result[(BlockCipherState.index << 1) + 3] = block[3];
                        BlockCipherState.index += 2;
                    }
                    return new String(result, 0, length);
                }
            }

            @Override
            public final void execute() {
                AppLogger.debug(decryptMessage(new int[]{}, 16).intern(),
                        decryptMessage(new int[]{}, 23).intern() + networkName);
                try {
                    loadNetworkItems(context, groupKey, networkName, configs, callback);
                } catch (Throwable e) {
                    if (eventReporter != null) {
                        eventReporter.reportConnectorFailure(networkName, ReportTypes.ConnectorFailure.ERROR);
                    }
                    getSentValues().put(groupKey, LogUtils.toJson(e).toString());
                    LogUtils.reportError(decryptMessage(new int[]{}, 16).intern(),
                            decryptMessage(new int[]{}, 25).intern() + networkName,
                            e, true, true, true);
                }
            }
        });
    }

    /**
     * Returns null for a null or empty group, or for a null first element. loadGroups skips such
     * groups.
     */
    private static String getFirstNetworkName(List<NetworkConfig> configs) {
        if (configs == null || configs.isEmpty() || configs.get(0) == null) {
            return null;
        }
        return configs.get(0).getName();
    }

    /**
     * Waits 2000 ms when the network delay is on or the loader's converter is not ready. Otherwise
     * it returns 0, so the retry runs as soon as the worker reaches it.
     */
    private long getRetryDelay(Converters.Converter converter) {
        if (NetworkState.getInstance().isDelayEnabled()) {
            return 2000L;
        }
        if ((converter != null) && !connectorLoader.isConverterReady(converter)) {
            return 2000L;
        }
        return 0L;
    }

    /**
     * Returns null for null code, which startConnectorTask treats as "not loaded".
     */
    private Connector createConnector(Context context, String code, ConnectorInfo connectorInfo) {
        if (code != null) {
            ConnectorSource source = new ConnectorSource(code, config);
            return new Connector(context, source, adRegistry, dataStore, connectorInfo);
        } else {
            return null;
        }
    }

    /**
     * A connector with no minimum version is always accepted. Otherwise it is rejected only when
     * VersionUtils.compare of the SDK version against that minimum is negative.
     */
    private static boolean isVersionSupported(Connector connector) {
        String connectorMinVersion = connector.getMinSdkVersion();
        if (connectorMinVersion != null) {
            int comparison = VersionUtils.compare(
                    IronSourceAdQuality.getSDKVersion(), connectorMinVersion);
            if (comparison < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * LOADED is reported before the range check. Adding to the list and updating the cache happen
     * later, on the main thread, and only for a connector whose range matches the group key.
     */
    private void reportConnectorLoad(final Connector connector, final String groupKey) {
        final String networkName = connector.getNetworkName();
        if (eventReporter != null) {
            eventReporter.reportConnectorStatus(networkName, ReportTypes.ConnectorStatus.LOADED);
        }
        MainThreadPoster.postToMain(new MainThreadTask() {
            @Override
            public void run() {
                // reset drops the list; a connector that loads after it is not kept
                List<Connector> loaded = getConnectors();
                if (loaded != null && isConnectorMatch(connector, groupKey)) {
                    loaded.add(connector);
                    getJsonCache().put(networkName, buildConnectorJson(connector));
                }
            }
        });
    }

    /**
     * With no info, no entry is made, so toJson leaves the network out until a connector is kept.
     */
    private void cacheConnectorJson(String networkName, ConnectorInfo info) {
        if (info != null) {
            String name = info.getName();
            getJsonCache().put(networkName, buildJsonWithName(name));
        }
    }

    /**
     * Reports SKIPPED and sets a boolean flag in the network's cached JSON. If the put fails, the
     * method simply returns.
     */
    private void recordLoadStatus(String networkName, JSONObject networkJson) {
        if (eventReporter != null) {
            eventReporter.reportConnectorStatus(networkName, ReportTypes.ConnectorStatus.SKIPPED);
        }
        if (networkJson != null) {
            try {
                networkJson.put(decryptBlocks(new int[]{}, 3).intern(), true);
            } catch (JSONException e) {
                return;
            }
        }
    }

    /**
     * Matching connectors are collected first and removed afterwards. Each one is logged, marked
     * skipped, destroyed on the worker, and taken out of the live list.
     */
    private void sendConnectorReports() {
        List<Connector> connectorsToRemove = new ArrayList<>();
        for (Connector c : copyConnectors()) {
            if (canHandle(c.getNetworkName())) {
                connectorsToRemove.add(c);
            }
        }

        for (final Connector c : connectorsToRemove) {
            AppLogger.info(decryptBlocks(new int[]{}, 16).intern(),
                    decryptBlocks(new int[]{}, 10).intern() +
                            c.getDescription() + decryptString("", 10).intern());
            String networkName = c.getNetworkName();
            recordLoadStatus(networkName, getJsonCache().get(networkName));
            MainThreadPoster.postToWorker(new MainThreadTask() {
                @Override
                public void execute() {
                    c.destroy();
                }
            });
            getConnectors().remove(c);
        }
    }

    /**
     * Iterates a copy of the key set, so writes to the HashMap from the worker do not disturb the
     * loop. If a put fails, the error is logged and the report is returned with whatever it
     * already holds.
     */
    public final JSONObject buildReport() {
        JSONObject report = new JSONObject();
        JSONObject sentValuesReport = new JSONObject();
        try {
            for (String key : new HashSet<>(getSentValues().keySet())) {
                sentValuesReport.put(key, getSentValues().get(key));
            }
            report.put(decryptString("", 4).intern(), sentValuesReport);
        } catch (JSONException e) {
            AppLogger.errorQuiet(decryptBlocks(new int[]{}, 16).intern(),
                    decryptBlocks(new int[]{}, 29).intern(), e);
        }
        return report;
    }

    /**
     * Starts from the name-only object and adds the version. If the put fails, the name-only
     * object is returned.
     */
    private static JSONObject buildConnectorJson(Connector connector) {
        JSONObject jsonObject = buildJsonWithName(connector.getName());
        try {
            jsonObject.put(Keys.VERSION, connector.getVersion());
        } catch (JSONException e) {
            AppLogger.errorQuiet(decryptBlocks(new int[]{}, 16).intern(),
                    decryptBlocks(new int[]{}, 37).intern(), e);
        }
        return jsonObject;
    }

    private static JSONObject buildJsonWithName(String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Keys.NAME, name);
        } catch (JSONException e) {
            AppLogger.errorQuiet(decryptBlocks(new int[]{}, 16).intern(),
                    decryptBlocks(new int[]{}, 37).intern(), e);
        }
        return jsonObject;
    }

    /**
     * If building fails, an empty object is returned instead of a partial one.
     */
    public final JSONObject toJson() {
        JSONObject json;
        try {
            json = buildJsonMap(getJsonCache());
        } catch (JSONException e) {
            AppLogger.errorQuiet(decryptBlocks(new int[]{}, 16).intern(),
                    decryptBlocks(new int[]{}, 31).intern(), e);
            return new JSONObject();
        }
        return json;
    }

    /**
     * Keys are lowercased, so two networks whose names differ only in case share one key. Which
     * one remains depends on the HashSet's iteration order.
     */
    private static JSONObject buildJsonMap(Map<String, JSONObject> jsonObjectsMap)
            throws JSONException {
        JSONObject finalJson = new JSONObject();
        JSONObject connectorsJson = new JSONObject();
        for (String key : new HashSet<>(jsonObjectsMap.keySet())) {
            JSONObject jsonObject =
                    jsonObjectsMap.get(key);
            connectorsJson.put(key.toLowerCase(), jsonObject);
        }
        finalJson.put(decryptBlocks(new int[]{}, 4).intern(), connectorsJson);
        return finalJson;
    }

    /**
     * Synchronized, so only one caller can do the first-time setup. Loading is asynchronous, so
     * the method returns before any connector has loaded.
     */
    public final synchronized void initialize(final Context context, final Runnable onInitializeListener) {
        if (!this.initialized) {
            AppLogger.info(decryptString("", 12).intern(),
                    decryptBlocks(new int[]{}, 36).intern() +
                            IronSourceAdQuality.getSDKVersion() +
                            decryptBlocks(new int[]{}, 15).intern());

            // Runs after the default network or networks are done. It then starts the grouped load
            // and the caller's listener.
            final MainThreadTask afterInit = new MainThreadTask() {
                @Override
                public void execute() {
                    loadConnectorsWhenReady(context);
                    if (onInitializeListener != null) {
                        onInitializeListener.run();
                    }
                }
            };

            if (!shouldInitialize()) {
                initializeConnectors(context, afterInit);
            } else {
                loadDefaultNetworks(context, afterInit);
            }
            // Set here rather than in a callback, so a second call made while loading is still
            // running does not start it again.
            this.initialized = true;
            return;
        }

        // On a repeat call, only the listener runs, on the main thread.
        MainThreadPoster.postToMain(new MainThreadTask() {
            @Override
            public void run() {
                if (onInitializeListener != null) {
                    onInitializeListener.run();
                }
            }
        });
    }

    public final void addAdListener(ISAdQualityAdListener listener) {
        adRegistry.addListener(listener);
    }

    /**
     * The reporter is released at once. Destroying the connectors and clearing config are queued
     * on the worker in that order, so connectors are destroyed before config is cleared.
     */
    public final synchronized void reset() {
        MainThreadPoster.postToWorker(new MainThreadTask() {
            @Override
            public void execute() {
                for (Connector connector : copyConnectors()) {
                    connector.destroy();
                }
                // Cleared before being set to null, so any holder of the old reference sees an
                // empty list.
                getConnectors().clear();
                connectors = null;
            }
        });
        // After this, every check that the reporter is null skips reporting, and notifyInitResult
        // returns without telling the listener.
        eventReporter.release();
        eventReporter = null;
        MainThreadPoster.postToWorker(new MainThreadTask() {
            @Override
            public void execute() throws Exception {
                config = null;
            }
        });
    }

    /**
     * Sends the event with an empty data list.
     */
    public final void sendEvent(String eventName) {
        dispatchEvent(eventName, new ArrayList<Object>());
    }

    /**
     * Iterates a snapshot, so connectors added or removed meanwhile do not affect this pass. After
     * reset, nothing receives events.
     */
    public final void dispatchEvent(String eventName, List<Object> eventData) {
        Iterator<Connector> connectorsIterator = copyConnectors().iterator();
        while (connectorsIterator.hasNext()) {
            connectorsIterator.next().onEvent(eventName, eventData);
        }
    }

    /**
     * True only when a handler exists for the network and applies to this manager's app key.
     */
    private boolean canHandle(String networkName) {
        return handlers.containsKey(networkName) && handlers.get(networkName).appliesTo(appKey);
    }

    /**
     * The second argument is the group key from reportConnectorLoad. It matches when it equals one
     * fixed literal, or when it is non-empty and lies between the connector's minimum and maximum
     * versions, both inclusive.
     */
    private static boolean isConnectorMatch(Connector connector, String minVerVal) {
        return decryptBlocks(new int[]{}, 7).intern().equals(minVerVal) ||
                (!TextUtils.isEmpty(minVerVal) &&
                        VersionUtils.compare(minVerVal, connector.getMinVersion()) >= 0 &&
                        VersionUtils.compare(minVerVal, connector.getMaxVersion()) <= 0);
    }

    /**
     * Cloned on each call, because decoding reverses the key copy in place.
     */
    private static int[] blockKeySeed = {};

    // Decodes an obfuscated string literal stored as int blocks.
    private static String decryptBlocks(int[] data, int length) {
        // Follows the same steps as the callback's decoder, but uses the static seed. It takes the
        // same shared lock.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            int[] key = blockKeySeed.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.reverseKey(key);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.left ^= key[round];
                    int next = BlockCipherState.feistel(BlockCipherState.left) ^ BlockCipherState.right;
                    BlockCipherState.right = BlockCipherState.left;
                    BlockCipherState.left = next;
                }
                int temp = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = temp;
                BlockCipherState.right ^= key[16];
                BlockCipherState.left ^= key[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.reverseKey(key);
                result[BlockCipherState.index << 1] = block[0];
                result[(BlockCipherState.index << 1) + 1] = block[1];
                result[(BlockCipherState.index << 1) + 2] = block[2];
                result[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            return new String(result, 0, length);
        }
    }

    // Decodes an obfuscated string literal stored as char pairs.
    private static String decryptString(String text, int length) {
        // Takes characters in pairs and runs 16 rounds on each pair, using the four key chars. A
        // running sum starts at a fixed value and is lowered by a fixed step each round. Char
        // casts keep every half to 16 bits. The output is cut to length, and the shared index is
        // why the lock is held.
        char[] input = text != null ? text.toCharArray() : null;
        synchronized (StringCipherState.lock) {
            char[] output = new char[input.length];
            StringCipherState.index = 0;
            char[] block = new char[2];
            while (StringCipherState.index < input.length) {
                block[0] = input[StringCipherState.index];
                block[1] = input[StringCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char first = block[0];
                    block[1] = (char) (block[1] - ((first + sum) ^ ((first << 4) + cipherKeyA) ^ ((first >>> 5) + cipherKeyB)));
                    char second = block[1];
                    block[0] = (char) (first - (((second >>> 5) + cipherKeyC) ^ ((second + sum) ^ ((second << 4) + cipherKeyD))));
                    sum -= 40503;
                }
                output[StringCipherState.index] = block[0];
                output[StringCipherState.index + 1] = block[1];
                StringCipherState.index += 2;
            }
            return new String(output, 0, length);
        }
    }

    /**
     * These four key chars are read only by decryptString.
     */
    private static char cipherKeyA = '\uc907';
    private static char cipherKeyB = '\u713f';
    private static char cipherKeyC = '\u2af0';
    private static char cipherKeyD = '\u6a86';
}
