package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumFieldBD;

public class FWSMModeField extends EnumFieldBD
{
    public FWSMModeField()
    {
    }
    
    /**
     * Method sets this field to the given FWSMMode value.    
     * @param v the FWSMMode value to be set
     * @return the FWSMMode value, which has been set to this field before.
     */    
    public final FWSMMode setVal(FWSMMode v)
    {
        // Captured before the base update so the previous value can be returned.
        FWSMMode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    
    /**
     * Method returns the FWSMMode value held by this field.
     * @return the FWSMMode value held by this field 
     */
    public final FWSMMode getVal()
    {
        // g$getIndex yields a position in FWSMMode.getAll(), which lookupIndex resolves to an
        // element.
        return FWSMMode.lookupIndex( g$getIndex());
    }
    
    /**
     * Returns the FWSMMode value as a String.
     * @return null in case of unknown values or empty fields,
     *         otherwise the String representation of
     *         the underlying FWSMMode field value  
     */
    public final String getStringVal()
    {
        FWSMMode v = getVal();
        return v==null?null:v.toString();
    }   
    
    
    
    
    // not public API
    
    
    public final int g$getNumberOfLabels()
    {
        return FWSMMode.getAll().length;
    }

    /**
     * Method returns the user string of this enum column / field.
     * Do not call this method directly.
     * @param trueIndex one of possible label indexes
     * @return a label string of this enum column / field
     */
    public final String g$getLabel(int trueIndex)
    {
        // A field shows the description, not the short label that FWSMModeColumn shows. A
        // trueIndex outside getAll() throws ArrayIndexOutOfBoundsException.
        return FWSMMode.getAll()[trueIndex].getDescr();
    }
    
    
    
    public static FWSMModeField create(String alias,FWSMMode value)
    {
        FWSMModeField f = new FWSMModeField();
        f.setAlias(alias);
        // setVal runs after setAlias; the previous value it returns is dropped.
        f.setVal(value);
        return f;
    } 
    
    
}
