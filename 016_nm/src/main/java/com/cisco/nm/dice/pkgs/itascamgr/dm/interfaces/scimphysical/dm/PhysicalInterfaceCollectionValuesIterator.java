/*
 * Wraps a map value iterator so that next returns PhysicalInterface objects; the constructor is
 * package-private, so instances are created inside this package.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm;

import com.cisco.nm.util.collections.IteratorBase;

public final class PhysicalInterfaceCollectionValuesIterator extends IteratorBase
{
    PhysicalInterfaceCollectionValuesIterator(java.util.Iterator it)
    {   _iterator = it;   }

    public PhysicalInterface next()
    {   return (PhysicalInterface)_iterator.next();     }
}
