package com.cisco.nm.pal.cli.session;

import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class provides the capability to throttle access from {@link com.cisco.nm.pal.cli.runner.SessionRunner}
 * to devices using a {@link SessionThrottleCallback} callback action. This ensures that the number of 
 * concurrent events on a specific device can be throttled.
 */
public class SessionThrottle
{
    private class DeviceAccessEntry
    {
        public long lastDeviceAccessTime = 0;
        public LinkedList<SessionThrottleCallback> waiting = null;
        public LinkedList<SessionThrottleCallback> running = null;
        public LinkedList<SessionThrottleCallback> runningRate = null;
        
        /**
         * The three lists are created together under the entry's lock, so a non-null waiting list
         * means running and runningRate are set as well.
         */
        private synchronized void initialize() 
        {
            if (waiting == null) {
                waiting = new LinkedList<SessionThrottleCallback>();
                running = new LinkedList<SessionThrottleCallback>();
                runningRate = new LinkedList<SessionThrottleCallback>();
            }
        }
    }
    
    private ConcurrentHashMap<String,DeviceAccessEntry> accessMap = new ConcurrentHashMap<String,DeviceAccessEntry>();
    private SessionRunner sessionRunner;
    
    /**
     * Constructor
     * 
     * @param sessionRunner the session runner whose thread pool runs queued callbacks
     */
    public SessionThrottle(SessionRunner sessionRunner)
    {
        this.sessionRunner = sessionRunner;
    }

    /**
     * Invokes callback whenever access to the device/session is guaranteed compliant to the specified concurrency
     * settings. Do not do any elapsed based rate limiting in this callback method, use the checkDeviceRateLimit method
     * to wait until the rate limit is satisfied.
     * 
     * @param callback the session throttle callback
     * @param deviceIdentifier the device identifier to throttle against
     * @param throttle the number of concurrent interactions from {@link com.cisco.nm.pal.cli.runner.SessionRunner}
     */
    public void throttleDeviceInteraction(SessionThrottleCallback callback, String deviceIdentifier, int throttle)
    {
        DeviceAccessEntry newEntry = new DeviceAccessEntry();
        // putIfAbsent makes concurrent callers for the same device share one entry; the new entry
        // is used only when it was the one stored.
        DeviceAccessEntry deviceEntry = accessMap.putIfAbsent(deviceIdentifier, newEntry);
        if (deviceEntry == null) {
            deviceEntry = newEntry;
        }
        if (deviceEntry.waiting == null) {
            deviceEntry.initialize();
        }
        
        boolean performCallback = false;
        synchronized (deviceEntry) {
            // A throttle of 0 means no limit. Callbacks in both running and runningRate count
            // toward the limit; for example, with a throttle of 2, one running plus one in
            // runningRate sends the next caller to waiting.
            if (throttle == 0 || (deviceEntry.running.size() + deviceEntry.runningRate.size()) < throttle) {
                // schedule immediately
                deviceEntry.running.add(callback);
                performCallback = true;
            }
            else
            {
                // schedule pending operation
                deviceEntry.waiting.add(callback);
            }
        }
        // The callback runs outside the lock, so it may call back into this throttle without
        // blocking other callers for the device.
        if(performCallback) callback.throttleDeviceInteractionCallback();
    }
    
    /**
     * Implements the device rate limit algorithmic methodology. Returns once any device-specific rate limit
     * constraints are satisfied.
     * 
     * @param deviceIdentifier the device identifier to throttle against
     * @param rateLimitPerMinute the number of queries per min to the device 
     */
    public boolean checkDeviceRateLimit(SessionThrottleCallback callback, String deviceIdentifier, long rateLimitPerMinute)
    {
        // This is the minimum gap between accesses, with 20 ms of slack. For example, 30 per
        // minute gives 60000/30 + 20 = 2020 ms. A rate of 0 throws ArithmeticException, and a rate
        // above 60000 gives a gap of just the 20 ms slack.
        long rateLimitMillies = (60000/rateLimitPerMinute) + 20l;
        
        DeviceAccessEntry deviceEntry = accessMap.get(deviceIdentifier);
        if (deviceEntry == null) {
            throw new RuntimeException("Failed to find device access entry");
        }
        
        synchronized (deviceEntry) {
            // The callback must already hold a running slot from throttleDeviceInteraction before
            // it can wait on the rate limit.
            if (!deviceEntry.running.contains(callback)) {
                throw new RuntimeException("Failed to find device access run id");
            }
        }
        
        while (true) {
            SessionThrottleCallback firstEntry = null;
            
            // check to see if first in queue, so only one instance of controller
            // is overloading the device rate limit constraints
            synchronized (deviceEntry) {
                firstEntry = deviceEntry.running.peekFirst();
            }
            
            // check if we are at the front of the queue
            if (firstEntry.equals(callback)) {
                // check the rate limit
                while (true) {
                    long currentTime = System.currentTimeMillis();
                    long timeSinceLastAccess = currentTime - deviceEntry.lastDeviceAccessTime;
                    if (timeSinceLastAccess > rateLimitMillies) {
                        synchronized (deviceEntry) {
                            // Moving the callback into runningRate keeps it counted against the
                            // concurrency limit while taking it out of the rate queue, so the next
                            // running callback becomes the head.
                            deviceEntry.running.remove(callback);
                            deviceEntry.runningRate.add(callback);
                            deviceEntry.lastDeviceAccessTime = currentTime;
                        }
                        return true;
                    }
                    try { Thread.sleep(10l); } catch (InterruptedException ex) { Thread.currentThread().interrupt(); return false; }
                }
            }
            else
            {
                try { Thread.sleep(10l); } catch (InterruptedException ex) { Thread.currentThread().interrupt(); return false; }
            }
        }
    }

    /**
     * Ends device interaction (running) session and removes from waiting queue.
     * 
     * @param deviceIdentifier the device identifier
     */
    public void endDeviceInteraction(SessionThrottleCallback callback, String deviceIdentifier)
    {
        DeviceAccessEntry deviceEntry = accessMap.get(deviceIdentifier);
        synchronized (deviceEntry)
        {
            deviceEntry.waiting.remove(callback);
            // The short-circuit OR removes the callback from runningRate only when it was not
            // found in running.
            boolean wasRunning = deviceEntry.running.remove(callback) || deviceEntry.runningRate.remove(callback);
            // A slot is handed on only when a running callback ends. Removing a callback that was
            // merely waiting frees nothing.
            if (wasRunning && !deviceEntry.waiting.isEmpty())
            {
                SessionThrottleCallback newCallback = deviceEntry.waiting.pollFirst();
                // The waiting callback is added to running under the lock before being dispatched,
                // so the slot cannot be taken by a concurrent caller.
                deviceEntry.running.add(newCallback);
                ThrottleDeviceInteractionRunnable runnable = new ThrottleDeviceInteractionRunnable(newCallback);
                // The callback is run on the pool rather than inline, so this caller's lock is not
                // held while the next interaction runs.
                sessionRunner.getGlobalThreadPool().execute(runnable);
            }
        }
    }
    
    private static class ThrottleDeviceInteractionRunnable implements PriorityQueueThreadPool.PriorityRunnable
    {
        private SessionThrottleCallback callback;
        
        private ThrottleDeviceInteractionRunnable(SessionThrottleCallback callback)
        {
            this.callback = callback;
        }
        
        public void run()
        {
            callback.throttleDeviceInteractionCallback();
        }

        public int getThreadPriority()
        {
            // The pool orders the queued callback by the callback's own priority.
            return callback.getPriority();
        }
    }
}
