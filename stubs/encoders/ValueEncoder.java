// Declaration of Firebase encoders' Encoder (renamed): members as the first commit calls them.
package encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
