// Stand-in for com.bumptech.glide.load.data.DataFetcher (Glide, not served here): the fetcher and callback types dead loader roles use.
package com.bumptech.glide.load.data;

public interface DataFetcher<T> {
    void cleanup();

    void cancel();

    default com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }

    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
