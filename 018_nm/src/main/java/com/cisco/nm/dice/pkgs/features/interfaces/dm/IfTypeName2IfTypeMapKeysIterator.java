/*
 * Wraps an iterator over an IfTypeName2IfTypeMap's keys, returning each key as a String.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class IfTypeName2IfTypeMapKeysIterator
  extends IteratorBase
{
  /**
   * Package-private, so instances come from keysIterator over the map's key set.
   */
  IfTypeName2IfTypeMapKeysIterator(Iterator it) { _iterator = it; }

  public String next() {
      return (String)_iterator.next();
  }
}
