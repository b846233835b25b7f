// Declaration of a library internal (renamed or not served here) that only a dead library role of AppUtils uses: members as called.
package classfile;

/** Rhino org.mozilla.classfile.ConstantPool (package-private in Rhino). */
public class ConstantPool {
    public int classIndex(String className) {
        return 0;
    }

    public Object entryAt(int index) {
        return null;
    }
}
