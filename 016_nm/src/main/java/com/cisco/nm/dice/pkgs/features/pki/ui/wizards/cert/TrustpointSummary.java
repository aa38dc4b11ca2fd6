/*
 * Builds the wizard's summary step, a read-only HTML text area with the pending trustpoint
 * configuration under a title and instruction line. load rebuilds the summary text from the owning
 * wizard's shared fields and picks the instruction from trustpointOperation and whether a CA
 * certificate is already present. For CA trustpoints load also sets the wizard's
 * trustpointOperation to 2, which save and the preview later read.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/**
 * The <code>TrustpointSummary</code> displays the selections made in the
 * wizard before the proceeding with the final step.
 * 
 * 
 */

public class TrustpointSummary extends DiceWizardSummaryPage {
    /**
     * Column width passed to GUIHelper.wrapLabel for the description text.
     */
    static final int DESCR_WIDTH = 80;

    private static final String HEADING_CA_CERT = "<b><BR>CA Certificate:</b>";

    private static final String HEADING_SSL_CERT = "<b><BR>SSL Certificate:</b>";

    private static final String HEADING_TRUSTPOINT_CONFIG = "<b>Trustpoint Configuration</b><BR>";

    private static final String HEADING_KEY_CONFIG = "<b>Key Pair Configuration</b><BR>";

    private static final String HEADING_CONFIG = "<b>Configuration:</b><BR>";

    private static final String TITLE = "<html><B>Summary<B></html>";

    /**
     * Instruction texts: DESCR2 is for operation 3 without a CA certificate, DESCR3 for 2, DESCR4
     * for 1, DESCR5 for 3 with one, DESCR6 for 6 with one and DESCR7 for 6 without.
     */
    private static final String DESCR2 =
        "Click Finish to proceed with CA certificate authentication and CSR generation (enrollment) or click Back to make modifications.";

    private static final String DESCR3 =
        "Click Finish to proceed with CA certificate authentication, or click Back to make modifications.";

    private static final String DESCR4 =
        "Click Finish to proceed with configuration, or click Back to make modifications.";

    private static final String DESCR5 =
        "Click Finish to proceed with CSR generation (enrollment), or click Back to make modifications.";

    private static final String DESCR6 =
        "Click Finish to proceed with SSL certificate import, or click Back to make modifications.";

    private static final String DESCR7 =
        "Click Finish to proceed with CA certificate authentication and SSL certificate import, or click Back to make modifications.";

    /**
     * Owning wizard whose public fields supply every value shown here.
     */
    TrustpointSetupWizard _wizard;

    private LabelBD _title;

    private LabelBD _description;

    private TextAreaFieldBD _summaryField;

    public TrustpointSummary(TrustpointSetupWizard wizard) {
        _wizard = wizard;

        constructPage();
        setHelpTag("trstpt_sum_wzd");
    }

    public void constructPage() {
        createSummary();
    }

    /**
     * A summary failure is only logged, so the description is still updated and the page
     * refreshed.
     */
    public void load() {
        try {
            setSummary();
        } catch (Exception e) {
            Log.printStackTrace(e);
        }
        // Forces operation 2 on the wizard itself for CA trustpoints, which changes what save
        // later previews and applies.
        if (_wizard.trustpointType == 2)
            _wizard.trustpointOperation = 2;
        // Operations outside 1, 2, 3 and 6 keep the previous text, which starts as DESCR2.
        // Operations 3 and 6 need a non-null trustpoint.
        switch (_wizard.trustpointOperation) {
            case 1:
                _description.setText(GUIHelper.wrapLabel(DESCR4, DESCR_WIDTH));
                break;
            case 2:
                setDescription(GUIHelper.wrapLabel(DESCR3, DESCR_WIDTH));
                break;

            case 3:
                if (_wizard.trustpoint.getCACertificate() == null) {
                    setDescription(GUIHelper.wrapLabel(DESCR2, DESCR_WIDTH));
                } else
                    setDescription(GUIHelper.wrapLabel(DESCR5, DESCR_WIDTH));
                break;

            case 6:
                if (_wizard.trustpoint.getCACertificate() == null)
                    _description.setText(GUIHelper.wrapLabel(DESCR7, DESCR_WIDTH));
                else
                    _description.setText(GUIHelper.wrapLabel(DESCR6, DESCR_WIDTH));
                break;
        }

        _group.refresh();
    }

    /**
     * Lays out rows 0, 2 and 3, leaving row 1 empty. Only the summary container has vertical
     * weight, so it takes the extra height.
     */
    private void createSummary() {
        _title = new LabelBD();
        _title.setText(TITLE);

        _group.add(_title, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(2)
            .setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(
                FillType.HORIZONTAL).setInsets(15, 10, 5, 5));

        _description = new LabelBD();
        _description.setText(GUIHelper.wrapLabel(DESCR2, DESCR_WIDTH));

        _group.add(_description, new LayoutConstraints().setGridx(0).setGridy(2).setGridwidth(1)
            .setGridheight(1).setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.NONE).setInsets(5, 10, 0, 5));

