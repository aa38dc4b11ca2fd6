/*
 * Drives a multi-page wizard that configures, imports or exports certificate trustpoints on a
 * device, with setupOperation choosing the flow: 1 configures, 7 imports and 8 exports. The
 * wizard's public fields are the state its page classes share, and each page reads and writes the
 * user's choices there. Each constructor copies the operation and the device's trustpoint model
 * and platform before building pages, so loadWizardPages can read them. save closes the wizard,
 * builds a CLI preview when configuring and asks for delivery, then opens a status dialog built
 * from that shared state.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CA;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.env.Platform;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.WizardDeliveryDialog;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.util.Log;

/**
 * The <code>TrustpointSetupWizard</code> defines and will display a complete PKI Certificate
 * Configuration Wizard.
 *
 */

public class TrustpointSetupWizard extends DiceWizard {
    public static final boolean SHOW_SETUP_OPERATIONS_PAGE = false;

    public final static int MAX_STEPS_PROXY_TRUSTPOINT = 4;

    public final static int MAX_STEPS_SSL_CERT_IMPORT = 2;

    /**
     * Values that trustpointType takes: getMaxSteps and the previews treat 1 as a proxy trustpoint
     * and 2 as a CA trustpoint, and save turns an unset 0 into 1.
     */
    public final static int UNKNOWN = 0;

    public final static int PROXY_TRUSTPOINT = 1;

    public final static int CA_TRUSTPOINT = 2;

    public int nextPageTmp;

    /**
     * Stays empty with the first constructor; the second one sets it and, when it is not null,
     * loads trustpoint by this name.
     */
    public String trustpointName = "";

    public int trustpointType;

    public int configurationType;

    public int enrollmentType = 4;

    public int importType;

    // exported trustpoint's type selected in TrustpointExport
    public int exportSourceType; // trustpointType or trustpointOperation

    public int exportType;

    /**
     * The page arrays are built at most once, the first time the matching load method runs. Later
     * calls keep the existing array.
     */
    public WizardPageBD[] configurationPages = null;

    public WizardPageBD[] importPages = null;

    /**
     * Shared by normal and bulk export, so whichever of loadExportPages or loadBulkExportPages
     * runs first fixes its contents.
     */
    public WizardPageBD[] exportPages = null;

    /**
     * Certificate material passed to the import and export status dialogs and to the
     * single-trustpoint config dialog; the summary page reads its CA and proxy certificates.
     */
    public ExternalPKI pki;

    /**
     * Working trustpoint that the config preview, step count and status dialogs read; the second
     * constructor fills it with a clone of the model's trustpoint.
     */
    public Trustpoint trustpoint;

    /**
     * When not null, save and the summary take the multi-CA path and ignore trustpoint for
     * previews.
     */
    public Trustpoint[] caTrustpoints;

    /**
     * Operation codes handled elsewhere are 1, 2, 3 and 6; the summary page forces 2 for CA
     * trustpoints.
     */
    public int trustpointOperation = 2;

    public int isCaSelected;

    /**
     * When true, the preview leaves out the key-pair generation commands.
     */
    public boolean useExistingKey = false;

    public int setupOperation = 1;

    /**
     * Set only when loadWizardPages runs for operation 1; otherwise it keeps its default false.
     */
    boolean generateCSRWithoutCA; // platform supports generating CSR before

    // CA is authenticated

    public CA[] caList;

    /**
     * When not null, save takes the bulk or copy-paste export path instead of the
     * single-trustpoint export dialog.
     */
    BulkCertExportSpec _exportSpec;

    /**
     * Read only by loadWizardPages, so it must already be set when that method runs for operation
     * 8 to pick the bulk pages.
     */
    boolean _isBulkExport;

    TrustpointModel _trustpointDM;

    Platform _pkiPlatform;

    FileChooserDialog _fileChooser;

