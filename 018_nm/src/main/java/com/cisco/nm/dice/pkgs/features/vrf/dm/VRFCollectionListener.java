/*
 * Callbacks a VRFCollection relays to every registered listener: checks before adding or removing
 * a VRF, notices afterwards.
 */
package com.cisco.nm.dice.pkgs.features.vrf.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface VRFCollectionListener {
	public Checkpoint checkAddElement (VRF e);
	public Checkpoint checkRemoveElement (VRF e);
	public void elementAdded (VRF e);
	public void elementRemoved (VRF e);
} /* class VRFCollectionListener */
