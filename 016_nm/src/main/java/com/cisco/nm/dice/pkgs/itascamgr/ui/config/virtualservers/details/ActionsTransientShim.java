package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Serializable ActionsListener that holds the wrapped listener in a
 * transient field, so the listener itself is not serialized. After
 * deserialization the wrapped listener is null and all calls are no-ops.
 */

public class ActionsTransientShim
	implements java.io.Serializable, ActionsListener {

	/**
	 * Transient, so the wrapped listener is not serialized and is null after deserialization.
	 */
	private transient ActionsListener _listener;

	public ActionsTransientShim(ActionsListener listener) {
		_listener = listener;
	}

	public Checkpoint checkAddElement(ActionListEntry e) {
		// This returns null once the listener is gone, and Actions passes that null into its
		// Checkpoints.
		return
			(_listener == null)
			? null
			: _listener.checkAddElement(e);
	}

	public Checkpoint checkRemoveElement(ActionListEntry e) {
		return
			(_listener == null)
			? null
			: _listener.checkRemoveElement(e);
	}

	public void elementAdded(ActionListEntry e) {
		// Notifications are dropped once the listener is gone.
		if (_listener != null) _listener.elementAdded(e);
	}

	public void elementRemoved(ActionListEntry e) {
		if (_listener != null) _listener.elementRemoved(e);
	}

}
