// Declaration of AppCompat's ActionMode (renamed internal use in a dead library role): no members called.
package actionmode;

public class ActionMode {
}
