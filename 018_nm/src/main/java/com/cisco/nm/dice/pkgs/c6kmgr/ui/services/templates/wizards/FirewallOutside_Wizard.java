/*
 * Describes the Firewall-Outside wizard for a Firewall and an MSFC. It supplies a diagram image
 * and title, a welcome page listing the steps, four cached content pages (Firewall entry,
 * Firewall-to-MSFC VLAN, Firewall exit, MSFC exit), a summary page and the two service types.
 * getWelcomeSteps and getNumberofSteps both add one leading module-choice step when
 * areMultipleBladesPresent is true, giving 4 or 5. isFirewallOutside returns true, and the service
 * types list FWSM before MSFC.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

public class FirewallOutside_Wizard extends AbstractTopoWizard implements FirewallMSFCIf {

    /**
     * Filled by the first getContentPages call and returned unchanged afterwards.
     */
    WizardPageBD[] _wizardContentPages;

    /**
     * Base step count, matching the four content pages and the four welcome steps that remain
     * without the module-choice step.
     */
    int _nsteps = 4;


    public FirewallOutside_Wizard() {
        // _image and _title are inherited fields; the diagram is loaded as a class-path resource
        // through the Descr singleton.
        _image = Descr.getInstance()
                .getResource(
                        "/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/fw_outside.jpg");

        this._title = "Firewall-Outside Wizard";
    }

    public WizardPageBD getWelcomePage() {

        // The Firewall is listed first here, but neither getWelcomeSteps nor getTitle reads this
        // array.
        String[] blades = new String[]
                               { "Firewall",
                                 "MSFC"
                               };

        String[] steps = getWelcomeSteps(blades);
        // One description per step, all set to the same constant; the length follows steps, so it
        // is 4 or 5.
        String[] stepsDesc = new String[steps.length];

        for (int i = 0; i < stepsDesc.length; i++) {
            stepsDesc[i] = Constants.WzWelcome_Steps_sampleString;
        }

        String welcomeStr =
            MessageFormat.format("Welcome to the {0} Wizard",
                                 new Object[] { "Firewall-Outside" });
        // The heading is wrapped in HTML bold markup, and the steps and descriptions arrays have
        // equal length.
        WizardWelcomePage wwp = new WizardWelcomePage(
                                                      "<html><b>" + welcomeStr
                                                              + " </b></html>",
                                                      getTitle(blades), steps,
                                                      stepsDesc,
                                                      this._device);
        wwp.setWizard(this);

        wwp
                .setHelpTag("Wizard_Firewall_Outside_Introduction");
        return wwp;
    }

    public String getTitle(String[] moduleStrings) {

        String pT = new String();

        // Returns fixed introductory text; the result does not depend on moduleStrings.
        pT =
                "This wizard will help you configure the Firewall-Outside scenario. This scenario is "
                        + "typically used in the Internet data center. The Multilayer Switch Feature Card (MSFC) performs " +
                        "routing to the enterprise core network, while the Firewall performs routing to the border routers and the DMZ.\n \n" +
                        "The Firewall-Outside setup involves the following steps:";
        return pT;
    }

    public String[] getWelcomeSteps(String[] moduleStrings) {

        String[] wS;
        int i = 0;
        // With multiple blades the module-choice step takes index 0 and the array grows from 4 to
        // 5. The array size must equal the number of wS[i++] writes, or the last write overflows
        // or a trailing entry stays null.
        if (areMultipleBladesPresent()) {
            wS = new String[5];
            wS[i++] = "Choose one module from multiple slots for each "
                + "service type.";

        } else
            wS = new String[4];

        wS[i++] = "Configure Connection to Internet  (Optional) ";

        wS[i++] =
                MessageFormat
                        .format(
                                "Assign a VLAN to carry traffic between the {0} and the {1}.",
                                new Object[]
                        { "Firewall", "MSFC" });
        // This step pairs with the FirewallExitPage, and the next one pairs with the MSFCExitPage,
        // in the content page order.
        wS[i++] =
                "Assign switch ports to a VLAN for the Firewall-Inside network (Optional).";
        wS[i++] =
                "Assign switch ports to a VLAN for connecting to the core and configuring the VLAN as a Layer 3 interface on the MSFC (Optional).";

        return wS;
    }

    /**
     * Always true here, marking the Firewall-Outside orientation for FirewallMSFCIf callers.
     */
    public boolean isFirewallOutside() {
        return true;
    }

    public WizardPageBD getSummaryPage() {
        WizardSummaryPage wsp = new WizardSummaryPage();
        wsp.setWizard(this);
        wsp.setHelpTag("Wizard_Summary");
        return wsp;
    }

    public WizardPageBD[] getContentPages() {
        // Returns the cached pages after the first build, so each page keeps its state and its
        // step number is set only once.
        if (_wizardContentPages != null)
            return (_wizardContentPages);

        int pgNo = 0;
         // Sized for four pages; ++pgNo gives steps 1 to 4, stored at indexes 0 to 3.
         _wizardContentPages = new WizardPageBD[4];

        FirewallEntryPage Epg = new FirewallEntryPage(this._device);
        Epg.setStepNumber(++pgNo);
        Epg.setWizard(this);
        _wizardContentPages[pgNo - 1] = Epg;

        String title = "Specify a VLAN to carry traffic between the MSFC and the Firewall. You can select an exisitng VLAN or create a new VLAN. "
                + "Configure the VLAN as a Layer 3 interface on the MSFC. Assign the VLAN to the Firewall by creating an interface and "
                + "assigning it an appropriate security level.";

        // The page receives FWSM first and MSFC second, the reverse of the Firewall-Inside
        // wizard's MSFC_FirewallPage.
        Firewall_MSFCPage Mfpg = new Firewall_MSFCPage(title, ServiceType.FWSM, ServiceType.MSFC, _device);
        Mfpg.setStepNumber(++pgNo);
        Mfpg.setWizard(this);
        _wizardContentPages[pgNo - 1] = Mfpg;

        FirewallExitPage exitPg = new FirewallExitPage( _device);
        exitPg.setStepNumber(++pgNo);
        exitPg.setWizard(this);
        _wizardContentPages[pgNo - 1] = exitPg;

        // The last page brings pgNo to 4, which fills the array's final slot at index 3.
        MSFCExitPage msfcPg = new MSFCExitPage( _device);
        msfcPg.setStepNumber(++pgNo);
        msfcPg.setWizard(this);
        _wizardContentPages[pgNo - 1] = msfcPg;

        return _wizardContentPages;
    }


    public ServiceType[] getServiceTypes() {

        ServiceType[] retVal = new ServiceType[2];
        // A new array is built on each call; the Firewall comes before the MSFC, unlike the other
        // wizards.
        retVal[0] = ServiceType.FWSM;
        retVal[1] = ServiceType.MSFC;
        return retVal;
    }

    public int getNumberofSteps() {
        // Example: 4 + 1 = 5 with multiple blades, matching the five-entry welcome list; otherwise
        // 4.
        return areMultipleBladesPresent() ? _nsteps + 1 : _nsteps;
    }

}
