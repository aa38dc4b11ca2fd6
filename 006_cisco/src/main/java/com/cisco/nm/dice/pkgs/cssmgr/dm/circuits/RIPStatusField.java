/*
 * Single RIPStatus field over EnumFieldBD: getVal maps the base index through
 * RIPStatus.lookupIndex, and setVal returns the previous value read first. Its choice list shows
 * each member's description rather than its label.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumFieldBD;

public class RIPStatusField extends EnumFieldBD {

    public final RIPStatus setVal(RIPStatus v)
    { RIPStatus ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }

    public final RIPStatus getVal()
    { return RIPStatus.lookupIndex(g$getIndex()); }

    public final String getStringVal()
    { final RIPStatus v = getVal(); return (v==null ? null : v.toString()); }

    public final int g$getNumberOfLabels()
    { return RIPStatus.getAll().length; }
    public final String g$getLabel(int i)
    { return RIPStatus.getAll()[i].getDescr(); }



    /**
     * The alias is set before the initial value.
     */
    public static RIPStatusField create(String alias,RIPStatus value)
    {
        RIPStatusField f = new RIPStatusField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
