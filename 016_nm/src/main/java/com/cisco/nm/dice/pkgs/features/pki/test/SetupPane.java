/*
 * Content pane titled Wizards that hosts the certificate wizard options built by
 * CertWizardOptionsPane, stretched to fill the pane with 5-pixel insets on every side.
 */
package com.cisco.nm.dice.pkgs.features.pki.test;

import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert.CertWizardOptionsPane;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;

/**
 * Setup pane.
 *
 */

public class SetupPane extends ContentGroupBD {

	FrameBD								_frame;
	Env								_pkiEnv;

	/**
	 * _pkiEnv is assigned before constructUI runs, because the wizard pane is built from it.
	 */
	public SetupPane(FrameBD frame, Env pkiEnv) {
		_pkiEnv = pkiEnv;
		constructUI();
		setTitle(GUIHelper.getImageURL("setup16.gif"), "Wizards");
		setHelpTag("trspt_wzd");
	}

	void constructUI() {

		LayoutConstraints lc = null;

		CertWizardOptionsPane certWizard =
			new CertWizardOptionsPane(_pkiEnv);

		GroupBD wizards = certWizard.constructUI();

		GroupBD container = new GroupBD();

		lc = new LayoutConstraints();
		lc.setGridx(0).setGridy(0);
		lc.setWeightx(1.0).setWeighty(1.0);
		lc.setFill(FillType.BOTH);
		lc.setInsets(5, 5, 5, 5);

		container.add(wizards, lc);
		add(container);
	}

	/**
	 * Only tab 0 has a help tag; any other index leaves the current tag unchanged.
	 */
	void setHelpTagForTab(int tabIdx) {

		if (tabIdx == 0) {
			setHelpTag("trspt_wzd");
		}
	}
}
