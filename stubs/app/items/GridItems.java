// Declaration of merged Lottie keyframe animations (renamed internal, kind picks the value type): the constructor PageFactory calls.
package app.items;

import java.util.List;

public class GridItems extends Items {
    public GridItems(List keyframes, int kind) {
        super(keyframes);
    }
}
