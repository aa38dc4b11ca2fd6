/*
 * Builds the wizard panel for importing an SSL certificate and its CA certificates from a local
 * PKCS#7 file, together with a PEM private key. Two Browse buttons share one file chooser;
 * choosing a PKCS#7 file parses it, picks a certificate path, checks it and keeps its certificates
 * in the certs field, and when the path holds more than two certificates all but the last are
 * listed in the chain group. The chain-import checkbox shows or hides that group. save requires a
 * browsed PKCS#7 file, decodes the private key with its passphrase, and stores the CA certificate,
 * SSL certificate, key and options in a new ExternalPKI on the wizard, adding CA trustpoints only
 * when the box is ticked and the chain is long enough.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.PEMRSAPrivateKey;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.PKCS7ContentInfo;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.engine.Engine;

import java.io.InputStream;
import java.security.cert.CertPath;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.List;

import lombok.SneakyThrows;

class PKCS7Group extends GroupBD {
	
	private static final boolean EDIT_TRUSTPOINT_NAME = true;
    private static final String LABEL_PKCS_FILE = "PKCS#7 Certificate File";
    private static final String LABEL_PRV_KEY_PASSPHRASE = "Private Key Passphrase";
    /**
     * Passed to setLabelWidth on both file fields so their labels take the same width and line up.
     */
    private static final String LABEL_WIDTH = LABEL_PKCS_FILE + ":" + ":";
    
    /**
     * Sample text that sizes both file fields; the SOL client gets a shorter sample than other
     * clients.
     */
    private static String FILE_FIELD_WIDTH = 
        (Engine.getClientType() != ClientType.SOL) ?
        "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" : "XXXXXXXXXXXXXXXXXXXXXXXXXXX";
    
    /**
     * Field codes each Browse button passes to browse to say which field receives the chosen file.
     */
    private static final int PKCS7_CERT_FIELD = 1;
    private static final int PRV_KEY_FIELD    = 2;
    
	TrustpointSetupWizard wizard;
	LabelBD               descr;
	SelectorFieldBD       pkcs7Cert;
	BooleanFieldBD        importCertChain;
	SelectorFieldBD       prvKey;
	PasswordFieldBD       prvKeyPassphrase;
	BooleanFieldBD        prvKeyExportable;
    
	/**
	 * Table of CA certificates from the chosen PKCS#7 file; visible only while importCertChain is
	 * ticked.
	 */
	CertChainGrp         chainGrp;
    
    /**
     * Certificates of the path chosen in browse, with the last treated as the SSL certificate and
     * the earlier ones as its CA chain; stays null until a PKCS#7 file passes browse, which save
     * checks for.
     */
    X509Certificate[] certs;
    /**
     * One modal chooser shared by both Browse buttons.
     */
    FileChooserDialog fileChooser;
    
	public PKCS7Group(TrustpointSetupWizard wiz)
	{
		wizard = wiz;
        constructUI();
	}
	
	//
    // Construct the GUI
    @SneakyThrows
    void constructUI() {
        MenuButtonBD browseBtn = null;
        descr = GUIHelper.createLabel(GUIHelper.wrapLabel("Specify the private key and the PKCS#7 file containing the certificates you want to import.",78));
        pkcs7Cert = new SelectorFieldBD();
        pkcs7Cert.setAlias(LABEL_PKCS_FILE);
        pkcs7Cert.setWidth(FILE_FIELD_WIDTH);
        pkcs7Cert.setLabelWidth(LABEL_WIDTH);
        // Made uneditable so the value is set by browse, which checks the file before storing it.
        pkcs7Cert._options.incl(FieldOption.UNEDITABLE);
        browseBtn = new MenuButtonBD() {
			protected void m$action() throws Exception {
                try {
                    browse(PKCS7_CERT_FIELD);
                }
                catch (DiceException e) {
                    // Wraps the file-check failure so the UI reports it under the "Wizard Error"
                    // title.
                    throw new UIDException("Wizard Error", e);
                }
			}
        };
        browseBtn.setLabel("Browse...");
        pkcs7Cert._menuBtn = browseBtn;
        importCertChain = new BooleanFieldBD() {
        		public void g$onChange() {
        		    // Ticking reloads the chain table and shows it; unticking only hides it and
        		    // keeps the loaded rows.
        		    if (getVal()) {
                        chainGrp.reloadCAChainTable(null);
                        chainGrp.setVisible(true);
                    }
                    else {
                        chainGrp.setVisible(false);
                    }
        		}
        };
        importCertChain.setAlias("Create Trustpoints for CA Certificates in Certificate Chain");
        importCertChain.setVal(false);
        prvKey = new SelectorFieldBD();
        prvKey.setAlias("Private Key File (PEM)");
        prvKey.setWidth(FILE_FIELD_WIDTH);
        prvKey.setLabelWidth(LABEL_WIDTH);
        prvKey._options.incl(FieldOption.UNEDITABLE);
        browseBtn = new MenuButtonBD() {
            protected void m$action() throws Exception {
                try {
                    browse(PRV_KEY_FIELD);
                }
                catch (DiceException e) {
                    throw new UIDException("Wizard Error", e);
                }
            }
        };
        browseBtn.setLabel("Browse...");
        prvKey._menuBtn = browseBtn;
        prvKeyPassphrase = GUIHelper.createPasswordField(LABEL_PRV_KEY_PASSPHRASE, null);
        prvKeyExportable = GUIHelper.createBooleanField("Allow Private Key Export", false);
        
        DialogBD dlg = new DialogBD();
        dlg._title = "Browse";
        dlg._isModal = true;
        fileChooser = new FileChooserDialog(dlg,"Browse a File", "", 0);

        // The chain group is built before reset runs, because reset and the checkbox handler both
        // call into it.
        chainGrp = new CertChainGrp(1, 
                                true /* editable trustpoint name */,
                                false,
                                false,
                                wizard._trustpointDM) {
            
            @Override
            public String getTrustpointName() {
                // Returns the name typed on the current wizard page, which is cast to
                // TrustpointImport; if that name is not a valid command word, "cert" is returned
                // instead.
                TrustpointImport currPage = (TrustpointImport) wizard.getCurrentWizardPage();
                String trustpointName = currPage.trustpointName.getVal();
                if (DMHelper.isValidCmdWord(trustpointName))
                    return trustpointName; 
                else
                    return "cert"; // this should not really happen
            }         
            
        };
        chainGrp.setLabel("PKCS#7 CA Certificates");

        // The group starts hidden because the checkbox was just set to false.
        chainGrp.setVisible(importCertChain.getVal());
        reset();
        layoutComponents();
    }

    void layoutComponents() {
        LayoutConstraints gbc = null;
        GroupBD panel = new GroupBD();
        int x = 0;
        int y = 0;
        
        ClientType clientType = Engine.getClientType();
        
        GroupBD descrGrp = new GroupBD();
        descrGrp.add(descr);
        // Rows are taken in order by post-incrementing y: description, PKCS#7 file, chain
        // checkbox, then the private key group.
        gbc = GBCHelper.getGBC(x, y++, 4, 1);
        // The extra padding is applied only on clients other than SOL.
        if (clientType != ClientType.SOL)
            gbc.setInsets(0, 0, 10, 5);
        panel.add(descrGrp, gbc);
            
        gbc = GBCHelper.getGBC(x, y++, 1.0, 0.0, /* weightx, weighty */ FillType.HORIZONTAL);
        panel.add(pkcs7Cert, gbc);

        gbc = GBCHelper.getGBC(x, y++, 4, 1, 1.0, 0.0);
        panel.add(importCertChain, gbc);

        GroupBD prvKeyGrp = new GroupBD();
        
        // Inside the key group the key file spans the top row, and the passphrase and export
        // checkbox share the second row.
        gbc = GBCHelper.getGBC(0, 0, 2, 1, 1.0, 0.0, FillType.HORIZONTAL);
        prvKeyGrp.add(prvKey, gbc);
        gbc = GBCHelper.getGBC(0, 1);
        prvKeyGrp.add(prvKeyPassphrase, gbc);
        gbc = GBCHelper.getGBC(2, 1);
        prvKeyGrp.add(prvKeyExportable, gbc);

        gbc = GBCHelper.getGBC(x, y++, 4, 3, 1.0, 1.0);
        if (clientType != ClientType.SOL)
            gbc.setInsets(10, 0, 0, 0);
        panel.add(prvKeyGrp, gbc);

        // The form panel gets a small vertical weight (0.1) while the chain group below gets 1.0,
        // so extra height goes mostly to the chain table.
        gbc = GBCHelper.getGBC(0, 0, 1.0, 0.1, FillType.BOTH);
        gbc.setInsets(10, 10, 0, 10);
        add(panel, gbc);
        
        gbc = GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH);
        gbc.setInsets(0, 5, 0, 5);
        add(chainGrp, gbc);
    }

    //
    // Reset the contents of the GUI.
    void reset() {
        pkcs7Cert.setVal("");
        prvKey.setVal("");
        prvKeyPassphrase.setVal("");
        prvKeyExportable.setVal(false);
        importCertChain.setVal(false);
        // Clears the chain table too, so rows from a previously chosen file do not remain.
        chainGrp.reset();
    }

    //
    // Select a PKCS#7 or private key file from a local filesystem and
    // set to the specified field.
    //
    // Exceptions are generated when the PKCS#7 file is invalid.
    void browse(final int field) throws DiceException {
        // Cancelling leaves both fields and the stored certificates unchanged.
        if (fileChooser.show() == FileChooserDialog.CANCEL) {
            return;
        }
        String fileName = fileChooser.getSelectedFile().getAbsolutePath();

        switch (field) {
        case PKCS7_CERT_FIELD:
            // list of CertPaths or a single CertPath 
            CertPath[] paths = PKCS7ContentInfo.getCertPathsFromFile(fileName);
            X509Certificate[] certs = null;
            // The loop stops at the first path whose last certificate is not a CA; if every path
            // ends in a CA, certs holds the last path and validatePath rejects it. For example,
            // paths [CA only, root then SSL] pick the second.
            if (paths.length > 1) {
                // select the first CertPath whose last certificate is not a CA
                for (int idx = 0; idx < paths.length; idx++) {
                    certs = getCerts(paths[idx]);
                    if (!Certificate.isCA(certs[certs.length - 1]))
                        break;
                }
            }
            else { 
                certs = getCerts(paths[0]);
            }
            // The path is checked before anything is stored, so a rejected file leaves the
            // previous selection and certs in place.
            validatePath(certs);
            this.certs = certs;
            pkcs7Cert.setVal(fileName);
            chainGrp.reset();
            // With three certificates (root, intermediate, SSL) the first two go into the table;
            // with exactly two the table is only refreshed.
            if (certs.length > 2) {
                // all certificates except the last (SSL) one form the CA chain
                X509Certificate[] tmp = new X509Certificate[certs.length - 1];
                System.arraycopy(certs, 0, tmp, 0, tmp.length); 
                chainGrp.addCAChainToTable(tmp, null);
            }
            else {
                chainGrp.refreshCAChainTable();
            }
            break;
        case PRV_KEY_FIELD:
            // The key file is only recorded here; it is read and decoded in save.
            prvKey.setVal(fileName);
            break;
        }
    }
   
    /**
     * Copies the path's certificates into an array in the path's own order.
     */
    private X509Certificate[] getCerts(CertPath path) {
        List list = null;
        X509Certificate[] certs = null;
        list = path.getCertificates();
        certs = new X509Certificate[list.size()];
        list.toArray(certs);
        return certs;
    }
    
    /**
     * Requires that the last certificate is not a CA and that the path holds at least two
     * certificates: a single certificate always throws one of three messages, picked by whether it
     * is self-signed and then by its X.509 version. Only then is the last certificate's validity
     * period checked.
     */
    private void validatePath(X509Certificate[] certs) throws DiceException {

        if (Certificate.isCA(certs[certs.length - 1])) {
            throw new DiceException("The PKCS#7 file does not contain an SSL certificate.\n" +
                                "Specify a PKCS#7 file with CA and SSL certificates.");
        }
        if (certs.length == 1) {
            if (Certificate.isSelfSigned(certs[0])) {
                throw new DiceException("The PKCS#7 file contains only a self-signed certificate.\n" +
                                    "Specify a PKCS#7 file with CA and SSL certificates.");
            }
            if (certs[0].getVersion() < 3) {
                throw new DiceException("The PKCS#7 file contains only one certificate.\n" +
                        "Specify a PKCS#7 file with CA and SSL certificates.");
            }
            else {
                throw new DiceException("The PKCS#7 file does not contain the CA certificate.\n" +
                        "Specify a PKCS#7 file with CA and SSL certificates.");
            }
        }
        Certificate.checkValidity(certs[certs.length - 1], "SSL");
        
    }
    
    public void save() throws Exception{

        Certificate cacert = null;
        Certificate sslcert = null;
        PEMRSAPrivateKey pemPrvKey = null;
        InputStream is = null;
        
        // The base group's save runs before any of the checks here.
        super.save();

        // certs is set only after validatePath passes in browse, which ensures at least two
        // certificates, so the last and second-to-last lookups below stay in range.
        if (certs == null) {
            throw new DiceException("Specify a PKCS#7 file containing CA and SSL certificate.");
        }
        sslcert = new Certificate(certs[certs.length - 1], 1);
        cacert = new Certificate(certs[certs.length - 2], 1);
        checkValidity(cacert, "CA certificate");
        checkValidity(sslcert, "SSL certificate");
        
        is = DMHelper.getFileInputStream(prvKey.getVal(), "private key");
        String passphrase = prvKeyPassphrase.getVal();
        try {
        DMHelper.validateCmdPhrase(passphrase, "private key passphrase");
        // Any decoding failure, from a bad key file or a wrong passphrase, becomes one
        // DiceException with a single message.
        try {
            byte[] pemData = DMHelper.toByteArray(is);
            pemPrvKey = new PEMRSAPrivateKey(new String(pemData), passphrase);
        }
        catch (Exception e) {
            String errMsg = "Cannot decode the private key." +
                            " The private key or the passphrase could be invalid.";
            throw new DiceException(errMsg);
        }
        }
        finally {
            is.close();
        }
        // The PKI settings are replaced only after both certificates and the key pass, so a
        // failure leaves the wizard's earlier PKI object in place.
        wizard.pki=new ExternalPKI(1, 1);
        wizard.pki.setCACert(cacert);
        wizard.pki.setProxyCert(sslcert);
        wizard.pki.setPEMPrvKey(pemPrvKey, passphrase);
        wizard.pki.setPassphrase(passphrase);
        wizard.pki.keysExportable = prvKeyExportable.getVal();
        
        // CA trustpoints are taken only when the box is ticked and the file held three or more
        // certificates; otherwise any earlier list is cleared to null.
        if (importCertChain.getVal() && (certs.length > 2)) {
            wizard.caTrustpoints =  chainGrp.getTrustpoints();
        }
        else {
            wizard.caTrustpoints = null;
        }
    }
	 
	/**
	 * Turns validity failures into messages naming the certificate; for example an expired SSL
	 * certificate gives "The SSL certificate validity has expired." The two specific exceptions
	 * are caught before CertificateException so the general case does not absorb them.
	 */
	private void checkValidity(Certificate cert, String ID) throws DiceException {
	    try {
	        cert.checkValidity();
	    }
	    catch (CertificateNotYetValidException e) {
	        throw new DiceException("The " + ID + " is not valid yet.");
	    } catch (CertificateExpiredException e) {
	        throw new DiceException("The " + ID + " validity has expired.");
	    } catch (CertificateException e) {
	        throw new DiceException("The " + ID + " is invalid.");
	    }
	}

}
