/*
 * Edits one existing Trustpoint through a form split into General, Certificate, Enrollment and CRL
 * groups, plus a Certificate ACL group when the platform capability allows it. The constructor
 * builds every field in constructUI and only then fills them from the trustpoint in
 * setTrustpointConfigDetails. g$onDisplay then sets which enrollment fields are usable from the
 * stored enrollment type. Change handlers on the enrollment method, proxy and auto-renewal fields
 * keep dependent fields enabled or reset while the user edits. validate reports the first bad
 * entry in an error dialog, and save copies the field values back into the trustpoint through
 * updateTrustpointObject, with passwdString and the menu items' enabled states carrying state from
 * the menu handlers to that step.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.X500DN;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CRLVerifyTypeField;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CertUsage;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.EnrollmentType;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.env.PKICapability;
import com.cisco.nm.dice.pkgs.features.pki.env.Platform;
import com.cisco.nm.dice.pkgs.features.pki.ui.certmap.CertificateMapEditDlg;
import com.cisco.nm.dice.pkgs.features.pki.ui.certmap.CertificateMapListDlg;
import com.cisco.nm.dice.pkgs.features.pki.ui.keypair.KeyPairGenerateDlg;
import com.cisco.nm.dice.pkgs.features.pki.ui.keypair.KeySelectionDlg;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.awt.Insets;
import java.text.MessageFormat;
import java.util.StringTokenizer;

public class TrustpointEditDialog extends DialogBD {

    /**
     * Starting dialog size; constructUI takes 40 off the height when the Certificate ACL group is
     * left out.
     */
    private static final int TRUSTPOINT_EDIT_DLG_HEIGHT = 600;
    private static final int TRUSTPOINT_EDIT_DLG_WIDTH = 600;
    /**
     * Padding of 5 on the left and right, applied around every top-level group added to the
     * dialog.
     */
    static final Insets INSETS = new Insets(0, 5, 0, 5);
    /**
     * Sample label text passed to setLabelWidth for the enrollment method, CDP and Certificate ACL
     * fields so their labels share one width.
     */
    static final String WIDTH = "X.500 CDP Information:";
    /**
     * Sample label text shared by the trustpoint name, key pair and certificate purpose fields.
     */
    static final String WIDTH_CERT_GRP = "Certificate Purpose:";
    static final String INTWIDTH = "123456";
    static final String CWIDTH = "<<                WIDTH                             >>";
    /**
     * Sample text passed to setWidth for the retry count, retry period, renewal percent and port
     * fields.
     */
    static final String INT_WIDTH = "123456";
    /**
     * Holds the most recent key generation dialog so its grp._key name can be read once the dialog
     * closes.
     */
    KeyPairGenerateDlg newKeyDlg;
    boolean newKeyCreated = false;
    boolean newCertMapCreated = false;
    Env _pkiEnv;
    Platform _pkiPlatform;
    KeyPairModel _keypairDM;
    TrustpointModel _trustpointDM;
    CertificateMapModel _certMapDM;
    Trustpoint _trustpoint;
    StringFieldBD tpName;
    SelectorFieldBD keypairName;
    SelectorFieldBD certificateMap;
    StringFieldBD caStatus;
    StringFieldBD proxyStatus;
    StringFieldBD subject;
    StringFieldBD unstructuredName;
    EnumFieldBD certPurpose;
    IPAddressFieldBD ipAddress;
    StringFieldBD password;
    BooleanFieldBD inclSerialNum;
    EnumFieldBD enrollType;
    StringFieldBD caServerUrl;
    IntegerFieldBD retryCount;
    IntegerFieldBD retryPeriod;
    IntegerFieldBD renewalPercent;
    StringFieldBD httpProxy;
    IntegerFieldBD port;
    BooleanFieldBD autoEnroll;
    BooleanFieldBD regenerateKey;
    SelectorFieldBD challengePasswd;
    /**
     * Three states read by updateTrustpointObject: "" (the start value) leaves the trustpoint's
     * password untouched, null clears it, and any other string is the new password. The password
     * menu items set it, and enableScepFields(false) forces it to null.
     */
    String passwdString = "";
    /**
     * Fixed slots: 0 create, 1 select, 2 regenerate, 3 clear. The handlers and
     * setTrustpointConfigDetails enable and disable slots 2 and 3 by index, so the order must stay
     * as built.
     */
    ActionMenuItemBD[] keyMenuItems;
    /**
     * Slot 0 sets the challenge password and slot 1 clears it; slot 1 is enabled only while a
     * masked password is shown.
     */
    ActionMenuItemBD[] passMenuItems;
    StringFieldBD crlURL;
    CRLVerifyTypeField crlVerification;
    /**
     * Labels of the enrollment dropdown, where index 0 is the blank "no enrollment" entry. The
     * position is the display index that enrollmentVals, enrollmentValsForDisp, the dropdown's
     * g$onChange and validate all rely on.
     */
    String[] enrollmentTypes = new String[]{"", EnrollmentType.SCEP.getDescr(),
        EnrollmentType.TFTP.getDescr(),
        EnrollmentType.TERMINAL.getDescr()};
    /**
     * Maps a stored enrollment type, used as the array index, to a dropdown index. Type 4 shows as
     * 1 (SCEP), 2 as 2 (TFTP), 3 as 3 (terminal), and types 0 and 1 both show the blank entry. A
     * stored type above 4 would overrun this array in setTrustpointConfigDetails.
     */
    int[] enrollmentValsForDisp = new int[]{0, 0, 2, 3, 1};
    /**
     * Reverse map used on save: dropdown index 1 stores type 4, index 2 stores 2 and index 3
     * stores 3. Index 0 is never looked up here, because updateTrustpointObject stores
     * Trustpoint.ENROLL_NONE for it.
     */
    int[] enrollmentVals = new int[]{0, 4, 2, 3};
    /**
     * Labels of the certificate purpose dropdown. Index 0 is blank, and on save the chosen index
     * goes unchanged to CertUsage.lookupEnum.
     */
    String[] certPurposeStr = new String[]{"", CertUsage.SSL_CLIENT.getDescr(),
        CertUsage.SSL_SERVER.getDescr()};
    RSAKeyPair modifiedKey = null;
    CertificateMap modifiedMap = null;
    GroupBD enrollGroup;

    /**
     * Constructor for Trustpoint Edit dialog
     */
    public TrustpointEditDialog(Trustpoint trustpoint, Env pkiEnv) {
        this._trustpoint = trustpoint;
        this._pkiEnv = pkiEnv;
        this._pkiPlatform = pkiEnv.getPlatform();
        // The key pair and certificate map models are both fetched for the trustpoint model's
        // device, so all three models refer to the same device.
        _trustpointDM = DMHelper.getTrustpointDM(pkiEnv.getDevice());
        _keypairDM = DMHelper.getKeyPairDM(_trustpointDM._device);
        _certMapDM = DMHelper.getCertMapDM(_trustpointDM._device);
        // constructUI must run first, because setTrustpointConfigDetails writes into the fields
        // and keyMenuItems it creates.
        constructUI();
        setTrustpointConfigDetails();
        _title = "Edit Trustpoint Configuration";
        setHelpTag("trstpts_edit_wzd");
    }

    /**
     * Reads the trustpoint's stored enrollment type, not the dropdown. Type 4 (SCEP) makes the URL
     * and all SCEP fields usable, and type 2 (TFTP) makes only the URL usable. Any other type
     * empties and disables the URL. For every non-SCEP type, enableScepFields(false) resets the
     * SCEP fields and sets passwdString to null, so saving then passes null to
     * setChallengePassword.
     */
    public void g$onDisplay() {
        //enable and disable the SCEP fields based on the enrollment method       
        int type = _trustpoint.getEnrollType();
        if (type == 4) {
            caServerUrl.setEnabled(true);
            enableScepFields(true);
        } else if (type == 2) {
            caServerUrl.setEnabled(true);
            enableScepFields(false);
        } else {
            caServerUrl.setVal("");
            caServerUrl.setEnabled(false);
            enableScepFields(false);
        }
    }

    /**
     * Builds every field, menu and group, stacks the groups in one column and sizes the dialog.
     * Any Throwable raised while building is rethrown unchanged through sneakyThrow, so neither
     * this method nor the constructor needs a throws clause.
     */
    public void constructUI() {
        try {
            int x = 0;
            int y = 0;
            int height = TRUSTPOINT_EDIT_DLG_HEIGHT;

            // The capability may be null; it is read only later, to decide whether the Certificate
            // ACL group is added.
            PKICapability capability = _pkiPlatform.getCapability();
            //constructing buttons
            constructButtons();

            GroupBD tpdetailsGroup = new GroupBD();
            tpdetailsGroup.setLabel("General");
            tpName = StringFieldBD.create("Trustpoint Name", "");
            // The name is shown read-only, and updateTrustpointObject never writes it back.
            tpName._options.incl(FieldOption.READONLY);
            tpName.setWidth("<<<           WIDTH           >>");
            tpName.setLabelWidth(WIDTH_CERT_GRP);

            keypairName = new SelectorFieldBD();
            keypairName.setAlias("Key Pair Name");
            keypairName.setLabelWidth(WIDTH_CERT_GRP);
            keypairName.setWidth("<<<           WIDTH           >>");
            // The key pair name cannot be typed; its value comes from the menu actions built
            // below.
            keypairName._options.incl(FieldOption.UNEDITABLE);
            MenuButtonBD keypairMenu = new MenuButtonBD();
            keypairMenu.setLabel("...");

            //menu items
            keyMenuItems = new ActionMenuItemBD[4];
            // Create: after the warning is accepted, opens a key generation dialog on the key pair
            // model. On action 0, the new key's name goes into the field, regenerate is disabled
            // and clear is enabled.
            keyMenuItems[0] = new ActionMenuItemBD() {

                public void m$action() {
                    // Any nonzero answer from the warning question leaves the field and menu
                    // unchanged.
                    if (warnKeyPairEdit() != 0) {
                        return;
                    }
                    newKeyDlg = new KeyPairGenerateDlg(false, true, _keypairDM);

                    newKeyDlg.open();
                    if (newKeyDlg.getAction() == 0) {
                        keypairName.setVal(newKeyDlg.grp._key.getName());
                        keyMenuItems[2].setEnabled(false);
                        keyMenuItems[3].setEnabled(true);
                    }
                }
            };

            keyMenuItems[0].setLabel("Create and use a new Key Pair");
            keyMenuItems[0].setAlias("Create and use a new Key Pair");

            // Select: a key chosen in the selection dialog enables both regenerate and clear and
            // resets newKeyCreated.
            keyMenuItems[1] = new ActionMenuItemBD() {

                public void m$action() {
                    if (warnKeyPairEdit() != 0) {
                        return;
                    }
                    KeySelectionDlg dlg = new KeySelectionDlg(_keypairDM);
                    dlg.open();
                    if (dlg.getAction() == 0) {
                        keypairName.setVal(dlg._selectedValue);
                        keyMenuItems[2].setEnabled(true);
                        keyMenuItems[3].setEnabled(true);
                        newKeyCreated = false;
                    }
                }
            };

            keyMenuItems[1].setLabel("Select an existing Key Pair");
            keyMenuItems[1].setAlias("Select an existing Key Pair");

            // Regenerate: looks up the key named in the field. If the model has none by that name,
            // it builds a new RSAKeyPair with that name and size 1024 so the generation dialog
            // still has a key to work on. On action 0, the dialog's key name replaces the field.
            keyMenuItems[2] = new ActionMenuItemBD() {

                public void m$action() throws DiceException {
                    if (warnKeyPairEdit() != 0) {
                        return;
                    }
                    RSAKeyPair key = _keypairDM.getKeyPair(keypairName.getVal().trim());
                    if (key == null) {
                        key = new RSAKeyPair(keypairName.getVal().trim(), 1024);
                    }
                    newKeyDlg = new KeyPairGenerateDlg(key, true, true, true, _keypairDM);
                    newKeyDlg.open();
                    if (newKeyDlg.getAction() == 0) {
                        keypairName.setVal(newKeyDlg.grp._key.getName());
                    }
                }
            };

            keyMenuItems[2].setLabel("Regenerate Key Pair");
            keyMenuItems[2].setAlias("Regenerate Key Pair");
            // Starts disabled; setTrustpointConfigDetails enables it when the trustpoint already
            // has a key pair.
            keyMenuItems[2].setEnabled(false);

            // Clear only empties the field; updateTrustpointObject later turns a blank field into
            // removal of the trustpoint's key pair.
            keyMenuItems[3] = new ActionMenuItemBD() {

                public void m$action() {
                    if (warnKeyPairEdit() != 0) {
                        return;
                    }
                    keypairName.setVal("");
                    keyMenuItems[2].setEnabled(false);
                    keyMenuItems[3].setEnabled(false);
                }
            };

            keyMenuItems[3].setLabel("Clear the Key Pair");
            keyMenuItems[3].setAlias("Clear the Key Pair");

            // Wires the menu into the "..." button, and that button into the selector field, so
            // the menu opens from the field itself.
            MenuBD keyMenu = new MenuBD();
            keyMenu._items = keyMenuItems;
            keypairMenu._menu = keyMenu;
            keypairName._menuBtn = keypairMenu;
            GroupBD keybtnGrp = new GroupBD();
            keybtnGrp.add(keypairMenu, UIDefaults.getLC(0, 0).setWeightx(1).
                    setFill(FillType.NONE));
            tpdetailsGroup.add(UIDefaults.encloseGroup(tpName),
                    UIDefaults.getLC(0, 0).setWeightx(1).setGridwidth(3));
            tpdetailsGroup.add(keypairName,
                    UIDefaults.getLC(0, 1).setWeightx(1).
                    setFill(FillType.BOTH));

            GroupBD subjGroup = new GroupBD();
            subjGroup.setLabel("Certificate");
            subject = StringFieldBD.create("Subject Name (DN)", "");
            unstructuredName = StringFieldBD.create("Unstructured Name", "");
            unstructuredName.setWidth("<<           WIDTH               >>");

            //certificate purpose dropdown
            certPurpose = new EnumFieldBD() {

                public int g$getNumberOfLabels() {
                    return certPurposeStr.length;
                }

                public String g$getLabel(int i) {
                    return certPurposeStr[i] + "";
                }
            };

            certPurpose.setAlias("Certificate Purpose");
            certPurpose.setLabel("Certificate Purpose");
            certPurpose.setLabelWidth(WIDTH_CERT_GRP);


            ipAddress = new IPAddressFieldBD();
            ipAddress.setAlias("IP Address");


            // The platform name fills the {0} placeholder of the serial number checkbox label
            // through MessageFormat.
            String pkiPlatformName = _pkiPlatform.getName();
            inclSerialNum = BooleanFieldBD.create(MessageFormat.format("Include {0} Serial Number in Subject Name", new String[]{pkiPlatformName}), false);
            x = 0;
            y = 0;
            // y advances after the subject (row 0) and the unstructured name (row 1). The IP
            // address and serial checkbox share row 2 at columns 0 and 2, and the purpose takes
            // row 3.
            subjGroup.add(subject,
                    UIDefaults.getLC(x, y++).setWeightx(1).setGridwidth(4));
            subjGroup.add(unstructuredName,
                    UIDefaults.getLC(x, y++).setWeightx(1).setGridwidth(3));
            subjGroup.add(ipAddress,
                    UIDefaults.getLC(x, y).setWeightx(1));
            subjGroup.add(inclSerialNum,
                    UIDefaults.getLC(x + 2, y++).setWeightx(1).setGridwidth(2));
            subjGroup.add(certPurpose, UIDefaults.getLC(x, y++).setWeightx(1));

            enrollGroup = new GroupBD();
            enrollGroup.setLabel("Enrollment");
            //enrollment method dropdown
            enrollType = new EnumFieldBD() {

                public int g$getNumberOfLabels() {
                    return enrollmentTypes.length;
                }

                public String g$getLabel(int i) {
                    return enrollmentTypes[i] + "";
                }

                public void g$onChange() {
                    int index = g$getIndex();
                    if (index == 1) {
                        caServerUrl.setVal("http://");
                        caServerUrl.setEnabled(true);
                        enableScepFields(true);
                    } else if (index == 2) {
                        caServerUrl.setVal("tftp://");
                        caServerUrl.setEnabled(true);
                        enableScepFields(false);
                    } else {
                        caServerUrl.setVal("");
                        caServerUrl.setEnabled(false);
                        enableScepFields(false);
                    }
                }
            };

            enrollType.setAlias("Enrollment Method");
            enrollType.setLabel("Enrollment Method");
            enrollType.setLabelWidth(WIDTH);
            // SOL clients get a longer sample width string for the dropdown.
            if (Engine.getClientType() == ClientType.SOL) {
                enrollType.setWidth("Copy and PasteXXX");
            } else {
                enrollType.setWidth("Copy and Pastex");
            }

            //SCEP Enrollment fields

            //challenge password
            challengePasswd = new SelectorFieldBD();

            challengePasswd.setAlias("Challenge Password");
            challengePasswd.setLabelWidth("Challenge Password:");
            challengePasswd._options.incl(FieldOption.UNEDITABLE);
            MenuButtonBD passwdMenuBtn = new MenuButtonBD();
            passwdMenuBtn.setLabel("...");

            passMenuItems = new ActionMenuItemBD[2];
            // Set: opens PasswdDlg, where action 1 is cancel and changes nothing. Otherwise the
            // dialog's password goes into passwdString, the field shows a mask and Clear becomes
            // available. If the dialog returns "", passwdString is "" and save treats the password
            // as untouched.
            passMenuItems[0] = new ActionMenuItemBD() {

                public void m$action() {
                    PasswdDlg pwDlg = new PasswdDlg();
                    pwDlg.open(true);
                    if (pwDlg.getAction() == 1) { //Canceled
                        return;
                    }
                    passwdString = pwDlg.password;
                    challengePasswd.setVal("*********");
                    passMenuItems[1].setEnabled(true);
                }
            };

            passMenuItems[0].setLabel("Set Challenge Password...");
            passMenuItems[0].setAlias("Set Challenge Password...");


            // Clear: null in passwdString tells updateTrustpointObject to pass null to
            // setChallengePassword.
            passMenuItems[1] = new ActionMenuItemBD() {

                public void m$action() {
                    passwdString = null;
                    challengePasswd.setVal("");
                    passMenuItems[1].setEnabled(false);
                }
            };

            passMenuItems[1].setLabel("Clear Challenge Password");
            passMenuItems[1].setAlias("Clear Challenge Password");
            passMenuItems[1].setEnabled(false);

            MenuBD passwdMenu = new MenuBD();
            passwdMenu._items = passMenuItems;
            passwdMenuBtn._menu = passwdMenu;
            challengePasswd._menuBtn = passwdMenuBtn;

            //ca server url
            caServerUrl = StringFieldBD.create("CA Server URL", "");

            //retry count
            retryCount = IntegerFieldBD.create("Retry Count (0-100)", 0);
            // Field limits of 0 to 100, the same range validate checks.
            retryCount.setMin(0);
            retryCount.setMax(100);
            retryCount.setWidth(INT_WIDTH);

            //retry period
            retryPeriod = IntegerFieldBD.create("Retry Period (1-60 min)", 1);
            // Limits of 1 to 60, matching the minutes range in the label and the check in
            // validate.
            retryPeriod.setMin(1);
            retryPeriod.setMax(60);
            retryPeriod.setWidth(INT_WIDTH);

            //renewal percent
            renewalPercent = IntegerFieldBD.create("Renewal Percent", 100);
            renewalPercent.setMin(1);
            renewalPercent.setMax(100);
            renewalPercent.setWidth(INT_WIDTH);
            // Starts disabled; the autoEnroll change handler enables it only while auto renewal is
            // checked.
            renewalPercent.setEnabled(false);

            // The port is enabled only while the trimmed proxy text is non-empty.
            httpProxy = new StringFieldBD() {

                public void g$onChange() {
                    String proxy = httpProxy.getVal().trim();
                    if (proxy.length() > 0) {
                        port.setEnabled(true);
                    } else {
                        port.setEnabled(false);
                    }
                }
            };

            httpProxy.setAlias("HTTP Proxy");

            port = new IntegerFieldBD();
            port.setAlias("Port");
            // Limits of 1 to 10000; validate checks the same range, but only when a proxy is
            // given.
            port.setMin(1);
            port.setMax(10000);
            port.setWidth(INT_WIDTH);

            //automatic renewal and enrollment 
            autoEnroll = new BooleanFieldBD() {

                public void g$onChange() {
                    if (autoEnroll.getVal()) {
                        regenerateKey.setEnabled(true);
                        renewalPercent.setEnabled(true);
                    } else {
                        regenerateKey.setVal(false);
                        regenerateKey.setEnabled(false);
                        renewalPercent.setEnabled(false);
                    }
                }
            };

            autoEnroll.setAlias("Auto Renewal and Enrollment");
            autoEnroll.setVal(false);


            //regenerate keys on reenrollment
            regenerateKey = new BooleanFieldBD() {

                public void g$onChange() {
                    if (!autoEnroll.getVal()) {
                        regenerateKey.setVal(false);
                    }
                }
            };

            regenerateKey.setAlias("Regenerate Keys on Re-enrollment");
            regenerateKey.setVal(false);
            regenerateKey.setEnabled(false);

            // Two fields per row at columns 0 and 2; the URL spans 4 columns on row 1.
            enrollGroup.add(enrollType, UIDefaults.getLC(0, 0).setWeightx(1));
            enrollGroup.add(caServerUrl, UIDefaults.getLC(0, 1).setWeightx(1).setGridwidth(4));
            enrollGroup.add(retryCount, UIDefaults.getLC(0, 2).setWeightx(1));
            enrollGroup.add(retryPeriod, UIDefaults.getLC(2, 2).setWeightx(1));
            enrollGroup.add(httpProxy, UIDefaults.getLC(0, 3).setWeightx(1));
            enrollGroup.add(port, UIDefaults.getLC(2, 3).setWeightx(1));
            enrollGroup.add(autoEnroll, UIDefaults.getLC(0, 4).setWeightx(1));
            enrollGroup.add(challengePasswd, UIDefaults.getLC(2, 4).setWeightx(1));
            enrollGroup.add(renewalPercent, UIDefaults.getLC(0, 5).setWeightx(1));
            enrollGroup.add(regenerateKey, UIDefaults.getLC(2, 5).setWeightx(1));



            GroupBD crlGroup = new GroupBD();
            crlGroup.setLabel("CRL");
            crlURL = StringFieldBD.create("X.500 CDP Information", "");
            crlURL.setWidth("<<           WIDTH               >>");
            crlURL.setLabelWidth(WIDTH);

            // A CRLVerifyTypeField whose value is copied straight from and back to the
            // trustpoint's CRL verification setting.
            crlVerification = new CRLVerifyTypeField();
            crlVerification.setAlias("CRL Verification");
            crlVerification.setLabel("CRL Verification");

            crlGroup.add(crlURL, UIDefaults.getLC(0, 0).setWeightx(1));
            crlGroup.add(crlVerification, UIDefaults.getLC(0, 1).setWeightx(1).setFill(FillType.NONE));

            GroupBD certMapGrp = new GroupBD();

            certificateMap = new SelectorFieldBD();
            certificateMap.setAlias("Certificate ACL");
            certificateMap.setLabelWidth(WIDTH);
            certificateMap.setWidth("<<<           WIDTH           >>");
            // The ACL name cannot be typed; the menu items below set it.
            certificateMap._options.incl(FieldOption.UNEDITABLE);
            MenuButtonBD certMapMenu = new MenuButtonBD();
            certMapMenu.setLabel("...");

            //menu items
            ActionMenuItemBD[] certMapmenuItems = new ActionMenuItemBD[3];
            certMapmenuItems[0] = new ActionMenuItemBD() {

                public void m$action() {
                    // null is passed where an existing map would go, so the dialog starts a new
                    // ACL. On action 0, its map name goes into the field.
                    CertificateMapEditDlg newMapDlg = new CertificateMapEditDlg(_trustpointDM._device, null);
                    newMapDlg.open();
                    if (newMapDlg.getAction() == 0) {
                        certificateMap.setVal(newMapDlg.getMapName());
                    }
                }
            };

            certMapmenuItems[0].setLabel("Create and use a new Certificate ACL");
            certMapmenuItems[0].setAlias("Create and use a new Certificate ACL");

            certMapmenuItems[1] = new ActionMenuItemBD() {

                public void m$action() {
                    // Lists maps from the certificate map model; on action 0, the chosen name goes
                    // into the field.
                    CertificateMapListDlg mapDlg = new CertificateMapListDlg(_certMapDM);
                    mapDlg.open();
                    if (mapDlg.getAction() == 0) {
                        certificateMap.setVal(mapDlg._selectedValue);
                    }
                }
            };

            certMapmenuItems[1].setLabel("Select an existing Certificate ACL");
            certMapmenuItems[1].setAlias("Select an existing Certificate ACL");

            certMapmenuItems[2] = new ActionMenuItemBD() {

                public void m$action() {
                    // Clear empties the field; on save, a blank field removes the map if the
                    // trustpoint had one.
                    certificateMap.setVal("");
                }
            };

            certMapmenuItems[2].setLabel("Clear the Certificate ACL");
            certMapmenuItems[2].setAlias("Clear the Certificate ACL");

            MenuBD mapMenu = new MenuBD();
            mapMenu._items = certMapmenuItems;
            certMapMenu._menu = mapMenu;
            certificateMap._menuBtn = certMapMenu;

            //the certificate ACL group is only shown when the platform supports it
            certMapGrp = null;
            // A null capability counts as no ACL support. The dialog then loses 40 in height, for
            // example 600 becomes 560.
            if (capability != null && capability.isCertMapEnabled()) {
                certMapGrp = new GroupBD();
                certMapGrp.setLabel("Certificate ACL");
                certMapGrp.add(certificateMap,
                        UIDefaults.getLC(0, 2).setWeightx(0).setFill(FillType.NONE));
            } else {
                height -= 40;
            }
            add(tpdetailsGroup, UIDefaults.getLC(0, 0).setWeightx(1).setInsets(
                    INSETS));
            add(subjGroup, UIDefaults.getLC(0, 1).setWeightx(1).setInsets(INSETS));
            add(enrollGroup, UIDefaults.getLC(0, 2).setWeightx(1).setInsets(
                    INSETS));
            // The last group added gets weighty 1 so it takes any extra vertical space. That is
            // the CRL group when the ACL group is absent, and otherwise the ACL group on row 4.
            if (certMapGrp == null) {
                add(crlGroup, UIDefaults.getLC(0, 3).setWeightx(1).setWeighty(1).
                        setInsets(INSETS));
            } else {
                add(crlGroup, UIDefaults.getLC(0, 3).setWeightx(1).
                        setInsets(INSETS));
            }
            if (certMapGrp != null) {
                add(certMapGrp, UIDefaults.getLC(0, 4).setWeightx(1).setWeighty(1).
                        setInsets(INSETS));
            }
            // For example, without ACL support the size is 600 by 560, and 605 by 565 for SOL
            // clients.
            this.setSize(TRUSTPOINT_EDIT_DLG_WIDTH,
                    height);
            this.setSize(ClientType.SOL,
                    TRUSTPOINT_EDIT_DLG_WIDTH + 5, height + 5);
        } catch (Throwable e) {
            // Catches every Throwable, checked ones included, and rethrows it unchanged without
            // wrapping.
            throw sneakyThrow(e);
        }
    }

    //enable or disable the SCEP-only fields; disabling also resets them
    public void enableScepFields(boolean flag) {
        // Turning off resets values before disabling: retry count 0, password cleared with Set
        // enabled and Clear disabled, retry period 1, proxy blank, port 0 and auto renewal
        // unchecked. Turning on changes only the enabled states and keeps all values. The port's
        // enabled state is not set here; it follows the proxy change handler.
        if (!flag) {
            retryCount.setVal(0);
        }
        retryCount.setEnabled(flag);
        challengePasswd.setEnabled(flag);
        if (!flag) {
            challengePasswd.setVal("");
            passwdString = null;
            passMenuItems[0].setEnabled(true);
            passMenuItems[1].setEnabled(false);
        }
        if (!flag) {
            retryPeriod.setVal(1);
        }
        retryPeriod.setEnabled(flag);
        if (!flag) {
            httpProxy.setVal("");
        }
        if (!flag) {
            port.setVal(0);
        }
        httpProxy.setEnabled(flag);
        if (!flag) {
            // flag is always false on this branch, so auto renewal is unchecked.
            autoEnroll.setVal(flag);
        }
        autoEnroll.setEnabled(flag);
    }

    //get the trustpoint details from trustpoint object
    public void setTrustpointConfigDetails() {
        String val = null;
        tpName.setVal(_trustpoint.getName());
        // With a key pair, regenerate is enabled; without one, clear is disabled. The other item
        // states keep the defaults from constructUI.
        if (_trustpoint.getRSAKeyPair() != null) {
            keypairName.setVal(_trustpoint.getRSAKeyPair().getName());
            keyMenuItems[2].setEnabled(true);
        } else {
            keypairName.setVal("");
            keyMenuItems[3].setEnabled(false);
        }

        // The subject is filled only when a subject name is configured. The parsed DN's
        // toString(false) is preferred over the raw configured text when a DN is available.
        val = _trustpoint.getSubjectNameCfg();
        if (val != null) {
            X500DN dn = _trustpoint.getSubjectDN();
            if (dn != null) {
                val = dn.toString(false);
            }
            subject.setVal(val);
        }

        val = _trustpoint.getUnstructuredName();
        // An empty unstructured name is replaced by the environment's FQDN; a null name is passed
        // to the field as null.
        if (val != null && val.equals("")) {
            val = _pkiEnv.getFQDN();
        }
        unstructuredName.setVal(val);

        // Any other usage leaves the dropdown at its default index.
        if (_trustpoint.getCertUsageCfg() == CertUsage.SSL_CLIENT) {
            certPurpose.g$setIndex(new Integer(1));
        } else if (_trustpoint.getCertUsageCfg() == CertUsage.SSL_SERVER) {
            certPurpose.g$setIndex(new Integer(2));
        }
        if (_trustpoint.getSubjectIPAddress() != null && !_trustpoint.
                getSubjectIPAddress().equals("")) {
            ipAddress.setVal(new IPAddress(_trustpoint.getSubjectIPAddress()));
        }

        inclSerialNum.setVal(_trustpoint.includeSerialNumber);
        // Example: stored type 4 shows dropdown index enrollmentValsForDisp[4] = 1, the SCEP
        // entry.
        enrollType.g$setIndex(new Integer(enrollmentValsForDisp[_trustpoint.
                getEnrollType()]));
        caServerUrl.setVal(_trustpoint.getEnrollURL());
        retryCount.setVal(_trustpoint.getRetryCount());
        retryPeriod.setVal(_trustpoint.getRetryPeriod());
        renewalPercent.setVal(_trustpoint.renewalPercent);
        httpProxy.setVal(_trustpoint.getHttpProxy());
        port.setVal(new Integer(_trustpoint.getHttpProxyPort()));

        // The mask is shown only when a password exists. passwdString stays "", so saving without
        // using the menu keeps the existing password.
        if (_trustpoint.hasChallengePassword()) {
            challengePasswd.setVal("********");
            passMenuItems[1].setEnabled(true);
        }
        // Mirrors the proxy change handler for the loaded value: with no proxy, the port starts
        // disabled.
        if (httpProxy.getVal() == null || httpProxy.getVal().trim().equals("")) {
            port.setEnabled(false);
        }
        autoEnroll.setVal(_trustpoint.autoEnroll);
        regenerateKey.setVal(_trustpoint.regenerateKeys);
        crlURL.setVal(_trustpoint.getCRLQueryURL());
        crlVerification.setVal(_trustpoint.getCRLVerification());
        if (_trustpoint.getCertificateMap(_trustpointDM._device) != null) {
            certificateMap.setVal(_trustpoint.getCertificateMap(_trustpointDM.
                    _device).getName());
        } else {
            certificateMap.setVal("");
        }
    }

    /**
     * OK, Cancel and Help buttons, replacing the _buttons array inherited from DialogBD.
     */
    private void constructButtons() {
        _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)};
    }

    /**
     * Copies each field back into _trustpoint, writing some values only when they differ from the
     * current ones. Exceptions from the model setters propagate to save.
     */
    public void updateTrustpointObject() throws Exception {
        Integer intVal = null;
        String str = "";
        str = keypairName.getVal().trim();
        // A blank key field drops the existing key pair. The next test then sees no key, so flow
        // goes on into the else branch.
        if (_trustpoint.getRSAKeyPair() != null && str.length() == 0) {
            _trustpoint.setRSAKeyPair(null);
        }
        // An existing key is replaced only when the field passes validateFieldBD and the name
        // differs. Either way, the new key is looked up by name in the key pair model.
        if (_trustpoint.getRSAKeyPair() != null) {
            if (UIDefaults.validateFieldBD(keypairName)) {
                if (!_trustpoint.getRSAKeyPair().getName().
                        equals(str)) {
                    _trustpoint.setRSAKeyPair(_keypairDM.getKeyPair(
                            str));
                }
            }
        } else {
            if (UIDefaults.validateFieldBD(keypairName)) {
                _trustpoint.setRSAKeyPair(_keypairDM.getKeyPair(str));
            }
        }

        str = subject.getStringVal();
        // Compared untrimmed against the configured subject; a new X500DN is built and set only on
        // a difference.
        if (!str.equals(_trustpoint.getSubjectNameCfg())) {
            _trustpoint.setSubjectName(new X500DN(str));
        }
        // A blank unstructured name is saved as null, not as an empty string.
        str = unstructuredName.getVal();
        if (str != null) {
            str = str.trim();
            if (str.equals("")) {
                str = null;
            }
        }
        _trustpoint.setUnstructuredName(str);

        str = certPurpose.getStringVal();
        // Index 0 (blank), 1 (SSL client) or 2 (SSL server) is handed to CertUsage.lookupEnum as
        // is.
        int index = certPurpose.g$getIndex();
        _trustpoint.setCertUsage(CertUsage.lookupEnum(index));
        // A null IP string is stored as ""; a non-null one is written only when it differs.
        str = ipAddress.getStringVal();
        if (str != null) {
            if (!str.equals(_trustpoint.getSubjectIPAddress())) {
                _trustpoint.setSubjectIPAddress(str);
            }
        } else {
            _trustpoint.setSubjectIPAddress("");
        }

        if (_trustpoint.includeSerialNumber != inclSerialNum.getVal()) {
            _trustpoint.includeSerialNumber = inclSerialNum.getVal();
        }

        //enroll method and url
        if (enrollType.g$getIndex().intValue() != 0) {
            str = caServerUrl.getStringVal().trim();
            if (str != null) {
                _trustpoint.setEnrollURL(str);
            }
            _trustpoint.setEnrollType(enrollmentVals[enrollType.g$getIndex().
                    intValue()]);
        } else {
            _trustpoint.setEnrollURL("");
            _trustpoint.setEnrollType(Trustpoint.ENROLL_NONE);
        }

        // Writes null (cleared) or a new password; "" means the menu was never used, so the
        // trustpoint keeps its password.
        if (passwdString == null || !passwdString.equals("")) {
            _trustpoint.setChallengePassword(passwdString);
        }

        // Defaults of 0 and 1, the same values enableScepFields resets to, are used when a field
        // is empty.
        int retryCountVal = 0;
        int retryPeriodVal = 1;
        intVal = retryCount.getVal();
        if (intVal != null) {
            retryCountVal = intVal.intValue();
        }

        intVal = retryPeriod.getVal();
        if (intVal != null) {
            retryPeriodVal = intVal.intValue();
        }

        _trustpoint.setRetry(retryCountVal, retryPeriodVal);

        // The port is written only together with a non-blank proxy; without one, the proxy name is
        // set to null and the port is not written.
        if (httpProxy.getVal() != null && httpProxy.getVal().trim().
                length() > 0) {
            _trustpoint.setHTTPProxyName(httpProxy.getStringVal());
            _trustpoint.setHTTPProxyPort(port.getVal());
        } else {
            _trustpoint.setHTTPProxyName(null);
        }

        _trustpoint.setAutoEnrollKeyOption(regenerateKey.getVal());

        _trustpoint.setAutoEnrollEnabled(autoEnroll.getVal());

        // Relies on getCRLQueryURL returning non-null, since equals is called on its result.
        if (!_trustpoint.getCRLQueryURL().equals(crlURL.getStringVal())) {
            _trustpoint.setCRLQueryURL(crlURL.getStringVal());
        }
        _trustpoint.setCRLVerification(crlVerification.getVal());

        // A blank field with an existing map removes the map. Otherwise the map is looked up by
        // name and set when the field passes validateFieldBD.
        str = certificateMap.getStringVal().trim();
        if (_trustpoint.getCertificateMap(_trustpointDM._device) != null && str.
                length() == 0) {
            _trustpoint.setCertificateMap(null, _trustpointDM._device);
        } else {
            if (UIDefaults.validateFieldBD(certificateMap)) {
                _trustpoint.setCertificateMap(_certMapDM.getCertificateMap(str), _trustpointDM.
                        _device);
            }
        }
        // The renewal percent is written only with auto renewal on, and an empty field saves as
        // 100.
        if (autoEnroll.getVal()) {
            intVal = renewalPercent.getVal();
            if (intVal != null) {
                _trustpoint.setAutoEnrollRenewalPercent(intVal.intValue());
            } else {
                _trustpoint.setAutoEnrollRenewalPercent(100);
            }
        }
    }

    //validate various fields
    public void validate() throws Exception {
        // Checks run in order and stop at the first failure, which shows an error dialog and
        // throws NullException. An unstructured name rejected by validateCmdPhrase is instead
        // wrapped in a UIDException. Null IP and CRL values are reset to empty; other fields are
        // not changed.
        String str = "";
        str = subject.getStringVal();
        // The subject is parsed only when its trimmed text differs from the configured one, and an
        // X500DN parse failure is shown with its own message.
        if (!(str.trim().equals(_trustpoint.getSubjectNameCfg()))) {
            try {
                new X500DN(str);
            } catch (DiceException e) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, true, "Trustpoint Edit Error", e.getMessage());
                throw new NullException();
            }
        }

        str = unstructuredName.getVal();
        if (str != null) {
            str = str.trim();
            if (!str.equals("")) {
                try {
                    // A non-blank unstructured name must pass DMHelper.validateCmdPhrase.
                    DMHelper.validateCmdPhrase(str, "unstructured subject name");
                } catch (DiceException e) {
                    throw new UIDException("Trustpoint Edit Error", e);
                }
            }
        }
        str = ipAddress.getStringVal();
        if (str == null) {
            str = "";
            ipAddress.setVal(null);
        }
        // Checked only when changed, and an empty address is always accepted.
        if (!str.equals(_trustpoint.getSubjectIPAddress())) {
            if (!IPAddress.isLegalIPAddress(str) && str.length() > 0) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, true, "Trustpoint Edit Error", "Specify a valid IP address.");
                throw new NullException();
            }
        }
        int index = enrollType.g$getIndex();
        if (index == 1) {
            str = caServerUrl.getStringVal().trim();
            if (!str.startsWith("http://")) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, true, "Trustpoint Edit Error", "Invalid CA server URL. Specify a valid HTTP URL.");
                throw new NullException();
            }
            validateUrl(str);
        } else if (index == 2) {
            str = caServerUrl.getStringVal().trim();
            if (!str.startsWith("tftp://")) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, true, "Trustpoint Edit Error", "Invalid CA server URL. Specify a valid TFTP URL.");
                throw new NullException();
            }
            validateUrl(str);
        }
        // These ranges repeat the field limits; empty values skip the check.
        if (retryCount.getVal() != null) {
            int val = retryCount.getVal().intValue();
            if (val < 0 || val > 100) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, true, "Trustpoint Edit Error", "Invalid Retry count. \nSpecify a valid retry count from 0 to 100.");
                throw new NullException();
            }
        }

        if (retryPeriod.getVal() != null) {
            int val = retryPeriod.getVal().intValue();
            if (val < 1 || val > 60) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, true, "Trustpoint Edit Error", "Invalid Retry period. \nSpecify a valid retry period from 1 to 60.");
                throw new NullException();
            }
        }

        // Proxy text that fails validateFieldBD is rejected unless blank. The port is checked only
        // for a non-blank proxy that passes.
        if (!UIDefaults.validateFieldBD(httpProxy)) {
            if (!httpProxy.getVal().trim().equals("")) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Trustpoint Edit Error", "Specify a valid HTTP Proxy.");
                throw new NullException();
            }
        }

        if (UIDefaults.validateFieldBD(httpProxy)) {
            if (!httpProxy.getVal().trim().equals("")) {
                if (!UIDefaults.validateFieldBD(port)) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Trustpoint Edit Error", "Specify a valid port number.");
                    throw new NullException();
                }
                if (port.getVal() == null || port.getVal().intValue() < 1 || port.getVal().intValue() > 10000) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Trustpoint Edit Error", "Invalid port number. \nSpecify a valid port number from 1 to 10000.");
                    throw new NullException();
                }
            }
        }

        if (renewalPercent.getVal() != null) {
            int val = renewalPercent.getVal().intValue();
            if (val < 1 || val > 100) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, true, "Trustpoint Edit Error", "Invalid Renewal Percentage. \nSpecify a valid value from 1 to 100.");
                throw new NullException();
            }
        }

        str = crlURL.getStringVal();
        if (str == null) {
            str = "";
            crlURL.setVal("");
        }

        if (!_trustpoint.getCRLQueryURL().equals(str)) {
            if (!str.equals("")) {
                try {
                    new URI(str);
                } catch (Exception e) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, true, "Trustpoint Edit Error", "Invalid X.500 CDP. Specify a valid LDAP URL.");
                    throw new NullException();
                }
                if (!str.startsWith("ldap://") || !UIDefaults.validateFieldBD(crlURL) || UIDefaults.isSpaceInString(crlURL)) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, true, "Trustpoint Edit Error", "Invalid X.500 CDP. Specify a valid LDAP URL.");
                    throw new NullException();
                }
            }
        }
    }

    //validate host and path of the HTTP or TFTP enrollment url
    public void validateUrl(String url) throws Exception {
        try {
            if (url != null && (url.startsWith("tftp://") ||
                    url.startsWith("http://"))) {
                // With the scheme removed, text such as "h/a b/c" splits on "/" into host "h" and
                // path "a b", which fails for its space; the later segment "c" is never checked.
                String uri = url.substring(url.indexOf("://") + 3);
                StringTokenizer st = new StringTokenizer(uri, "/");
                String host = st.nextToken();
                if (host.indexOf(" ") != -1 || host.indexOf("?") != -1) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, true, "Trustpoint Edit Error", "Host in Enrollment URL is invalid.");
                    throw new NullException();
                }
                if (st.hasMoreTokens()) {
                    String path = st.nextToken();
                    if (path.indexOf(" ") != -1 || path.indexOf("?") != -1) {
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, true, "Trustpoint Edit Error", "Path in Enrollment URL is invalid.");
                        throw new NullException();
                    }
                }
            }
        } catch (Exception e) {
            // A NullException already had its own dialog, so only other exceptions show the
            // generic message; both end in a fresh NullException.
            if (!(e instanceof NullException)) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, true, "Trustpoint Edit Error", "Enrollment URL is invalid.");
            }
            throw new NullException();
        }
    }

    //an extra save method which saves the trustpoint details  
    public void save() throws Exception {
        // DialogBD's save runs first; the trustpoint is updated only after it returns normally.
        super.save();
        try {
            updateTrustpointObject();
        } catch (Exception e) {
            // Failures while copying fields into the trustpoint are logged and rethrown, so save
            // does not return normally.
            Log.printStackTrace(e);
            throw e;
        }
    }

    //warn that modifying the key pair removes the SSL certificate; 0 means proceed
    private int warnKeyPairEdit() {
        // Asks only when the trustpoint has both a proxy certificate and a key pair; otherwise it
        // returns 0 without a prompt.
        if (_trustpoint.getProxyCertificate() != null && _trustpoint.
                getRSAKeyPair() != null) {

            return UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, "Trustpoint Edit Warning", "SSL certificate associated with the Trustpoint will be removed on modifying the key pair configuration. Do you want to proceed?");
        }
        return 0;
    }

    //rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the Throwable leaves as is. T is inferred as
        // RuntimeException at the call site, which lets checked throwables escape without a throws
        // clause. The method never returns; its return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
