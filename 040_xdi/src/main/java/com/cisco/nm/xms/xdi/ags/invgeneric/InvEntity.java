/*
 * One node of the inventory tree: an index, its attributes and nested child entities.
 */
package com.cisco.nm.xms.xdi.ags.invgeneric;

public class InvEntity {
    Integer index;
    DeviceAttributes[] attributes;
    InvEntity[] containedEntities;
}
