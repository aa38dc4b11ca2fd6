/*
 * Builds the second wizard step for importing an RSA key pair from PEM files on the client
 * workstation: two path fields, each with a Browse button, and a passphrase field. Both Browse
 * buttons share one modal file chooser. On save, getSource validates the paths and passphrase
 * through KeypairImportWizard.handleError and reads each file's text with readFile. It records
 * both the paths and the PEM contents on a new ExternalPKI named after the wizard's keypairName.
 * save then passes that object to the wizard and to its summary page.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

class KeyPairImportLFSPage extends DefaultWizardPage {

	private static final String LABEL_KEY_PAIR = "Key Pair";
	private static final String LABEL_PRVKEY_FILE = "Private Key File";
	private static final String LABEL_PUBKEY_FILE = "Public Key File";
	public  static final String NOTE = "Private Key:";

	private KeypairImportWizard wizard;
	private WizardPageBD nextPage;
	
	LabelBD title;
	GroupBD contentGrp;
	
	SelectorFieldBD pubKeyFile;
	SelectorFieldBD prvKeyFile;
	PasswordFieldBD passphrase;
	FileChooserDialog fileChooserDlg;
	
	KeyPairImportLFSPage(KeypairImportWizard wiz) {
		wizard = wiz;
		// The summary page is captured once, so it must exist before this page is built.
		nextPage = wiz.summaryPage;
		constructUI();
		setHelpTag("pubpvt_keys_lfs_imp_wzd");
	}

	void constructUI() {
		title = new LabelBD();
		title.setText("<html><b>Step 2 of 2: Select Public and Private Keys</b></html>");
		contentGrp = createContentGrp();
		LayoutConstraints lc = null;
		
		lc = getConstraints(0, 0);
		lc.setFill(FillType.HORIZONTAL);
		_group.add(title, lc);
		
		lc = getConstraints(0, 1);
		lc.setGridwidth(4);
		_group.add(UIDefaults.encloseGroup(
				newLabel("Specify the location of the public and private key PEM "+
				"files on this client workstation, and the passphrase ".concat(
				"used to protect the private key."), 90)), lc);
		
		lc = getConstraints(0, 3);
		lc.setInsets(5, 5, 5, 5);
		lc.setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH);
		_group.add(contentGrp, lc);
	}
	
	GroupBD createContentGrp() {
		
		// The three fields below all receive this one label width, so their labels line up.
		final String WIDTH = LABEL_PRVKEY_FILE+":2";
		// This local NOTE hides the class constant of the same name, so the note shown below uses
		// this public-key text.
		final String NOTE = "You can specify a certificate in PEM format for the public key.";
		
		LayoutConstraints lc = null;
		
		DialogBD dlg = new DialogBD(); 
		dlg._title = "Browse";
		dlg._isModal = true;		
		// One modal chooser is reused by both Browse buttons, and whichever button opened it
		// receives the selection.
		fileChooserDlg =  new FileChooserDialog(dlg, "Browse a File","",0);
		
		pubKeyFile = new SelectorFieldBD();
		pubKeyFile.setLabel(LABEL_PUBKEY_FILE);
		pubKeyFile.setAlias(LABEL_PUBKEY_FILE);
		pubKeyFile.setLabelWidth(WIDTH);
		pubKeyFile.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
		pubKeyFile._menuBtn = new MenuButtonBD() {
			public void m$action() { 
				// Cancelling leaves the current path unchanged, because only an APPROVE result
				// writes the selected file's path.
				int res = fileChooserDlg.show();
				if (res == FileChooserDialog.APPROVE) {					
					pubKeyFile.setVal(fileChooserDlg.getSelectedFile().getPath());				
				}
			}
		};
		pubKeyFile._menuBtn.setLabel("Browse...");
		
		prvKeyFile = new SelectorFieldBD();
		prvKeyFile.setLabel(LABEL_PRVKEY_FILE);
		prvKeyFile.setAlias(LABEL_PRVKEY_FILE);
		prvKeyFile.setLabelWidth(WIDTH);
		prvKeyFile.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
		prvKeyFile._menuBtn = new MenuButtonBD() {
			public void m$action() { 
				int res = fileChooserDlg.show();
				if (res == FileChooserDialog.APPROVE) {					
					prvKeyFile.setVal(fileChooserDlg.getSelectedFile().getPath());				
				}
			}
		};
		prvKeyFile._menuBtn.setLabel("Browse...");		
		
		passphrase = GUIHelper.createPasswordField("Passphrase","12345678901234567890");	
		passphrase.setLabelWidth(WIDTH);
				
		// Called only after all three fields exist, because reset writes to each of them.
		reset();
		
		GroupBD container = new GroupBD();
		container.setLabel(LABEL_KEY_PAIR);
		lc = getConstraints(0, 0);
		lc.setGridwidth(4).setFill(FillType.HORIZONTAL);
		lc.setInsets(0, 10, 0, 0);
		container.add(UIDefaults.encloseGroup(pubKeyFile), lc);
		
		lc = getConstraints(0, 1);
		lc.setGridwidth(4).setFill(FillType.HORIZONTAL);
		lc.setInsets(5, 10, 0, 0);
		container.add(UIDefaults.encloseGroup(prvKeyFile), lc);
		
		// These rows build fresh constraints instead of calling getConstraints, so they skip its
		// full horizontal weight and north-west anchor.
		lc = new LayoutConstraints().setGridx(0).setGridy(3);
		lc.setGridwidth(2);
		lc.setInsets(0, 10, 0, 0);
		container.add(UIDefaults.encloseGroup(passphrase), lc);
		
		LabelBD note = GUIHelper.createLabel(NOTE, "informational16.gif");
		lc = new LayoutConstraints().setGridx(0).setGridy(4);
		lc.setGridwidth(2);
		lc.setInsets(15, 10, 0, 0);
		// The note row takes all vertical weight, which pushes the fields to the top of the group.
		lc.setWeighty(1.0).setFill(FillType.BOTH);
		container.add(GUIHelper.createGrp(note), lc);
		
		return container;
	}
	
	void reset() {
		pubKeyFile.setVal("");
		prvKeyFile.setVal("");
		passphrase.setVal("");
	}
	
	public WizardPageBD g$getNextPage() {
		return nextPage;
	}
	
	public void save() throws Exception {
		wizard.pki = getSource();
		wizard.summaryPage.pki = wizard.pki;
	}
	
	ExternalPKI getSource() throws Exception {
		
		// The public key file is read as soon as its path is non-empty. The private key file is
		// read only after the passphrase check, in the same call that hands the passphrase to
		// setPEMPrvKey.
		ExternalPKI pki = new ExternalPKI(1, 1);
		pki.getRSAKeyPair().name = wizard.keypairName;
		
		String filename = pubKeyFile.getVal();
		
		if (filename.equals("")) {
			KeypairImportWizard.handleError("Specify the public key filename.");
		} else {
			pki.setPubKeyURL(filename);
			pki.setPEMPubKey(readFile(filename));
		}
		
		filename = prvKeyFile.getVal();
		if (filename.equals("")) {
			KeypairImportWizard.handleError("Specify the private key filename.");
		}

		String phrase = passphrase.getVal();
		if (phrase.equals("")) {
			KeypairImportWizard.handleError("Specify the passphrase used to encrypt the private key.");
		} else if (!DMHelper.isValidCmdPhrase(phrase)) {
			KeypairImportWizard.handleError("Passphrase is invalid.");
		}
			
		pki.setPrvKeyURL(filename);
		pki.setPEMPrvKey(readFile(filename), phrase);
		
		return pki;
	}
	
	/**
	 * Reads the file line by line and ends every line, including the last, with '\n'. For example,
	 * a file with lines A and B and Windows line endings becomes "A\nB\n". A path that is missing,
	 * is a directory or cannot be read is reported with its own message first. Any exception while
	 * opening or reading is caught and reported with a generic message, and whatever text was
	 * gathered so far is still returned.
	 */
	String readFile(String fileName) throws Exception {

		StringBuffer sb = new StringBuffer();
		String errMsg = null;
		
		try {
			File file = new File(fileName);
			if (file.exists() && file.isFile()) {
				if (!file.canRead()) {
					errMsg = "Failed to read the file " + fileName
							+ ". Verify your file permissions.";
					KeypairImportWizard.handleError(errMsg);
				}
			} else {
				errMsg = "The file " + fileName + " does not exist.";
				KeypairImportWizard.handleError(errMsg);
			}
		
			FileReader fileReader = new FileReader(file);
			BufferedReader reader = new BufferedReader(fileReader);
			// The inner finally closes the reader even when readLine fails, and the outer catch
			// then reports the failure.
			try {
				String line = null;
	
				while((line = reader.readLine())!=null) {
					sb = sb.append(line).append('\n');
				}
			} finally {
				reader.close();
			}
		} catch (Exception ex) {
			errMsg = "Failed to read the file " + fileName
					+ ". Be sure that the file exists.";
			KeypairImportWizard.handleError(errMsg);
		}

		return sb.toString();
	}	
		
	/**
	 * Unlike the copy-and-paste page, these defaults use insets of 10 on top, left and right and
	 * set no fill.
	 */
	LayoutConstraints getConstraints(int x, int y) {
		LayoutConstraints lc = new LayoutConstraints();

		lc.setGridx(x).setGridy(y);
		lc.setWeightx(1.0);
		lc.setInsets(10, 10, 0, 10); // separation of components
		lc.setAnchor(AnchorType.NORTHWEST);	// anchor the components inside its cell
		return lc;
	}	
}
