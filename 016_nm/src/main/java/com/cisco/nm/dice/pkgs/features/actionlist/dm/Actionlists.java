package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Name-keyed map of Actionlist objects with typed access and listener hooks. put, remove and
 * putAll change the map without consulting or notifying listeners.
 */
public final class Actionlists extends MapBase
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
  public boolean containsValue(Actionlist v)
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
  public Actionlist get(String name)
  {
    return (Actionlist) _map.get(name);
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
  public Actionlist put(String name, Actionlist v)
  {
    // Replaces any entry under the same name and returns the one displaced, or null.
    return (Actionlist) _map.put(name, v);
  }

  /**
   * Remove the object from the collection that corresponds to the given name (key).
   *
   * @param name
   *          the name (key) of the object
   * @return the object corresponding to the name (key)
   */
  public Actionlist remove(String name)
  {
    return (Actionlist) _map.remove(name);
  }

  /**
   * Copies all of the actionlists from the specified collection to this collection.
   *
   * @param t
   *          a collection of object that is to be copied over
   */
  public void putAll(Actionlists t)
  {
    // Same-named entries from t overwrite those here, without listener checks.
    _map.putAll(t._map);
  }

  /**
   * Returns an array of Actionlist objects.
   *
   * @return a Actionlist array of objects
   */
  public Actionlist[] toArray()
  {
    // Length equals the map size at the call. Order follows the map's value iteration.
    return (Actionlist[]) _map.values().toArray(new Actionlist[_map.size()]);
  }

  /**
   * Return an <code>ActionlistsKeysIterator</code> over this collection.
   *
   * @return an iterator
   */
  public ActionlistsKeysIterator keysIterator()
  {
    return new ActionlistsKeysIterator(_map.keySet().iterator());
  }

  /**
   * Return a <code>ActionlistsValuesIterator</code> over this collection.
   *
   * @return an iterator
   */
  public ActionlistsValuesIterator valuesIterator()
  {
    return new ActionlistsValuesIterator(_map.values().iterator());
  }

  /**
   * Compares the specified collection with these actionlists for equality.
   *
   * @param m
   *         The object compare to.
   * @return true if this actionlists object is the same as the m
   *         argument; false otherwise.
   */
  public boolean equals(Actionlists m) {
    return m != null && _map.equals(m._map);
  }  

  /**********************************************************
   *               Collection listener support
   **********************************************************/

  private Set _collectionListeners = new HashSet();

  public boolean addListener(ActionlistsListener l)
  {
    return _collectionListeners.add(l);
  }

  public boolean removeListener(ActionlistsListener l)
  {
    return _collectionListeners.remove(l);
  }

  /**
   * Polls every listener and merges their answers into one Checkpoint.
   */
  public Checkpoint checkAddElement(Actionlist e)
  {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
    {
      ActionlistsListener listener = (ActionlistsListener) it.next();
      cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  public Checkpoint checkRemoveElement(Actionlist e)
  {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
    {
      ActionlistsListener listener = (ActionlistsListener) it.next();
      cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  /**
   * Meant for after the element is in the map. All listeners are told.
   */
  public void elementAdded(Actionlist e)
  {
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
    {
      ActionlistsListener listener = (ActionlistsListener) it.next();
      listener.elementAdded(e);
    }
  }

  public void elementRemoved(Actionlist e)
  {
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
    {
      ActionlistsListener listener = (ActionlistsListener) it.next();
      listener.elementRemoved(e);
    }
  }
}
