// Stand-in for us.shandian.giga.get.DownloadMission (NewPipe app code, not served here): downloads the urls' bytes into the
// target file, in `threads` ranged parts when the server allows it, then runs the post-processing it names ("ttml" to SubRip here).
package us.shandian.giga.get;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.schabi.newpipe.streams.io.StoredFileHelper;

import us.shandian.giga.postprocessing.Postprocessing;

public final class DownloadMission {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final String[] urls;
    public final StoredFileHelper storage;
    public final char kind;
    public final int threads;
    public final String source;
    public final String psName;
    public final String[] psArgs;
    public final List<MissionRecoveryInfo> recoveryInfo;
    public volatile long length;
    public volatile long done;
    public volatile boolean running;
    public volatile boolean finished;
    public volatile Exception error;

    public DownloadMission(String[] urls, StoredFileHelper storage, char kind, int threads, String source,
                           String psName, String[] psArgs, long nearLength, List<MissionRecoveryInfo> recoveryInfo) {
        this.urls = urls;
        this.storage = storage;
        this.kind = kind;
        this.threads = Math.max(1, threads);
        this.source = source;
        this.psName = psName;
        this.psArgs = psArgs;
        this.length = nearLength;
        this.recoveryInfo = recoveryInfo;
    }

    public String getName() {
        return storage.getName();
    }

    // Runs the whole mission on the calling thread.
    public void run() {
        running = true;
        try {
            storage.truncate();
            long offset = 0;
            long[] parts = new long[urls.length * 2];
            for (int i = 0; i < urls.length; i++) {
                parts[2 * i] = offset;
                parts[2 * i + 1] = fetch(urls[i], offset);
                offset += parts[2 * i + 1];
            }
            if ("ttml".equals(psName)) {
                toSubRip();
            } else if (psName != null) {
                Postprocessing.run(psName, new java.io.File(storage.getUri().getPath()), parts);
            }
            finished = true;
        } catch (IOException | RuntimeException | InterruptedException e) {
            error = e;
        } finally {
            running = false;
        }
    }

    private long fetch(String url, long offset) throws IOException, InterruptedException {
        long size;
        boolean ranges;
        try (Response head = CLIENT.newCall(new Request.Builder().url(url).head().build()).execute()) {
            String len = head.header("Content-Length");
            size = head.isSuccessful() && len != null ? Long.parseLong(len) : -1;
            ranges = "bytes".equals(head.header("Accept-Ranges"));
        }
        if (size > 0 && threads > 1 && ranges && storage.isDirect()) {
            length += size;
            fetchParts(url, offset, size);
            return size;
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
             OutputStream out = storage.openStream(true)) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            long total = response.body().contentLength();
            if (total > 0) length += total;
            long written = 0;
            try (InputStream in = response.body().byteStream()) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    written += n;
                    done += n;
                }
            }
            return written;
        }
    }

    // Each thread fetches one byte range and writes it at its place in the file.
    private void fetchParts(String url, long offset, long size) throws IOException, InterruptedException {
        String path = storage.getUri().getPath();
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            file.setLength(offset + size);
        }
        long part = (size + threads - 1) / threads;
        List<Thread> workers = new ArrayList<>();
        List<Exception> failures = new ArrayList<>();
        for (long start = 0; start < size; start += part) {
            long from = start;
            long to = Math.min(size, start + part) - 1;
            Thread worker = new Thread(() -> {
                Request request = new Request.Builder().url(url).header("Range", "bytes=" + from + "-" + to).build();
                try (Response response = CLIENT.newCall(request).execute();
                     RandomAccessFile file = new RandomAccessFile(path, "rw");
                     InputStream in = response.body().byteStream()) {
                    if (response.code() != 206) throw new IOException("HTTP " + response.code() + " for a range of " + url);
                    file.seek(offset + from);
                    byte[] buffer = new byte[64 * 1024];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        file.write(buffer, 0, n);
                        synchronized (this) {
                            done += n;
                        }
                    }
                } catch (IOException e) {
                    synchronized (failures) {
                        failures.add(e);
                    }
                }
            });
            workers.add(worker);
            worker.start();
        }
        for (Thread worker : workers) worker.join();
        if (!failures.isEmpty()) throw new IOException(failures.get(0));
    }

    // TTML captions (<p begin=".." end="..">text</p>) become numbered SubRip cues.
    private void toSubRip() throws IOException {
        String ttml = new String(java.nio.file.Files.readAllBytes(new java.io.File(storage.getUri().getPath()).toPath()),
                StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<p[^>]*begin=\"([^\"]+)\"[^>]*end=\"([^\"]+)\"[^>]*>(.*?)</p>", Pattern.DOTALL).matcher(ttml);
        StringBuilder srt = new StringBuilder();
        for (int i = 1; m.find(); i++) {
            String text = m.group(3).replaceAll("<br\\s*/?>", "\n").replaceAll("<[^>]+>", "")
                    .replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'");
            srt.append(i).append('\n').append(time(m.group(1))).append(" --> ").append(time(m.group(2)))
                    .append('\n').append(text).append("\n\n");
        }
        try (OutputStream out = storage.openStream(false)) {
            out.write(srt.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // "00:01:02.345" -> "00:01:02,345"
    private static String time(String clock) {
        String[] hms = clock.split(":");
        double seconds = Double.parseDouble(hms[hms.length - 1]);
        int minutes = hms.length > 1 ? Integer.parseInt(hms[hms.length - 2]) : 0;
        int hours = hms.length > 2 ? Integer.parseInt(hms[0]) : 0;
        long ms = Math.round(seconds * 1000);
        return String.format(java.util.Locale.ROOT, "%02d:%02d:%02d,%03d", hours, minutes, ms / 1000, ms % 1000);
    }
}
