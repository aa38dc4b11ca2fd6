/*
 * Default CryptoOperationsListener: both checks return Checkpoint.allowQuietly() and both
 * notifications do nothing, so subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class CryptoOperationsAdapter implements CryptoOperationsListener {
   public Checkpoint checkAddElement(CryptoOperationDetails e) {
      return(Checkpoint.allowQuietly());
   }

   public Checkpoint checkRemoveElement(CryptoOperationDetails e) {
      return(Checkpoint.allowQuietly());
   }

   public void elementAdded(CryptoOperationDetails e) {
   }

   public void elementRemoved(CryptoOperationDetails e) {
   }
}
