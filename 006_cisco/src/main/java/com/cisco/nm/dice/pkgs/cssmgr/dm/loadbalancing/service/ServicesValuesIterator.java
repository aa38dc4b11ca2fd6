/*
 * Wraps the Services value iterator so that next returns each entry already cast to Service.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ServicesValuesIterator extends IteratorBase {

  ServicesValuesIterator(Iterator it) {
    _iterator = it;
  }

  public Service next() {
    return (Service) _iterator.next();
  }
}
