package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KIDS;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

/**
 * Wizard for setting up the IDS service module
 * @see IDSWizardWelcomePage
 * @see BasicIP_Page
 * @see HostAccess_Page
 * @see WizardSummaryPage
 */
public class IDSSetup_Wizard extends DiceWizard
{
    /**
     * Array of wizard content pages.
     */
    WizardPageBD[] _wizardContentPages;
    
    /**
     * device for which this wizard is needed
     */
    Device _device;
    
    /*
     * summary page
      */
    DiceWizardSummaryPage _wsp;

    /**
     * IDS Module on which we are going to perform initial configurations
     */
    C6KIDS _ids;
    
    /**
     * Constructor.
     */
    public IDSSetup_Wizard(Device device, C6KIDS ids){
    	_image = Descr.getInstance().getResource(
    		"/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/ids_wizard.jpg");
    	_title = "IDS Module Setup Wizard";
    	_device = device;
    	_ids = ids;
    	// _image and _title are set before setDevice, and _ids is handed to the pages through
    	// getIDSModule().
    	setDevice(_device);
    }

    /**
     * Constructs the UI and decides the layout of the UI.
     */
    public void construct()
    {
        super.construct();
        setSize(688, 494);
    }
    
    /**
     * Returns the IDS service module configured by this wizard
     * @return the IDS service module
     */
    public C6KIDS getIDSModule() {
        return _ids;
    }
    
    /**
     * To return WelcomePage for the wizard
     * @return : The wizard welcome page to be displayed
     */
    public WizardPageBD getWelcomePage()
    {
        // getTitle() returns the welcome description text, not the window title, which is held in
        // _title.
        String[] steps = getWelcomeSteps();
        String welcomeStr = MessageFormat.format("Welcome to the {0} Wizard",
              new Object[] { "IDS Module Setup" } );
        IDSWizardWelcomePage wwp = new IDSWizardWelcomePage("<html><b>"
                + welcomeStr + " </b></html>", getTitle(), steps, _device);
        
        wwp.setHelpTag("IDS_Module_Setup_Wizard_Intro");
        wwp.setWizard(this);
        return wwp;
    }

    /**
     * To get the description to be displayed on the WelcomePage
     * 
     * @return : the description
     */
    public String getTitle()
    {
        String pT = new String();
        pT = "This wizard will help you configure the Intrusion Detection System (IDS) service module. " +
        "Upon successful completion of the wizard, you will be able to launch the IDS Device Manager using the Launch button " +
        "on the module overview page." +
        "\n \n" +
        "IDS module setup involves the following steps:";
        return pT;
    }

    /**
     * To get the welcoming steps for the wizard
     * 
     * @return : welcoming steps
     */
    public String[] getWelcomeSteps()
    {
        // These two entries must match the content pages and getNumberofSteps().
        String[] wS = new String[2];
        wS[0] = "Configure basic IP parameters.";
        wS[1] = "Configure host access.";
        return wS;
    }

    /**
     * To return the SummaryPage for the wizard
     * 
     * @return : The wizard summary page to be displayed
     */
    public WizardPageBD getSummaryPage()
    {
        // The same instance is returned every time, so WizardSummaryPage.load() can tell a first
        // load from a later one by its _summary.
        if (_wsp != null)
            return _wsp;

        _wsp = new WizardSummaryPage();
        _wsp.setHelpTag("IDS_Module_Setup_Wizard_Summary");
        _wsp.setWizard(this);
        return _wsp;
    }

    /**
     * Method to get content pages for the wizard
     * 
     * @return : Array of wizard content pages
     */
    public WizardPageBD[] getContentPages()
    {
        // The pages are cached so they keep entered values across visits, and save() commits the
        // same instances the user edited.
        if (_wizardContentPages != null)
        {
            return _wizardContentPages;
        }

        _wizardContentPages = new WizardPageBD[2];

        BasicIP_Page pg1 = new BasicIP_Page(_device);
        // Step numbers follow the array order: basic IP first, host access second.
        pg1.setStepNumber(1);
        pg1.setWizard(this);
        _wizardContentPages[0] = pg1;
        
        HostAccess_Page pg2 = new HostAccess_Page(_device);
        pg2.setStepNumber(2);
        pg2.setWizard(this);
        _wizardContentPages[1] = pg2;

        return _wizardContentPages;
    }

    /**
     * Method to get the number of steps of this wizard
     * 
     * @return number of steps
     */
    public int getNumberofSteps()
    {
        // This must equal the number of content pages created in getContentPages().
        return 2;
    }

    /**
     * This method commits the changes made by the UIDs on the wizard
     */
    public void save() throws Exception
    {
        // Pages commit in array order, basic IP before host access. An exception from a commit
        // stops the loop, and close() is then not reached.
        WizardPageBD[] contentPages = getContentPages();
        for (int count = 0; count < contentPages.length; count++)
        {
            WizardPageBD page = contentPages[count];
            if (page instanceof AbstractIDSWizardPage)
            {
                ((AbstractIDSWizardPage) page).commit();
            }
        }
        // Close the wizard
        close();
    }
}
