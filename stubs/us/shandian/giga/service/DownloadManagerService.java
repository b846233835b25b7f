// Stand-in for us.shandian.giga.service.DownloadManagerService (NewPipe app code, not served here): owns the missions
// (startMission really downloads), binds as a ServiceBinder, and posts "finished"/"failed" notifications.
package us.shandian.giga.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;

import com.galmeVia.videodownloadermastersaver.R;

import collection.SparseValueArray;

import java.util.ArrayList;

import org.schabi.newpipe.streams.io.StoredFileHelper;

import service.MissionManager;
import service.ServiceBinder;

import us.shandian.giga.get.DownloadMission;
import us.shandian.giga.get.MissionRecoveryInfo;

public class DownloadManagerService extends Service implements Handler.Callback {
    private static final int DOWNLOADS_NOTIFICATION_ID = 1001;
    private static MissionManager manager;

    public MissionManager mManager;
    public SharedPreferences mPrefs;
    public NotificationManager mNotificationManager;
    public Notification.Builder downloadDoneNotification;
    public final StringBuilder downloadDoneList = new StringBuilder();
    public int downloadDoneCount;
    public Notification.Builder downloadFailedNotification;
    public int downloadFailedNotificationID = DOWNLOADS_NOTIFICATION_ID;
    public final SparseValueArray mFailedDownloads = new SparseValueArray();
    public final ArrayList<Handler.Callback> mEchoObservers = new ArrayList<>();
    public boolean mDownloadNotificationEnable = true;

    // One manager per process, so missions started before the service is bound are kept.
    public static synchronized MissionManager getManager(Context context) {
        if (manager == null) manager = new MissionManager(context.getApplicationContext());
        return manager;
    }

    public static void startMission(Context context, String[] urls, StoredFileHelper storage, char kind, int threads,
                                    String source, String psName, String[] psArgs, long nearLength,
                                    ArrayList<MissionRecoveryInfo> recoveryInfo) {
        getManager(context).startMission(new DownloadMission(urls, storage, kind, threads, source, psName, psArgs,
                nearLength, recoveryInfo));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mManager = getManager(this);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.observers.add(this);
    }

    @Override
    public void onDestroy() {
        mManager.observers.remove(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder(this);
    }

    @Override
    public boolean handleMessage(Message message) {
        DownloadMission mission = (DownloadMission) message.obj;
        if (message.what == MissionManager.MESSAGE_FINISHED && mDownloadNotificationEnable) {
            downloadDoneCount++;
            downloadDoneList.append(mission.getName()).append('\n');
            downloadDoneNotification = notification(getString(R.string.download_finished), downloadDoneList.toString());
            mNotificationManager.notify(DOWNLOADS_NOTIFICATION_ID, downloadDoneNotification.build());
        } else if (message.what == MissionManager.MESSAGE_ERROR && mDownloadNotificationEnable) {
            downloadFailedNotification = notification(getString(R.string.download_failed), mission.getName());
            mNotificationManager.notify(++downloadFailedNotificationID, downloadFailedNotification.build());
        }
        for (Handler.Callback observer : new ArrayList<>(mEchoObservers)) {
            observer.handleMessage(message);
        }
        return true;
    }

    private Notification.Builder notification(String title, String text) {
        return new Notification.Builder(this, getString(R.string.notifications_channel_id))
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(title)
                .setContentText(text);
    }
}
