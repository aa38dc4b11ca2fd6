/*
 * Builds step 2 of the key pair import wizard, where the user picks a transfer protocol, the
 * remote IP address, optional credentials, the public and private key file paths and the
 * passphrase. The constructor builds the widgets and sets the next page to the wizard's summary
 * page. On save, getSource checks the fields in a fixed order and turns them into two URLs and a
 * passphrase on a new ExternalPKI. That object is stored on both the wizard and its summary page.
 * Any failed check throws a DiceException, so nothing is stored.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.util.IPAddress;

class KeyPairImportRFSPage extends DefaultWizardPage {
	KeyPairImportRFSPage(KeypairImportWizard wizard) {
		this.wizard = wizard;

		// nextPage is read from wizard.summaryPage here, so the wizard must create its summary
		// page before this page.
		this.nextPage = wizard.summaryPage;

		constructUI();

		setHelpTag("pub_pvt_rfs_imp_wzd");
	}

	/**
	 * Lays out the title in row 0, the instructions in row 1 and the content group in row 2; only
	 * the content group takes extra vertical space.
	 */
	void constructUI() {
		// construct UI
		title = new LabelBD();
		title
				.setText(
								"<html><b>Step 2 of 2: Specify Public and Private Keys</b></html>");

		contentGrp = createContentGrp();
		contentGrp.setLabel("Key Pair");

		LayoutConstraints lc = null;
		lc = getConstraints(0, 0);
		lc.setInsets(10, 10, 0, 10);
		_group.add(title, lc);

		lc = getConstraints(0, 1);
		lc.setGridwidth(4);
		lc.setInsets(10, 10, 0, 0);
		_group.add(UIDefaults.encloseGroup(newLabel(
						"Specify the public and private key files to import from the remote system, and the passphrase used to protect the private key", 90)),
						lc);

		lc = getConstraints(0, 2);
		lc.setInsets(5, 5, 5, 5);
		lc.setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH);
		_group.add(contentGrp, lc);
	}

	GroupBD createContentGrp() {
		GroupBD container = new GroupBD();
		GroupBD netGroup = new GroupBD();
		GroupBD credentialsGroup = new GroupBD();
		GroupBD locationsGrp = new GroupBD();
		LayoutConstraints lc;

		// The chosen protocol decides which credential fields are enabled. Its index order must
		// match protocolStr and protocolValues.
		protocol = new EnumFieldBD() {
			public int g$getNumberOfLabels() {
				return protocolStr.length;
			}

			public String g$getLabel(int i) {
				return protocolStr[i];
			}

			// TFTP (index 0) disables and clears both credentials. RCP (index 2) needs a username
			// but no password, so the password is cleared and disabled. FTP and SCP enable both
			// fields.
			public void g$onChange() {
				if (protocol.g$getIndex().intValue() == 0) // TFTP
				{
					username.setEnabled(false);
					password.setEnabled(false);

					username.setVal("");
					password.setVal("");
				} else if (protocol.g$getIndex().intValue() == 2) // RCP
				{
					username.setEnabled(true);

					password.setVal("");
					password.setEnabled(false);
				} else {
					username.setEnabled(true);
					password.setEnabled(true);
				}

			}
		};
		protocol.setAlias("Protocol");
		protocol.setLabelWidth(WIDTH);
		protocol.setWidth("12345678");

		username = GUIHelper.createStringField("   Username", false);
		// Both credential fields start disabled, which matches the state g$onChange sets for index
		// 0.
		username.setEnabled(false);

		IPaddr = new IPAddressFieldBD();
		IPaddr.setAlias("IP Address");
		IPaddr.setLabel("IP Address");

		password = GUIHelper.createPasswordField("   Password", "1234567890123456");
		password.setEnabled(false);

		credentialsGroup.add(protocol, UIDefaults.getLC(0, 0).setWeightx(1.0).setInsets(0, 0, 0, 0));
		credentialsGroup.add(username, UIDefaults.getLC(2, 0).setInsets(0, 0, 0, 0));
		credentialsGroup.add(IPaddr, UIDefaults.getLC(0, 1).setInsets(0, 0, 0, 0));
		credentialsGroup.add(password, UIDefaults.getLC(2, 1).setInsets(0, 0, 0, 0));

		pubKeyFile = GUIHelper.createStringField("Public Key File", false);
		// The labels share the width given by WIDTH so that the field columns line up.
		pubKeyFile.setLabelWidth(WIDTH);

		prvKeyFile = GUIHelper.createStringField("Private Key File", false);
		prvKeyFile.setLabelWidth(WIDTH);

		passphrase = GUIHelper.createPasswordField("Passphrase",
						"12345678901234567890");
		passphrase.setLabelWidth(WIDTH);

		lc = UIDefaults.getLC(0, 0).setWeightx(1.0);
		lc.setGridwidth(2).setInsets(0, 0, 0, 0);
		locationsGrp.add(UIDefaults.encloseGroup(pubKeyFile), lc);

		lc = UIDefaults.getLC(0, 1).setWeightx(1.0);
		lc.setGridwidth(2).setInsets(10, 0, 0, 0);
		locationsGrp.add(UIDefaults.encloseGroup(prvKeyFile), lc);

		locationsGrp.add(UIDefaults.encloseGroup(passphrase), UIDefaults.getLC(0, 2));

		note = GUIHelper.createLabel("*Specify the file path (for example, /keys/pubkey.pem).");
		lc = UIDefaults.getLC(0, 3).setInsets(5, 0, 0, 0).setGridwidth(4);
		locationsGrp.add(UIDefaults.encloseGroup(note), lc);

		note = GUIHelper.createLabel(
						"You can specify a certificate in PEM format for the public key.",
						"informational16.gif");
		lc = getConstraints(0, 4).setInsets(10, 0, 0, 0).setGridwidth(4);
		locationsGrp.add(UIDefaults.encloseGroup(note), lc);

		lc = UIDefaults.getLC(0, 0).setInsets(0, 0, 10, 0).setGridwidth(4).setWeightx(1.0);
		netGroup.add(credentialsGroup, lc);

		lc = UIDefaults.getLC(0, 1).setInsets(0, 0, 0, 0).setGridwidth(4).setWeightx(1.0);
		netGroup.add(locationsGrp, lc);

		lc = UIDefaults.getLC(0, 2).setInsets(0, 0, 0, 0);
		lc.setWeighty(1.0).setFill(FillType.BOTH);
		netGroup.add(new GroupBD(), lc);

		container.add(netGroup, UIDefaults.getLC(0, 0).setWeighty(1.0).setWeightx(1.0).setFill(
						FillType.BOTH).setInsets(10, 10, 5, 45));

		return container;
	}

	void reset() {
		username.setVal("");
		IPaddr.setVal(null);
		password.setVal("");
		protocol.g$setIndex(new Integer(0));

		passphrase.setVal("");
		pubKeyFile.setVal("");
		prvKeyFile.setVal("");
	}

	/**
	 * getSource runs first; if it throws, wizard.pki and the summary page keep their previous
	 * values.
	 */
	public void save() throws Exception {
		wizard.pki = getSource();
		wizard.summaryPage.pki = wizard.pki;
	}

	public WizardPageBD g$getNextPage() {
		return nextPage;
	}

	/* Get the input for location and url */
	ExternalPKI getSource() throws Exception {
		// Builds one URL prefix from the protocol, credentials and IP address, then appends each
		// file name to it. Every check goes through handleError, which throws.
		ExternalPKI pki = new ExternalPKI(2, 1);
		pki.getRSAKeyPair().name = wizard.keypairName;

		StringBuffer urlPrefix = new StringBuffer();
		String ipaddr = null;
		
		urlPrefix.append(protocolValues[protocol.g$getIndex().intValue()]);
		urlPrefix.append("://");
		
		// A missing address fails here. An address that is not a valid host throws inside the try,
		// and the catch turns that into the user message.
		if (this.IPaddr.getVal() == null) {
			handleError("Specify the IP address of the remote system.");
		} else {
			try {
				IPAddress ip = this.IPaddr.getVal();
				if (!ip.isValidHost())
					throw new Exception("Invalid IP address");
				ipaddr = ip.toString();
			} catch (Exception e) {
				handleError("IP address of the remote system is invalid.");
			}
		}

		/* add username and password into the url */
		if (protocol.g$getIndex().intValue() > 0) {

			// Credentials are added only for FTP, RCP and SCP. A username is rejected if
			// validateFieldBD fails or it contains a space.
			if (!UIDefaults.validateFieldBD(username) || UIDefaults.isSpaceInString(username)) {
				handleError("Specify a valid username.");
			}
			urlPrefix.append(username.getVal());

			if (protocol.g$getIndex().intValue() != 2) {
				if (!UIDefaults.validateFieldBD(password) || UIDefaults.isSpaceInString(password)) {
					handleError("Specify a valid password.");
				}
				urlPrefix.append(":" + password.getVal());
			}
			urlPrefix.append('@');
		}
		urlPrefix.append(ipaddr).append('/');

		String filename = null;

		// Get the public key input
		if (!UIDefaults.validateFieldBD(pubKeyFile) || UIDefaults.isSpaceInString(pubKeyFile))
			handleError("Specify the public key filename.");

		filename = pubKeyFile.getVal();
		filename = urlPrefix.toString() + filename;
		pki.setPubKeyURL(filename);

		// Get the private key input
		if (!UIDefaults.validateFieldBD(prvKeyFile) || UIDefaults.isSpaceInString(prvKeyFile))
			handleError("Specify the private key filename.");
		filename = prvKeyFile.getVal();
		filename = urlPrefix.toString() + filename;
		pki.setPrvKeyURL(filename);

		// Get the passphrase
		String phrase = this.passphrase.getVal();
		// A null or empty passphrase is rejected before DMHelper.isValidCmdPhrase checks its
		// content.
		if (phrase == null || phrase.equals("")) {
			handleError("Specify the passphrase used to encrypt the private key.");
		}
		if (!DMHelper.isValidCmdPhrase(phrase)) {
			String msg = "Passphrase is invalid.";
			handleError(msg);
		}
		pki.setPassphrase(phrase);
		return pki;
	}

	/**
	 * This always throws, so each call ends getSource and the user sees only the first failed
	 * check.
	 */
	void handleError(String errMsg) throws DiceException {
		throw new DiceException(errMsg);
	}

	/**
	 * Default constraints: column x, row y, horizontal fill, full horizontal weight, anchored
	 * top-left and no insets. Callers override insets, weights or fill as they need.
	 */
	LayoutConstraints getConstraints(int x, int y) {
		LayoutConstraints lc = new LayoutConstraints();

		lc.setGridx(x).setGridy(y);
		lc.setWeightx(1.0);
		lc.setInsets(0, 0, 0, 0);
		lc.setFill(FillType.HORIZONTAL);
		lc.setAnchor(AnchorType.NORTHWEST);

		return lc;
	}

	private KeypairImportWizard wizard;

	private WizardPageBD nextPage;

	/**
	 * protocolStr holds the labels shown and protocolValues holds the URL scheme at the same
	 * index. Changing the order of one without the other breaks both g$onChange and the URL.
	 */
	String[] protocolStr = { "TFTP", "FTP", "RCP", "SCP" };

	String[] protocolValues = { "tftp", "ftp", "rcp", "scp" };

	private static final String WIDTH = "Private Key File:";

	LabelBD title;

	GroupBD contentGrp;

	StringFieldBD username;

	IPAddressFieldBD IPaddr;

	PasswordFieldBD password;

	StringFieldBD pubKeyFile;

	StringFieldBD prvKeyFile;

	PasswordFieldBD passphrase;

	EnumFieldBD protocol;

	LabelBD note;
}
