/*
 * Callback with one no-argument method, invoked to report updated inventory defaults.
 */
package com.cisco.nm.pal.inventory.defaults;

public interface InventoryDefaultsListener {
    void inventoryDefaultsUpdated();
}
