/*
 * Keeps FTPeer objects keyed by Integer peer id in the map inherited from MapBase, with typed
 * accessors and iterators over it. A set of listeners can vet and observe changes. put and remove
 * do not call the listeners, so callers run checkAddElement or checkRemoveElement, then the map
 * change, then elementAdded or elementRemoved.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class FTPeerCollection
  extends MapBase
{
  
  public boolean containsKey(final Integer id)
  { return _map.containsKey(id); }

  public boolean containsValue(final FTPeer v)
  { return _map.containsValue(v); }

  public FTPeer get(final Integer id)
  { return (FTPeer)(_map.get(id)); }
  
  public FTPeer put(final Integer id, final FTPeer v)
  { return (FTPeer)(_map.put(id,v)); }

  public FTPeer remove(final Integer id)
  { return (FTPeer)(_map.remove(id)); }

  /**
   * Copies every entry of t; ids already present here take t's peer.
   */
  public void putAll(final FTPeerCollection t)
  { _map.putAll(t._map); }

  /** Return a new array of the managed values */
  public FTPeer[] toArray()
  { return (FTPeer[])(_map.values().toArray(new FTPeer[_map.size()])); }
  
  public FTPeerCollectionKeysIterator keysIterator()
  { return new FTPeerCollectionKeysIterator(_map.keySet().iterator()); }

  public FTPeerCollectionValuesIterator valuesIterator()
  { return new FTPeerCollectionValuesIterator(_map.values().iterator()); }

  /**
   * Takes an FTPeerCollection rather than Object, so it is chosen only when the argument's static
   * type is FTPeerCollection; it compares the two maps entry by entry.
   */
  public boolean equals(final FTPeerCollection m)
  { return (m != null && _map.equals(m._map)); }

  /*
   * Collection listener stuff which makes it behave like a veto'able property
   */
  private Set _collectionListeners = new HashSet();

  /**
   * Listeners are held in a HashSet, so adding the same listener twice returns false, and
   * notification order is unspecified.
   */
  public boolean addListener(final FTPeerCollectionListener l)
  { return _collectionListeners.add(l); }
    
  public boolean removeListener(final FTPeerCollectionListener l)
  { return _collectionListeners.remove(l); }
    
  /**
   * Asks every listener to vet e and merges their answers with Checkpoint.consolidate; with no
   * listeners the set of checkpoints is empty.
   */
  public Checkpoint checkAddElement(final FTPeer e) {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
      FTPeerCollectionListener listener = (FTPeerCollectionListener)it.next();
      cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
  }

  public Checkpoint checkRemoveElement(final FTPeer e) {
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
      FTPeerCollectionListener listener = (FTPeerCollectionListener)it.next();
      cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
  }
    
  /**
   * Tells every registered listener about e; a listener that throws stops the remaining ones.
   */
  public void elementAdded(final FTPeer e) {
    for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
      FTPeerCollectionListener listener = (FTPeerCollectionListener)it.next();
      listener.elementAdded(e);
    }
  }
    
  public void elementRemoved(final FTPeer e) {
    for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
      FTPeerCollectionListener listener = (FTPeerCollectionListener)it.next();
      listener.elementRemoved(e);
    }
  }
}
