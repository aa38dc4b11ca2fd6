/*
 * Wraps an enumeration field that stores a position in SNMPCommStrType's ordered array and
 * converts between that position and the constant.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumFieldBD;

// an enumerated integer type specific field
// _RESTRICTION ALL OBJECT IDS DEFINING ADDITIONAL ENUMERATIONS IN SUBTYPES_

public class SNMPCommStrTypeField extends EnumFieldBD
{ 
    // returns the old value
    public final SNMPCommStrType setVal(final SNMPCommStrType v) {
        // The old value is read before the write so that it can be returned.
        SNMPCommStrType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return (ov);
    }
    
    public final SNMPCommStrType getVal() {
        // A null index, or one outside the array, gives null.
        return (SNMPCommStrType.lookupIndex(g$getIndex()));
    }
    
    public final String getStringVal() {
        final SNMPCommStrType v = getVal();
        return (v == null ? null : v.toString());
    }
    
    public final int g$getNumberOfLabels() {
        return (SNMPCommStrType.getAll().length);
    }
    
    public final String g$getLabel(int i) {
        // Shows descriptions such as "Read Only" rather than labels such as "RO".
        return (SNMPCommStrType.getAll()[i].getDescr());
    }
    
    public static SNMPCommStrTypeField create(String alias, SNMPCommStrType value) {
        SNMPCommStrTypeField f = new SNMPCommStrTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return(f);
    }
}
