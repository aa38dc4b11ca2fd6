/*
 * Keeps URQLs by name in the base map with typed access, and fans listener calls out to a set of
 * UrqlsListener objects. Map changes through put and remove notify no one; callers such as
 * UrqlController.addUrql call elementAdded or elementRemoved themselves after changing the map.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

//TYPE: Map of URQLs by name
public final class Urqls  extends MapBase 
{

  public boolean containsKey(String name)
  { return _map.containsKey(name); } 

  public boolean containsValue(Urql v) 
  { return _map.containsValue(v); }

  public Urql get(String name) 
  { return (Urql) _map.get(name); }

  public Urql put(String name, Urql v) 
  { return (Urql) _map.put(name, v); }

  public Urql remove(String name) 
  { return (Urql) _map.remove(name); }

  public void putAll(Urqls t) 
  { _map.putAll(t._map); }

  public Urql[] toArray() 
  { return (Urql[]) _map.values().toArray(new Urql[_map.size()]); }

  public UrqlsKeysIterator keysIterator() 
  { return new UrqlsKeysIterator(_map.keySet().iterator()); }
  
  public UrqlsValuesIterator valuesIterator() 
  { return new UrqlsValuesIterator(_map.values().iterator()); }

  /**
   * Overloads rather than overrides Object.equals, so it applies only when the argument's static
   * type is Urqls.
   */
  public boolean equals(Urqls m)
  { return m != null && _map.equals(m._map); }

  //######################################
  //-------  proxifications ------
  //######################################
    
  //--- collection of collection listeners 
  private Set _collectionListeners = new HashSet();
    
  // add listener 
  public boolean addListener( UrqlsListener l ) 
  {
    // The HashSet holds no two equal listeners, so this returns false for a repeat; the order in
    // which listeners are later called is unspecified.
    return _collectionListeners.add( l ); 
  }

  //remove the listener
  public boolean removeListener( UrqlsListener l ) 
  { 
    // Removal matches by equals and hashCode, so the UrqlController shim with identity equality
    // lets a fresh shim remove one wrapping the same listener.
    return _collectionListeners.remove( l ); 
  }

  //***** CONTROL PROXY *******
  //check the addition
  public Checkpoint checkAddElement( Urql e )
  {
    // Asks every listener and merges their answers into one Checkpoint with
    // Checkpoint.consolidate; with no listeners the merge receives an empty list.
    Checkpoints cps = new Checkpoints();
    for( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) 
    {
        UrqlsListener listener = (UrqlsListener)it.next();
        //incl in the list
        cps.add( listener.checkAddElement( e ) );     
    }
    return Checkpoint.consolidate( cps );
  }

  //check the removal
  public Checkpoint checkRemoveElement( Urql e )
  {
    Checkpoints cps = new Checkpoints();
    for( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) 
    {
        UrqlsListener listener = (UrqlsListener)it.next();
        //incl in the list
        cps.add( listener.checkRemoveElement( e ) );       
    }
    return Checkpoint.consolidate( cps );
  }
    
  //***** no control **********
  //elment added
  public void elementAdded( Urql e )
  {
    // Notifies every registered listener in turn; an exception from one stops the rest.
    for( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) 
    {
        UrqlsListener listener = (UrqlsListener)it.next();
        listener.elementAdded( e );       
    }
  }

  //element removed 
  public void elementRemoved( Urql e )
  {
    for( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) 
    {
        UrqlsListener listener = (UrqlsListener)it.next();
        listener.elementRemoved( e );       
    }
  }

  
}
