package g2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A write lock and how many threads wait on or hold it. */
public class LockEntry {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
