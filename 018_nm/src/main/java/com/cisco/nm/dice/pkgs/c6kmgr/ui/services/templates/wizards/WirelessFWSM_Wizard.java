/*
 * Drives the Wireless-to-Firewall wizard: it supplies a welcome page listing the steps, five
 * content pages built once and cached, a summary page, and the service types involved. The step
 * list and the step count both grow by one when multiple blades are present, because an extra
 * module-selection step is then shown first. Each page is given its step number and a
 * back-reference to this wizard through setWizard before use.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/**
 * The Wizard that implements the Wireless to Firewall scenario,
 * which interconnects a wireless module to the firewall.
 */
public class WirelessFWSM_Wizard extends AbstractTopoWizard
{
    /**
     * The wizard content pages.
     */

    WizardPageBD _wizardContentPages[];

    /**
     * Base step count, equal to the five content pages; getNumberofSteps adds one for the
     * module-selection step.
     */
    int _nsteps = 5;

 /**
   * Intialises the wizard image and title.
   */

    public WirelessFWSM_Wizard()
    {
	// The image is loaded as a class-path resource; a null result is only logged, so the wizard
	// still opens without it.
	_image = Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/wireless_fwsm.jpg");

	_title                  = "Wireless-FWSM Wizard";

	if (_image == null)
		Log.println("In the constructor of WirelessFWSM_Wizard " +
		", unable to load the image ");
        Log.println("Location : " +
        "/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/wireless_fwsm.jpg");

    }

      //Welcome Page, does not have any deatils

    public WizardPageBD getWelcomePage()
    {
        String modules[] = {"Wireless","FWSM"};

        String mnames[] =  getWelcomeSteps(modules);
        // One description per step, so the array is sized from the step names; each entry gets the
        // same placeholder description string.
        String mdnames[] = new String[mnames.length];

        Log.println("In the getWelcomePage of Wireless FWSM Wizard");

        int i;
        for ( i = 0; i < mdnames.length; i++)
            mdnames[i] = Constants.WzWelcome_Steps_sampleString;

        Object args[] = new Object[1];

        args[0] = "Wireless-Firewall";
        // With the single argument this yields "Welcome to the Wireless-Firewall Wizard", which is
        // then wrapped in bold HTML for the page heading.
        String pT = MessageFormat.format( "Welcome to the {0} Wizard", args);

        // this calls the Welcome Page with all the parameters, specific to this
        // scenario.

        WizardWelcomePage wwp =  new WizardWelcomePage("<html><b>" + pT +
                                                 " </b></html>",
                                                 getTitle(modules) ,
                                                 mnames,
                                                 mdnames,_device);

        wwp.setWizard(this);
        wwp.setHelpTag("Wizard_VPN_Outside_Introduction");

        return wwp;
    }// getWelcomePage

    /**
     * Get the title for the Wireless  wizard
     */

    public String getTitle(String modules[])
    {
        String pT = new String();

        pT = "This wizard will help you configure the Wireless-FWSM Scenario. " +
                "In this scenario the clients or the mobile nodes  pass through a " +
                "firewall, which will decide access to corporate resources..\n \n" +
                "The Wireless-FWSM Setup involves the following steps:";

        return pT;
    }

    /**
     * Gets the Steps to be displayed in the description area.
     */

    public String[] getWelcomeSteps(String mods[])
    {
	String[] wS;
        int i=0;
        // With several blades of a type installed, a module-selection step is put first and the
        // counter i shifts the five fixed steps down by one, so wS[0] holds the selection step and
        // wS[1] to wS[5] the rest; otherwise the five steps fill indices 0 to 4.
        if(areMultipleBladesPresent())
        {
            wS = new String[6];
            wS[i]="Choose one module from multiple slots for each service type.";
            i++;
        }
        else
            wS = new String[5];
       	wS[i]= "Configure Connection to the Wireless Network (Optional)";
        wS[i+1]          =  "Configure the Wireless Network";
        wS[i+2]          =  "Configure the VLAN between VRF and FWSM";
        wS[i+3]          =  "Configure VLAN between FWSM and MSFC";
        wS[i+4]          =  "Configure Connection to Inside Network (Optional)";

        return wS;
    }

     //Get the Summary Page from each of the content pages

    public WizardPageBD getSummaryPage()
    {
        WizardSummaryPage wsp = new WizardSummaryPage();
        wsp.setWizard(this);
        wsp.setHelpTag("Wizard_Summary");
        return wsp;
    }

    public WizardPageBD[] getContentPages()
    {
        // Pages are built on the first call and cached, so later calls return the same page
        // objects and any values entered in them are kept.
        if ( _wizardContentPages != null )
            return _wizardContentPages;

        _wizardContentPages = new WizardPageBD[5];

        String title;

        title = "Configure Connection to the Wireless Network (Optional)";
        WirelessFWSMEntryPage pg1;
        pg1 = new WirelessFWSMEntryPage(title, ServiceType.WLSM , ServiceType.FWSM, _device);
        pg1.setStepNumber(1);
        pg1.setWizard(this);
        _wizardContentPages[0] = pg1;

        title = "Configure the Wireless Network";

        ConfigureWirelessNetworkPage pg2;
        pg2 = new ConfigureWirelessNetworkPage(title, null, null, _device);
        pg2.setStepNumber(2);
        pg2.setWizard(this);
        _wizardContentPages[1] = pg2;

        // third page
        title = "Configure VLAN between the VRF and FWSM";
        ConfigureVLAN_VRFFWSMPage pg3;
        pg3 = new ConfigureVLAN_VRFFWSMPage(title, ServiceType.VRF, ServiceType.FWSM, _device);
        pg3.setStepNumber(3);
        pg3.setWizard(this);
        _wizardContentPages[2] = pg3;

       //fourth page
       title = "Configure VLAN between FWSM and MSFC";
       Firewall_MSFCPage pg4;
       pg4 = new Firewall_MSFCPage(title, ServiceType.FWSM, ServiceType.MSFC ,_device);
       pg4.setStepNumber(4);
       pg4.setWizard(this);
       _wizardContentPages[3] = pg4;

       title = "Configure Connection to Inside Network (Optional)";

       WirelessFWSMExitPage pg5;
       // The exit page takes only the device and sets its own step title.
       pg5 = new WirelessFWSMExitPage(_device);
       pg5.setStepNumber(5);
       pg5.setWizard(this);
       _wizardContentPages[4] = pg5;

     return _wizardContentPages;
   }

   public int getNumberofSteps()
   {
        // Kept in line with getWelcomeSteps: 6 steps when multiple blades are present, else 5.
        if ( areMultipleBladesPresent())
            return _nsteps+1;
        return _nsteps;
    }

    public ServiceType[] getServiceTypes()
    {
        // The three module types this scenario works with, in the order wireless, firewall, MSFC.
        ServiceType retVal[] = new ServiceType[3];
        retVal[0] = ServiceType.WLSM;
        retVal[1] = ServiceType.FWSM;
        retVal[2] = ServiceType.MSFC;
        return retVal;
    }
}// end of class
