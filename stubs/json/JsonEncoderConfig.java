// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package json;

public class JsonEncoderConfig {
    public Object encoders;
    public Object valueEncoders;
    public Object defaultEncoder;
    public boolean ignoreNulls;
}
