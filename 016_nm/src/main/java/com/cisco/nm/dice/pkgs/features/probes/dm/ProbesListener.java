/*
 * Callbacks that a Probes collection uses to ask about and report added and removed probes.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface ProbesListener {
	public Checkpoint checkAddElement(Probe e);

	public Checkpoint checkRemoveElement(Probe e);

	public void elementAdded(Probe e);

	public void elementRemoved(Probe e);
}
