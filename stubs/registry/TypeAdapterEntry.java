// Declaration of a renamed Glide internal (TranscoderRegistry.Entry): members as the first commit calls them, trivial bodies.
package registry;

public class TypeAdapterEntry {
    public Class baseType;
    public Class targetType;
}
