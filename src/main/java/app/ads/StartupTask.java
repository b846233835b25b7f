/*
 * Runs one of two startup steps for the loading screen, chosen by mode. Any non-zero mode shows a
 * loading dialog while the activity is resumed and starts a remote config fetch-and-activate
 * chain, whose completion goes to a listener built from the activity. Mode 0 is the finishing
 * step: it dismisses the dialog, starts the ad SDK for non-premium users when ads are enabled,
 * then picks the activity's failure, success or start path from the shared client config. Both
 * modes read state published by AppBootstrap.
 */
package app.ads;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.galmeVia.videodownloadermastersaver.MyApplication;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tortatia.mutils.ClientConfig;
import com.tortatia.mutils.MainLoadingActivity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.concurrent.Executor;

import app.components.ComponentContainer;
import app.configfetch.FetchTask;
import app.configfetch.FetchType;
import app.configfetch.RemoteConfigSettings;
import app.consent.ConsentStatus;
import app.consent.ConsentType;
import app.crashreport.ContinuationFactory;
import app.refs.LongRef;
import app.remoteconfig.ActivateListener;
import app.remoteconfig.FetchCallable;
import app.remoteconfig.RemoteConfigManager;
import app.remoteconfig.RemoteConfigModule;
import app.tasks.IdentityContinuation;

public final class StartupTask implements Runnable {

    /**
     * 0 runs the finishing step; every other value runs the fetch step.
     */
    public final int mode;
    public final MainLoadingActivity activity;

