package com.tortatia.mutils.downloads;

import app.media.extract.MediaInfoParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// Reads an Instagram post page (kind 17) and hands the parsed post to the Instagram handler (DownloadManager kind 8).
public final class ResponseCallback implements Callback {
    public final Object target;
    public final int kind;

    public ResponseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((DownloadManager) target).onRequestFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        DownloadManager handler = (DownloadManager) target;
        try (Response r = response) {
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
            handler.onPostInfoLoaded(MediaInfoParser.parsePost(r.body().string()));
        } catch (Exception e) {
            handler.onRequestFailed(e);
        }
    }
}
