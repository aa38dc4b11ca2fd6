/*
 * Declares the server side of the naming service. An instance exposes its IOR, the port it
 * advertises on, start and stop for advertising, and its validity and failure after construction.
 * It also carries a set of operation counters.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import java.io.Serializable;

public interface NamingServiceServer {
    public String nsior(String host, int port);

    public void enableRemoteQueries(boolean val)
            throws UnsupportedOperation;

    public int getPort();

    public void stop();

    public void start();

    public boolean isValid();

    public Exception getException();

    public Stats getStats();

    /* ----------------------------------------------------------------------- */
    public static class UnsupportedOperation extends java.lang.Exception {
        public UnsupportedOperation() {
        }
    }

    /* ----------------------------------------------------------------------- */
    public static class Stats implements
            Serializable {
        /**
         * Six operation counters, each read and changed only inside synchronized methods, so
         * concurrent updates are not lost.
         */
        private int createLocalObjectCount;
        private int deleteLocalObjectCount;

        private int bindCorbaObjectCount;
        private int unbindCorbaObjectCount;

        private int bindContextCount;
        private int unbindContextCount;

        public synchronized int getCreateLocalObjectCount() {
            return createLocalObjectCount;
        }

        public synchronized int getDeleteLocalObjectCount() {
            return deleteLocalObjectCount;
        }

        /**
         * Adds cnt, which may be negative; there is no bound check, so the int sum wraps past
         * Integer.MAX_VALUE.
         */
        public synchronized void deltaCreateLocalObjectCount(int cnt) {
            createLocalObjectCount += cnt;
        }

        public synchronized void deltaDeleteLocalObjectCount(int cnt) {
            deleteLocalObjectCount += cnt;
        }

        public synchronized int getBindCorbaObjectCount() {
            return bindCorbaObjectCount;
        }

        public synchronized int getUnbindCorbaObjectCount() {
            return unbindCorbaObjectCount;
        }

        public synchronized void deltaBindCorbaObjectCount(int cnt) {
            bindCorbaObjectCount += cnt;
        }

        public synchronized void deltaUnbindCorbaObjectCount(int cnt) {
            unbindCorbaObjectCount += cnt;
        }

        public synchronized int getBindContextCount() {
            return bindContextCount;
        }

        public synchronized int getUnbindContextCount() {
            return unbindContextCount;
        }

        public synchronized void deltaBindContextCount(int cnt) {
            bindContextCount += cnt;
        }

        public synchronized void deltaUnbindContextCount(int cnt) {
            unbindContextCount += cnt;
        }

        /**
         * Resets all six counters while holding the lock, so no delta call interleaves with the
         * reset.
         */
        public synchronized void zeroAllCounts() {
            unbindContextCount = 0;
            bindContextCount = 0;
            unbindCorbaObjectCount = 0;
            bindCorbaObjectCount = 0;
            deleteLocalObjectCount = 0;
            createLocalObjectCount = 0;
        }
    }
}
