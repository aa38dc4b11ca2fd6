package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Class provides access to a column of values of the enumeration type FwACLMode.
 */
public class FwACLModeColumn extends EnumColumnBD 
{
    /**
     * Convenience method for appending the given FwACLMode value to the end of (the values of) this
     * column and then returning it. 
     * @param v the value to be appended to this column.
     * @return the recently appended value.
     */
    public FwACLMode appVal(FwACLMode v)
    {
        // The same reference passed in is returned, so the caller can use the appended value
        // inline.
        g$appBaseVal_FromImpl(v);
        return v;
    }

    /**
     * Method adds the given value of this column on the specified zero-based column index
     * and returns the recently added value.
     * @param index index of the element addressed
     * @param v the FwACLMode value to add 
     * @return the recently added FwACLMode value.
     */
    public FwACLMode addVal(int index, FwACLMode v)
    {
        g$addBaseVal_FromImpl(index,v);
        return v;
    }     
    
    /**
     * Method removes the element addressed by zero based index.
     * @param index index of the element addressed 
     * @return FwACLMode value of the recently removed element
     */
    public FwACLMode removeVal(int index)
    {
        // The old value must be read before baseRemoveVal, since afterwards it is no longer at
        // this index and could not be returned.
        FwACLMode ov = getVal(index);
        baseRemoveVal(index);
        return ov; 
    }

    /**
     * Method sets the value on the specified zero-based index.
     * @param index the zero-based column index addressed
     * @param v the new FwACLMode value
     * @return the original FwACLMode value set on the specified index. 
     */
    public FwACLMode setVal(int index, FwACLMode v) 
    {
        // Read before overwriting so the previous value can be returned.
        FwACLMode ov = getVal(index);
        g$setBaseVal_FromImpl(index, v);
        return ov;
    }

    /**
     * Method returns the value in the column identified by zero-based column index. 
     * @param index the zero-based column index of the value
     * @return the FwACLMode value addressed or NULL, if the stored index is unknown. 
     */
    public FwACLMode getVal(int index)
    {
        // The stored entry is cast to Integer, so any other stored type fails with
        // ClassCastException. A null or a position outside FwACLMode.getAll() gives null.
        return FwACLMode.lookupIndex((Integer)baseGetVal(index));
    }
    
    

    // not public API
    
    
    /**
     * Used internally for the runtime library support.
     * Do not call this method directly.
     * @return the number of possible labels
     */
    public int g$getNumberOfLabels()
    {
        // Evaluated on every call, so it grows after FwACLMode.extendWith adds elements.
        return FwACLMode.getAll().length;
    }

    /**
     * Used internally for the runtime library support.
     * Do not call this method directly.
     * @param trueIndex one of possible label indexes
     * @return a label string of this enum column / field
     */
    public String g$getLabel(int trueIndex)
    {
        // A column shows the short label, while FwACLModeField shows the description. A trueIndex
        // outside getAll() throws ArrayIndexOutOfBoundsException.
        return FwACLMode.getAll()[trueIndex].getLabel();
    }
    
    
    /**
     * Only the alias is set here; no values are added.
     */
    public static FwACLModeColumn create(String alias)
    {
        FwACLModeColumn c = new FwACLModeColumn();
        c.setAlias(alias);
        return c;
    }
}
