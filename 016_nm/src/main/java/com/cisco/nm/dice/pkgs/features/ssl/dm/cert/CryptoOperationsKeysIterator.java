/*
 * Iterates a CryptoOperations map's Integer keys, unboxing each to int in next; its constructor is
 * package-private.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class CryptoOperationsKeysIterator extends IteratorBase {
   CryptoOperationsKeysIterator(Iterator it) {
      _iterator = it;
   }

   public int next() {
      return(((Integer) _iterator.next()).intValue());
   }

}
