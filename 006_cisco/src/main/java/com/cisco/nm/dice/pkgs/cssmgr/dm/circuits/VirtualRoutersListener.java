package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * The listener interface for receiving collection events on a VirtualRouters. The class that is
 * interested in processing an event implements this interface.
 * <p>
 * Collection events allow for interception of "check" events prior to addition and deletion.
 * 
 * @see VirtualRouters
 */
public interface VirtualRoutersListener {
	// collection mutation permission events

	/**
	 * Checks to see if an element can be added.
	 * 
	 * @param e
	 *            the element to be added
	 * @return the good or bad news
	 */
	Checkpoint checkAddElement(VirtualRouter e);

	/**
	 * Checks to see if an element can be removed.
	 * 
	 * @param e
	 *            the element to be removed
	 * @return the good or bad news
	 */
	Checkpoint checkRemoveElement(VirtualRouter e);

	// structural update events

	void elementAdded(VirtualRouter e);

	/**
	 * The check methods return a Checkpoint that VirtualRouters consolidates across listeners. The
	 * element events are forwarded to every registered listener.
	 */
	void elementRemoved(VirtualRouter e);
}
