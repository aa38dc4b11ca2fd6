/*
 * Collects one PEM certificate for the trustpoint wizard: an SSL (proxy) certificate or a CA
 * certificate, chosen by the type given to the constructor. The user browses for a file, whose
 * text is read into the text area, or pastes PEM text; editing the text area clears the shown file
 * path. On save the text is parsed into the wizard's ExternalPKI and checked, and any parse or
 * validity failure shows a warning dialog and then throws NullException. load retitles the page
 * from wizard.trustpointType, and g$getNextPage picks the next page from wizard.configurationPages
 * and may set wizard.trustpointOperation. State is shared through the wizard: pki, trustpoint, the
 * file chooser and the page array.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;

public class TrustpointCPCert extends DefaultWizardPage {
	
	static final int CERT_TYPE_SSL = 1;
	static final int CERT_TYPE_CA  = 2;
		
	/**
	 * Title modes recorded in titleType so load resets the page only when the mode changes.
	 */
	static final int TITLE_PROXY_TRUSTPOINT = 1;
	static final int TITLE_CA_TRUSTPOINT = 2;
	static final int TITLE_PROXY_TRUSTPOINT_CA_AUTH = 3;
	
    private TrustpointSetupWizard wizard;
    
	private int certType;
	/**
	 * Starts at 0, which matches no TITLE constant, so the first CA-type load always sets the
	 * title and clears the text.
	 */
	private int titleType;
	
	/**
	 * Read only by setSourceType, where a change of source clears both the path and the PEM text.
	 */
	private SourceType sourceType = SourceType.LOCAL;
	SelectorFieldBD certURL;
	TextAreaFieldBD pemCert;

	CASelectorField caSelector;
	LabelBD descrLbl;
	
	public TrustpointCPCert(int type, TrustpointSetupWizard wiz) {
		certType = type;
		wizard = wiz;
		if (certType == CERT_TYPE_SSL)
			setHelpTag("ca_cert_pem_sslcert");
		else
			setHelpTag("ca_cert_pem");			
		// constructUI reads wizard.generateCSRWithoutCA here, so the CA selector exists only if
		// that flag was already true when this page was built.
		constructUI();
	}

	public void save() throws Exception {
		super.save();
		// Reusing the wizard's ExternalPKI keeps a CA certificate set by an earlier save in
		// _pki.caCert for the proxy check below.
		ExternalPKI _pki = (wizard.pki != null) ? wizard.pki : new ExternalPKI(1, 1);
		try {
			if (certType == CERT_TYPE_SSL) {
				_pki.setPEMProxyCert(stripSpaces(pemCert.getStringVal()));
				// With a CA certificate present, the proxy certificate is validated against it;
				// otherwise it is validated alone.
				if (_pki.caCert != null)
					wizard.trustpoint.validateProxyCert(_pki.proxyCert, _pki.caCert);
				else
					wizard.trustpoint.validateProxyCert(_pki.proxyCert);
			} else {
				_pki.setPEMCACert(stripSpaces(pemCert.getStringVal()));
				Certificate.assertCACert(_pki.getCACert());
			}
			// Runs only after the checks pass, so a newly created ExternalPKI reaches the wizard
			// only when valid.
			wizard.pki = _pki;
		} catch (CertificateNotYetValidException e) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "The certificate is not valid yet.\nCopy and paste a valid Certificate, or browse for a valid certificate from the local hard disk.");
			// After the warning dialog, save fails by throwing NullException; every handler below
			// follows the same pattern.
			throw new NullException();
		} catch (CertificateExpiredException e) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "The certificate has expired.\nCopy and paste a valid Certificate, or browse for a valid certificate from the local hard disk.");
			throw new NullException();
		} catch (CertificateException e) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "The certificate is invalid.\nCopy and paste a valid Certificate, or browse for a valid certificate from the local hard disk.");
			throw new NullException();
		} catch (DiceException e) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", e.getMessage());
			throw new NullException();
		}
		
   	}

    /**
     * Worked cases: CA with trustpointType 1 gives page 5 and leaves the operation alone; CA with
     * type 2 sets operation 2, page 5; any other CA type sets operation 2 and goes to page 8 when
     * generateCSRWithoutCA is set, else page 5; SSL sets operation 6, page 5.
     */
    public WizardPageBD g$getNextPage() {
        WizardPageBD nextPage = this;
        if (certType == CERT_TYPE_CA) {
        	if (wizard.trustpointType == 1) {
        		nextPage = wizard.configurationPages[5];
        	} else {
     			wizard.trustpointOperation = 2;
     			if (wizard.trustpointType == 2)
     				nextPage = wizard.configurationPages[5];
     			else if (wizard.generateCSRWithoutCA) 
     				nextPage = wizard.configurationPages[8];
     			else
     				nextPage = wizard.configurationPages[5];
        	}
        } else {
        	wizard.trustpointOperation = 6;
        	nextPage = wizard.configurationPages[5];
        }
        return nextPage;
    }
    
    public void load() throws Exception {
    	Certificate cert = null;
    	super.load();
    	if (certType == CERT_TYPE_CA) {
    		if (wizard.trustpointType == 1) {
    			// The text is cleared only on a mode change, so coming back to this page in the
    			// same mode keeps the pasted certificate.
    			if (titleType != TITLE_PROXY_TRUSTPOINT) {
	    			setWizardPageTitle("Step 4 of 4: Specify CA Certificate");
	    			// caSelector is null when the page was built without generateCSRWithoutCA.
	    			if (caSelector != null)
	    				caSelector.setVisible(false);
	    			descrLbl.setText(GUIHelper.wrapLabel("Specify the CA certificate of the CA issuing the SSL certificate." +
	    					" You can browse and select the CA certificate file from this client machine or copy and paste the CA certificate.", 85));
	    			pemCert.setVal("");
	    			titleType = TITLE_PROXY_TRUSTPOINT;
    			}
    		} else if (wizard.trustpointType == 2) {
    			if (titleType != TITLE_CA_TRUSTPOINT) {
    				setWizardPageTitle("Step 3 of 3: Specify CA Certificate");
	    			pemCert.setVal("");
	    			titleType = TITLE_CA_TRUSTPOINT;
	    			if (caSelector != null)
	    				caSelector.setVisible(false);
	    			descrLbl.setText(GUIHelper.wrapLabel("Specify the CA certificate file from this client" +
	    					" machine or copy and paste the certificate in PEM format.", 85));
    			}
    		} else {
    			if (titleType != TITLE_PROXY_TRUSTPOINT_CA_AUTH) {
	    			setWizardPageTitle("Step 2 of 3: Specify CA Certificate");
	    			if (caSelector != null)
	    				caSelector.setVisible(true);
	    			descrLbl.setText(GUIHelper.wrapLabel("Specify the CA certificate of the CA issuing the SSL certificate. You can browse and select"
	    					+ " the CA certificate file from this client machine or copy and paste the CA certificate.", 85));
	    			pemCert.setVal("");
	    			titleType = TITLE_PROXY_TRUSTPOINT_CA_AUTH;
    			}
    		}
    	} else {    	
    		// The step count depends on whether the trustpoint already has a CA certificate: with
    		// one, the title reads "Step 2 of 2", without one "Step 3 of 3".
    		int maxSteps = (wizard.trustpoint.getCACertificate() == null) ? 3 : 2;
    		setWizardPageTitle("Step " + maxSteps + " of " + maxSteps + ": " + "Specify SSL Certificate");
    	}
    }
   
    public void validate() throws Exception {
        super.validate();
    }
    
	void setSourceType(SourceType type) {
		if (sourceType != type) {
			sourceType = type;
			reset();
		}
	}

	private void createFileChooser(String title) {
		// Stored on the wizard, so the null check in onBrowse creates the chooser once and later
		// browses reuse it.
		wizard._fileChooser = GUIHelper.createFileBrowser();
	}

    private void constructUI() {
    	LayoutConstraints gbc = null;

    	String title = (certType == CERT_TYPE_CA) ? "CA Certificate File" : "SSL Certificate File";
    	String descr = (certType == CERT_TYPE_CA) ? "Specify the CA certificate of the CA issuing the SSL certificate. You can" +
    			" browse and select the CA certificate file from this client machine or copy and paste the CA certificate." :
    				"Specify the SSL certificate in privacy enhanced mail (PEM) format. You can specify the" +
    				" certificate file from this client machine or copy and paste it.";
    	
    	descrLbl = GUIHelper.createLabel(GUIHelper.wrapLabel(descr, 85));
  	    gbc = GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL);
  	    gbc.setInsets(0, 10, 5, 0);  	    
  	    _group.add(descrLbl, gbc);

    	certURL=new SelectorFieldBD();
    	certURL.setAlias(title);
    	certURL.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
	    // The path field cannot be typed into; only onBrowse fills it, and edits to the PEM text
	    // or a reset clear it.
	    certURL._options.incl(FieldOption.UNEDITABLE);

		MenuButtonBD browseBtn = new MenuButtonBD() {
	        protected void m$action() {
	            onBrowse();
	        }
	    };
	    browseBtn.setLabel("Browse...");
		certURL._menuBtn = browseBtn;
		if (certType == CERT_TYPE_CA && wizard.generateCSRWithoutCA) {
			// Index 0 keeps manual entry enabled; any other index disables both fields and fills
			// the text with the selected CA's PEM, so choosing index 2 shows that CA's certificate
			// read-only.
			caSelector = new CASelectorField(wizard._trustpointDM, 40) {
				public void g$onChange() {
					int idx = g$getIndex();
					pemCert.setVal("");
					certURL.setVal("");
					certURL.setEnabled(idx == 0);
					pemCert.setEnabled(idx == 0);
					if (idx != 0)
						pemCert.setVal(getSelectedCert().getPEMCertificate());
				}
			};
			caSelector.setLabel("CA Name");
			caSelector.setAlias("CA Name");
			caSelector.setLabelWidth(title + ":");
			caSelector._options.incl(FieldOption.COMBO_WHITE_BG);
		}
		
		
		// Grid rows: the path group sits at row 0, and the PEM group at row 1 spans two columns
		// with full weight so it takes the extra space.
		int y=0;
		GroupBD grp = new GroupBD();
		GroupBD certURLGrp = new GroupBD();
		certURLGrp.add(certURL);
		gbc = GBCHelper.getGBC(0, y++, 1.0, 0.0, FillType.HORIZONTAL).setInsets(0, 5, 0, 0);
		grp.add(certURLGrp,gbc);

	    // Any edit clears the path so the shown file never describes text that was pasted or
	    // changed.
	    pemCert = new TextAreaFieldBD() {
	        public void g$onChange() {   
	            certURL.setVal("");
	        }
	    };
	    
	    pemCert.setVal("");
	    
		GroupBD pemCertGrp = new GroupBD();
		pemCertGrp.add(pemCert);
		if (certType == CERT_TYPE_CA)
			pemCertGrp.setLabel("CA Certificate");
		else
			pemCertGrp.setLabel("SSL Certificate");
		gbc = GBCHelper.getGBC(0, y++, 2, 1, 1.0, 1.0, FillType.BOTH);
		grp.add(pemCertGrp, gbc);
	    
		// The whole group goes at row 2 of _group, under the description label at row 1.
		gbc = GBCHelper.getGBC(0, 2, 1.0, 1.0, FillType.BOTH);
		// With a selector, the group is rewrapped: the selector at row 0 and the previous path and
		// PEM group at row 1.
		if (caSelector != null) {
			GroupBD certGrp = grp;
			GroupBD selectorGrp = new GroupBD();
			selectorGrp.add(caSelector);
			grp = new GroupBD();
			grp.add(selectorGrp, GBCHelper.getGBC(0,0).setInsets(0, 8, 0, 0));
			grp.add(certGrp,GBCHelper.getGBC(0,1,2,1, 1.0, 1.0,FillType.BOTH));
		}		
		_group.add(grp,gbc);
    }

    private void onBrowse() {
        if (wizard._fileChooser==null)
        	createFileChooser("SSL File");
        // Any result other than CANCEL is treated as a file selection.
        int action=wizard._fileChooser.show();
        if (action!=FileChooserDialog.CANCEL) {
            StringBuffer sb=new StringBuffer();
            File        file=wizard._fileChooser.getSelectedFile();
            // The path is shown before reading, so it stays even if the read fails.
            certURL.setVal(file.getAbsolutePath());
            FileReader fr=null;
            try {
                fr=new FileReader(file);
                BufferedReader bf=new BufferedReader(fr,8192);
                String line=null;
                // Lines are joined with "\n", so the text area gets LF line endings whatever the
                // file used.
                while( (line=bf.readLine()) != null ) {
                   sb=sb.append(line).append("\n");
                }
                bf.close ();
            } catch (Exception e) {
            	// On a read error the stack trace is printed only when internal exceptions are
            	// enabled, and whatever was read so far, possibly nothing, still goes into the
            	// text area.
            	if (Env.showInternalExceptions)
            		Log.printStackTrace(e);
            } finally {
            	// The FileReader is closed here too, covering the case where an exception skipped
            	// bf.close().
            	if (fr!=null) {
            		try {
            			fr.close();
            		} catch (Exception e) {
            		}
            	}
            }
            pemCert.setVal(sb.toString());
        }
    }

	void reset() {
        certURL.setVal("");
        pemCert.setVal("");
	}
   
}
