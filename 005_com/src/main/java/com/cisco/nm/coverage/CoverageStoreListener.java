/*
 * Callback for store changes; the object passed is the changed CoverageDetails node, file-location
 * item, or the store itself.
 */
package com.cisco.nm.coverage;

public interface CoverageStoreListener
{
    public void storeUpdated(Object object);
}
