/*
 * Runs the firewall setup wizard for a blade in multi-context mode, which adds an admin-context
 * step before the interface and route pages. The four content pages are built once, in a fixed
 * order, and share the wizard's admin-context clone and cloned VLAN model. save() commits every
 * page in order, then adds or edits the admin context on the blade, drops both clones and closes.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.WizardPageBD;

/**
 * The main container for the Multi Mode Firewall Module Setup Wizard
 */
public class MultiMode_FirewallSetup_Wizard extends FirewallSetup_Wizard {
		
	/**
     * The admin context associated with a device
     */
	FwContext _adminContext;
	
	/**
	 * Cloned Admin Context
	 */
	FwContext _adminContextClone;

	/**
	 * When true and the blade has no context with the clone's name, save() adds the clone;
	 * otherwise save() edits the existing context.
	 */
	public boolean _isNewAdminCtx = false;

	//Constructor
	public MultiMode_FirewallSetup_Wizard (Device device, C6KFWSM firewall) {
		super (device, firewall);
		_title="Multi Mode Firewall Module Setup Wizard";	
		_image = Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/multimode_firewall_wizard.jpg");
	}

    /**
     * The Welcome page construction.
     */
    public WizardPageBD getWelcomePage() {     
        // Every step description gets the same sample string from Constants.
        String[] steps = getWelcomeSteps();
        String[] stepsDesc = new String[steps.length];
        // Summary not supplied yet
        for(int i=0; i < stepsDesc.length; i++)
            stepsDesc[i] = Constants.WzWelcome_Steps_sampleString;

        FirewallWizardWelcomePage wwp = new FirewallWizardWelcomePage(
            "<html><b>Welcome to the Multi Mode Firewall Module Setup Wizard</b></html>", 
                    getTitle(), steps, stepsDesc, _device);

        wwp.setHelpTag("fwsm_wizard"); 
        wwp.setWizard(this);
        return wwp;
    }
 
	public String getTitle() {
        String pT = new String();
        pT = "This wizard will help you configure the selected Firewall Module. This wizard will also help you create an admin context. After you select the admin context, the steps that follow relate only to that context. Upon successful completion of the wizard, you will be able to launch \"PIX Device Manager \" using the Launch button on the overview page of the blade.\n \nThe Multi Mode Firewall Module configuration involves the following steps:";
        return pT;
    }

	public String[] getWelcomeSteps() {
		String[] wS = new String[4];
		wS[0] = "Configure Admin Context";
		wS[1] = "Configure the outside interface (Optional)";
		wS[2] = "Configure the inside interface.";
		wS[3] = "Configure static route (Optional).";
		return wS;
	}



    /**
     * Get an array of wizard content pages.
     */
    public WizardPageBD[] getContentPages()
    {
        // Pages are created on the first call only, so each later call returns the same page
        // objects and whatever input they hold.
        if(_wizardContentPages != null)
            return _wizardContentPages;

        // The array order sets the step order: admin context, outside, inside, then static route,
        // numbered 1 to 4.
        _wizardContentPages = new WizardPageBD[4];
        
        AdminContext_Page pg1;
        pg1 = new AdminContext_Page(_device);
        pg1.setStepNumber(1);
        pg1.setWizard(this);
        _wizardContentPages[0] = pg1;

        OutsideInterface_Page pg2;
        pg2 = new OutsideInterface_Page(_device);
        pg2.setStepNumber(2);
        pg2.setWizard(this);
        _wizardContentPages[1] = pg2;

        InsideInterface_Page pg3;
        pg3 = new InsideInterface_Page(_device);
        pg3.setStepNumber(3);
        pg3.setWizard(this);
        _wizardContentPages[2] = pg3;
    
        StaticRoute_Page pg4;
        pg4 = new StaticRoute_Page(_device);
        pg4.setStepNumber(4);
        pg4.setWizard(this);
        _wizardContentPages[3] = pg4;

        return _wizardContentPages;
    }

	/**
	 * Must stay equal to the four pages built in getContentPages().
	 */
	public int getNumberofSteps() { return 4;}

	public FwContext getAdminContext() {
		return _adminContext;
	}

	public void setAdminContext(FwContext fwx) {
		_adminContext = fwx;
	}

	public FwContext getAdminContextClone() {
		return _adminContextClone;
	}

	public void setAdminContextClone(FwContext fwx) {
		_adminContextClone = fwx;
	}
    
	/**
   	* Commits every content page, adds or edits the admin context on the
   	* firewall, releases any cloned models and closes the wizard container.
   	*/
	@Override
    public void save() throws Exception {
        // save content page panels
        WizardPageBD[]     contentPages = getContentPages();

		// Every page is committed before the admin context is written, and pages that are not
		// AbstractFwWizardPage are skipped.
		for(int count = 0; count < contentPages.length; count++)
        {
            WizardPageBD page = contentPages[count];
            if(page instanceof AbstractFwWizardPage)
                ((AbstractFwWizardPage)page).commit();
        }
		if (_isNewAdminCtx && _firewall.getFwContext(_adminContextClone.getName()) == null)
			_firewall.addFwContext(_adminContextClone);
		else
			_firewall.editFwContext(_adminContextClone);

        // Runs after the commits, because the pages read the clones while committing; afterwards
        // getAdminContextClone() returns null.
        releaseClonedModels();
        close();
    } 

	private void releaseClonedModels()
    {
        _adminContextClone = null;
		_cloneVm = null;
    }
}
