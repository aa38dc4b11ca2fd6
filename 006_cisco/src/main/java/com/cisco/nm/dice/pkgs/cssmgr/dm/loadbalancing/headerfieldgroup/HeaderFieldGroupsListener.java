/*
 * Listener contract for HeaderFieldGroup elements: two methods answer an add or remove with a
 * Checkpoint, two return nothing.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.collections.Checkpoint;

public interface HeaderFieldGroupsListener
{
	public Checkpoint checkAddElement ( HeaderFieldGroup e);
	public Checkpoint checkRemoveElement ( HeaderFieldGroup e);
	public void       elementAdded    ( HeaderFieldGroup e);
	public void       elementRemoved  ( HeaderFieldGroup e);
}
