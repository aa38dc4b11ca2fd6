/*
 * Declares one abstract operation that applies a String action to a VirtualServerBean.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public abstract class ServerFarmIfc extends ObjectProviderIfc
{
    abstract public void activateSuspendVS(com.cisco.nm.dcm.app.appbase.beans.VirtualServerBean vs, String action) throws Exception;
}
