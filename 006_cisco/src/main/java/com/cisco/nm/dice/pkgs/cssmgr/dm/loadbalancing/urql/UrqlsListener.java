/*
 * Callbacks for a Urqls map: two checks whose Checkpoints Urqls consolidates, and two notices of
 * an added or removed Urql.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.collections.Checkpoint;

public interface UrqlsListener {

  abstract public Checkpoint checkAddElement( Urql e );
    
  abstract public Checkpoint checkRemoveElement( Urql e );

  abstract public void elementAdded( Urql e );

  abstract public void elementRemoved( Urql e );

}
