// Declaration of Lottie's Content interface (renamed internal): setContents as ListenerGroup implements it.
package app.listeners;

import java.util.List;

public interface DataObserver {
    void onDataChanged(List before, List after);
}
