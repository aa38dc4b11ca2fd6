package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * This class implements an abstract adapter class for receiving
 * events on the {@link HeaderFieldsListener} interface.
 * The methods in this class are empty; this class is provided
 * as a convenience for easily creating listeners by extending
 * this class and overriding only the methods of interest.
 *
 * @see HeaderFieldsListener
 */
public abstract class HeaderFieldsAdapter
	implements HeaderFieldsListener
{

	public Checkpoint checkAddElement ( HeaderField e)
	{
		// By default every add and remove is allowed without comment.
		return Checkpoint.allowQuietly();
	}

	public Checkpoint checkRemoveElement ( HeaderField e)
	{
		return Checkpoint.allowQuietly();
	}

	/**
	 * Subclasses override only the events they need.
	 */
	public void       elementAdded    ( HeaderField e)
	{
		// Override this method to receive the event when an element has been
		// added to the collection.
	}

	public void       elementRemoved  ( HeaderField e)
	{
		// Override this method to receive the event when an element has been
		// removed from the collection.
	}
}
