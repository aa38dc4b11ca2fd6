package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

/**
 * Walk stopper tied to one interval-number property.
 */
class IntervalNumberStopper extends SnmpWalkStopper
{
	private final Property_sonetPathIntervalNumberprop owner;

	IntervalNumberStopper(Property_sonetPathIntervalNumberprop p) throws ShadobException
	{
		// The owner's inst is read on every stop check, so the owner must have run _$acceptCArgs
		// first.
		owner = p;
	}

	// ends the walk once the row index no longer starts with the owner's instance
	public boolean stop() throws Exception
	{
		return !stringIndex().startsWith("." + owner.inst + ".");
	}
}
