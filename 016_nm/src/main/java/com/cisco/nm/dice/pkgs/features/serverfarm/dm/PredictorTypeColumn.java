/*
 * Adapts the generic enumeration column base to PredictorType values, reading each stored row back
 * as an Integer position into PredictorType.getAll() through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class PredictorTypeColumn extends EnumColumnBD {
			
    public PredictorType appVal(PredictorType v) { g$appBaseVal_FromImpl(v);  return v; }
    public PredictorType addVal(int index,PredictorType v)  {  g$addBaseVal_FromImpl(index,v);   return v; }
    /**
     * The old value is fetched before the base removal so the returned constant is the one that
     * was at index.
     */
    public PredictorType removeVal(int index)  { PredictorType ov=getVal(index);  baseRemoveVal(index);   return ov; }
    public PredictorType setVal(int index, PredictorType v)  { PredictorType ov=getVal(index);  g$setBaseVal_FromImpl(index,v);   return ov; }
    public PredictorType getVal(int index) { return PredictorType.lookupIndex((Integer)baseGetVal(index)); }
    public int g$getNumberOfLabels() { return PredictorType.getAll().length; }
    /**
     * Offers labels such as hash_url rather than descriptions; an index beyond getAll() throws.
     */
    public String g$getLabel(int i) { return PredictorType.getAll()[i].getLabel(); }

    
    public static PredictorTypeColumn create(String alias) {
        PredictorTypeColumn c=new PredictorTypeColumn();
        c.setAlias(alias);
        return c;
    }

}
