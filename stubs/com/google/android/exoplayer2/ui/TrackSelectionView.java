// Declaration of ExoPlayer's TrackSelectionView (not served here): only named as a type.
package com.google.android.exoplayer2.ui;

public class TrackSelectionView {
}
