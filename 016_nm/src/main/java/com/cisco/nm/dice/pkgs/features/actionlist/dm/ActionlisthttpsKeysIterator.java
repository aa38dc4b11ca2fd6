package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * An iterator over the keys of a {@link Actionlisthttps}.
 *
 */
public final class ActionlisthttpsKeysIterator extends IteratorBase
{
  /**
   * Package-private, so only Actionlisthttps creates these iterators over its key set.
   */
  ActionlisthttpsKeysIterator(Iterator it)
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
    // Keys are cast to String. A non-String key would throw ClassCastException.
    return (String) _iterator.next();
  }
}
