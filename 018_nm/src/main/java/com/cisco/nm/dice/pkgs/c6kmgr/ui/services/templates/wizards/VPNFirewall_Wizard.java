/*
 * Defines the five-step VPN-Firewall wizard. Its pages are a VPN entry page toward the remote
 * site, a VPN-to-MSFC VLAN page, an optional Firewall entry page, a Firewall-to-MSFC VLAN page and
 * an optional MSFC exit page to the inside network. The welcome page lists one step per content
 * page, plus a leading module-choice step when areMultipleBladesPresent() is true;
 * getNumberofSteps adds one in that same case, so both counts agree. Content pages are built once
 * and cached, and each gets its step number and this wizard.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.util.IPAddress;

/**
 * 
 * VPNFirewall_Wizard Class
 */
public class VPNFirewall_Wizard extends AbstractTopoWizard implements FirewallMSFCIf  {
    
    public IPAddress _sviAddress;
    public IPAddress _csmAddress;
    

	public FwInterface _outsideFwInterface;

	public FwInterface _insideFwInterface;
    
    /**
     * Filled by the first getContentPages call and returned unchanged afterwards.
     */
    WizardPageBD[] _wizardContentPages;
    
    /**
     * Step count without the module-choice step; it equals the five content pages.
     */
    int _nsteps  = 5;
    

	public VPNFirewall_Wizard()  {
        super();
	    
        _image = Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/vpn_firewall.jpg");
        _title = "VPN-Firewall Wizard ";
        		
    }
 
    
    /**
     * Every step gets the same description string. stepsDesc is sized from steps, so the two
     * arrays always have the same length.
     */
    public WizardPageBD getWelcomePage() {
        
        String [] blades = new String[]{"VPN","MSFC","Firewall"};
        String []  steps = getWelcomeSteps(blades);
        String [] stepsDesc = new  String[steps.length];
        for(int i=0;i<stepsDesc.length;i++){
                stepsDesc[i]= Constants.WzWelcome_Steps_sampleString;
        }
	    String welcomeStr =
	        java.text.MessageFormat.format ("Welcome to the {0} Wizard", new Object[] {
	            "VPN-Firewall" });
	    

	    WizardWelcomePage wwp =  new WizardWelcomePage("<html><b>" + welcomeStr +" </b></html>",getTitle(blades),steps,stepsDesc,_device);        
	    wwp.setWizard(this);
        wwp.setHelpTag("Wizard_VPN_Firewall_Introduction");
        return wwp;
    }

   
    /* 
     * Generate Title for Wizard's Welcome Page
     *  
     */
    public String getTitle (String[] moduleStrings) {
        // Returns fixed intro text that ends with a lead-in to the list built by getWelcomeSteps.
        String pT = new String();

        pT =  "This wizard will help you configure the VPN-Firewall scenario." +
              " This scenario is typically used to terminate secure connections" +
              " to remote offices and telecommuters, while providing firewall" +
              " functions to Internet users. After completing wizard you may need"+
              " to perform further configuration such as routing configuration for VPN traffic."; 
        
        pT = pT + "\n \nThe VPN-Firewall setup involves the following steps:";
        

        
        return pT;
    }
    
    
    /**
     * Fills six or five entries in order. With multiple blades, index 0 holds the module-choice
     * step and i moves to 1, so the five page steps land at indices 1 to 5; otherwise they fill 0
     * to 4. Adding a page step means enlarging both array sizes.
     */
    public String[] getWelcomeSteps(String[] moduleStrings){
        String [] wS;
        int i =0;
        
        if(areMultipleBladesPresent()){
            wS = new String [6];
            wS[i]="Choose one module from multiple slots for each service type.";
            i++;
        }
        else
            wS = new String [5];

        wS[i++]="Configure connection to the remote site .";

        wS[i++]=java.text.MessageFormat.format("Assign a VLAN to carry traffic between the {0} and the {1}.",

                                                  new Object[] { "VPN", "MSFC"});

        wS[i++]="Configure connection to the Internet (Optional).";

        wS[i++]=java.text.MessageFormat.format("Assign a VLAN to carry traffic between the {0} and the {1}.",

                new Object[] { "Firewall", "MSFC"});
        
        wS[i++]="Configure connection to the inside network (Optional).";
        
        return wS;

    }
    
   

