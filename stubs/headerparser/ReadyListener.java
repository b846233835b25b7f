// Declaration of a renamed Glide internal (DefaultImageHeaderParser.Reader): members as the first commit calls them, trivial bodies.
package headerparser;

public interface ReadyListener {
    short readUnsignedByte() throws EndOfStreamException;

    int readUnsignedShort() throws EndOfStreamException;

    int read(int byteCount, byte[] buffer) throws EndOfStreamException;

    long skip(long total) throws EndOfStreamException;
}
