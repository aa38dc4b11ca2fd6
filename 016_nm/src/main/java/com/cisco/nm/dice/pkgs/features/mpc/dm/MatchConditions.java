/*
 * Keeps an ordered list of MatchCondition objects in an ArrayList and exposes typed list
 * operations, plus a set of MatchConditionsListener objects. The list operations never touch the
 * listeners: a caller that wants them involved calls checkAddElement or checkRemoveElement before
 * changing the list and elementAdded or elementRemoved after it. The check methods ask every
 * registered listener and merge the answers with Checkpoint.consolidate. Bulk operations work on
 * the other collection's backing list directly.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * <code>MatchConditions</code> is the list-like collection class for elements of type
 * <code>MatchCondition</code>. It supports collection listeners, and
 * indexed access with integers.
 */

public final
class MatchConditions extends ListBase {

  public MatchConditions() {
    _collection = new ArrayList();
  }

  public boolean contains(MatchCondition o) {
    return _collection.contains(o);
  }

  /**
   * The returned iterator wraps a live ListIterator, so changing the list other than through it
   * while iterating follows ArrayList's fail-fast rules.
   */
  public MatchConditionsIterator iterator() {
    return new MatchConditionsIterator(_collection.listIterator());
  }

  public MatchConditionsIterator iterator(int index) {
    return new MatchConditionsIterator(_collection.listIterator(index));
  }

  public MatchCondition[] toArray() {
    // Sizing the array to the list means toArray fills and returns that typed array, so the cast
    // holds.
    return (MatchCondition[])_collection.toArray(new MatchCondition[_collection.size()]);
  }

  public boolean add(MatchCondition o) {
    return _collection.add(o);
  }

  public boolean remove(MatchCondition o) {
    return _collection.remove(o);
  }

  public boolean containsAll(MatchConditions c) {
    return _collection.containsAll(c._collection);
  }

  public boolean addAll(MatchConditions c) {
    return _collection.addAll(c._collection);
  }

  public boolean addAll(int index, MatchConditions c) {
    return _collection.addAll(index, c._collection);
  }

  public boolean removeAll(MatchConditions c) {
    return _collection.removeAll(c._collection);
  }

  public boolean retainAll(MatchConditions c) {
    return _collection.retainAll(c._collection);
  }

  /**
   * This overloads rather than overrides equals(Object), so it is chosen only when the argument's
   * static type is MatchConditions; elements are compared in order and null gives false.
   */
  public boolean equals(MatchConditions c) {
    return (c != null) && _collection.equals(c._collection);
  }

  public MatchCondition get(int index) {
    return (MatchCondition)_collection.get(index);
  }

  public MatchCondition set(int index, MatchCondition o) {
    return (MatchCondition)_collection.set(index, o);
  }

  public void add(int index, MatchCondition o) {
    _collection.add(index, o);
  }

  public MatchCondition remove(int index) {
    return (MatchCondition)_collection.remove(index);
  }

  public int indexOf(MatchCondition o) {
    return _collection.indexOf(o);
  }

  public int lastIndexOf(MatchCondition o) {
    return _collection.lastIndexOf(o);
  }

  /**
   * A HashSet, so registering the same listener twice keeps one entry and addListener returns
   * false, and listeners are visited in no set order.
   */
  private Set _collectionListeners = new HashSet();

  public boolean addListener(MatchConditionsListener l) {
    return _collectionListeners.add(l);
  }

  public boolean removeListener(MatchConditionsListener l) {
    return _collectionListeners.remove(l);
  }

  /**
   * Each listener is asked even after another has answered, and every answer goes to
   * Checkpoint.consolidate, which decides the combined result.
   */
  public Checkpoint checkAddElement(MatchCondition e) {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      MatchConditionsListener listener = (MatchConditionsListener)it.next();
      cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  public Checkpoint checkRemoveElement(MatchCondition e) {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      MatchConditionsListener listener = (MatchConditionsListener)it.next();
      cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  public void elementAdded(MatchCondition e) {
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      MatchConditionsListener listener = (MatchConditionsListener)it.next();
      listener.elementAdded(e);
    }
  }

  public void elementRemoved(MatchCondition e) {
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
      MatchConditionsListener listener = (MatchConditionsListener)it.next();
      listener.elementRemoved(e);
    }
  }
}
