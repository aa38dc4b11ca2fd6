package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * A Values iterator for ParameterMaps.
 * 
 */
public final class ParameterMapsValuesIterator extends IteratorBase {
  /**
   * Package-private, so instances come from ParameterMaps.valuesIterator.
   */
  ParameterMapsValuesIterator(Iterator it) { _iterator = it; }

  /**
   * Get the next value in this
   * 
   * @return the next value as a <code>ParameterMap</code>
   */
  public ParameterMap next() { return (ParameterMap)_iterator.next(); }
    
}
