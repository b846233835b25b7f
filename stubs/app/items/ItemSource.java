// Declaration of Lottie's FloatKeyframeAnimation (renamed internal): the constructor the pager factories call.
package app.items;

import java.util.List;

public class ItemSource extends Items {
    public ItemSource(List keyframes) {
        super(keyframes);
    }
}
