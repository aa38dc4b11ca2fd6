/*
 * Builds the second wizard step for importing an RSA key pair from pasted PEM text: a public key
 * area, a private key area and a passphrase field. constructUI lays out a title, a description and
 * the content group that createContentGrp fills, and reset clears all three inputs. On save,
 * getSource reads the fields, reports empty or invalid input through
 * KeypairImportWizard.handleError, and builds an ExternalPKI named after the wizard's keypairName.
 * save then gives that same object to both the wizard and its summary page, which is the only next
 * page.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;

class KeyPairImportCPPage extends DefaultWizardPage {

	private KeypairImportWizard wizard;
	private WizardPageBD nextPage;
	
	LabelBD title;
	GroupBD contentGrp;
	
	TextAreaFieldBD	pubKey;
	TextAreaFieldBD	prvKey;
	PasswordFieldBD passphrase;
	
	static final String TITLE = "<html><b>Step 2 of 2: Specify Public and Private Keys</b></html>";
	static final String DESCR = "Copy and paste the public key and private Key in PEM format"+
	" and enter the passphrase used to protect the private key.";
	
	KeyPairImportCPPage(KeypairImportWizard wiz) {
		wizard = wiz;
		// The summary page is captured once here, so the wizard must create summaryPage before it
		// constructs this page.
		nextPage = wiz.summaryPage;
		constructUI();
		setHelpTag("pub_pvt_cppst_imp_wzd");
	}

	void constructUI() {
		title = new LabelBD();
		title.setText(TITLE);
		contentGrp = createContentGrp();
		LayoutConstraints lc = null;
		
		lc = getConstraints(0, 0);
		lc.setInsets(10, 10, 0, 10);
		lc.setFill(FillType.HORIZONTAL);
		_group.add(title, lc);
		
		lc = getConstraints(0, 1);
		lc.setGridwidth(4);
		lc.setInsets(10, 10, 0, 10);
		_group.add(UIDefaults.encloseGroup(newLabel(DESCR, 90)), lc);
		
		// The content group sits in row 3 and takes both weights, so it absorbs all extra space
		// when the dialog grows.
		lc = getConstraints(0, 3);
		lc.setInsets(5, 5, 5, 5);
		lc.setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH);
		_group.add(contentGrp, lc);
	}
	
	GroupBD createContentGrp() {
		
		final String WIDTH = "Passphrase:";
		final String NOTE = "You can specify a certificate in PEM format for the public key.";
		
		LayoutConstraints lc = null;
		pubKey = new TextAreaFieldBD();
		prvKey = new TextAreaFieldBD();
		passphrase = GUIHelper.createPasswordField("Passphrase","12345678901234567890");
		passphrase.setLabelWidth(WIDTH);
		
		GroupBD container = new GroupBD();
		
		GroupBD keyGrp = new GroupBD();
		keyGrp.setLabel("Public Key");
		lc = getConstraints(0, 0);
		lc.setWeighty(1.0).setFill(FillType.BOTH);
		keyGrp.add(pubKey, lc);
		
		LabelBD note = GUIHelper.createLabel(NOTE, "informational16.gif");
		lc = getConstraints(0, 1);
		lc.setInsets(10, 10, 0, 0);
		keyGrp.add(GUIHelper.createGrp(note), lc);
		// Inside the public key group the text area takes all vertical weight and the note row
		// keeps its natural height. The group itself gets half of the container's vertical weight,
		// and the private key group gets the other half.
		lc = getConstraints(0, 0);
		lc.setWeighty(0.5).setFill(FillType.BOTH);
		container.add(keyGrp, lc);

		keyGrp = new GroupBD();
		keyGrp.setLabel("Private Key");
		lc = getConstraints(0,0);
		lc.setInsets(0, 5, 0, 0);
		lc.setFill(FillType.NONE);
		keyGrp.add(UIDefaults.encloseGroup(passphrase), lc);
		lc = getConstraints(0, 1);
		lc.setGridwidth(6);
		lc.setWeighty(1.0).setFill(FillType.BOTH);
		keyGrp.add(prvKey, lc);
		lc = getConstraints(0, 1);
		lc.setWeighty(0.5).setFill(FillType.BOTH);
		container.add(keyGrp, lc);
		// The fields start empty. The options page calls reset on wizard.copyAndPastePage again
		// whenever another source is chosen.
		reset();
		return container;
	}
	
	void reset() {
		pubKey.setVal("");
		prvKey.setVal("");
		passphrase.setVal("");
	}
	
	public WizardPageBD g$getNextPage() {
		return nextPage;
	}
	
	public void save() throws Exception {
		// Both references point to one ExternalPKI, so the summary page sees the same object the
		// wizard holds.
		wizard.pki = getSource();
		wizard.summaryPage.pki = wizard.pki;
	}
	
	ExternalPKI getSource() throws Exception {
		
		// Checks run in the order public key, private key, passphrase, each with its own message.
		// The passphrase is stored on the object and is also passed with the private PEM text to
		// setPEMPrvKey.
		ExternalPKI pki = new ExternalPKI(1, 1);
		String value = null, pemData = null;
		
		pki.getRSAKeyPair().name = wizard.keypairName;
		
		value = pubKey.getVal();
		if (value.equals("")) {
			KeypairImportWizard.handleError("Specify the public key.");
		} else {
			pki.setPEMPubKey(value);
		}
		
		value = prvKey.getVal();
		if (value.equals("")) {
			KeypairImportWizard.handleError("Specify the private key.");
		} else {
			pemData = value;
		}
	
		value = passphrase.getVal();
		if (value.equals("")) {
			KeypairImportWizard.handleError("Specify the passphrase used to encrypt the private key.");
		} else if (!DMHelper.isValidCmdPhrase(value)) {
			KeypairImportWizard.handleError("Passphrase is invalid.");
		}
		pki.setPassphrase(value);
				
		pki.setPEMPrvKey(pemData, value);
		
		return pki;
	}
	
	/**
	 * Every cell starts with zero insets, horizontal fill, full horizontal weight and a north-west
	 * anchor, and callers override only what differs.
	 */
	LayoutConstraints getConstraints(int x, int y) {
		LayoutConstraints lc = new LayoutConstraints();

		lc.setGridx(x).setGridy(y);
		
		lc.setWeightx(1.0);
		lc.setInsets(0, 0, 0, 0); // separation of components
		lc.setFill(FillType.HORIZONTAL); // components be resized if there is room.
		
		// anchor the components inside its cell
		lc.setAnchor(AnchorType.NORTHWEST);
		return lc;
	}
}
