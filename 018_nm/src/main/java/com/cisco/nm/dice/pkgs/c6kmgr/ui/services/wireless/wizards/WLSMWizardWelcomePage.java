/*
 * Welcome page for the WLSM wizard that passes the supplied heading, description and step list to
 * the base welcome page, along with shared sample text and an indent image.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;

public class WLSMWizardWelcomePage extends DiceWizardWelcomePage {

    Device _device = null;


    public WLSMWizardWelcomePage(String contentTitle, String description, String[] steps,
                                 Device device)
    {

        // No image is passed in the fifth argument.
        super(contentTitle,
              description,
              Constants.WzWelcome_Descr_sampleString,
              steps,
              null,
              Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizIndent.gif"));

        _device = device;

    }
}
