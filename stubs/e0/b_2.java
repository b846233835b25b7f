// Declaration of emoji2's MetadataList flatbuffer table (renamed): __offset = a(int), bb_pos = a, bb = d.
package e0;

import java.nio.ByteBuffer;

public class b_2 {
    public int a;
    public ByteBuffer d;

    public int a(int vtableOffset) {
        return 0;
    }
}
