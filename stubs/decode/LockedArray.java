// Declaration of Glide's RecyclableBufferedInputStream (renamed internal): the fields a dead role reads.
package decode;

public class LockedArray {
    public int limit;
    public byte[] buffer = new byte[0];
}
