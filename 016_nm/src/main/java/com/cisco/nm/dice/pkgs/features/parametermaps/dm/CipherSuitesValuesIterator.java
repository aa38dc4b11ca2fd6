/*
 * Wraps the map's value iterator and casts each value to CipherSuite; only classes in this package
 * can create it.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class CipherSuitesValuesIterator
  extends IteratorBase
{
  CipherSuitesValuesIterator(Iterator it)
  {
    _iterator = it;
  }

  public CipherSuite next() {
    return (CipherSuite)_iterator.next();
  }
}
