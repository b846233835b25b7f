// Declaration of Firebase encoders' ProtobufDataEncoderContext (renamed): the constructor and defaults called.
package encoding;

import java.io.OutputStream;
import java.util.Map;

import fallback.FallbackEncoder;

public class BinaryEncoderContext {
    public static final Object defaults = new Object();

    public BinaryEncoderContext(OutputStream output, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
                                FallbackEncoder fallback) {
    }
}
