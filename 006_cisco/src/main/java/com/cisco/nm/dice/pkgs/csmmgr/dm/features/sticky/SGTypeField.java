/*
 * Adapts a generic enumeration form field to SGType, storing a position and mapping it back to a
 * constant with lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky;

import com.cisco.nm.uid.base.EnumFieldBD;

public class SGTypeField
extends EnumFieldBD
{
    public final SGType setVal(SGType v) {
        SGType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final SGType getVal() {
        // Gives null when the stored index is null or beyond SGType.getAll().
        return SGType.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        SGType v = getVal();
        return v==null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType.getAll().length;
    }

    public final String g$getLabel(int i) {
        // Shows the description, e.g. "SSL", rather than the label "ssl" that the column uses.
        return com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType.getAll()[i].getDescr();
    }

    public static SGTypeField create(String alias, SGType value)
    {
        SGTypeField f = new SGTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
