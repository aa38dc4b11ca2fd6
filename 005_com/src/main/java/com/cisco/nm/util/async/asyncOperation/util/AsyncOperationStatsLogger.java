/*
 * Runs a background thread, started in the constructor, that about once a minute asks every
 * registered source to append its statistics to one shared text. The text is logged when any
 * source reports activity, and once more on the first pass after activity stops. Sources live in a
 * copy-on-write list, so adding or removing them while a pass iterates is allowed. shutdown
 * signals the thread and waits up to two seconds for it to end.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationLogger;

import java.util.concurrent.CopyOnWriteArrayList;

public class AsyncOperationStatsLogger {
    
    public interface AsyncOperationStatsLoggerInterface {
        
        boolean logStatistics(StringBuilder builder);

    }

    private class StatisticsRunnable implements Runnable {

        private boolean stopped = false;

        @Override
        public void run() {
            int logCount = 0;
            // Each wait lasts up to one second and the counter is checked after incrementing, so a
            // pass runs on the 61st wake-up, roughly every 61 seconds; stop's notify ends a wait
            // early.
            while (!stopped) {
                synchronized (this) {
                    try {
                        wait(1000);
                    } catch (InterruptedException e) {
                    }
                }
                if (++logCount > 60) {
                    try {
                        // Any throw from a source is swallowed, so the thread keeps running and
                        // the counter still resets.
                        logDetails();
                    } catch (Throwable th) {}
                    logCount = 0;
                }
            }
        }

        public void stop() {
            synchronized (this) {
                stopped = true;
                notify();
            }
        }

    }
    
    /**
     * Remembers whether the previous pass found activity, so the first quiet pass after a busy one
     * is still logged.
     */
    private boolean lastLogDetails = false;
    private AsyncOperationLogger logger;
    private Thread statisticsThread;
    private StatisticsRunnable statsRunnable = new StatisticsRunnable();
    private CopyOnWriteArrayList<AsyncOperationStatsLoggerInterface> statsLoggers =
        new CopyOnWriteArrayList<AsyncOperationStatsLoggerInterface>();
    
    public AsyncOperationStatsLogger(AsyncOperationLogger logger) {
        this.logger = logger;
        statisticsThread = new Thread(
            statsRunnable,
            "Stats Logger");
        statisticsThread.start();
    }
    
    public void addLogger(
        AsyncOperationStatsLoggerInterface logger) {
        statsLoggers.add(logger);
    }
    
    public void removeLogger(
        AsyncOperationStatsLoggerInterface logger) {
        statsLoggers.remove(logger);
    }
    
    private void logDetails() {
        boolean logDetails = false;
        StringBuilder details = new StringBuilder();
        details.append("Stats-----------\n");
        // Every source appends its line whether or not it reports activity; one true answer is
        // enough to log the whole text.
        for(AsyncOperationStatsLoggerInterface intf : statsLoggers) {
            if(intf.logStatistics(details)) {
                logDetails = true;
            }
        }
        if(logDetails || lastLogDetails) {
            logger.logInfo(details);
        }
        lastLogDetails = logDetails;
    }
    
    public void shutdown() {
        statsRunnable.stop();
        try {
            statisticsThread.join(2000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

}
