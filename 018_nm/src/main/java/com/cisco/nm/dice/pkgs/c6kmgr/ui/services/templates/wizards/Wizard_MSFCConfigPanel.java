/*
 * MSFC configuration panel variant for wizards; it turns on interface display before the base
 * panel builds its UI.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.MSFCConfigPanel;

public class Wizard_MSFCConfigPanel extends MSFCConfigPanel{


  public DiceWizardPage  _wizardPage;
  public DiceWizard _wizard;  

    /**
     * The flag is set before super.constructUI runs, so the base construction sees it as true.
     */
    public void constructUI() {
	setShowInterface(true);// by default
        super.constructUI();
    }

}
