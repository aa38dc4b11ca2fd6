package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Checks return a Checkpoint that Keepalives merges across listeners; the rest are notifications.
 */
public interface KeepalivesListener {
	public Checkpoint checkAddElement(final Keepalive e);
  	public Checkpoint checkRemoveElement(final Keepalive e);

	public void elementAdded(final Keepalive e);
	public void elementRemoved(final Keepalive e);
}
