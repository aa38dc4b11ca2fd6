/*
 * Holds a TrunkMode choice in an EnumFieldBD, mapping the base class's stored index to a TrunkMode
 * constant through TrunkMode.lookupIndex and getAll.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class TrunkModeField
    extends EnumFieldBD
{
    // methods
    public final TrunkMode setVal( TrunkMode v )
    {
        // Reads the old value before the base setter runs, so that it can be returned.
        final TrunkMode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    public final TrunkMode getVal()
    {
        return TrunkMode.lookupIndex(
            g$getIndex()
        );
    }
    public final java.lang.String getStringVal() {
        TrunkMode v = getVal();
        return (v == null) ? null : v.toString();
    }
    public final int g$getNumberOfLabels() {
        return TrunkMode.getAll().length;
    }
    public final java.lang.String g$getLabel(int i) {
        // Gives the description, such as Dynamic-Auto, not the label; an i outside getAll throws.
        return TrunkMode.getAll()[i].getDescr();
    }
    public static TrunkModeField create(
        java.lang.String alias,
        TrunkMode value
    )
    {
        TrunkModeField f = new TrunkModeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
