package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Default imp of ActionsListener to make implementation easier
 */
public abstract class ActionsAdapter implements ActionsListener {

	/**
	 * User defined filter to allow or deny an element to be added.
	 */
	public Checkpoint checkAddElement(ActionListEntry e) {
		// Allows every addition by default. Subclasses override only the methods they need.
		return Checkpoint.allowQuietly();
	}

	/**
	 * User defined filter to allow or deny an element to be removed.
	 */
	public Checkpoint checkRemoveElement(ActionListEntry e) {
		// Allows every removal by default.
		return Checkpoint.allowQuietly();
	}

	/**
	 * Internal state is modified after checkAddElement succeeded.
	 */
	public void elementAdded(ActionListEntry e) {
	}

	/**
	 * Internal state is modified after checkRemoveElement succeeded.
	 */
	public void elementRemoved(ActionListEntry e) {
	}
}
