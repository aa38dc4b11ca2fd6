package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumFieldBD;

public class FwAdminStatusField extends EnumFieldBD
{
    public FwAdminStatusField()
    {
    }
    
    /**
     * Method sets this field to the given FwAdminStatus value.    
     * @param v the FwAdminStatus value to be set
     * @return the FwAdminStatus value, which has been set to this field before.
     */    
    public final FwAdminStatus setVal(FwAdminStatus v)
    {
        // Captured before the base update so the previous value can be returned.
        FwAdminStatus ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    
    /**
     * Method returns the FwAdminStatus value held by this field.
     * @return the FwAdminStatus value held by this field 
     */
    public final FwAdminStatus getVal()
    {
        // g$getIndex yields a position in getAll(); lookupIndex returns null for a null or
        // out-of-range position.
        return FwAdminStatus.lookupIndex( g$getIndex());
    }
    
    /**
     * Returns the FwAdminStatus value as a String.
     * @return null in case of unknown values or empty fields,
     *         otherwise the String representation of
     *         the underlying FwAdminStatus field value  
     */
    public final String getStringVal()
    {
        FwAdminStatus v = getVal();
        return v==null?null:v.toString();
    }   
    
    
    
    
    // not public API
    
    
    public final int g$getNumberOfLabels()
    {
        return FwAdminStatus.getAll().length;
    }

    /**
     * Method returns the user string of this enum column / field.
     * Do not call this method directly.
     * @param trueIndex one of possible label indexes
     * @return a label string of this enum column / field
     */
    public final String g$getLabel(int trueIndex)
    {
        // A field shows the description, not the short label that FwAdminStatusColumn shows.
        // Elements added by extendWith without a description leave it unset.
        return FwAdminStatus.getAll()[trueIndex].getDescr();
    }
    
    
    
    public static FwAdminStatusField create(String alias,FwAdminStatus value)
    {
        FwAdminStatusField f = new FwAdminStatusField();
        f.setAlias(alias);
        // setVal runs after setAlias; the previous value it returns is dropped.
        f.setVal(value);
        return f;
    } 
    
    
}
