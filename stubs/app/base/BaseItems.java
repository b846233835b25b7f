// Declaration of Lottie's BaseAnimatableValue (renamed internal): keyframes in `data`, createAnimation as create().
package app.base;

import app.items.Items;

public abstract class BaseItems {
    public final Object data;

    public BaseItems(Object data, int kind) {
        this.data = data;
    }

    public abstract Items create();
}
