package com.cisco.nm.dcm.cs.framework.mgmtbase;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

/**
 * The <code>ObjectLock</code> provides lock mechanism for multi-threads
 * synchronization. Only one thread holds the ownership of a lock at a time.
 * 
 */
public class ObjectLock
{
    /** Lock reference count, 0 means no lock */
    private int lockCount= 0;

    /** The lock holder thread key */
    private Object lockKey= null;

    /** The timestamp of the lock acquiring time */
    private long lockTimestamp= 0;

    /** Waiting thread count */
    private int lockWaitCount= 0;

    /** Object id */
    private String objId= null;

    /** Lock expiration time */
    private long lockExpireTime= LOCK_DEFAULT_EXPIRE_TIME;

    /** Logger */
    private LoggingService log= null;

    /** Default lock expiration time */
    public static long LOCK_DEFAULT_EXPIRE_TIME= 1800000;

    /**
     * Constructor, initialize an unlocked Lock
     */
    public ObjectLock()
    {
        lockCount= 0;
        lockWaitCount= 0;
        // The counter is static and unsynchronized; the id only labels log lines.
        objId= "logger-"+loggerCount++;
        log= Logger.getLogger(ObjectLock.class.getName());
    }

    /**
     * Construct a lock
     * 
     * @param   objId  object Id
     * @param   lockExpireTime the lock expire time.
     */
    public ObjectLock(String objId, long lockExpireTime)
    {
        // this() sets the logger; objId and expiry then replace the defaults.
        this();
        this.objId= objId;
        this.lockExpireTime= lockExpireTime;
    }

