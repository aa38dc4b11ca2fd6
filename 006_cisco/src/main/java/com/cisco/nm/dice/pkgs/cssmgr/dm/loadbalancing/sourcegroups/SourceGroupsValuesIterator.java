/*
 * Iterator over SourceGroups values that wraps a values iterator and casts each next() result to
 * SourceGroup.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class  SourceGroupsValuesIterator 
extends IteratorBase
{

    SourceGroupsValuesIterator(Iterator it) { _iterator = it; }

    public SourceGroup next()  { return (SourceGroup) _iterator.next(); }

}
