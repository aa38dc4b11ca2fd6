package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * An iterator over the keys of a {@link Actionlists}.
 *
 */
public final class ActionlistsKeysIterator extends IteratorBase
{
  /**
   * Only Actionlists constructs this, over its key set.
   */
  ActionlistsKeysIterator(Iterator it)
  {
    _iterator = it;
  }

  /**
   * Get the next element in the iteration.
   *
   * @return the key of the next element in the iteration
   */
  public String next()
  {
    // Casts each key to String.
    return (String) _iterator.next();
  }
}
