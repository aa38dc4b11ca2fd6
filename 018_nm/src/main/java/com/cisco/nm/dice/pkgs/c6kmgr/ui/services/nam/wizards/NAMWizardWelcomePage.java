/*
 * Welcome page of the NAM setup wizard: it passes the heading, the description and the step list
 * from NAMSetup_Wizard to DiceWizardWelcomePage, along with a width sample string and an indent
 * image, and sets the intro help tag.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;

/**
 * Displays the welcome content for the NAM wizard
 */

public class NAMWizardWelcomePage extends DiceWizardWelcomePage
{

  Device                _device;

  public NAMWizardWelcomePage(String contentTitle, String description, String[] steps,
    Device device)
  {
    super(contentTitle, description,
           Constants.WzWelcome_Descr_sampleString,
           steps,
           null,
           Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizIndent.gif"));
    _device = device;
    setHelpTag("NAM_Setup_Wizard_Intro");
  }

}
