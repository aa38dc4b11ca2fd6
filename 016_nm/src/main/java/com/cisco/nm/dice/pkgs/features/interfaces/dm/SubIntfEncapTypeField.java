package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Single-value field for a SubIntfEncapType, stored by the base as an index and decoded with
 * lookupIndex on every read.
 */
public class SubIntfEncapTypeField extends EnumFieldBD {
    public final SubIntfEncapType setVal(SubIntfEncapType v) {
        SubIntfEncapType ov = getVal(); g$setBaseVal_FromImpl(v); return ov;
    }
    public final SubIntfEncapType getVal() {
            return SubIntfEncapType.lookupIndex(g$getIndex());
    }
    /**
     * Gives null rather than the text "null" when the index decodes to no value.
     */
    public final String getStringVal() {SubIntfEncapType v = getVal(); return v==null?null:v.toString();}
    public final int g$getNumberOfLabels() {return SubIntfEncapType.getAll().length;}
    /**
     * Labels use getDescr, unlike SubIntfEncapTypeColumn, which uses getLabel.
     */
    public final String g$getLabel(int i) {return SubIntfEncapType.getAll()[i].getDescr();}
    /**
     * The alias is set before the value; the previous value returned by setVal is discarded.
     */
    public static SubIntfEncapTypeField create(String alias, SubIntfEncapType value) {
        SubIntfEncapTypeField f = new SubIntfEncapTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
