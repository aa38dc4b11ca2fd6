/*
 * Declares abstract String-based operations: looking up the current id, failing over to a target,
 * syncing the database in a named direction, and checking connectivity.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public abstract class ProfitCenterControlIfc extends ObjectProviderIfc
{
    abstract public String getCurrentProfitCenterId() throws Exception;
    abstract public void failover(String target) throws Exception;
    abstract public void syncDatabase(String direction) throws Exception;
    
    abstract public String verifyConnectivity(String server) throws Exception;
}
