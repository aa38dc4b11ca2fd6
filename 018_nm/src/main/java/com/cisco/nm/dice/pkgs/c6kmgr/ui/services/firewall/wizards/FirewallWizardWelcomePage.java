/*
 * A welcome page for the firewall wizards. It passes the given title, description and steps to the
 * base welcome page, together with a fixed sample description and indent image, and keeps the
 * device.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;

public class FirewallWizardWelcomePage extends DiceWizardWelcomePage {

    Device _device;

    public FirewallWizardWelcomePage(String contentTitle, 
				     String description,
				     String[] steps, 
				     String[] stepsDesc, 
				     Device device) {
        super(contentTitle, 
	      description,
	      Constants.WzWelcome_Descr_sampleString,
              steps,
              stepsDesc,
              Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizIndent.gif"));

	_device = device;
    }

}
