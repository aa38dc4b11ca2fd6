package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumFieldBD;

public class FwACLModeField extends EnumFieldBD
{
    public FwACLModeField()
    {
    }
    
    /**
     * Method sets this field to the given FwACLMode value.    
     * @param v the FwACLMode value to be set
     * @return the FwACLMode value, which has been set to this field before.
     */    
    public final FwACLMode setVal(FwACLMode v)
    {
        // Captured before the base update so the previous value can be returned.
        FwACLMode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    
    /**
     * Method returns the FwACLMode value held by this field.
     * @return the FwACLMode value held by this field 
     */
    public final FwACLMode getVal()
    {
        // g$getIndex yields a position in getAll(); lookupIndex returns null for a null or
        // out-of-range position.
        return FwACLMode.lookupIndex( g$getIndex());
    }
    
    /**
     * Returns the FwACLMode value as a String.
     * @return null in case of unknown values or empty fields,
     *         otherwise the String representation of
     *         the underlying FwACLMode field value  
     */
    public final String getStringVal()
    {
        FwACLMode v = getVal();
        return v==null?null:v.toString();
    }   
    
    
    
    
    // not public API
    
    
    public final int g$getNumberOfLabels()
    {
        return FwACLMode.getAll().length;
    }

    /**
     * Method returns the user string of this enum column / field.
     * Do not call this method directly.
     * @param trueIndex one of possible label indexes
     * @return a label string of this enum column / field
     */
    public final String g$getLabel(int trueIndex)
    {
        // A field shows the description, not the short label that FwACLModeColumn shows. Elements
        // added by extendWith without a description leave it unset.
        return FwACLMode.getAll()[trueIndex].getDescr();
    }
    
    
    
    public static FwACLModeField create(String alias,FwACLMode value)
    {
        FwACLModeField f = new FwACLModeField();
        f.setAlias(alias);
        // setVal runs after setAlias; the previous value it returns is dropped.
        f.setVal(value);
        return f;
    } 
    
    
}
