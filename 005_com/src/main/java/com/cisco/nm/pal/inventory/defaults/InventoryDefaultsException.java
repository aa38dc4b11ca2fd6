/*
 * Checked exception for failures in reading, validating or looking up inventory defaults; the four
 * constructors pass message and cause straight to Exception.
 */
package com.cisco.nm.pal.inventory.defaults;

public class InventoryDefaultsException extends Exception {

    public InventoryDefaultsException() {
        super();
    }

    public InventoryDefaultsException(String msg) {
        super(msg);
    }

    public InventoryDefaultsException(Throwable rootCause) {
        super(rootCause);
    }

    public InventoryDefaultsException(String msg, Throwable rootCause) {
        super(msg, rootCause);
    }
}
