// Declaration of Glide's SourceGenerator (renamed internal): the fields and callbacks its dead data-callback role uses.
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import loaders.LoadData;

public class SourceGenerator {
    public LoadData loadingData;
    public Callback callback;
    public Object originalKey;
    public Helper helper;
    public Object dataToCache;

    public interface Callback {
        void reschedule(int reason);

        void onDataFetcherReady(Object sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Object attemptedKey);

        void onDataFetcherFailed(Object attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }

    public static class Helper {
        public DiskCacheStrategy diskCacheStrategy;
    }

    public interface DiskCacheStrategy {
        boolean isDataCacheable(DataSource dataSource);
    }
}
