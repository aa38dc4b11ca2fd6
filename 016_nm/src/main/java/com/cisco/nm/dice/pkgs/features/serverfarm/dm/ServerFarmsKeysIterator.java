/*
 * Wraps a raw key iterator from ServerFarms and casts each key to String. Its constructor is
 * package-private, so only this package creates it.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ServerFarmsKeysIterator extends IteratorBase
{
  ServerFarmsKeysIterator(Iterator it) { _iterator = it; }
  public String next() { return (String)_iterator.next(); }
}
