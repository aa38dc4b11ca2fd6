/*
 * Supplies a commit that does nothing and a null summary as defaults that the wireless setup
 * wizard pages override.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;

public class AbstractWLSMWizardPage extends DiceWizardPage
{

    public void commit()
        throws Exception
    {
    }
    
    
    public PageSummary getSummary() {
        return null;
    }
}
