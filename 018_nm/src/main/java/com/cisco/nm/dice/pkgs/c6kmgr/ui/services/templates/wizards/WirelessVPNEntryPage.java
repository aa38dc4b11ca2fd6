/*
 * A Wireless-VPN wizard entry page that reuses its parent's MSFC entry page behaviour, sets its
 * own step title, does nothing on commit and returns an empty summary.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.uid.dapi.UIDException;

public class WirelessVPNEntryPage extends MSFCEntryPage {

	/**
	 * The title and both service types are accepted but never used; only the device reaches the
	 * parent.
	 */
	public WirelessVPNEntryPage(String title, ServiceType type1,
			ServiceType type2, Device device) {
		super(device);
		setStepTitle("Configure Connection to the Wireless Network (Optional)");
	}

	public void save() throws Exception {
		try {
			super.save();
		} catch (DiceException ex) {
			throw new UIDException("Wizard Error", ex);
		}
	}

	public void commit() throws DiceException {
	}

	public PageSummary getSummary() {
		PageSummary summary = new PageSummary();
		return summary;
	}

}
