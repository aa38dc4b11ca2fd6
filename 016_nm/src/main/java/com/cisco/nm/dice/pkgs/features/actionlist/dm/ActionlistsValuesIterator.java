package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * An iterator over the values of a {@link Actionlists}.
 *
 */
public final class ActionlistsValuesIterator extends IteratorBase
{
  /**
   * Built only by Actionlists, over its values view.
   */
  ActionlistsValuesIterator(Iterator it)
  {
    _iterator = it;
  }

  /**
   * Get the next element in the iteration.
   *
   * @return the next element in the iteration
   */
  public Actionlist next()
  {
    // Casts each value to Actionlist.
    return (Actionlist) _iterator.next();
  }
}
