/*
 * Wraps a value iterator of ClassMaps so that next() hands back each element as a ClassMap.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ClassMapsValuesIterator extends IteratorBase {

  ClassMapsValuesIterator(Iterator it) {
    _iterator= it;
  }

  public ClassMap next() {
    return (ClassMap) _iterator.next();
  }
}
