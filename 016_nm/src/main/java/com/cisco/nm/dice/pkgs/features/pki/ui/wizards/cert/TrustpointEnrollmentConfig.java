/*
 * A wizard page that lets the user pick "<New>" or an existing CA from a combo, where each entry
 * shows its own EnrollmentTypeGrp panel, and records the choice in fields shared with the
 * TrustpointSetupWizard. The constructor builds the combo from the model's CA list and publishes
 * that list as _wizard.caList. load resyncs the panels whenever the wizard's trustpoint name
 * differs from the one last shown. save hands off to the shown group and, for a chosen CA with
 * trustpointType 1 and enrollmentType 3, stores an ExternalPKI built from that CA's PEM
 * certificate. g$getNextPage reads the same wizard fields to choose the next configuration page.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CA;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.WizardPageCallbackIf;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Vector;

public class TrustpointEnrollmentConfig extends DefaultWizardPage {
    //~ Static Fields/Initializers =============================================

    private static final boolean DEBUG = false;
    /**
     * Names longer than this are cut to this many characters plus "..." in getAllCAs.
     */
    private static final int MAX_CA_NAME_LENGTH = 40;
    private static final String LABEL_CA_LIST = "CA";

    //~ Instance Fields ========================================================

    String contextName;
    BooleanFieldBD authTrustpoint;
    BooleanFieldBD authAndEnrollTrustpoint;
    /**
     * Combo index 0 is "<New>" and index i greater than 0 maps to caList[i - 1]; reset, update,
     * save and the wizard's isCaSelected all rely on this offset.
     */
    VariantBD comboPanel;
    String[] caNames;
    CA[] caList;
    EnrollmentTypeGrp enrollGroup;
    
    private TrustpointSetupWizard _wizard;
    private TrustpointModel _trustpointDM;
    
    //~ Constructors ===========================================================

    public TrustpointEnrollmentConfig(TrustpointSetupWizard wizard) {
        _wizard = wizard;

        // Must be set before constructUI, which reads the CA list from this model.
        _trustpointDM = _wizard._trustpointDM;

        constructUI();
        setHelpTag("enrol_param_wzd");
    }

    //~ Methods ================================================================

    public void load() throws Exception {
        super.load();

        String tpName = _wizard.trustpoint.getName();

        // Only a new trustpoint name triggers reset and update, so repeat loads for the same
        // trustpoint keep the user's current entries.
        if ((contextName == null) || (!contextName.equals(tpName))) {
            reset();
            update();
            // Recorded only after reset and update finish, so if either throws, the next load
            // tries the sync again.
            contextName = tpName;

        }

        setWizardPageTitle(
            new StringBuffer()
                .append("Step 3 of ")
                .append(_wizard.getMaxSteps())
                .append(": ")
                .append("Configure Enrollment Method")
                .toString());
    }

    public void save() throws Exception {
        // Every group is an EnrollmentTypeGrp (constructUI builds one per combo entry), so the
        // cast holds; the shown group writes its own fields.
        EnrollmentTypeGrp grp =
            (EnrollmentTypeGrp) comboPanel
            ._groups[ (int) comboPanel.getSelectedIndex()];

        grp.save();
        // isCaSelected holds the combo index set by g$onChange, so a value above 0 means an
        // existing CA; for example index 2 reads caList[1].
        if (_wizard.isCaSelected > 0) {
            if ((_wizard.trustpointType == 1) && (_wizard.enrollmentType == 3)) {

                CA ca = caList[_wizard.isCaSelected - 1];

                Certificate cert = ca.getCertificate();

                // The new ExternalPKI is stored on the wizard only if setPEMCACert succeeds; each
                // certificate failure shows a warning and throws NullException so save stops. The
                // two subclass catches must come before CertificateException or Java would not
                // compile them.
                ExternalPKI _pki = new ExternalPKI(1, 1);
                try {
                    _pki.setPEMCACert(cert.getPEMCertificate());
                } catch (CertificateNotYetValidException e) {

                    UIDMessageDialog
                        .showErrorDialog(
                                UIDMessageDialog.WARNING, 
                                null,
                                "Wizard Error",
                                "The certificate of the CA you have chosen is not valid yet.");
                    throw new NullException();
                } catch (CertificateExpiredException e) {
                    UIDMessageDialog
                        .showErrorDialog(UIDMessageDialog.WARNING, 
                                null,
                                "Wizard Error",
                                "The certificate of the CA you have chosen has expired.");
                    throw new NullException();
                } catch (CertificateException e) {
                    UIDMessageDialog
                        .showErrorDialog(UIDMessageDialog.WARNING, 
                                null,
                                "Wizard Error",
                                "The certificate of the CA you have chosen is invalid.");
                    throw new NullException();

                }

                _wizard.pki = _pki;

            }
        }
    }

    /**
     * Builds the combo labels with "<New>" in slot 0 followed by each CA name in caList order. A
     * null or empty caList gives just {"<New>"}; a 45-character name becomes its first 40
     * characters plus "...".
     */
    public String[] getAllCAs(CA[] caList) {
        String[] caNameList = null;

        if (caList != null) {
            caNameList = new String[caList.length + 1];
        } else {
            caNameList = new String[1];
        }

        caNameList[0] = "<New>";

        for (int idx = 0; (caList != null) && (idx < caList.length); idx++) {
            String name = caList[idx].getName();

            if (name.length() > MAX_CA_NAME_LENGTH) {
                name =
                    (new StringBuffer())
                        .append(name.substring(0, MAX_CA_NAME_LENGTH))
                        .append("...")
                        .toString();
            }

            caNameList[idx + 1] = name;
        }

        return caNameList;
    }

    private void reset() {
        // Re-initializes only the group at the current combo index; a CA group is refilled from
        // caList[idx - 1] with flag false and the combo is re-enabled.
        int idx = comboPanel.i$getCurrIdx();

        if (idx > 0) {
            //reset the selected
            ((EnrollmentTypeGrp) comboPanel._groups[idx]).reset();
            ((EnrollmentTypeGrp) comboPanel._groups[idx])
                .update(caList[idx - 1], false);
            comboPanel.setEnabled(true);
        } else {
            //reset the selected
            ((EnrollmentTypeGrp) comboPanel._groups[0]).reset();
        }
    }

    /**
     * Selects the combo entry that matches the trustpoint's CA certificate. getCAIdx gives -1 when
     * there is none, so the increment lands on 0 ("<New>"); a match at caList[1] lands on index 2.
     */
    private void update() {
        Trustpoint tp = _wizard.trustpoint;

        Certificate caCert = tp.getCACertificate();
        int idx = getCAIdx(caCert);

        idx++;

        //display Idx selected
        comboPanel.showIndex(idx);

        EnrollmentTypeGrp grp =
            (EnrollmentTypeGrp) comboPanel._groups[idx];

        // Unlike reset, the group is filled from the trustpoint itself, with flag true.
        grp.update(_wizard.trustpoint, true);
    }

    /**
     * Returns the position of the first CA whose certificate subject name equals the given one. A
     * null certificate, or a loop that ends without a break (idx equal to caList.length), gives
     * -1.
     */
    private int getCAIdx(Certificate cert) {
        Certificate caCert = null;
        int idx = -1;

        if (cert == null) {
            return idx;
        }

        for (idx = 0; idx < caList.length; idx++) {
            caCert = caList[idx].getCertificate();

            if (caCert.getSubjectName().equals(cert.getSubjectName())) {
                break;
            }
        }

        if (idx == caList.length) {
            idx = -1;
        }

        return idx;
    }

    public void constructUI() {
        // The order of this vector fixes the order of both the combo entries and caList.
        Vector caVec = _trustpointDM.getCAs(true);
        caList = new CA[caVec.size()];
        caVec.toArray(caList);

        // Other pages index this shared list with isCaSelected - 1, so it must match the combo
        // order.
        _wizard.caList = caList;

        caNames = getAllCAs(caList);
        
        ComboValue panelValues = new ComboValue();
        panelValues.add(caNames);

        comboPanel =
            new VariantBD() {
                // Copies each new combo index into the wizard so that save and g$getNextPage see
                // the user's choice.
                public void g$onChange() {
                    int index = comboPanel.i$getCurrIdx();
                    _wizard.isCaSelected = index;
                }
            };

        comboPanel._type = VariantType.COMBO;
        comboPanel._value = panelValues;
        comboPanel.setAlias(LABEL_CA_LIST);
        comboPanel._groups = new GroupBD[caNames.length];

        // One group per label; group 0 gets a null CA for the "<New>" entry.
        for (int i = 0; i < caNames.length; i++) {
            CA ca = null;

            if (i != 0) {
                ca = caList[i - 1];
            }

            comboPanel._groups[i] =
                new EnrollmentTypeGrp(_wizard, ca, new WizardPageCallbackIf() {
                        public void setTitle(String title) {
                        	setWizardPageTitle(title);
                        }
                    });
        }

        // Starts on "<New>" until load calls update and selects the trustpoint's own CA.
        comboPanel.i$setCurrIdx(0);
        
        
        setWizardPageTitle(
                new StringBuffer()
                    .append("Step 3 of ")
                    .append(_wizard.getMaxSteps())
                    .append(": ")
                    .append("Configure Enrollment Method")
                    .toString());
        _group.add(
            newLabel(
                "Select the enrollment method and specify "
                + "the enrollment parameters. To enroll "
                + "with a CA already configured, you can "
                + "select the CA from the list and modify "
                + "the parameters.",
                85),
            getLayoutConstraints(0, 1).setInsets(0, 10, 0, 10));

        _group.add(
            comboPanel,
            getLayoutConstraints(0, 3)
                .setWeightx(1d)
                .setWeighty(1d)
                .setInsets(5, 0, 0, 0)
                .setFill(FillType.BOTH));

    }

	/**
	 * Rules run in order and later ones override earlier ones. enrollmentType 2 or 4,
	 * generateCSRWithoutCA, or trustpointType 1 with enrollmentType 3 and either a selected CA or
	 * an existing CA certificate leads to page 5. trustpointType 1 with enrollmentType 3 and no CA
	 * certificate leads to page 3. trustpointType 2 with enrollmentType 3 always leads to page 7.
	 * Any other case returns this page.
	 */
	public WizardPageBD g$getNextPage() {
		WizardPageBD nextPage = this;
		if ((_wizard.enrollmentType == 4)
				|| (_wizard.enrollmentType == 2)) {
			nextPage = _wizard.configurationPages[5];
		}
		if (_wizard.generateCSRWithoutCA) {
			nextPage = _wizard.configurationPages[5];
		} else if ((_wizard.isCaSelected > 0)
				&& (_wizard.trustpointType == 1)
				&& (_wizard.enrollmentType == 3)) {
			nextPage = _wizard.configurationPages[5];
		} else if ((_wizard.trustpointType == 1)
				&& (_wizard.enrollmentType == 3)) {
			if (_wizard.trustpoint.getCACertificate() != null) {
				nextPage = _wizard.configurationPages[5];
			} else {
				nextPage = _wizard.configurationPages[3];
			}

		}

		if ((_wizard.trustpointType == 2)
				&& (_wizard.enrollmentType == 3)) {
			nextPage = _wizard.configurationPages[7];
		}

		return nextPage;

	}
}
