// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package registry;

import codec.TypedEncoder;

public class EncoderEntry {
    public Class type;
    public TypedEncoder encoder;
}
