/*
 * Base for the NAM setup wizard pages, with a commit that does nothing and a summary that is null.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;

public class AbstractNAMWizardPage extends DiceWizardPage{
        
    public void commit() throws Exception   {}
    
    public PageSummary getSummary(){
        return null;
    }
}
