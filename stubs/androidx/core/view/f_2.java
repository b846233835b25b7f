// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package androidx.core.view;

public class f_2 {
    public f_2(Object compat) {
    }
}
