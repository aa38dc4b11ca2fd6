/*
 * Hands out the inventory by returning the one InventoryImpl instance, which is built when that
 * class is first initialized.
 */
package com.cisco.nm.dcm.cs.ems.erl.inventory;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsInventoryException;

/**
 *
 * InventoryFactory spawns inventory handles
 */
public class InventoryFactory {
    public static final Inventory getInventory() throws DcmEmsInventoryException {
        return InventoryImpl.getInstance();
    }
}