    /**
     * Sets the operation, model and platform first, then lets the base class build its default
     * pages, then loads this operation's pages and image; trustpointName stays empty and
     * trustpoint stays null.
     */
    public TrustpointSetupWizard(int operation, Env pkiEnv) {
        setupOperation = operation;
        _trustpointDM = DMHelper.getTrustpointDM(pkiEnv.getDevice());

        _pkiPlatform = pkiEnv.getPlatform();

        super.construct();// default wizard pages and summary page

        loadWizardPages();
        setImage(operation);
    }

    /**
     * Loads this operation's pages before the base construct call, then clones the named
     * trustpoint from the model; a null name leaves trustpoint null.
     */
    public TrustpointSetupWizard(
        int operation,
        String tpName,
        Env pkiEnv
    ) {
        setupOperation = operation;
        trustpointName = tpName;
        _trustpointDM = DMHelper.getTrustpointDM(pkiEnv.getDevice());
        _pkiPlatform = pkiEnv.getPlatform();
        loadWizardPages();
        setImage(operation);
        super.construct();// default wizard pages and summary page
        if (trustpointName != null) {
            Trustpoint tp = _trustpointDM.getTrustpoint(trustpointName);
            trustpoint = (Trustpoint)tp.clone();
        }
    }

    /**
     * Only operations 1, 7 and 8 have an image; any other value leaves _image as it was.
     */
    void setImage(int operation) {
        if (operation == 1) {
            _image = GUIHelper.getImageURL("configure_cert_wiz.jpg");
        } else if (operation == 7) {
            _image = GUIHelper.getImageURL("cert_import_wiz.jpg");
        } else if (operation == 8) {
            _image = GUIHelper.getImageURL("cert_export_wiz.jpg");
        }
    }

    /**
     * Any operation other than 1, 7 or 8 sets no title and loads no pages. Only the configure flow
     * asks the platform whether a CSR can be generated before the CA is authenticated.
     */
    public void loadWizardPages() {

        switch (setupOperation) {

            case 1:
                _title = "Certificate Trustpoint Setup Wizard";
                generateCSRWithoutCA = _pkiPlatform.canGenerateCSRWithoutCA();

                // For flexibility, trustpoint and ssl cert configuration are now both
                // sharing the same wizard pages with different flows

                loadConfigPages();
                break;
            case 7:
                _title = "Certificate Import Wizard";
                loadImportPages();
                break;
            case 8:
                _title = "Certificate Export Wizard";
                if (_isBulkExport)
                    loadBulkExportPages();
                else {
                    loadExportPages();
                }
                break;
        } // end switch Operation
    }

    public WizardPageBD getWelcomePage() {
        // Passes the operation so one welcome page class serves all three flows.
        WizardPageBD page = new TrustpointSetupWelcomePage(this, setupOperation);
        return page;
    }

    public WizardPageBD getSummaryPage() {
        DiceWizardSummaryPage page;
        page = new DiceWizardSummaryPage("Summary");
        page.setWizard(this);
        return page;
    }

    /**
     * Default content page when wizard is instantiated.
     * 
     * @return one or more WizardPageBD objects to display as page content
     */
    public WizardPageBD[] getContentPages() {
        // A single key-pair page is the content the wizard shows before an operation's own pages
        // are loaded.
        WizardPageBD[] pgs = new WizardPageBD[1];
        TrustpointKeypairPage page1 = new TrustpointKeypairPage(this);
        page1.setWizard(this);
        pgs[0] = page1;

        return pgs;
    }

    public void loadConfigPages() {

        // Position in the array is the page index the flow uses, so the trailing null slots keep
        // the length at 13. New pages must not shift the existing indices.
        if (configurationPages == null) {

            // createContentPage for Configure
            configurationPages = new WizardPageBD[] {
                new TrustpointKeypairPage(this), // 0
                    new TrustpointSetupCertInfo(this), // 1
                    new TrustpointEnrollmentConfig(this), // 2
                    new TrustpointCPCert(2, this), // 3
                    new TrustpointConfigOperations(this), // 4
                    new TrustpointSummary(this), // 5
                    new TrustpointCACertConfig(this), // 6
                    new TrustpointCPCACert(this), // 7
                    new TrustpointCPCert(1, this), // 8
                    null, // 9
                    null, // 10
                    null, // 11
                    null, // 12
            };
        } // config pages null
    }

