/*
 * Iterator over SourceGroups names that wraps a key-set iterator and casts each next() result to
 * String.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class  SourceGroupsKeysIterator 
extends IteratorBase
{

    SourceGroupsKeysIterator(Iterator it) { _iterator = it; }

    public String next() { return (String) _iterator.next(); }

}
