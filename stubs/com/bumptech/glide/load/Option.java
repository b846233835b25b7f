// Stand-in for com.bumptech.glide.load.Option (Glide, not served here): the cache-key updater type a dead role implements.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public final class Option<T> {
    private Option() {}

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
