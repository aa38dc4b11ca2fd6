/*
 * Wraps a map key iterator so that next returns interface names as String; the remaining iterator
 * behaviour comes from IteratorBase.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm;

import com.cisco.nm.util.collections.IteratorBase;

public final class PhysicalInterfaceCollectionKeysIterator extends IteratorBase
{
    PhysicalInterfaceCollectionKeysIterator(java.util.Iterator it)
    {   _iterator = it;   }

    public String next()
    {   return (String)_iterator.next();     }
}
