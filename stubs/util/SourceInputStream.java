// Declaration of a Glide stream type (renamed internal): an InputStream.
package util;

public abstract class SourceInputStream extends java.io.InputStream {
}
