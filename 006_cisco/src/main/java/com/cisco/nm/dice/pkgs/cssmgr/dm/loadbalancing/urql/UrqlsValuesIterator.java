/*
 * Typed iterator over the Urql values in Urqls, casting each element; only this package constructs
 * it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class UrqlsValuesIterator extends IteratorBase
{

  UrqlsValuesIterator(Iterator it)
  { _iterator = it; }

  public Urql next()
  { return (Urql) _iterator.next(); }
  
}
