/*
 * Builds the second wizard page, where the user names a remote host, a transfer protocol, login
 * details and the CA certificate, private key and SSL certificate files to import. constructUI
 * creates the fields and lays them out once, from the constructor. The protocol field's change
 * handler switches the username and password fields on or off. save first runs validate, then
 * turns each filename into a full URL through getUrl and stores the resulting ExternalPKI on the
 * parent wizard. g$getNextPage then moves the wizard to its next import page.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.Constants;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class TrustpointImportRemote extends DefaultWizardPage {
    private static final String LABEL_CERT_AND_PRV_KEY = "Certificates and Private Key";

    private static final String LABEL_PASSWORD = "    Password";

    private static final String LABEL_IP_ADDRESS = "IP Address";

    private static final String LABEL_USERNAME = "    Username";

    private static final String LABEL_PROTOCOL = "Protocol";

    private static final String LABEL_ALLOW_PRV_KEY_EXPORT = "Allow Private Key Export";

    private static final String LABEL_PRV_KEY_PASSPHRASE = "Private Key Passphrase";

    private static final String LABEL_PRV_KEY_FILE = "Private Key File";

    private static final String LABEL_SSL_CERT_FILE = "SSL Certificate File";

    private static final String LABEL_CA_CERT_FILE = "CA Certificate File";

    private static final String FIELD_LABEL_WIDTH = "Private Key Passphrase:";

    /**
     * Parent wizard.
     */
    public TrustpointSetupWizard _wizard;

    LabelBD _title;

    BooleanFieldBD sourceNetwork;

    StringFieldBD username;

    IPAddressFieldBD IPaddr;

    PasswordFieldBD password;

    StringFieldBD caFile;

    StringFieldBD proxyCertFile;

    StringFieldBD privKeyFile;

    BooleanFieldBD exportable;

    PasswordFieldBD passPhrase;

    StringFieldBD serverUrl;

    EnumFieldBD protocol;

    /**
     * Accepts TrustpointSetupWizard.
     */
    public TrustpointImportRemote(TrustpointSetupWizard wizard) {
        _wizard = wizard;
        constructUI();

        setHelpTag("cert_key_fls_pem_rs_wzd");
    }

    /**
     * Lays out the intro label at row 1 of _group and the bordered "Certificates and Private Key"
     * group at row 2. Inside that group, credGroup holds the protocol and IP address in column 0
     * and the username and password in column 2. Below it, locationsGrp stacks the file and
     * passphrase fields in rows 0 to 4. A hint label goes underneath. It must run before any other
     * method, because they all read fields that are created here.
     */
    public void constructUI() {
        int ccol = 0;
        int crow = 1;
        _title = heading("Step 2 of 2:Specify Certificates and Private Key (PEM Format)");
        // The heading text and the wizard page title are set separately, so changing one does not
        // change the other.
        setWizardPageTitle("Step 2 of 2: Specify Certificates and Private Key (PEM Format)");

        _group.add(newLabel("Specify the remote system details and names of "
                + "the certificates and private key files.", 75), getLayoutConstraints(
                0, crow++).setInsets(0, 10, 10, 10));

        this.credGroup = new GroupBD();

        // The choices are indices into protocolStr. getUrl and validate read the same index to
        // choose protocolValues and to decide which credentials are required.
        protocol = new EnumFieldBD() {
            public int g$getNumberOfLabels() {
                return protocolStr.length;
            }

            public String g$getLabel(int index) {
                return protocolStr[index];
            }

            // Index 0 takes no credentials, so both fields are cleared and disabled. At
            // SCP_PROTOCOL only the username is used and the password is cleared. Any other index
            // enables both. getUrl puts the password into the URL for every index except 0 and
            // SCP_PROTOCOL.
            public void g$onChange() {
                // The enabled state only guides the user. getUrl and validate test the protocol
                // index again on their own and do not look at whether a field is enabled.
                if ((protocol.g$getIndex()).intValue() == UNSECURE_PROTOCOL) {
                    username.setEnabled(false);
                    password.setEnabled(false);
                    username.setVal("");
                    password.setVal("");
                } else if ((protocol.g$getIndex()).intValue() == SCP_PROTOCOL) {
                    username.setEnabled(true);
                    password.setVal("");
                    password.setEnabled(false);
                } else {
                    username.setEnabled(true);
                    password.setEnabled(true);
                }
            }
        };
        protocol.setAlias(LABEL_PROTOCOL);
        protocol.setLabelWidth(FIELD_LABEL_WIDTH);
        ccol = 0;

        username = new StringFieldBD();
        username.setAlias(LABEL_USERNAME);
        username.setWidth("12345678        ");
        // The username and password fields start disabled and the password starts empty. This
        // matches the state g$onChange gives for UNSECURE_PROTOCOL.
        username.setEnabled(false);

        IPaddr = new IPAddressFieldBD();
        IPaddr.setAlias(LABEL_IP_ADDRESS);

        password = new PasswordFieldBD();
        password.setAlias(LABEL_PASSWORD);
        password.setVal("");
        password.setEnabled(false);

        this.credGroup.add(protocol,
                UIDefaults.getLC(ccol, 0).setWeightx(1.0).setFill(FillType.NONE));
        this.credGroup.add(IPaddr,
                UIDefaults.getLC(ccol, 1).setWeightx(1.0).setFill(FillType.NONE));

        this.credGroup.add(username, UIDefaults.getLC(ccol + 2, 0));
        this.credGroup.add(password, UIDefaults.getLC(ccol + 2, 1));

        this.locationsGrp = new GroupBD();

        caFile = new StringFieldBD();
        caFile.setAlias(LABEL_CA_CERT_FILE);
        caFile.setLabelWidth(FIELD_LABEL_WIDTH);
        caFile.setVal("");

        proxyCertFile = new StringFieldBD();
        proxyCertFile.setAlias(LABEL_SSL_CERT_FILE);
        proxyCertFile.setLabelWidth(FIELD_LABEL_WIDTH);
        proxyCertFile.setVal("");

        privKeyFile = new StringFieldBD();
        privKeyFile.setAlias(LABEL_PRV_KEY_FILE);
        privKeyFile.setVal("");
        privKeyFile.setLabelWidth(FIELD_LABEL_WIDTH);
        exportable = new BooleanFieldBD();
        exportable.setAlias(LABEL_ALLOW_PRV_KEY_EXPORT);

        passPhrase = new PasswordFieldBD();
        passPhrase.setAlias(LABEL_PRV_KEY_PASSPHRASE);
        passPhrase.setVal("");
        passPhrase.setLabelWidth(FIELD_LABEL_WIDTH);

        // Each field is wrapped in its own GroupBD by encloseGroup before it is placed. The
        // passphrase row gets an extra 150 of internal horizontal padding (ipadx) and no fill, so
        // that field keeps a fixed width rather than stretching.
        this.locationsGrp.add(encloseGroup(caFile), UIDefaults.getLC(0, 0)
                .setGridwidth(2).setWeightx(1.0).setInsets(0, 0, 8, 0));
        this.locationsGrp.add(encloseGroup(privKeyFile), UIDefaults.getLC(0, 1)
                .setInsets(8, 0, 0, 0).setGridwidth(2));
        this.locationsGrp.add(encloseGroup(passPhrase), UIDefaults.getLC(0, 2)
                .setGridwidth(2).setWeightx(1.0).setFill(FillType.NONE).setIpadx(
                        150).setInsets(0, 0, 0, 0));
        this.locationsGrp.add(encloseGroup(exportable), UIDefaults.getLC(0, 3)
                .setGridwidth(2).setFill(FillType.NONE).setInsets(0, 0, 0, 0));
        this.locationsGrp.add(encloseGroup(proxyCertFile), UIDefaults.getLC(0, 4)
                .setWeightx(1.0).setInsets(8, 0, 8, 0));

        GroupBD netGroup = new GroupBD();
        netGroup.setLabel(LABEL_CERT_AND_PRV_KEY);
        netGroup.add(this.credGroup, getLayoutConstraints(0, 1).setInsets(0,
                10, 10, 30).setWeightx(1.0).setGridwidth(4));
        netGroup.add(this.locationsGrp, getLayoutConstraints(0, 2).setInsets(0,
                10, 10, 30).setWeightx(1.0).setGridwidth(4));
        LabelBD help = new LabelBD();
        help.setText("* Specify the filename (for example, /certs/cert.pem)");
        GroupBD grp2 = new GroupBD();
        grp2.add(help);
        netGroup.add(grp2, getLayoutConstraints(0, 3).setGridwidth(4).setWeightx(
                1.0).setWeighty(1.0).setInsets(0, 5, 0, 0).setFill(FillType.HORIZONTAL));
        _group.add(netGroup, getLayoutConstraints(0, 2).setWeightx(1.0).setWeighty(
                1.0).setInsets(Constants.WIZARD_CONTENT_INSET).setFill(FillType.BOTH));
    }

    /**
     * Always returns _wizard.importPages[5], whatever was entered. That array must hold at least
     * six entries by the time the user presses Next.
     */
    public WizardPageBD g$getNextPage() {
        WizardPageBD nextPage = this;

        nextPage = _wizard.importPages[5];
        return nextPage;
    }

    /**
     * Enclose the component in a group.
     * @param comp
     */
    public GroupBD encloseGroup(ComponentBD comp) {
        GroupBD grp = new GroupBD();
        grp.add(comp);
        return grp;
    }

    /**
     * Returns a new constraints object on every call, so the chained setters used by callers never
     * affect another component's layout. The defaults are a 1x1 cell, zero weights, NORTHWEST
     * anchor, horizontal fill and zero insets.
     */
    public LayoutConstraints getLayoutConstraints(int x, int y) {
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(x);
        constraints.setGridy(y);
        constraints.setGridwidth(1);
        constraints.setGridheight(1);
        constraints.setWeightx(0.0);
        constraints.setWeighty(0.0);
        constraints.setAnchor(AnchorType.NORTHWEST);
        constraints.setFill(FillType.HORIZONTAL);
        constraints.setInsets(0, 0, 0, 0);
        return constraints;
    }

    public LabelBD newLabel(String text) {
        LabelBD nlabel = new LabelBD();
        nlabel.setText(text);
        return nlabel;
    }

    /**
     * The text is wrapped in HTML bold tags, so the label renders it bold. Any markup already in
     * title is passed through as it is.
     */
    public void setTitle(String title) {
        _title.setText("<html><B>" + title + "</B></html>");
    }

    public String getUrl(String url) {
        String ipAddr = IPaddr.getStringVal();
        String uname = username.getStringVal();
        String pwd = password.getStringVal();
        int index = protocol.g$getIndex();

        if (!url.startsWith("/"))
            url = "/" + url;
        if (index == SCP_PROTOCOL) {
            // Username and password pass through URI.escapeUserInfo, so characters such as ":" or
            // "@" inside them cannot break up the URL.
            url = this.protocolValues[index] + "://" + URI.escapeUserInfo(uname) + "@" + ipAddr + url;
        } else if (index != UNSECURE_PROTOCOL) {
            url = this.protocolValues[index] + "://" + URI.escapeUserInfo(uname) + ":"
                    + URI.escapeUserInfo(pwd) + "@" + ipAddr + url;
        } else {
            url = this.protocolValues[index] + "://" + ipAddr + url;

        }
        return url;
    }

    /**
     * Validation runs first. On bad input, validate shows a dialog and throws NullException, and
     * save then exits before anything is stored on the wizard. All three file URLs share the same
     * host and credentials. The summary page later reads the ExternalPKI stored in _wizard.pki.
     */
    public void save() throws Exception {

        validate();

        ExternalPKI pki = new ExternalPKI(2, 1);

        String ipAddr = IPaddr.getStringVal();
        String uname = username.getStringVal();
        String pwd = password.getStringVal();
        pki.setCACertURL(getUrl(caFile.getStringVal()));
        pki.setPrvKeyURL(getUrl(privKeyFile.getStringVal()));
        pki.setProxyCertURL(getUrl(proxyCertFile.getStringVal()));
        pki.setPassphrase(passPhrase.getStringVal());
        pki.keysExportable = exportable.getVal();
        _wizard.pki = pki;
    }

    /**
     * Validates the input data.
     *
     * @throws Exception
     *             if there was validation error.
     */
    public void validate() throws Exception {
        // The address must first pass validateFieldBD and contain no spaces. Only then is it
        // parsed by IPAddress. A parse failure is reported as a separate "valid IP address" error.
        if (!(validateFieldBD(IPaddr)) || isSpaceInString(IPaddr)) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
                    null, "Wizard Error", "Specify an IP address.");
            throw new NullException();
        } else if (validateFieldBD(IPaddr)) {

            try {
                IPAddress ip = new IPAddress(IPaddr.getStringVal());
                ip.toString();// this call is required to catch the exception

            } catch (Exception e) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
                        null, "Wizard Error", "Specify a valid IP address.");
                throw new NullException();
            }

        }

        // The username is required only when the protocol index is above 0, and the password only
        // when the index is above 0 and not SCP_PROTOCOL. These rules match the credentials getUrl
        // puts into the URL.
        if (!(validateFieldBD(username)) || isSpaceInString(username))
            if ((protocol.g$getIndex()).intValue() > 0) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
                        null, "Wizard Error", "Specify a valid username.");
                throw new NullException();
            }

        if (!(validateFieldBD(password)) || isSpaceInString(password))
            if ((protocol.g$getIndex()).intValue() > 0
                    && (protocol.g$getIndex()).intValue() != SCP_PROTOCOL) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
                        null, "Wizard Error", "Specify a valid password.");
                throw new NullException();
            }

        // The checks stop at the first failing field, in the order IP, username, password, CA
        // file, key file, passphrase, SSL file. So the user sees one error at a time.
        if (!(validateFieldBD(caFile)) || isSpaceInString(caFile)) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
                    null, "Wizard Error", "Specify a valid CA certificate filename. ");
            throw new NullException();
        }

        if (!(validateFieldBD(privKeyFile)) || isSpaceInString(privKeyFile)) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
                    null, "Wizard Error", "Specify a valid key pair filename. ");
            throw new NullException();
        }
        // The passphrase is checked only with validateFieldBD, with no space check, so a
        // passphrase may contain spaces.
        if (!(validateFieldBD(passPhrase))) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
                    null, "Wizard Error", "Specify a valid passphrase.");
            throw new NullException();
        }

        if (!(validateFieldBD(proxyCertFile)) || isSpaceInString(proxyCertFile)) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
                    null, "Wizard Error", "Specify a valid SSL certificate filename. ");
            throw new NullException();
        }

    }

    /**
     * Protocol display labels and URL schemes.
     */
    String protocolStr[] = {"TFTP", "FTP", "RCP", "SCP"};

    String protocolValues[] = {"tftp", "ftp", "rcp", "scp"};

    /**
     * These are protocol indices: 0 takes no credentials, and the SCP_PROTOCOL index takes a
     * username only.
     */
    final int UNSECURE_PROTOCOL = 0;

    final int SCP_PROTOCOL = 2;

    GroupBD credGroup;

    GroupBD locationsGrp;

}
