/*
 * A variant of the module setup wizard for editing one firewall context. The constructor clones
 * the given context, and the wizard's pages can read and replace that clone through the accessors.
 * On save, every firewall page commits first, then the clone is handed to the firewall's
 * editFwContext. After that the cloned models are dropped and the wizard closes.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.WizardPageBD;

public class FirewallContextSetup_Wizard extends FirewallSetup_Wizard {

    FwContext _context;
    FwContext _contextClone;


    public FirewallContextSetup_Wizard(Device device, C6KFWSM firewall, FwContext fwc) {
	super(device, firewall);
	_context = fwc;
	// Edits go to the clone, so the original context stays unchanged until save applies the clone.
	_contextClone = _context.cloneContext();
	_title = "Firewall Context Setup Wizard";
	// The constructor body runs after the parent's instance initializer, so this title and image
	// replace the parent's defaults.
	_image = Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/firewallctx_wizard.jpg");
    }


    public WizardPageBD getWelcomePage() {

	String[] steps = getWelcomeSteps();
	String[] stepsDesc = new String[steps.length];
	// Every step shares the same sample description string.
	for (int i = 0; i < stepsDesc.length; i++) {
	    stepsDesc[i] = Constants.WzWelcome_Steps_sampleString;
	}
	FirewallWizardWelcomePage wwp = new FirewallWizardWelcomePage(
		"<html><b>Welcome to the Firewall Context Setup Wizard</b></html>",
		getTitle(), steps, stepsDesc, _device);
	wwp.setHelpTag("fwsm_wizard");
	wwp.setWizard(this);

	return wwp;
    }


    /**
     * The returned text fills the welcome page's description, not the window title.
     */
    public String getTitle() {
	String pT = new String();
	pT = "This wizard will help you configure the selected Firewall Context. " +
	     "Upon successful completion of the wizard, you will be able to launch " +
	     "\"PIX Device Manager \" using the Launch button on the overview " +
	     "page of the blade.\n \n" +
	     "The Firewall Context configuration involves the following steps:";
	return pT;
    }


    public FwContext getContext() {
        return _context;
    }


    public void setContext(FwContext fwx) {
        _context = fwx;
    }


    public FwContext getContextClone() {
        return _contextClone;
    }


    public void setContextClone(FwContext fwx) {
        _contextClone = fwx;
    }


    public void save() throws Exception {
	WizardPageBD[] contentPages = getContentPages();
	for (int count = 0; count < contentPages.length; count++) {
	    WizardPageBD page = contentPages[count];
	    if (page instanceof AbstractFwWizardPage) {
		((AbstractFwWizardPage)page).commit();
	    }
	}
	_firewall.editFwContext(_contextClone);
	releaseClonedModels();
	close();
    }


    /**
     * This private copy also clears the context clone; the parent's cleanUp calls its own private
     * version, which clears only _cloneVm.
     */
    private void releaseClonedModels() {
        _contextClone = null;
        _cloneVm       = null;
    }
}
