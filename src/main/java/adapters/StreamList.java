package adapters;

import android.content.Context;

import org.schabi.newpipe.extractor.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A list of streams with their sizes in bytes (-2 = not fetched yet, -1 = unknown); NewPipe's StreamInfoWrapper role. */
public final class StreamList {
    public static final StreamList EMPTY = new StreamList(null, Collections.emptyList());

    private final List<Stream> streams;
    private final long[] sizes;

    public StreamList(Context context, List streams) {
        this.streams = new ArrayList<>(streams);
        this.sizes = new long[streams.size()];
        refresh();
    }

    public List<Stream> getStreams() {
        return streams;
    }

    /** Forgets the fetched sizes. */
    public void refresh() {
        Arrays.fill(sizes, -2);
    }

    public long sizeAt(int index) {
        return sizes[index];
    }

    public long sizeOf(Stream stream) {
        return sizes[streams.indexOf(stream)];
    }

    /** Fetches the Content-Length of every stream not yet sized, on io; emits true on the main thread. */
    public static Single<Boolean> fetchSizes(StreamList list) {
        return Single.fromCallable(() -> {
            OkHttpClient client = new OkHttpClient();
            boolean changed = false;
            for (int i = 0; i < list.streams.size(); i++) {
                if (list.sizes[i] != -2) {
                    continue;
                }
                Request request = new Request.Builder().url(list.streams.get(i).getContent()).head().build();
                try (Response response = client.newCall(request).execute()) {
                    String length = response.header("Content-Length");
                    list.sizes[i] = length == null ? -1 : Long.parseLong(length);
                }
                changed = true;
            }
            return changed;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
