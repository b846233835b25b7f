// Declaration of Lottie's ContentModel interface (renamed internal): toContent as ComponentRegistry implements it.
package app.binding;

import app.core.Scope;
import app.core.ScreenOwner;
import app.listeners.DataObserver;
import app.request.Request;

public interface ComponentBinder {
    DataObserver build(ScreenOwner drawable, Scope composition, Request layer);
}
