/*
 * Two-step wizard that configures a C6KNAM module on a device: a welcome page, BasicIP_Page as
 * step 1, HttpConf_Page as step 2, and a WizardSummaryPage built from each page's summary. Content
 * and summary pages are created on first request and cached, so each call returns the same
 * instances and user input survives navigation between pages. Pages reach the shared module
 * through getNAMModule. save commits each content page that is an AbstractNAMWizardPage, in page
 * order, then closes the wizard.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM;
import com.cisco.nm.uid.base.WizardPageBD;

/**
 * NAMSetup_Wizard is the main wizard for configuring the basic IP and access
 * parameters of the NAM module.
 */

public class NAMSetup_Wizard extends DiceWizard
{

  WizardPageBD[]        _wizardContentPages;
  Device                _device;
  DiceWizardSummaryPage _wsp;
  C6KNAM                _nam;

  public NAMSetup_Wizard(Device device, C6KNAM nam)
  {
    _image =  Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/nam_wizard.jpg");
    _title = "NAM Blade Setup Wizard";
    _device = device;
    _nam = nam;
    setDevice(_device);
  }

  public void construct()
  {
    super.construct();
    setSize(688,494);
  }

  public C6KNAM getNAMModule()
  {
    return _nam;
  }
  public WizardPageBD getWelcomePage()
  {
    String[] steps = getWelcomeSteps();
    NAMWizardWelcomePage wwp = new NAMWizardWelcomePage("<html><b>Welcome to NAM Blade Configuration Wizard</b></html>",
        getTitle(),steps, _device);
    wwp.setWizard(this);
    return wwp;
  }

  public String getTitle()
  {
    String pT = new String();
    pT = "This wizard will help you configure and bootstrap the selected Network " +
         "Analysis Module (NAM). Upon successful completion of the wizard, you will be " +
         "able to launch the NAM Traffice Analyzer using the Launch button on " +
         "the module overview page. \n \n NAM configuration involves the following steps:";
    return pT;
  }
  public String[] getWelcomeSteps()
  {
    String[] wS = new String[2];
    wS[0] = "Configure basic IP parameters.";
    wS[1] = "Configure access parameters.";
    return wS;
  }

  public WizardPageBD getSummaryPage()
  {
    if (_wsp != null)
      return _wsp;
    _wsp = new WizardSummaryPage();
    _wsp.setHelpTag("NAM_Setup_Wizard_Summary");
    _wsp.setWizard(this);
    return _wsp;
  }
  /**
   * The step numbers set here override the pages' defaults. getNumberofSteps and getWelcomeSteps
   * hard-code the same count of two, so adding a page means changing all three.
   */
  public WizardPageBD[] getContentPages()
  {
    if (_wizardContentPages != null)
      return _wizardContentPages;
    _wizardContentPages = new WizardPageBD[2];
    BasicIP_Page pg1;
    pg1 = new BasicIP_Page(_device);
    pg1.setStepNumber(1);
    pg1.setWizard(this);
    _wizardContentPages[0] = pg1;
    HttpConf_Page pg2;
    pg2 = new HttpConf_Page(_device);
    pg2.setStepNumber(2);
    pg2.setWizard(this);
    _wizardContentPages[1] = pg2;
    return _wizardContentPages;
  }

  public int getNumberofSteps()
  {
        return 2;
  }
  // Commits the changes of each content page to the module and closes the wizard.
  public void save() throws Exception
  {
    // A commit failure stops the loop and propagates, so close is skipped while changes already
    // committed by earlier pages stay on the module object.
    WizardPageBD[] contentPages = getContentPages();
    for (int count = 0; count < contentPages.length; count++)
    {
      WizardPageBD page = contentPages[count];
      if (page instanceof AbstractNAMWizardPage)
        ((AbstractNAMWizardPage)page).commit();
    }
    close();
  }

}
