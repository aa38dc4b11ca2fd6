/*
 * Tracks whether the owning ShadowObjectGroup is loading or saving, using this monitor's own lock.
 * A load waits only for a running save, while a save waits for any load or save. Each end call
 * clears its flag and wakes all waiters so they recheck their loop condition.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.util.EngineOpts;

public class ShadowObjectGroupMonitor {
	ShadowObjectGroup	_sog;

	public ShadowObjectGroupMonitor(ShadowObjectGroup sog)
	{
		_sog = sog;
	}

	/**
	 * Volatile so that loadingInProgress can read it without taking the lock.
	 */
	volatile boolean _loadingInProgress = false;
	boolean _savingInProgress = false;

	public boolean loadingInProgress() {return _loadingInProgress;}

	public synchronized void setStateForLoadingStart() throws ShadobException
	{
		try {
			while(_savingInProgress) {
				this.wait();
			}
		}
		catch(InterruptedException ex) {
			SdiEngine._Log.debug("Interrupt occurs while waiting to set loading start state!\n"+
								ex.getMessage());
			ex.printStackTrace();
			// An interrupt ends the wait with a ShadobException, and the loading flag is left
			// unset.
			throw new ShadobException("SNMP_INTERNAL_ERR");
		}

		_loadingInProgress = true;
	}

	public synchronized void setStateForLoadingEnd()
	{
		if (EngineOpts.traceShadob)
			SdiEngine._Log.debug("Loading finished. Notify all blocking thread...");

		_loadingInProgress = false;
		this.notifyAll();
	}

	public synchronized void setStateForSavingStart() throws ShadobException
	{
		try {
			while(_loadingInProgress || _savingInProgress) {
				this.wait();
			}
		}
		catch(Exception ex) {
			SdiEngine._Log.debug("Interrupt occurs while waiting to set saving start state!\n"+
								ex.getMessage());
			ex.printStackTrace();
			throw new ShadobException("SNMP_INTERNAL_ERR");
		}

		_savingInProgress = true;
	}

	public synchronized void setStateForSavingEnd()
	{
		_savingInProgress = false;
		this.notifyAll();
	}
}
