// Declaration of ExoPlayer's MediaSessionConnector (not served here): the metadata provider interface Dispatcher implements.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {
    public interface MediaMetadataProvider {
        MediaMetadataCompat getMetadata(Player player);
    }
}
