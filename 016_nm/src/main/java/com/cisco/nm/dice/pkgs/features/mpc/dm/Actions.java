/*
 * Typed list of Action objects. Every list operation goes straight to an ArrayList kept in the
 * base class's _collection field, and casts results back to Action. The class also holds a set of
 * ActionsListener observers. The check methods ask each listener for a Checkpoint and merge the
 * answers, and the notify methods pass an event on to every listener. The add and remove methods
 * never call these hooks, so listeners hear of a change only when someone calls the hook methods
 * themselves.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Actions extends com.cisco.nm.util.collections.ListBase {
   public Actions() {
      super();
      // The list must exist before any delegate method runs; every method in this class uses
      // _collection without a null check.
      _collection = new ArrayList();
   }
   public boolean contains(Action element) {
      return _collection.contains(element);
   }
   public ActionsIterator iterator() {
      return new ActionsIterator(_collection.listIterator());
   }
   public ActionsIterator iterator(int index) {
      return new ActionsIterator(_collection.listIterator(index));
   }
   public Action[] toArray() {
      return (Action[]) _collection.toArray(new Action[_collection.size()]);
   }
   public boolean add(Action element) {
      return _collection.add(element);
   }
   public boolean remove(Action element) {
      return _collection.remove(element);
   }
   public boolean containsAll(Actions c) {
      return _collection.containsAll(c._collection);
   }
   public boolean addAll(Actions c) {
      return _collection.addAll(c._collection);
   }
   public boolean addAll(int index, Actions c) {
      return _collection.addAll(index, c._collection);
   }
   public boolean removeAll(Actions c) {
      return _collection.removeAll(c._collection);
   }
   public boolean retainAll(Actions c) {
      return _collection.retainAll(c._collection);
   }
   /**
    * This overloads rather than overrides Object.equals, so it is chosen only when the argument's
    * static type is Actions. The lists are equal when both hold equal elements in the same order.
    */
   public boolean equals(Actions c) {
      return c != null && _collection.equals(c._collection);
   }
   public Action get(int index) {
      return (Action) _collection.get(index);
   }
   public Action set(int index, Action element) {
      return (Action) _collection.set(index, element);
   }
   public void add(int index, Action element) {
      _collection.add(index, element);
   }
   public Action remove(int index) {
      return (Action) _collection.remove(index);
   }
   public int indexOf(Action element) {
      return _collection.indexOf(element);
   }
   public int lastIndexOf(Action element) {
      return _collection.lastIndexOf(element);
   }

   /**
    * Kept in a HashSet, so listeners are called in no set order. Adding the same listener twice
    * makes addListener return false and keeps a single entry.
    */
   private Set /* entries are ActionsListener */ _collectionListeners = new HashSet();

   public boolean addListener(ActionsListener l) {
      return _collectionListeners.add(l);
   }
   public boolean removeListener(ActionsListener l) {
      return _collectionListeners.remove(l);
   }

   /**
    * Collects one Checkpoint from each listener, in iteration order. Checkpoint.consolidate then
    * merges them into one verdict. With no listeners, the merged set is empty.
    */
   public com.cisco.nm.util.collections.Checkpoint checkAddElement(Action e) {
      com.cisco.nm.util.collections.Checkpoints cps = new com.cisco.nm.util.collections.Checkpoints();
      for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
         ActionsListener listener = (ActionsListener) it.next();
         cps.add(listener.checkAddElement(e));
      }
      return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
   }

   public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(Action e) {
      com.cisco.nm.util.collections.Checkpoints cps = new com.cisco.nm.util.collections.Checkpoints();
      for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
         ActionsListener listener = (ActionsListener) it.next();
         cps.add(listener.checkRemoveElement(e));
      }
      return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
   }

   /**
    * Passes the event to each listener. It is not called by add, so call it after a change has
    * been made.
    */
   public void elementAdded(Action e) {
      for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
         ActionsListener listener = (ActionsListener) it.next();
         listener.elementAdded(e);
      }
   }

   public void elementRemoved(Action e) {
      for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
         ActionsListener listener = (ActionsListener) it.next();
         listener.elementRemoved(e);
      }
   }
}