    public void loadImportPages() {

        if (importPages == null) {

            // Nine pages; the three copy-and-paste pages share one class and differ by the number
            // passed as 1, 2 or 3.
            importPages = new WizardPageBD[] { new TrustpointImport(this),
                new TrustpointImportLFS(this),
                new TrustpointImportCP(this, 1),
                new TrustpointImportCP(this, 2),
                new TrustpointImportCP(this, 3),
                new TrustpointImportSummary(this),
                new TrustpointImportRemote(this),
                new TrustpointImportChainLFS(this), // import chain cert
                new TrustpointImportChainCP(this) // import chain cp
            };
        } // import pages null

    }

    public void loadExportPages() {

        if (exportPages == null) {
            // Fixed four slots: select, local file, remote and summary.
            exportPages = new WizardPageBD[4];

            exportPages[0] = new TrustpointExport(this, trustpointName);
            exportPages[1] = new TrustpointExportLFS(this);
            exportPages[2] = new TrustpointExportRemote(this);
            exportPages[3] = new TrustpointExportSummary(this);
        } // export
        // pages
        // null

    }

    public void loadBulkExportPages() {

        if (exportPages == null) {
            // Only indices 0, 1, 2 and 6 hold pages; the rest are null so each page keeps a fixed
            // index. The PEM and PKCS#12 destination pages share one class and differ by format.
            exportPages =
                new WizardPageBD[] {
                    new TrustpointBulkExportCertPage(this), // 0: select cert
                    // and
                    // destination

                    new TrustpointBulkExportDestPage(
                        CertFormat.PEM,
                        this
                    ), // 1: PEM format
                    // destination page
                    new TrustpointExportSummary(this), // 2: summary
                    null, // 3
                    null, // 4
                    null, // 5
                    new TrustpointBulkExportDestPage( // 6: Bulk PKCS#12
                        // file format
                        CertFormat.PKCS12,
                        this
                    ),
                    null, // 7
                    null // 8
                };
        } // export
        // pages
        // null
    }

    public String getCATrustpointsCfgPreview() {
        return getCATrustpointsCfgPreview(true);
    }

    /**
     * Appends, for each CA trustpoint in order, its config preview followed by its operation-2
     * preview. caTrustpoints must not be null, and an empty array gives an empty string.
     */
    public String getCATrustpointsCfgPreview(boolean isHTML) {
        StringBuffer cfgPreview = new StringBuffer();
        TrustpointCLIImpl trustpointCLIImpl = _trustpointDM.getCliImpl();
        for (int idx = 0; idx < caTrustpoints.length; idx++) {
            cfgPreview.append(trustpointCLIImpl.getCfgPreview(caTrustpoints[idx], isHTML));
            cfgPreview.append(trustpointCLIImpl
                .getOperationCfgPreview(
                    caTrustpoints[idx],
                    2,
                    isHTML
                ));
        }
        return cfgPreview.toString();
    }

    public String getTrustpointCfgPreview(
        int operation,
        boolean keyExisting
    ) {
        return getTrustpointCfgPreview(operation, keyExisting, true);
    }

