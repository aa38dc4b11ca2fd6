/*
 * Wizard page that collects the CA certificates of a certificate chain and stores the resulting CA
 * trustpoints on the wizard. The source type given at construction selects how CertChainGrp is
 * built and which help tag applies. In save, remote sources are validated by their returned
 * trustpoints and other sources by their entered certificates. load needs _wizard.trustpoint,
 * which TrustpointImport.save creates, and the next page is always configurationPages[5].
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.ui.Constants;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.WizardPageBD;

/**
 * This wizard panel captures the list of CA certficates
 * 
 * 
 */
public class TrustpointImportCAChain extends DefaultWizardPage {

	/**
	 * certificate source types
	 * 
	 */
	public static final int CERT_SOURCE_COPY_AND_PASTE = 2;

	/**
	 * Source codes compared with _sourceType; only the remote value changes how the group is built
	 * and what save checks.
	 */
	public static final int CERT_SOURCE_LOCAL_SYSTEM = 1;

	public static final int CERT_SOURCE_REMOTE_SYSTEM = 3;

	private TrustpointSetupWizard _wizard;

	private CertChainGrp _chainGrp;

	private int _sourceType;

	/**
	 * Constructor.
	 * 
	 * @param sourceType
	 *            specifies the source type of the CA certificate
	 * 
	 */
	public TrustpointImportCAChain(TrustpointSetupWizard wizard, int sourceType) {
		_wizard = wizard;
		_sourceType = sourceType;

		constructUI();
	}

	private void constructUI() {
		setWizardPageTitle("Step 3 of 3: Specify CA Certificates");
		// Remote sources use the longer CertChainGrp constructor with extra flags; every other
		// source type uses the shorter form.
		if (_sourceType == CERT_SOURCE_REMOTE_SYSTEM) {
			_chainGrp = new CertChainGrp(_sourceType, true, false, true,
					_wizard._trustpointDM);
			setHelpTag("ca_cert_wzd_imprt_chn_tftp");
		} else {
			_chainGrp = new CertChainGrp(_sourceType, true, _wizard._trustpointDM);
			setHelpTag("ca_cert_wzd_imprt_chn_lhd");
		}

		layoutComponents();
	}

	/**
	 * layout this panel
	 */
	private void layoutComponents() {
		LayoutConstraints gbc = null;
		int x1 = 0;
		int y1 = 1;
		int x2 = 0;
		int y2 = 0;

		// LABEL
		gbc = GBCHelper.getGBC(x1, y1++, 1.0, 0.0);
		gbc.setInsets(5, 10, 5, 10);
		_group.add(newLabel("Specify the CA certificates in the certificate chain. You must specify all CA certificates in the chain from root CA."), gbc);

		gbc = GBCHelper.getGBC(x1, y1++, 1.0, 1.0, FillType.BOTH);
		gbc.setInsets(Constants.WIZARD_CONTENT_INSET);
		_group.add(_chainGrp, gbc);
	}

	public void load() {
		// Passes the wizard trustpoint's name to the chain group, so _wizard.trustpoint must be
		// set before this page loads.
		_chainGrp.setTrustpointName(_wizard.trustpoint.getName());
	}

	/**
	 * save the CA trustpoints of the certificate chain group to the wizard
	 * 
	 * @throws DiceException
	 *             if the CA cert chain is not specified correctly
	 */
	public void save() throws DiceException {
		String tpNamePrefix = _chainGrp.getTrustpointName();
		if (tpNamePrefix.equals("")) {
			tpNamePrefix = _wizard.trustpoint.getName();
		}

		// Remote sources are checked through their trustpoints. For other sources the certificates
		// are checked, and the trustpoints are read only after at least one certificate exists.
		// Both empty cases throw DiceException with the same message.
		if (_sourceType == CERT_SOURCE_REMOTE_SYSTEM) {
			_wizard.caTrustpoints = _chainGrp.getTrustpoints();
			if (_wizard.caTrustpoints == null
					|| _wizard.caTrustpoints.length == 0) {
				throw new DiceException("Specify the CA certificates in the certificate chain.");
			}
		} else {
			Certificate[] caCerts = _chainGrp.getCerts();
			if (caCerts.length == 0)
				throw new DiceException("Specify the CA certificates in the certificate chain.");
			_wizard.caTrustpoints = _chainGrp.getTrustpoints();
		}
	}

	/**
	 * get next panel
	 */
	public WizardPageBD g$getNextPage() {
		return _wizard.configurationPages[5];
	}
}
