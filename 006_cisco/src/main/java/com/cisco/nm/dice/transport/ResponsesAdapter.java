/*
 * Default ResponsesListener: both checks return Checkpoint.allowQuietly() and both events do
 * nothing, so subclasses override only the hooks they need.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.collections.Checkpoint;

public abstract class ResponsesAdapter implements ResponsesListener
{
	public Checkpoint checkAddElement(Response e)
	{
		return Checkpoint.allowQuietly();
	}

	public Checkpoint checkRemoveElement(Response e)
	{
		return Checkpoint.allowQuietly();
	}

	public void elementAdded(Response e)
	{
	}

	public void elementRemoved(Response e)
	{
	}
}
