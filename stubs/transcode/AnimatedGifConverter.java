// Declaration of Glide's GifDrawableBytesTranscoder (renamed internal): members as the first commit calls them.
package transcode;

import options.DecodeOptions;

import resource.ResourceHandle;

public class AnimatedGifConverter implements ResourceConverter {
    @Override
    public ResourceHandle convert(ResourceHandle resource, DecodeOptions options) {
        return null;
    }
}
