/*
 * Final step of the chain import path. It collects the CA chain through a CertChainGrp, plus the
 * SSL certificate and private key as file paths picked with Browse buttons, and writes them all
 * into the wizard's shared ExternalPKI on save. The two Browse buttons share the chain group's
 * FileChooserDialog and send the chosen path to the right field by an int code. save checks every
 * input before changing the ExternalPKI. It then sets, in order, the CA issuer, the SSL
 * certificate, the passphrase and export flag, the private key, and finally the extra CA
 * trustpoints.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.PEMRSAPrivateKey;
import com.cisco.nm.dice.pkgs.features.pki.ui.Constants;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.util.Log;

public class TrustpointImportChainLFS extends DefaultWizardPage {
    private static final String GROUP_LABEL_CERT_AND_PRV_KEY = "SSL Certificate and Private Key";
    private static final String LABEL_PRV_KEY_EXPORTABLE = "Allow Private Key Export";

    //------------------------------------------------------------------------
    // UI
    //------------------------------------------------------------------------
    private static final String LABEL_BROWSE = "Browse...";

    private static final String LABEL_PRV_KEY_FILE = "Private Key File";
    private static final String LABEL_SSL_CERT_FILE = "SSL Certificate File";
    private static final String LABEL_PRIVATE_KEY_PASSPHRASE = "Private Key Passphrase";

    /**
     * These codes are passed by the Browse buttons to browse to say which field receives the
     * chosen path. Values must stay distinct because browse switches on them.
     */
    private static final int FIELD_PRV_KEY_FILE = 1;
    private static final int FIELD_SSL_CERT_FILE = 2;
    private static final String FILE_FIELD_WIDTH = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";
    private TrustpointSetupWizard _wizard;
    private CertChainGrp _chainGrp;
    private SelectorFieldBD _sslCertFile;
    private SelectorFieldBD _prvKeyFile;
    private PasswordFieldBD _prvKeyPassphrase;
    private BooleanFieldBD _prvKeyExportable;
    private FileChooserDialog _fileChooser;

    public TrustpointImportChainLFS(TrustpointSetupWizard wizard) {
        _wizard = wizard;
        constructUI();
        setHelpTag("cert_imprt_wzd_chain_spes_cert_pvtkey");
    }

    private void constructUI() {
        try {
            setWizardPageTitle("Step 2 of 2: Specify Certificates and Private Key");

            _chainGrp = new CertChainGrp(1, _wizard._trustpointDM);

            _sslCertFile = new SelectorFieldBD();
            _sslCertFile.setAlias(LABEL_SSL_CERT_FILE);
            _sslCertFile.setLabel(LABEL_SSL_CERT_FILE);
            _sslCertFile.setWidth(FILE_FIELD_WIDTH);

            _sslCertFile.setLabelWidth(LABEL_PRIVATE_KEY_PASSPHRASE + ":");
            // Each button's action calls browse with its own field's code. browse writes the
            // chosen path back into that field.
            _sslCertFile._menuBtn = new MenuButtonBD() {
                protected void m$action() throws DiceException {
                    browse(FIELD_SSL_CERT_FILE);
                }
            };
            _sslCertFile._menuBtn.setLabel(LABEL_BROWSE);

            _prvKeyFile = new SelectorFieldBD();
            _prvKeyFile.setAlias(LABEL_PRV_KEY_FILE);
            _prvKeyFile.setLabel(LABEL_PRV_KEY_FILE);
            _prvKeyFile.setWidth(FILE_FIELD_WIDTH);
            _prvKeyFile._menuBtn = new MenuButtonBD() {
                protected void m$action() throws DiceException {
                    browse(FIELD_PRV_KEY_FILE);
                }
            };
            _prvKeyFile._menuBtn.setLabel(LABEL_BROWSE);

            _prvKeyPassphrase = GUIHelper.createPasswordField(LABEL_PRIVATE_KEY_PASSPHRASE, null);

            _prvKeyExportable = GUIHelper.createBooleanField(LABEL_PRV_KEY_EXPORTABLE, false);

            // The chain group's chooser is reused, so every Browse on this page opens the same
            // dialog object as the chain group.
            _fileChooser = _chainGrp.getFileChooser();

            // lay out components.
            layoutComponents();
        } catch (Throwable thrown) {
            // Any failure while building the UI leaves the constructor as the original throwable,
            // checked ones included, even though the constructor declares none. The throw keyword
            // here only tells the compiler that the statement never completes.
            throw sneakyThrow(thrown);
        }
    }

    private void layoutComponents() {
        LayoutConstraints gbc = null;
        int x1 = 0;// x-position in the grid
        // Rows start at 1: the prompt label takes row 1, the chain group row 2, and the
        // certificate and key group row 3.
        int y1 = 1; // y-position in the grid

        // position for the cert field
        int y2 = 0;
        //__________________________________________________________
        gbc = GBCHelper.getGBC(x1, y1++, 1.0, 0.0);
        gbc.setInsets(5, 10, 5, 10);
        _group
                .add(
                        newLabel("Specify the certificate authority (CA) certificates, "
                                + "SSL  certificate, and private key. You must specify all CA certificates in the chain,"
                                + " from root CA to the issuer of the SSL certificate."),
                        gbc);

        // The CA chain certs group
        gbc = GBCHelper.getGBC(x1, y1++, 1.0, 1.0, FillType.BOTH);
        gbc.setInsets(0, Constants.WIZARD_CONTENT_INSET.left, 5, Constants.WIZARD_CONTENT_INSET.right);
        _group.add(_chainGrp, gbc);

        // add the SSL cert group
        int x2 = 0;
        GroupBD sslCertGrp = new GroupBD();
        sslCertGrp.add(_sslCertFile);

        GroupBD prvKeyGrp = new GroupBD();

        // the inner grp start from x and y 0
        prvKeyGrp.add(_prvKeyFile, GBCHelper.getGBC(x2, y2++));
        prvKeyGrp.add(_prvKeyPassphrase, GBCHelper.getGBC(x2, y2++));
        // Only the export checkbox gets weight 1.0 on both axes, so spare space inside prvKeyGrp
        // goes to its cell.
        prvKeyGrp.add(_prvKeyExportable, GBCHelper.getGBC(x2, y2++, 1.0, 1.0));

        // build the grp that involves the SSLCertGrp and the prvKeyGrp
        GroupBD certAndKeyGrp = new GroupBD();
        // The outer group has its own grid, so the row counter starts again at 0: the SSL
        // certificate group goes on row 0 and the private key group on row 1.
        y2 = 0;
        certAndKeyGrp.setLabel(GROUP_LABEL_CERT_AND_PRV_KEY);

        //add the certificate stuff to the inner grp to align them to the left
        gbc = GBCHelper.getGBC(x2, y2++, 1.0, 0.0);
        certAndKeyGrp.add(sslCertGrp, gbc);
        //add the private key stuff to the inner grp to align them below the cert
        gbc = GBCHelper.getGBC(x2, y2++, 1.0, 0.0);
        certAndKeyGrp.add(prvKeyGrp, gbc);

        gbc = GBCHelper.getGBC(x1, y1++, 1.0, 0.0, FillType.BOTH);
        gbc.setInsets(Constants.WIZARD_CONTENT_INSET);
        _group.add(certAndKeyGrp, gbc);
    }

    private void browse(int field) throws DiceException {
        // Cancelling the dialog returns without touching either field.
        if (_fileChooser.show() == FileChooserDialog.CANCEL) {
            return;
        }

        String fileName = _fileChooser.getSelectedFile().getAbsolutePath();
        // An unknown field code leaves both fields unchanged.
        switch (field) {
            case FIELD_PRV_KEY_FILE:
                _prvKeyFile.setVal(fileName);
                break;
            case FIELD_SSL_CERT_FILE:
                _sslCertFile.setVal(fileName);
                break;
        }
    }

    //------------------------------------------------------------------------
    // WizardPage interface
    //------------------------------------------------------------------------
    public WizardPageBD g$getNextPage() {
        return _wizard.importPages[5/*finish*/];
    }

    public void load() {
        _chainGrp.setTrustpointName(_wizard.trustpoint.getName());
    }

    public void save() throws DiceException {
        Certificate[] caCerts = _chainGrp.getCerts();
        if (caCerts.length == 0) {
            throw new DiceException("Specify the CA certificates in the certificate chain.");
        }
        Certificate issuer = caCerts[caCerts.length - 1];
        // All inputs are checked before the first change to the ExternalPKI, so a missing file or
        // passphrase leaves the ExternalPKI untouched.
        if (!validateFieldBD(_sslCertFile)) {
            throw new DiceException("Specify a valid SSL certificate file.");
        }
        if (!validateFieldBD(_prvKeyFile)) {
            throw new DiceException("Specify a valid private key file.");
        }
        // Only an empty passphrase is rejected. Unlike the paste pages, the value is not trimmed
        // here.
        if (_prvKeyPassphrase.getStringVal().length() == 0) {
            throw new DiceException("Specify a valid passphrase.");
        }
        _wizard.pki.setCACert(issuer);

        String fileName = _sslCertFile.getVal();
        // decodeX509File runs outside the try, so its failures reach the caller unchanged. From
        // this point on, any failure leaves the CA issuer already set.
        Certificate sslCert = Certificate.decodeX509File(fileName, "SSL");
        try {
            // A DiceException is rethrown with its own message. Any other failure is logged and
            // replaced by a generic DiceException, so the save stops before the private key is
            // touched.
            _wizard.pki.setProxyCert(sslCert, true);
        } catch (DiceException e) {
            // rethrow any exceptions related to user
            // entered data
            throw e;
        } catch (Exception e) {
            // Failures that are not DiceException are logged and reported as a DiceException, so
            // the save stops before the private key.
            Log.printStackTrace(e);
            throw new DiceException("Unable to set the SSL certificate.");
        }

        String passphrase = _prvKeyPassphrase.getVal();
        // The same passphrase is stored in the ExternalPKI and also given to both decodePEMFile
        // and setPEMPrvKey.
        _wizard.pki.setPassphrase(passphrase);
        // The export flag is set before the key file is decoded, so it stays set even if decoding
        // or setPEMPrvKey fails.
        _wizard.pki.keysExportable = _prvKeyExportable.getVal();
        fileName = _prvKeyFile.getVal();
        PEMRSAPrivateKey prvKey = PEMRSAPrivateKey.decodePEMFile(fileName, passphrase);
        try {
            _wizard.pki.setPEMPrvKey(prvKey, passphrase);
        } catch (DiceException e) {
            // rethrow any exceptions related to user
            // entered data
            throw e;
        } catch (Exception e) {
            Log.printStackTrace(e);
            throw new DiceException("Unable to set the private key.");
        }

        // This matches the paste-based chain page: extra CA trustpoints are kept only for chains
        // longer than one certificate, and otherwise caTrustpoints is reset to null.
        if (caCerts.length > 1) {
            _wizard.caTrustpoints = _chainGrp.getTrustpoints();
        } else {
            _wizard.caTrustpoints = null;
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is. The method never returns normally; its RuntimeException return type only lets
        // callers write throw in front of the call.
        throw (T) thrown;
    }
}
