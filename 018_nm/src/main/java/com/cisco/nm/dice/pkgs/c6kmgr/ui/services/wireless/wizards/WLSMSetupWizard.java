/*
 * Runs a four-step wizard for setting up a wireless services module on a device. The welcome,
 * content and summary pages are created on demand, and the content and summary pages are cached so
 * every call returns the same instances and the values entered on them persist. Each page is given
 * this wizard through setWizard so it can reach the device and module. save() commits the pages in
 * step order and then closes the wizard.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

public class WLSMSetupWizard extends DiceWizard {

    WizardPageBD[]          _wizardContentPages;
    Device                     _device;

    DiceWizardSummaryPage   _wsp;

    C6KWLSM                 _wlsm;
    
    InterfaceModel          _interfaces;

    public WLSMSetupWizard(Device device, C6KWLSM wlsm) {
        // The image and title are set before setDevice so they are in place when the base wizard
        // builds its frame.
        _image = Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/wireless-setup.jpg");
        _title = "WLSM Module Setup Wizard";

        _device = device;
        _wlsm   = wlsm;
        
        setDevice(_device);
    }

    public void construct() {
        super.construct();
        // use 688x494
        setSize(688,494);
    }

    public C6KWLSM getWLSMModule() {
        return _wlsm;
    }

    public WizardPageBD getWelcomePage() {

        String welcomeStr;
        String[] steps = getWelcomeSteps();

        welcomeStr = MessageFormat.format("Welcome to the {0} Wizard",
                new Object[] { "Wireless Module Setup" });

        // Wraps the formatted greeting in bold HTML; getTitle supplies the introductory text and
        // getWelcomeSteps the list of steps shown under it.
        WLSMWizardWelcomePage wwp = new WLSMWizardWelcomePage("<html><b>" + welcomeStr
                + " </b></html>", getTitle(), steps, _device);

        wwp.setHelpTag("IDS_Module_Setup_Wizard_Intro");
        wwp.setWizard(this);
        return wwp;
    }

    /**
     * Returns the introductory description for the welcome page, not the window title held in
     * _title.
     */
    public String getTitle() {

        String pT = new String();

        pT = "This wizard will help you configure the Wireless Services Module (WLSM).\n\n"
                + "WLSM setup involves the following steps:";

        return pT;
    }

    public String[] getWelcomeSteps() {

        // The four entries correspond, in order, to content pages 1 through 4 and to
        // getNumberofSteps.
        String[] wS = new String[4];
        wS[0] = "Configure Control VLAN";
        wS[1] = "Configure Mobility Network on the Supervisor 720(Optional)";
        wS[2] = "Configure Authentication on the WDS";
        wS[3] = "Configure the WLSE and SNMP Settings(Optional)";

        return wS;
    }

    public WizardPageBD getSummaryPage() {
        // Built only once, so later calls reuse the same summary page.
        if (_wsp != null) {
            return _wsp;
        }
        _wsp = new WizardSummaryPage();
        _wsp.setWizard(this);
        return _wsp;
    }

    public WizardPageBD[] getContentPages() {
        if (_wizardContentPages != null) {
            return _wizardContentPages;
        }

        // Array positions 0 to 3 hold steps 1 to 4; the order here is also the order in which save
        // commits the pages and the summary lists them.
        _wizardContentPages = new WizardPageBD[4];

        // create actual content pages here

        Config720WLSMCommPage pg1 = new Config720WLSMCommPage(_device);
        pg1.setStepNumber(1);
        pg1.setWizard(this);
        _wizardContentPages[0] = pg1;

        ConfigMobileNetworkPage pg2 = new ConfigMobileNetworkPage(_device);
        pg2.setStepNumber(2);
        pg2.setWizard(this);
        _wizardContentPages[1] = pg2;

        ConfigWDSAuthPage pg3 = new ConfigWDSAuthPage(_device);
        pg3.setStepNumber(3);
        pg3.setWizard(this);
        _wizardContentPages[2] = pg3;
        
        ConfigWLSESNMPSettingsPage pg4 = new ConfigWLSESNMPSettingsPage(_device);
        pg4.setStepNumber(4);
        pg4.setWizard(this);
        _wizardContentPages[3] = pg4;

        return _wizardContentPages;
    }

    public int getNumberofSteps() {
        // Must match the number of content pages created in getContentPages.
        return 4;
    }

    public void cleanUp() throws Exception {
        super.cleanUp();
    }

    public void save() throws Exception {

        // Returns the cached pages, so the values the user entered are what get committed.
        WizardPageBD[] contentPages = getContentPages();

        for (int count = 0; count < contentPages.length; count++) {
            WizardPageBD page = contentPages[count];
            // Pages that are not AbstractWLSMWizardPage are skipped; if any commit throws, the
            // exception propagates and close is not reached.
            if (page instanceof AbstractWLSMWizardPage) {
                ((AbstractWLSMWizardPage) page).commit();
            }
        }

        close();
    }
}