    /**
     * Builds the preview in order: key generation (only when trustpoint has a key pair and
     * keyExisting is false), then the trustpoint config, then per-type operation commands.
     * trustpoint must not be null.
     */
    public String getTrustpointCfgPreview(
        int operation,
        boolean keyExisting,
        boolean isHTML
    ) {
        TrustpointCLIImpl trustpointCLIImpl = _trustpointDM.getCliImpl();
        StringBuffer prev = new StringBuffer();

        RSAKeyPair key = trustpoint.getRSAKeyPair();
        if (key != null && !keyExisting) {
            DeviceContext dc = _trustpointDM._device._dc;
            prev = prev.append(key.getCfgPreview(dc, 1, isHTML));
        }
        prev = prev.append(trustpointCLIImpl.getCfgPreview(trustpoint, isHTML));
        switch (trustpointType) {
            case 1:
                // Because && binds tighter than ||, operation 2 always adds the operation-2 block.
                // Operation 3 adds it only when the platform cannot generate a CSR without a CA
                // and no CA certificate exists. Example: operation 3, no CA-first CSR support, no
                // CA certificate gives block 2 then block 3.
                if (operation == 2
                    || ((!generateCSRWithoutCA) && operation == 3)
                    && (trustpoint.getCACertificate() == null)) {
                    prev = prev.append(trustpointCLIImpl.getOperationCfgPreview(trustpoint,
                        2, isHTML));
                }
                if (operation == 3) {
                    prev = prev.append(trustpointCLIImpl.getOperationCfgPreview(trustpoint,
                        3, isHTML));
                }
                if (operation == 6) {
                    // For operation 6, the operation-2 block is added first only when the platform
                    // supports CSR before CA and no CA certificate is present yet.
                    if (generateCSRWithoutCA && trustpoint.getCACertificate() == null) {
                        prev = prev.append(trustpointCLIImpl.getOperationCfgPreview(trustpoint,
                            2, isHTML));
                    }
                    prev = prev.append(trustpointCLIImpl.getOperationCfgPreview(trustpoint,
                        6, isHTML));
                }
                break;
            // A CA trustpoint only adds commands for operation 2; other trustpoint types add
            // nothing past the config preview.
            case 2:
                if (operation == 2)
                    prev = prev.append(trustpointCLIImpl.getOperationCfgPreview(trustpoint,
                        2, isHTML));
                break;
        }// switch
        return prev.toString();

    }

