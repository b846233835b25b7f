// Declaration of Glide's ExceptionPassthroughInputStream (renamed internal): the exception it caught.
package streams;

import java.io.IOException;

public class ExceptionCatchingStream {
    public IOException exception;
}
