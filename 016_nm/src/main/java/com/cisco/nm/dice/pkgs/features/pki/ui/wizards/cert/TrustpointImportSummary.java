/*
 * Final summary page of the certificate import wizard. When the page loads, load calls setSummary,
 * which builds an HTML preview. The preview covers any CA trustpoints chosen on the wizard, plus
 * the ExternalPKI that the remote import page stored in _wizard.pki. Finish calls save, which only
 * closes the wizard.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;

import java.text.MessageFormat;

public class TrustpointImportSummary extends TrustpointSummary {

    private static final String DESCR = "Please click Finish to import the selected certificates"
            + " to {0}.";

    /**
     * Template used when trust point names are inserted.
     */
    private final String TP_PREVIEW_HEADING = "<b>Certificate Trustpoint <font color=\"#0066CC\">{0}</font>:</b><br>";

    private boolean doRefresh = false;

    /**
     * Accepts TrustpointSetupWizard.
     */
    public TrustpointImportSummary(TrustpointSetupWizard wizard) {
        super(wizard);

        // The description states the platform name, from wizard._pkiPlatform, and is wrapped at 80
        // characters.
        setDescription(GUIHelper.wrapLabel(MessageFormat.format(DESCR,
                new String[] {wizard._pkiPlatform.getName()}), 80));

        setHelpTag("import_cert_sum_wzd");
    }

    public void load() {
        setSummary();
    }

    /**
     * Sets the summary appropriately.
     */
    public void setSummary() {
        // With CA trustpoints selected, each one gets a preview followed by "<br>". Then comes a
        // heading with the target trustpoint's name, then the three-argument PKI preview. With no
        // CA trustpoints, only the two-argument PKI preview is shown. _wizard.pki must be set
        // before this runs.
        TrustpointCLIImpl trustpointCLIImpl = _wizard._trustpointDM.getCliImpl();
        StringBuffer sb = new StringBuffer();

        if (_wizard.caTrustpoints != null) {
            for (int idx = 0; idx < _wizard.caTrustpoints.length; idx++) {
                sb = sb.append(trustpointCLIImpl.getPreview(
                        _wizard.caTrustpoints[idx], true));
                sb = sb.append("<br>");
            }

            sb.append(MessageFormat.format(TP_PREVIEW_HEADING,
                    new String[] {_wizard.trustpoint.getName()}));
            sb.append(_wizard.pki.getPreview(true, true, false));
        } else
            sb.append(_wizard.pki.getPreview(true, true));

        setSummary(sb.toString());
    }

    public void save() throws Exception {
        _wizard.close();
    }

}
