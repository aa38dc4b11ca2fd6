/*
 * Adapts a generic enumeration form field to BAddress, storing a position and resolving it back to
 * a constant through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky;

import com.cisco.nm.uid.base.EnumFieldBD;

public class BAddressField
extends EnumFieldBD
{
    public final BAddress setVal(BAddress v) {
        BAddress ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final BAddress getVal() {
        // Returns null when the stored index is null or outside BAddress.getAll().
        return BAddress.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        BAddress v = getVal();
        return v==null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.BAddress.getAll().length;
    }

    public final String g$getLabel(int i) {
        // Shows the description, such as "Source", rather than the short label used by the column.
        return com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.BAddress.getAll()[i].getDescr();
    }

    public static BAddressField create(String alias, BAddress value)
    {
        BAddressField f = new BAddressField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
