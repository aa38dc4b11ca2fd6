/*
 * Describes the Firewall-Inside wizard for an MSFC and a Firewall. It supplies a diagram image and
 * title, a welcome page listing the steps, three cached content pages (MSFC entry,
 * MSFC-to-Firewall VLAN, Firewall exit), a summary page and the two service types. getWelcomeSteps
 * and getNumberofSteps both add one leading module-choice step when areMultipleBladesPresent is
 * true, giving 3 or 4 steps. Unlike the other wizards here, its welcome page is built without a
 * per-step description array.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

public class FirewallInside_Wizard extends AbstractTopoWizard implements FirewallMSFCIf{

    WizardPageBD[] _wizardContentPages;

    public L3Interface[] _entryPorts;
    /**
     * Base step count, matching the three content pages and the three welcome steps that remain
     * without the module-choice step.
     */
    int _nsteps = 3;


    public FirewallInside_Wizard() {
        _image = Descr.getInstance()
                .getResource(
                        "/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/fw_inside.jpg");

        this._title = "Firewall-Inside Wizard";
    }


    /**
     * false marks the Firewall-Inside orientation for FirewallMSFCIf callers.
     */
    public boolean isFirewallOutside() {
        return false;
    }

    public WizardPageBD getWelcomePage() {

        String[] blades = new String[]
                                  { "MSFC",
                                    "Firewall"
                                  };

        String[] steps = getWelcomeSteps(blades);

        String welcomeStr =
            MessageFormat.format("Welcome to the {0} Wizard",
                                 new Object[] { "Firewall-Inside" });

        // This constructor form takes no step description array, unlike the other wizards' welcome
        // pages.
        WizardWelcomePage wwp = new WizardWelcomePage(
                                                      "<html><b>" + welcomeStr
                                                              + " </b></html>",
                                                      getTitle(blades), steps,
                                                      this._device);
        wwp
                .setHelpTag("Wizard_Firewall_Inside_Introduction");

        wwp.setWizard(this);
        return wwp;
    }

    public String getTitle(String[] moduleStrings) {

        String pT = new String();

        pT =
                "This wizard will help you configure the Firewall-Inside scenario. This scenario is "
                        + "typically used in the intranet data center. The Multilayer Switch Feature Card (MSFC) performs " +
                               "routing to the enterprise core, and the Firewall is the default gateway for the servers.\n \n" +
                        "The Firewall-Inside setup involves the following steps:";
        return pT;
    }

    public String[] getWelcomeSteps(String[] moduleStrings) {

        String[] wS;
        int i = 0;

        // With multiple blades the module-choice step takes index 0 and the array grows from 3 to
        // 4. The size must equal the number of wS[i++] writes that follow.
        if (areMultipleBladesPresent()) {
            wS = new String[4];
            wS[i++] = "Choose one module from multiple slots for each "
                + "service type.";
        } else
            wS = new String[3];

        wS[i++] = "Configure connection to the Core (Optional).";

        // MessageFormat fills {0} and {1} in order, giving "...between the MSFC and the Firewall."
        wS[i++] = MessageFormat.format("Assign a VLAN to carry traffic between the {0} and the {1}.", new Object[]
        { "MSFC", "Firewall" });

        wS[i++] = "Assign switch ports to a VLAN for the Firewall-Inside network (Optional).";

        return wS;
    }

    public WizardPageBD getSummaryPage() {
        WizardSummaryPage wsp = new WizardSummaryPage();
        wsp.setWizard(this);
        wsp.setHelpTag("Wizard_Summary");
        return wsp;
    }

    public WizardPageBD[] getContentPages() {

        // Returns the cached pages after the first build, so step numbers and page state are set
        // up only once.
        if (_wizardContentPages != null)
            return (_wizardContentPages);

        int pgNo = 0;
        // Sized for exactly three pages: each ++pgNo below gives the step number, and pgNo - 1
        // gives the slot, ending at step 3 in index 2.
        _wizardContentPages = new WizardPageBD[3];

        MSFCEntryPage Epg = new MSFCEntryPage( _device);
        Epg.setStepNumber(++pgNo);
        Epg.setWizard(this);
        _wizardContentPages[pgNo - 1] = Epg;

        String title = "Specify a VLAN to carry traffic between the MSFC and the Firewall. You can select an exisitng VLAN or create a new VLAN. "
                + "Configure the VLAN as a Layer 3 interface on the MSFC. Assign the VLAN to the Firewall by creating an interface and "
                + "assigning it an appropriate security level.";

        // The service types are given MSFC first, matching the title's order.
        MSFC_FirewallPage Ffpg = new MSFC_FirewallPage(title, ServiceType.MSFC, ServiceType.FWSM, _device);
        Ffpg.setStepNumber(++pgNo);
        Ffpg.setWizard(this);
        _wizardContentPages[pgNo - 1] = Ffpg;

        FirewallExitPage exitPg = new FirewallExitPage(this._device);
        exitPg.setStepNumber(++pgNo);
        exitPg.setWizard(this);
        _wizardContentPages[pgNo - 1] = exitPg;

        return _wizardContentPages;
    }


    public ServiceType[] getServiceTypes() {

        // A new array is built on each call, with MSFC before FWSM.
        ServiceType[] retVal = new ServiceType[2];
        retVal[0] = ServiceType.MSFC;
        retVal[1] = ServiceType.FWSM;
        return retVal;
    }

    /**
     * Example: 3 + 1 = 4 with multiple blades, matching the four-entry welcome list; otherwise 3.
     */
    public int getNumberofSteps() {
        return (areMultipleBladesPresent() ? (_nsteps + 1) : _nsteps);
    }

}
