/*
 * Wraps the map's key iterator and casts each key to String; only classes in this package can
 * create it.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class CipherSuitesKeysIterator
  extends IteratorBase
{
  CipherSuitesKeysIterator(Iterator it)
  {
    _iterator = it;
  }

  public String next() {
    return (String)_iterator.next();
  }
}
