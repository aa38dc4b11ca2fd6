/*
 * A Wireless-VPN wizard exit page built on the MSFC exit page, whose own validation and save do
 * nothing and whose summary is always a new, empty PageSummary.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;

public class WirelessVPNExitPage extends MSFCExitPage {

	Device _device;

	public WirelessVPNExitPage(Device device) {
		super(device);
		_device = device;
		setStepTitle("Configure Connection to the Inside Network (Optional)");
	}

	public void validateData() throws DiceException {
	}

	public void save() throws Exception {
	}

	public PageSummary getSummary() {
		PageSummary summary = new PageSummary();
		return summary;
	}
}
