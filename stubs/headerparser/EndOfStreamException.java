// Declaration of a renamed Glide internal (DefaultImageHeaderParser.Reader.EndOfFileException): members as the first commit calls them, trivial bodies.
package headerparser;

public class EndOfStreamException extends Exception {
}
