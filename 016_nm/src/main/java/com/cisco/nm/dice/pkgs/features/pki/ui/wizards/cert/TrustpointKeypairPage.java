/*
 * Builds and drives the first trustpoint wizard page: a trustpoint name field with a selector,
 * three radio choices for the task, and an RSA key pair section offering either a new key or an
 * existing one. The page reads and writes state held on the owning wizard: the trustpoint being
 * edited, trustpointType, trustpointOperation, useExistingKey and the configurationPages array. It
 * looks up stored trustpoints and key pairs through the two data models fetched at construction.
 * load fills the fields once through update, and the change handlers keep radio selections and
 * enabled states consistent. validate stops with a dialog and NullException on bad input, save
 * writes the task and key pair back to the wizard, and g$getNextPage routes onward from
 * trustpointType and the trustpoint's enrollment type.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeySize;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeySizeField;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.Constants;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.keypair.KeySelectionDlg;
import com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint.TrustpointSelectorDlg;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.library.BooleanGroupBD;
import com.cisco.nm.util.Log;

import java.awt.Insets;
import java.text.MessageFormat;
import java.util.Vector;

/**
 * Every field below is created in constructUI, so a page object is fully built before load,
 * validate or save can run.
 */
public class TrustpointKeypairPage extends DefaultWizardPage {

    /**
     *	System client type
     */
    private static ClientType clientType = Engine.getClientType();

    /**
     * Used as the initial key size and when a loaded key pair reports size 0; onKeyPairChange and
     * setKeyDetails use the literal 1024 instead.
     */
    private static final KeySize DEFAULT_KEY_SIZE = KeySize.SIZE_1024;
    private static final String GRP_LABEL_TRUSTPOINT_TYPE = "Task";

    //Width of the trustpoint name field
    private static final String WIDTH_TRUSTPOINT_NAME = "<<<             WIDTH              >>>";
    /**
     * Sizing text for the label column of the name field, not text that is shown.
     */
    private static final String LABEL_WIDTH_TRUSTPOINT_NAME = "Trustpoint Name: ";
    /**
     * Owning wizard; this page reads and writes its trustpoint, trustpointType,
     * trustpointOperation, useExistingKey, pki, caTrustpoints and configurationPages.
     */
    public TrustpointSetupWizard _wizard;

    /**
     * Trustpoint model taken from the wizard; the key pair model below is resolved from this
     * model's device.
     */
    TrustpointModel trustpointDM;
    KeyPairModel keypairDM;
    Vector kList;

    /**
     * Set by the key name handler once the user types a key name that differs from the trustpoint
     * name; while true, fillKeyName stops copying the trustpoint name into the key field.
     */
    public boolean isKeyNameDirty = false;
    /**
     * Guards load so update runs only on the first showing; later showings keep whatever the user
     * entered.
     */
    public boolean isSet = false;
    SelectorFieldBD tpNameField;

    /**
     * The three task radios share group ID 1, and each handler sets a different trustpointType (1
     * for CSR, 2 for CA, 0 for import).
     */
    BooleanGroupBD proxyServTP;
    BooleanGroupBD caTP;
    BooleanGroupBD importSSLCert;

    BooleanFieldBD newKP;
    StringFieldBD keyPair;
    KeySizeField keySizeEnum;
    BooleanFieldBD exportable;

    BooleanFieldBD useExistingKP;
    SelectorFieldBD existingKeyPair;

    /**
     * Enabled for the CSR and import tasks and disabled for the CA task; validate and save skip
     * all key pair work while it is disabled.
     */
    GroupBD tpKeyPairGroup;
    GroupBD existingKeypairGroup;
    GroupBD keyDetailsGroup;
    
/**
 * The wizard's _trustpointDM must already be set, because the key pair model is fetched for its
 * device before the UI is built.
 */
public TrustpointKeypairPage(TrustpointSetupWizard wizard) {
    _wizard = wizard;
    trustpointDM = _wizard._trustpointDM;
    keypairDM = DMHelper.getKeyPairDM(trustpointDM._device);
    setHelpTag("trstpt_rsakey_wzd");
    constructUI();
}

    /**
     * The first call fills the page from the wizard's current trustpoint, or applies setDefaults
     * when there is none.
     */
    public void load() {
        if (!isSet) {
            update();
            isSet = true;
        }
    }

