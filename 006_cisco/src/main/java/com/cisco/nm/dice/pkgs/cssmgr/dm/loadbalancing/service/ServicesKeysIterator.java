/*
 * Wraps the Services key iterator so that next returns each name already cast to String.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ServicesKeysIterator extends IteratorBase {

  ServicesKeysIterator(Iterator it) {
    _iterator = it;
  }

  public String next() {
    return (String) _iterator.next();
  }
}
