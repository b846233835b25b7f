// Stand-in for com.bumptech.glide.load.ImageHeaderParser (Glide, not served here): the image-type enum dead header-parser roles return.
package com.bumptech.glide.load;

public interface ImageHeaderParser {
    enum ImageType { GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, ANIMATED_WEBP, AVIF, ANIMATED_AVIF, UNKNOWN }
}