        _summaryField = new TextAreaFieldBD();
        // Uneditable and HTML options let the summary's markup render as formatted, read-only
        // text.
        _summaryField._options.incl(FieldOption.UNEDITABLE);
        _summaryField._options.incl(FieldOption.HTML);
        _summaryField.setScrollOn(true);
        // Starts with the base class's current summary until load replaces it.
        _summaryField.setVal(_summary);

        // make a "container" for the summary field
        GroupBD container = new GroupBD();
        LayoutConstraints lc = new LayoutConstraints();
        lc.setGridx(0).setGridy(0);
        lc.setInsets(0, 0, 0, 0);
        lc.setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH);

        container.add(_summaryField, lc);

        _group.add(container, new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(1.0)
            .setWeighty(0.7).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5, 10,
                0, 10));

    }

    /**
     * Display the summary table containing the selections the user made in the wizard.
     */
    public void setSummary() throws Exception {
        TrustpointCLIImpl trustpointCLIImpl = _wizard._trustpointDM.getCliImpl();
        StringBuffer sb = new StringBuffer();

        // With a CA list, the summary is each CA's preview followed by a break, and the
        // single-trustpoint sections are skipped.
        if (_wizard.caTrustpoints != null) {
            for (int idx = 0; idx < _wizard.caTrustpoints.length; idx++) {
                sb = sb.append(trustpointCLIImpl.getPreview(_wizard.caTrustpoints[idx], true));
                sb = sb.append("<br>");
            }
            setSummary(sb.toString());
            return;
        }

        // For a proxy trustpoint whose key pair has no modulus, a key-generation line comes first;
        // that key pair must not be null.
        if (_wizard.trustpointType == 1) {
            RSAKeyPair kp = _wizard.trustpoint.getRSAKeyPair();
            if (kp.getModulus() == null) {
                sb = sb.append(
                    MessageFormat.format("Generate key pair {0}", new String[] { kp.getSummary() })).append("<br><br>"); // 2
                // line
                // space
            }
        }
        // Enrollment types 2 and 4 share one branch and type 3 has its own; any other type adds at
        // most the key-generation line.
        switch (_wizard.trustpoint.getEnrollType()) {
            case 2:
            case 4:
                sb = sb.append(trustpointCLIImpl.getPreview(_wizard.trustpoint, true));
                // For operation 6, type 4 names SCEP with its URL, and type 2 names TFTP. Both
                // TFTP URLs come from the enrollment URL plus a suffix: an enrollment URL X gives
                // X.ca for the CA and X.crt for the SSL certificate.
                if (_wizard.trustpointOperation == 6) {
                    if (_wizard.trustpoint.getEnrollType() == 4) {
                        sb = sb.append("<br>Import SSL Certificate using SCEP<br>");
                        sb =
                            sb.append("<br>SCEP URL: ").append(_wizard.trustpoint.getEnrollURL())
                                .append("<br>");
                    } else {
                        String url = _wizard.trustpoint.getEnrollURL();
                        if (_wizard.generateCSRWithoutCA
                            && (_wizard.trustpoint.getCACertificate() == null)) {
                            sb = sb.append("<br>Authenticate CA Certificate<br>");
                            sb =
                                sb.append("CA Certificate URL: ").append(url).append(".ca").append(
                                    "<br>");
                        }
                        sb = sb.append("Import SSL Certificate using TFTP<br>");
                        sb =
                            sb.append("SSL Certificate URL: ").append(url).append(".crt").append(
                                "<br>");
                    }
                }
                break;

            case 3:
                sb = sb.append(trustpointCLIImpl.getPreview(_wizard.trustpoint, true));
                if (_wizard.trustpointOperation == 6) {
                    // The CA certificate is listed only when the platform makes a CSR before CA
                    // authentication, the trustpoint has no CA certificate yet and pki holds one;
                    // pki must not be null on this path.
                    if (_wizard.generateCSRWithoutCA
                        && (_wizard.trustpoint.getCACertificate() == null)
                        && (_wizard.pki.caCert != null)) {
                        sb = sb.append(HEADING_CA_CERT);
                        sb = sb.append(_wizard.pki.getCACertDisplayStr());
                    }
                    sb = sb.append("<br>Import SSL Certificate using Copy-and-Paste method<br>");
                    sb = sb.append(HEADING_SSL_CERT);
                    sb = sb.append(_wizard.pki.getProxyCertDisplayStr());

                } else {
                    // Outside operation 6 the CA certificate is listed only when pki exists and
                    // holds a PEM CA certificate.
                    if (_wizard.pki != null && _wizard.pki.getPEMCACert() != null) {
                        sb = sb.append(HEADING_CA_CERT);
                        sb = sb.append(_wizard.pki.getCACertDisplayStr());

                    }
                }
                break;

        }
        setSummary(sb.toString());
    }// end setSummary

    public void setTitle(String title) {
        // Wraps the given title in the same bold HTML as the default TITLE.
        _title.setText(new StringBuffer().append("<html><B>").append(title).append("</B></html>")
            .toString());
    }

    /**
     * Keeps the base class's _summary and the visible field in step.
     */
    public void setSummary(String val) {
        _summary = val;
        _summaryField.setVal(_summary);

    }

    public void setDescription(String descr) {
        _description.setText(descr);
    }// end setDescription

}
