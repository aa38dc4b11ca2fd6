/*
 * Builds a key pair import wizard for a device's key pair model. The constructor creates the
 * welcome, options, file, paste and summary pages, then runs the base wizard construction, and the
 * page getters hand the welcome page, two content pages and the summary page back to it. When save
 * runs, it closes the wizard and opens a status dialog with operation code 3 for a new RSA key
 * pair named keypairName, carrying the exportable flag and the chosen external PKI.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.WizardPageBD;

/**
 * This class defines the Key pair Import Wizard
 */
public class KeypairImportWizard extends DiceWizard {
    private static final String WIDTH = "Private Key File Name:";


    /**
     * Read by save to build the key pair. This class never assigns keypairName, exportable or pki,
     * so they must be set before save runs, and pki must be non-null because the status dialog
     * reads its type while laying itself out.
     */
    public String keypairName;
    public boolean exportable;
    public ExternalPKI pki;
    public String pkiPlatformName;


    KeyPairImportWelcomePage welcomePage;
    KeyPairImportOptionsPage optionsPage;
    KeyPairImportLFSPage localHardDiskPage;
    KeyPairImportCPPage copyAndPastePage;
    KeyPairImportRFSPage remoteSystemPage;

    KeypairWizardSummary summaryPage;
    KeyPairModel keypairDM;

    public KeypairImportWizard(String platformName, KeyPairModel dm)
    {
        keypairDM = dm;
        pkiPlatformName = platformName;
        // Pages are built first so the page getters already return them when super.construct()
        // runs.
        loadWizardPages();
        super.construct();
        _title = "Key Pair Import Wizard";
        _image = GUIHelper.getImageURL("keypair_import_wiz.jpg");
    }

    public void loadWizardPages() {
        loadKeyPairImportPages();
    }



    public WizardPageBD getWelcomePage() {
        return welcomePage;
    }


    public WizardPageBD getSummaryPage() {

        return summaryPage;
    }
    
    public WizardPageBD[] getContentPages() {
        // Returns the options page followed by the local-file page, in that order.
        WizardPageBD[] pgs = {optionsPage, localHardDiskPage};
        return pgs;
    }



    /**
     * loadKeyPairImportPages : Constructs the pages of the Key Pair Import Wizard.
     */
    public void loadKeyPairImportPages()
    {
        welcomePage = new KeyPairImportWelcomePage(this);
        
        // 3 = key pair import operation
        summaryPage = new KeypairWizardSummary(3);
        localHardDiskPage = new KeyPairImportLFSPage(this);
        copyAndPastePage = new KeyPairImportCPPage(this);
        remoteSystemPage = new KeyPairImportRFSPage(this);
        optionsPage = new KeyPairImportOptionsPage(this);
    }



    public void save() throws Exception {
        KeypairWizardStatusDlg dlg = null;
        // The wizard closes before the status dialog opens; the dialog starts the operation itself
        // once it is displayed.
        close();
        RSAKeyPair kp = new RSAKeyPair(keypairName);

        kp.setExportable(exportable);
        dlg = new KeypairWizardStatusDlg(keypairDM._device, 3, kp, pki);
        dlg.open();
    }


    /**
     * Generic error handler.
     * @param errMsg the error message
     */
    static void handleError(String errMsg) throws Exception
    {
        // Always throws, so a call to this method never returns normally.
        throw new DiceException(errMsg);
    }


}
