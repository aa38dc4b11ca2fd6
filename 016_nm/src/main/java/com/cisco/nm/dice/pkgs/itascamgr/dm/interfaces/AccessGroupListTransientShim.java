package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/** Serializable listener that forwards to a transient listener */
public
class AccessGroupListTransientShim implements Serializable, AccessGroupListListener
{
	/**
	 * Transient, so after deserialization the shim has no target. Checks then return null and
	 * notifications are dropped.
	 */
	private transient AccessGroupListListener _listener;

	/** Constructor */
	public AccessGroupListTransientShim(AccessGroupListListener listener) { this._listener = listener; }

	/** Querying whether it's ok to add the element 'e' */
	public Checkpoint checkAddElement(AccessGroup e)
	{ return this._listener == null ? null : this._listener.checkAddElement(e); }

	/** Querying whether it's ok to remove the element 'e' */
	public Checkpoint checkRemoveElement(AccessGroup e)
	{ return this._listener == null ? null : this._listener.checkRemoveElement(e); }

	/** Informs that 'e' was added */
	public void elementAdded(AccessGroup e) { if (this._listener != null) this._listener.elementAdded(e); }

	/** Informs that 'e' was removed */
	public void elementRemoved(AccessGroup e) { if (this._listener != null) this._listener.elementRemoved(e); }

}
