package com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm;

import com.cisco.nm.util.collections.Checkpoint;

/*
 * Interface listen for addition and removal of Global Service Policy.
 */
public interface GlobalServicePoliciesListener
{
	/**
	 * The check methods are asked before a change and answer with a Checkpoint. The element
	 * methods report a change after it is made.
	 */
	public Checkpoint checkAddElement(GlobalServicePolicy e);
	public Checkpoint checkRemoveElement(GlobalServicePolicy e);
	public void elementAdded(GlobalServicePolicy e);
	public void elementRemoved(GlobalServicePolicy e);
}
