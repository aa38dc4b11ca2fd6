/*
 * Iterator over the TimeRanges map values that returns each TimeRange; only code in this package
 * can create one.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class TimeRangesValuesIterator extends IteratorBase
{
    TimeRangesValuesIterator(Iterator it)
    {
        _iterator=it;
    }

    public TimeRange next()
    {
        return (TimeRange)_iterator.next();
    }


}
