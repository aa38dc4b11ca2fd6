/*
 * Keeps one shared instance reached through getRef(); setFault and resetFault ignore all their
 * arguments and only print a fixed line to standard error.
 */
package com.cisco.nm.dcm.cs.platform.ha.cluster;

/**
 * Dummy alarm queue.  It just prints to stderr.
 */
public class SysAlarmQueue {

    /**
     * Created when the class loads, so getRef() never returns null.
     */
    private static SysAlarmQueue sysAlarmQueue = new SysAlarmQueue();
    public static SysAlarmQueue getRef() { return sysAlarmQueue; }

    public void setFault(
        String id,
        int code,
        long timestamp,
        String message,
        Object source,
        Object severity,
        Object probableCause) {
        System.err.println("call to dummy SysAlarmQueue.setFault()");
    }

    public void resetFault(
        String id,
        int code,
        long timestamp,
        Object source) {
        System.err.println("call to dummy SysAlarmQueue.resetFault()");
    }
}
