/*
 * Wraps a raw iterator over keys and casts each next element to String; only this package can
 * construct it.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ContextCollectionKeysIterator extends IteratorBase {
  ContextCollectionKeysIterator(Iterator it) {
    _iterator = it;
  }

  public String next() {
    return (String)_iterator.next();
  }
}
