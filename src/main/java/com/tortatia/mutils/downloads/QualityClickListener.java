package com.tortatia.mutils.downloads;

import com.galmeVia.videodownloadermastersaver.ui.ActivityGetLink;

import app.link.fetch.DownloadSelection;

/** The quality list's click host: the fetched selection and the Get Link screen that saves the chosen item. */
public final class QualityClickListener {
    public final DownloadSelection selection;
    public final ActivityGetLink host;

    public QualityClickListener(DownloadSelection selection, ActivityGetLink host) {
        this.selection = selection;
        this.host = host;
    }
}
