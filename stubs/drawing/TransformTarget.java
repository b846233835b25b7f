// Declaration of a library internal (renamed or not served here) that only a dead library role of AppUtils uses: members as called.
package drawing;

public class TransformTarget {
}
