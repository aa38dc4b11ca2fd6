/*
 * Extends ObjectProviderIfc with abstract operations on items addressed by a String id: version
 * lookup, finalizing, deleting all versions, and per-object lock, clear and push calls that also
 * take an object type, an object and a port. Most of ObjectProviderIfc's inherited defaults throw
 * UnsupportedOperationException, so a concrete subclass must override whatever its callers use.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;

import java.util.List;

public abstract class CommonDataIfc extends ObjectProviderIfc
{
    abstract public String[] getCommonDataUsages(String commondataid, int objtype) throws Exception;
    abstract public com.cisco.nm.dcm.app.appbase.beans.VersionBean getCommonDataVersion(String commondataid) throws Exception;
    abstract public void finalizeCommonData(String commondataid) throws Exception;
    abstract public void deleteAllVersions(String commondataid) throws Exception;
    abstract public void lockCommonData(String commondataid, int objtype, String object, String port, boolean waitForLock) throws Exception;
    abstract public void clearCommonData(String commondataid, int objtype, String object, String port) throws Exception;
    abstract public void pushCommonData(String commondataid, int objtype, String object, String port) throws Exception;
    abstract public CommonDataVsm[] getCommonDataObjectUsage(int objtype, String object) throws Exception;
    abstract public List getDifferences (ManagedObjectBean cd) throws Exception;

    /**
     * Read-only view that getCommonDataObjectUsage returns in arrays. Each entry pairs a String id
     * with its item id, its last VersionBean and two boolean flags.
     */
    public interface CommonDataVsm
    {
        public String getVsmId();
        public String getCommonDataId();
        public com.cisco.nm.dcm.app.appbase.beans.VersionBean getLastVersion();
        public boolean isLocked();
        public boolean isEnabled();
    }
}
