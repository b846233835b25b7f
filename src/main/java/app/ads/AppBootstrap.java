/*
 * Sets up process-wide services once, when the application object is created, and then follows the
 * activity lifecycle. The constructor fills shared static holders in a fixed order: download
 * manager, locale info, error consumer, ad singletons and analytics. It then registers one
 * notification channel, registers itself for activity and process lifecycle callbacks, and writes
 * default download folders. The activity callbacks keep currentActivity pointing at the most
 * recently created, started or resumed activity. clientConfig is a shared static that
 * applyFakeConfig and other startup code read and must already be assigned.
 */
package app.ads;

import app.dispatch.ChannelConfig;
import app.dispatch.ChannelCreator;
import app.dispatch.ChannelUtils;
import app.dispatch.NotificationHelper;

import com.tortatia.mutils.downloads.DownloadManager;

import okhttp3.OkHttpClient;

import app.prefs.PrefsHelper;
import app.util.ServiceLocator;
import app.executors.ExecutorFactory;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.localization.ContentCountry;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.galmeVia.videodownloadermastersaver.MyApplication;
import com.galmeVia.videodownloadermastersaver.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tortatia.mutils.ClientConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class AppBootstrap implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Starts true and is set to false by the first constructor run; StartupTask only logs its
     * value before loading ads.
     */
    public static boolean debugMode = true;
    /**
     * Assigned only by the first constructor call; later constructions leave it pointing at that
     * first object.
     */
    public static AppBootstrap instance;
    /**
     * Dereferenced without a null check by applyFakeConfig and StartupTask, so it must be assigned
     * before either runs.
     */
    public static ClientConfig clientConfig;
    public final MyApplication app;
    public SharedPreferences prefs;
    /**
     * Most recently created, started or resumed activity; it is cleared only when that same
     * activity is destroyed, so it can still refer to a paused or stopped one.
     */
    public Activity currentActivity;

    /**
     * Overwrites the shared clientConfig in place: is_accept becomes true, percent_admob 0, the ad
     * identifiers fixed strings and all three delays 10; throws NullPointerException if
     * clientConfig is unset.
     */
    public static void applyFakeConfig() {
        ClientConfig clientConfig = AppBootstrap.clientConfig;
        clientConfig.is_accept = true;
        clientConfig.percent_admob = 0;
        clientConfig.admob_app_id = "ca-app-pub-3940256099942544~3347511713";
        clientConfig.banner_admob = "ca-app-pub-3940256099942544/6300978111";
        clientConfig.full_admob = "ca-app-pub-3940256099942544/1033173712";
        clientConfig.reward_admob = "ca-app-pub-3940256099942544/5224354917";
        clientConfig.open_admob = "ca-app-pub-3940256099942544/9257395921";
        clientConfig.applovin_sdk_id = "YOUR_APPLOVIN_SDK_KEY";
        clientConfig.delay_show_open = 10;
        clientConfig.delay_show_full = 10;
        clientConfig.delay_show_reward = 10;
        AppUtils.logDebug(AppBootstrap.class, "fakeClientConfig");
    }

    /**
     * Full setup runs only for the first instance; a later call stores the application in app and
     * returns, leaving prefs null until getPrefs loads it.
     */
    public AppBootstrap(MyApplication application) {
        this.app = application;
        if (instance != null) {
            return;
        }
        instance = this;
        debugMode = false;
        // Uses the first locale of the current configuration; an empty country falls back to
        // ContentCountry.DEFAULT, so a locale of en with no region gives DEFAULT while en_US gives
        // a ContentCountry for US.
        Locale locale = application.getResources().getConfiguration().getLocales().get(0);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The same download manager is published both as its own singleton and through
        // ServiceLocator, so both lookups return one object.
        DownloadManager downloadManager = DownloadManager.instance = new DownloadManager(httpClient);
        Localization localeInfo = new Localization(locale.getLanguage(), locale.getCountry());
        ContentCountry localeList = localeInfo.getCountryCode().isEmpty() ? ContentCountry.DEFAULT : new ContentCountry(localeInfo.getCountryCode());
        ServiceLocator.downloader = downloadManager;
        ServiceLocator.localeInfo = localeInfo;
        ServiceLocator.localeList = localeList;
        AppUtils.errorConsumer = new ExecutorFactory(11);
        // Exactly one channel is described, so the empty-list guard below always passes; each
        // platform channel gets badges on, lights and vibration off, no group, and the sound and
        // importance carried by its config.
        ChannelConfig[] channels = new ChannelConfig[1];
        ChannelConfig type = new ChannelConfig(application.getString(R.string.notifications_channel_id));
        type.name = application.getString(R.string.notifications_channel_name);
        type.description = application.getString(R.string.notifications_channel_description);
        channels[0] = type;
        NotificationHelper notificationHelper = new NotificationHelper(application);
        List<ChannelConfig> list = Arrays.asList(channels);
        if (!list.isEmpty()) {
            ArrayList<NotificationChannel> platformChannels = new ArrayList<>(list.size());
            for (ChannelConfig config : list) {
                String name = config.name;
                int importance = config.importance;
                NotificationChannel channel = ChannelUtils.createNotificationChannel(config.id, name, importance);
                ChannelUtils.setDescription(channel, config.description);
                ChannelUtils.setGroup(channel, null);
                ChannelUtils.setShowBadge(channel, true);
                ChannelUtils.setSound(channel, config.sound, config.audioAttributes);
                ChannelUtils.enableLights(channel, false);
                ChannelUtils.setLightColor(channel, 0);
                ChannelUtils.setVibrationPattern(channel, null);
                ChannelUtils.enableVibration(channel, false);
                platformChannels.add(channel);
            }
            // All built channels are registered in one call through the notification manager held
            // by NotificationHelper.
            ChannelCreator.createNotificationChannels(notificationHelper.notificationManager, platformChannels);
        }
        prefs = PrefsHelper.getSharedPreferences(this.app);
        // AdManager is attached as the handler's target, and AdManager.instance is the object
        // StartupTask later uses when ads are initialized.
        CallbackHandler handler = CallbackHandler.instance = new CallbackHandler(0);
        AppUtils.logDebug(CallbackHandler.class, "AdsManager init application");
        AdManager adManager = AdManager.instance = new AdManager();
        AppUtils.logDebug(AdManager.class, "ApplovinManager init application");
        handler.target = adManager;
        FirebaseUtils firebaseUtils = FirebaseUtils.getInstance();
        Context appContext = this.app;
        // Analytics setup failure is logged and leaves analytics null instead of stopping
        // application startup, so readers of that field must handle null.
        try {
            firebaseUtils.analytics = FirebaseAnalytics.getInstance(appContext.getApplicationContext());
            Log.d("FireBaseUtils", "FirebaseAnalytics initialized.");
        } catch (Throwable th) {
            Log.e("FireBaseUtils", "FirebaseAnalytics init failed: " + th.getMessage(), th);
            firebaseUtils.analytics = null;
        }
        // Activity callbacks keep currentActivity up to date; the process observer receives
        // onStart when the app as a whole comes to the foreground.
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        Context context = this.app;
        String videoKey = context.getString(R.string.download_path_video_key);
        String key = context.getString(R.string.download_path_audio_key);
        SharedPreferences prefs = PrefsHelper.getSharedPreferences(context);
        // The stored audio path is read only for this log line.
        String str = prefs.getString(key, null);
        AppUtils.logDebug(AppBootstrap.class, "---------init path = " + str);
        // Defaults are written only when the video key is absent; both keys then get the file URI
        // of a video_downloader_master_saver folder under the external Downloads directory. An
        // existing video key leaves the audio key as it is, even if the audio key is missing.
        if (!prefs.contains(videoKey)) {
            SharedPreferences.Editor edit = prefs.edit();
            File ef = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
            edit.putString(videoKey, new File(ef, "video_downloader_master_saver").toURI().toString());
            File ef2 = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
            edit.putString(key, new File(ef2, "video_downloader_master_saver").toURI().toString());
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            edit.apply();
        }
    }

    /**
     * Loads and caches preferences on first use, which covers a second instance whose constructor
     * returned before assigning prefs.
     */
    public final SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PrefsHelper.getSharedPreferences(app);
        }
        return prefs;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the reference only for the activity it holds, so destroying an older activity
        // keeps the newer one.
        if (currentActivity == activity) currentActivity = null;
        String localClassName = activity.getLocalClassName();
        AppUtils.logDebug(AppBootstrap.class, "onActivityDestroyed " + localClassName);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        String localClassName = activity.getLocalClassName();
        AppUtils.logDebug(AppBootstrap.class, "onActivityPaused " + localClassName);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Started and resumed both reassign currentActivity, so returning to an existing activity
        // updates it without a new onActivityCreated.
        currentActivity = activity;
        String localClassName = activity.getLocalClassName();
        AppUtils.logDebug(AppBootstrap.class, "onActivityResumed " + localClassName);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        String localClassName = activity.getLocalClassName();
        AppUtils.logDebug(AppBootstrap.class, "onActivitySaveInstanceState " + localClassName);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
        String localClassName = activity.getLocalClassName();
        AppUtils.logDebug(AppBootstrap.class, "onActivityStarted " + localClassName);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String localClassName = activity.getLocalClassName();
        AppUtils.logDebug(AppBootstrap.class, "onActivityStopped " + localClassName);
    }

    /**
     * Called through the ProcessLifecycleOwner registration when the process starts; it only logs.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        AppUtils.logDebug(AppBootstrap.class, "onStart");
    }
}
