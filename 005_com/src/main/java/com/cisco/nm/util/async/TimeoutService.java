/*
 * Fires callbacks at absolute millisecond times. Registrations go into a skip list map from time
 * to a queue of callbacks; a thread started by the constructor wakes about every 10 ms, removes
 * each entry whose time has passed and hands its callbacks to the shared thread pool. Drained
 * queues stay on a cleanup list for one more second so callbacks appended to them late still fire.
 * stop ends the polling thread.
 */
package com.cisco.nm.util.async;

import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListMap;

import org.apache.log4j.Logger;

public class TimeoutService implements java.lang.Runnable {
    private static final Logger logger = Logger.getLogger("XDE.timeoutService");

    private static class QueueEntry {
        long timeout;

        ConcurrentLinkedQueue<TimeoutServiceCallback> callbacks;

        QueueEntry(long timeout, ConcurrentLinkedQueue<TimeoutServiceCallback> callbacks) {
            this.timeout = timeout;
            this.callbacks = callbacks;
        }

    }

    private ConcurrentSkipListMap<Long, ConcurrentLinkedQueue<TimeoutServiceCallback>> timeouts;
    private ConcurrentLinkedQueue<QueueEntry> cleanup;
    private PriorityQueueThreadPool globalThreadPool;
    private volatile boolean running;

    public TimeoutService(PriorityQueueThreadPool globalThreadPool, String name) {
        timeouts = new ConcurrentSkipListMap<Long, ConcurrentLinkedQueue<TimeoutServiceCallback>>();
        cleanup = new ConcurrentLinkedQueue<QueueEntry>();
        running = true;
        this.globalThreadPool = globalThreadPool;

        new Thread(this, "XDE Global Timeout Service " + name).start();
    }

    /**
     * A time already in the past fires at once, while a time equal to now is queued for the next
     * poll. If putIfAbsent finds a queue created first by another caller, the callback is appended
     * to that queue.
     */
    public void registerAbsoluteTimeout(TimeoutServiceCallback callback, long timeoutTime) {
        if (timeoutTime < System.currentTimeMillis()) {
            timeout(callback);
            return;
        }

        ConcurrentLinkedQueue<TimeoutServiceCallback> q = new ConcurrentLinkedQueue<TimeoutServiceCallback>();
        q.add(callback);
        
        ConcurrentLinkedQueue<TimeoutServiceCallback> priorValue = timeouts.putIfAbsent(timeoutTime, q);
        if (priorValue != null) {
        	priorValue.add(callback);
        }
         
    }

    /**
     * Needs the same timeoutTime as at registration; has no effect once the entry has been
     * drained, and may leave an empty queue in the map until its time passes.
     */
    public void cancelTimeout(TimeoutServiceCallback callback, long timeoutTime) {
        ConcurrentLinkedQueue<TimeoutServiceCallback> currentEntry = timeouts.get(timeoutTime);
        if (currentEntry != null) {
        	currentEntry.remove(callback);
        }
    }

    @Override
    public void run() {
        while (running) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Do nothing
            }
            
            try {
                checkTimeouts();
            } catch (Throwable th) {
                logger.error("Timeout service encountered an error", th);
            }
        }
    }

    private void checkTimeouts() {
        Long currentTime = System.currentTimeMillis();
        Map.Entry<Long, ConcurrentLinkedQueue<TimeoutServiceCallback>> firstEntry = timeouts.firstEntry(); 
        // Strict comparison: an entry for time 1000 fires at the first poll after 1000. Once
        // removed, a concurrent register call can still append to this queue.
        while (firstEntry != null && firstEntry.getKey() < currentTime) {
        	   ConcurrentLinkedQueue<TimeoutServiceCallback> currentEntry = timeouts.remove(firstEntry.getKey());
        	   TimeoutServiceCallback callback;
        	   
	           while ((callback = currentEntry.poll()) != null) {
	               timeout(callback);
	           }
	           
	           // Cleanup this list after one second
	           cleanup.add(new QueueEntry(firstEntry.getKey() + 1000, currentEntry));
	           firstEntry = timeouts.firstEntry();
        }
        
        QueueEntry entry = cleanup.peek();
        // Example: a queue removed for time 5000 is drained again at the first poll after 6000,
        // delivering callbacks added after the first drain.
        while (entry != null && entry.timeout < currentTime) {
            QueueEntry currentEntry = cleanup.poll();
            TimeoutServiceCallback callback;
            while ((callback = currentEntry.callbacks.poll()) != null) {
                timeout(callback);
            }
            entry = cleanup.peek();
        }
    }

    /**
     * Callbacks run on the pool rather than this thread, so a slow callback does not delay
     * polling; plain callbacks get priority 0.
     */
    private void timeout(final TimeoutServiceCallback callback) {
        final int priority;
        if (callback instanceof PriorityTimeoutServiceCallback) {
            priority = ((PriorityTimeoutServiceCallback)callback).getTimeoutCallbackThreadPriority();
        } else {
            priority = 0;
        }
        globalThreadPool.execute(new PriorityQueueThreadPool.PriorityRunnable() {
        	   		
    		public void run() {
    			callback.timeout();
    		}
    		
    		public int getThreadPriority() {
    			return priority;
    		}
    	});
    }

    public void stop() {
        running = false;
    }
}
