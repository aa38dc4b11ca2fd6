/*
 * Caches idle CLI sessions for reuse and tears them down once their keep time runs out. Sessions
 * are filed by connection device id in a ConcurrentHashMap of DeviceSessionMap, then by connection
 * credentials, then, for nestable specifications, by the credentials of each nested specification
 * in turn. A lookup therefore only returns a session filed under the same credentials chain, and
 * it takes that session out of the cache. A background thread sweeps every device map every five
 * seconds and hands expired sessions to the session runner's global thread pool for teardown.
 * dispose stops that thread, then tears down all remaining sessions on the calling thread.
 */
package com.cisco.nm.pal.cli.session;

import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.SessionRunner;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CliSessionPool {
    public static final Logger logger = Logger.getLogger("XDE.session");  //$NON-NLS-1$
    /**
     * Level used for the add and scheduling messages; the unmatched-credentials message in
     * DeviceSessionMap.getSession is logged at info instead.
     */
    public static final Level logLevel = Level.DEBUG;

    /**
     * Map from the connection device id to the sessions cached for that device
     */
    private ConcurrentHashMap<String,DeviceSessionMap> currentSessions = new ConcurrentHashMap<String,DeviceSessionMap>();

    /**
     * Sweeper thread started by the constructor; dispose interrupts and joins it before the final
     * teardown.
     */
    private Thread thread;

    /**
     * Cleared only by dispose; the sweeper loop re-checks it after each sleep or interrupt.
     */
    private boolean keepRunning = true;
    
    /**
     * Supplies the global thread pool on which scheduled teardowns run.
     */
    private SessionRunner sessionRunner;

    /**
     * Counts SessionInfo entries currently held in any sessions list: raised in
     * HierarchicalSessionsMap.addSession, lowered when a lookup polls a session out or a sweep
     * removes one.
     */
    private AtomicInteger totalCachedSessions = new AtomicInteger(0);

    /**
     * A snapshot only; other threads may add or take sessions right after it is read.
     */
    public int getTotalCachedSessions() {
        return totalCachedSessions.get();
    }
    

    /**
     * Class for holding a session that we have cached for reuse. 
     */
    private static class SessionInfo {

        /**
         * Static, so numbering is shared by all pools; each SessionInfo gets a distinct number,
         * the first being 1.
         */
        private static AtomicInteger nextSessionInfoNumber = new AtomicInteger(0);

        /**
         * Identity used by equals: two SessionInfo objects are equal only when they carry the same
         * number.
         */
        int sessionInfoNumber;
        /**
         * Time at which this session is no longer valid
     	 */
        long timeOutTime;
        /**
         * Time in miliseconds that we should keep this session around.
         */
        long keepLength;
        /**
         * The session
         */
        CliSession session;
        
        /**
         * keepLength is in milliseconds and the deadline is fixed here, e.g. keepLength 30000
         * created at time T expires at T + 30000.
         */
        SessionInfo(CliSession session, long keepLength) {
            this.sessionInfoNumber = nextSessionInfoNumber.incrementAndGet();
            this.session = session;
            this.timeOutTime = System.currentTimeMillis() + keepLength;
            this.keepLength = keepLength;
        }
        
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof  SessionInfo)) {
                return false;
            }
            SessionInfo other = (SessionInfo)obj;
            return other.sessionInfoNumber == sessionInfoNumber;
        }
    }

    /**
     * Class for holding the all the sessions against a specific device.
     */
    private class DeviceSessionMap {

        /**
         * Keyed by the top specification's connection credentials; null rather than empty when
         * nothing is cached, so every reader checks for null first.
         */
        private HashMap<CliCredentials, HierarchicalSessionsMap> deviceSessions = null;
        
        /**
         * Being synchronized, this and the other methods here also serialize access to the
         * unsynchronized HierarchicalSessionsMap objects below, which are only reached through
         * them. Credential entries whose map ends up with neither sessions nor nested sessions are
         * dropped, and the map itself is nulled once empty.
         */
        private synchronized void teardownExpiredSessions(long currentTime) {
            if (deviceSessions == null) {
                return;
            }
            
            Iterator<HierarchicalSessionsMap> iterator = deviceSessions.values().iterator(); 
            while (iterator.hasNext()) {
                HierarchicalSessionsMap nestedMap = iterator.next();
                nestedMap.teardownExpiredSessions(currentTime);
                if (nestedMap.sessions == null && nestedMap.nestedSessions == null) {
                    iterator.remove();
                }
            }
            
            if (deviceSessions.isEmpty()) {
                deviceSessions = null;
            }
        }
        
        
        private synchronized void addSession(CliSession cliSession, long connectionTimeout) {
            // connectionTimeout is taken as seconds: 30 becomes a keepLength of 30000 ms.
            SessionInfo newSessionInfo = new SessionInfo(cliSession, connectionTimeout * 1000L);
            CliCredentials connectionCredentials = cliSession.getCliSessionSpecification().getConnectionCredentials();
            HierarchicalSessionsMap map = null;
            // With no map yet there is nothing to look up, so a fresh map is made and the get is
            // skipped.
            if (deviceSessions == null) {
                deviceSessions = new HashMap<CliCredentials, HierarchicalSessionsMap>();
            } else {
                map = deviceSessions.get(connectionCredentials);   
            }
            if (map == null) {
                map = new HierarchicalSessionsMap();
                deviceSessions.put(connectionCredentials, map);
            }
            map.addSession(newSessionInfo, cliSession.getCliSessionSpecification());
            // The count printed here already includes the session just added.
            logger.log(logLevel, "Adding " + cliSession.getSessionDescription() + " for device " //$NON-NLS-1$ //$NON-NLS-2$
                       + cliSession.getCliSessionSpecification() + " to cache, " + totalCachedSessions.get() + " sessions in cache."); //$NON-NLS-1$ //$NON-NLS-2$
        }

        /**
         * Pruning any entries left empty by the removal keeps the null-when-empty rule the sweep
         * relies on.
         */
        public synchronized CliSession getSession(CliSessionSpecification cliSessionSpecification) {
            SessionInfo info = null;
            if (deviceSessions != null) {
                CliCredentials connectionCredentials = cliSessionSpecification.getConnectionCredentials();
                HierarchicalSessionsMap nestedMap = deviceSessions.get(connectionCredentials);
                if (nestedMap != null) {
                    info = nestedMap.getSession(cliSessionSpecification);
                    if (nestedMap.sessions == null && nestedMap.nestedSessions == null) {
                        // remove empty entry from device session map
                        deviceSessions.remove(connectionCredentials);
                        if (deviceSessions.isEmpty()) {
                            deviceSessions = null;
                        }
                    }
                } else if (!deviceSessions.isEmpty()) {
                    // Nothing is cached under these exact credentials but other credentials are
                    // cached for the device, so the log lists how the requested credentials differ
                    // from each cached key; keys for which difference writes nothing are left out.
                    StringBuilder differences = new StringBuilder();
                    for (Map.Entry<CliCredentials, HierarchicalSessionsMap> existingSession : deviceSessions.entrySet()) {
                        StringBuilder subDifferences = new StringBuilder();
                        connectionCredentials.difference(existingSession.getKey(), subDifferences);
                        if (subDifferences.length() > 0) {
                            differences.append("Existing session ").append(subDifferences).append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    }
                    logger.info("Existing device session not matched for device " + connectionCredentials.getDeviceId() + "\n" + differences); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
            if (info != null) {
                return info.session;
            }
            return null;
        }
    }

    /**
     * Class that contains a set of sessions.  This has a "nestedSessions" element in addition to the
     * "sessions" element since nested sessions are derived from the credentials of another session, and
     * as such, should be keyed in the set by those credentials.
     */
    private class HierarchicalSessionsMap {

        /**
         * Keyed by the credentials of the nested specification one level down; null when empty.
         */
        Map<CliCredentials, HierarchicalSessionsMap> nestedSessions = null;
        /**
         * Sessions filed at this level because the specification had no nested specification here,
         * oldest first; null when empty.
         */
        LinkedList<SessionInfo> sessions = null;

        /**
         * Get a session for the given session specification.
         * @param sessionSpecification
         *                                 the specification of the wanted session
         * @return null if no existing cached session for device
         */
        private SessionInfo getSession(CliSessionSpecification sessionSpecification) {
            SessionInfo result = null;
            
            // A nestable specification with a nested specification is looked up one level down
            // under the nested specification's credentials, recursing until a level with no nested
            // specification; this level's own list is not consulted in that case.
            if (sessionSpecification instanceof NestableSessionSpecification) {
                CliSessionSpecification nestedSessionSpecification = ((NestableSessionSpecification) sessionSpecification).getNestedSessionSpecification();
                if (nestedSessionSpecification != null) {
                    if (nestedSessions != null) {
                        HierarchicalSessionsMap nestedSessionMap = nestedSessions.get(nestedSessionSpecification.getConnectionCredentials());
                        if (nestedSessionMap != null) {
                            result = nestedSessionMap.getSession(nestedSessionSpecification);
                            if (nestedSessionMap.sessions == null && nestedSessionMap.nestedSessions == null) {
                                nestedSessions.remove(nestedSessionSpecification.getConnectionCredentials());
                                if (nestedSessions.isEmpty()) {
                                    nestedSessions = null;
                                }
                            }
                        }
                    }
                    return result;
                }
            }
                
            if (sessions != null) {
                // The list is non-null only while it has entries, so poll returns a session here
                // and the decrement below matches one removal.
                result = sessions.poll();
                totalCachedSessions.decrementAndGet();
                if (sessions.isEmpty()) {
                    sessions = null;
                }
            }
            return result;
        }

        /**
         * Files sessionInfo along the same path getSession follows, creating missing maps: for a
         * chain top→B→C it lands in nestedSessions[B credentials].nestedSessions[C
         * credentials].sessions.
         */
        private void addSession(SessionInfo sessionInfo, CliSessionSpecification sessionSpecification) {
            if (sessionSpecification instanceof NestableSessionSpecification) {
                CliSessionSpecification nestedSessionSpecification = ((NestableSessionSpecification) sessionSpecification).getNestedSessionSpecification();
                if (nestedSessionSpecification != null) {
                    HierarchicalSessionsMap nestedMap = null;
                    if (nestedSessions == null) {
                        nestedSessions = new HashMap<CliCredentials, HierarchicalSessionsMap>();
                    } else {
                        nestedMap = nestedSessions.get(nestedSessionSpecification.getConnectionCredentials());
                    }
                    if (nestedMap == null) {
                        nestedMap = new HierarchicalSessionsMap();
                        nestedSessions.put(nestedSessionSpecification.getConnectionCredentials(), nestedMap);
                    }
                    nestedMap.addSession(sessionInfo, nestedSessionSpecification);
                    return;
                }
            }
            
            if (sessions == null) {
                sessions = new LinkedList<SessionInfo>();
            }
            // Appended at the tail, so poll in getSession hands back the oldest cached session
            // first.
            sessions.add(sessionInfo);
            totalCachedSessions.incrementAndGet();
        }
        
        /**
         * Removes and tears down every session whose deadline is at or before currentTime, then
         * recurses into the nested maps and prunes those left empty; a currentTime of 0 treats
         * every session as expired.
         */
        private void teardownExpiredSessions(long currentTime) {
            
            if (sessions != null) {
                Iterator<SessionInfo> listIter = sessions.iterator();
                while (listIter.hasNext()) {
                    SessionInfo info = listIter.next();
                    // Kept while the deadline is still ahead: timeOutTime 1030000 stays at
                    // currentTime 1025000 but is removed at 1030000.
                    if (currentTime != 0 && info.timeOutTime > currentTime) {
                        continue;
                    }
                    // Taken out of the list and the count before teardown is run or scheduled, so
                    // a concurrent lookup can no longer hand it out.
                    listIter.remove();
                    totalCachedSessions.decrementAndGet();
                    CliSessionTeardownRunnable runnable = new CliSessionTeardownRunnable(CliSessionPool.this, info.session, info.keepLength, false);
                    if (currentTime == 0) {
                        // A currentTime of 0 means the pool is being disposed, so tear the session down right here
                        runnable.run();
                    } else {
                        logger.log(logLevel, "Scheduling cached session " + info.session.getSessionDescription() + " on device " //$NON-NLS-1$ //$NON-NLS-2$
                                   + info.session.getCliSessionSpecification() + " to be torn down");                         //$NON-NLS-1$
                        // Scheduled teardowns run on the pool threads, so the sweep does not wait
                        // for them while holding the device map's lock.
                        sessionRunner.getGlobalThreadPool().execute(runnable);
                    }
                }                    
                
                if (sessions.isEmpty()) {
                    sessions = null;
                }
            }
                
            if (nestedSessions != null) {
                Iterator<HierarchicalSessionsMap> entryItor = nestedSessions.values().iterator();
                while (entryItor.hasNext()) {
                    HierarchicalSessionsMap nestedMap = entryItor.next();
                    nestedMap.teardownExpiredSessions(currentTime);
                        
                    if (nestedMap.sessions == null && nestedMap.nestedSessions == null) {
                        entryItor.remove();
                    }
                }
                if (nestedSessions.isEmpty()) {
                    nestedSessions = null;
                }
            }            
        }
    }

    /**
     * The sweeper starts at once; each pass, five seconds apart, checks every device map against
     * one timestamp taken after the sleep.
     */
    public CliSessionPool (SessionRunner sessionRunner) {
        this.sessionRunner = sessionRunner;
        // 	Begin the thread that tears down un-needed cached sessions
        thread = new Thread(new Runnable() {
                public void run() {
                    while (keepRunning) {
                        try {
                            // An interrupt from dispose ends this sleep with InterruptedException,
                            // which the catch below swallows; the loop then sees keepRunning false
                            // and exits.
                            Thread.sleep(5000);
                            long currentTime = System.currentTimeMillis();
                            // ConcurrentHashMap iterators do not throw on concurrent changes, so
                            // addSession may run while a sweep is in progress.
                            Iterator<DeviceSessionMap> iterator = currentSessions.values().iterator();
                            while (iterator.hasNext()) {
                                DeviceSessionMap current = iterator.next();
                                current.teardownExpiredSessions(currentTime);
                            }
                        } catch (Throwable th) {
                            // We do not want to risk having an exception being thrown in the loop to cause this thread to exit.
                            // If the thread exits, then sessions left in the cache will not have periodic clean up...
                        }
                    }
                }
            }, "XDE CliRunnerSessionPool");
        thread.start();
    }

    /**
     * Returns null when nothing is cached for this device id and credentials chain; a returned
     * session has already been removed from the cache.
     */
    public CliSession getSession (CliSessionSpecification cliSessionSpecification) {
        String deviceId = cliSessionSpecification.getConnectionDeviceId();

        DeviceSessionMap nestedMap = currentSessions.get(deviceId);
        if (nestedMap == null) {
            return null;
        }
        return nestedMap.getSession(cliSessionSpecification);
    }

    /**
     * connectionTimeout is in seconds and sets how long the session stays cached before a sweep
     * tears it down.
     */
    public void addSession(CliSession cliSession, long connectionTimeout) {
        String deviceId = cliSession.getCliSessionSpecification().getConnectionDeviceId();

        DeviceSessionMap newMap = new DeviceSessionMap();
        // putIfAbsent keeps exactly one DeviceSessionMap per device id when two threads add at
        // once; the spare newMap is dropped if another was already there. Device maps are not
        // removed here or by the sweep; an empty one just has deviceSessions null.
        DeviceSessionMap nestedMap = currentSessions.putIfAbsent(deviceId, newMap);
        if (nestedMap == null) {
            nestedMap = newMap;
        }
        nestedMap.addSession(cliSession, connectionTimeout);
    }

    /**
     * Interrupts and joins the sweeper in 100 ms steps until it has ended, so no sweep runs
     * alongside the final teardown below.
     */
    public void dispose() {
        // tear down the thread that checks for expired sessions, and then tear down all of the sessions in the cache.

        keepRunning = false;
        while (thread.isAlive()) {
            thread.interrupt();
            try {
                thread.join(100);
            } catch (InterruptedException e) {}
        }

        // tear down all sessions in cache
        Iterator<DeviceSessionMap> iterator = currentSessions.values().iterator();
        while (iterator.hasNext()) {
            DeviceSessionMap current = iterator.next();
            // A time of 0 forces each cached session to be torn down synchronously on this thread
            // rather than scheduled.
            current.teardownExpiredSessions(0);
        }
    }

}
