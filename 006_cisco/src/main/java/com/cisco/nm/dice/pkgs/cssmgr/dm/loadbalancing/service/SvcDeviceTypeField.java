/*
 * Holds a single SvcDeviceType in an enum field whose base keeps an index, which getVal maps back
 * to an element with SvcDeviceType.lookupIndex. setVal returns the element held before the change.
 * The label hooks offer each element's description rather than its label, unlike the column.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
    Enumeration field that stores instances of objects of {@link com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcDeviceType SvcDeviceType}
    type.
*/
public class SvcDeviceTypeField extends EnumFieldBD {
    public SvcDeviceTypeField() {
    }
    final public SvcDeviceType setVal(SvcDeviceType v) {
        SvcDeviceType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    final public SvcDeviceType getVal() {
        return SvcDeviceType.lookupIndex(g$getIndex());
    }
    final public String getStringVal() {
        SvcDeviceType v = getVal();
        // When getVal yields null, null is returned instead of calling toString.
        return (v == null) ? null : v.toString();
    }
    final public int g$getNumberOfLabels() {
        return SvcDeviceType.getAll().length;
    }
    final public String g$getLabel(int i) {
        return SvcDeviceType.getAll()[i].getDescr();
    }
    /**
        Creates a named and initialized field.
    */
    public static SvcDeviceTypeField create(String alias, SvcDeviceType value) {
        SvcDeviceTypeField f = new SvcDeviceTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
