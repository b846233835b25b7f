// Declaration of Lottie's ShapeKeyframeAnimation (renamed internal): the constructor the pager factories call.
package app.items;

import java.util.List;

public class HeaderItems extends Items {
    public HeaderItems(List keyframes) {
        super(keyframes);
    }
}
