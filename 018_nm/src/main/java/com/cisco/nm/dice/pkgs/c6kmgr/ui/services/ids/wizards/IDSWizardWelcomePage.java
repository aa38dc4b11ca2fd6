/*
 * Builds the IDS setup wizard's welcome page. IDSSetup_Wizard.getWelcomePage passes in the HTML
 * welcome heading, the wizard's description text and the two step labels, and this class hands
 * them to the superclass along with a shared constant and an indent image.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;

/**
 * Welcome page for the IDSSetup_Wizard
 * @see IDSSetup_Wizard
 */

public class IDSWizardWelcomePage extends DiceWizardWelcomePage {

    /** Device for which this wizard page is used */
    Device              _device;

    /**
     * Constructor
     */
    public IDSWizardWelcomePage(String contentTitle, String description,
            String[] steps, Device device)
    {
        // The fifth argument is passed as null, and the indent image is looked up through Descr
        // from the c6kmgr images path.
        super(contentTitle, description,
                Constants.WzWelcome_Descr_sampleString, steps, null, Descr
                        .getInstance().getResource(
                                "/com/cisco/nm/dice/pkgs/c6kmgr/images/wizIndent.gif"));
        _device = device;

    }
}
