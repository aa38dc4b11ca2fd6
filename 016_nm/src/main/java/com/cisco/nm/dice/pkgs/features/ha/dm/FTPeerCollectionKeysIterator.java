/*
 * Typed iterator over the collection's Integer peer ids; a non-Integer key throws
 * ClassCastException.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class FTPeerCollectionKeysIterator
  extends IteratorBase
{
  FTPeerCollectionKeysIterator(final Iterator it)
  { _iterator = it; }

  public Integer next()
  { return (Integer)(_iterator.next()); }
}
