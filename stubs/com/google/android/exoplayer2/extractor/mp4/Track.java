// Declaration of ExoPlayer's mp4 Track (not served here): only named as a type.
package com.google.android.exoplayer2.extractor.mp4;

public final class Track {
}
