// Declaration of ExoPlayer's FragmentedMp4Extractor (not served here): the member Dispatcher calls.
package com.google.android.exoplayer2.extractor.mp4;

public class FragmentedMp4Extractor {
    public Track modifyTrack(Track track) {
        return track;
    }
}
