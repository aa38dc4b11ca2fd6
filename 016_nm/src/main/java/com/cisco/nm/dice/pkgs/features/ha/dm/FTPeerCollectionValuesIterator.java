/*
 * Typed iterator over the collection's FTPeer values, casting each element from the wrapped
 * iterator.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class FTPeerCollectionValuesIterator
  extends IteratorBase
{
  FTPeerCollectionValuesIterator(final Iterator it)
  { _iterator = it; }

  public FTPeer next()
  { return (FTPeer)(_iterator.next()); }
}
