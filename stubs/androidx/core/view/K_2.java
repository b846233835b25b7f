// Declaration of emoji2's MetadataItem flatbuffer table (renamed, placed here by R8): __offset = a(int), bb_pos = a, bb = d.
package androidx.core.view;

import java.nio.ByteBuffer;

public class K_2 {
    public int a;
    public ByteBuffer d;

    public int a(int vtableOffset) {
        return 0;
    }
}
