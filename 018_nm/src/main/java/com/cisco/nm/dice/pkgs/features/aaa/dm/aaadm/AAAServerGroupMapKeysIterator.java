/*
 * Iterates over the group names of a server group map, returning each key typed as String.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class AAAServerGroupMapKeysIterator extends IteratorBase {
  
  AAAServerGroupMapKeysIterator(Iterator it) {
    _iterator = it;
  }

  public String next() {
    return (String)_iterator.next();
  }
}