    /**
     * Routing by trustpointType: 1 leads to page 1 and 2 to page 6. Any other value, such as the 0
     * set by the import task, is decided by the trustpoint's enrollment type: 3 goes to page 3
     * without a CA certificate and to page 8 with one, 2 goes to page 12, and anything else goes
     * to page 5.
     */
    public WizardPageBD g$getNextPage() {
        WizardPageBD nextPage = this;
        switch(_wizard.trustpointType) {
            case 1:
                nextPage = _wizard.configurationPages[1];
            break;
            case 2:
                 nextPage = _wizard.configurationPages[6];
            break;
            default:
                // When no trustpoint is held, nextPage stays this page.
                if(_wizard.trustpoint != null) {
                    int enrollmentType = _wizard.trustpoint.getEnrollType();
                    if(enrollmentType == 3) {
                       if(_wizard.trustpoint.getCACertificate() == null){
                        nextPage = _wizard.configurationPages[3];
                       } else {
                        nextPage = _wizard.configurationPages[8];
                       }
                    } else if (enrollmentType == 2) {
                        // Page 12 is created on first use and cached in the wizard's array, so
                        // later visits reuse the same instance and whatever it holds.
                        if(_wizard.configurationPages[12] == null) {
                            _wizard.configurationPages[12] = new TrustpointCPCACert(_wizard, 2);
                        }
                        nextPage = _wizard.configurationPages[12];
                    } else {
                       nextPage = _wizard.configurationPages[5];
                    }
                }
            break;
        }
        return nextPage;
    }

    /**
     * Checks run in a fixed order: the name, then the prompt for an existing name, and then key
     * pair checks only when the key group is enabled. Each failure shows a dialog and throws
     * NullException to keep the wizard on this page.
     */
    public void validate() throws Exception {
        String tpName = tpNameField.getStringVal();
		// The name can be null here, so it is trimmed only when present before being checked as a
		// command word.
		if (tpName != null) {
			tpName = tpName.trim();
		}
        DMHelper.validateCmdWord(tpName, "Trustpoint name");
        // A name the model reports as deleted is refused outright, even though a trustpoint with
        // that name may no longer be stored.
        if (trustpointDM.isDeleted(tpNameField.getStringVal().trim())){
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Trustpoint with the same name already exists.");
            throw new NullException();
        }

        // The prompt appears only when the name differs from the trustpoint the wizard already
        // holds, so returning to the page for the same trustpoint does not ask again.
        if(_wizard.trustpoint == null || !tpName.equals(_wizard.trustpoint.getName())) {
            if(isTPExist(tpName, trustpointDM)) {
		int resp = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, "Warning", new StringBuffer().append("Trustpoint ").append(tpName).
			append(" already exists. Do you want to proceed with the configuration?").toString());
		if (resp == UIDMessageDialog.YES_CLICKED) {
		    // On yes, a clone of the stored trustpoint replaces the wizard's, the context names on
		    // pages 1 and 2 are cleared, and update refills this page from it.
		    _wizard.trustpoint = (Trustpoint)trustpointDM.getTrustpoint(tpName).clone();
                    clearContext();
                    update();
		} else {
		    throw new NullException();
		}
	    }
        }

        // The CA task disables the key group, so for that task validation ends after the name
        // checks.
        if(!tpKeyPairGroup.isEnabled()){
            return;
        }

