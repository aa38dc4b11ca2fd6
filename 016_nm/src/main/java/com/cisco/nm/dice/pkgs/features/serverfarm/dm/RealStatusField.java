/*
 * Wraps one RealStatus value in the generic enumeration field, mapping its stored index to a
 * constant through RealStatus.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class RealStatusField extends EnumFieldBD {
    
    public final RealStatus setVal(RealStatus v) { RealStatus ov=getVal();  this.g$setBaseVal_FromImpl(v);   return ov; }
    public final RealStatus getVal() { return RealStatus.lookupIndex(g$getIndex()); }
    /**
     * Returns null when no valid index is stored, otherwise the constant's string form.
     */
    public final String getStringVal() { RealStatus v=getVal(); return (v==null)?null:v.toString(); }
    public final int g$getNumberOfLabels() { return RealStatus.getAll().length; }
    /**
     * Offers descriptions such as Out of Service, whereas the column offers labels.
     */
    public final String g$getLabel(int i) { return RealStatus.getAll()[i].getDescr(); }

    public static RealStatusField create(String alias, RealStatus v) {
        RealStatusField f=new RealStatusField();
        f.setAlias(alias);
        f.setVal(v);
        return f;
    }
}
