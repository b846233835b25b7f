package com.tortatia.mutils.downloads;

import app.media.parse.Representation;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;

import java.util.ArrayList;
import java.util.List;

import model.DownloadItem;

// Turns a parsed Facebook watch page into a download item (the progressive streams, else the DASH tracks) for the download
// screen, or for a FetchListener (the Get-Link screen).
public final class FacebookHandler extends Streams {
    public final DownloadDetailActivity activity;
    public final FetchListener listener;
    public final String url;

    public FacebookHandler(DownloadDetailActivity activity, String url) {
        this.activity = activity;
        this.listener = null;
        this.url = url;
    }

    public FacebookHandler(FetchListener listener, String url) {
        this.activity = null;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onLoaded(parse.StreamInfo info) {
        ArrayList<DownloadEntry> entries = new ArrayList<>();
        if (info.progressiveStreams != null) {
            for (app.media.parse.StreamInfo stream : info.progressiveStreams) {
                entries.add(new DownloadEntry(stream.url, "HD".equalsIgnoreCase(stream.quality) ? 1 : 2));
            }
        }
        if (entries.isEmpty() && info.dashInfo != null) {
            for (Object video : (List<?>) info.dashInfo.first) {
                entries.add(new DownloadEntry(((Representation) video).baseUrl, entries.size() + 1));
            }
            for (Object audio : (List<?>) info.dashInfo.third) {
                entries.add(new DownloadEntry(((Representation) audio).baseUrl, 18));
            }
        }
        String title = info.title != null ? info.title : info.message != null ? info.message : "Facebook video";
        DownloadItem item = new DownloadItem(url, VideoPlatform.FACEBOOK, entries, title, info.thumbnailUrl);
        if (listener != null) listener.onFetched(item);
        else DownloadDetailActivity.applyDownloadItem(activity, item);
    }

    @Override
    public void onFailed(Exception e) {
        if (listener != null) listener.onFetchedFail(null);
        else DownloadDetailActivity.refreshUi(activity);
    }
}
