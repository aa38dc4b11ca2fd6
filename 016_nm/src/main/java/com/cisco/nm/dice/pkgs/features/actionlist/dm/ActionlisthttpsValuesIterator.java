package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * An iterator over the values of a {@link Actionlisthttps}.
 *
 */
public final class ActionlisthttpsValuesIterator extends IteratorBase
{
  /**
   * Package-private, so only Actionlisthttps builds it, from its values view.
   */
  ActionlisthttpsValuesIterator(Iterator it)
  {
    _iterator = it;
  }

  /**
   * Get the next element in the iteration.
   *
   * @return the next element in the iteration
   */
  public Actionlisthttp next()
  {
    // Each value is cast to Actionlisthttp.
    return (Actionlisthttp) _iterator.next();
  }
}
