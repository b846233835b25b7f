// Declaration of Firebase datatransport's TransportContext (renamed): the constructor called.
package k2;

public class i_2 {
    public i_2(String backendName, byte[] extras, h2.c_2 priority) {
    }
}
