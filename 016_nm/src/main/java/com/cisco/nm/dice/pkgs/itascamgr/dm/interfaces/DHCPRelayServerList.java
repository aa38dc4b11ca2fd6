/*
 * Holds DHCPRelayServer entries in an ArrayList behind typed wrappers over the inherited
 * _collection, plus a separate listener set. Adding or removing entries never notifies listeners.
 * Callers poll them with checkAddElement or checkRemoveElement, whose gathered answers go to
 * Checkpoint.consolidate. Callers announce changes with elementAdded or elementRemoved.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DHCPRelayServerList extends ListBase {
 public DHCPRelayServerList() {
     _collection = new ArrayList();
 }
 public boolean contains(DHCPRelayServer o) {
     return _collection.contains(o);
 }
 /**
  * The wrapper reads the live list, so changing the list other than through this iterator makes
  * its next call throw ConcurrentModificationException.
  */
 public DHCPRelayServerListIterator iterator() {
     return new DHCPRelayServerListIterator(_collection.listIterator());
 }
 public DHCPRelayServerListIterator iterator(int index) {
     return new DHCPRelayServerListIterator(_collection.listIterator(index));
 }
 /**
  * Sizing the array to size() lets ArrayList fill this DHCPRelayServer[] in place, which is why
  * the cast holds.
  */
 public DHCPRelayServer[] toArray() {
     return (DHCPRelayServer[]) _collection.toArray(new DHCPRelayServer[_collection.size()]);
 }
 public boolean add(DHCPRelayServer o) {
     return _collection.add(o);
 }
 /**
  * Removes only the first entry equal to o by DHCPRelayServer.equals, which compares IP addresses.
  * An int argument picks remove(int index) instead.
  */
 public boolean remove(DHCPRelayServer o) {
     return _collection.remove(o);
 }
 public boolean containsAll(DHCPRelayServerList c) {
     return _collection.containsAll(c._collection);
 }
 public boolean addAll(DHCPRelayServerList c) {
     return _collection.addAll(c._collection);
 }
 public boolean addAll(int index, DHCPRelayServerList c) {
     return _collection.addAll(index, c._collection);
 }
 /**
  * Removes every occurrence of any entry that c contains: [a, b, a] minus [a] leaves [b].
  */
 public boolean removeAll(DHCPRelayServerList c) {
     return _collection.removeAll(c._collection);
 }
 public boolean retainAll(DHCPRelayServerList c) {
     return _collection.retainAll(c._collection);
 }
 /**
  * Typed overload that gives false for null, and otherwise true when both lists hold equal entries
  * in the same order.
  */
 public boolean equals(DHCPRelayServerList c) {
     return (c != null) && _collection.equals(c._collection);
 }
 public DHCPRelayServer get(int index) {
     return (DHCPRelayServer) _collection.get(index);
 }
 public DHCPRelayServer set(int index, DHCPRelayServer o) {
     return (DHCPRelayServer) _collection.set(index, o);
 }
 public void add(int index, DHCPRelayServer o) {
     _collection.add(index, o);
 }
 public DHCPRelayServer remove(int index) {
     return (DHCPRelayServer) _collection.remove(index);
 }
 public int indexOf(DHCPRelayServer o) {
     return _collection.indexOf(o);
 }
 public int lastIndexOf(DHCPRelayServer o) {
     return _collection.lastIndexOf(o);
 }
 /**
  * This is a HashSet, so registering a listener twice returns false and keeps one entry, and
  * notification order is unspecified.
  */
 private Set _collectionListeners = new HashSet();
 public boolean addListener(DHCPRelayServerListListener l) {
     return _collectionListeners.add(l);
 }
 public boolean removeListener(DHCPRelayServerListListener l) {
     return _collectionListeners.remove(l);
 }
 /**
  * Every listener's answer is collected, and the loop does not stop at a refusal.
  */
 public Checkpoint checkAddElement(DHCPRelayServer e) {
     Checkpoints cps = new Checkpoints();
     Iterator it = _collectionListeners.iterator();
     while (it.hasNext()) {
         DHCPRelayServerListListener listener = (DHCPRelayServerListListener) it.next();
         cps.add(listener.checkAddElement(e));
     }
     return Checkpoint.consolidate(cps);
 }
 public Checkpoint checkRemoveElement(DHCPRelayServer e) {
     Checkpoints cps = new Checkpoints();
     Iterator it = _collectionListeners.iterator();
     while (it.hasNext()) {
         DHCPRelayServerListListener listener = (DHCPRelayServerListListener) it.next();
         cps.add(listener.checkRemoveElement(e));
     }
     return Checkpoint.consolidate(cps);
 }
 /**
  * A listener that adds or removes listeners during this loop makes the iterator throw
  * ConcurrentModificationException.
  */
 public void elementAdded(DHCPRelayServer e) {
     Iterator it = _collectionListeners.iterator();
     while (it.hasNext()) {
         DHCPRelayServerListListener listener = (DHCPRelayServerListListener) it.next();
         listener.elementAdded(e);
     }
 }
 public void elementRemoved(DHCPRelayServer e) {
     Iterator it = _collectionListeners.iterator();
     while (it.hasNext()) {
         DHCPRelayServerListListener listener = (DHCPRelayServerListListener) it.next();
         listener.elementRemoved(e);
     }
 }
}
