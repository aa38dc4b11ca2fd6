/*
 * Describes the Firewall-Outside and CSM wizard for an MSFC, a Firewall and a CSM. It supplies a
 * diagram image and title, a welcome page listing the steps, five content pages that are built
 * once and cached, a summary page and the three service types. The content pages run Firewall
 * entry, Firewall-to-MSFC VLAN, Firewall-to-CSM VLAN, CSM exit and MSFC exit. The welcome list and
 * getNumberofSteps both add a leading module-choice step when areMultipleBladesPresent is true.
 * isFirewallOutside returns true for the FirewallMSFCIf orientation check.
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

public class FirewallOutside_CSM_Wizard extends AbstractTopoWizard implements CSMVIPIf,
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
     * Filled by the first getContentPages call and returned unchanged afterwards.
     */
    WizardPageBD[] _wizardContentPages;
    /**
     * Base step count, matching the five content pages. It is one more than the Firewall-Inside
     * and CSM wizard because of the trailing MSFC exit page.
     */
    int _nsteps = 5;

    public FirewallOutside_CSM_Wizard() {
        // _image and _title are inherited fields; the diagram is loaded as a class-path resource
        // through the Descr singleton.
        _image = Descr.getInstance()
                .getResource(
                        "/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/fw_outside_csm.jpg");

        this._title = "Firewall-Outside and CSM Wizard";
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
     * Always true here, while both Firewall-Inside wizards return false.
     */
    public boolean isFirewallOutside() {
        return true;
    }

    public WizardPageBD getWelcomePage() {

        String[] blades = new String[]
                               { "MSFC",
                                 "Firewall",
                                 "CSM"
                               };

        String[] steps = getWelcomeSteps(blades);
        // One description per step, all set to the same constant, so the length is 5 or 6
        // depending on steps.
        String[] stepsDesc = new String[steps.length];

        for (int i = 0; i < stepsDesc.length; i++) {
            stepsDesc[i] = Constants.WzWelcome_Steps_sampleString;
        }

        String welcomeStr =
            MessageFormat.format("Welcome to the {0} Wizard",
                                 new Object[] { "Firewall-Outside and CSM" });
        // The heading is wrapped in HTML bold markup; the blades array passed to getTitle is not
        // read there.
        WizardWelcomePage wwp = new WizardWelcomePage(
                                                      "<html><b>" + welcomeStr
                                                              + " </b></html>",
                                                      getTitle(blades), steps,
                                                      stepsDesc,
                                                      this._device);

        wwp.setWizard(this);

        wwp
                .setHelpTag("Wizard_Firewall_Outside_CSM_Introduction");
        return wwp;
    }

    public String getTitle(String[] moduleStrings) {

        String pT = new String();

        pT =
                "This wizard help you configure the Firewall-Outside and CSM scenario. This scenario is " +
                "typically used in the Internet data center. The Multilayer Switch Feature Card (MSFC) performs " +
                "routing towards the enterprise core network while the Firewall provides routing to the border " +
                "routers and the DMZ. The Content Switching Module (CSM) provides load balancing in the data center.\n \n" +
                   "The Firewall-Outside and CSM setup involves the following steps:";

        return pT;
    }

    public String[] getWelcomeSteps(String[] moduleStrings) {

        String[] wS;
        int i = 0;

        // With multiple blades the module-choice step takes index 0 and the array grows from 5 to
        // 6. The size must equal the number of wS[i++] writes below, or the last write overflows
        // or a trailing entry stays null.
        if (areMultipleBladesPresent()) {
            wS = new String[6];
            wS[i++] = "Choose one module from multiple slots for each "
                + "service type.";
        } else
            wS = new String[5];

        // The first configuration step here is the Internet connection, where the inside wizards
        // use the Core.
        wS[i++] = "Configure connection to the Internet (Optional).";

        // The arguments are Firewall then MSFC, giving "...between the Firewall and the MSFC."
        wS[i++] =
                MessageFormat
                        .format(
                                "Assign a VLAN to carry traffic between the {0} and the {1}.",
                                new Object[]
                        { "Firewall", "MSFC" });
        wS[i++] =
                MessageFormat
                        .format(
                                "Assign a VLAN to carry traffic between the {0} and the {1}.",
                                new Object[]
                        { "Firewall", "CSM" });
        wS[i++] =
                "Specify a server VLAN on the CSM and assign ports to it for access to the server farm (Optional).";

        // The final step, for core ports on the MSFC, corresponds to the MSFCExitPage that closes
        // the content pages.
        wS[i++] =
                "Assign switch ports to a VLAN for connecting to the core and configuring the VLAN as a Layer 3 interface on the MSFC (Optional).";

        return wS;
    }

    public WizardPageBD getSummaryPage() {

        WizardSummaryPage wsp = new WizardSummaryPage();
        wsp.setWizard(this);
        wsp.setHelpTag("Wizard_Summary");
        return wsp;
    }

    public WizardPageBD[] getContentPages() {
        // Returns the cached pages after the first build, so the pages keep their state and their
        // step numbers are assigned only once.
        if (_wizardContentPages != null)
            return (_wizardContentPages);

        int pgNo = 0;
        // Sized for five pages; after the last ++pgNo, pgNo equals 5 and the final page lands at
        // index 4.
        _wizardContentPages = new WizardPageBD[5];

        AbstractTopoWizardPage pg;
        String title = "";

        // The first page here is a Firewall entry page, where the inside wizards start with an
        // MSFC entry page.
        pg = new FirewallEntryPage(this._device);
        pg.setStepNumber(++pgNo);
        pg.setWizard(this);
        _wizardContentPages[pgNo - 1] = pg;

        title = "Specify a VLAN to carry traffic between the MSFC and the Firewall. You can select an exisitng VLAN or create a new VLAN. "
                + "Configure the VLAN as a Layer 3 interface on the MSFC. Assign the VLAN to the Firewall by creating an interface and "
                + "assigning it an appropriate security level.";
        // The page receives FWSM first and MSFC second, although its title text names the MSFC
        // first.
        pg =
                new Firewall_MSFCPage(
                        title,
                        ServiceType.FWSM,
                        ServiceType.MSFC,
                        this._device);
        pg.setStepNumber(++pgNo);
        pg.setWizard(this);
        _wizardContentPages[pgNo - 1] = pg;

        title =
                "Specify a VLAN to carry traffic between the Firewall and the CSM. You can select an existing VLAN or create a new VLAN. The "
                    + "specified VLAN becomes the client VLAN on the CSM. Assign the VLAN to the Firewall by creating an interface and assigning it an "
                    + "appropriate security level. Optionally, you can also create a basic virtual server.";

        // This is the same page class and arguments used by the Firewall-Inside and CSM wizard for
        // the Firewall-to-CSM client VLAN.
        pg =
                new Firewall_CSMPage(
                        title,
                        ServiceType.FWSM,
                        ServiceType.CSM,
                        this._device);

        pg.setStepNumber(++pgNo);
        pg.setWizard(this);
        _wizardContentPages[pgNo - 1] = pg;

        pg = new CSMExitPage(this._device);
        pg.setStepNumber(++pgNo);
        pg.setWizard(this);
        _wizardContentPages[pgNo - 1] = pg;

        // The fifth page fills the last slot: pgNo becomes 5 and is stored at index 4.
        pg = new MSFCExitPage(this._device);
        pg.setStepNumber(++pgNo);
        pg.setWizard(this);
        _wizardContentPages[pgNo - 1] = pg;

        return (_wizardContentPages);
    }


    /**
     * Example: 5 + 1 = 6 with multiple blades, matching the six-entry welcome list; otherwise 5.
     */
    public int getNumberofSteps() {
        return (areMultipleBladesPresent() ? (_nsteps + 1) : _nsteps);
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
