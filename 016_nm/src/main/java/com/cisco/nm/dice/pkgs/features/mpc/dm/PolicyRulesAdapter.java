/*
 * Default PolicyRulesListener: checks allow the change quietly and notifications do nothing, so
 * subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class PolicyRulesAdapter implements PolicyRulesListener
{
	 public Checkpoint checkAddElement(PolicyRule e) { return Checkpoint.allowQuietly(); }
	 public Checkpoint checkRemoveElement(PolicyRule e) { return Checkpoint.allowQuietly(); }
	 
	 public void elementAdded(PolicyRule e) {}
	 public void elementRemoved(PolicyRule e) {}
}
