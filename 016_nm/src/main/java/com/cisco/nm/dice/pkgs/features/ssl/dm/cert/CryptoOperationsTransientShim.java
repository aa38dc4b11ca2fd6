/*
 * Serializable listener that forwards every call to a wrapped listener held in a transient field.
 * After deserialization that field is null, so the checks return null and the notifications are
 * dropped instead of throwing. Before that, every call passes through unchanged.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class CryptoOperationsTransientShim implements Serializable, CryptoOperationsListener {
   private transient CryptoOperationsListener _listener;

   public CryptoOperationsTransientShim(CryptoOperationsListener listener) {
      _listener = listener;
   }

   public Checkpoint checkAddElement(CryptoOperationDetails e) {
      return(_listener == null? null: _listener.checkAddElement(e));
   }

   public Checkpoint checkRemoveElement(CryptoOperationDetails e) {
      return(_listener == null? null: _listener.checkRemoveElement(e));
   }

   public void elementAdded(CryptoOperationDetails e) {
      if (_listener != null) _listener.elementAdded(e);
   }

   public void elementRemoved(CryptoOperationDetails e) {
      if (_listener != null) _listener.elementRemoved(e);
   }

}
