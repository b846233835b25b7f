// Declaration of an unidentified library stream handler (renamed internal): OpRunnable mode 4 hands it a stream.
package streams;

import java.io.ByteArrayInputStream;

public final class StreamHandler {
    public static void handle(ByteArrayInputStream stream) {
    }
}
