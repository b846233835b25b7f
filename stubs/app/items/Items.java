// Declaration of Lottie's keyframe animations (renamed internals; ItemSource, ListItems, GridItems, HeaderItems extend it).
package app.items;

import java.util.List;

import sources.Notifier;

public class Items extends Notifier {
    public final List keyframes;

    public Items(List keyframes) {
        this.keyframes = keyframes;
    }
}
