/*
 * Wraps a key iterator of ClassMaps so that next() hands back each class-map name as a String.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ClassMapsKeysIterator extends IteratorBase {

  ClassMapsKeysIterator(Iterator it) {
    _iterator= it;
  }

  public String next() {
    return (String) _iterator.next();
  }
}
