// Declaration of Glide's DefaultOnHeaderDecodedListener (renamed internal): leaves the decoder's defaults.
package decoder;

import android.graphics.ImageDecoder;

import options.DecodeOptions;

public class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public HeaderDecodedListener(int width, int height, DecodeOptions options) {
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
    }
}