    public void save() throws Exception {
        ConfigStatusDialog dlg = null;

        try {
            // The wizard is closed before any dialog is shown; a failure here is logged only when
            // internal exceptions are enabled, and the save continues.
            close();
        } catch (Exception e) {
            if (com.cisco.nm.dice.Env.showInternalExceptions)
                Log.printStackTrace(e);
        }

        try {
            switch (setupOperation) {
                case 1:
                    // An unset trustpoint type is treated as proxy (1) before the preview is
                    // built.
                    if (trustpointType == 0)
                        trustpointType = 1;
                    // Plain text (isHTML false) is used here, unlike the HTML previews the one-
                    // and two-argument overloads give.
                    String cfgPreview =
                        (caTrustpoints == null ? getTrustpointCfgPreview(
                            trustpointOperation,
                            useExistingKey,
                            false
                        )
                            : getCATrustpointsCfgPreview(false));

                    // The delivery dialog appears only for a preview that is not blank; a blank
                    // preview goes straight to the status dialog.
                    if (cfgPreview != null && !cfgPreview.trim().equals("")) {
                        int action =
                            WizardDeliveryDialog.showDialog(
                                _pkiPlatform.getName(),
                                _trustpointDM._device,
                                _engine,
                                cfgPreview
                            );
                        // Action 1 ends the save with no status dialog, so nothing is applied.
                        if (action == 1)
                            return;
                    }
                    if (caTrustpoints != null) {
                        dlg = new ConfigStatusDialog(_trustpointDM._device, caTrustpoints);
                    } else {
                        dlg =
                            new ConfigStatusDialog(
                                _trustpointDM._device,
                                trustpoint,
                                pki,
                                trustpointOperation,
                                trustpointType,
                                useExistingKey
                            );
                        dlg.setConfigurationType(configurationType);
                    }
                    dlg.open();
                    break;

                case 7:
                    ImportStatusDialog importDlg = null;
                    if (caTrustpoints != null) {
                        importDlg =
                            new ImportStatusDialog(
                                _trustpointDM._device,
                                trustpoint,
                                caTrustpoints,
                                pki
                            );
                    } else
                        importDlg =
                            new ImportStatusDialog(
                                _trustpointDM._device,
                                trustpoint,
                                pki,
                                this.configurationType,
                                this.trustpointOperation,
                                this.importType
                            );
                    importDlg.open();
                    break;

                case 8:
                    // A set export spec takes priority over the single-trustpoint export fields.
                    if (_exportSpec != null) {
                        // Copy-and-paste export reuses the single-trustpoint export dialog with
                        // the task's trustpoint and PKI, fixed operation 8 and source type 2.
                        if (_exportSpec.getDestination() == DestinationType.COPYPASTE) {
                            CertExportTask task = (CertExportTask)_exportSpec.getTask();
                            TrustpointExportStatusDlg exportDlg =
                                new TrustpointExportStatusDlg(
                                    task.getTrustpoint(),
                                    8,
                                    task.getPKI(),
                                    2,
                                    _trustpointDM.getCliImpl()
                                );
                            exportDlg.open();
                            break;
                        }

                        BulkExportStatusDlg bstatusDlg = null;
                        // The task is cast to the task class matching the destination, so the
                        // spec's task type must agree with its destination.
                        if (_exportSpec.getDestination() != DestinationType.SSLSM)
                            bstatusDlg =
                                new BulkExportStatusDlg(
                                    (BulkCertExportTask)_exportSpec.getTask(),
                                    _trustpointDM.getCliImpl()
                                );
                        else
                            bstatusDlg =
                                new BulkExportStatusDlg(
                                    (CertExportToSSLSMTask)_exportSpec.getTask(),
                                    _trustpointDM.getCliImpl()
                                );
                        bstatusDlg.open();
                        break;
                    }
                    // Without an export spec, exportSourceType from the export page decides what
                    // the dialog exports.
                    TrustpointExportStatusDlg exportDlg =
                        new TrustpointExportStatusDlg(
                            trustpoint,
                            setupOperation,
                            pki,
                            exportSourceType,
                            _trustpointDM.getCliImpl()
                        );
                    exportDlg.open();
                    break;
            } // switch operation

        } catch (Exception ex) {
            // Exceptions from dialog setup and open are logged here and not passed to the caller.
            Log.printStackTrace(ex);
        }
    }

    /**
     * Gives the step count shown for the configure flow; every other operation gets -1, as does an
     * enrollment type outside TFTP, SCEP and terminal. The base is 3 when the platform can make a
     * CSR before CA authentication, else 4.
     */
    int getMaxSteps() {
        int maxSteps = generateCSRWithoutCA ? 3 : 4;
        if (setupOperation == 1) {
            if (trustpoint == null) {
                return maxSteps;
            } else if (trustpointType == 1
                       && trustpoint.getEnrollType() == Trustpoint.ENROLL_NONE)
                return maxSteps;

            else {
                // use dynamic enrollment type, import type to determine the
                // show steps
                int enrollType = trustpoint.getEnrollType();

                switch (enrollType) {

                    case Trustpoint.ENROLL_TFTP:
                    case Trustpoint.ENROLL_SCEP:

                        // CA trustpoint: TFTP takes 3 steps and SCEP takes 2. Both cases return
                        // here, so control never falls through to ENROLL_TERMINAL.
                        if (trustpointType == 2)
                            if (enrollType == Trustpoint.ENROLL_TFTP)
                                return 3;
                            else
                                return 2;

                        // proxy trustpoint
                        else {
                            // Proxy trustpoint with TFTP or SCEP: with CSR-before-CA support the
                            // result is 3; without it, 4 - 1 = 3.
                            if (generateCSRWithoutCA)
                                return maxSteps;
                            return maxSteps - 1;
                        } // proxy

                    case Trustpoint.ENROLL_TERMINAL:
                        // Terminal enrollment takes 3 steps for a CA trustpoint and the base count
                        // for a proxy.
                        if (trustpointType == 2)
                            return 3;
                        return maxSteps;

                } // end switch
            }
        }
        // handle import and export
        return -1;
    }

}
