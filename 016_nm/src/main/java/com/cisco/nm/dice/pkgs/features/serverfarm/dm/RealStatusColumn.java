/*
 * Adapts the generic enumeration column base to RealStatus, storing rows as Integer positions that
 * getVal maps back through RealStatus.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class RealStatusColumn extends EnumColumnBD {
			
    public RealStatus appVal(RealStatus v) { g$appBaseVal_FromImpl(v);  return v; }
    public RealStatus addVal(int index,RealStatus v)  {  g$addBaseVal_FromImpl(index,v);   return v; }
    public RealStatus removeVal(int index)  { RealStatus ov=getVal(index);  baseRemoveVal(index);   return ov; }
    /**
     * The old value is read before the base setter runs so it can be returned.
     */
    public RealStatus setVal(int index, RealStatus v)  { RealStatus ov=getVal(index);  g$setBaseVal_FromImpl(index,v);   return ov; }
    public RealStatus getVal(int index) { return RealStatus.lookupIndex((Integer)baseGetVal(index)); }
    public int g$getNumberOfLabels() { return RealStatus.getAll().length; }
    /**
     * Lists the short labels such as OOS; an index beyond getAll() throws.
     */
    public String g$getLabel(int i) { return RealStatus.getAll()[i].getLabel(); }

    
    public static RealStatusColumn create(String alias) {
        RealStatusColumn c=new RealStatusColumn();
        c.setAlias(alias);
        return c;
    }

}
