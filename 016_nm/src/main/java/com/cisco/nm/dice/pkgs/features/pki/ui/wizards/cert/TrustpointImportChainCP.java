/*
 * Wizard step that collects the CA certificate chain through a CertChainGrp and stores the last
 * certificate of the chain as the issuing CA in the wizard's ExternalPKI. load passes the wizard's
 * trustpoint name to the chain group, so the trustpoint must be set earlier in the wizard. save
 * reads the chain back, records any extra CA trustpoints, and the page then moves on to the
 * private key step.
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

public class TrustpointImportChainCP extends DefaultWizardPage {
    private TrustpointSetupWizard _wizard;
    private CertChainGrp _chainGrp;

    public TrustpointImportChainCP(TrustpointSetupWizard wizard) {
        _wizard = wizard;
        constructUI();
        setHelpTag("cert_imprt_wzd_chain_spes_cert_cacertif");
    }

    private void constructUI() {
        setWizardPageTitle("Step 2 of 4: Specify CA Certificates");
        // The 2 passed here selects the chain group's mode for this paste-based path; the
        // file-based page passes 1.
        _chainGrp = new CertChainGrp(2, _wizard._trustpointDM);
        layoutComponents();
    }

    private void layoutComponents() {
        LayoutConstraints gbc = null;
        int x1 = 0;// x-position in the grid
        int y1 = 1; // y-position in the grid
        int x2 = 0;
        int y2 = 0;

        // the prompt label for the CA selection/creation fields
        gbc = GBCHelper.getGBC(x1, y1++, 1.0, 0.0);
        // some insets at the left,top and right edges for padding
        gbc.setInsets(5, 10, 5, 10);
        _group
                .add(
                        newLabel("Specify the CA certificates in the certificate chain. "
                                + "You must specify all CA certificates in the chain"
                                + " from root CA to the issuer of the SSL certificate."), gbc);
        // The CA chain certs group
        gbc = GBCHelper.getGBC(x1, y1++, 1.0, 1.0, FillType.BOTH);
        // The chain group gets weight 1.0 on both axes and fills its cell, so it takes the space
        // left after the prompt label.
        gbc.setInsets(Constants.WIZARD_CONTENT_INSET);
        // add the cert chain group to our main group
        _group.add(_chainGrp, gbc);
    }

    //------------------------------------------------------------------------
    // WizardPage interface
    //------------------------------------------------------------------------
    public void load() {
        _chainGrp.setTrustpointName(_wizard.trustpoint.getName());
    }

    public void save() throws DiceException {
        // The prompt asks for the chain from the root CA to the issuer, so the last element is the
        // SSL certificate's issuer. For example, a chain of root then intermediate makes the
        // intermediate the issuer, and an empty chain stops the save with a DiceException.
        Certificate[] caCerts = _chainGrp.getCerts();
        if (caCerts.length == 0) {
            throw new DiceException("Specify the CA certificates in the certificate chain.");
        }
        Certificate issuer = caCerts[caCerts.length - 1];
        _wizard.pki.setCACert(issuer);
        // Extra trustpoints are kept only when there is more than one certificate. With a single
        // certificate, caTrustpoints is reset to null, which replaces any value left by an earlier
        // save.
        if (caCerts.length > 1) {
            _wizard.caTrustpoints = _chainGrp.getTrustpoints();
        } else {
            _wizard.caTrustpoints = null;
        }
    }

    public WizardPageBD g$getNextPage() {
        return _wizard.importPages[3/*private key*/];
    }
}
