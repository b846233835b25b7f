// Declaration of a renamed image-loading internal (ParcelFileDescriptor to FileChannel source): members as the first commit calls them, trivial bodies.
package modelload;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface ByteSource {
    FileChannel getFileChannel() throws IOException;
}
