/*
 * Wizard page for choosing the format and source of a CA certificate, which hands almost all work
 * to a CACertImportOptionsGrp bound to the wizard. load() sets the first title once and re-runs
 * the group's init() when the wizard's trustpoint changes. save() and g$getNextPage() delegate to
 * that group, and its onChange override retitles the page as a two-step or three-step flow.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.WizardPageBD;

public class TrustpointCACertConfig extends DefaultWizardPage {
	private TrustpointSetupWizard _wizard;
	private CACertImportOptionsGrp _optionsGrp;
	private String _trustpointName;
	/**
	 * Set on the first load() so the default title is applied only once and later onChange titles
	 * are not overwritten.
	 */
	public boolean isSet;

	public TrustpointCACertConfig(TrustpointSetupWizard inWizard) {
		_wizard = inWizard;
		constructUI();
		setHelpTag("ca_cert_wzd");
	}

	public void constructUI() {
		// Type 0 adds a step to the wizard (three steps); any other type finishes in two.
		_optionsGrp = new CACertImportOptionsGrp(_wizard){ public void onChange(int type) {
				if(type == 0) setWizardPageTitle("Step 2 of 3: Specify CA Certificate Source");
				else setWizardPageTitle("Step 2 of 2: Specify CA Certificate Source");
			}};
		_group.add(newLabel("Select the format and specify the source of the CA certificate. If you want to import the CA certificate using SCEP, select the PKCS#7 option."),
				getLayoutConstraints(0,1).setInsets(0,10,0,10)
		);
		_group.add(_optionsGrp, getLayoutConstraints(0,3).setWeightx(1.0d).setWeighty(1.0d)
				.setInsets(5,0,0,0).setFill(FillType.BOTH)
		);
	}

	public void load() {
		if(!isSet) {
			setWizardPageTitle("Step 2 of 3: Specify CA Certificate Source");
			isSet = true;
		}
		if(_wizard.trustpoint != null) {
			String trustpointName = _wizard.trustpoint.getName();
			// && binds tighter than ||, so the group is reset on the first load, or when the name
			// differs and either the new or the previous name exists in the trustpoint data model.
			if(_trustpointName == null || !_trustpointName.equals(trustpointName)
					&& (_wizard._trustpointDM.exists(trustpointName) ||_wizard._trustpointDM.exists(_trustpointName))) {
				_optionsGrp.init();
			}
			// Remember the name so an unchanged trustpoint keeps the user's earlier entries.
			_trustpointName = trustpointName;
		}
	}

	public void save() throws Exception {
		_optionsGrp.save();
	}

	public WizardPageBD g$getNextPage() {
		return _optionsGrp.getNextPage();
	}

}
