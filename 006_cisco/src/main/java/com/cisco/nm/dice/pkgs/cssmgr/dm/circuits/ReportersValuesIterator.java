/*
 * Typed iterator over Reporter values that wraps a map value iterator; only this package can
 * construct it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ReportersValuesIterator
  extends IteratorBase
{
  ReportersValuesIterator(Iterator it) { _iterator = it; }

  public Reporter next() { return (Reporter)_iterator.next(); }
}
