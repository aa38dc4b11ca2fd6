package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Class provides access to a column of values of the enumeration type FWSMVirtualMode.
 */
public class FWSMVirtualModeColumn extends EnumColumnBD 
{
    /**
     * Convenience method for appending the given FWSMVirtualMode value to the end of (the values of) this
     * column and then returning it. 
     * @param v the value to be appended to this column.
     * @return the recently appended value.
     */
    public FWSMVirtualMode appVal(FWSMVirtualMode v)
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
     * @param v the FWSMVirtualMode value to add 
     * @return the recently added FWSMVirtualMode value.
     */
    public FWSMVirtualMode addVal(int index, FWSMVirtualMode v)
    {
        g$addBaseVal_FromImpl(index,v);
        return v;
    }     
    
    /**
     * Method removes the element addressed by zero based index.
     * @param index index of the element addressed 
     * @return FWSMVirtualMode value of the recently removed element
     */
    public FWSMVirtualMode removeVal(int index)
    {
        // The old value must be read before baseRemoveVal, since afterwards it is no longer at
        // this index and could not be returned.
        FWSMVirtualMode ov = getVal(index);
        baseRemoveVal(index);
        return ov; 
    }

    /**
     * Method sets the value on the specified zero-based index.
     * @param index the zero-based column index addressed
     * @param v the new FWSMVirtualMode value
     * @return the original FWSMVirtualMode value set on the specified index. 
     */
    public FWSMVirtualMode setVal(int index, FWSMVirtualMode v) 
    {
        // Read before overwriting so the previous value can be returned.
        FWSMVirtualMode ov = getVal(index);
        g$setBaseVal_FromImpl(index, v);
        return ov;
    }

    /**
     * Method returns the value in the column identified by zero-based column index. 
     * @param index the zero-based column index of the value
     * @return the FWSMVirtualMode value addressed or NULL, if the stored index is unknown. 
     */
    public FWSMVirtualMode getVal(int index)
    {
        // The stored entry is cast to Integer, so any other stored type fails with
        // ClassCastException. A null or a position outside FWSMVirtualMode.getAll() gives null.
        return FWSMVirtualMode.lookupIndex((Integer)baseGetVal(index));
    }
    
    

    // not public API
    
    
    /**
     * Used internally for the runtime library support.
     * Do not call this method directly.
     * @return the number of possible labels
     */
    public int g$getNumberOfLabels()
    {
        // Evaluated on every call, so it grows after FWSMVirtualMode.extendWith adds elements.
        return FWSMVirtualMode.getAll().length;
    }

    /**
     * Used internally for the runtime library support.
     * Do not call this method directly.
     * @param trueIndex one of possible label indexes
     * @return a label string of this enum column / field
     */
    public String g$getLabel(int trueIndex)
    {
        // A column shows the short label, while FWSMVirtualModeField shows the description. A
        // trueIndex outside getAll() throws ArrayIndexOutOfBoundsException.
        return FWSMVirtualMode.getAll()[trueIndex].getLabel();
    }
    
    
    /**
     * Only the alias is set here; no values are added.
     */
    public static FWSMVirtualModeColumn create(String alias)
    {
        FWSMVirtualModeColumn c = new FWSMVirtualModeColumn();
        c.setAlias(alias);
        return c;
    }
}
