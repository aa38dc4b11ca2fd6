package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Class provides access to a column of values of the enumeration type FwAdminStatus.
 */
public class FwAdminStatusColumn extends EnumColumnBD 
{
    /**
     * Convenience method for appending the given FwAdminStatus value
     * to the end of (the values of) this column and then returning it.
     * @param v the value to be appended to this column.
     * @return the recently appended value.
     */
    public FwAdminStatus appVal(FwAdminStatus v)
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
     * @param v the FwAdminStatus value to add 
     * @return the recently added FwAdminStatus value.
     */
    public FwAdminStatus addVal(int index, FwAdminStatus v)
    {
        g$addBaseVal_FromImpl(index,v);
        return v;
    }     
    
    /**
     * Method removes the element addressed by zero based index.
     * @param index index of the element addressed 
     * @return FwAdminStatus value of the recently removed element
     */
    public FwAdminStatus removeVal(int index)
    {
        // The old value must be read before baseRemoveVal, since afterwards it is no longer at
        // this index and could not be returned.
        FwAdminStatus ov = getVal(index);
        baseRemoveVal(index);
        return ov; 
    }

    /**
     * Method sets the value on the specified zero-based index.
     * @param index the zero-based column index addressed
     * @param v the new FwAdminStatus value
     * @return the original FwAdminStatus value set on the specified index. 
     */
    public FwAdminStatus setVal(int index, FwAdminStatus v) 
    {
        // Read before overwriting so the previous value can be returned.
        FwAdminStatus ov = getVal(index);
        g$setBaseVal_FromImpl(index, v);
        return ov;
    }

    /**
     * Method returns the value in the column identified by zero-based column index. 
     * @param index the zero-based column index of the value
     * @return the FwAdminStatus value addressed or NULL, if the stored index is unknown. 
     */
    public FwAdminStatus getVal(int index)
    {
        // The stored entry is cast to Integer, so any other stored type fails with
        // ClassCastException. A null or a position outside FwAdminStatus.getAll() gives null.
        return FwAdminStatus.lookupIndex((Integer)baseGetVal(index));
    }
    
    

    // not public API
    
    
    /**
     * Used internally for the runtime library support.
     * Do not call this method directly.
     * @return the number of possible labels
     */
    public int g$getNumberOfLabels()
    {
        // Evaluated on every call, so it grows after FwAdminStatus.extendWith adds elements.
        return FwAdminStatus.getAll().length;
    }

    /**
     * Used internally for the runtime library support.
     * Do not call this method directly.
     * @param trueIndex one of possible label indexes
     * @return a label string of this enum column / field
     */
    public String g$getLabel(int trueIndex)
    {
        // A column shows the short label, while FwAdminStatusField shows the description. A
        // trueIndex outside getAll() throws ArrayIndexOutOfBoundsException.
        return FwAdminStatus.getAll()[trueIndex].getLabel();
    }
    
    
    /**
     * Only the alias is set here; no values are added.
     */
    public static FwAdminStatusColumn create(String alias)
    {
        FwAdminStatusColumn c = new FwAdminStatusColumn();
        c.setAlias(alias);
        return c;
    }
}
