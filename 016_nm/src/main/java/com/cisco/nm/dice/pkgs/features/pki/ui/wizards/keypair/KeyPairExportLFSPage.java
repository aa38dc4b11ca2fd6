/*
 * Builds the wizard page that collects local destination files for an exported key pair, plus the
 * private key's encryption settings, and turns them into an ExternalPKI. constructUI first lets
 * KeyPairExportPage create the encryption and passphrase fields. It then lays out a title, an
 * instruction label and a group with two browse-only file fields that share one save-mode file
 * chooser. On save, getDestination reuses the wizard's ExternalPKI or makes a new one and fills in
 * the key pair name, file paths, cipher and passphrase; save then stores the result on both the
 * wizard and its summary page, which is always the next page.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;

class KeyPairExportLFSPage extends KeyPairExportPage {
	private static final String LABEL_KEY_PAIR = "Key Pair";
    private static final String LABEL_PRVKEY_FILE = "Private Key File";
    private static final String LABEL_PUBKEY_FILE = "Public Key File";
    
	/**
	 * Fixed to the wizard's summary page at construction, so this page never branches.
	 */
	private WizardPageBD nextPage;
	private KeypairExportWizard wizard;
	
	LabelBD title;
	GroupBD contentGrp;
	
	SelectorFieldBD pubKeyFile;
	SelectorFieldBD prvKeyFile;
	
	FileChooserDialog fileChooserDlg;
	
	KeyPairExportLFSPage(KeypairExportWizard wizard) {
		this.wizard = wizard;
		// wizard.summaryPage must already be built when this constructor runs, because it is
		// captured here as the next page.
		this.nextPage = wizard.summaryPage;
		constructUI();
		setHelpTag("keyprs_exp_lfs_wzd");
	}

	void constructUI() {
		// Must run first: it creates encryptionType and confirmPassphrase, which createContentGrp
		// lays out, and a passphrase field that createContentGrp later replaces.
		super.constructUI();
		
		this.title = new LabelBD();
		
		this.title.setText("<html><b>Step 2 of 2: Specify Destination Files and Encryption Parameters</b></html>");
		
		contentGrp = createContentGrp();
		
		LayoutConstraints lc = null;
		
		lc = getConstraints(0, 0);
		lc.setFill(FillType.HORIZONTAL);
		_group.add(title, lc);
		
		lc = getConstraints(0, 1);
		lc.setGridwidth(4);
		this._group.add(UIDefaults.encloseGroup(newLabel(
				"Specify the destination files for the public and private key pair on this client workstation, " +
				"and encryption parameters to protect the private key.", 80)), lc);
		
		// Grid row 2 is left empty; the content group takes row 3 and all spare space in both
		// directions.
		lc = getConstraints(0, 3);
		lc.setInsets(5, 5, 5, 5);
		lc.setWeightx(1).setWeighty(1).setFill(FillType.BOTH);
		this._group.add(contentGrp, lc);
	}
	
	GroupBD createContentGrp() {
		LayoutConstraints lc = null;
		
    	// File chooser dlg
    	{
            // One modal chooser in SAVE mode serves both Browse buttons; each button copies the
            // chosen path into its own field only when the user approves the dialog.
            DialogBD dlg = new DialogBD();
            dlg._title = "Browse";
            dlg._isModal = true;
      		fileChooserDlg = new FileChooserDialog(dlg, "Browse a File", "", FileChooserDialog.SAVE);
    	}
    	
    	pubKeyFile = new SelectorFieldBD();
		pubKeyFile.setLabel(LABEL_PUBKEY_FILE);
		pubKeyFile.setAlias(LABEL_PUBKEY_FILE);
		pubKeyFile.setLabelWidth(WIDTH);
		pubKeyFile.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
		// Uneditable, so the user supplies a path through the Browse button rather than by typing.
		pubKeyFile._options.incl(FieldOption.UNEDITABLE);
		pubKeyFile._menuBtn = new MenuButtonBD() {
			public void m$action() {
				if (fileChooserDlg.show() == FileChooserDialog.APPROVE) {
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
		prvKeyFile._options.incl(FieldOption.UNEDITABLE);
		prvKeyFile._menuBtn = new MenuButtonBD() {
			public void m$action() {
				if (fileChooserDlg.show() == FileChooserDialog.APPROVE) {
					prvKeyFile.setVal(fileChooserDlg.getSelectedFile().getPath());
				}
			}
		};
		
		prvKeyFile._menuBtn.setLabel("Browse...");
		
		// Replaces the passphrase field made by super.constructUI with one from GUIHelper;
		// confirmPassphrase keeps the superclass field.
		passphrase = GUIHelper.createPasswordField("Passphrase", "12345678901234567890");
		passphrase.setLabelWidth(KeyPairExportPage.WIDTH);
		
		GroupBD container = new GroupBD();
		container.setLabel(LABEL_KEY_PAIR);
		
		// Called only after pubKeyFile, prvKeyFile and passphrase exist, since reset writes an
		// empty string to each of them.
		reset();

		lc = this.getConstraints(0, 0);
		lc.setGridwidth(4).setFill(FillType.HORIZONTAL);
		lc.setInsets(0, 10, 0, 0);
		container.add(UIDefaults.encloseGroup(pubKeyFile), lc);
		
		lc = this.getConstraints(0, 1);
		lc.setGridwidth(4).setFill(FillType.HORIZONTAL);
		lc.setInsets(5, 10, 0, 0);
		container.add(UIDefaults.encloseGroup(prvKeyFile), lc);		

		// The encryption and passphrase rows span two columns, not four like the file rows.
		lc = new LayoutConstraints().setGridx(0).setGridy(3);
		lc.setGridwidth(2);
		lc.setInsets(0, 10, 0, 0);
		container.add(UIDefaults.encloseGroup(encryptionType), lc);
		
		lc = new LayoutConstraints().setGridx(0).setGridy(4);
		lc.setGridwidth(2);
		lc.setInsets(0, 10, 0, 0);
		container.add(UIDefaults.encloseGroup(passphrase), lc);
		
		lc = new LayoutConstraints().setGridx(0).setGridy(5);
		lc.setGridwidth(2);
		lc.setInsets(0, 10, 0, 0);
		container.add(UIDefaults.encloseGroup(confirmPassphrase), lc);
		
		// An empty filler group with vertical weight pushes the fields to the top of the
		// container.
		lc = new LayoutConstraints().setGridx(0).setGridy(6);
		lc.setWeighty(1).setFill(FillType.BOTH);
		
		container.add(new GroupBD(), lc);
		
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
		wizard.pki = getDestination();
		// The summary page gets the same object the wizard holds, so both see one result.
		wizard.summaryPage.pki = wizard.pki;
	}

	ExternalPKI getDestination() throws Exception
	{
		ExternalPKI pki = null;
		String filename, phrase;
		
		String prevPubKeyFile = "";
		String prevPrvKeyFile = "";
		
		// Reusing wizard.pki means that saving this page again edits the same object instead of
		// creating a new one.
		if (wizard.pki != null) {
			pki = wizard.pki;
		} else {
			pki = new ExternalPKI(1, 1);
		}
		
		pki.getRSAKeyPair().name = wizard.keypairName;

		filename = pubKeyFile.getVal();
		// A filename is written to the pki only when it is non-empty; an empty field is reported
		// through KeypairExportWizard.handleError.
		if (filename.equals("")) {
			KeypairExportWizard.handleError("Specify the public key filename.");
		} else {
			prevPubKeyFile = pki.getPubKeyURL();
			pki.setPubKeyURL(filename);
		}
		
		filename = prvKeyFile.getVal();
		if (filename.equals("")) {
			KeypairExportWizard.handleError("Specify the private key filename.");
		} else {
			prevPrvKeyFile = pki.getPrvKeyURL();
			pki.setPrvKeyURL(filename);
		}
		
		// The stored code is the selected cipher's value plus one; for example, a value of 0 is
		// stored as 1.
		pki.setPrvKeyEncryption(encryptionType.getVal().getValue() + 1);

		phrase = passphrase.getVal();
		// Checks run in order and only the first one that fails is reported: empty,
		// DMHelper.isValidCmdPhrase, a mismatch with confirmPassphrase, then length. A 7-character
		// phrase that is valid and confirmed fails only the last check.
		if (phrase.equals("")) {
			KeypairExportWizard.handleError("Specify the passphrase to encrypt the private key.");
		} else if (!DMHelper.isValidCmdPhrase(phrase)) {
			KeypairExportWizard.handleError("Passphrase is invalid.");
		} else if (!phrase.equals(confirmPassphrase.getVal())) {
			KeypairExportWizard.handleError("Passphrase does not match the confirmation.");
		} else if (phrase.length() < 8) {
			KeypairExportWizard.handleError("Passphrase is too short. Specify a passphrase of at least 8 characters.");
		}				
		pki.setPassphrase(phrase);

		
		if (prevPubKeyFile == null)
			prevPubKeyFile = "";
		
		if (prevPrvKeyFile == null)
			prevPrvKeyFile = "";
		
		return pki;
	}

	/**
	 * Gives every cell equal horizontal weight, 10-pixel top, left and right insets and a
	 * northwest anchor; callers override the insets or fill as needed.
	 */
	LayoutConstraints getConstraints(int x, int y) {
		LayoutConstraints lc = new LayoutConstraints();
		lc.setGridx(x).setGridy(y);
		lc.setWeightx(1.0);// same weights for all columns
		lc.setInsets(10, 10, 0, 10);
		lc.setAnchor(AnchorType.NORTHWEST);
		return lc;
	}
}
