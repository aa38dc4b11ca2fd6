/*
 * Callback run when a button or menu item is triggered; it may throw any exception.
 */
package com.cisco.nm.uid.base;

public interface Action {
    public void doAction() throws Exception;
}
