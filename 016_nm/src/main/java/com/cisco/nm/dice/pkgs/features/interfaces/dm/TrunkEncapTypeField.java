/*
 * Single-value field for a TrunkEncapType, kept by the base as an index and decoded with
 * lookupIndex on each read; create sets the alias and then the starting value.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class TrunkEncapTypeField extends EnumFieldBD {
    public final TrunkEncapType setVal(TrunkEncapType v) {
        TrunkEncapType ov = getVal(); g$setBaseVal_FromImpl(v); return ov;
    }
    public final TrunkEncapType getVal() {
            return TrunkEncapType.lookupIndex(g$getIndex());
    }
    /**
     * Returns null when the index decodes to no value.
     */
    public final String getStringVal() {TrunkEncapType v = getVal(); return v==null?null:v.toString();}
    public final int g$getNumberOfLabels() {return TrunkEncapType.getAll().length;}
    /**
     * Labels use getDescr, unlike the column class.
     */
    public final String g$getLabel(int i) {return TrunkEncapType.getAll()[i].getDescr();}
    public static TrunkEncapTypeField create(String alias, TrunkEncapType value) {
        TrunkEncapTypeField f = new TrunkEncapTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
