/*
 * A three-step wizard for setting up a firewall module. It builds the outside-interface,
 * inside-interface and static-route pages in that order, plus a welcome page and a summary page.
 * Content pages and the summary page are created lazily once and then reused. save asks each
 * firewall page to commit in page order, then clears the shared cloned VLAN model and closes.
 * cleanUp clears that model too.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.WizardPageBD;

public class FirewallSetup_Wizard extends DiceWizard {

    /**
     * Cached by getContentPages, so each page keeps its state across repeated calls.
     */
    WizardPageBD[] _wizardContentPages;
    Device _device;
    DiceWizardSummaryPage _wsp;

    /**
     * Shared between pages, with public access; the cached page instances persist between visits.
     */
    public Interface[] _selectedPorts;

    C6KFWSM _firewall;
    public VlanModel _cloneVm;


    {
	// This runs before any constructor body, so a subclass constructor can overwrite the image and
	// title set here.
	_image = Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/firewall_wizard.jpg");
	_title = "Firewall Module Setup Wizard";                                                                
    }


    public FirewallSetup_Wizard(Device device, C6KFWSM firewall) {
	_device = device;
	_firewall = firewall;
        setDevice(_device);
    }


    public void construct() {
	super.construct();
	// Applies a fixed window size after the base construction.
	setSize(688,494); 
    }


    public C6KFWSM getFwModule() {
	return _firewall;
    }


    public WizardPageBD getWelcomePage() {

	String[] steps = getWelcomeSteps();
	String[] stepsDesc = new String[steps.length];
	// The descriptions array matches the steps array one-to-one, each holding the same sample
	// text.
	for (int i = 0; i < stepsDesc.length; i++) {
	    stepsDesc[i] = Constants.WzWelcome_Steps_sampleString;
	}
	FirewallWizardWelcomePage wwp = new FirewallWizardWelcomePage(
		"<html><b>Welcome to the Firewall Module Setup Wizard</b></html>",
		getTitle(), steps, stepsDesc, _device);
	wwp.setHelpTag("fwsm_wizard");
	wwp.setWizard(this);

	return wwp;
    }


    public String getTitle() {
	String pT = new String();
	pT = "This wizard will help you configure the selected Firewall module. " +
	     "Upon successful completion of the wizard, you will be able to launch " +
	     "\"PIX Device Manager \" using the Launch button on the overview " +
	     "page of the module.\n \n" +
	     "The Firewall Module configuration involves the following steps:";
	return pT;
    }


    /**
     * These three steps correspond, in order, to the three content pages.
     */
    public String[] getWelcomeSteps() {
	String[] wS = new String[3];
	wS[0] = "Configure the outside interface (Optional).";
	wS[1] = "Configure the inside interface.";
	wS[2] = "Configure static route (Optional).";
 	return wS;
    }

    public WizardPageBD getSummaryPage() {
        // The summary page is created once and then returned from the cache.
        if (_wsp != null)
            return _wsp;
        
        _wsp = new WizardSummaryPage();
	_wsp.setHelpTag("fwsm_wizard_summary");
        _wsp.setWizard(this);

        return _wsp;
    }


    public WizardPageBD[] getContentPages() {

        if (_wizardContentPages != null)
            return _wizardContentPages;
        
        // The page order sets the step sequence; the step numbers 1 to 3 given below must match
        // the array positions.
        _wizardContentPages = new WizardPageBD[3];

	OutsideInterface_Page pg1 = new OutsideInterface_Page(_device);
	pg1.setStepNumber(1);
	pg1.setWizard(this);
	_wizardContentPages[0] = pg1;

	InsideInterface_Page pg2 = new InsideInterface_Page(_device);
	pg2.setStepNumber(2);
	pg2.setWizard(this);
	_wizardContentPages[1] = pg2;

	StaticRoute_Page pg3 = new StaticRoute_Page(_device);
	pg3.setStepNumber(3);
	pg3.setWizard(this);
	_wizardContentPages[2] = pg3;

        return _wizardContentPages;
    }        


    public int getNumberofSteps() {
        // This is fixed at 3 and must stay equal to the number of content pages.
        int len = 3; 
        return len;
    }

    public void save() throws Exception {
	WizardPageBD[] contentPages = getContentPages();
	// Pages commit in array order; an exception stops the remaining commits and skips releasing
	// the models and closing.
	for (int count = 0; count < contentPages.length; count++) {
	    WizardPageBD page = contentPages[count];
	    if (page instanceof AbstractFwWizardPage) {
		((AbstractFwWizardPage)page).commit();
	    }
	}
	releaseClonedModels();
	close();
    }


    /**
     * Runs the base cleanup first, then drops the cloned VLAN model.
     */
    public void cleanUp() throws Exception {
	super.cleanUp();
	releaseClonedModels();
    }


    private void releaseClonedModels() {
        _cloneVm = null;
    }
}
