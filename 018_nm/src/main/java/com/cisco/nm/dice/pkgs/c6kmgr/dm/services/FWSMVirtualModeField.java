package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumFieldBD;

public class FWSMVirtualModeField extends EnumFieldBD
{
    public FWSMVirtualModeField()
    {
    }
    
    /**
     * Method sets this field to the given FWSMVirtualMode value.    
     * @param v the FWSMVirtualMode value to be set
     * @return the FWSMVirtualMode value, which has been set to this field before.
     */    
    public final FWSMVirtualMode setVal(FWSMVirtualMode v)
    {
        // Captured before the base update so the previous value can be returned.
        FWSMVirtualMode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    
    /**
     * Method returns the FWSMVirtualMode value held by this field.
     * @return the FWSMVirtualMode value held by this field 
     */
    public final FWSMVirtualMode getVal()
    {
        // g$getIndex yields a position in getAll(); lookupIndex returns null for a null or
        // out-of-range position.
        return FWSMVirtualMode.lookupIndex( g$getIndex());
    }
    
    /**
     * Returns the FWSMVirtualMode value as a String.
     * @return null in case of unknown values or empty fields,
     *         otherwise the String representation of
     *         the underlying FWSMVirtualMode field value  
     */
    public final String getStringVal()
    {
        FWSMVirtualMode v = getVal();
        return v==null?null:v.toString();
    }   
    
    
    
    
    // not public API
    
    
    public final int g$getNumberOfLabels()
    {
        return FWSMVirtualMode.getAll().length;
    }

    /**
     * Method returns the user string of this enum column / field.
     * Do not call this method directly.
     * @param trueIndex one of possible label indexes
     * @return a label string of this enum column / field
     */
    public final String g$getLabel(int trueIndex)
    {
        // A field shows the description, not the short label that FWSMVirtualModeColumn shows.
        // Elements added by extendWith without a description leave it unset.
        return FWSMVirtualMode.getAll()[trueIndex].getDescr();
    }
    
    
    
    public static FWSMVirtualModeField create(String alias,FWSMVirtualMode value)
    {
        FWSMVirtualModeField f = new FWSMVirtualModeField();
        f.setAlias(alias);
        // setVal runs after setAlias; the previous value it returns is dropped.
        f.setVal(value);
        return f;
    } 
    
    
}
