/*
 * Welcome page for the VLAN wizard, passing title, description and steps to the base welcome page
 * with a shared sample width string and the wizard image, and keeping the device.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;

public class VlanWizardWelcomePage extends DiceWizardWelcomePage {
	Device _device;

	public VlanWizardWelcomePage(String contentTitle, String description,
			String[] steps, Device device) {
		super(contentTitle, description, Constants.WzWelcome_Descr_sampleString, steps, null,
				Descr.getInstance().getResource(
						"/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/vlan_wizard.jpg"));
		_device = device;
	}
}
