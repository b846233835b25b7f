/*
 * Receives download-service and session-service connections and routes each one by mode. Mode 0
 * and the default mode copy the download service's storage helper, mission manager and
 * storage-access-framework preference into the detail activity or settings fragment, then unbind
 * at once. Mode 1 keeps the binder in a download list fragment, clears finished and failed
 * notifications, builds the fragment's list adapter and registers it with the service. Mode 2
 * stores a Messenger for the binder and hands the queued items to a coroutine.
 */
package app.ui;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import app.ui.settings.SettingsFragment;
import collection.SparseValueArray;
import missionlist.MissionListAdapter;
import missions.DownloadListFragment;
import missions.ListChangeCallback;
import service.MissionManager;
import service.ServiceBinder;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.google.firebase.sessions.U_2;
import com.google.firebase.sessions.V_2;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import us.shandian.giga.service.DownloadManagerService;

public final class ServiceConnectionHandler implements ServiceConnection {
    public final int mode;
    public final Object target;

    public ServiceConnectionHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onServiceStart(ComponentName componentName) {
    }

    private final void onServiceStop(ComponentName componentName) {
    }

    private final void onServiceRestart(ComponentName componentName) {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (mode) {
            case 0:
                DownloadManagerService service = ((ServiceBinder) iBinder).service;
                MissionManager manager = service.mManager;
                org.schabi.newpipe.streams.io.StoredDirectoryHelper storage = manager.storage;
                DownloadDetailActivity activity = (DownloadDetailActivity) target;
                activity.storageFolder = storage;
                activity.missionManager = manager;
                // The storage-access-framework flag defaults to false when the preference is not
                // set.
                activity.useStorageAccessFramework = service.mPrefs.getBoolean(service.getString(R.string.downloads_storage_use_saf), false);
                // The connection ends right after the values are copied.
                activity.unbindService(this);
                break;
            case 1:
                ServiceBinder binder = (ServiceBinder) iBinder;
                DownloadListFragment fragment = (DownloadListFragment) target;
                // The fragment keeps the binder, since mode 1 does not unbind.
                fragment.binder = binder;
                DownloadManagerService boundService = binder.service;
                NotificationManager notificationManager = boundService.mNotificationManager;
                // Clear the finished and failed download notifications
                if (notificationManager != null) {
                    // Cancels notification 1001 and resets the done list text and the done count
                    // to empty.
                    if (boundService.downloadDoneNotification != null) {
                        notificationManager.cancel(1001);
                        boundService.downloadDoneList.setLength(0);
                        boundService.downloadDoneCount = 0;
                    }
                    if (boundService.downloadFailedNotification != null) {
                        // Failed notifications are cancelled from the current ID down to 1002. For
                        // example, starting at 1004 cancels 1004, 1003 and 1002; the loop stops at
                        // 1001, and the increment below leaves the ID at 1002.
                        while (boundService.downloadFailedNotificationID > 1001) {
                            boundService.mNotificationManager.cancel(boundService.downloadFailedNotificationID);
                            --boundService.downloadFailedNotificationID;
                        }
                        SparseValueArray failedItems = boundService.mFailedDownloads;
                        int size = failedItems.size;
                        Object[] values = failedItems.values;
                        // The sparse array is emptied in place by nulling each stored value and
                        // setting size to zero. garbage is reset because no gaps remain.
                        for (int index = 0; index < size; index++) {
                            values[index] = null;
                        }
                        failedItems.size = 0;
                        failedItems.garbage = false;
                        ++boundService.downloadFailedNotificationID;
                    }
                }

                // The adapter is built from the service's mission manager, then given its
                // callback, then bound to the view. Only after that is it added as an echo
                // observer.
                fragment.adapter = new MissionListAdapter(fragment.hostContext, fragment.binder.service.mManager, fragment.placeholderView, fragment.getView());
                fragment.adapter.callback = new ListChangeCallback(fragment);
                fragment.bindAdapter();
                ServiceBinder currentBinder = fragment.binder;
                MissionListAdapter adapter = fragment.adapter;
                currentBinder.service.mEchoObservers.add(adapter);
                // Turns the service's download-notification flag off once the list is wired.
                fragment.binder.service.mDownloadNotificationEnable = false;
                fragment.onServiceReady();
                break;
            case 2:
                V_2 client = (V_2) target;
                Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size " + client.c.size());
                // The binder is wrapped in a Messenger stored in b. Everything queued in c is then
                // drained into a new list and passed to U_2, inside a coroutine launched on a
                // scope built from a.
                client.b = new Messenger(iBinder);
                ArrayList queued = new ArrayList<>();
                client.c.drainTo(queued);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(client.a), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new U_2(client, queued, null));
                break;
            default:
                DownloadManagerService settingsService = ((ServiceBinder) iBinder).service;
                MissionManager settingsManager = settingsService.mManager;
                org.schabi.newpipe.streams.io.StoredDirectoryHelper settingsStorage = settingsManager.storage;
                SettingsFragment settings = (SettingsFragment) target;
                settings.storage = settingsStorage;
                settings.downloader = settingsManager;
                settings.useStorageAccessFramework = settingsService.mPrefs.getBoolean(settingsService.getString(R.string.downloads_storage_use_saf), false);
                // The storage preference is enabled only after its backing values are set.
                settings.storagePreference.setEnabled(true);
                settings.context.unbindService(this);
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (mode) {
            case 0:
            case 1:
                break;
            case 2:
                // Only mode 2 reacts to a disconnect, by dropping the stored Messenger; the other
                // modes ignore it.
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService");
                ((V_2) target).b = null;
                break;
            default:
                break;
        }
    }
}
