/*
 * Welcome page of the port setup wizard. It passes the caller's title, description and steps to
 * the base welcome page, together with a shared sample string, a null argument and a fixed indent
 * image, and stores the device.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;

public class PortWizardWelcomePage extends DiceWizardWelcomePage
{
	Device _device;
    /**
     * Creates new instance of the Port Setup Welcome Page
     */
    public PortWizardWelcomePage(String contentTitle, String description,
        String[] steps, Device device)
    {
        super(contentTitle, description, Constants.WzWelcome_Descr_sampleString,
            steps, null,
            Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizIndent.gif"));

		_device = device;
    }

}
