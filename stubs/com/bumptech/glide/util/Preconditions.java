// Declaration of com.bumptech.glide.util.Preconditions (Glide, not served here): checkNotNull throws when the value is null.
package com.bumptech.glide.util;

public final class Preconditions {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
