/*
 * Listener contract for HeaderField elements, called by HeaderFields: check methods return a
 * Checkpoint, and the notify methods return nothing.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.collections.Checkpoint;

public interface HeaderFieldsListener
{
	public Checkpoint checkAddElement ( HeaderField e);
	public Checkpoint checkRemoveElement ( HeaderField e);
	public void       elementAdded    ( HeaderField e);
	public void       elementRemoved  ( HeaderField e);
}
