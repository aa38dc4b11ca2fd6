/*
 * Runs key pair export. The constructor records the key pair name, the environment and the
 * platform name, creates each page and then calls super.construct(). save closes the wizard and
 * opens a status dialog for the environment's device. That dialog gets a new RSAKeyPair of the
 * stored name and the public pki field.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.WizardPageBD;

public class KeypairExportWizard extends DiceWizard {
	public KeypairExportWizard(String keypairName, Env pkiEnv) {
		this.keypairName = keypairName;
		this.pkiEnv = pkiEnv;
		// pkiPlatformName is set before the pages are built, because each page receives this
		// wizard in its constructor.
		this.pkiPlatformName = pkiEnv.getPlatform().getName();

		// The pages exist before super.construct() runs, so the page getters already return built
		// pages.
		loadWizardPages();
		super.construct();

		_title = "Key Pair Export Wizard";
		_image = GUIHelper.getImageURL("keypair_export_wiz.jpg");
	}

	public void loadWizardPages() {
		loadKeyPairExportPages();
	}

	public WizardPageBD getWelcomePage() {
		return welcomePage;
	}

	public WizardPageBD getSummaryPage() {
		return summaryPage;
	}

	public WizardPageBD[] getContentPages() {
		// The content pages run in this order: options first, then local hard disk.
		WizardPageBD [] pgs = {optionsPage, localHardDiskPage};
		return pgs;
	}

	public void loadKeyPairExportPages() {
		welcomePage = new KeyPairExportWelcomePage(this);
		summaryPage = new KeypairWizardSummary(4);
		localHardDiskPage = new KeyPairExportLFSPage(this);
		copyAndPastePage = new KeyPairExportCPPage(this);
		remoteSystemPage = new KeyPairExportRFSPage(this);
		optionsPage = new KeyPairExportOptionsPage(this);
	}

	public void save() throws Exception {
		KeypairWizardStatusDlg dlg = null;

		// The wizard closes before the status dialog opens.
		close();

		dlg = new KeypairWizardStatusDlg(pkiEnv.getDevice(),
				4, new RSAKeyPair(keypairName), pki);

		dlg.open();
	}

	/**
	 * Always throws a DiceException carrying the given message.
	 */
	static void handleError(String errMsg) throws Exception {
		throw new DiceException(errMsg);
	}

	public String keypairName;
	public ExternalPKI pki;
	public Env pkiEnv;
	String pkiPlatformName;

	KeyPairExportWelcomePage welcomePage;
	KeyPairExportOptionsPage optionsPage;
	KeyPairExportLFSPage localHardDiskPage;
	KeyPairExportCPPage copyAndPastePage;
	KeyPairExportRFSPage remoteSystemPage;
	KeypairWizardSummary summaryPage;

	static final String WIDTH = "Confirm Passphrase:2";
	
}
