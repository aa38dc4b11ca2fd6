/*
 * Describes the Firewall-Inside and CSM wizard for an MSFC, a Firewall and a CSM. It supplies a
 * diagram image and title, a welcome page listing the steps, four content pages that are built
 * once and cached, a summary page and the three service types involved. When
 * areMultipleBladesPresent is true, the welcome step list and getNumberofSteps each gain one
 * leading module-choice step, while the content page array stays at four. isFirewallOutside
 * returns false for the FirewallMSFCIf orientation check.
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

public class FirewallInside_CSM_Wizard extends AbstractTopoWizard implements CSMVIPIf,
        FirewallMSFCIf {


    /**
     * These public fields are read back through the getters below; within this class only
     * _serverFarm is ever assigned, and only by setServerFarm.
     */
    public IPAddress _sviAddress;
    public IPAddress _csmAddress;
    public FwInterface _outsideFwInterface;
    public FwInterface _insideFwInterface;
    public ServerFarm _serverFarm;

    /**
     * Filled by the first getContentPages call and returned unchanged on every later call.
     */
    WizardPageBD[] _wizardContentPages;

    /**
     * Base step count, equal to the four content pages and to the four welcome steps that remain
     * without the module-choice step.
     */
    int _nsteps = 4;


    public FirewallInside_CSM_Wizard() {
        // _image and _title are inherited fields; the image is loaded as a class-path resource
        // through the Descr singleton.
        _image = Descr.getInstance()
                .getResource(
                        "/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/fw_inside_csm.jpg");

        this._title = "Firewall-Inside and CSM Wizard";
    }

    public FwInterface getOutsideFwInterface() {
        return _outsideFwInterface;
    }

    public FwInterface getInsideFwInterface() {
        return _insideFwInterface;
    }

    public IPAddress getSVIAddress() {
        return _sviAddress;
    }

    public IPAddress getCSMAddress() {
        return _csmAddress;
    }

    public ServerFarm getServerFarm() {
        return _serverFarm;
    }

    public void setServerFarm(ServerFarm farm) {
        _serverFarm = farm;
    }


    /**
     * Always false here, while both Firewall-Outside wizards return true.
     */
    public boolean isFirewallOutside() {
        return false;
    }

    public WizardPageBD getWelcomePage() {

        // Passed to getWelcomeSteps and getTitle, but neither method reads its argument in this
        // class.
        String[] blades = new String[]
                               { "MSFC",
                                 "Firewall",
                                 "CSM"
                               };

        String[] steps = getWelcomeSteps(blades);
        // One description per step, each set to the same constant, so the length is 4 or 5
        // depending on steps.
        String[] stepsDesc = new String[steps.length];

        for (int i = 0; i < stepsDesc.length; i++) {
            stepsDesc[i] = Constants.WzWelcome_Steps_sampleString;
        }

        String welcomeStr =
            MessageFormat.format("Welcome to the {0} Wizard",
                                 new Object[] { "Firewall-Inside and CSM" });
        // The heading is wrapped in HTML bold markup; the same steps array supplies both the list
        // and, through its length, the description count.
        WizardWelcomePage wwp = new WizardWelcomePage(
                                                      "<html><b>" + welcomeStr
                                                              + " </b></html>",
                                                      getTitle(blades), steps,
                                                      stepsDesc,
                                                      this._device);

        wwp.setWizard(this);
        wwp
                .setHelpTag("Wizard_Firewall_Inside_CSM_Introduction");
        return wwp;
    }

    /**
     * Returns fixed introductory text; the result does not depend on moduleStrings.
     */
    public String getTitle(String[] moduleStrings) {

        String pT = new String();

        pT =
                "This wizard will help you configure the Firewall-Inside and CSM scenario . This scenario is "
                        + "typically used in the intranet data center. The Multilayer Switch Feature Card (MSFC) performs " +
                        "routing towards the enterprise core, while the Firewall provides secure access to the server farm. The " +
                        "Content Switching Module (CSM) provides load balancing in the data center.\n \n" +
                        "The Firewall-Inside and CSM setup involves the following steps:";
        return pT;
    }

    public String[] getWelcomeSteps(String[] moduleStrings) {

        String[] wS;
        int i = 0;
        // With multiple blades the array gets one extra slot and the module-choice step takes
        // index 0, shifting the rest by one (5 entries instead of 4). The array size must equal
        // the number of wS[i++] writes, or the last write overflows or a trailing entry stays
        // null.
        if (areMultipleBladesPresent()) {
            wS = new String[5];
            wS[i++] = "Choose one module from multiple slots for each "
                + "service type.";
        }

        else
            wS = new String[4];

        // The four remaining steps correspond one to one with the four content pages, and the two
        // VLAN steps match the titles of pages two and three.
        wS[i++] = "Configure connection to the Core (Optional).";

        wS[i++] =
                MessageFormat
                        .format(
                                "Assign a VLAN to carry traffic between the {0} and the {1}.",
                                new Object[]
                                           { "MSFC", "Firewall" });
        wS[i++] =
                MessageFormat
                        .format(
                                "Assign a VLAN to carry traffic between the {0} and the {1}.",
                                new Object[]
                                           { "Firewall", "CSM" });
        wS[i++] =
                "Specify a server VLAN on the CSM and assign ports to it for access to the server farm (Optional).";

        return wS;
    }

    public WizardPageBD getSummaryPage() {

        WizardSummaryPage wsp = new WizardSummaryPage();
        wsp.setWizard(this);
        wsp.setHelpTag("Wizard_Summary");
        return wsp;
    }

    /**
     * On the first call this builds the pages and caches them. Later calls return the same
     * instances, so the pages keep whatever state they hold and their step numbers are set only
     * once.
     */
    public WizardPageBD[] getContentPages() {
        if (_wizardContentPages != null)
            return (_wizardContentPages);

        int pgNo = 0;
        _wizardContentPages = new WizardPageBD[4];

        AbstractTopoWizardPage pg;
        String title = "";

        pg =
                new MSFCEntryPage(this._device);
        // ++pgNo yields 1-based step numbers, and pgNo - 1 is the array index: the first page gets
        // step 1 at index 0, the fourth gets step 4 at index 3. Adding a page means enlarging the
        // array and _nsteps together.
        pg.setStepNumber(++pgNo);
        pg.setWizard(this);
        _wizardContentPages[pgNo - 1] = pg;

        title = "Specify a VLAN to carry traffic between the MSFC and the Firewall. You can select an exisitng VLAN or create a new VLAN. "
                + "Configure the VLAN as a Layer 3 interface on the MSFC. Assign the VLAN to the Firewall by creating an interface and "
                + "assigning it an appropriate security level.";
        // The two service types name the modules joined by the VLAN this page configures, in the
        // same order as its title text.
        pg =
                new MSFC_Firewall_InsidePage(
                        title,
                        ServiceType.MSFC,
                        ServiceType.FWSM,
                        _device);

        pg.setStepNumber(++pgNo);
        pg.setWizard(this);
        _wizardContentPages[pgNo - 1] = pg;


        title =
                "Specify a VLAN to carry traffic between the Firewall and the CSM. You can select an existing VLAN or create a new VLAN. The "
                    + "specified VLAN becomes the client VLAN on the CSM. Assign the VLAN to the Firewall by creating an interface and assigning it an "
                    + "appropriate security level. Optionally, you can also create a basic virtual server.";
        // This page is given FWSM then CSM, matching the Firewall-to-CSM client VLAN described in
        // its title.
        pg =
                new Firewall_CSMPage(
                        title,
                        ServiceType.FWSM,
                        ServiceType.CSM,
                        _device);

        pg.setStepNumber(++pgNo);
        pg.setWizard(this);
        _wizardContentPages[pgNo - 1] = pg;

        pg =
                new CSMExitPage(this._device);
        pg.setStepNumber(++pgNo);
        pg.setWizard(this);
        _wizardContentPages[pgNo - 1] = pg;

        return (_wizardContentPages);
    }


    /**
     * Example: with multiple blades present this returns 4 + 1 = 5, matching the five-entry
     * welcome list; otherwise it returns 4.
     */
    public int getNumberofSteps() {
        return areMultipleBladesPresent() ? (_nsteps + 1) : _nsteps;
    }

    public ServiceType[] getServiceTypes() {

        // A new array is built on each call, listing MSFC, FWSM and CSM in that order.
        ServiceType[] retVal = new ServiceType[3];
        retVal[0] = ServiceType.MSFC;
        retVal[1] = ServiceType.FWSM;
        retVal[2] = ServiceType.CSM;
        return retVal;
    }

}
