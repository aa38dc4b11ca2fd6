/*
 * A process-wide singleton runs one background thread that calls schedulerFired on every
 * registered listener, then sleeps POLLING_INTERVAL milliseconds. Adding the first listener starts
 * the thread. When a removal leaves the list empty, the thread reference is cleared so the loop
 * exits, and the remover waits for the thread to end. The listener list is copied on each change
 * and swapped in whole, so the loop iterates a stable snapshot without locking.
 */
package com.cisco.nm.resource.filesystem;

import com.cisco.nm.resource.Resource;

import java.util.ArrayList;

/**
 * Polls a collection of FileDirectoryPollers - used to ensure that only one thread is required
 * to poll over a potentially large collection of directories
 */
public class FileDirectoryPollerScheduler implements Runnable {

    /**
     * Time between scheduler firings
     */
    public static final long POLLING_INTERVAL = 1000L;

    public interface FileDirectoryPollerSchedulerListener {

        /**
         * Scheduler triggered notification
         */
        void schedulerFired();
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile FileDirectoryPollerScheduler instance = null;


    private static FileDirectoryPollerScheduler getInstance() {
        if (instance == null) {
            synchronized (FileDirectoryPollerScheduler.class) {
                if (instance == null) {
                    instance = new FileDirectoryPollerScheduler();
                }
            }
        }

        return instance;
    }


    private ArrayList<FileDirectoryPollerSchedulerListener> listeners = new ArrayList<FileDirectoryPollerSchedulerListener>();
    private volatile Thread pollerThread;


    /**
     * Adding the same listener twice is allowed, and it is then fired twice per pass.
     */
    private synchronized void addListenerInternal(FileDirectoryPollerSchedulerListener listener) {
        ArrayList<FileDirectoryPollerSchedulerListener> newListeners = new ArrayList<FileDirectoryPollerSchedulerListener>(listeners.size() + 1);
        newListeners.addAll(listeners);
        newListeners.add(listener);
        listeners = newListeners;

        if (pollerThread == null) {
            pollerThread = new Thread(this, "XDE File Directory Poller Thread");
            pollerThread.start();
        }
    }

    private synchronized void removeListenerInternal(FileDirectoryPollerSchedulerListener listener) {
        ArrayList<FileDirectoryPollerSchedulerListener> newListeners = new ArrayList<FileDirectoryPollerSchedulerListener>(listeners.size());
        newListeners.addAll(listeners);
        // Only the first matching entry is removed, so a listener added twice needs two removals.
        newListeners.remove(listener);
        listeners = newListeners;

        if (listeners.isEmpty()) {
            // clear the thread to kill it
            Thread currentPollerThread = pollerThread;
            pollerThread = null;

            // Joining from the poller thread itself, as when a listener removes itself inside
            // schedulerFired, would wait forever. That case is skipped, and the loop ends after
            // the current pass.
            if (currentPollerThread != null && currentPollerThread != Thread.currentThread()) {
                try {
                    currentPollerThread.join();
                } catch (final InterruptedException e) {
                }
            }
        }
    }

    public void run() {
        while (pollerThread != null) {
            try {
                ArrayList<FileDirectoryPollerSchedulerListener> currentListeners = listeners;
                for (FileDirectoryPollerSchedulerListener listener : currentListeners) {
                    listener.schedulerFired();
                }

                Thread.sleep(POLLING_INTERVAL);
            } catch (final Throwable th) {
                Resource.logger.error("File directory poller scheduler thread error", th);
            }
        }
    }

    public static void addListener(FileDirectoryPollerSchedulerListener listener) {
        getInstance().addListenerInternal(listener);
    }

    public static void removeListener(FileDirectoryPollerSchedulerListener listener) {
        getInstance().removeListenerInternal(listener);
    }
}
