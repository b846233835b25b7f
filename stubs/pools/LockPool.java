// Declaration of Glide's DiskCacheWriteLocker.WriteLockPool (renamed internal): its queue of spare locks.
package pools;

import java.util.ArrayDeque;

import locking.WriteLock;

public class LockPool {
    public final ArrayDeque<WriteLock> pool = new ArrayDeque<>();

    public LockPool(int kind) {
    }
}
