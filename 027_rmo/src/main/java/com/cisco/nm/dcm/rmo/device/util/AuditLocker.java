package com.cisco.nm.dcm.rmo.device.util;

import java.util.HashSet;

/**
 * Process-wide set of RMO ids under audit; a lock is refused while any held id is a path prefix of
 * the requested one, or the other way round.
 */
public class AuditLocker {
    
    private static HashSet<String> auditRmoIds = new HashSet<String>();
    
    /**
     * Returns false when an ancestor or descendant of rmoId is already locked, for example
     * "/device/a" blocks "/device/a/module/1".
     */
    public synchronized static boolean lock(String rmoId) {
        for (String id : auditRmoIds) {
            if ((rmoId + "/").startsWith(id + "/") || (id + "/").startsWith(rmoId + "/")) {
                return false;
            }
        }
        auditRmoIds.add(rmoId);
        return true;
    }
    
    /**
     * Removes only an exact match; the ids of ancestors or descendants stay locked.
     */
    public synchronized static void unlock(String rmoId) {
        auditRmoIds.remove(rmoId);
    }
    
    public synchronized static void reset(String rmoId) {
        auditRmoIds.remove(rmoId);
    }
    
    public synchronized static void resetAll() {
        auditRmoIds.clear();
    }
    
    public synchronized static String dump() {
        return auditRmoIds.toString();
    }
}
