package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.InterfacesMainScreen;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.ConnectionMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

/**
 * Three content pages and a summary page. Pages share state through _selectedPorts and _macroName,
 * which the selection page sets.
 */
public class PortSetup_Wizard extends DiceWizard
{
    WizardPageBD []			_wizardContentPages;
    Device					_device;
    DiceWizardSummaryPage 	_wsp;
	InterfacesMainScreen 	_mainScreen;
	/**
	 * Set by PortSelection_Page.commit; save uses it to add the shortcut node to the tree.
	 */
	String _macroName;
	public Interface[] _selectedPorts; 
	public String _connModeStr, _portModeStr;
	    
    /**
     * Creates new instance of Port Setup Wizard
     *
     * @param device - the device value
     */
    public PortSetup_Wizard(Device device, InterfacesMainScreen mainScreen)
    {
        // image
        _image =
            Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/port_wizard.jpg");

        // title
        _title = "Port Setup Wizard";

        _device = device;

        _mainScreen = mainScreen;
        
        setDevice(_device);
		setSize(688,494);        
    }

	/** 
	 * Overrides UID Screen's construct
	 */
	public void construct() 
	{
		super.construct();
		// The 688x494 size is applied again after the base construct runs, so it holds once the
		// screen is built.
		setSize(688,494);
	}

    /**
     * Retrieves the welcome page for this wizard
     *
     * @return the wizard welcome page
     */
    public WizardPageBD getWelcomePage()
    {
        // welcome string
        Object[] msgArgs = new Object[1];
        // Fills {0}, giving "Welcome to the Port Setup Wizard".
        msgArgs[0] = "Port Setup";

        // welcome message
        String welcomeStr =
            MessageFormat.format("Welcome to the {0} Wizard", msgArgs);


        PortWizardWelcomePage wwp =
            new PortWizardWelcomePage("<html><b>" + welcomeStr + " </b></html>",
				getTitle(), getWelcomeSteps(), _device);
		
        wwp.setHelpTag("port_wizard");	
        wwp.setWizard(this);
        
        return wwp;
    }

    /**
     *   Retrieves the description text of the welcome page for this wizard
     *
     *   @return the port wizard welcome text
     */
    public String getTitle()
    {
		String pT = new String();
		pT = "This wizard will allow you to do bulk configuration of ports. You can enter a range of ports or select a group of ports to function as Access, Trunk or Routed ports. The wizard will walk you through VLAN configuration, spanning tree configuration, port security and so on, based on the port type you select.\n \nThe Port Setup Wizard will reset the current configuration of the selected ports to default values, unless the port parameters are explicitly configured.\n \nPort setup involves the following steps:";
		
        return pT;
    }

    /**
     *   Retrieves the the welcome steps for this Wizard
     *
     *   @return the steps for the port wizard
     */
    public String[] getWelcomeSteps()
    {
        // return array
        String[] wS = new String[3];
        // Three steps, matching the three content pages and getNumberofSteps.
        wS[0] = "Select ports to configure";
		wS[1] = "Configure basic port parameters";
		wS[2] = "Configure advanced port parameters";
                                
        return wS;
    }

    /**
     * Retrieves the summary page; it is created once and reused
     */
    public WizardPageBD getSummaryPage()
    {
    	
        // if already created, reuse it
        if(_wsp != null)
        {
            return _wsp;
        }
	        
        _wsp = new WizardSummaryPage();
		_wsp.setHelpTag("port_wizard_4summary");
        _wsp.setWizard(this);        
        return _wsp;
    }

    /**
     * Retrieves an array of pages that will be used by this wizard
     *
     * @return the array of pages
     */
    public WizardPageBD[] getContentPages()
    {
        // Pages are created once and cached, so every call returns the same instances and entered
        // values survive navigation.
        if(_wizardContentPages != null)
        {
            return _wizardContentPages;
        }

        // The array order sets step numbers 1 to 3, and save starts its walk at index 0.
        _wizardContentPages = new WizardPageBD[3];

		// Port Selection Page
		PortSelection_Page pg1 = new PortSelection_Page(_device, _mainScreen);
		pg1.setStepNumber(1);
		pg1.setWizard(this);
		_wizardContentPages[0] = pg1;
		// Basic Port configuration Page
		BasicPortConfig_Page pg2 = new BasicPortConfig_Page(_device);
		pg2.setStepNumber(2);
		pg2.setWizard(this);
		_wizardContentPages[1] = pg2;
		// Advanced Port Configuration Page
		AccessPortConfig_Page pg3 = new AccessPortConfig_Page(_device);
		pg3.setStepNumber(3);
		pg3.setWizard(this);
		_wizardContentPages[2] = pg3;       
        return _wizardContentPages;
    }    

    public int getNumberofSteps() {
        // Must stay equal to the number of content pages.
        return 3;
    }
    
    public void save() throws Exception {
    		
    	WizardPageBD[] wpages = this.getContentPages();
    	WizardPageBD wpg = wpages[0];
    	// Follows g$getNextPage from the first page until null, committing only
    	// AbstractPortWizardPage instances. An exception from a commit stops before close and the
    	// refresh.
    	do {
    		if(wpg instanceof AbstractPortWizardPage) {
    			((AbstractPortWizardPage) wpg).commit();
    		}
    		if (wpg.g$getNextPage() != null) {
    			wpg = wpg.g$getNextPage();
    		} else {
    			break;    			
    		}
    	} while(true);
    	
		close();

		//refresh the interface table	
        _mainScreen.refreshIntfsTblData();
        
        // Only a non-blank shortcut name adds a tree node and refreshes the custom view.
        if(_macroName != null && _macroName.trim().length()>0) {
        	_mainScreen.createMacroTreeNode(_macroName);
        	// refresh the custom View
        	_mainScreen.refreshCustomView();
        }
	}
    
    public static ConnectionMode getConnMode(String descr) {        
    	// Returns null when no description matches.
    	if(descr == ConnectionMode.switch_to_host.getDescr()) {
    		return ConnectionMode.switch_to_host;    		
    	} else if (descr == ConnectionMode.switch_to_switch.getDescr()) {
    		return ConnectionMode.switch_to_switch;
    	} else if (descr == ConnectionMode.switch_to_router.getDescr()) { 
    		return ConnectionMode.switch_to_router;
    	} else {
    		return null;
    	}
    }
    
    public static  PortMode getPortMode(String descr) {
    	
    	// Returns null when no description matches.
    	if(descr == PortMode.access.getDescr()) {
    		return PortMode.access;
    	} else 	if(descr == PortMode.trunk.getDescr()) {
    		return PortMode.trunk;
    	} else 	if(descr == PortMode.routed.getDescr()) {
    		return PortMode.routed;
    	} else {
    		return null;
    	}
    }
}
