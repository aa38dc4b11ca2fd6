/*
 * Callbacks that a PolicyRules consults before adding or removing a rule, each returning a
 * Checkpoint, and informs after the change.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface PolicyRulesListener
{
	 public Checkpoint checkAddElement(PolicyRule o);
	 public Checkpoint checkRemoveElement(PolicyRule o);
	 
	 public void elementAdded(PolicyRule o);
	 public void elementRemoved(PolicyRule o);
}
