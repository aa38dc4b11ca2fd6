package com.cisco.nm.dcm.cs.framework.mgmtbase;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

/**
 * The <code>ObjectRWLock</code> provides lock mechanism for multi-threads
 * synchronization. A lock can be either read-locked or write-locked.
 * Multiple threads can acquire the read-lock to the same lock, however 
 * write-lock can be acquired only when no read-lock and write-lock are
 * acquired. 
 * 
 */
public class ObjectRWLock
{
    /** Read lock reference count, 0 means no read lock */
    private int readCount= 0;

    /** Write lock thread key, null means no write lock */
    private String wLockKey= null;

    /** Whether there is write waiting  */
    private boolean wLockPending= false;

    /** Waiting thread count */
    private int lockWaitCount= 0;

    /** Object Id */
    private String objId= null;

    /** Logger service */
    private LoggingService log= null;

    /**
     * Constructor, initialize an unlocked Lock
     */
    public ObjectRWLock()
    {
        // The no-arg form leaves log null; warnings and verbose output then go to System.out, and
        // the verbose check is false.
        readCount= 0;
        wLockKey= null;
        wLockPending= false;
        lockWaitCount= 0;
    }

    /**
     * Construct a lock with an object id and a logger.
     * 
     * @param   objId  object Id
     * @param   log the logger service
     */
    public ObjectRWLock(String objId, LoggingService log)
    {
        this();
        this.objId= objId;
        this.log= log;
    }

    /**
     * Check if the ObjectLock is in write locked state. This method
     * try to avoid unnecessary synchronization by not use
     * synchronization.
     * 
     * @return true if it is write locked, false otherwise. 
     */
    public boolean isWriteLocked()
    {
        // Pending also counts, so a waiting writer blocks new readers and is not starved. This
        // read is outside the monitor.
        return (wLockKey != null || wLockPending) ? true : false;
    }

    /**
     * Acquire a read lock. If a write lock is currently held, wait indefinitely;
     * otherwise acquire the read lock successfully
     *
     * @return  true if the lock is successfully acquired; false if the lock cannot be acquired.
     */
    public boolean readLock()
    {
        return acquireReadLock(0);
    }

    /**
     * Acquire a read lock. If a write lock is currently held, wait at
     * most <code>msec</code> milliseconds; otherwise acquire the read
     * lock successfully.
     * 
     * @param msec the readlock timeout value in millisecond
     * @return true if the read lock is successfully acquired; 
     *         false if the lock cannot be acquired.
     */
    public boolean readLock(int msec)
    {
        return acquireReadLock(msec);
    }

    /**
     * Acquire a write lock. If a lock is being held, wait indefinitely.
     *
     * @return  true if the lock is successfully acquired; false if the lock cannot be acquired by the calling thread.
     */
    public boolean writeLock(String key)
    {
        return acquireWriteLock(key, 0);
    }

    /**
     * Acquire a write lock. If a lock is currently held, wait at
     * most <code>msec</code> milliseconds; otherwise acquire the write
     * lock successfully.
     * 
     * @param msec the write lock timeout value in millisecond
     * @return true if the write lock is successfully acquired; 
     *         false if the lock cannot be acquired.
     */
    public boolean writeLock(String key, int msec)
    {
        return acquireWriteLock(key, msec);
    }

    /**
     * Release a read lock. No write lock should be held
     *
     * @return  true if the lock is successfully released;
     */
    public boolean readUnlock()
    {
        return releaseReadLock();
    }

    /**
     * Release a write lock held with the same key.
     *
     * @return  true if the lock is successfully released; false if the lock cannot be released by the caller.
     */
    public boolean writeUnlock(String key)
    {
        return releaseWriteLock(key);
    }

    /**
     * Forcefully gives up the lock by clearing the reference count to zero
     * 
     */
    public boolean reset()
    {
        return resetLock();
    }

    private synchronized boolean acquireReadLock(long msec)
    {
        boolean status= false;
        log("Read lock: count=" + readCount);

        if (isVerboseEnabled()) {
            verbose("Try to acquire read lock for " + objId);
        }

        // A waiting writer blocks new readers as well as a holding one, through isWriteLocked.
        if (!isWriteLocked()) {
            readCount ++;
            status= true;
            if (isVerboseEnabled()) {
                verbose("Acquired read lock: " + readCount);
            }
        } else {
            //
            //  Read lock cannot be acquired, do people's wait
            //
            log("Read lock: wait on " + wLockKey);
            long startTime= System.currentTimeMillis();
            long elapsedTime= 0;
            for (;;) {
                if (msec > 0 && elapsedTime >= msec) {
                    break;
                }
                
                try {
                    long millisecond= 0;
                    if (msec > 0) {
                        millisecond= msec - elapsedTime;
                    }
                    lockWaitCount ++;
                    wait(millisecond);
                } catch (InterruptedException ex) {
                    lockWaitCount --;
                    Thread.currentThread().interrupt();
                    break;
                }
                lockWaitCount --;

                long timestamp= System.currentTimeMillis();
                // Loop again while a writer holds or waits; zero or less msec waits without limit.
                if (!isWriteLocked()) {
                    readCount ++;
                    status= true;
                    break;
                } else {
                    elapsedTime= timestamp - startTime;
                }
            }
        }

        if (isVerboseEnabled()) {
            verbose("Read lock status: " + status);
        }

        return status;
    }

