// Declaration of Glide's DiskCacheWriteLocker.WriteLock (renamed internal): its lock and holder count.
package locking;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WriteLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
