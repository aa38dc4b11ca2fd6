/*
 * Iterator over the TimeRanges map keys that returns each time range name as a String; only code
 * in this package can create one.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class TimeRangesKeysIterator extends IteratorBase
{
    TimeRangesKeysIterator(Iterator it)
    {
        _iterator=it;
    }

    public String next()
    {
        return (String)_iterator.next();
    }


}
