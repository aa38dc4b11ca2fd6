/*
 * Typed iterator over reporter names that wraps a map key iterator; only this package can
 * construct it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ReportersKeysIterator
  extends IteratorBase
{
  ReportersKeysIterator(Iterator it) { _iterator = it; }

  public String next() { return (String)_iterator.next(); }
}
