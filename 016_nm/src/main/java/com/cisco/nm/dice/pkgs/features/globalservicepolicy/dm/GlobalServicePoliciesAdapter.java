/*
 * Listener base whose checks allow every add and remove through Checkpoint.allowQuietly and whose
 * notifications do nothing, so subclasses override only the hooks they need.
 */
package com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm;

import com.cisco.nm.util.collections.Checkpoint;

/*
 * Default implementation of the Global Service Policies listener.
 */
public abstract class GlobalServicePoliciesAdapter implements GlobalServicePoliciesListener
{
	public Checkpoint checkAddElement(GlobalServicePolicy e) { return Checkpoint.allowQuietly(); }
	public Checkpoint checkRemoveElement(GlobalServicePolicy e) { return Checkpoint.allowQuietly(); }
	public void elementAdded(GlobalServicePolicy e) { }
	public void elementRemoved(GlobalServicePolicy e) { }
}
