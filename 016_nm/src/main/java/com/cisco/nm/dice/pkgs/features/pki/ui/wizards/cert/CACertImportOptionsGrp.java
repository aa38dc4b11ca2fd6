/*
 * Offers a radio choice of PEM, DER or PKCS7 input groups for a CA certificate import in the
 * trustpoint setup wizard, and sends selection, saving, initialisation and next-page lookup to the
 * group at the selected index. The index constants must follow the order of both the combo values
 * and _groups. Selecting a format runs that group's onSelect and then the onChange hook. save
 * clears the wizard's caTrustpoints before the selected group saves. init resets the groups and
 * picks a default format from the wizard's trustpoint. getNextPage picks a page from the wizard's
 * configurationPages by format, PEM source and chain choice, creating some pages on first use.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.base.WizardPageBD;

public class CACertImportOptionsGrp extends GroupBD {
    private static final int FORMAT_PKCS7 = 2;
    private static final int FORMAT_DER = 1;
    private static final int FORMAT_PEM = 0;

    private TrustpointSetupWizard _wizard;
    private PEMGrp _pemGrp;
    private DERGrp _derGrp;
    private PKCS7Grp _pkcs7Grp;
    private VariantBD _formats;

    public CACertImportOptionsGrp() {
        this(null);
    }

    public CACertImportOptionsGrp(TrustpointSetupWizard wizard) {
        _wizard = wizard;
        constructUI();
    }

    private void constructUI() {
        _pemGrp = new PEMGrp(_wizard);
        _derGrp = new DERGrp(_wizard);
        _pkcs7Grp = new PKCS7Grp(_wizard);
        _formats = new VariantBD();

        ComboValue panelValues = new ComboValue();
        panelValues.add(new String[] { CertFormat.PEM.getDescr(),
                                       CertFormat.DER.getDescr(), CertFormat.PKCS7.getDescr() });
        _formats = new VariantBD() {
            public void g$onChange() {
                int currIdx = CACertImportOptionsGrp.this._formats.i$getCurrIdx();
                CACertImportOptionsGrp.this.onSelect(currIdx);
            }
        };
        _formats._type = VariantType.RADIO;
        _formats._value = panelValues;

        _formats.setAlias(" Format");

        // The group order here must match the FORMAT_ constants and the combo labels above.
        _formats._groups = new GroupBD[] { _pemGrp, _derGrp, _pkcs7Grp };

        // PEM is the starting selection before layout.
        _formats.i$setCurrIdx(FORMAT_PEM);
        layoutComponents();
    }

    private void layoutComponents() {
        add(_formats);
    }

    public void onSelect(int option) {
        if (option == FORMAT_PEM)
            _pemGrp.onSelect();
        else if (option == FORMAT_DER)
	    _derGrp.onSelect();
	else if (option == FORMAT_PKCS7)
	    _pkcs7Grp.onSelect();

        onChange(option);
    }

    public void save() throws DiceException {
        int currIdx = _formats.i$getCurrIdx();

        // Cleared on every save, so only the group saved now can supply CA trustpoints.
        _wizard.caTrustpoints = null;
        if (currIdx == FORMAT_PEM)
            _pemGrp.save();
        else if (currIdx == FORMAT_DER)
            _derGrp.save();
        else if (currIdx == FORMAT_PKCS7)
            _pkcs7Grp.save();
    }

    public void onChange(int option) {
        // overriden by parent
    }

    public void init() {
        int currIdx = _formats.i$getCurrIdx();

        _pemGrp.init();
        _pkcs7Grp.init();

        // Re-enabled on every init, because an earlier init may have disabled the DER group.
        _formats._groups[FORMAT_DER].setEnabled(true);

        if (_wizard.trustpoint != null &&
            _wizard._trustpointDM.exists(_wizard.trustpoint.getName()) ) {

            if (_wizard.trustpoint.getCACertificate() == null) {
                // choose the default format from the trustpoint's enrollment type
                int enrollType = _wizard.trustpoint.getEnrollType();
                // With no CA certificate yet, enrollment type 4 selects PKCS7, and 2 selects PEM.
                // Type 3 moves the selection to PEM only when PKCS7 is selected. Any other type
                // keeps the current selection.
                if (enrollType == 4)
                    _formats.showIndex(FORMAT_PKCS7);
                else if (enrollType == 2)
                    _formats.showIndex(FORMAT_PEM);
                else if (enrollType == 3 &&
                         currIdx == FORMAT_PKCS7)
                    _formats.showIndex(FORMAT_PEM);
            } else {
                // A trustpoint that already has a CA certificate is limited to PEM or PKCS7, since
                // DER is disabled.
                _formats.showIndex(FORMAT_PEM);
                _formats._groups[FORMAT_DER].setEnabled(false);
            }

        } else
            _formats.showIndex(FORMAT_PEM);
    }

    public WizardPageBD getNextPage() {
        WizardPageBD nextPage = null;
        // With no wizard, which is the case for the no-argument constructor, there is no next
        // page.
        if (_wizard == null) {
	    return null;
	}
	int currIdx = _formats.i$getCurrIdx();
	if (currIdx == FORMAT_PEM) {
            int source = _pemGrp.getSource();
            boolean importChain = _pemGrp.getImportChain();

            switch (source) {
                case 2:
		    // Copy and Paste
		    if (importChain) {
			// Pages 9, 10, 11 and 12 are created on first use and then reused, so later calls keep
			// their state.
			if (_wizard.configurationPages[10] == null) {
			    _wizard.configurationPages[10] =
				new TrustpointImportCAChain(_wizard, 2);
			}
			nextPage = _wizard.configurationPages[10];
		    } else {
			// Page 3 is not created here, so it must already be a TrustpointCPCert; its source
			// type is switched to match the selection.
			nextPage = _wizard.configurationPages[3];
			((TrustpointCPCert) nextPage).setSourceType(SourceType.COPYPASTE);
		    }
		    break;
                case 1:
		    // local file

		    if (importChain) {
			if (_wizard.configurationPages[9] == null) {
			    _wizard.configurationPages[9] =
				new TrustpointImportCAChain(_wizard, 1);
			}
			nextPage = _wizard.configurationPages[9];
		    } else {
			nextPage = _wizard.configurationPages[3];
			((TrustpointCPCert) nextPage).setSourceType(SourceType.LOCAL);

		    }
		    break;
                case 3:
		    if (importChain) {
			if (_wizard.configurationPages[11] == null) {
			    _wizard.configurationPages[11] =
				new TrustpointImportCAChain(_wizard, 3);
			}
			nextPage = _wizard.configurationPages[11];
		    } else {
			if(_wizard.configurationPages[12] == null){
                            _wizard.configurationPages[12] =
                                new TrustpointCPCACert(_wizard, 2);
			}
			nextPage = _wizard.configurationPages[12];
		    }
		    break;
		// Any other source value gives a null next page.
		default:
		    break;
            }
        } else {
	    // DER and PKCS7 both continue to page 5, which must already exist.
	    nextPage = _wizard.configurationPages[5];
	}
        return nextPage;
    }
}
