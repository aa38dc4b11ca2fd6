/*
 * Sets up a wizard for three switch modules (MSFC, Firewall and WebVPN) on the inherited _device,
 * with a welcome page, five content pages and a summary page. The welcome step list and
 * getNumberofSteps each add one step when areMultipleBladesPresent() is true, so the two counts
 * stay in step. Content pages are built on the first call, given step numbers 1 to 5 and linked
 * back through setWizard(this), then cached and reused.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

public class FWSM_WebVPN_FWSM_Wizard extends AbstractTopoWizard 
                             implements WebVPNIf, FirewallMSFCIf
{
    public FWSM_WebVPN_FWSM_Wizard()
    {
	_image = Descr.getInstance().getResource
	    ("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/FWSM_WebVPN_FWSM_Wizard.jpg");
	_title = "FWSM-WebVPN-FWSM Wizard";
    }
    
    
    /**
     * Returns the public _webvpnVlan field as it is; no code in this class assigns it, so it holds
     * whatever other code stored, or null.
     */
    public WebVPNVlan getWebVPNVlan()
    {
	return _webvpnVlan;
    }
    
    /**
     * Returns a fixed false, whatever has been entered on the pages.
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
	// The array is sized from the returned steps so that each step, including the optional
	// module-choice step, gets a description; every entry is the same sample string.
	String[] wzDesc = new String[wzSteps.length];
	for(int sIter = 0; sIter < wzDesc.length; sIter++)
	{	
	    wzDesc[sIter] = Constants.WzWelcome_Steps_sampleString;
	}
	
	// Produces "Welcome to the FWSM-WebVPN-FWSM Wizard", which is then wrapped in bold HTML for
	// the page heading.
	String welcomeStr = MessageFormat.format(
	                 "Welcome to the {0} Wizard", new Object[] {
	                 "FWSM-WebVPN-FWSM"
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
     * Ignores moduleStrings and returns one fixed intro text that ends with the lead-in to the
     * step list.
     */
    public String getTitle(String[] moduleStrings) 
    {
	String pT = new String();
	pT = "This wizard will help you configure the Firewall-WebVPN-FWSM scenario . This scenario is typically used in Enterprise Remote Access. Remote Access users must first connect to the WebVPN module before accessing the resources in the corporate network.\n \nFWSM-WebVPN-FWSM setup involves the following steps:"; 
	return pT;
    }
    
    public String[] getWelcomeSteps(String[] moduleStrings) 
    {
	String[] wS;
	int i = 0;
	
	// With multiple blades, the module-choice step takes slot 0 and i becomes 1, so the five fixed
	// steps fill slots 1 to 5 of a 6-slot array; otherwise i stays 0 and they fill slots 0 to 4 of
	// a 5-slot array.
	if(areMultipleBladesPresent())
	{
	    wS = new String[6];
	    wS[i++]= "Choose one module from multiple slots for each service type.";
	}
	else
	    wS = new String[5];
	
	wS[i] = "Configure connection to the Core (Optional).";
	wS[i+1] = MessageFormat.format("Assign a VLAN to carry traffic between the {0} and the {1}.",  new Object [] {"MSFC",
									 "Firewall"});
	wS[i+2] =  MessageFormat.format("Assign a VLAN to carry traffic between the {0} and the {1}.",  new Object [] {"Firewall",
									  "WebVPN"});
	wS[i+3] =  MessageFormat.format("Assign a VLAN to carry traffic between the {0} and the {1}.",  new Object [] {"WebVPN",
									  "Firewall"});
	wS[i+4] = "Assign switch ports to a VLAN for the Firewall-Inside network (Optional).";
	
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
	// Later calls return the same page objects, so entered values and step numbers persist across
	// calls. Step numbers run 1 to 5 in either case; the module-choice step is not one of these
	// pages.
	if(_wizardContentPages != null)
	    return _wizardContentPages;
	
	_wizardContentPages = new WizardPageBD[5];
	
	MSFCEntryPage pg1 = new MSFCEntryPage(_device);
	pg1.setStepNumber(1);
	pg1.setWizard(this);
	_wizardContentPages[0] = pg1;
      	
	String title = "Specify a VLAN to carry traffic between the MSFC and the Firewall. You can select an exisitng VLAN or create a new VLAN. Configure the VLAN as a Layer 3 interface on the MSFC. Assign the VLAN to the Firewall by creating an interface and assigning it an appropriate security level.";
	
	// Each VLAN page is given its title plus the from and to service types of the link it
	// configures.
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

	title =  "Specify a VLAN to carry traffic between WebVPN and Firewall. You can select an existing VLAN or create a new VLAN. The specified VLAN is allowed over the trunk to the WebVPN module. Assign the VLAN to the Firewall by creating an interface and assigning it an appropriate security level." ;
		
	// Reverses the pair used by pg3 (WEBVPN to FWSM), giving a second VLAN between the same two
	// modules.
	WebVPN_FirewallPage pg4 = new WebVPN_FirewallPage(title,
			       ServiceType.WEBVPN,
			       ServiceType.FWSM,
			       _device);
	pg4.setStepNumber(4);
	pg4.setWizard(this);
	_wizardContentPages[3] = pg4;
		
	FirewallExitPage pg5 = new FirewallExitPage(_device);
	pg5.setStepNumber(5);
	pg5.setWizard(this);
	_wizardContentPages[4] = pg5;

	return _wizardContentPages;
    }
    
    /**
     * Agrees with getWelcomeSteps: 5 steps, or 6 when multiple blades add the module-choice step.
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
	// A new array is built on each call, in the order MSFC, FWSM, WEBVPN.
	ServiceType[] retVal =  new ServiceType[3];
	
	retVal[0] = ServiceType.MSFC;
	retVal[1] = ServiceType.FWSM;
	retVal[2] = ServiceType.WEBVPN;
	
	return retVal;
    }
    
    /**
     * Null until getContentPages first runs; after that it holds the cached pages.
     */
    WizardPageBD[] _wizardContentPages;
    /**
     * Base step count, equal to the number of content pages built.
     */
    int _nsteps = 5;
    public FwInterface _outsideFwInterface;
    public FwInterface _insideFwInterface;
    public WebVPNVlan _webvpnVlan;
}
