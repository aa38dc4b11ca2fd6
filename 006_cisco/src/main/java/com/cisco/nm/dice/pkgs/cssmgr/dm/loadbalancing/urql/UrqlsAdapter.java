/*
 * Listener base whose checks always allow quietly and whose notices do nothing, so subclasses
 * override only what they need.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class UrqlsAdapter implements UrqlsListener {

  public Checkpoint checkAddElement( Urql e )
  { return Checkpoint.allowQuietly(); }

  public Checkpoint checkRemoveElement( Urql e )
  { return Checkpoint.allowQuietly(); }

  public void elementAdded( Urql e )
  { }

  public void elementRemoved( Urql e )
  { }

}
