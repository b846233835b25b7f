// Declaration of a Firebase component-factory lambda (renamed R8 group; Firebase not served): kind, library name, version extractor.
package D0;

public class i_2 {
    public i_2(int kind, String name, Object extractor) {
    }
}