    /**
     * Not reentrant: the holder asking again is warned and gets false. The lock goes only when
     * there are no readers and no writer.
     */
    private synchronized boolean acquireWriteLock(String key, long msec)
    {
        if (key == null) {
            warning("Acquire write lock misses user key");
            return false;
        }
        boolean status= false;

        if (isVerboseEnabled()) {
            verbose("Try to acquire write lock for " + objId + " with key=" + key);
        }

        if (readCount == 0 && wLockKey == null) {
            // Acquire the lock
            wLockKey= key;
            wLockPending= false;
            status= true;

            if (isVerboseEnabled()) {
                verbose("Acquired write lock: " + readCount);
            }
        } else if (key.equals(wLockKey)) {
            Exception ex= new Exception();
            warning("Trying to acquire lock again without unlock, key=" +
                    key + StackTrace.asString(ex));
        } else {
            // Write lock cannot be acquired, do people's wait
            if (readCount > 0 || wLockKey != null) {
                log("Write lock: wait on read, count=" + readCount);
                // Set before waiting so new readers back off while this writer waits.
                wLockPending= true;
                long startTime= System.currentTimeMillis();
                long elapsedTime= 0;
                for (;;) {
                    if (msec > 0 && elapsedTime >= msec) {
                        // On timeout wLockPending is cleared and waiters woken; a writer still
                        // waiting sets it again when it wakes.
                        wLockPending= false;
                        notifyAll();
                        break;
                    }

                    try {
                        long millisecond= 0;
                        if (msec > 0) {
                            millisecond= msec - elapsedTime;
                        }
                        lockWaitCount ++;
                        wait(millisecond);
                    } catch (InterruptedException ex) {
                        lockWaitCount --;
                        wLockPending= false;
                        notifyAll();
                        Thread.currentThread().interrupt();
                        break;
                    }
                    lockWaitCount --;
 
                    long timestamp= System.currentTimeMillis();
                    if (readCount == 0 && wLockKey == null) {
                        status= true;
                        wLockKey= key;
                        wLockPending= false;
                        break;
                    } else {
                        elapsedTime= timestamp - startTime;
                        // Set again each pass, since another writer that got the lock cleared it.
                        wLockPending= true;
                    }
                }
            }
        }
        if (isVerboseEnabled()) {
            verbose("Write lock status: " + status);
        }

        return status;
    }

    private synchronized boolean releaseReadLock()
    {
        // A read release is refused while any writer holds the lock, even if readers remain.
        if (wLockKey != null) {
            Exception ex= new Exception();
            warning("Try to release read lock when it is write locked: " +
                    "wLockKey=" + wLockKey + ", " + StackTrace.asString(ex));
            return false;
        }
        if (readCount <= 0) {
            warning("Try to release read lock when there is no lock");
            return false;
        }
        readCount --;
        verbose("Released read lock: " + readCount);

        // Notify waiting threads that the lock is available
        if (lockWaitCount > 0) {
            notifyAll();
        }

        return true;
    }

    private synchronized boolean releaseWriteLock(Object key)
    {
        if (key == null) {
            warning("Release write lock misses user key");
            return false;
        }

        if (!key.equals(wLockKey)) {
            Exception ex= new Exception();
            warning("Try to release write lock with different user key: " +
                    "wLockKey=" + wLockKey + ", userKey=" + key +
                    ", " + StackTrace.asString(ex));
            return false;
        }
        verbose("Released write lock");
        // Readers and other writers are both woken, since either may be waiting.
        wLockKey= null;

        // Notify waiting threads that the lock is available
        if (lockWaitCount > 0) {
            notifyAll();
        }

        return true;
    }

    private synchronized boolean resetLock()
    {
        warning("Reset read/write lock, read=" + readCount + ", write=" + wLockKey);
        // wLockPending is not cleared here, so a waiting writer still blocks readers.
        readCount= 0;
        wLockKey= null;

        // Notify waiting threads that the lock is available
        if (lockWaitCount > 0) {
            notifyAll();
        }
        return true;
    }

    private void warning(String msg)
    {
        if (log != null) {
            log.warning(msg);
        } else {
            System.out.println("ObjectLock: " + msg);
        }
    }

    private boolean isVerboseEnabled()
    {
        if (log != null) {
            return log.isLogEnabled(Level.Verbose);
        } else {
            return false;
        }
    }

    private void verbose(String msg)
    {
        if (log != null) {
            log.verbose(msg);
        } else {
            System.out.println("ObjectLock: " + msg);
        }
    }

    /**
     * Empty on purpose to silence trace calls; the message is still built by callers.
     */
    private static void log(String msg)
    {
    }
}
