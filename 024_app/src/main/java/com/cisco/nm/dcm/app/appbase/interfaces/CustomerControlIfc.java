/*
 * Declares abstract activate and deactivate operations, each keyed by a String customer id.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public abstract class CustomerControlIfc extends ObjectProviderIfc
{
    abstract public void activateCustomer(String customerid) throws Exception;
    abstract public void deactivateCustomer(String customerid) throws Exception;
}
