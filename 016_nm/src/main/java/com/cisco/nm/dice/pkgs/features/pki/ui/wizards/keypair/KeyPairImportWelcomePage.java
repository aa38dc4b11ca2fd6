/*
 * Builds the welcome page of the key pair import wizard: a heading, an introduction that names the
 * wizard's platform, and a list of the two steps. It shows text only, and g$getNextPage hands
 * control to the wizard's options page.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

class KeyPairImportWelcomePage extends DefaultWizardPage {
	KeyPairImportWelcomePage(KeypairImportWizard wizard) {
		this.wizard = wizard;

		constructUI();
		setHelpTag("keypr_imprt_wzd");
	}

	void constructUI() {
		LayoutConstraints lc = null;
		_group = new GroupBD();

		// title
		_group.add(heading("Welcome to Key Pair Import Wizard"), getLCTitle(0,
						0));

		// welcome info
		lc = UIDefaults.getLC(0, 1).setInsets(0, 10, 0, 0);
		// MessageFormat puts wizard.pkiPlatformName into {0}, so that field must be set before
		// this page is built. A single quote in this pattern would be read by MessageFormat as
		// quoting.
		_group.add(UIDefaults.encloseGroup(newLabel(MessageFormat.format("This wizard allows you to import a RSA key pair to {0} in privacy enhanced mail (PEM) format. The wizard will guide you through the steps based on the source of the keys."
								,new String[] {wizard.pkiPlatformName}),
								85)), lc);

		// Input UI for steps within the wizard
		GroupBD stepsGrp = new GroupBD();

		lc = UIDefaults.getLC(0, 0).setWeightx(1.0);
		lc.setInsets(0, 10, 0, 0);
		stepsGrp.add(UIDefaults.newLabel("Step 1: Specify key pair name and source"), lc); // add label

		lc = UIDefaults.getLC(0, 1).setWeightx(1.0).setWeighty(1.0);
		lc.setInsets(10, 10, 0, 0);
		stepsGrp.add(UIDefaults.newLabel("Step 2: Specify public and private keys"), lc);

		// The steps group fills the remaining space below the introduction.
		lc = getLayoutConstraints(0, 2).setWeightx(1.0).setWeighty(1.0);
		lc.setInsets(10, 5, 5, 5).setFill(FillType.BOTH);
		_group.add(stepsGrp, lc);
	}

	public WizardPageBD g$getNextPage() {
		return wizard.optionsPage;
	}

	KeypairImportWizard wizard;
}
