/*
 * Typed iterator over the names in Urqls, casting each key to String; only this package constructs
 * it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class UrqlsKeysIterator extends IteratorBase
{

  UrqlsKeysIterator(Iterator it)
  { _iterator = it; }

  public String next()
  { return (String) _iterator.next(); }
  
}
