package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Listener that can be registered with an Actions list to check and
 * observe the addition and removal of its elements.
 */

public interface ActionsListener {

	/**
	 * User defined filter to allow or deny an element to be added.
	 */
	Checkpoint checkAddElement(ActionListEntry e);

	/**
	 * User defined filter to allow or deny an element to be removed.
	 */
	Checkpoint checkRemoveElement(ActionListEntry e);

	/**
	 * Internal state is modified after checkAddElement succeeded.
	 */
	void elementAdded(ActionListEntry e);

	/**
	 * Internal state is modified after checkRemoveElement succeeded.
	 */
	void elementRemoved(ActionListEntry e);

}
