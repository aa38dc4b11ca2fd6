/*
 * Defines the four-step VPN-Outside wizard. Its pages are a VPN entry page toward the remote site,
 * a VPN-to-MSFC VLAN page, an MSFC-to-Firewall VLAN page and a Firewall exit page for the inside
 * network. The welcome page lists one step per content page, with an extra module-choice step
 * first when areMultipleBladesPresent() is true; getNumberofSteps adds one in that case, so the
 * counts agree. Content pages are built once and cached. isFirewallOutside returns false here,
 * where VPNFirewall_Wizard returns true.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.WizardPageBD;

/**
 * 
 * VPNOutside_Wizard Class
 */
public class VPNOutside_Wizard extends AbstractTopoWizard implements FirewallMSFCIf  {

    /**
     * Filled by the first getContentPages call and returned unchanged afterwards.
     */
    WizardPageBD[] _wizardContentPages;
    /**
     * Step count without the module-choice step; it equals the four content pages.
     */
    int _nsteps=4;
    

	public VPNOutside_Wizard()  {
	    super();
        
        _image = Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/vpn_outside.jpg");
        _title =  "VPN-Outside Wizard";
        	
    }
 
    
    public WizardPageBD getWelcomePage() {
        // Passed to getWelcomeSteps and getTitle, whose returned text is fixed.
        String [] blades = new String []{"MSFC","Firewall","CSM"};
        String []  steps = getWelcomeSteps(blades);
        String [] stepsDesc = new  String[steps.length];
        // One shared description per step; the array is sized from steps, so the lengths match.
        for(int i=0;i<stepsDesc.length;i++){
                stepsDesc[i]= Constants.WzWelcome_Steps_sampleString;
        }
	    String welcomeStr =
	        java.text.MessageFormat.format ("Welcome to the {0} Wizard", new Object[] {
	            "VPN-Outside" });
	   
	    WizardWelcomePage wwp = new WizardWelcomePage("<html><b>" + welcomeStr +" </b></html>",getTitle(blades),steps,stepsDesc,_device);

	    wwp.setWizard(this);
        wwp.setHelpTag("Wizard_VPN_Outside_Introduction");
        return wwp;
    }

   
    /* 
     * Generate Title for Welcome Page
     *  
     */
    public String getTitle (String[] moduleStrings) {
        String pT = new String();

        pT =  "This wizard will help you configure the VPN-Outside scenario." +
                " This scenario is typically used in WAN edge deployment. The Virtual " +
                "Private Network (VPN) module acts as one end of a VPN tunnel setup with a remote router. " +
                "The VPN, together with a Firewall, protects the inside and DMZ networks. " +
                "After completing wizard you may need"+
                " to perform further configuration such as routing configuration for VPN traffic."; 
        
        pT = pT + "\n \nThe VPN-Outside setup involves the following steps:";
        


        return pT;
    }
    
    /**
     * Fills five or four entries. With multiple blades, index 0 is the module-choice step and the
     * four page steps take indices 1 to 4; otherwise they fill 0 to 3. Any new page step needs
     * both array sizes raised.
     */
    public String[] getWelcomeSteps(String[] moduleStrings){

        String [] wS;
        int i=0;
        
        if(areMultipleBladesPresent()){
            wS = new String[5];
            wS[i]="Choose one module from multiple slots for each service type.";
            i++;
        }
        else
            wS=new String[4];

        wS[i++]="Configure connection to the remote site .";

        wS[i++]=java.text.MessageFormat.format("Assign a VLAN to carry traffic between the {0} and the {1}.",

                                                  new Object[] { "VPN", "MSFC"});

        wS[i++]=java.text.MessageFormat.format("Assign a VLAN to carry traffic between the {0} and the {1}.",

                                                  new Object[] { "MSFC", "Firewall"});
        
        wS[i++]="Assign switch ports to a VLAN for the Firewall-Inside network (Optional).";

        return wS;

    }

    
    public WizardPageBD getSummaryPage() {
        WizardSummaryPage wsp = new WizardSummaryPage();
        wsp.setWizard(this);
        wsp.setHelpTag("Wizard_Summary");
        return wsp;
    }   

    /**
     * Constant false; VPNFirewall_Wizard returns true.
     */
    public boolean isFirewallOutside( ) {
    	return false;
    }

    // topological content pages
    
    public WizardPageBD[] getContentPages() {

        // Later calls return the same page objects.
        if (_wizardContentPages != null) { return _wizardContentPages; }

        _wizardContentPages = new WizardPageBD[4];
        

        // VPNEntryPage
        VPNEntryPage pg1 =  new VPNEntryPage(_device);
        // No step title is set here, so the null check in VPNEntryPage.constructUI decides it.
        pg1.setStepNumber(1);
        pg1.setWizard(this);
        _wizardContentPages[0] = pg1;
        

        // VPN MSFC Page
        String title = "Select a VLAN to carry traffic between the VPN and the MSFC. You can select an exisitng "+
                       "VLAN or create a new VLAN. Configure the VLAN as a Layer 3 interface on the MSFC. "+
                       "Assign the VLAN to the inside port of the VPN. Optionally create a crypto " +
                       "map for the selected VLAN.";

        VPN_MSFCPage pg2 = new VPN_MSFCPage(title,ServiceType.VPN,ServiceType.MSFC,_device);
        pg2.setStepNumber(2);
        pg2.setWizard(this);
        _wizardContentPages[1] = pg2;
        

        // MSFC_Firewall_InsidePage

        title = "Specify a VLAN to carry traffic between the MSFC and the Firewall. " +
                "You can select an exisitng VLAN or create a new VLAN. Configure the VLAN " +
                "as a Layer 3 interface on the MSFC. Assign the VLAN to the Firewall by " +
                "creating an interface and assigning it an appropriate security level.";
      

        // MSFC is the first service type here, the reverse of the Firewall_MSFCPage pairing in
        // VPNFirewall_Wizard.
        MSFC_Firewall_InsidePage pg3 = new MSFC_Firewall_InsidePage(title,ServiceType.MSFC,ServiceType.FWSM,_device);
        pg3.setStepNumber(3);
        pg3.setWizard(this);
        _wizardContentPages[2] = pg3;

        // FirewallExitPage

        FirewallExitPage pg4 = new FirewallExitPage(_device);
        // Step numbers 1 to 4 leave out the module-choice step.
        pg4.setStepNumber(4);
        pg4.setWizard(this);
        _wizardContentPages[3] = pg4;

        return _wizardContentPages;
    
    }

    
	/**
	 * returns the number of steps involved in the wizard
	 * 
	 */
	public int getNumberofSteps() {
		
		// With multiple blades this gives 4 + 1 = 5, matching the five welcome steps.
		if(areMultipleBladesPresent())
			return _nsteps+1;
        
		return _nsteps;
	}


    /**
     * returns the list of service types involved in this wizard.
     * 
     */
    public ServiceType[] getServiceTypes() {
    	// Same three service types, in the same order, as VPNFirewall_Wizard, in a fresh array on
    	// each call.
    	ServiceType[] retVal = new ServiceType[3];
        
        retVal[0] = ServiceType.VPN;
        retVal[1] = ServiceType.MSFC;
        retVal[2] = ServiceType.FWSM;
        
        return retVal;
    } 

}
