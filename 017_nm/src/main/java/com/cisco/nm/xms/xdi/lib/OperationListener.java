package com.cisco.nm.xms.xdi.lib;

import java.util.EventListener;

/**
 * The interface which the listener type needs to implement.
 */
public interface OperationListener extends EventListener {
    /** 
     * Execute action when operation status changes
     * @param record operation status object that has the changed 
     * values.
     */
    abstract void operationStatusChange(OperationStatus record);
}
