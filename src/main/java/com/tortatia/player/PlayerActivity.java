package com.tortatia.player;

import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.galmeVia.videodownloadermastersaver.R;

import app.ui.DialogClickListener;

import java.util.List;

// Plays the video uri it is opened with (its intent data), then the queued ones; its delete button removes the file.
public class PlayerActivity extends AppCompatActivity {
    public static LoudnessEnhancer loudnessEnhancer;
    public static boolean playbackActive;

    public Item currentItem;
    public List<Uri> queue;
    public PlayerLayout playerView;
    public ExoPlayer player;

    public static final class Item {
        public final Uri uri;

        public Item(Uri uri) {
            this.uri = uri;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerView = new PlayerLayout(this);
        setContentView(playerView);
        ImageButton delete = new ImageButton(this);
        delete.setImageResource(android.R.drawable.ic_menu_delete);
        delete.setContentDescription(getString(R.string.delete));
        delete.setOnClickListener(v -> new AlertDialog.Builder(this).setMessage(R.string.delete_confirm)
                .setPositiveButton(R.string.delete, new DialogClickListener(this, 2))
                .setNegativeButton(R.string.cancel, null).show());
        playerView.addView(delete, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        Uri uri = getIntent().getData();
        if (uri != null) play(uri);
    }

    private void play(Uri uri) {
        currentItem = new Item(uri);
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        player.play();
        playbackActive = true;
        try {
            loudnessEnhancer = new LoudnessEnhancer(player.getAudioSessionId());
        } catch (RuntimeException e) {
            loudnessEnhancer = null;
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void showControls(boolean show) {
        if (show) playerView.showController();
        else playerView.hideController();
    }

    public void playNext() {
        stopPlayback();
        if (queue != null && !queue.isEmpty()) {
            play(queue.remove(0));
        } else {
            playbackActive = false;
            finish();
        }
    }

    @Override
    public void onDestroy() {
        stopPlayback();
        super.onDestroy();
    }
}
