/*
 * Wraps a raw values iterator from ServerFarms and casts each element to ServerFarm. Only this
 * package can construct it.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ServerFarmsValuesIterator extends IteratorBase
{
  ServerFarmsValuesIterator(Iterator it) { _iterator = it; }
  public ServerFarm next() { return (ServerFarm)_iterator.next(); }
}
