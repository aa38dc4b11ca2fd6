/*
 * WebVPN interface panel variant for wizards; it adds public references to its host page and
 * wizard.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.WebVPNIfPanel;

public class Wizard_WebVPNIfPanel extends WebVPNIfPanel{


  public DiceWizardPage  _wizardPage;
  public DiceWizard _wizard;  


}
