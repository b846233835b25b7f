// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package menu;

public class ShownMenu {
    public MenuModel menu;
}
