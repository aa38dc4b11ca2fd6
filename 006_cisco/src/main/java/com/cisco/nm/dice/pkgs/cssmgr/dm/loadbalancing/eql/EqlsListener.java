/*
 * Callbacks that Eqls forwards to its listeners: two checks that return a Checkpoint, and two
 * notifications of an added or removed Eql.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.util.collections.Checkpoint;

public interface EqlsListener {
	public Checkpoint checkAddElement(final Eql e);
  	public Checkpoint checkRemoveElement(final Eql e);

	public void elementAdded(final Eql e);
	public void elementRemoved(final Eql e);
}
