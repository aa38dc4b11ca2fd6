package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Name-keyed map of Actionlisthttp objects with typed access, plus listeners asked before changes
 * and told after them. The map methods here do not call those hooks themselves.
 */
public final class Actionlisthttps extends MapBase
{
  /**
   * Does the map contains an object corresponding to the given name?
   *
   * @param name
   *          the name (key) in question
   * @return true if successful
   */
  public boolean containsKey(String name)
  {
    return _map.containsKey(name);
  }

  /**
   * Does the map contains the given value?
   *
   * @param v
   *          the object in question
   * @return true if successful
   */
  public boolean containsValue(Actionlisthttp v)
  {
    return _map.containsValue(v);
  }

  /**
   * Get the object corresponding the given name (key) in the map.
   *
   * @param name
   *          the name (key)
   * @return the object that corresponds to the name
   */
  public Actionlisthttp get(String name)
  {
    return (Actionlisthttp) _map.get(name);
  }

  /**
   * Put the given object into the map under the given name (key).
   *
   * @param name
   *          the name
   * @param v
   *          the object to be stored
   * @return the object previously stored under the name, or null
   */
  public Actionlisthttp put(String name, Actionlisthttp v)
  {
    // Replaces any entry already under the name and returns it, or null if there was none.
    return (Actionlisthttp) _map.put(name, v);
  }

  /**
   * Remove the object from the collection that corresponds to the given name (key).
   *
   * @param name
   *          the name (key) of the object
   * @return the object corresponding to the name (key)
   */
  public Actionlisthttp remove(String name)
  {
    return (Actionlisthttp) _map.remove(name);
  }

  /**
   * Copies all of the Actionlisthttps from the specified collection to this collection.
   *
   * @param t
   *          a collection of object that is to be copied over
   */
  public void putAll(Actionlisthttps t)
  {
    // Entries from t overwrite same-named entries here. Listeners are not consulted.
    _map.putAll(t._map);
  }

  /**
   * Returns an array of Actionlisthttp objects.
   *
   * @return a Actionlisthttp array of objects
   */
  public Actionlisthttp[] toArray()
  {
    // Array length equals the map size at the call. Element order is the map's value iteration
    // order.
    return (Actionlisthttp[]) _map.values().toArray(new Actionlisthttp[_map.size()]);
  }

  /**
   * Return an <code>ActionlisthttpsKeysIterator</code> over this collection.
   *
   * @return an iterator
   */
  public ActionlisthttpsKeysIterator keysIterator()
  {
    return new ActionlisthttpsKeysIterator(_map.keySet().iterator());
  }

  /**
   * Return a <code>ActionlisthttpsValuesIterator</code> over this collection.
   *
   * @return an iterator
   */
  public ActionlisthttpsValuesIterator valuesIterator()
  {
    return new ActionlisthttpsValuesIterator(_map.values().iterator());
  }

  /**
   * Compares the specified collection with this collection for equality.
   *
   * @param m
   *         The object compare to.
   * @return true if this actionlisthttps object is the same as the m
   *         argument; false otherwise.
   */
  public boolean equals(Actionlisthttps m) {
    return m != null && _map.equals(m._map);
  }  

  /**********************************************************
   *               Collection listener support
   **********************************************************/

  private Set _collectionListeners = new HashSet();

  public boolean addListener(ActionlisthttpsListener l)
  {
    return _collectionListeners.add(l);
  }

  public boolean removeListener(ActionlisthttpsListener l)
  {
    return _collectionListeners.remove(l);
  }

  /**
   * Every listener is polled, even after one objects; the merged result is returned.
   */
  public Checkpoint checkAddElement(Actionlisthttp e)
  {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
    {
      ActionlisthttpsListener listener = (ActionlisthttpsListener) it.next();
      cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  public Checkpoint checkRemoveElement(Actionlisthttp e)
  {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
    {
      ActionlisthttpsListener listener = (ActionlisthttpsListener) it.next();
      cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  /**
   * Call only after the element is really in the map. Listeners are told in HashSet order.
   */
  public void elementAdded(Actionlisthttp e)
  {
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
    {
      ActionlisthttpsListener listener = (ActionlisthttpsListener) it.next();
      listener.elementAdded(e);
    }
  }

  public void elementRemoved(Actionlisthttp e)
  {
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
    {
      ActionlisthttpsListener listener = (ActionlisthttpsListener) it.next();
      listener.elementRemoved(e);
    }
  }
}
