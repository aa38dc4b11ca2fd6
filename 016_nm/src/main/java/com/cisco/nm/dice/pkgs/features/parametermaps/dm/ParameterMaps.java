package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Each key in a map provides a link to its corresponding parameterMaps record.
 * Modification of the link is accomplished by distinguished methods of this
 * class.
 * 
 */
public final class ParameterMaps extends MapBase {
  /**
   * Return true if this map contains a mapping for the specified key.
   * 
   * @param k
   *     key whose presence in this map is to be tested
   *     
   * @return true if this map contains a mapping for the specified key.
   */
  public boolean containsKey(String k) {return _map.containsKey(k); }
  
  /**
   * Return true if this map maps one or more keys to the specified value.
   * 
   * @param v
   *     value whose presence in this map is to be tested
   *     
   * @return true if this map maps one or more keys to the specified value.
   */
  public boolean containsValue(ParameterMap v) {return _map.containsValue(v); }
  
  /**
   * Return the link to the parameterMaps record associated with the given key.
   * If the key is not found in the map, a null value is returned.
   * 
   * @param k
   *     the key to be search
   *     
   * @return the link to the parameterMaps record associated with the given key.
   */
  public ParameterMap get(String k) { return (ParameterMap)_map.get(k); }
  
  /**
   * Associate a value with the given key in the map.
   * 
   * @param k
   *     the key to be referenced
   *  @param v
   *      the associated value
   *      
   * @return the value previously associated with the key, or null if there was none
   */
  public ParameterMap put(String k, ParameterMap v) { return (ParameterMap)_map.put(k, v); }
  
  /**
   * Remove the map entry for the given key and return the link to the associated parameterMaps record.
   * 
   * @param k
   *     the key to be referenced
   *      
   * @return the removed value, or null if the key was not mapped
   */
  public ParameterMap remove(String k) { return (ParameterMap)_map.remove(k); }

  /**
   * Copies all of the map entries from the specified map (sourceMap) to this map,
   * replacing the values of keys already defined in this map.
   * 
   * @param sourceMap
   *     the map whose contents to be added onto this map.
   */
  public void putAll(ParameterMaps sourceMap) { _map.putAll(sourceMap._map);}
  
  /**
   * Returns an array containing all the values in this map.
   *  
   * @return an array containing all the values in this map.
   */
  public ParameterMap[] toArray() {
    // The array is sized to the map, so the values fill it exactly. Changes to the returned array
    // do not touch the map.
    return (ParameterMap[])(_map.values().toArray(new ParameterMap[_map.size()])); 
  }
  
  /**
   * Returns a keys iterator for this
   * 
   * @return a <code>ParameterMapsKeysIterator</code>
   */
  public ParameterMapsKeysIterator keysIterator() {
    // Wraps an iterator over the map's live key set, not over a snapshot.
    return new ParameterMapsKeysIterator(_map.keySet().iterator()); 
  }

  /**
   * Returns a values iterator for this
   * 
   * @return a <code>ParameterMapsValuesIterator</code>
   */ 
  public ParameterMapsValuesIterator valuesIterator() {
    // Wraps an iterator over the map's live values, not over a snapshot.
    return new ParameterMapsValuesIterator(_map.values().iterator()); 
  }
  
  /**
   * Compares this map with {@code m} for equality.
   * @param m the map to compare with.
   * @return {@code true} if this map and {@code m} have identical contents, {@code false} otherwise.
   */ 
  public boolean equals(ParameterMaps m) {
    // This overloads equals(Object) rather than overriding it, so a call through an Object
    // reference uses the inherited method. A null argument gives false.
    return (m != null) && _map.equals(m._map);
  }
  
  /**
   * Because this is a HashSet, adding the same listener twice keeps one copy, and the notification
   * order is unspecified.
   */
  private Set _collectionListeners = new HashSet();

  /** 
   * Add the ParameterMapsListener to the collection listeners.
   * @param l ParameterMapsListener to be added.
   * @return true if the collection listeners changed as a result of the call. 
   */
  public boolean addListener(ParameterMapsListener l) { return _collectionListeners.add(l); }
    
  /** 
   * Remove the ParameterMapsListener from the collection listeners.
   * @param l ParameterMapsListener to be removed.
   * @return true if the collection listeners contained the specified element. 
   */
  public boolean removeListener(ParameterMapsListener l) { return _collectionListeners.remove(l); }

  /** 
   * Checks if the e of type ParameterMap can be added.
   * @param e the element of type ParameterMap.
   * @return the checkpoint result of adding the e of type ParameterMap. 
   */
  public Checkpoint checkAddElement(ParameterMap e) {
    // Every listener is asked, even after one has objected, and Checkpoint.consolidate merges the
    // results. With no listeners it receives an empty Checkpoints.
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
    while(it.hasNext()) {
      ParameterMapsListener listener = (ParameterMapsListener)it.next();
      // A ParameterMapsTransientShim whose listener was lost in serialization contributes null
      // here.
      cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
  }
  
  /** 
   * Checks if the e of type ParameterMap can be removed.
   * @param e the element of type ParameterMap.
   * @return the checkpoint result of removing the e of type ParameterMap. 
   */
  public Checkpoint checkRemoveElement(ParameterMap e) {
    Checkpoints cps = new Checkpoints();
    Iterator it = _collectionListeners.iterator();
    while(it.hasNext()) {
      ParameterMapsListener listener = (ParameterMapsListener)it.next();
      cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  /**
   * Behaviour to perform when defining a value for a new key.
   * @param e the element of type ParameterMap.
   */
  public void elementAdded(ParameterMap e) {
    // put and remove above do not send these notifications, so callers must. A listener that adds
    // or removes listeners inside a callback makes the HashSet iterator throw
    // ConcurrentModificationException.
    Iterator it = _collectionListeners.iterator();
    while(it.hasNext()) {
      ParameterMapsListener listener = (ParameterMapsListener)it.next();
      listener.elementAdded(e);
    }
  }
  
  /**
   * Behaviour to perform when removing a key value binding (along with its value) from the map.
   * @param e the element of type ParameterMap.
   */
  public void elementRemoved(ParameterMap e) {
    // The same rules apply as for elementAdded.
    Iterator it = _collectionListeners.iterator();
    while(it.hasNext()) {
      ParameterMapsListener listener = (ParameterMapsListener)it.next();
      listener.elementRemoved(e);
    }
  }


}
