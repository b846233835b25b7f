// Declaration of Firebase's LibraryVersion (renamed; Firebase not served): a library name and version.
package V3;

public class a_2 {
    public final String a;
    public final String b;

    public a_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
