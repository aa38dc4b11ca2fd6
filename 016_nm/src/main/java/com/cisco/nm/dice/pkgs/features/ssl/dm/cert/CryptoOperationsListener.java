/*
 * Callbacks CryptoOperations fans out: two checks returning a Checkpoint for an add or remove, two
 * change notifications.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.util.collections.Checkpoint;

public interface CryptoOperationsListener {
   public Checkpoint checkAddElement(CryptoOperationDetails e);

   public Checkpoint checkRemoveElement(CryptoOperationDetails e);

   public void elementAdded(CryptoOperationDetails e);

   public void elementRemoved(CryptoOperationDetails e);
}