        // A new key name must pass validateFieldBD and contain no space. If the backup already
        // holds a key pair of that name, only an explicit No stops the wizard, so any other answer
        // continues to regeneration.
        if(newKP.getVal()) {
            if(!validateFieldBD(keyPair) || isSpaceInString(keyPair)) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Specify a valid key pair name.");
                throw new NullException();
            } else if(keypairDM.getKeyPairBackup(keyPair.getStringVal()) != null) {
                int input = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, "Wizard Error", "The key pair you specified already exists. On regenerating the key pair, all of the certificates that use this key pair will be removed. Are you sure you want to regenerate?");
                if(input == UIDMessageDialog.NO_CLICKED)
                    throw new NullException();
            }
        } else if(useExistingKP.getVal()) {
            // An existing key must be filled in and must be present in the key pair backup.
            if(!validateFieldBD(existingKeyPair)) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Select an existing key pair.");
                throw new NullException();
            } else if(keypairDM.getKeyPairBackup(existingKeyPair.getStringVal()) == null) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Invalid key pair name. The specified key pair does not exist.");
                throw new NullException();
            }
        }

    }

    /**
     * Writes the page's choices into the wizard. The user may still cancel with a dialog that
     * throws NullException, after some wizard fields have already changed.
     */
    public void save() throws Exception{
        boolean isKeyChange = false;
        // The trimmed name is used both for the lookups and as the name of any new Trustpoint.
        String tpName = tpNameField.getStringVal().trim();
        Trustpoint tp = trustpointDM.getTrustpoint(tpName);
        trustpointDM.getTrustpointBackup(tpName);
        // Whether an SSL certificate exists is taken from the stored trustpoint, not from the
        // wizard's working copy.
        boolean hasSSLCert = tp != null ? tp.getProxyCertificate() != null : false;
        // The wizard starts a fresh trustpoint when it holds none, or one with a different name.
        if(_wizard.trustpoint == null || !tpName.equals(_wizard.trustpoint.getName())) {
            _wizard.trustpoint = new Trustpoint(tpName);
        }
        // update resets trustpointOperation to -1, so the first save after a reload never counts
        // as a task change.
        int prevTask = _wizard.trustpointOperation;
        // Maps the selected radio to an operation code: CSR gives 3, CA gives 2 and also drops the
        // key pair, and import gives 6. With no radio selected, the operation stays unchanged.
        if(proxyServTP.getVal()) {
            _wizard.trustpointOperation = 3;
        } else if(caTP.getVal()) {
            _wizard.trustpoint.setRSAKeyPair(null);
            _wizard.trustpointOperation = 2;
        } else if (importSSLCert.getVal()) {
            _wizard.trustpointOperation = 6;
        }

        // When the task differs from the one saved before, the working trustpoint restarts from a
        // clone of the stored one (or a new one), and the wizard's pki and caTrustpoints are set
        // to null.
        if(prevTask != -1) {
            if(prevTask != _wizard.trustpointOperation){
                if(tp != null){
                    _wizard.trustpoint = (Trustpoint)tp.clone();
                } else {
                    _wizard.trustpoint = new Trustpoint(tpName);
                }
                _wizard.pki = null;
                _wizard.caTrustpoints = null;
            }
        }
        if(tpKeyPairGroup.isEnabled()) {
            RSAKeyPair kp = null;
            if(newKP.getVal()) {
                // Builds the key from the typed name, the numeric value of the chosen KeySize, and
                // the export flag, then blanks the existing key selector.
                kp = new RSAKeyPair(keyPair.getStringVal(), keySizeEnum.getVal().getValue(), exportable.getVal());
                existingKeyPair.setVal("");
            } else if(useExistingKP.getVal()) {
                // The existing key comes from the key pair model, and the new key fields are reset
                // to an empty name, no export and size 1024.
                kp = keypairDM.getKeyPair(existingKeyPair.getStringVal());
                setKeyDetails(null);
            }

            // Changing the key of a trustpoint that has an SSL certificate needs a Yes. Any other
            // answer throws before setRSAKeyPair, so the working trustpoint keeps its earlier key.
            if(hasSSLCert) {   //if the trustpoint already has an SSL certificate
                String currKey = tp.getRSAKeyPair().getName();
                if(!currKey.equals(kp.getName())) {   //if key has changed prompt user that the SSL certificate will be deleted
                    isKeyChange = true;
                    int input = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, "Wizard Error", MessageFormat.format("You have modified the key pair. Trustpoint {0} already has an SSL certificate and the existing SSL certificate will be deleted on key pair change. Do you want to continue?", new String[] {tpName}));
                    if(input != UIDMessageDialog.YES_CLICKED) {
                            throw new NullException();
                    }
                }
            }
            _wizard.trustpoint.setRSAKeyPair(kp);
        }

        // For the import task with the key unchanged, a separate confirmation warns about
        // replacing the certificate. isKeyChange keeps the user from being asked twice in one
        // save.
        if(!isKeyChange && _wizard.trustpointOperation == 6 && hasSSLCert) {
            int input = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, "Wizard Error", MessageFormat.format("Trustpoint {0} already has an SSL certificate. If you successfully import a new certificate, the existing certificate will be replaced. Do you want to continue?", new String[] {tpName}));
            if(input != UIDMessageDialog.YES_CLICKED) {
                    throw new NullException();
            }
        }
    }

    /**
     * Lays the page out in rows: the description, the name field, the task group and then the key
     * pair group. gy counts rows on the page and y counts rows inside each group.
     */
    private void constructUI() {
        LayoutConstraints gbc = null;
        int gx = 0;
        int gy = 1;
        Insets insets = null;
        setWizardPageTitle("Step 1 of 4: Specify Trustpoint and RSA Key Pair");
        // Each change of the name runs fillKeyName, which loads a stored trustpoint of that name
        // or proposes a key name for a new one.
        tpNameField = new SelectorFieldBD() {
            public void g$onChange() {
                fillKeyName();
            }
        };
        tpNameField.setLabel("Trustpoint Name");
        tpNameField.setAlias("Trustpoint Name");
        tpNameField.setVal("");
        tpNameField.setLabelWidth(LABEL_WIDTH_TRUSTPOINT_NAME);
        tpNameField.setWidth(WIDTH_TRUSTPOINT_NAME);

        MenuButtonBD tpNameSelector = new MenuButtonBD() {
            public void m$action() {
                // Dialog action 0 is taken as a selection. Picking the trustpoint already loaded
                // does nothing; otherwise its clone becomes the working trustpoint with
                // trustpointType 1 and the page is refilled. Exceptions are logged, not rethrown.
                TrustpointSelectorDlg dlg = new TrustpointSelectorDlg(4, trustpointDM);
                dlg.open();
                if(dlg.getAction() == 0) {
                    String tpName = dlg.getSelection();
                    if((_wizard.trustpoint != null) && tpName.equals(_wizard.trustpoint.getName())) {
                        return;
                    }
                    Trustpoint tp = trustpointDM.getTrustpoint(tpName);
                    try {
                        _wizard.trustpoint = (Trustpoint)tp.clone();
                        _wizard.trustpointType = 1;
                        clearContext();
                        update();
                    } catch (Exception e) {
                        Log.printStackTrace(e);
                    }
                }
            }
        };
        tpNameSelector.setLabel("...");
        tpNameField._menuBtn = tpNameSelector;

        //Description Of Wizard
        if(clientType != ClientType.SOL)
        	insets = new Insets(0, 10, 8, 10);
        else
        	insets = new Insets(0, 10, 3, 10);
        // The description is wrapped at 80 characters and kept at its natural width.
        _group.add(GUIHelper.createLabel(GUIHelper.wrapLabel("Specify the Trustpoint name and select a task. A key pair is required only to generate a Certificate Signing Request (CSR).", 80)),
                getLayoutConstraints(gx, gy++).setFill(FillType.NONE).setWeightx(1.0).setInsets(insets));

        GroupBD trustpointType = new GroupBD();
        trustpointType.setLabel(GRP_LABEL_TRUSTPOINT_TYPE);
        // Selecting the CSR task enables the key group and the new key option, then prefills the
        // key in this order. The wizard's trustpoint is used first if it has the same name and a
        // key pair, then the stored backup's key pair, and otherwise setDefaultKey.
        proxyServTP = new BooleanGroupBD() {
            public void g$onChange() {
                if(proxyServTP.getVal()) {
                    _wizard.trustpointType = 1;
                    caTP.setVal(false);
                    tpKeyPairGroup.setEnabled(true);
                    newKP.setEnabled(true);
                    String tpName = tpNameField.getStringVal();
                    Trustpoint backup = trustpointDM.getTrustpointBackup(tpName);
                    Trustpoint tp = _wizard.trustpoint;
                    if(tp != null && tp.getName().equals(tpName) && tp.getRSAKeyPair() != null) {
                        RSAKeyPair kp = tp.getRSAKeyPair();
                        // A key pair with a modulus is offered as an existing key. One without a
                        // modulus fills the new key fields with its name, export flag and size.
                        if(kp.getModulus() != null) {
                            useExistingKP.setVal(true);
                            existingKeyPair.setEnabled(true);
                            existingKeyPair.setVal(kp.getName());
                        } else {
                            newKP.setVal(true);
                            keyPair.setVal(kp.getName());
                            exportable.setVal(kp.getExportable());
                            int size = kp.getKeySize();
                            // A size of 0 falls back to DEFAULT_KEY_SIZE, so lookupEnum is never
                            // asked for 0.
                            if (size == 0)
                                keySizeEnum.setVal(DEFAULT_KEY_SIZE);
                            else
                                keySizeEnum.setVal(KeySize.lookupEnum(size));
                        }
                    } else if(backup != null && backup.getRSAKeyPair() != null){
                        RSAKeyPair kp = backup.getRSAKeyPair();
                        useExistingKP.setVal(true);
                        existingKeyPair.setEnabled(true);
                        existingKeyPair.setVal(kp.getName());
                    } else {
                        setDefaultKey(tpName);
                    }
                    // The step count is 3 when the wizard's generateCSRWithoutCA flag is set and 4
                    // otherwise.
                    int maxSteps = _wizard.generateCSRWithoutCA ? 3 : 4;
                    setWizardPageTitle("Step 1 of " + maxSteps + ": " + "Specify Trustpoint and RSA Key Pair");
                    // Disables whichever key section is not selected, after the prefill above has
                    // chosen one.
                    disableKeyPairFields();
                }
            }
        };
        proxyServTP._options.incl(FieldOption.RADIO);
        proxyServTP.setAlias("Generate Certificate Signing Request (CSR)");
        proxyServTP.setGroupID(1);
        // Selecting the CA task clears the other task radio and both key radios, and disables the
        // key group. The title's step count comes from the wizard's getMaxSteps.
        caTP = new BooleanGroupBD() {
            public void g$onChange() {
                if(caTP.getVal()) {
                    _wizard.trustpointType = 2;
                    proxyServTP.setVal(false);
                    newKP.setVal(false);
                    useExistingKP.setVal(false);
                    tpKeyPairGroup.setEnabled(false);
                    setWizardPageTitle("Step 1 of " + _wizard.getMaxSteps() + ": " +  "Specify Trustpoint and RSA Key Pair");
                } 
            }
        };
        caTP._options.incl(FieldOption.RADIO);
        caTP.setAlias("Install CA Certificate Chain or CA Certificate");
        caTP.setGroupID(1);
        // The name field row goes onto the page here, above the task group added further down.
        gbc = GBCHelper.getGBC(gx, gy++, 1.0, 0.0);
        gbc.setInsets(0, 10, 0,10);
        _group.add(GUIHelper.createGrp(tpNameField), gbc);
        // Selecting the import task sets trustpointType 0 and allows only the existing key option,
        // with the new key option disabled. The selector gets the trustpoint's key name if that
        // key is absent from the backup. Otherwise it falls back to a backed-up key named like the
        // trustpoint when it is still empty.
        importSSLCert = new BooleanGroupBD() {
            public void g$onChange() {
                if(getVal()){
                    _wizard.trustpointType = 0;
                    Trustpoint tp = _wizard.trustpoint;
                    RSAKeyPair kp = tp.getRSAKeyPair();
                    if(kp != null && keypairDM.getKeyPairBackup(kp.getName()) == null) {
                        existingKeyPair.setVal(kp.getName());
                    }
                    tpKeyPairGroup.setEnabled(true);
                    newKP.setEnabled(false);
                    useExistingKP.setVal(true);
                    String currVal = existingKeyPair.getVal();
                    if((currVal == null || currVal.trim().equals("")) && keypairDM.getKeyPairBackup(tp.getName()) != null) {
                        existingKeyPair.setVal(tp.getName());
                    }
                    disableKeyPairFields();
                    int enrollmentType = _wizard.trustpoint.getEnrollType();
                    // Step count by enrollment type: 3 gives 2 steps with a CA certificate and 3
                    // without one, 2 gives 2 steps, and anything else gives 1.
                    if(enrollmentType == 3) {
                        if(_wizard.trustpoint.getCACertificate() != null) {
                            setWizardPageTitle("Step 1 of 2: Specify Trustpoint and RSA Key Pair");
                        } else {
                            setWizardPageTitle("Step 1 of 3: " +"Specify Trustpoint and RSA Key Pair");
                        }
                    } else if(enrollmentType == 2) {
                        setWizardPageTitle("Step 1 of 2: "+ "Specify Trustpoint and RSA Key Pair");
                    } else {
                        setWizardPageTitle("Step 1 of 1: " + "Specify Trustpoint and RSA Key Pair");
                    }
                }
            }
        };
        importSSLCert.setAlias("Authenticate CA and Import SSL Certificate Obtained using CSR");
        importSSLCert._options.incl(FieldOption.RADIO);
        importSSLCert.setGroupID(1);
        // Starts disabled; update enables it from the loaded trustpoint's enrollment type, and
        // fillKeyName disables it again for unknown names.
        importSSLCert.setEnabled(false);
        
        final int x = 0;
        int y = 0;
        gbc = GBCHelper.getGBC(0, y++, 1.0, 0.0);
        trustpointType.add(proxyServTP, gbc);
        gbc = GBCHelper.getGBC(0, y++, 1.0, 0.0);
        trustpointType.add(importSSLCert, gbc);
        // Non-SOL clients wrap the CA hint at 85 characters, and SOL clients wrap it at 80.
        int wrapLen = (clientType != ClientType.SOL) ? 85 : 80;
    	gbc = GBCHelper.getGBC(0, y++, 1.0, 0.0);
        trustpointType.add(caTP, gbc);
        LabelBD label = LabelBD.create(GUIHelper.wrapLabel("Select this option to install CA certificates for completing a certificate chain (SSL Termination) or authenticating SSL servers/SSL clients.", wrapLen));
    	// The hint spans 4 columns and is indented 20 pixels under the CA option.
    	gbc = GBCHelper.getGBC(0, y++, 4,1,1.0, 0.0);
        gbc.setInsets(0, 20, 5, 0);
        trustpointType.add(label, gbc);

        // Both client types trim 5 from the bottom inset, and SOL clients also trim 5 from the
        // top.
        if(clientType != ClientType.SOL)
        	insets = new Insets(Constants.CONFIG_WIZARD_INSETS.top, Constants.CONFIG_WIZARD_INSETS.left, Constants.CONFIG_WIZARD_INSETS.bottom-5, Constants.CONFIG_WIZARD_INSETS.right);
        else
        	insets = new Insets(Constants.CONFIG_WIZARD_INSETS.top-5, Constants.CONFIG_WIZARD_INSETS.left, Constants.CONFIG_WIZARD_INSETS.bottom-5, Constants.CONFIG_WIZARD_INSETS.right);
        gbc = UIDefaults.getLC(gx, gy++).setGridwidth(2).setInsets(insets);
        _group.add(trustpointType, gbc);


        // RSA KEY PAIR
        newKP = new BooleanFieldBD() {
            // Passes option 1 so that onKeyPairChange handles the new key radio.
            public void g$onChange() {
                onKeyPairChange(1);
            }
        };
        newKP._options.incl(FieldOption.RADIO);
        newKP.setAlias("Generate a New Key Pair");

        keyDetailsGroup = new GroupBD();

        // Clearing the field resets isKeyNameDirty. Any name other than the trimmed trustpoint
        // name sets it, and a name equal to it leaves the flag as it was. For example, with
        // trustpoint web, typing web keeps false while typing k1 sets true.
        keyPair = new StringFieldBD() {
            public void g$onChange() {
                String val = keyPair.getVal().trim();
                if(val.equals("")) {
                    isKeyNameDirty = false;
                } else {
                    if(!val.equals(tpNameField.getStringVal().trim())) {
                    isKeyNameDirty = true;
                }
            }
        }
    };
        keyPair.setAlias("Key Pair Name");
        keyPair.setVal("");
        keyPair.setWidth(WIDTH_TRUSTPOINT_NAME);
        keyDetailsGroup.add(keyPair, getLayoutConstraints(0, 0).setInsets(0, 0, 0, 0));
        
        // The width and label width strings are sizing text only; the size starts at
        // DEFAULT_KEY_SIZE.
        keySizeEnum = new KeySizeField();
        keySizeEnum.setVal(DEFAULT_KEY_SIZE);
        keySizeEnum.setAlias("Key Size");
        keySizeEnum.setWidth("1234567890");
        keySizeEnum.setLabelWidth("Key Pair Name:");

        exportable = new BooleanFieldBD();
        exportable.setAlias("Allow Private Key Export");

        // Key size and export sit side by side in one row below the key name and span 3 columns.
        GroupBD grp = new GroupBD();
        grp.add(keySizeEnum, GBCHelper.getGBC(0,0));
        grp.add(exportable, GBCHelper.getGBC(2, 0));
        
        keyDetailsGroup.add(grp, GBCHelper.getGBC(0,1,3,1).setInsets(0, 0, 0, 0));

        y = 0;
        tpKeyPairGroup = new GroupBD();
        tpKeyPairGroup.setLabel("RSA Key Pair");
        
        // The recommendation label is added only for non-SOL clients, so SOL clients' key pair
        // rows start one index higher.
        if(clientType != ClientType.SOL) {
        	tpKeyPairGroup.add(GUIHelper.createLabel("We recommend that you use a key pair name that matches the Trustpoint name.", "informational16.gif", 80),
        			getLayoutConstraints(x,y++).setWeightx(1.0).setGridwidth(5).setFill(FillType.HORIZONTAL));
        }
        
        tpKeyPairGroup.add(newKP, GBCHelper.getGBC(x, y++, 1.0, 0.0));
        tpKeyPairGroup.add(keyDetailsGroup, getLayoutConstraints(x, y++).setFill(FillType.NONE).setGridwidth(2).setInsets(0, 20, 0, 0));

        // Passes option 2 so that onKeyPairChange handles the existing key radio.
        useExistingKP = new BooleanFieldBD() {
            public void g$onChange() {
                onKeyPairChange(2);
            }
        };
        useExistingKP._options.incl(FieldOption.RADIO);
        useExistingKP.setAlias("Use an Existing Key Pair");
        tpKeyPairGroup.add(useExistingKP, getLayoutConstraints(x, y++).setFill(FillType.NONE));

        existingKeypairGroup = new GroupBD();
        existingKeyPair = new SelectorFieldBD();
        existingKeyPair.setLabel("Key Pair Name");
        existingKeyPair.setAlias("Key Pair Name");
        existingKeyPair.setWidth(WIDTH_TRUSTPOINT_NAME);
        MenuButtonBD keyPairSelector = new MenuButtonBD() {
            // Dialog action 0 copies the chosen key name into the selector; any other action
            // leaves it unchanged.
            protected void m$action() {
                KeySelectionDlg dlg = new KeySelectionDlg(false, keypairDM);
                dlg.open();
                if (dlg.getAction() == 0)
                    existingKeyPair.setVal(dlg._selectedValue);
            }
        };
        keyPairSelector.setLabel("...");
        existingKeyPair._menuBtn = keyPairSelector;

        existingKeypairGroup.add(existingKeyPair, getLayoutConstraints(0,0).setInsets(0,0,0,0));
        gbc = GBCHelper.getGBC(x, y++, 3, 1, 0.0, 1.0);
        gbc.setInsets(0, 20, 0, 0);
        tpKeyPairGroup.add(existingKeypairGroup, gbc);

        // The key pair group takes the remaining space both ways, with weighty 1.0 letting it
        // absorb extra height.
        _group.add(tpKeyPairGroup, getLayoutConstraints(gx, gy).setGridwidth(2).setWeightx(1.0).setWeighty(1.0).setInsets(Constants.CONFIG_WIZARD_INSETS).setFill(FillType.BOTH));
    }

    /**
     * Refills every field from the wizard's trustpoint and resets trustpointOperation to -1, so
     * the next save does not count as a task change.
     */
    private void update() {
        _wizard.trustpointOperation = -1;
        Trustpoint tp = _wizard.trustpoint;

        if(tp == null) {
            setDefaults();
            return;
        }

        tpNameField.setVal(tp.getName());
        // With trustpointType 2 (CA task), no radio is set here and the CA choice stays as it is.
        if(_wizard.trustpointType != 2) {
            proxyServTP.setVal(true);
        }

        int enrollmentType = tp.getEnrollType();
        // The import task is available for any enrollment type except 0 and 4.
        importSSLCert.setEnabled(!(enrollmentType == 0 || enrollmentType == 4));
	
	// Both key name fields are cleared first, so only the branch below decides which one shows a
	// name.
	keyPair.setVal("");
	existingKeyPair.setVal("");
		
        RSAKeyPair kp = tp.getRSAKeyPair();
        if(kp != null) {
            String label = kp.getName();	    
	    // A key found in the backup is shown as an existing key, and any other key name goes into
	    // the new key field, to be generated.
	    if (keypairDM.getKeyPairBackup(label) != null) {
		useExistingKP.setVal(true);
		newKP.setVal(false);
		existingKeyPair.setVal(label);
	    } else {
		newKP.setVal(true);
		useExistingKP.setVal(false);
		keyPair.setVal(label);
	    }
        } else {
            // Without a key pair, the CSR task proposes a key named after the trustpoint. The
            // import task switches to an existing key with an empty name.
            if(proxyServTP.getVal()){
                setDefaultKey(tp.getName());
            } else if(importSSLCert.getVal()) { 
                useExistingKP.setVal(true);
                keyPair.setVal("");
            }
        }
    }

    /**
     * Used when no trustpoint is loaded: CSR task, new key, CA task available, import task and
     * existing key selector disabled.
     */
    private void setDefaults() {
        proxyServTP.setVal(true);
        newKP.setVal(true);
        keyPair.setEnabled(true);
        newKP.setVal(true);
        useExistingKP.setVal(false);
        existingKeyPair.setEnabled(false);
        caTP.setEnabled(true);
        importSSLCert.setEnabled(false);
    }

    /**
     * For a name matching a stored trustpoint, loads its clone and refills the page. For a new
     * name, CA becomes available and import is disabled. If CSR is chosen and no custom key name
     * was typed, a backed-up key of the same name is reused or a new key of that name is proposed.
     */
    private void fillKeyName() {
        String val = tpNameField.getVal();
        Trustpoint tp = trustpointDM.getTrustpoint(val);
        if(tp != null) {
            _wizard.trustpoint = (Trustpoint)tp.clone();
            clearContext();
            update();
        } else {
            caTP.setEnabled(true);
            importSSLCert.setEnabled(false);
            // Example: typing web while a key pair web is backed up switches to the existing key
            // web; otherwise the new key field becomes web.
            if(proxyServTP.getVal() && !isKeyNameDirty) {
                String keyLabel = val;
                if (keypairDM.getKeyPairBackup(keyLabel) != null) {
                    useExistingKP.setVal(true);
                    existingKeyPair.setVal(keyLabel);
                    keyPair.setVal("");
                } else {                    
                    newKP.setVal(true);
                    keyPair.setVal(val);
                    existingKeyPair.setVal("");
                }
                // Dropping the working trustpoint makes save create a new Trustpoint for the typed
                // name.
                _wizard.trustpoint = null;
            } else if (importSSLCert.getVal()) {
                proxyServTP.setVal(true);
            }
        }
    }

    /*
     * Clears the Context of Trustpoint Setup Cert Info And Trustpoint Enrollment Config Pages
     */
    private void clearContext() {
        ((TrustpointSetupCertInfo)_wizard.configurationPages[1]).contextName = null;
        ((TrustpointEnrollmentConfig)_wizard.configurationPages[2]).contextName = null;
    }

    /**
     * Keeps exactly one key radio selected. If a change leaves both off, the changed radio is
     * turned back on and the method returns. A radio turned off while the other is on needs no
     * work; only a radio turned on switches the sections and wizard.useExistingKey.
     */
    private void onKeyPairChange(int option) {
        String tpName = tpNameField.getVal();
        switch(option) {
			case 1:
				{
					if(!newKP.getVal() && !useExistingKP.getVal()) { //keep one key pair option selected
						newKP.setVal(true);
						return;
					} else if(!newKP.getVal()) {
						return;
					}

					useExistingKP.setVal(false);
					existingKeyPair.setEnabled(false);
					newKP.setVal(true);
					keyDetailsGroup.setEnabled(true);
					_wizard.useExistingKey = false;

					// Prefills only when the key field is empty and a name is typed, and only for
					// the trustpoint the wizard holds: its key's details, or its name when it has
					// no key.
					if("".equals(keyPair.getVal()) && !"".equals(tpName)) {
						if(_wizard.trustpoint != null && _wizard.trustpoint.getName().equals(tpName)) {
							RSAKeyPair kp = _wizard.trustpoint.getRSAKeyPair();
							if(kp != null) {
								keyPair.setVal(kp.getName());
								exportable.setVal(kp.getExportable());
								int size = kp.getKeySize();
								// A size of 0 is mapped to 1024 before the enum lookup.
								if (size == 0)
									size = 1024;
								keySizeEnum.setVal(KeySize.lookupEnum(size));
							} else {
	    						keyPair.setVal(tpName);
							}
						}
					}
					break;
				}
			case 2:
				{
					// Mirrors option 1 for the existing key radio, enabling the selector and
					// setting useExistingKey to true.
					if(!newKP.getVal() && !useExistingKP.getVal()) { //keep one key pair option selected
						useExistingKP.setVal(true);
						return;
					} else if(!useExistingKP.getVal()) {
						return;
					}
					newKP.setVal(false);
					keyDetailsGroup.setEnabled(false);
					useExistingKP.setVal(true);
					existingKeyPair.setEnabled(true);
					_wizard.useExistingKey = true;
					// Populate default key pair name here
					if("".equals(existingKeyPair.getVal()) && !"".equals(tpName)) {						
						// The selector is filled only when it is empty and a backed-up key pair
						// carries the trustpoint's name.
						if(keypairDM.getKeyPairBackup(tpName) != null) {
							existingKeyPair.setVal(tpName);
						}
					}
				}
		}
    }

    /**
     * Only disables the section that is not selected; the selected section keeps the enabled state
     * it already had.
     */
    private void disableKeyPairFields() {
        if(newKP.getVal()) {
            existingKeyPair.setEnabled(false);
        } else {
            keyDetailsGroup.setEnabled(false);
        }
    }

    /**
     * When a backed-up key pair carries the trustpoint's name, switches to it unless an existing
     * key is already chosen and named, so a user's pick survives. Otherwise proposes a new key
     * named after the trustpoint and clears and disables the selector.
     */
    private void setDefaultKey(String tpName) {
        if(keypairDM.getKeyPairBackup(tpName) != null) {
            String name = existingKeyPair.getVal();
            if(!useExistingKP.getVal() || (name == null || name.trim().equals(""))) {
                useExistingKP.setVal(true);
                existingKeyPair.setVal(tpName);
                keyPair.setVal("");
                keyDetailsGroup.setEnabled(false);
            }
        } else {
            newKP.setVal(true);
            keyPair.setVal(tpName);
            useExistingKP.setVal(false);
            existingKeyPair.setEnabled(false);
            existingKeyPair.setVal("");
        }
    }

    /*
     * Sets the new key pair fields from the given key pair, or to defaults when it is null
     */
    private void setKeyDetails(RSAKeyPair kp) {
        // In the shown code the only call passes null, from save when an existing key is used,
        // resetting the new key fields to an empty name, no export and size 1024.
        if(kp == null) {

            keyPair.setVal("");
            exportable.setVal(false);
            keySizeEnum.setVal(KeySize.lookupEnum(1024));

        } else {
            keyPair.setVal(kp.getName());
            exportable.setVal(kp.getExportable());
            int size = kp.getKeySize();
            // A stored size of 0 is mapped to 1024, matching the null case above.
            if (size == 0)
                size = 1024;
            keySizeEnum.setVal(KeySize.lookupEnum(size));
        }

    }

}