    /**
     * Constant for this wizard; VPNOutside_Wizard returns false.
     */
    public boolean isFirewallOutside ( ) {
    	return true;
    }
    
    /**
     * A new summary page is created on every call, unlike the cached content pages.
     */
    public WizardPageBD getSummaryPage() {
        WizardSummaryPage wsp = new WizardSummaryPage();
        wsp.setWizard(this);
        wsp.setHelpTag("Wizard_Summary");
        return wsp;
    }   

 
    // topological content pages

    public WizardPageBD[] getContentPages() {

        // Pages are built only once; later calls return the same objects, so each page keeps its
        // state between calls.
        if (_wizardContentPages != null) { return _wizardContentPages; }

        _wizardContentPages = new WizardPageBD[5];
        

        // VPNEntryPage
        VPNEntryPage pg1 =  new VPNEntryPage(_device);
        // Set before the page builds its UI, so VPNEntryPage.constructUI keeps this title instead
        // of applying its own default.
        pg1.setStepTitle("Configure Connection to Remote Site ");
        // Step numbers run from 1 to 5 and do not count the module-choice step shown on the
        // welcome page.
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

        // FirewallEntry Page
        FirewallEntryPage pg3 =  new FirewallEntryPage(_device);
        pg3.setStepTitle("Configure Connection to Internet  (Optional) ");
        pg3.setStepNumber(3);
        pg3.setWizard(this);
        _wizardContentPages[2] = pg3;

        // FirewallMSFC Page

        title ="Specify a VLAN to carry traffic between the Firewall and the MSFC. "+
        "You can select an exisitng VLAN or create a new VLAN. " +
        "Assign the VLAN to the Firewall by creating an interface and assigning it an appropriate "+
        "security level." + 
        " Configure the VLAN as a Layer 3 interface on the MSFC.";
        

        // The Firewall side is identified as ServiceType.FWSM and paired with MSFC.
        Firewall_MSFCPage pg4 = new Firewall_MSFCPage(title,ServiceType.FWSM,ServiceType.MSFC,_device);
        pg4.setStepNumber(4);
        pg4.setWizard(this);
        _wizardContentPages[3] = pg4;

        // MSFCExitPage
        MSFCExitPage pg5 = new MSFCExitPage(_device);
        pg5.setStepTitle("Configure Connection to Inside Network (Optional) ");
        pg5.setDescription("Select connection mode to inside network. For Access and Trunk ports " +
                           "assign ports to VLAN, attach VLAN to MSFC.",Constants.Wizard_Descr_sampleString);        
      

        pg5.setStepNumber(5);
        pg5.setWizard(this);
        _wizardContentPages[4] = pg5;

        return _wizardContentPages;
    
    }
    
    /**
     *  returns the number of steps involved in this wizard
     *  
     */
    public  int  getNumberofSteps(){

        // For example, with multiple blades present this returns 5 + 1 = 6, matching the six
        // welcome steps.
        if(areMultipleBladesPresent())
            return _nsteps +1;
        return _nsteps;
        
    }


    /**
     *  returns the list of service types involved in this wizard.
     *  
     */
    public  ServiceType[]   getServiceTypes() {

        // Fixed order VPN, MSFC, FWSM, in a new array on each call.
        ServiceType[] retVal = new ServiceType[3];
        
        retVal[0] = ServiceType.VPN;
        retVal[1] = ServiceType.MSFC;
        retVal[2] = ServiceType.FWSM;
        
        return retVal;
    }

}
