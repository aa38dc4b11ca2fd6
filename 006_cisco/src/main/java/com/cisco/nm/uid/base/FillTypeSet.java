package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Collection Set for enumeration type.
 */
public final class FillTypeSet extends SetBase
{
    /**
     * create empty set.
     */
    public FillTypeSet()
    {
        // Captures the array current at construction. A later FillType.extendWith installs a new
        // array that this set does not see.
        _all = FillType.getAll();
    }

    /**
     * include enumerate element in set
     * @param v enumeration element
     * @return this set with element v included
     */
    public FillTypeSet incl(FillType v)
    {
        // Boolean.TRUE is only a presence marker; membership depends on the key alone.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    /**
     * exclude enumeration value from set
     * @param v enumeration element
     * @return this set with element v excluded
     */
    public FillTypeSet excl(FillType v)
    {
        _elemTab.remove(v);
        return this;
    }

    /**
     * test if enumeration element is member of set
     * @param v enumeration element
     * @return true if v in set
     */
    public boolean contains(FillType v)
    {
        return _elemTab.containsKey(v);
    }
}
