package com.cisco.nm.dice.pkgs.features.rserver.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * The derived iterator class for {@link IteratorBase}
 */

public final class RealServersValuesIterator
extends IteratorBase
{
  /**
   * @internalnote neither thread-safe nor invalidation-safe
   */

    RealServersValuesIterator(Iterator iterator)
    {
        _iterator = iterator;
    }

    /**
     * Each element is cast to RealServer; any other element type throws ClassCastException.
     */
    public RealServer next()
    {
        return (RealServer)_iterator.next();
    }
}
