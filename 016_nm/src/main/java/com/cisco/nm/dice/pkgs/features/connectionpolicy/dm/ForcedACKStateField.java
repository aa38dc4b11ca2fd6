/*
 * Wraps an enum-style field so callers read and write ForcedACKState objects while the base class
 * keeps only the stored index; label queries are answered from ForcedACKState.getAll(), so label i
 * lines up with that array's order.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ForcedACKStateField extends EnumFieldBD {
    /**
     * Returns the value held before the write, which is read before the base setter runs.
     */
    public final ForcedACKState setVal(ForcedACKState v) {
        ForcedACKState ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    
    public final ForcedACKState getVal() {
        return ForcedACKState.lookupIndex(g$getIndex());
    }
    
    public final String getStringVal() {
        ForcedACKState v = getVal();
        return v == null ? null : v.toString();
    }
    
    public final int g$getNumberOfLabels() {
        return ForcedACKState.getAll().length;
    }
    
    public final String g$getLabel(int i) {
        return ForcedACKState.getAll()[i].getDescr();
    }
    
    public static ForcedACKStateField create(String alias, ForcedACKState value) {
        ForcedACKStateField f = new ForcedACKStateField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
