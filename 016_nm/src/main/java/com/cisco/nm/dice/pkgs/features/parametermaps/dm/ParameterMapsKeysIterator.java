package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * A Keys iterator for ParameterMaps.
 * 
 */
public final class ParameterMapsKeysIterator extends IteratorBase {
  /**
   * Package-private, so instances come from ParameterMaps.keysIterator.
   */
  ParameterMapsKeysIterator(Iterator it) { _iterator = it; }
  
  /**
   * Get the next key in this
   * 
   * @return the next key as a <code>String</code>
   */
  public String next() { return (String)_iterator.next(); }
    
}
