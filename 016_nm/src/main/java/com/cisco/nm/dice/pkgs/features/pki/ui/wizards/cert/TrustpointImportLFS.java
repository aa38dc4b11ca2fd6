/*
 * Collects the PEM material for a trustpoint import and loads it into the wizard's `pki` object.
 * The CA certificate comes either from an existing CA picked in the selector or from a CA
 * certificate file. The page also takes a private key file, its passphrase, an export flag and an
 * SSL certificate file. The three file fields cannot be typed into, so each one's Browse button
 * fills it through the one shared `fileChooser`. `validate` checks the fields, then reads each
 * file and pushes its text into `_wizard.pki`. On any problem it shows a dialog and throws
 * `NullException`. `save` only runs `validate`.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CA;
import com.cisco.nm.dice.pkgs.features.pki.ui.Constants;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.text.MessageFormat;

public class TrustpointImportLFS extends DefaultWizardPage {
	private static final String CA_NAME_LABEL = "CA Name";
	/**
	 * Ids that each Browse button passes to `browse` so the chosen path lands in the matching
	 * field.
	 */
	private static final int FIELD_CA_CERT_FILE = 1;
	private static final int FIELD_PRV_KEY_FILE = 2;
	private static final int FIELD_SSL_CERT_FILE = 3;
	
	/**
	 * Every file field and the passphrase field use this same label width, so their labels line up
	 * in one column.
	 */
	private static final String FIELD_LABEL_WIDTH = "Private Key PassphraseX:";
	/**
	 * The width sample for the file fields is three characters shorter on a `SOL` client;
	 * `caSelector`'s width is likewise reduced from 40 to 35 there.
	 */
	private static String FILE_FIELD_WIDTH =
		(Engine.getClientType() != ClientType.SOL) ? "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" : "XXXXXXXXXXXXXXXXXXXXXXXXXXX";
	private static ClientType clientType = Engine.getClientType();

	public TrustpointSetupWizard _wizard;
	CASelectorField caSelector;
	SelectorFieldBD caCertFile, prvKeyFile, sslCertFile;
	BooleanFieldBD exportable;
	PasswordFieldBD passPhrase;
	FileChooserDialog fileChooser;
	DialogBD dlg;

	public TrustpointImportLFS(TrustpointSetupWizard wizard) {
		_wizard = wizard;
		init();
		setHelpTag("cert_key_fls_pem_wzd");
	}

	public void init() {
		// The modal dialog and file chooser are built before the fields because every Browse
		// button reuses this single chooser through `browse`.
		dlg = new DialogBD();
		dlg._title = "Browse";
		dlg._isModal = true;
		fileChooser =
			new FileChooserDialog(dlg, "Browse a File", "", 0);

		setWizardPageTitle("Step 2 of 2: Specify Certificates and Private Key (PEM Format)");
		String pkiPlatformName = _wizard._pkiPlatform.getName();
		_group.add(newLabel(MessageFormat.format("Specify the certification authority (CA) certificate, private key, and SSL certificate files you want to import. If the CA certificate is available on {0}, select the corresponding CA name.", new String[] { pkiPlatformName })), getLayoutConstraints(0, 1).setInsets(0, 10, 10, 10));

		GroupBD subGroup = new GroupBD();

		caSelector = new CASelectorField(_wizard._trustpointDM, (clientType != ClientType.SOL) ? 40 : 35) {
			public void g$onChange() {
				int idx = g$getIndex();
				// the CA certificate file is only used when no existing CA is selected
				caCertFile.setEnabled(idx == 0);
			}
		};
		caSelector.setLabel(CA_NAME_LABEL);
		caSelector.setAlias(CA_NAME_LABEL);
		caSelector._options.incl(FieldOption.COMBO_WHITE_BG);

		caCertFile = new SelectorFieldBD();
		caCertFile.setLabel("CA Certificate File");
		caCertFile.setAlias("CA Certificate File");
		caCertFile.setLabelWidth(FIELD_LABEL_WIDTH);
		caCertFile.setWidth(FILE_FIELD_WIDTH);
		caCertFile.setVal("");
		// Being uneditable, a file field can only get a path through its Browse button;
		// `setVal("")` above gives the later `trim` and `validateFieldBD` calls a non-null value.
		caCertFile._options.incl(FieldOption.UNEDITABLE);
		caCertFile._menuBtn = new MenuButtonBD() {
			protected void m$action() {
				browse(FIELD_CA_CERT_FILE);
			}
		};
		caCertFile._menuBtn.setLabel("Browse...");

		GroupBD caGrp = new GroupBD();
		LayoutConstraints gbc = GBCHelper.getGBC(0, 0);
		caGrp.add(caSelector, gbc);
		gbc = GBCHelper.getGBC(0, 1);
		caGrp.add(caCertFile, gbc);
		gbc = GBCHelper.getGBC(0, 0, 2, 1);
		subGroup.add(caGrp, gbc);

		prvKeyFile = new SelectorFieldBD();
		prvKeyFile.setLabel("Private Key File");
		prvKeyFile.setAlias("Private Key File");
		prvKeyFile.setLabelWidth(FIELD_LABEL_WIDTH);
		prvKeyFile.setWidth(FILE_FIELD_WIDTH);
		prvKeyFile.setVal("");
		prvKeyFile._options.incl(FieldOption.UNEDITABLE);
		prvKeyFile._menuBtn = new MenuButtonBD() {
			protected void m$action() {
				browse(FIELD_PRV_KEY_FILE);
			}
		};
		prvKeyFile._menuBtn.setLabel("Browse...");

		exportable = new BooleanFieldBD();
		exportable.setAlias("Allow Private Key Export");

		passPhrase = new PasswordFieldBD();
		passPhrase.setLabel("Private Key Passphrase");
		passPhrase.setAlias("Private Key Passphrase");
		passPhrase.setLabelWidth(FIELD_LABEL_WIDTH);
		passPhrase.setVal("");

		GroupBD prvKeyGrp = new GroupBD();
		gbc = GBCHelper.getGBC(0, 0);
		prvKeyGrp.add(prvKeyFile, gbc);
		gbc = GBCHelper.getGBC(0, 1);
		prvKeyGrp.add(passPhrase, gbc);
		// The exportable checkbox spans three columns below the key file and passphrase rows.
		gbc = GBCHelper.getGBC(0, 2, 3, 1);
		prvKeyGrp.add(exportable, gbc);
		gbc = GBCHelper.getGBC(0, 2, 2, 3);
		gbc.setInsets(10, 0, 10, 0);
		subGroup.add(prvKeyGrp, gbc);

		sslCertFile = new SelectorFieldBD();
		sslCertFile.setLabel("SSL Certificate File");
		sslCertFile.setAlias("SSL Certificate File");
		sslCertFile.setLabelWidth(FIELD_LABEL_WIDTH);
		sslCertFile.setWidth(FILE_FIELD_WIDTH);
		sslCertFile._options.incl(FieldOption.UNEDITABLE);
		sslCertFile.setVal("");
		sslCertFile._menuBtn = new MenuButtonBD() {
			protected void m$action() {
				browse(FIELD_SSL_CERT_FILE);
			}
		};
		sslCertFile._menuBtn.setLabel("Browse...");

		GroupBD sslCertGrp = new GroupBD();
		gbc = GBCHelper.getGBC(0, 0);
		sslCertGrp.add(sslCertFile, gbc);
		// This group takes the remaining weight (1.0, 1.0), so extra space goes to the bottom of
		// the form.
		gbc = GBCHelper.getGBC(0, 5, 4, 1, 1.0, 1.0);
		subGroup.add(sslCertGrp, gbc);

		GroupBD mainGroup = new GroupBD();
		mainGroup.setLabel("Certificates and Private Key");
		mainGroup.add(subGroup, getLayoutConstraints(0, 0).setWeightx(1.0).setWeighty(
				1.0).setInsets(0, 8, 0, 0).setFill(FillType.BOTH));

		_group.add(mainGroup,
				getLayoutConstraints(0, 2).setWeightx(1.0).setWeighty(1.0).setInsets(
						Constants.WIZARD_CONTENT_INSET).setFill(FillType.BOTH));
	}

	/**
	 * Cancelling leaves the field's current value unchanged. Otherwise the field gets the absolute
	 * path of the chosen file, and an unknown field id is ignored.
	 */
	private void browse(int field) {
		if (fileChooser.show() == FileChooserDialog.CANCEL)
			return;
		String fileName = fileChooser.getSelectedFile().getAbsolutePath();
		switch (field) {
			case FIELD_CA_CERT_FILE :
				caCertFile.setVal(fileName);
				break;
			case FIELD_PRV_KEY_FILE :
				prvKeyFile.setVal(fileName);
				break;
			case FIELD_SSL_CERT_FILE :
				sslCertFile.setVal(fileName);
				break;
			default :
				break;
		}
	}

	public void setTitle(String title) {
		setWizardPageTitle(title);
	}

	/**
	 * Builds the text by appending each line plus `"\n"`, so CRLF endings become LF and a trailing
	 * newline is always added. For example, a file holding `"A\r\nB"` yields `"A\nB\n"`. Any
	 * failure, such as a missing or unreadable file, is swallowed: the text read so far is
	 * returned, which is `""` if opening failed. A stack trace is logged only when `Env.verbose`
	 * is set.
	 */
	public String getFileContents(File file) {
		String contents = "";
		try {
			FileReader fileReader = new FileReader(file); // opens the file
			BufferedReader bufferedReader =
				new BufferedReader(
					fileReader,
					8192); // wrap inside a buffered reader
			try {
			String line = "";
			while ((line = bufferedReader.readLine())
				!= null) // read the file line by line
				{
				contents = contents + line + "\n"; // add the line to String
			}
			} finally {
				// Closing the buffered reader in `finally` also closes the wrapped `FileReader`,
				// even when `readLine` throws.
				bufferedReader.close();
			}
		} catch (Exception e) {
			if (Env.verbose)
				Log.printStackTrace(e);
		}
		return contents;
	}

	public WizardPageBD g$getNextPage() {
		WizardPageBD nextPage = null;
		// The next page is fixed whatever was entered here.
		nextPage = _wizard.importPages[5];
		return nextPage;
	}

	/**
	 * Checks run in order: CA choice or CA file, key file, passphrase, SSL file. Only then are the
	 * files read. The first failure shows its dialog and stops the rest, so later fields are not
	 * checked.
	 */
	public void validate() throws Exception {
		CA ca = caSelector.getSelectedCA();
		// A CA certificate file is required only when the selector returns no CA.
		if (ca == null && !validateFieldBD(caCertFile)) {
			UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.ERROR,
				null,
				"Wizard Error",
				"Specify a valid CA certificate file.");
			throw new NullException();
		}
		if (!validateFieldBD(prvKeyFile)) {
			UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.ERROR,
				null,
				"Wizard Error",
				"Specify a valid private key file.");
			throw new NullException();
		}
		// An empty passphrase is rejected here, before the key file is opened.
		if (passPhrase.getStringVal().length() == 0) {
			UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.ERROR,
				null,
				"Wizard Error",
				"Specify a valid passphrase.");
			throw new NullException();
		}
		if (!validateFieldBD(sslCertFile)) {
			UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.ERROR,
				null,
				"Wizard Error",
				"Specify a valid SSL certificate file.");
			throw new NullException();
		}
		String caCert = null;
		File file = null;
		if (ca != null) {
			// With an existing CA, its stored PEM certificate is used and the CA file field is
			// ignored.
			caCert = ca.getCertificate().getPEMCertificate();
		} else {
			file = new File(caCertFile.getStringVal().trim());
			caCert = getFileContents(file);
			// File text from `getFileContents` goes through `stripSpaces` before parsing; the key
			// text below does not.
			caCert = stripSpaces(caCert);
		}
		try {
			_wizard.pki.setPEMCACert(caCert);
		} catch (CertificateNotYetValidException e) {
			UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.WARNING,
				null,
				"Wizard Error",
				"Invalid CA certificate. The certificate is not valid yet. \nSpecify a valid certificate file from the local hard disk.");
			throw new NullException();
		} catch (CertificateExpiredException e) {
			UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.WARNING,
				null,
				"Wizard Error",
				"Invalid CA certificate. The certificate has expired. \nSpecify a valid certificate file from the local hard disk.");
			throw new NullException();
		} catch (CertificateException e) {
			UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.WARNING,
				null,
				"Wizard Error",
				"Invalid CA certificate. \nSpecify a valid certificate file from the local hard disk.");
			throw new NullException();
		}

		// The passphrase and export flag are stored on `pki` before the key is parsed. A key
		// failure below therefore leaves them set.
		String passphrase = passPhrase.getVal();
		_wizard.pki.setPassphrase(passphrase);
		_wizard.pki.keysExportable = exportable.getVal();

		file = new File(prvKeyFile.getStringVal().trim());

		String keyPair = getFileContents(file);
		try {
			_wizard.pki.setPEMPrvKey(keyPair, passphrase);
		} catch (DiceException e) {
			UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.ERROR,
				null,
				"Wizard Error",
				e.getMessage());
			throw new NullException();
		} catch (Exception e) {
			Log.printStackTrace(e);
			throw new DiceException("Invalid private key. Error decoding the key.");
		}

		// The SSL certificate is read and handled like a CA file: trimmed path, file text, then
		// `stripSpaces`.
		file = new File(sslCertFile.getStringVal().trim());
		String serverCert = getFileContents(file);
		serverCert = stripSpaces(serverCert);
		try {
			_wizard.pki.setPEMProxyCert(serverCert, true);
		} catch (CertificateNotYetValidException e) {
			UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.WARNING,
				null,
				"Wizard Error",
				"Invalid SSL certificate. The certificate is not valid yet. \nSpecify a valid certificate file from the local hard disk.");
			throw new NullException();
		} catch (CertificateExpiredException e) {
			UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.WARNING,
				null,
				"Wizard Error",
				"Invalid SSL certificate. The certificate has expired. \nCopy and paste a valid certificate, or specify a valid certificate file from the local hard disk.");
			throw new NullException();
		} catch (CertificateException e) {
			UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.WARNING,
				null,
				"Wizard Error",
				"Invalid SSL certificate. \nSpecify a valid certificate file from the local hard disk.");
			throw new NullException();
		}

	}

	/**
	 * Saving repeats the full validation, so the files are read again and `pki` is loaded again
	 * with their current contents.
	 */
	public void save() throws Exception {
		validate();
	}
}
