package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Collection Set for enumeration type.
 */
public final class GroupOptionSet extends SetBase
{
    /**
     * create empty set.
     */
    public GroupOptionSet()
    {
        // Captures the array current at construction. A later GroupOption.extendWith installs a
        // new array that this set does not see.
        _all = GroupOption.getAll();
    }

    /**
     * include enumerate element in set
     * @param v enumeration element
     * @return this set with element v included
     */
    public GroupOptionSet incl(GroupOption v)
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
    public GroupOptionSet excl(GroupOption v)
    {
        _elemTab.remove(v);
        return this;
    }

    /**
     * test if enumeration element is member of set
     * @param v enumeration element
     * @return true if v in set
     */
    public boolean contains(GroupOption v)
    {
        return _elemTab.containsKey(v);
    }
}
