/*
 * Holds a device's inventory as an array of top-level entity trees.
 */
package com.cisco.nm.xms.xdi.ags.invgeneric;

public class InvDeviceRepr {
    InvEntity[] inv_entity;
}
