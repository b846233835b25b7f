// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package tasks;

import menu.MenuEntry;
import menu.MenuModel;
import menu.ShownMenu;

public class SubmenuRunnable implements Runnable {
    public SubmenuRunnable(Object owner, ShownMenu next, MenuEntry item, MenuModel menu, int kind) {
    }

    @Override
    public void run() {
    }
}
