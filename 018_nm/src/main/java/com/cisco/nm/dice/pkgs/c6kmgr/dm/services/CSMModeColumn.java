/*
 * Table column of CSMMode values on the enum column base: each row stores an index, which getVal
 * turns back into a CSMMode via CSMMode.lookupIndex, while the choice labels come from
 * CSMMode.getAll.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

public class CSMModeColumn 
    extends com.cisco.nm.uid.base.EnumColumnBD
{
    
    public CSMModeColumn() {}
    
    public CSMMode appVal(CSMMode v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    
    public CSMMode addVal(int row, CSMMode v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    
    /**
     * Reads the old value before changing the row so it can be returned.
     */
    public CSMMode removeVal(int row) {
        CSMMode ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    
    public CSMMode setVal(int row, CSMMode v) {
        CSMMode ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    
    /**
     * Yields null when the cell is null or its index falls outside CSMMode.getAll().
     */
    public CSMMode getVal(int row) {
        return CSMMode.lookupIndex((Integer)baseGetVal(row));
    }
    
    public int g$getNumberOfLabels() {
        return CSMMode.getAll().length;
    }
    
    public String g$getLabel(int i) {
        return CSMMode.getAll()[i].getLabel();
    }
    
    public static CSMModeColumn create(String alias) {
        CSMModeColumn c = new CSMModeColumn();
        c.setAlias(alias);
        return c;
    }
    
}
