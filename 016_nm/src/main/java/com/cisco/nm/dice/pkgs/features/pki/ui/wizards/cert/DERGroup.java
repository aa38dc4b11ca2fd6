/*
 * Builds a wizard page for importing an existing CA certificate, RSA private key and SSL
 * certificate from local files, and on save turns them into an ExternalPKI on the owning
 * TrustpointSetupWizard. constructUI creates the fields and their Browse buttons, reset fills in
 * defaults, and layoutComponents stacks everything in one panel. All three Browse buttons share
 * one modal file chooser through browse, which writes the chosen path into the field picked by an
 * int code. save reads the CA, then the key, then the SSL certificate, turning each decode failure
 * into a DiceException with a user-facing message, and assigns wizard.pki only after all three
 * have succeeded.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.PEMRSAPrivateKey;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.PKCS1RSAPrivateCrtKey;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.RSAKeyUtil;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.text.MessageFormat;

class DERGroup extends GroupBD
{
    private static final String TITLE_BROWSE = "Browse";
    private static final String TITLE_BROWSE_FILE = "Browse a File";
    private static final String LABEL_SGC_KEY = "SGC Key";
    private static final String LABEL_NET_KEY = 
	"NET Format (Netscape Server/Microsoft IIS)";
    private static final String LABEL_PRVKEY_FILE = "Private Key File";
    private static final String LABEL_PRV_KEY_PASSPHRASE =
	"Private Key Passphrase";
    private static final String FIELD_LABEL_WIDTH =
	"Private Key Passphrase:";

    /**
     * Sample text that sets the width of the file path fields; SOL clients get a shorter string,
     * matching the narrower CASelectorField width chosen for them in constructUI.
     */
    private static String FILE_FIELD_WIDTH = Engine.getClientType() !=
	ClientType.SOL? "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX":
	"XXXXXXXXXXXXXXXXXXXXXXXXXXX";

    /**
     * Codes passed from each Browse button to browse, naming the path field that receives the
     * chosen file.
     */
    private static final int CA_CERT_FIELD  = 1;
    private static final int SSL_CERT_FIELD = 2;
    private static final int PRV_KEY_FIELD  = 3;

    private static ClientType clientType = Engine.getClientType();

    /**
     * Owning wizard: constructUI reads its _pkiPlatform and _trustpointDM, and save replaces its
     * pki.
     */
    TrustpointSetupWizard wizard;
    CASelectorField caSelector;
    SelectorFieldBD caCert;
    SelectorFieldBD sslCert;
    LabelBD descr;
    SelectorFieldBD prvKey;
    PasswordFieldBD prvKeyPassphrase;
    BooleanFieldBD prvKeyNET;
    BooleanFieldBD prvKeySGC;
    BooleanFieldBD prvKeyExportable;
    FileChooserDialog fileChooser;

    public
    DERGroup(final TrustpointSetupWizard wiz) {
	super();
	wizard = wiz;
	constructUI();
    }

    /**
     * Every widget must exist before reset and layoutComponents run, since both dereference these
     * fields. browseBtn is reused as a scratch variable, and each new button is attached to its
     * field before the next one is made.
     */
    void
    constructUI() {

	MenuButtonBD browseBtn = null;
	String pkiPlatformName = wizard._pkiPlatform.getName();

	descr = GUIHelper.createLabel(GUIHelper.wrapLabel(MessageFormat.format(
		"Specify the certification authority (CA) certificate, " +
		"private key, and SSL certificate files you want to import. " +
		"If the CA certificate is available on {0}, select " +
		"the corresponding CA name.",
		new String [] { pkiPlatformName }), 78));
	
	caSelector = new CASelectorField(wizard._trustpointDM,
			   clientType != ClientType.SOL ? 40 : 35) {
	    // The CA file field is enabled only while the selector's first entry (index 0) is chosen;
	    // any other entry disables it.
	    public void g$onChange() {
		int idx = g$getIndex();
		DERGroup.this.caCert.setEnabled(idx == 0);
	    }
	};

	caCert = new SelectorFieldBD();
	caCert.setAlias("CA Certificate File");
	caCert.setWidth(FILE_FIELD_WIDTH);
	caCert.setLabelWidth(FIELD_LABEL_WIDTH);
	caCert._options.incl(FieldOption.UNEDITABLE);
	browseBtn = new MenuButtonBD() {
	    protected void m$action() {
		DERGroup.this.browse(CA_CERT_FIELD);
	    }
	};

	browseBtn.setLabel("Browse...");
	caCert._menuBtn = browseBtn;

	// SSL certificate

	sslCert = new SelectorFieldBD();
	sslCert.setAlias("SSL Certificate File");
	sslCert.setWidth(FILE_FIELD_WIDTH);
	sslCert.setLabelWidth(FIELD_LABEL_WIDTH);
	sslCert._options.incl(FieldOption.UNEDITABLE);

	browseBtn = new MenuButtonBD() {
	    protected void m$action() {
		DERGroup.this.browse(SSL_CERT_FIELD);
	    }
	};

	browseBtn.setLabel("Browse...");
	sslCert._menuBtn = browseBtn;

	// private key

	prvKey = new SelectorFieldBD();
	prvKey.setAlias(LABEL_PRVKEY_FILE);
	prvKey.setWidth(FILE_FIELD_WIDTH);
	prvKey.setLabelWidth(FIELD_LABEL_WIDTH);
	prvKey._options.incl(FieldOption.UNEDITABLE);

	browseBtn = new MenuButtonBD() {
	    protected void m$action() {
		DERGroup.this.browse(PRV_KEY_FIELD);
	    }
	};

	browseBtn.setLabel("Browse...");
	prvKey._menuBtn = browseBtn;

	prvKeyPassphrase =
		GUIHelper.createPasswordField(LABEL_PRV_KEY_PASSPHRASE, null);
	prvKeyPassphrase.setLabelWidth(FIELD_LABEL_WIDTH);

	prvKeyNET = new BooleanFieldBD() {
	    // Turning NET off both clears and disables the SGC box, so SGC is never left checked while
	    // NET is off; turning NET on only re-enables it.
	    public void g$onChange() {
		if (getVal())
		    DERGroup.this.prvKeySGC.setEnabled(true);
		else {
		    DERGroup.this.prvKeySGC.setVal(false);
		    DERGroup.this.prvKeySGC.setEnabled(false);
		}
	    }
	};

	prvKeyNET.setAlias(LABEL_NET_KEY);
	prvKeySGC = GUIHelper.createBooleanField(LABEL_SGC_KEY, false);
	prvKeyExportable =
	    GUIHelper.createBooleanField("Allow Private Key Export", false);

	DialogBD dlg = new DialogBD();
	dlg._title = TITLE_BROWSE;
	dlg._isModal = true;
	fileChooser = new FileChooserDialog(dlg, TITLE_BROWSE_FILE, "", 0);
	// Runs before layout so the defaults are already in place when the page is first shown.
	reset();
	layoutComponents();
    }

    /**
     * Places the groups in one column of panel rows tracked by y. The extra y++ and y += 3 skip
     * rows after the taller groups: the description goes at row 0, the CA group at row 1, the key
     * group at row 3 and the SSL group at row 7. The panel then fills this group, with smaller
     * vertical insets on SOL clients.
     */
    void
    layoutComponents() {

	GroupBD panel = new GroupBD();
	int x = 0;
	int y = 0;
	LayoutConstraints gbc = null;
	// description label

	GroupBD descrGrp = new GroupBD();
	descrGrp.add(descr);

	gbc = GBCHelper.getGBC(x, y++, 4, 1);
	if (clientType != ClientType.SOL)
	    gbc.setInsets(0, 0, 10, 5);
	panel.add(descrGrp, gbc);

	// CA Certificate

	GroupBD caCertGrp = new GroupBD();

	gbc = GBCHelper.getGBC(0, 0);
	caCertGrp.add(caSelector, gbc);
	gbc = GBCHelper.getGBC(0, 1);
	caCertGrp.add(caCert, gbc);
	gbc = GBCHelper.getGBC(x, y++, 1, 2);
	panel.add(caCertGrp, gbc);
	y++;

	// private key

	GroupBD netKeyGrp = new GroupBD();

	gbc = GBCHelper.getGBC(0, 0, 3, 1, 1.0, 0.0, FillType.HORIZONTAL);
	netKeyGrp.add(prvKey, gbc);

	gbc = GBCHelper.getGBC(0, 1);
	netKeyGrp.add(prvKeyPassphrase, gbc);

	gbc = GBCHelper.getGBC(0, 2);
	netKeyGrp.add(prvKeyNET, gbc);

	gbc = GBCHelper.getGBC(2, 2);
	netKeyGrp.add(prvKeySGC, gbc);

	gbc = GBCHelper.getGBC(0, 3);
	netKeyGrp.add(prvKeyExportable, gbc);

	gbc = GBCHelper.getGBC(x, y++, 3, 4);
	gbc.setInsets(10, 0, 10, 0);
	panel.add(netKeyGrp, gbc);
	y += 3;

	// SSL certificate

	GroupBD sslCertGrp = new GroupBD();

	gbc = GBCHelper.getGBC(0, 0);
	sslCertGrp.add(sslCert, gbc);
	gbc = GBCHelper.getGBC(x, y++, 1.0, 1.0, FillType.HORIZONTAL);
	panel.add(sslCertGrp, gbc);

	gbc = GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH);

	if (clientType != ClientType.SOL)
	    gbc.setInsets(10, 10, 10, 10);
	else
	    gbc.setInsets(5, 10, 5, 10);
	add(panel, gbc);
    }

    /**
     * Restores the defaults: NET on, SGC and export off. The caSelector choice is not touched.
     */
    void
    reset() {
	caCert.setVal("");
	sslCert.setVal("");
	prvKey.setVal("");
	prvKeyPassphrase.setVal("");
	prvKeyExportable.setVal(false);
	prvKeyNET.setVal(true);
	prvKeySGC.setVal(false);
    }

    /**
     * If the user cancels, nothing changes. Otherwise the file's absolute path goes into the field
     * named by the code; an unknown code shows the dialog but updates no field.
     */
    void
    browse(int field) {
	if (fileChooser.show() == FileChooserDialog.CANCEL)
	    return;

	String fileName = fileChooser.getSelectedFile().getAbsolutePath();
	switch (field) {
	case CA_CERT_FIELD:
	    caCert.setVal(fileName);
	    break;
	case SSL_CERT_FIELD:
	    sslCert.setVal(fileName);
	    break;
	case PRV_KEY_FIELD:
	    prvKey.setVal(fileName);
	    break;
	}
    }

    /**
     * Runs the base save first, then decodes in a fixed order: CA, private key, SSL certificate.
     * The first failure throws a DiceException, and wizard.pki stays as it was because it is
     * replaced only at the very end. Each file is read fully into bytes, and its stream is closed
     * in a finally block before decoding.
     */
    public void
    save() throws Exception {
	Certificate cacert = null;
	Certificate sslcert = null;
	PEMRSAPrivateKey pemPrvKey = null;
	InputStream is = null;
	ByteArrayInputStream bis = null;
	byte [] bytes = null;

	super.save();

	// ca certificate

	cacert = caSelector.getSelectedCert();
	// A CA chosen in caSelector takes precedence; the CA file field is read only when the selector
	// yields no certificate.
	if (cacert == null) {
	    try {
		is = DMHelper.getFileInputStream(caCert.getVal(),
				     "CA certificate");
		try {
		    bytes = DMHelper.toByteArray(is);
		} finally {
		    is.close();
		}

		bis = new ByteArrayInputStream(bytes);
		// A first byte of 0x30 followed by 0x82 is treated as binary DER, which is how an ASN.1
		// SEQUENCE with a two-byte length begins. The second byte is masked because Java bytes are
		// signed. Anything else, including files of two bytes or fewer, goes to the PEM decoder.
		if (bytes.length > 2 && bytes[0] == 0x30 &&
		    (0xff & bytes[1]) == 0x82)
		    cacert = Certificate.decodeX509(bis, true);
		else
		    cacert = Certificate.decodeX509PEM(bis, true);
	    } catch (CertificateNotYetValidException e) {
		// The two validity-period exceptions are subclasses of CertificateException, so they must
		// be caught before it to keep their specific messages.
		throw new DiceException(
		    "Invalid CA certificate. The certificate is not valid yet. \n" +
		    "Specify a valid certificate file from the local hard disk.");
	    } catch (CertificateExpiredException e) {
		throw new DiceException(
		    "Invalid CA certificate. The certificate has expired. \n" +
		    "Specify a valid certificate file from the local hard disk.");
	    } catch (CertificateException e) {
		throw new DiceException(
		    "Invalid CA certificate. \n" +
		    "Specify a valid certificate file from the local hard disk.");
	    } catch (Exception e) {
		// Any other failure, such as an unreadable file, gets the generic message; the stack trace
		// is printed only in verbose mode.
		if (Env.verbose) {
		    Log.printStackTrace(e);
		}
		throw new DiceException(
		    "Invalid CA certificate. \n" +
		    "Specify a valid certificate file from the local hard disk.");
	    }
	}

	// private key

	is = DMHelper.getFileInputStream(prvKey.getVal(), "private key");
	// Opening the key file and validating the passphrase happen outside the try below, so their
	// exceptions reach the caller unchanged instead of being reworded.
	boolean isNETKey = prvKeyNET.getVal();
	String passphrase = prvKeyPassphrase.getVal();
	DMHelper.validateCmdPhrase(passphrase, "private key passphrase");

	boolean isNET = prvKeyNET.getVal();
	try {
	    try {
		bytes = DMHelper.toByteArray(is);
	    } finally {
		is.close();
	    }

	    bis = new ByteArrayInputStream(bytes);
	    // There are three decoding paths. A checked NET box forces NET2PEM with the passphrase and
	    // the SGC flag. Otherwise a file starting 30 82 is read as PKCS#1 DER and wrapped into a
	    // PEMRSAPrivateKey, and anything else is parsed as PEM text.
	    if (isNET)
		pemPrvKey = // netscape format
		RSAKeyUtil.NET2PEM(bytes, passphrase, prvKeySGC.getVal());
	    else if (bytes.length > 2 && bytes[0] == 0x30 &&
		     (0xff & bytes[1]) == 0x82) {
		// PKCS#1 DER
		PKCS1RSAPrivateCrtKey pkcs1Key =
			new PKCS1RSAPrivateCrtKey(bytes);
		pemPrvKey = new PEMRSAPrivateKey(
				   pkcs1Key, 2,
				   passphrase);
	    } else { // PKCS#1 PEM
		pemPrvKey = new PEMRSAPrivateKey(new String(bytes), passphrase);
	    }
	} catch (Exception e) {
	    if (Env.verbose) {
		Log.printStackTrace(e);
	    }
	    String errMsg = "Cannot decode the private key. " +
			    "Specify a valid private key.";
	    // For NET keys the message also points at the passphrase, since NET2PEM uses it while
	    // decoding.
	    if (isNETKey)
		errMsg = "Cannot decode the private key. " +
			 "The private key or the passphrase could be invalid.";

	    throw new DiceException(errMsg);
	}

	// ssl certificate

	try {
	    is = DMHelper.getFileInputStream(sslCert.getVal(),
				 "SSL certificate");
	    try {
		bytes = DMHelper.toByteArray(is);
	    } finally {
		is.close();
	    }

	    bis = new ByteArrayInputStream(bytes);
	    if (bytes.length > 2 && bytes[0] == 0x30 &&
		(0xff & bytes[1]) == 0x82)
		sslcert = Certificate.decodeX509(bis, true);
	    else
		sslcert = Certificate.decodeX509PEM(bis, true);
	} catch (CertificateNotYetValidException e) {
	    if (Env.verbose) {
		Log.printStackTrace(e);
	    }
	    throw new DiceException(
		"Invalid SSL certificate. The certificate is not valid yet. \n" +
		"Specify a valid certificate file from the local hard disk.");
	} catch (CertificateExpiredException e) {
	    if (Env.verbose) {
		Log.printStackTrace(e);
	    }
	    throw new DiceException(
		"Invalid SSL certificate. The certificate has expired. \n" +
		"Copy and paste a valid certificate, or specify a valid " +
		"certificate file from the local hard disk.");
	} catch (CertificateException e) {
	    if (Env.verbose) {
		Log.printStackTrace(e);
	    }
	    throw new DiceException(
		"Invalid SSL certificate. \n" +
		"Specify a valid certificate file from the local hard disk.");
	} catch (Exception e) {
	    if (Env.verbose) {
		Log.printStackTrace(e);
	    }
	    throw new DiceException(
		"Invalid SSL certificate. \n" +
		"Specify a valid certificate file from the local hard disk.");
	}

	// Reached only after all three inputs have decoded. The passphrase is passed both with the key
	// and on its own, and the export checkbox is copied into keysExportable.
	wizard.pki = new ExternalPKI(1, 1);
	wizard.pki.setCACert(cacert);
	wizard.pki.setProxyCert(sslcert, true);
	wizard.pki.setPEMPrvKey(pemPrvKey, passphrase);
	wizard.pki.setPassphrase(passphrase);
	wizard.pki.keysExportable = prvKeyExportable.getVal();
    }
}
