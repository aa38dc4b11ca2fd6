/*
 * Builds the certificate-source panel for a trustpoint operation and checks what the user entered
 * there. The constructor stores the trustpoint, the operation code and the CLI implementation,
 * creates the ExternalPKI holder, and then calls constructUI. constructUI places a radio-style
 * VariantBD with two alternative groups: one with text areas for pasted PEM text, and one with
 * file selectors for certificates read from the local disk. The operation code decides whether
 * each group asks for a CA certificate, an SSL certificate or both. validate picks a checker from
 * the selected source, and that checker loads the certificates into the ExternalPKI that
 * getExternalPKI returns.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.dns.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert.CertificateDetailsDlg;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.text.MessageFormat;

public class TrustpointOperationCertGrp extends GroupBD {
    private static final String GRP_LABEL = "Certificate Source";
    /**
     * Option labels of the source selector. Their order must match the groups array in
     * constructUI, because validate treats index 0 as paste and any other index as disk.
     */
    private static final String[] PEM_OPTIONS = {
        "Copy and Paste", "Local Hard Disk"};
    
    /**
     * Fixed at construction. Operations 2 and 32 ask for a CA certificate only, 62 asks for both a
     * CA and an SSL certificate, and 6 asks for the SSL certificate only.
     */
    protected int _operation;
    protected Trustpoint _trustpoint;
    protected TrustpointCLIImpl _trustpointCLIImpl;
    /**
     * Created once in the constructor, so every validate call writes its certificates into the
     * same object.
     */
    protected ExternalPKI _pki;
    /**
     * Radio selector whose selected index picks the input source: 0 for the paste group, 1 for the
     * disk group.
     */
    protected VariantBD _sourcePanel;
    
    /**
     * Disk-source widgets. They are created only for the certificates the operation asks for, so
     * the unused ones stay null.
     */
    SelectorFieldBD _caCertFile;
    SelectorFieldBD _sslCertFile;
    TextAreaFieldBD _caCertDetails;
    TextAreaFieldBD _sslCertDetails;
    FileChooserDialog _fileChooser;
    /**
     * Set only by onBrowse after a file decodes. Each stays null until then, and validateLFSInputs
     * treats null as missing input.
     */
    Certificate _caCert;
    Certificate _sslCert;
    
    /**
     * Paste-source text areas. createCPGrp creates only the ones the operation needs, and
     * validateCPInputs skips a null one.
     */
    TextAreaFieldBD _caCertPEM;
    TextAreaFieldBD _sslCertPEM;

    public ExternalPKI getExternalPKI() {
        return _pki;
    }
    
    TrustpointOperationCertGrp(
            Trustpoint tp, int op, TrustpointCLIImpl cliImpl) {
        // All fields are assigned before constructUI, because every layout branch there reads
        // _operation.
        _operation = op;
        _trustpoint = tp;
        _trustpointCLIImpl = cliImpl;
        _pki = new ExternalPKI(1, 1);
        constructUI();
    }

    
    public void validate() throws Exception {
        int index = _sourcePanel.getSelectedIndex();
        if (index == 0) {
            validateCPInputs();
        } else {
            validateLFSInputs();
        }
    }
    
    /**
     * Checks to see if the certs are selected.
     */
    public void validateLFSInputs() throws Exception {
        String filename = null;
        // A CA certificate is required for operations 2, 32 and 62, and an SSL certificate for 6
        // and 62. A missing one stops validation before anything is stored in _pki.
        if (_operation == 2 || _operation == 32 || 
                _operation == 62) {
            if (_caCert == null) {
                throw new UIDException("Certificate Error",
                        new DiceException("Specify the CA certificate."));
            }
        }
        if (_operation == 6 || _operation == 62) {
            if (_sslCert == null) {
                throw new UIDException("Certificate Error",
                        new DiceException("Specify the SSL certificate."));
            }
        }
        // Whichever certificates were picked are stored. Only DiceException from the PKI or the
        // trustpoint is wrapped here, and it keeps its own message.
        try {
            if (_caCert != null) {
                _pki.setCACert(_caCert);
            }
            if (_sslCert != null) {
                _pki.setProxyCert(_sslCert);
                // The SSL certificate is checked against the CA certificate held by _pki when
                // there is one; otherwise it is checked on its own.
                if (_pki.caCert != null) {
                    _trustpoint.validateProxyCert(_pki.caCert, _pki.proxyCert);
                } else {
                    _trustpoint.validateProxyCert(_pki.proxyCert);
                }
            }
        } catch (DiceException ex) {
            throw new UIDException("Certificate Error", ex);
        }
    }


    /**
     * Checks to see if the caCert and proxyCert contain valid PEM encoded
     * certificates.
     */
    public void validateCPInputs() throws Exception {
        String val = null;
        // certID records which certificate is being handled, so the catch blocks can name it. For
        // example, if the SSL text fails as expired, certID is "SSL" and the message reads "SSL
        // certificate has expired."
        String certID = null;
        try {
            if (_caCertPEM != null) {
                certID = "CA"; 
                val = _caCertPEM.getVal();
                if (val != null) {
                    // Trimming makes an area that holds only spaces or newlines count as empty.
                    val = val.trim();
                }
                if (val == null || val.equals("")) {
                    throw new UIDException("Certificate Error",
                            new DiceException("Specify the CA certificate."));

                }
                _pki.setPEMCACert(val);
            }
            if (_sslCertPEM != null) {
                certID = "SSL";
                val = _sslCertPEM.getVal();
                if (val != null) {
                    val = val.trim();
                }
                if (val == null || val.equals("")) {
                    throw new UIDException("Certificate Error",
                            new DiceException("Specify the SSL certificate."));
                }
                _pki.setPEMProxyCert(val);
                // Same pairing check as the disk path, using the CA certificate parsed just above
                // when one exists.
                if (_pki.caCert != null) {
                    _trustpoint.validateProxyCert(_pki.caCert, _pki.proxyCert);
                } else {
                    _trustpoint.validateProxyCert(_pki.proxyCert);
                }
            }
        } catch (CertificateNotYetValidException ex) {
            throw new UIDException("Certificate Error",
                    new DiceException(MessageFormat.format(
                            "{0} certificate is not valid yet.", 
                                new String[] {certID })));
        } catch (CertificateExpiredException ex) {
            throw new UIDException("Certificate Error",
                    new DiceException(MessageFormat.format(
                            "{0} certificate has expired.", 
                                new String[] {certID })));
        } catch (CertificateException ex) {
            throw new UIDException("Certificate Error",
                    new DiceException(MessageFormat.format(
                            "{0} certificate is invalid.", 
                                new String[] {certID })));
        } catch (DiceException ex) {
            throw new UIDException("Certificate Error", ex);
        }
    }
    

    protected void constructUI() {
        String descr = null;
        // The intro text is chosen by the same operation codes that decide which fields the two
        // groups contain.
        if (_operation == 2 || _operation == 32) {
            descr = "Specify the CA certificate file from this client machine " +
                    "or copy and paste the certificate in PEM format.";
        } else if (_operation == 62) {
            descr = "Specify the CA certificate of the issuer and the SSL " +
                    "certificate. You can browse and select the certificate " +
                    "files from this client machine or copy and paste the " +
                    "certificates.";
        } else {
            descr = "Specify the SSL certificate in privacy enhanced mail " +
                    "(PEM) format. You can specify the certificate file from " +
                    "this client machine or copy and paste it.";
        }
        add(LabelBD.create(GUIHelper.wrapLabel(descr, 75)));
                
        _sourcePanel = new VariantBD();
        _sourcePanel._type = VariantType.RADIO;
        _sourcePanel.setAlias(GRP_LABEL);
        
        ComboValue sourceOptions = new ComboValue();
        sourceOptions.add(PEM_OPTIONS);
        _sourcePanel._value = sourceOptions;
        
        // Paste group first and disk group second, matching the order of PEM_OPTIONS.
        GroupBD[] copyPaste = {createCPGrp(), 
            createLFSGrp()};
        _sourcePanel._groups = copyPaste;
        add(_sourcePanel,
                GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH));
    }
        
    /**
     * Clear and View Details buttons for one paste text area. _certIdx 0 works on the CA area and
     * any other value works on the SSL area, so the matching text area must already exist.
     */
    class ButtonPanel extends ButtonGroupBD {
        private static final String LABEL_BUTTON_CLEAR = "Clear";
        private static final String LABEL_BTN_VIEW_DETAILS = 
                "View Details";
        
        int _certIdx;
        ButtonBD _clearBtn;
        ButtonBD _viewBtn;
        CertificateDetailsDlg _detailsDlg;
        
        public ButtonPanel(int certIdx) {
            super(Orientation.HORIZONTAL);
            // Checked exceptions from the widget constructors are rethrown unchanged through
            // sneakyThrow, since this constructor declares none.
            try {
                _certIdx = certIdx;
                
                _clearBtn = new ButtonBD() {
                    protected void m$action() {
                        clearCert();
                    }
                };
                _clearBtn.setLabel(LABEL_BUTTON_CLEAR);
                
                _viewBtn = new ButtonBD() {
                    protected void m$action() throws Exception {
                        displayCert();
                    }
                };
                _viewBtn.setLabel(LABEL_BTN_VIEW_DETAILS);
                // One details dialog is made per panel and is refilled on each View Details press.
                _detailsDlg = new CertificateDetailsDlg();
                add(new ButtonBD[] {_clearBtn, _viewBtn});
            } catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
        }
        
        /**
         * Decodes the area's current text, not the value last validated, so edits show up without
         * running validate. The boolean passed to decodeX509PEM is true only for the CA area.
         */
        public void displayCert() throws UIDException {
            String pemData;
            if (_certIdx == 0) {
                pemData = _caCertPEM.getVal();
            } else {
                pemData = _sslCertPEM.getVal();
            }
            // Blank or whitespace-only text raises an error. Text that fails to decode opens no
            // dialog and also raises an error.
            if (pemData == null || pemData.trim().equals("")) {
                throw new UIDException("Certificate Error",
                        new DiceException(_certIdx == 0 ? 
                            "Specify the CA certificate." :
                            "Specify the SSL certificate."));
            }
            try {
                Certificate cert = Certificate.decodeX509PEM(pemData, 
                        _certIdx == 0);
                _detailsDlg.update(cert);
                _detailsDlg.open();
            } catch (DiceException ex) {
                // Undecodable PEM data: no details are shown
                throw new UIDException("Certificate Error", ex);
            }
        }
        
        /**
         * Only empties the text area. Anything validation already stored in _pki is left as it is.
         */
        void clearCert() {
            if (_certIdx == 0) {
                _caCertPEM.setVal("");
            } else {
                _sslCertPEM.setVal("");
            }
        }
    }
    
    protected GroupBD createCPGrp() {
        // For operation 62 each certificate gets its own labelled subgroup. Otherwise the single
        // text area sits in row 0 with its button panel in row 1.
        GroupBD grp = new GroupBD();
        
        if (_operation == 2 || _operation == 32) {
            _caCertPEM = new TextAreaFieldBD();
            grp.add(_caCertPEM, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
            grp.add(new ButtonPanel(0), GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
        } else if (_operation == 62) {
            _caCertPEM = new TextAreaFieldBD();
            _sslCertPEM = new TextAreaFieldBD();
            GroupBD certGrp = new GroupBD();
            certGrp.setLabel("CA Certificate");
            certGrp.add(_caCertPEM, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
            certGrp.add(new ButtonPanel(0), GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
            grp.add(certGrp);
            
            certGrp = new GroupBD();
            certGrp.setLabel("SSL Certificate");
            certGrp.add(_sslCertPEM, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
            certGrp.add(new ButtonPanel(1), GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
            grp.add(certGrp);
        } else {
            _sslCertPEM = new TextAreaFieldBD();
            grp.add(_sslCertPEM, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
            grp.add(new ButtonPanel(1), GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
        }
        
        return grp;
    }
    
    /**
     * Creates the LFS group panel and returns it.
     */
    protected GroupBD createLFSGrp() {
        // Fields are built for each certificate the operation asks for and then laid out. For 62
        // both go into labelled subgroups; otherwise the one field pair that exists goes into a
        // single unlabelled group.
        try {
            GroupBD grp = new GroupBD();
            // A single file chooser serves both Browse buttons.
            _fileChooser = GUIHelper.createFileBrowser();           
            
            if (_operation == 2 || _operation == 32 || 
                _operation == 62) {
                _caCertFile = new SelectorFieldBD();
                // The field width is given as a sample string instead of a number.
                _caCertFile.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
                // The path cannot be typed; only onBrowse sets it, after the chosen file decodes.
                _caCertFile._options.incl(FieldOption.UNEDITABLE);
                _caCertFile.setAlias("CA Certificate File");
                _caCertFile._menuBtn = new MenuButtonBD() {
                    protected void m$action() throws DiceException {
                        onBrowse(0);
                    }
                };
                _caCertFile._menuBtn.setLabel("Browse...");
                // Read-only preview area, filled by onBrowse with the decoded certificate's
                // preview.
                _caCertDetails = new TextAreaFieldBD();
                _caCertDetails._options.incl(FieldOption.HTML);
                _caCertDetails._options.incl(FieldOption.UNEDITABLE);
            }
            
            if (_operation == 6 || 
                _operation == 62) {
                _sslCertFile = new SelectorFieldBD();
                _sslCertFile.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
                _sslCertFile._options.incl(FieldOption.UNEDITABLE);
                _sslCertFile.setAlias("SSL Certificate File");
                _sslCertFile._menuBtn = new MenuButtonBD() {
                    protected void m$action() throws DiceException {
                        onBrowse(1);
                    }
                };
                _sslCertFile._menuBtn.setLabel("Browse...");
                _sslCertDetails = new TextAreaFieldBD();
                _sslCertDetails._options.incl(FieldOption.HTML);
                _sslCertDetails._options.incl(FieldOption.UNEDITABLE);
            }
            if (_operation == 62) {
                GroupBD certGrp = new GroupBD();
                certGrp.setLabel("CA Certificate");
                certGrp.add(_caCertFile);
                certGrp.add(_caCertDetails);
                grp.add(certGrp);
                
                certGrp = new GroupBD();
                certGrp.setLabel("SSL Certificate");
                certGrp.add(_sslCertFile);
                certGrp.add(_sslCertDetails);
                grp.add(certGrp);          
            } else {
                GroupBD certGrp = new GroupBD();
                if (_caCertFile != null) {
                    certGrp.add(_caCertFile);
                    certGrp.add(_caCertDetails);
                } else {
                    certGrp.add(_sslCertFile);
                    certGrp.add(_sslCertDetails);
                }
                grp.add(certGrp);          
                
            }

            return grp;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }
    
    /**
     * Cancel leaves the field, the preview and the stored certificate unchanged. The file is
     * decoded before any field is touched, so a DiceException from decodeX509File leaves the
     * earlier values in place. For example, a CA file that decodes sets _caCertFile to its
     * absolute path, _caCertDetails to its preview and _caCert for validateLFSInputs.
     */
    private void onBrowse(int idx) throws DiceException {
        String filename = null;
        String certID = idx == 0 ? "CA Certificate" : "SSL Certificate"; 
        if (_fileChooser.show() == FileChooserDialog.CANCEL) {
            return;
        }
        filename = _fileChooser.getSelectedFile().getAbsolutePath();
        Certificate cert = Certificate.decodeX509File(filename, certID);
        if (idx == 0) {
            _caCertFile.setVal(filename);
            _caCertDetails.setVal(cert.getPreview(true, true));
            _caCert = cert;
        } else {
            _sslCertFile.setVal(filename);
            _sslCertDetails.setVal(cert.getPreview(true, true));
            _sslCert = cert;
        }
    }
    
    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
