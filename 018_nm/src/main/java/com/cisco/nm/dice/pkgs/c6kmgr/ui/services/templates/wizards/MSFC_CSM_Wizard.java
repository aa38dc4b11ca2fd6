/*
 * Defines the MSFC-CSM wizard: a welcome page, three cached content pages and a summary page. The
 * content pages run in order: MSFC entry, the MSFC-CSM link page, then CSM exit. During its save,
 * the link page writes the SVI and CSM IP addresses and the server farm into the public fields
 * here, and the getters hand them to later pages. The welcome steps and the step count both grow
 * by one when multiple blades are present.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServerFarm;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.util.IPAddress;

import java.text.MessageFormat;

public class MSFC_CSM_Wizard extends AbstractTopoWizard implements CSMVIPIf
{
	WizardPageBD[] _wizardContentPages;
	public IPAddress _sviAddress;
	public IPAddress _csmAddress;
	/**
	 * Base number of content steps; getNumberofSteps adds one when multiple blades are present.
	 */
	int _nsteps = 3;
	public ServerFarm _serverFarm;
	
	public MSFC_CSM_Wizard()	{
		_image = Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/msfc_csm.jpg");
		_title = "MSFC-CSM Wizard";
	}
	
	/**
	 * No firewall interfaces take part in this wizard; both firewall getters return null.
	 */
	public FwInterface getOutsideFwInterface(){
		return null;
	}

	public FwInterface getInsideFwInterface(){
		return null;
	}//
    
	public IPAddress getSVIAddress(){
	    return _sviAddress;
	}//
    public IPAddress getCSMAddress(){
        return _csmAddress;
    }//
    
    public ServerFarm getServerFarm(){
        return _serverFarm;
    }//
    
    public void setServerFarm(ServerFarm farm){
        _serverFarm = farm;
    }//
	
	public WizardPageBD getWelcomePage(){
		
		String[] blades = new String[]{"MSFC", "CSM"};
		String[] steps = getWelcomeSteps(blades);
		String[] stepsDesc = new String[steps.length];
		// Every step gets the same description string from Constants.
		for(int i=0;i<stepsDesc.length;i++)
			stepsDesc[i] = Constants.WzWelcome_Steps_sampleString;
			
		String welcomeStr = MessageFormat.format("Welcome to the {0} Wizard", new Object[]{"MSFC-CSM"});
		WizardWelcomePage wwp = new WizardWelcomePage("<html><b>" + welcomeStr + " </b></html>", getTitle(blades), steps, stepsDesc, _device);
		wwp.setWizard(this);
        wwp.setHelpTag("Wizard_MSFC_CSM_Introduction");
		return wwp;
	}//
	
	public String getTitle(String[] moduleStrings){
		String pT = new String();
		pT = "This wizard helps you configure the MSFC-CSM scenario. This scenario is typically used in a data center. " +
				"The Multilayer Switch Feature Card (MSFC) performs routing towards the Internet," +
				" while the Content Switching Module (CSM) provides load balancing in the data center.\n \n" +
				"The MSFC-CSM setup involves the following steps:";
		return pT;
	}//

	public String[] getWelcomeSteps(String[] moduleStrings){
		String[] wS;
		int i = 0;
		
		// With multiple blades the array has four entries and the module selection step takes
		// index 0, shifting the rest to indexes 1 to 3; otherwise three entries start at index 0.
		if(areMultipleBladesPresent()){
			wS = new String[4];
			wS[i] = "Choose one module from multiple slots for each service type.";
			i++;
		}//end of if
		else
		{
			wS = new String[3];
		}
		wS[i] = "Configure connection to the Internet (Optional).";
		wS[i+1] = MessageFormat.format("Assign a VLAN to carry traffic between the {0} and the {1}.", 
				new Object[]{"MSFC", "CSM"});
		wS[i+2] = "Specify a server VLAN on the CSM and assign ports to it for access to the server farm (Optional).";
		
		return wS;
	}//

	/**
	 * Provides the page that is to be shown for the summary of the wizard before 
	 * committing to the device. This is the Summary page
	 */
	public WizardPageBD getSummaryPage(){
		WizardSummaryPage wsp = new WizardSummaryPage();
		wsp.setWizard(this);
        wsp.setHelpTag("Wizard_Summary");
		return wsp;
	}
	/**
	 * Inherited
	 */
	public WizardPageBD[] getContentPages(){
		// Pages are built once and cached, so moving back and forth reuses the same page objects
		// and the state they hold.
		if(_wizardContentPages != null)
			return _wizardContentPages;

		_wizardContentPages = new WizardPageBD[3];

		MSFCEntryPage pg1 = new MSFCEntryPage(_device);
		pg1.setStepNumber(1);
		pg1.setWizard(this);
		_wizardContentPages[0] = pg1;

		String title = "" +
			"Specify a VLAN between the MSFC and the CSM. You can select an existing VLAN or" +
			" create a new VLAN. The specified VLAN becomes the client VLAN for the CSM." +
			" Assign an appropriate interface on the MSFC and set up a basic virtual server for the CSM.";
		// MSFC and CSM are passed in that order, matching the page's casts of its first panel to
		// MSFC and its second to CSM.
		MSFC_CSMPage pg2 = new MSFC_CSMPage(title, ServiceType.MSFC, ServiceType.CSM, _device);
		pg2.setStepNumber(2);
		pg2.setWizard(this);
		_wizardContentPages[1] = pg2;

		CSMExitPage pg3 = new CSMExitPage(_device);
		pg3.setStepNumber(3);
		pg3.setWizard(this);
		_wizardContentPages[2] = pg3;

		return _wizardContentPages;
		
	}//
	
	public ServiceType[] getServiceTypes(){
		ServiceType retVal[] = new ServiceType[2];
		retVal[0] = ServiceType.MSFC;
		retVal[1] = ServiceType.CSM;
		
		return retVal;
	}//
	
	/**
	 * With multiple blades this returns 4, matching the four welcome steps; otherwise 3.
	 */
	public int getNumberofSteps(){
		if(areMultipleBladesPresent()){
			return (_nsteps+1); 
		}//end of if
		return _nsteps;
	}//
}//
