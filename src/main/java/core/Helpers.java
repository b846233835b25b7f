package core;

import com.google.gson.Gson;
import com.tortatia.mutils.downloads.ExtractCallback;
import com.tortatia.mutils.downloads.DownloadEntry;
import com.tortatia.mutils.downloads.VideoPlatform;
import com.tortatia.mutils.downloads.dailymt.DailymtInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.DownloadItem;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Helpers {
    private static final Pattern DAILYMOTION_ID = Pattern.compile("(?:dailymotion\\.com/(?:embed/)?video/|dai\\.ly/)([a-zA-Z0-9]+)");

    private Helpers() {
    }

    // Dailymotion's player metadata: the title, the largest poster and the HLS playlist of qualities.auto[0].
    public static void fetchDailymotion(ExtractCallback listener, String url) {
        Matcher m = DAILYMOTION_ID.matcher(url);
        if (!m.find()) {
            listener.onFailed(null);
            return;
        }
        Request request = new Request.Builder().url("https://www.dailymotion.com/player/metadata/video/" + m.group(1)).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailed(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    DailymtInfo info = new Gson().fromJson(r.body().string(), DailymtInfo.class);
                    ArrayList<DownloadEntry> entries = new ArrayList<>();
                    entries.add(new DownloadEntry(info.getQualities().getAuto()[0].getUrl(), 1));
                    String poster = null;
                    int best = -1;
                    if (info.getPosters() != null) {
                        for (Object e : info.getPosters().entrySet()) {
                            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) e;
                            int size = Integer.parseInt(entry.getKey().toString());
                            if (size > best) {
                                best = size;
                                poster = (String) entry.getValue();
                            }
                        }
                    }
                    String title = info.getTitle() != null ? info.getTitle() : "Dailymotion video";
                    listener.onResult(new DownloadItem(url, VideoPlatform.DAILYMOTION, entries, title, poster));
                } catch (Exception e) {
                    listener.onFailed(null);
                }
            }
        });
    }

    // Storage permission gate of the download screen (NewPipe's checkStoragePermissions): granted, or asked for (false).
    public static boolean isAllowed(android.app.Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
                || activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 778);
        return false;
    }
}
