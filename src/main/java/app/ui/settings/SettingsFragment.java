package app.ui.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galmeVia.videodownloadermastersaver.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tortatia.mutils.DownloadYtActivity;

import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.Stream;
import org.schabi.newpipe.extractor.stream.VideoStream;
import org.schabi.newpipe.streams.io.StoredDirectoryHelper;
import org.schabi.newpipe.streams.io.StoredFileHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ui.FileSaveClickListener;
import app.ui.ServiceConnectionHandler;
import model.DownloadModel;
import naming.FileNameFormatter;
import service.MissionManager;
import us.shandian.giga.service.DownloadManagerService;
import us.shandian.giga.service.MissionState;

/** The YouTube download options sheet: pick a stream (step 1 = video only), name the file, set the threads, start the download. */
public class SettingsFragment extends BottomSheetDialogFragment {
    public final DownloadModel data;
    public int step;
    public Context context;
    public SharedPreferences prefs;
    public Binding binding;
    public View storagePreference;
    public MissionManager downloader;
    public StoredDirectoryHelper storage;
    public boolean useStorageAccessFramework;
    private final List<Stream> streams = new ArrayList<>();
    private Stream selected;

    public SettingsFragment(DownloadYtActivity activity, DownloadModel data) {
        this.data = data;
        this.context = activity;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.fragment_download_options, container, false));
        storagePreference = binding.okButton;
        streams.addAll(data.info.getVideoStreams());
        if (step != 1) {
            streams.addAll(data.info.getAudioStreams());
        }
        for (int i = 0; i < streams.size(); i++) {
            RadioButton button = new RadioButton(context);
            button.setId(i + 1);
            button.setText(label(streams.get(i)));
            binding.streams.addView(button);
        }
        binding.streams.check(1);
        binding.fileName.setText(FileNameFormatter.format(context, data.info.getName()));
        int threads = prefs.getInt(getString(R.string.settings_parallel_downloads_key), 3);
        binding.threads.setProgress(threads - 1);
        binding.valueText.setText(String.valueOf(threads));
        binding.threads.setOnSeekBarChangeListener(new ProgressListener(this));
        binding.okButton.setOnClickListener(v -> prepareSelectedDownload());
        Intent intent = new Intent(context, DownloadManagerService.class);
        context.startService(intent);
        context.bindService(intent, new ServiceConnectionHandler(this, 3), Context.BIND_AUTO_CREATE);
        return binding.root;
    }

    private static String label(Stream stream) {
        if (stream instanceof VideoStream) {
            return ((VideoStream) stream).getResolution() + " " + stream.getFormat().name;
        }
        return ((AudioStream) stream).getAverageBitrate() + " kbps " + stream.getFormat().name;
    }

    private void prepareSelectedDownload() {
        if (binding.streams.getCheckedRadioButtonId() < 1 || storage == null) {
            showErrorDialog(R.string.no_dir_yet);
            return;
        }
        selected = streams.get(binding.streams.getCheckedRadioButtonId() - 1);
        String name = binding.fileName.getText().toString().trim() + "." + selected.getFormat().suffix;
        String mime = selected.getFormat().mimeType;
        Uri targetFile = storage.findFile(name);
        StoredFileHelper file;
        try {
            file = targetFile == null ? new StoredFileHelper(storage.getUri(), name, mime, storage.getTag())
                    : new StoredFileHelper(context, storage.getUri(), targetFile, storage.getTag());
        } catch (IOException e) {
            showErrorDialog(R.string.error_file_creation);
            return;
        }
        MissionState state = downloader.getState(file);
        int message;
        switch (state) {
            case Finished:
                message = R.string.overwrite_finished_warning;
                break;
            case Pending:
                message = R.string.download_already_pending;
                break;
            case PendingRunning:
                message = R.string.download_already_running;
                break;
            default:
                if (targetFile == null) {
                    StoredFileHelper created = storage.createFile(name, mime);
                    if (created == null || !created.canWrite()) {
                        showErrorDialog(R.string.error_file_creation);
                    } else {
                        startDownload(created);
                    }
                    return;
                }
                message = R.string.overwrite_unrelated_warning;
        }
        new AlertDialog.Builder(context).setTitle(R.string.download_dialog_title).setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(state == MissionState.PendingRunning ? R.string.generate_unique_name : R.string.overwrite,
                        new FileSaveClickListener(this, state, file, targetFile, storage, name, mime, 1))
                .show();
    }

    public void startDownload(StoredFileHelper file) {
        char kind = selected instanceof AudioStream ? 'a' : 'v';
        int threads = prefs.getInt(getString(R.string.settings_parallel_downloads_key), 3);
        DownloadManagerService.startMission(context, new String[]{selected.getContent()}, file, kind, threads,
                data.info.getUrl(), null, null, 0, null);
        dismiss();
    }

    public void showErrorDialog(int message) {
        new AlertDialog.Builder(context).setTitle(R.string.error_dialog_title).setMessage(message)
                .setPositiveButton(R.string.ok, null).show();
    }

    /** The sheet's views (R.layout.fragment_download_options). */
    public static final class Binding {
        public final View root;
        public final RadioGroup streams;
        public final EditText fileName;
        public final SeekBar threads;
        public final TextView valueText;
        public final Button okButton;

        Binding(View root) {
            this.root = root;
            streams = root.findViewById(R.id.streamGroup);
            fileName = root.findViewById(R.id.fileNameInput);
            threads = root.findViewById(R.id.threadsSeek);
            valueText = root.findViewById(R.id.valueText);
            okButton = root.findViewById(R.id.okButton);
        }
    }
}
