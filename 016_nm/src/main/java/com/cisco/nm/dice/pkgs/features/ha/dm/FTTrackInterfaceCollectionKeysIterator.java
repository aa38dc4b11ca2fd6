/*
 * Wraps an iterator over the interface collection's key set and casts each next() result to
 * String.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class FTTrackInterfaceCollectionKeysIterator extends IteratorBase {
   FTTrackInterfaceCollectionKeysIterator(Iterator it) {
      _iterator = it;
   }
   
   /**
    * Implements the java.util.Iterator.next() method.
    */
   public String next() {
      return (String) _iterator.next();
   }
}
