// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package hover;

import menu.MenuEntry;
import menu.MenuModel;

public interface MenuHoverListener {
    void cancelPending(MenuModel menu, MenuEntry item);

    void enqueueNext(MenuModel menu, MenuEntry item);
}
