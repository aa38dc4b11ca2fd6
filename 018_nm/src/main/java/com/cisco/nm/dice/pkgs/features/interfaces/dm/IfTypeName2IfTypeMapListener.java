package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * The check methods return Checkpoints that the map consolidates across all listeners. The other
 * two methods report a change after it happens.
 */
public interface IfTypeName2IfTypeMapListener
{
	/** 
	 * Called when an element is about to be added
	 *
	 * @param e the element being added
	 * 
	 */
	public Checkpoint checkAddElement(InterfaceType e);
	/** 
	 * Called when an element is about to be removed
	 *
	 * @param e the element being removed
	 * 
	 */
	public Checkpoint checkRemoveElement(InterfaceType e);
	/** 
	 * Called when an element has been added
	 *
	 * @param e the element being added
	 * 
	 */
	public void elementAdded(InterfaceType e);
	/** 
	 * Called when an element has been removed 
	 *
	 * @param e the element being removed
	 * 
	 */
	public void elementRemoved(InterfaceType e);
}
