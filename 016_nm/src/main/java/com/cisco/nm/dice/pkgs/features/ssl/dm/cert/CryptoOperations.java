/*
 * Map from int serial numbers to CryptoOperationDetails, stored in MapBase's _map with keys boxed
 * to Integer. It also holds a set of listeners: the check methods gather one Checkpoint from each
 * listener and consolidate them, and the element methods broadcast a change to every listener. put
 * and remove do not call the listeners themselves; the check and notify calls are separate.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CryptoOperations extends MapBase {
   public boolean containsKey(int serialNo) {
      return(_map.containsKey(new Integer(serialNo)));
   }

   public boolean containsValue(CryptoOperationDetails v) {
      return(_map.containsValue(v));
   }

   public CryptoOperationDetails get(int serialNo) {
      return((CryptoOperationDetails) _map.get(new Integer(serialNo)));
   }

   /**
    * Inserts the details of a Crypto operation
    *
    * @param serialNo must be unique
    * @param v the details
    *
    * @return previous details if any
    */
   public CryptoOperationDetails put(int serialNo, CryptoOperationDetails v) {
      // An existing serial number is overwritten. The old details are returned, or null if the
      // number was new.
      return((CryptoOperationDetails) _map.put(new Integer(serialNo), v));
   }

   /**
    * Removes a instance
    *
    * @param serialNo
    *
    * @return removed details
    */
   public CryptoOperationDetails remove(int serialNo) {
      return((CryptoOperationDetails) _map.remove(new Integer(serialNo)));
   }

   public void putAll(CryptoOperations t) {
      // Entries from t replace any with the same serial number here. Listeners are neither copied
      // nor notified.
      _map.putAll(t._map);
   }

   /**
    * Puts all entries in this map into an array of details
    *
    * @returns an array of details
    */
   public CryptoOperationDetails[] toArray() {
      // The array follows the iteration order of _map's values and is typed as
      // CryptoOperationDetails[].
      return((CryptoOperationDetails[]) _map.values().toArray(new CryptoOperationDetails[_map.size()]));
   }

   public CryptoOperationsKeysIterator keysIterator() {
      return(new CryptoOperationsKeysIterator(_map.keySet().iterator()));
   }

   public CryptoOperationsValuesIterator valuesIterator() {
      return(new CryptoOperationsValuesIterator(_map.values().iterator()));
   }

   /**
    * This overloads rather than overrides Object.equals. It compares only the map contents, not
    * the listeners.
    */
   public boolean equals(CryptoOperations m) {
      return(m != null && _map.equals(m._map));
   }


   /**
    * Because this is a HashSet, adding the same listener twice returns false and it is called
    * once. The order of calls across listeners is not defined.
    */
   private Set _collectionListeners = new HashSet();

   public boolean addListener(CryptoOperationsListener l) {
      return(_collectionListeners.add(l));
   }

   public boolean removeListener(CryptoOperationsListener l) {
      return(_collectionListeners.remove(l));
   }

   public Checkpoint checkAddElement(CryptoOperationDetails e) {
      Checkpoints cps = new Checkpoints();
      for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
         CryptoOperationsListener listener = (CryptoOperationsListener) it.next();
         cps.add(listener.checkAddElement(e));
      }
      // Each listener contributes one Checkpoint, and Checkpoint.consolidate merges them into the
      // single result.
      return(Checkpoint.consolidate(cps));
   }

   public Checkpoint checkRemoveElement(CryptoOperationDetails e) {
      Checkpoints cps = new Checkpoints();
      for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
         CryptoOperationsListener listener = (CryptoOperationsListener) it.next();
         cps.add(listener.checkRemoveElement(e));
      }
      return(Checkpoint.consolidate(cps));
   }

   public void elementAdded(CryptoOperationDetails e) {
      for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
         CryptoOperationsListener listener = (CryptoOperationsListener) it.next();
         listener.elementAdded(e);
      }
   }

   public void elementRemoved(CryptoOperationDetails e) {
      for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
         CryptoOperationsListener listener = (CryptoOperationsListener) it.next();
         listener.elementRemoved(e);
      }
   }
}
