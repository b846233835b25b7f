/*
 * Updates the download detail screen once stream data has arrived, or shows an error when it has
 * not. Mode 0 stops the progress spinner, brings back the download button and tells the user to
 * pick a language. Any other mode first fills the activity's stream lists, adapters and default
 * selections from youtubeInfo or genericItem. It then fills the header: file name, source,
 * thumbnail, title and duration. Next it enables each tab according to whether its list has items,
 * opens the preferred tab, and reveals the tabs, the download button and the list. It writes
 * activity fields and views directly, so it has to run on the UI thread.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import adapters.AudioTrackGroups;
import adapters.StreamList;
import adapters.StreamAdapter;
import adapters.TrackAdapter;
import app.ads.AppBootstrap;
import app.util.ServiceLocator;
import org.schabi.newpipe.extractor.Image;
import org.schabi.newpipe.extractor.localization.Localization;
import naming.FileNameFormatter;
import org.schabi.newpipe.extractor.stream.SubtitlesStream;
import streamhelper.StreamHelper;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.tortatia.mutils.downloads.VideoPlatform;

import java.util.List;
import java.util.Locale;

public final class DetailRefreshTask implements Runnable {
    public final int mode;
    public final DownloadDetailActivity activity;

    public DetailRefreshTask(DownloadDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DownloadDetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The spinner is stopped only if it is still showing, so a repeated call does no
                // extra work.
                if (activity.binding.progressView.getVisibility() == View.VISIBLE) {
                    activity.binding.progressView.cancelAnimation();
                    activity.binding.progressView.setVisibility(View.GONE);
                }
                activity.animateVisibility(activity.binding.downloadButton, true);
                Toast.makeText(activity, R.string.error_select_language, Toast.LENGTH_SHORT).show();
                return;
            default:
                if (activity.binding.progressView.getVisibility() == View.VISIBLE) {
                    activity.binding.progressView.cancelAnimation();
                    activity.binding.progressView.setVisibility(View.GONE);
                }

                // youtubeInfo takes priority, and genericItem is used only when youtubeInfo is
                // null. With neither set, only the header-free tab fallback and the final reveal
                // run.
                if (activity.youtubeInfo != null) {
                    List audioTracks = StreamHelper.filterAudioStreams(activity, StreamHelper.filterPlayable(activity.youtubeInfo.getAudioStreams()));
                    // Audio groups are built first because the video sort below is told whether
                    // there is more than one audio group.
                    activity.streamGroups = new AudioTrackGroups(activity, audioTracks);
                    activity.selectedGroupIndex = StreamHelper.getDefaultTrackIndex(activity, audioTracks);
                    // Both muxed and video-only streams pass through filterPlayable before
                    // sortVideoStreams merges and orders them.
                    List videoStreams2 =
                            StreamHelper.sortVideoStreams(activity,
                                    StreamHelper.filterPlayable(activity.youtubeInfo.getVideoStreams()),
                                    StreamHelper.filterPlayable(activity.youtubeInfo.getVideoOnlyStreams()),
                                    activity.streamGroups.size() > 1);
                    activity.videoStreams = new StreamList(activity, videoStreams2);
                    activity.subtitleStreams =
                            new StreamList(activity, StreamHelper.filterPlayable(activity.youtubeInfo.getSubtitles()));
                    // TrackAdapter mode 0 lists the audio groups here, while mode 1 is used for
                    // generic files further down.
                    activity.audioTrackAdapter = new TrackAdapter(0, activity, activity.streamGroups);
                    activity.subtitleAdapter = new StreamAdapter(activity, activity.subtitleStreams);
                    activity.buildStreamAdapters();
                    activity.selectedVideoIndex = StreamHelper.getDefaultVideoIndex(activity, videoStreams2);
                    activity.selectedAudioIndex =
                            StreamHelper.getDefaultAudioIndex(activity, activity.getSelectedStreamGroup().getStreams());
                    List subtitles = activity.subtitleAdapter.streams.getStreams();
                    Localization contentLocale = ServiceLocator.getContentLocale();
                    // Prefer a subtitle matching language and country, else the last one matching the language
                    int i = 0;
                    // chosen starts at 0, so with no matching subtitle, or an empty list, the
                    // first index is selected.
                    int chosen = 0;
                    while (true) {
                        if (i >= subtitles.size()) {
                            break;
                        } else {
                            Locale locale = ((SubtitlesStream) subtitles.get(i)).getLocale();
                            // The content language code is passed through Locale so it is compared
                            // in the same form that Locale.getLanguage returns.
                            boolean languageMatches = locale.getLanguage() != null && contentLocale.getLanguageCode() != null && locale.getLanguage().equals(new Locale(contentLocale.getLanguageCode()).getLanguage());
                            boolean countryMatches = locale.getCountry() != null && locale.getCountry().equals(contentLocale.getCountryCode());
                            // Example: with subtitles [en-GB, en-US, fr] and content locale en-US,
                            // index 0 matches only the language, so chosen becomes 0. Index 1 then
                            // matches both, and the loop stops with 1. With locale en-AU, the loop
                            // runs to the end and keeps 1, the last language match.
                            if (languageMatches && countryMatches) {
                                chosen = i;
                                break;
                            } else if (languageMatches) {
                                chosen = i;
                            }
                            i++;
                        }
                    }
                    i = chosen;
                    activity.selectedSubtitleIndex = i;

                    // Each list's adapter gets its own DetailResultHandler, with distinct mode
                    // numbers 9 to 13, one per adapter.
                    activity.videoAdapter.listener = new DetailResultHandler(activity, 9);
                    activity.audioTrackAdapter.listener = new DetailResultHandler(activity, 10);
                    activity.audioAdapter.listener = new DetailResultHandler(activity, 11);
                    activity.subtitleAdapter.listener = new DetailResultHandler(activity, 12);
                } else if (activity.genericItem != null) {
                    activity.fileAdapter = new TrackAdapter(1, activity, activity.genericItem);
                    activity.fileAdapter.listener = new DetailResultHandler(activity, 13);

                    // Generic items start with the first file selected.
                    activity.selectedFileIndex = 0;
                }

                if (activity.youtubeInfo != null) {
                    // The file name is passed through FileNameFormatter, while the title shows the
                    // raw name. The thumbnail is the first one listed, center-cropped.
                    activity.binding.fileNameText.setText(FileNameFormatter.format(activity, activity.youtubeInfo.getName()));
                    activity.binding.sourceText.setText("YOUTUBE");
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                            .load(((Image) activity.youtubeInfo.getThumbnails().get(0)).getUrl()).centerCrop())
                            .transform(new CenterCrop()))
                            .into(activity.binding.thumbnailImage);
                    activity.binding.titleText.setText(activity.youtubeInfo.getName());
                    // The duration is in seconds and is split into hours, minutes and seconds; for
                    // example, 3725 shows as 01:02:05.
                    activity.binding.durationText.setText(String.format("%02d:%02d:%02d",
                            activity.youtubeInfo.getDuration() / 3600, (activity.youtubeInfo.getDuration() % 3600) / 60,
                            activity.youtubeInfo.getDuration() % 60));
                    activity.updateTitle();
                } else if (activity.genericItem != null) {
                    activity.binding.fileNameText.setText(FileNameFormatter.format(activity, (String) activity.genericItem.title));
                    activity.binding.sourceText.setText(((VideoPlatform) activity.genericItem.platform).toString());
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                            .load((String) activity.genericItem.thumbnail).centerCrop())
                            .transform(new CenterCrop()))
                            .into(activity.binding.thumbnailImage);
                    activity.binding.titleText.setText((String) activity.genericItem.title);
                    // Generic items carry no duration, so the field is hidden.
                    activity.binding.durationText.setVisibility(View.GONE);
                    activity.updateTitle();
                }

                if (activity.youtubeInfo != null) {
                    // Tab indexes 0, 1 and 2 stand for video, audio and subtitles, and each tab is
                    // enabled only when its list has items.
                    final boolean hasVideo = activity.videoAdapter.getItemCount() > 0;
                    final boolean hasAudio = activity.audioAdapter.getItemCount() > 0;
                    final boolean hasSubtitle = activity.subtitleAdapter.getItemCount() > 0;

                    activity.setTabEnabled(0, hasVideo);
                    activity.setTabEnabled(1, hasAudio);
                    activity.setTabEnabled(2, hasSubtitle);

                    activity.preferences = AppBootstrap.instance.getPrefs();
                    // The saved download type, which defaults to video, wins only if its tab has
                    // items. Otherwise the first non-empty tab opens in the order video, audio,
                    // subtitle, and a toast appears when all are empty. For example, a saved audio
                    // choice with no audio streams but some video streams opens video.
                    final String preferredTab = activity.preferences.getString(
                            activity.getString(R.string.last_download_type),
                            activity.getString(R.string.download_type_video)
                    );

                    if (hasVideo && preferredTab.equals(activity.getString(R.string.download_type_video))) {
                        activity.showActiveAdapter();
                    } else if (hasAudio && preferredTab.equals(activity.getString(R.string.download_type_audio))) {
                        activity.showAudioTab();
                    } else if (hasSubtitle && preferredTab.equals(activity.getString(R.string.download_type_subtitle))) {
                        activity.showSubtitleTab();
                    } else if (hasVideo) {
                        activity.showActiveAdapter();
                    } else if (hasAudio) {
                        activity.showAudioTab();
                    } else if (hasSubtitle) {
                        activity.showSubtitleTab();
                    } else {
                        Toast.makeText(activity, R.string.none_stream_to_download, Toast.LENGTH_SHORT).show();
                    }
                } else if (activity.genericItem != null) {
                    // Generic items support only the first tab.
                    activity.setTabEnabled(0, true);
                    activity.setTabEnabled(1, false);
                    activity.setTabEnabled(2, false);
                    activity.showActiveAdapter();
                } else {
                    activity.setTabEnabled(0, false);
                    activity.setTabEnabled(1, false);
                    activity.setTabEnabled(2, false);
                    Toast.makeText(activity, R.string.none_stream_to_download, Toast.LENGTH_SHORT).show();
                }

                // These final steps run in every branch, including when no data is present.
                activity.subscribeStreamSources();
                activity.animateVisibility(activity.binding.streamTabs, true);
                activity.animateVisibility(activity.binding.downloadButton, true);
                activity.animateVisibility(activity.binding.streamRv, true);
        }
    }
}
