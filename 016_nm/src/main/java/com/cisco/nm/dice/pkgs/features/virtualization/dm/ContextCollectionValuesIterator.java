/*
 * Wraps a raw iterator over values and casts each next element to Context; only this package can
 * construct it.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ContextCollectionValuesIterator extends IteratorBase {
  ContextCollectionValuesIterator(Iterator it) {
    _iterator = it;
  }

  public Context next() {
    return (Context)_iterator.next();
  }
}
