package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * This class is a convenience for handling collections of {@link RetCodeType RetCodeType}
 * instances. It provides object to perform include/exclude operations on
 * {@link RetCodeType RetCodeType}'s instances.
 */
public final
class RetCodeTypeSet
extends SetBase
	{
    /**
     * Keeps the array from getAll() at construction. extendWith later replaces _All, so constants
     * added after this point are not included.
     */
    public RetCodeTypeSet()
        {
        _all = RetCodeType.getAll();
        }

    /**
     * Include given RetCodeType.
     */
    public RetCodeTypeSet incl(RetCodeType v)
        {
        // Including the same constant twice leaves a single entry.
        _elemTab.put(v, Boolean.TRUE);
        return this;
        }

    /**
     * Exclude given RetCodeType.
     */
    public RetCodeTypeSet excl(RetCodeType v)
        {
        _elemTab.remove(v);
        return this;
        }

    /**
     * True iff included.
     */
    public boolean contains(RetCodeType v)
        {
        return _elemTab.containsKey(v);
        }
	}
