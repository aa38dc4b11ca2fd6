/*
 * Holds a single NaglingState in an enum field whose base class stores an index; getVal maps it
 * back through lookupIndex, and display labels come from each state's description in getAll()
 * order.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class NaglingStateField extends EnumFieldBD {
    public final NaglingState setVal(NaglingState v) {
        NaglingState ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    
    public final NaglingState getVal() {
        return NaglingState.lookupIndex(g$getIndex());
    }
    
    public final String getStringVal() {
        NaglingState v = getVal();
        return v == null ? null : v.toString();
    }
    
    public final int g$getNumberOfLabels() {
        return NaglingState.getAll().length;
    }
    
    public final String g$getLabel(int i) {
        return NaglingState.getAll()[i].getDescr();
    }
    
    /**
     * Sets the alias before the value; the previous value that setVal returns is discarded.
     */
    public static NaglingStateField create(String alias, NaglingState value) {
        NaglingStateField f = new NaglingStateField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
