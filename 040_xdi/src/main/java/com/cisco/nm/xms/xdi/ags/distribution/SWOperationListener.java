/*
 * Callback interface that receives each change in a software operation's status.
 */
package com.cisco.nm.xms.xdi.ags.distribution;

public interface SWOperationListener {

    public void operationStatusChange(SWOperationStatus status);
}
