/*
 * Builds one step of the trustpoint import wizard. The int given to the constructor picks the
 * step: 1 for the CA certificate, 2 for the RSA private key with its passphrase and export flag, 3
 * for the SSL certificate. The constructor lays out the matching fields once. load sets the step
 * title, and validate checks that the pasted text, plus the passphrase for type 2, is not blank.
 * save calls validate and then passes the PEM text to the wizard's shared ExternalPKI.
 * g$getNextPage reads the following page from the wizard's importPages array, so the wizard must
 * fill that array before the user navigates.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CA;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;

public class TrustpointImportCP extends DefaultWizardPage {
    private TrustpointSetupWizard _wizard;
    /**
     * Selects the content type for every method. Any value other than 1, 2 or 3 gets an empty
     * title label, the text area alone, no checks, no save and a null next page.
     */
    private int _type;
    private String _cert;
    private Certificate _decodedCert;

    private CASelectorField _caSelector;
    private LabelBD _title;
    private StringFieldBD _url;
    private PasswordFieldBD _passphrase;
    private BooleanFieldBD _exportable;
    private TextAreaFieldBD _content;

    public TrustpointImportCP(TrustpointSetupWizard wizard, int contentType) {
        _wizard = wizard;
        _type = contentType;
        constructUI();
    }

    /**
     * Runs once, from the constructor. Every branch creates _content, but _passphrase and
     * _exportable exist only for type 2 and _caSelector only for type 1. validate and save
     * therefore touch those fields only in the matching case.
     */
    void constructUI() {
        GroupBD panel = new GroupBD();
        String titleMsg = "";
        // content type: 1 = CA certificate, 2 = private key, 3 = SSL certificate
        switch (_type) {
            case 1:
                titleMsg = "Copy and paste the CA certificate in PEM format.";
                setHelpTag("ca_cert_pem");
                break;

            case 2:
                titleMsg = "Copy and paste the RSA private key in PEM format and enter the passphrase "
                        + "used to protect the key.";
                setHelpTag("ca_cert_pem_pvtkey");
                break;

            case 3:
                titleMsg = "Copy and paste the SSL certificate in PEM format.";
                setHelpTag("ca_cert_pem_sslcert");
                break;
        }
        // The title spans four grid columns on row 1. The text area goes on row 3 for types 1 and
        // 2, below the row-2 group, and on row 2 for type 3.
        _group.add(newLabel(titleMsg),
                getLayoutConstraints(0, 1).setGridwidth(4).setGridheight(1).setFill(FillType.BOTH).setInsets(0, 10, 10,
                        0));

        if (_type == 2) {
            // Add passphrase and allow-export private key UI
            _passphrase = new PasswordFieldBD();
            _passphrase.setAlias("Passphrase");
            _passphrase.setWidth("123456789012345");

            // allow private key export
            _exportable = new BooleanFieldBD();
            _exportable.setAlias("Allow Private Key Export");

            // Certificate content display
            _content = new TextAreaFieldBD();

            // lay out these components
            GroupBD keyParamsGrp = new GroupBD();
            LayoutConstraints gbc;

            gbc = GBCHelper.getGBC(0, 0);
            keyParamsGrp.add(_passphrase, gbc);

            gbc = GBCHelper.getGBC(2, 0, 1.0, 0.0);
            keyParamsGrp.add(_exportable, gbc);

            gbc = GBCHelper.getGBC(0, 2, 4, 1, 1.0, 0.0, AnchorType.NORTHWEST, FillType.HORIZONTAL);
            gbc.setInsets(0, 10, 0, 10);
            _group.add(keyParamsGrp, gbc);
            _group.add(_content, getLayoutConstraints(0, 3).setGridwidth(4).setGridheight(1).setWeightx(1.0)
                    .setWeighty(1.0).setIpady(250).setIpadx(500).setInsets(5, 10, 10, 10).setFill(FillType.BOTH));
        } else if (_type == 1) {
            // Add CA list selector
            _content = new TextAreaFieldBD();
            // Picking a CA from the wizard's trustpoint data fills the text area with a preview
            // followed by that CA's PEM certificate. save then imports that text just as if it had
            // been pasted, and the user can still edit it first.
            _caSelector = new CASelectorField(_wizard._trustpointDM, 40) {
                // Refresh the preview box any time the selection changes
                public void g$onChange() {
                    int idx = g$getIndex();

                    // index 0 means no CA is selected
                    if (idx == 0) {
                        _content.setVal("");
                    } else {
                        CA ca = getSelectedCA();
                        Certificate caCert = ca.getCertificate();
                        _content.setVal(caCert.getPreview(false) + "\n" + caCert.getPEMCertificate());
                    }
                }
            };

            // lay out these components
            final GroupBD caSelectorGrp = new GroupBD();
            LayoutConstraints gbc = GBCHelper.getGBC(0, 0);
            caSelectorGrp.add(_caSelector, gbc);

            // The selector group sits on row 2, between the title on row 1 and the text area on
            // row 3.
            int y = 2;

            gbc = GBCHelper.getGBC(0, y);
            gbc.setInsets(0, 10, 5, 10);
            _group.add(caSelectorGrp, gbc);

            // Certificate content display
            _group.add(_content, getLayoutConstraints(0, 3).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(
                    1.0).setIpady(250).setIpadx(500).setInsets(0, 10, 10, 10).setFill(FillType.BOTH));
        } else {
            // Certificate content display
            _content = new TextAreaFieldBD();
            _group.add(_content, getLayoutConstraints(0, 2).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(
                    1.0).setIpady(250).setIpadx(500).setInsets(0, 10, 10, 10).setFill(FillType.BOTH));
        }
    }

    private void setTitle(String title) {
        setWizardPageTitle(title);
    }

    /**
     * Only the title changes here. Field contents stay as they were, so values already entered
     * survive when the user goes back to this page.
     */
    public void load() {
        switch (_type) {
            case 1:
                setTitle("Step 2 of 4: Specify CA Certificate (PEM Format)");
                break;
            case 2:
                setTitle("Step 3 of 4: Specify Private Key (PEM Format)");
                break;
            case 3:
                setTitle("Step 4 of 4: Specify SSL Certificate (PEM Format)");
                break;
        }
    }

    /**
     * Type 1 leads to index 3, the private key page, type 2 to index 4, and type 3 to index 5. Any
     * other type returns null.
     */
    public WizardPageBD g$getNextPage() {
        WizardPageBD nextPage = null;
        switch (_type) {
            case 1:
                nextPage = _wizard.importPages[3]; // go to private key
                break;

            case 2:
                nextPage = _wizard.importPages[4]; // go to SSL certificate
                break;

            case 3:
                nextPage = _wizard.importPages[5];
                break;

        }
        return nextPage;
    }

    public void validate() throws Exception {
        switch (_type) {
            case 1:
                // Null and whitespace-only text both count as empty. The warning dialog is shown
                // first, and then the NullException ends validate.
                if (_content.getStringVal() == null || _content.getStringVal().trim().length() == 0) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error",
                            "Specify the CA certificate in PEM format.");
                    throw new NullException();
                }
                break;
            case 2:
                if (_content.getStringVal() == null || _content.getStringVal().trim().length() == 0) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error",
                            "Specify the private key in PEM format.");
                    throw new NullException();
                }
                // This check applies only to type 2, the one type where _passphrase is created. A
                // passphrase made only of spaces is rejected here.
                if (_passphrase.getStringVal() == null || _passphrase.getStringVal().trim().length() == 0) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error",
                            "Specify a valid passphrase.");
                    throw new NullException();
                }

                break;
            case 3:
                if (_content.getStringVal() == null || _content.getStringVal().trim().length() == 0) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error",
                            "Specify the SSL certificate in PEM format.");
                    throw new NullException();
                }
                break;
            default:
                break;
        }
    }

    public void save() throws Exception {
        // Because validate runs first, blank input never reaches the ExternalPKI, and its
        // NullException passes straight out of save.
        validate();
        ExternalPKI _pki = _wizard.pki;
        if (_type == 1) {
            try {
                _pki.setPEMCACert(_content.getStringVal());
                // assertCACert checks the certificate read back from the ExternalPKI, not the
                // pasted text. A parse failure and a failed CA check therefore land in the same
                // catch blocks below.
                Certificate.assertCACert(_pki.getCACert());
            } catch (CertificateNotYetValidException e) {
                // The two specific catches must come before CertificateException, because both
                // classes extend it and Java rejects a subclass catch that follows its parent. For
                // example, an expired certificate gets the "expired" message rather than the
                // generic "invalid" one.
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error",
                        "The certificate is not valid yet. \nCopy and paste a valid certificate.");
                throw new NullException();
            } catch (CertificateExpiredException e) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error",
                        "The certificate has expired. \nCopy and paste a valid certificate.");
                throw new NullException();
            } catch (CertificateException e) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error",
                        "The certificate is invalid. \nCopy and paste a valid certificate.");
                throw new NullException();
            }
        } else if (_type == 2) {
            try {
                _pki.setPEMPrvKey(_content.getStringVal(), _passphrase.getStringVal());
                // This is set only after setPEMPrvKey returns, so a rejected key leaves the export
                // flag unchanged.
                _pki.keysExportable = _exportable.getVal();
            } catch (DiceException e) {
                // DiceException and every other Exception are handled the same way: the
                // exception's own message is shown as an error, not a warning, and NullException
                // then stops the save.
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Wizard Error", e.getMessage());
                throw new NullException();
            } catch (Exception e) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Wizard Error", e.getMessage());
                throw new NullException();
            }
        } else if (_type == 3) {
            try {
                // These catches follow the same order and messages as the CA certificate case, but
                // there is no separate CA-style assertion here.
                _pki.setPEMProxyCert(_content.getStringVal(), true);
            } catch (CertificateNotYetValidException e) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error",
                        "The certificate is not valid yet. \nCopy and paste a valid certificate.");
                throw new NullException();
            } catch (CertificateExpiredException e) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error",
                        "The certificate has expired. \nCopy and paste a valid certificate.");
                throw new NullException();
            } catch (CertificateException e) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error",
                        "The certificate is invalid. \nCopy and paste a valid certificate.");
                throw new NullException();
            }
        }
    }
}