    public StartupTask(MainLoadingActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final MainLoadingActivity act = this.activity;
        switch (mode) {
            case 0: {
                AppUtils.logDebug(act.getClass(), "getConfigApp done!");
                Dialog dialog = (LoadingDialog) act.overlayHolder.target;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Requires AppBootstrap to have been constructed, because instance is dereferenced
                // here.
                MyApplication application = AppBootstrap.instance.app;
                if (!AppUtils.isPremium()) {
                    boolean debug = AppBootstrap.debugMode;
                    AppUtils.logDebug(CallbackHandler.class, "loadAds Debug = " + debug);
                    AdManager adManager = AdManager.instance;
                    // Premium users and disabled ads both skip SDK setup; otherwise the SDK starts
                    // with the configured key, consent true, do-not-sell false and max mediation,
                    // and reports to SdkInitListener holding the ad manager.
                    if (AdManager.isAdsEnabled()) {
                        MyApplication app = AppBootstrap.instance.app;
                        String applovin_sdk_id = AppBootstrap.clientConfig.applovin_sdk_id;
                        AppLovinPrivacySettings.setHasUserConsent(true);
                        AppLovinPrivacySettings.setDoNotSell(false);
                        AppLovinSdkInitializationConfiguration configuration = AppLovinSdkInitializationConfiguration.builder(applovin_sdk_id)
                                .setMediationProvider("max").build();
                        AppLovinSdk.getInstance(app).initialize(configuration, new SdkInitListener(adManager));
                    }
                }
                ClientConfig clientConfig = AppBootstrap.clientConfig;
                // Only a live config checks the build number; a config that is not live goes
                // straight to onLoadStart.
                if (clientConfig.live) {
                    int min_build = clientConfig.min_build;
                    // If the package lookup fails the version stays 0, so any positive min_build
                    // then fails the check.
                    int versionCode = 0;
                    try {
                        versionCode = act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // An older build fails: min_build 12 with versionCode 10 calls onLoadFailure,
                    // while versionCode 12 or higher continues to the consent step.
                    if (min_build > versionCode) {
                        act.onLoadFailure();
                        return;
                    } else {
                        // Every consent type is stored as GRANTED, so each of the four bundle keys
                        // below takes the value that matches GRANTED's ordinal.
                        EnumMap<ConsentType, ConsentStatus> enumMap = new EnumMap<>(ConsentType.class);
                        ConsentStatus consentStatus = ConsentStatus.GRANTED;
                        enumMap.put(ConsentType.ANALYTICS_STORAGE, consentStatus);
                        enumMap.put(ConsentType.AD_STORAGE, consentStatus);
                        enumMap.put(ConsentType.AD_USER_DATA, consentStatus);
                        enumMap.put(ConsentType.AD_PERSONALIZATION, consentStatus);
                        // Pass the consent map to Firebase Analytics as a bundle
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(act);
                        Bundle bundle = new Bundle();
                        ConsentStatus adStorage = enumMap.get(ConsentType.AD_STORAGE);
                        if (adStorage != null) {
                            // Ordinal 0 writes granted, ordinal 1 writes denied, and any other
                            // ordinal leaves the key out; the same mapping repeats for each
                            // consent type.
                            int ordinal = adStorage.ordinal();
                            if (ordinal != 0) {
                                if (ordinal == 1) {
                                    bundle.putString("ad_storage", "denied");
                                }
                            } else {
                                bundle.putString("ad_storage", "granted");
                            }
                        }
                        ConsentStatus analyticsStorage = enumMap.get(ConsentType.ANALYTICS_STORAGE);
                        if (analyticsStorage != null) {
                            int ordinal = analyticsStorage.ordinal();
                            if (ordinal != 0) {
                                if (ordinal == 1) {
                                    bundle.putString("analytics_storage", "denied");
                                }
                            } else {
                                bundle.putString("analytics_storage", "granted");
                            }
                        }
                        ConsentStatus adUserData = enumMap.get(ConsentType.AD_USER_DATA);
                        if (adUserData != null) {
                            int ordinal = adUserData.ordinal();
                            if (ordinal != 0) {
                                if (ordinal == 1) {
                                    bundle.putString("ad_user_data", "denied");
                                }
                            } else {
                                bundle.putString("ad_user_data", "granted");
                            }
                        }
                        ConsentStatus adPersonalization = enumMap.get(ConsentType.AD_PERSONALIZATION);
                        if (adPersonalization != null) {
                            int ordinal = adPersonalization.ordinal();
                            if (ordinal != 0) {
                                if (ordinal == 1) {
                                    bundle.putString("ad_personalization", "denied");
                                }
                            } else {
                                bundle.putString("ad_personalization", "granted");
                            }
                        }
                        analytics.a.zzc(bundle);
                        // Success is reported only after the consent bundle has been handed on.
                        act.onLoadSuccess();
                        return;
                    }
                }
                act.onLoadStart();
                return;
            }

            default: {
                // The dialog is shown only while the activity is resumed, but the fetch starts
                // either way.
                if (act.resumed) {
                    act.overlayHolder.showLoadingDialog(act, "white", "");
                }
                com.vungle.ads.internal.ui.a_2 completionListener = new com.vungle.ads.internal.ui.a_2(act, 2);
                RemoteConfigManager manager = ((RemoteConfigModule) ComponentContainer.getInstance().get(RemoteConfigModule.class)).getManager();
                // The default minimum fetch interval is copied through two LongRef holders into
                // the callable submitted to the manager's executor; the task returned by
                // Tasks.call is not kept.
                LongRef longRef = new LongRef();
                long defaultInterval = RemoteConfigSettings.minimumFetchInterval;
                longRef.value = defaultInterval;
                LongRef longRef2 = new LongRef();
                longRef2.value = longRef.value;
                FetchCallable fetchCallable = new FetchCallable(0, manager, longRef2);
                Executor executor = manager.executor;
                Tasks.call(executor, fetchCallable);
                RemoteConfigSettings remoteConfigSettings = manager.settings;
                // The interval used for this fetch comes from stored preferences under
                // minimum_fetch_interval_in_seconds, falling back to the same default.
                long fetchInterval = remoteConfigSettings.store.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
                // The headers are copied first, so adding the fetch-type header (the BASE type
                // value followed by /1) leaves the shared customHeaders map unchanged.
                HashMap map = new HashMap(remoteConfigSettings.customHeaders);
                map.put("X-Firebase-RC-Fetch-Type", FetchType.BASE.getValue() + "/1");
                // Order of the chain: the fetcher's task continues into FetchTask on the callback
                // executor, then ContinuationFactory(10) with IdentityContinuation.INSTANCE as
                // executor, then ActivateListener on the manager's executor. A failure skips the
                // remaining success steps but still reaches TaskCompletionHandler with the
                // completion listener.
                Task task = remoteConfigSettings.fetcher.getTask();
                FetchTask fetchTask = new FetchTask(remoteConfigSettings, fetchInterval, map);
                task.continueWithTask(remoteConfigSettings.callbackExecutor, fetchTask).onSuccessTask(IdentityContinuation.INSTANCE, new ContinuationFactory(10)).onSuccessTask(executor, new ActivateListener(manager)).addOnCompleteListener(new com.tortatia.mutils.downloads.TaskCompletionHandler(15, manager, completionListener));
                return;
            }
        }
    }
}
