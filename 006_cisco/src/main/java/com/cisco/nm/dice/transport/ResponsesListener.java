/*
 * Hooks for watching a Responses list: two checks that each return a Checkpoint, and two
 * notifications for added and removed elements.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.collections.Checkpoint;

public interface ResponsesListener
{
	Checkpoint checkAddElement(Response e);

	Checkpoint checkRemoveElement(Response e);

	void elementAdded(Response e);

	void elementRemoved(Response e);
}
