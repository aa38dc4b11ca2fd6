/*
 * Single-value field holding one PortStatusType, kept by the base as an index and decoded with
 * lookupIndex on each read; create sets the alias first and then the starting value.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class PortStatusTypeField extends EnumFieldBD {
    public final PortStatusType setVal(PortStatusType v) {
        PortStatusType ov = getVal(); g$setBaseVal_FromImpl(v); return ov;
    }
    public final PortStatusType getVal() {
            return PortStatusType.lookupIndex(g$getIndex());
    }
    /**
     * Returns null when the stored index decodes to no value, rather than the text "null".
     */
    public final String getStringVal() {PortStatusType v = getVal(); return v==null?null:v.toString();}
    public final int g$getNumberOfLabels() {return PortStatusType.getAll().length;}
    /**
     * Labels come from getDescr, unlike the column classes, which use getLabel.
     */
    public final String g$getLabel(int i) {return PortStatusType.getAll()[i].getDescr();}
    public static PortStatusTypeField create(String alias, PortStatusType value) {
        PortStatusTypeField f = new PortStatusTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
