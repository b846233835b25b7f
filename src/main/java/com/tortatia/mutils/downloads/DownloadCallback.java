package com.tortatia.mutils.downloads;

import app.util.ServiceLocator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import model.DownloadItem;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// Reads a tweet from api.x.com/2/tweets (with its media expansion): every video/mp4 variant becomes an entry.
public final class DownloadCallback implements Callback {
    public final int kind;
    public final ExtractCallback listener;
    public final String url;

    public DownloadCallback(int kind, ExtractCallback listener, String url) {
        this.kind = kind;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        listener.onFailed(null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (Response r = response) {
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
            JsonObject root = JsonParser.parseString(r.body().string()).getAsJsonObject();
            ArrayList<DownloadEntry> entries = new ArrayList<>();
            String thumbnail = null;
            JsonObject includes = root.getAsJsonObject("includes");
            if (includes != null && includes.has("media")) {
                for (JsonElement media : includes.getAsJsonArray("media")) {
                    JsonObject m = media.getAsJsonObject();
                    if (!m.has("variants")) continue;
                    if (thumbnail == null && m.has("preview_image_url")) thumbnail = m.get("preview_image_url").getAsString();
                    for (JsonElement variant : m.getAsJsonArray("variants")) {
                        JsonObject v = variant.getAsJsonObject();
                        if (v.has("content_type") && "video/mp4".equals(v.get("content_type").getAsString())) {
                            long bitRate = v.has("bit_rate") ? v.get("bit_rate").getAsLong() : 0L;
                            entries.add(new DownloadEntry(v.get("url").getAsString(), ServiceLocator.levelForSize(bitRate)));
                        }
                    }
                }
            }
            if (entries.isEmpty()) {
                listener.onFailed(null);
                return;
            }
            JsonObject data = root.getAsJsonObject("data");
            String title = data != null && data.has("text") ? data.get("text").getAsString() : "Twitter video";
            if (title.length() > 100) title = title.substring(0, 100);
            listener.onResult(new DownloadItem(url, VideoPlatform.TWITTER, entries, title, thumbnail));
        } catch (Exception e) {
            listener.onFailed(null);
        }
    }
}
