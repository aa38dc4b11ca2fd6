/*
 * A default ProbesListener that quietly allows every add and remove and ignores notices.
 * Subclasses override only the methods they need.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.collections.Checkpoint;

// default adapter for ProbesListener
public abstract class ProbesAdapter implements ProbesListener {

	public Checkpoint checkAddElement(Probe e) {
		return Checkpoint.allowQuietly();
	}

	public Checkpoint checkRemoveElement(Probe e) {
		return Checkpoint.allowQuietly();
	}

	public void elementAdded(Probe e) {
	}

	public void elementRemoved(Probe e) {
	}

}
