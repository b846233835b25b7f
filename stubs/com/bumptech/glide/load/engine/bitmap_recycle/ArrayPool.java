// Declaration of com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool (Glide, not served here): the header-parser roles pass it on; no members called.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface ArrayPool {
}
