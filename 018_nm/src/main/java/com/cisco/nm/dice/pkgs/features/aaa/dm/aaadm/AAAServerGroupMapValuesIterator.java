/*
 * Iterates over the groups stored in a server group map, returning each value typed as
 * AAAServerGroup.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class AAAServerGroupMapValuesIterator extends IteratorBase {
  
  AAAServerGroupMapValuesIterator(Iterator it) {
    _iterator = it;
  }

  public AAAServerGroup next() {
    return (AAAServerGroup)_iterator.next();
  }
}