    /**
     * Check if the ObjectLock is a locked state.
     * 
     * @return true if it is a locked state, false otherwise. 
     */
    public synchronized boolean isLocked()
    {
        if (lockCount > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Acquire the object lock with an object <code>key</code>. If 
     * another thread holds the lock, wait at most the given timeout
     * (indefinitely if not positive). The same key may already hold a lock
     * which will prevent other threads from accessing its objects.
     *
     * @param   obj     an object used as a key indicating the thread that acquire the lock.
     * @return  true if the lock is successfully acquired; false if the lock cannot be acquired by the calling thread.
     */
    public boolean lock(Object obj, int timeout_msecs)
    {
        return acquireLock(obj, timeout_msecs);
    }

    /**
     * Acquire the object lock with the current thread as key. If
     * another thread holds the lock, wait at most the given timeout
     * (indefinitely if not positive). The same thread may already hold a lock
     * which will prevent other threads from accessing its objects.
     *
     * @param timeout_msec t is number of milliseconds of timeout value
     * @return true if the lock is successfully acquired; false if the lock cannot be acquired by the calling thread.
     */
    public boolean lock(int timeout_msec)
    {
        return acquireLock(Thread.currentThread(), timeout_msec);
    }

    /**
     * Release an acquired lock. If the same thread has acquired multiple locks they must be explicitly unlocked
     * so that other threads can access its objects. Note: a thread can release a lock only
     * if it has been previously accquired; and the same key must be used.
     *
     * @param   obj an object used as a key indicating the thread that acquire the lock.
     * @return  true if the lock is successfully released; false if the lock cannot be released by the calling thread.
     */
    public boolean unlock(Object obj)
    {
        return releaseLock(obj);
    }

    /**
     * Release an acquired lock. If the same thread has acquired multiple locks they must be explicitly unlocked
     * so that other threads can access its objects. Note: a thread can release a lock only
     * if it has been previously accquired; and the same key must be used.
     *
     * @return  true if the lock is successfully released; false if the lock cannot be released by the calling thread.
     */
    public boolean unlock()
    {
        return releaseLock(Thread.currentThread());
    }

    /**
     * Forcefully gives up the lock by clearing the reference count to zero
     * 
     * @param obj  an object used as a key indicating the thread that acquire the lock.
     */
    public boolean reset(Object obj)
    {
        return resetLock(obj);
    }

    /**
     * Forcefully gives up the lock by clearing the reference count to zero
     * 
     */
    public boolean reset()
    {
        return resetLock(Thread.currentThread());
    }

    /**
     * Reentrant by key equality: the same key raises the count and must unlock as many times. A
     * holder older than lockExpireTime, 1800000 ms or 30 minutes by default, is taken over.
     */
    private synchronized boolean acquireLock(Object obj, long timeout_msec)
    {
        boolean status= false;

        if (obj == null) {
            warning("Acquire lock misses user key");
            return false;
        }

        if (isVerboseEnabled()) {
            verbose("Try to acquire lock for " + objId + " with key=" + obj);
        }

        // Acquire directly if unlocked or already held with the same key
        if (lockCount == 0 || obj.equals(lockKey)) {
            // Acquire the lock
            lockCount ++;
            lockKey= obj;
            lockTimestamp= System.currentTimeMillis();
            status= true;

            if (isVerboseEnabled()) {
                verbose("Acquired lock: " + lockCount);
            }
        } else {
            // 
            //  Lock is hold by another thread, check to see if the lock is expired
            //
            long timestamp= System.currentTimeMillis();
            // A stale lock is broken even though the holder never unlocked; the count is forced to
            // 1, dropping the old holder's nesting.
            if (diffTime(timestamp, lockTimestamp) > lockExpireTime) {
                warning("Object lock expired, break it");
                lockCount= 1;
                lockKey= obj;
                lockTimestamp= timestamp;
                status= true;
            } else {
                //
                //  Now lock is hold by another thread and not expired, do people's wait
                //
                long startTime= timestamp;
                long elapsedTime= 0;
                for (;;) {
                    // A timeout of zero or less waits without limit, waking when the held lock
                    // would expire.
                    if (timeout_msec > 0 && elapsedTime >= timeout_msec) {
                        break;
                    }
                    try {
                        lockWaitCount ++;
                        long millisecond= lockExpireTime - diffTime(timestamp, lockTimestamp) + 1;
                        if (millisecond <= 0) {
                            millisecond= 1;
                        }
                        if (timeout_msec > 0) {
                            millisecond= timeout_msec - elapsedTime;
                        }
                        // Interrupts are swallowed and the loop just checks again, so an interrupt
                        // cannot make the call fail early.
                        wait(millisecond);
                    } catch (InterruptedException ex) {}
                    lockWaitCount --;
                    timestamp= System.currentTimeMillis();
                    // Expiry is checked again after every wake, so a waiter can take over a stale
                    // lock without a release.
                    if (lockCount == 0 || diffTime(timestamp, lockTimestamp) > lockExpireTime) {
                        if (lockCount > 0) {
                            warning("Object lock expired, break it");
                        }
                        lockCount= 1;
                        lockKey= obj;
                        lockTimestamp= timestamp;
                        status= true;
                        break;
                    }
                    // The remaining time shrinks, e.g. a 5000 ms timeout after 2000 ms waits 3000
                    // ms more.
                    elapsedTime= diffTime(timestamp, startTime);
                }
            }
        }
        if (isVerboseEnabled()) {
            verbose("lock status: " + status);
        }

        return status;
    }

    private synchronized boolean releaseLock(Object obj)
    {
        if (obj == null) {
            warning("Release lock misses user key");
            return false;
        }

        // Only the holding key may release; a different key is logged with a stack trace and
        // refused.
        if (!obj.equals(lockKey)) {
            Exception ex= new Exception();
            warning("Try to release lock with different user key: " + StackTrace.asString(ex));
            return false;
        }
        if (lockCount <= 0) {
            lockKey= null;
            warning("Try to release lock which is not locked");
            return false;
        }
        verbose("Released lock: " + lockCount);
        lockCount --;
        if (lockCount == 0) {
            lockKey= null;

            // Notify waiting threads that the lock is available
            if (lockWaitCount > 0) {
                // Waiters are notified only when the count reaches zero; nested releases before
                // that wake no one.
                notifyAll();
            }
        }

        return true;
    }

    private synchronized boolean resetLock(Object obj)
    {
        if (obj == null) {
            warning("Reset lock misses user key");
            return false;
        }

        if (!obj.equals(lockKey)) {
            Exception ex= new Exception();
            warning("Try to reset lock with different user key: " + StackTrace.asString(ex));
            return false;
        }
        // Drops every nested hold at once, but still only for the current holder key.
        lockCount= 0;
        lockKey= null;
        verbose("Reset lock");

        // Notify waiting threads that the lock is available
        if (lockWaitCount > 0) {
            notifyAll();
        }

        return true;
    }

    /**
     * Absolute difference, so a clock that jumps backward still counts as elapsed time.
     */
    private long diffTime(long time1, long time2)
    {
        long delta= time1-time2;
        if (delta > 0) {
            return delta;
        } else {
            return -delta;
        }
    }

    private void warning(String msg)
    {
        log.log(Level.Warning, objId, msg);
    }

    private boolean isVerboseEnabled()
    {
        return log.isLogEnabled(Level.Verbose);
    }

    private void verbose(String msg)
    {
        log.log(Level.Verbose, objId, msg);
    }

    static int loggerCount= 1;
}
