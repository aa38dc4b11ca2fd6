/*
 * Adapts the generic enumeration column base to MaskType values, reading each stored row back as
 * an Integer position into MaskType.getAll().
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MaskTypeColumn extends EnumColumnBD {
			
    public MaskType appVal(MaskType v) { g$appBaseVal_FromImpl(v);  return v; }
    public MaskType addVal(int index,MaskType v)  {  g$addBaseVal_FromImpl(index,v);   return v; }
    /**
     * The old value is read before the base removal so the caller gets the entry that was at
     * index.
     */
    public MaskType removeVal(int index)  { MaskType ov=getVal(index);  baseRemoveVal(index);   return ov; }
    public MaskType setVal(int index, MaskType v)  { MaskType ov=getVal(index);  g$setBaseVal_FromImpl(index,v);   return ov; }
    public MaskType getVal(int index) { return MaskType.lookupIndex((Integer)baseGetVal(index)); }
    public int g$getNumberOfLabels() { return MaskType.getAll().length; }
    /**
     * Offers labels, not descriptions, as choices; an index outside getAll() throws.
     */
    public String g$getLabel(int i) { return MaskType.getAll()[i].getLabel(); }

    
    public static MaskTypeColumn create(String alias) {
        MaskTypeColumn c=new MaskTypeColumn();
        c.setAlias(alias);
        return c;
    }

}
