// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package json;

import java.io.IOException;
import java.io.Writer;

public class JsonEncoderContext {
    public final Writer writer;

    public JsonEncoderContext(Writer writer, Object encoders, Object valueEncoders, Object defaultEncoder, boolean ignoreNulls) {
        this.writer = writer;
    }

    public void encode(Object value) throws IOException {
    }

    public void finish() throws IOException {
    }
}
