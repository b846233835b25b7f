// Stand-in for us.shandian.giga.service.DownloadManager of NewPipe (app code, renamed here): the missions, the main download
// folder, and the echo to the observers when a mission changes.
package service;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;

import com.galmeVia.videodownloadermastersaver.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.schabi.newpipe.streams.io.StoredDirectoryHelper;
import org.schabi.newpipe.streams.io.StoredFileHelper;

import us.shandian.giga.get.DownloadMission;
import us.shandian.giga.service.MissionState;

public final class MissionManager {
    public static final int MESSAGE_PROGRESS = 1;
    public static final int MESSAGE_FINISHED = 2;
    public static final int MESSAGE_ERROR = 3;

    public final List<DownloadMission> missions = new ArrayList<>();
    public final List<Handler.Callback> observers = new ArrayList<>();
    public StoredDirectoryHelper storage;
    private final Handler handler = new Handler(Looper.getMainLooper(), this::echo);
    private final ExecutorService executor = Executors.newCachedThreadPool();

    // The main folder follows the download-folder setting, as NewPipe's service does on a preference change.
    private final SharedPreferences.OnSharedPreferenceChangeListener folderListener;

    public MissionManager(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String key = context.getString(R.string.download_path_video_key);
        folderListener = (p, changed) -> {
            if (key.equals(changed)) storage = folder(context, p.getString(key, null));
        };
        prefs.registerOnSharedPreferenceChangeListener(folderListener);
        storage = folder(context, prefs.getString(key, null));
    }

    private static StoredDirectoryHelper folder(Context context, String path) {
        try {
            return path == null ? null : new StoredDirectoryHelper(context, Uri.parse(path), "video");
        } catch (IOException e) {
            return null;
        }
    }

    public void startMission(DownloadMission mission) {
        synchronized (missions) {
            missions.add(mission);
        }
        handler.obtainMessage(MESSAGE_PROGRESS, mission).sendToTarget();
        executor.execute(() -> {
            mission.run();
            handler.obtainMessage(mission.finished ? MESSAGE_FINISHED : MESSAGE_ERROR, mission).sendToTarget();
        });
    }

    public MissionState getState(StoredFileHelper file) {
        DownloadMission mission = find(file);
        if (mission == null) return MissionState.None;
        if (mission.finished) return MissionState.Finished;
        return mission.running ? MissionState.PendingRunning : MissionState.Pending;
    }

    public void remove(StoredFileHelper file) {
        DownloadMission mission = find(file);
        if (mission != null) {
            synchronized (missions) {
                missions.remove(mission);
            }
        }
    }

    private DownloadMission find(StoredFileHelper file) {
        synchronized (missions) {
            for (DownloadMission mission : missions) {
                if (mission.storage.getUri() != null && mission.storage.getUri().equals(file.getUri())) return mission;
            }
        }
        return null;
    }

    private boolean echo(Message message) {
        for (Handler.Callback observer : new ArrayList<>(observers)) {
            observer.handleMessage(message);
        }
        return true;
    }
}
