/*
 * Sets up a wizard for the MSFC, Firewall and WebVPN modules on the inherited _device, with a
 * welcome page, four content pages and a summary page. Its last page leads from WebVPN back to the
 * MSFC instead of to a second firewall VLAN. The welcome list and getNumberofSteps gain one step
 * together when areMultipleBladesPresent() is true. Content pages are built on the first call,
 * numbered 1 to 4, given setWizard(this) and then cached.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

public class FWSM_WebVPN_Wizard extends AbstractTopoWizard 
                             implements WebVPNIf, FirewallMSFCIf
{
    public FWSM_WebVPN_Wizard()
    {
	_image = Descr.getInstance().getResource
	    ("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/FWSM_WebVPN_Wizard.jpg");
	_title = "FWSM-WebVPN Wizard";
    }
    
    
    /**
     * Returns the public _webvpnVlan field unchanged; it is never set within this class.
     */
    public WebVPNVlan getWebVPNVlan()
    {
	return _webvpnVlan;
    }
    
    /**
     * Always false for this wizard.
     */
    public boolean isFirewallOutside()
    {
	return false;
    }
    
    public WizardPageBD getWelcomePage() 
    {
	String[] moduleNames = new String[]{"MSFC",
					    "Firewall",
					    "WebVPN"};
	String[] wzSteps = getWelcomeSteps(moduleNames);	    
	// One description is made per welcome step, so the array length follows the 4- or 5-step list;
	// all entries share one sample string.
	String[] wzDesc = new String[wzSteps.length];
	for(int sIter = 0; sIter < wzDesc.length; sIter++)
	{	
	    wzDesc[sIter] = Constants.WzWelcome_Steps_sampleString;
	}
	
	// Formats the heading as "Welcome to the FWSM-WebVPN Wizard" before it is wrapped in bold
	// HTML.
	String welcomeStr = MessageFormat.format(
	                 "Welcome to the {0} Wizard", new Object[] {
	                 "FWSM-WebVPN"
	                                             });

	WizardWelcomePage wwp = 
	    new WizardWelcomePage("<html><b>" + welcomeStr+ " </b></html>",
				  getTitle(moduleNames),
				  wzSteps, 
				  wzDesc,
				  _device);
	wwp.setWizard(this);
	wwp.setHelpTag("Wizard_Firewall_Inside_CSM_Introduction");
	return wwp;	
    }


    /**
     * The moduleStrings argument is not read; the same intro text is returned every time.
     */
    public String getTitle(String[] moduleStrings) 
    {
	String pT = new String();
	pT = "This wizard will help you configure the Firewall-WebVPN-FWSM scenario . This scenario is typically used in Enterprise Remote Access. Remote Access users must first connect to the WebVPN module before accessing the resources in the corporate network.\n \nFWSM-WebVPN setup involves the following steps:"; 
	return pT;
    }
    
    public String[] getWelcomeSteps(String[] moduleStrings) 
    {
	String[] wS;
	int i = 0;
	
	// Example: with multiple blades, wS has 5 slots, the module-choice step goes to slot 0 and i
	// becomes 1, so the fixed steps land in slots 1 to 4; with a single blade, wS has 4 slots and
	// they land in slots 0 to 3.
	if(areMultipleBladesPresent())
	{
	    wS = new String[5];
	    wS[i++]= "Choose one module from multiple slots for each service type.";
	}
	else
	    wS = new String[4];
	
	wS[i] = "Configure connection to the Core (Optional).";
	wS[i+1] = MessageFormat.format("Assign a VLAN to carry traffic between the {0} and the {1}.",  new Object [] {"MSFC",
									 "Firewall"});
	wS[i+2] =  MessageFormat.format("Assign a VLAN to carry traffic between the {0} and the {1}.",  new Object [] {"Firewall",
									  "WebVPN"});
	wS[i+3] =  MessageFormat.format("Assign a VLAN to carry traffic between the {0} and the {1}.",  new Object [] {"WebVPN",
									  "Corporate"});
	
	return wS;
    }
    
    public  WizardPageBD getSummaryPage() 
    {
	WizardSummaryPage wsp = new WizardSummaryPage();
	wsp.setWizard(this);
	wsp.setHelpTag("Wizard_Summary");
	return wsp;
    }
    
    public WizardPageBD[] getContentPages() 
    {
	// The cache means pages are created only once, so their state and step numbers carry over
	// between calls.
	if(_wizardContentPages != null)
	    return _wizardContentPages;
	
	_wizardContentPages = new WizardPageBD[4];
	
	MSFCEntryPage pg1 = new MSFCEntryPage(_device);
	pg1.setStepNumber(1);
	pg1.setWizard(this);
	_wizardContentPages[0] = pg1;
      	
	String title = "Specify a VLAN to carry traffic between the MSFC and the Firewall. You can select an exisitng VLAN or create a new VLAN. Configure the VLAN as a Layer 3 interface on the MSFC. Assign the VLAN to the Firewall by creating an interface and assigning it an appropriate security level.";
	
	MSFC_Firewall_InsidePage pg2 = new MSFC_Firewall_InsidePage(title,
			     ServiceType.MSFC,
			     ServiceType.FWSM,
			     _device);
	pg2.setStepNumber(2);
	pg2.setWizard(this);
	_wizardContentPages[1] = pg2;

        title = "Specify a VLAN to carry traffic between the Firewall and the WebVPN. You can select an existing VLAN or create a new VLAN. The specified VLAN is allowed over the trunk to the WebVPN module. Assign the VLAN to the Firewall by creating an interface and assigning it an appropriate security level.";
		
	Firewall_WebVPNPage pg3 = new Firewall_WebVPNPage(title,
			       ServiceType.FWSM,
			       ServiceType.WEBVPN,
			       _device);
	pg3.setStepNumber(3);
	pg3.setWizard(this);
	_wizardContentPages[2] = pg3;

	title =  "Specify a VLAN to carry traffic between WebVPN and Corporate Network. You can select an existing VLAN or create a new VLAN. The specified VLAN is allowed over the trunk to the WebVPN module." ;
		
	// The final page pairs WEBVPN with MSFC as its from and to service types, and its title speaks
	// of the corporate network.
	WebVPNExitPage pg4 = new WebVPNExitPage(title,
			       ServiceType.WEBVPN,
			       ServiceType.MSFC,
			       _device);
	pg4.setStepNumber(4);
	pg4.setWizard(this);
	_wizardContentPages[3] = pg4;
		
	return _wizardContentPages;
    }
    
    /**
     * Returns 4, or 5 when multiple blades add the module-choice step, matching the length of the
     * welcome list.
     */
    public int getNumberofSteps() 
    {
	if(areMultipleBladesPresent())
	    return _nsteps + 1;
	else
	    return _nsteps;
    }
    
    public ServiceType[] getServiceTypes() 
    {
	// Each call builds a fresh array in MSFC, FWSM, WEBVPN order.
	ServiceType[] retVal =  new ServiceType[3];
	
	retVal[0] = ServiceType.MSFC;
	retVal[1] = ServiceType.FWSM;
	retVal[2] = ServiceType.WEBVPN;
	
	return retVal;
    }
    
    /**
     * Stays null until the first getContentPages call fills it.
     */
    WizardPageBD[] _wizardContentPages;
    /**
     * Base step count, matching the four content pages.
     */
    int _nsteps = 4;
    public FwInterface _outsideFwInterface;
    public FwInterface _insideFwInterface;
    public WebVPNVlan _webvpnVlan;
}
