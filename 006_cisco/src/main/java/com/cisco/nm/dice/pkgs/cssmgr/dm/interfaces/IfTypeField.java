package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * this class implements DICE base data type enumerated string.
 */
public class IfTypeField extends EnumFieldBD {

    /**
     * Getter method.
     * Conversion from enumeration index to enumeration item.
     */
    public final IfType getVal() {
        // An index outside IfType.getAll() gives null.
        return (IfType.lookupIndex(g$getIndex()));
    }

    /**
     * Returns null when the stored index maps to no IfType element.
     */
    public final String getStringVal() {
        IfType ifTypeVal = getVal();
        if (ifTypeVal != null)
            return ifTypeVal.toString();
        else
           return null;
    }

    /**
     * Setter method, returns the old value.
     */
    public final IfType setVal(IfType s) {
        // we first store the old value
        final IfType o = getVal();
        // The old value was captured above, before this overwrite.
        g$setBaseVal_FromImpl(s);
        return (o);
    }

    /**
     * Label cycling over enumeration elements.
     */
    public final int g$getNumberOfLabels() {
        return IfType.getAll().length;
    }

    /**
     * Label cycling over enumeration elements.
     */
    public final String g$getLabel(int i) {
        // Labels are descriptions, e.g. "Fast Ethernet" for fe.
        return (IfType.getAll()[i].getDescr());
    }

    public static IfTypeField create(
        final String alias, final IfType eval) {
        final IfTypeField f = new IfTypeField();
        f.setAlias(alias);
        f.setVal(eval);
        return (f);
    }


}
