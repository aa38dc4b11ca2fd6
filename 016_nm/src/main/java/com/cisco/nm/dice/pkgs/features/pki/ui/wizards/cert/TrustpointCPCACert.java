package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CA;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;

public class TrustpointCPCACert extends DefaultWizardPage {
	private static final String LABEL = "CA Certificate";
	private static final String FIELD_FILENAME = "Filename";
	private static final String FIELD_SERVER = "Server";
	private static final String FIELD_PROTOCOL = "Protocol";
	/**
	 * Source modes passed to the constructor; only remote-system (2) builds the server fields, and
	 * any other value builds the text-area layout.
	 */
	public static final int CERT_SOURCE_COPY_AND_PASTE = 1;
	public static final int CERT_SOURCE_REMOTE_SYSTEM = 2;
	private TrustpointSetupWizard _wizard;
	private FileCopyProtocolField _serverProtocol;
	private StringFieldBD _serverName;
	private StringFieldBD _serverFile;
	private LabelBD _note;
	private LabelBD _descr;
	private int _sourceType;
	/**
	 * File chooser created on the first Browse click and reused afterwards.
	 */
	FileChooserDialog fileChooser;
	StringFieldBD _caUrl;
	TextAreaFieldBD _caCert;
	/**
	 * isCASet and isProxySet record which trustpointType last set up the page, so its title and
	 * text are reset only when the type changes.
	 */
	boolean isCASet;
	boolean isProxySet;
	/**
	 * Trustpoint name whose enroll URL last filled the remote fields, so they are refilled only
	 * when the trustpoint changes.
	 */
	String _contextName;

	public TrustpointCPCACert(TrustpointSetupWizard inWizard) {
		this(inWizard, CERT_SOURCE_COPY_AND_PASTE);
	}

	public TrustpointCPCACert(TrustpointSetupWizard inWizard, int sourceType) {
		_wizard = inWizard;
		_sourceType = sourceType;
		constructUI();
		setHelpTag("ca_cert_pem");
	}

	public void constructUI() {
		LayoutConstraints cons = null;
		if(_sourceType == CERT_SOURCE_REMOTE_SYSTEM) {
			_descr = newLabel("Specify the CA certificate file you want to import from a TFTP server.", 85);
			cons = GBCHelper.getGBC(0,1);
			cons.setInsets(0,10,10,10);
			_group.add(_descr, cons);
			_serverProtocol = new FileCopyProtocolField();
			_serverProtocol.setAlias(FIELD_PROTOCOL);
			_serverProtocol._options.incl(FieldOption.READONLY);
			_serverProtocol.setVal(FileCopyProtocol.TFTP);
			_serverName = GUIHelper.createStringField(FIELD_SERVER, false);
			_serverFile = GUIHelper.createStringField(FIELD_FILENAME, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", false);
			_note = GUIHelper.createLabel("The certificate filename must have a .ca extension.", "informational16.gif");
			GroupBD grp = new GroupBD();
			grp.setLabel("File Details");
			GroupBD subGrp = new GroupBD();
			subGrp.add(_serverProtocol, GBCHelper.getGBC(0,0));
			subGrp.add(_serverName, GBCHelper.getGBC(0,1));
			subGrp.add(_serverFile, GBCHelper.getGBC(0,2));
			cons = GBCHelper.getGBC(0,0, 1.0d, 0.0d);
			cons.setInsets(5, 10, 10, 10);
			grp.add(subGrp, cons);
			cons = GBCHelper.getGBC(0, 1, 2, 1,1.0d, 1.0d);
			cons.setInsets(10,10,10,10);
			grp.add(GUIHelper.createGrp(_note), cons);
			cons = GBCHelper.getGBC(0,2, 1.0d, 1.0d, FillType.BOTH);
			cons.setInsets(0,5,5,5);
			_group.add(grp,cons);
		}else {
			new GroupBD();

			_descr = newLabel("Specify the CA certificate of the CA issuing the SSL certificate. You can browse and select the CA certificate file from this client machine or copy and paste the CA certificate.", 85);

			_group.add(_descr, getLayoutConstraints(0,1).setInsets(0,15,0,15));

			GroupBD subGroup = new GroupBD();
			GroupBD urlGroup =  new GroupBD();
			_caUrl = new StringFieldBD();
			_caUrl.setLabelWidth("CA Server URL            ");
			_caUrl.setAlias("CA Certificate File");
			_caUrl._options.incl(FieldOption.UNEDITABLE);
			urlGroup.add(_caUrl, getLayoutConstraints(0,0).setWeightx(1.0).setIpadx(100));
			subGroup.add(urlGroup, getLayoutConstraints(0,0).setWeightx(1.0).setInsets(7,0,0,10));
			// Browse loads the chosen file's text into the certificate area and shows its path.
			// Each line gets a "\n", so a two-line file "A","B" yields "A\nB\n".
			ButtonBD browseBtn = new ButtonBD(){ public void m$action() {
				if(fileChooser == null) {
					fileChooser = GUIHelper.createFileBrowser();
				}
				if(fileChooser.show() != FileChooserDialog.CANCEL) {
					_caUrl.setVal(fileChooser.getSelectedFile().getPath());
					String content = "";
					try {
						FileReader fileReader = new FileReader(
								fileChooser.getSelectedFile()
						);
						BufferedReader reader = new BufferedReader(fileReader,8192);
						try {
						String line = null;
						while((line = reader.readLine()) != null)
							content = new StringBuffer().append(content).append(line).append("\n").toString();
						} finally {
							reader.close();
						}
					} catch (Exception e) { if(Env.verbose) Log.printStackTrace(e); }
					_caCert.setVal(content);
				}
			}};
			browseBtn.setLabel("Browse...");
			subGroup.add(browseBtn, getLayoutConstraints(2,0).setInsets(5, 0, 0,0));
			// Editing the text by hand clears the file path, since the text no longer comes from
			// that file.
			_caCert = new TextAreaFieldBD(){public void g$onChange() {_caUrl.setVal("");}};
			subGroup.add(_caCert, getLayoutConstraints(0,1).setGridwidth(2)
					.setWeighty(1.0d).setFill(FillType.BOTH).setInsets(8,0,0,0)
			);
			_group.add(subGroup,getLayoutConstraints(0,2).setInsets(0,0,5,0)
					.setWeightx(1.0d).setWeighty(1.0d).setFill(FillType.BOTH).setInsets(0,5,5,5));
		}
	}

	/**
	 * Both branches lead to configurationPages[5]; type 2 also sets trustpointOperation to 2
	 * before going on.
	 */
	public WizardPageBD g$getNextPage() {
		WizardPageBD nextPg = this;
		if(_wizard.trustpointType == 1){			
			nextPg = _wizard.configurationPages[5];
		}else{
			if(_wizard.trustpointType == 2 ){
				_wizard.trustpointOperation = 2;
			}
			nextPg = _wizard.configurationPages[5];
		}
		return nextPg;
	}

	public void load() {
		Certificate cert = null;
		switch(_wizard.trustpointType) {
		case 1:
			if(!isProxySet) {
				setWizardPageTitle("Step 4 of 5: Specify CA Certificate");
				_caCert.setVal("");
				isProxySet = true;
				isCASet = false;
			}
			// isCaSelected is 1-based, and 0 means no CA is chosen; e.g. 2 fills the area with the
			// PEM of caList[1].
			if(_wizard.isCaSelected > 0) {
				CA ca = _wizard.caList[_wizard.isCaSelected - 1];
				cert = ca.getCertificate();
				_caCert.setVal(cert.getPEMCertificate());
			}
			break;
		case 2:
			if(!isCASet) {
				setWizardPageTitle("Step 3 of 3: Specify CA Certificate");
				if(_sourceType != CERT_SOURCE_REMOTE_SYSTEM)
					_caCert.setVal("");
				else {
					// Restores the CA-only description, which the default branch may have replaced
					// with combined CA/SSL text.
					_descr.setText(GUIHelper.wrapLabel("Specify the CA certificate file you want to import from a TFTP server.", 85));
				}
				isCASet = true;
				isProxySet = false;
			}
			break;
		default:
			if(_sourceType == CERT_SOURCE_REMOTE_SYSTEM) {
				// With no CA certificate yet, one base filename serves both files (.ca and .crt);
				// once the CA certificate exists, only the SSL certificate (.crt) is asked for.
				if(_wizard.trustpoint.getCACertificate() == null) {
					setWizardPageTitle("Step 2 of 2: Specify Certificate File");
					_note.setText(GUIHelper.wrapLabel("Do not specify the filename extension. The device will add the filename extension .ca to import CA certificate and .crt to import the SSL certificate.", 75));
					_descr.setText(GUIHelper.wrapLabel("Specify the filename of the certificates without the filename extension. On the TFTP server, the CA certificate must have a .ca filename extension and the SSL certificate must have a .crt filename extension. The filenames must be the same for both of the files.", 85));
				}
				else {
					setWizardPageTitle("Step 2 of 2: Specify SSL Certificate File");
					_note.setText(GUIHelper.wrapLabel("The device will add the filename extension .crt to import SSL certificate.", 75));
					_descr.setText(GUIHelper.wrapLabel("Specify the SSL certificate file you want to import from a TFTP server. On the TFTP server, the SSL certificate must have a .crt filename extension.", 85));
				}
				isProxySet = false;
				isCASet = false;
			}
			break;
		}
		// Fills server and filename from the trustpoint's stored enroll URL, once per trustpoint
		// name; an empty or missing URL leaves the fields as they are.
		if(_sourceType == CERT_SOURCE_REMOTE_SYSTEM) {
			try {
				String currName = _wizard.trustpoint.getName();
				if(_contextName == null || !_contextName.equals(currName)) {
					String enroll_url = _wizard.trustpoint.getEnrollURL();
					if(enroll_url != null && !enroll_url.equals("")) {
						URI uri = new URI(enroll_url);
						init(uri);
					}
					_contextName = currName;
				}
			}
			catch(Exception e) { if(Env.showInternalExceptions)Log.printStackTrace(e); }
		}
	}

	private void init(URI uri) {
		_serverName.setVal(uri.host);
		// The URI path goes back into the filename field; save() adds a leading "/" only when one
		// is missing, so a path read back here is not doubled.
		_serverFile.setVal(uri.path);
	}

	/**
	 * Validation happens here, so failing input stops the user on this page with a dialog and then
	 * a NullException.
	 */
	public void save() throws Exception {
		if(_sourceType == CERT_SOURCE_REMOTE_SYSTEM) {
			// These checks run outside the try below, so their exceptions propagate as thrown
			// instead of being turned into the URL dialog.
			DMHelper.validateCmdWord(_serverName.getVal(), "server name or IP address");
			DMHelper.validateCmdWord(_serverFile.getVal(), "certificate filename");
			try {
				_wizard.trustpoint.setEnrollType(2);
				String enroll_url = _serverFile.getStringVal().trim();
				if(_wizard.trustpointType == 2) {
					if(enroll_url.endsWith(".ca"))
						enroll_url = enroll_url.substring(0,enroll_url.length() - 3);
				}
				else {
					if((_wizard.trustpoint.getCACertificate() != null) && enroll_url.endsWith(".crt"))
						enroll_url = enroll_url.substring(0,enroll_url.length()-4);
				}
				if(!enroll_url.startsWith("/"))
					enroll_url = new StringBuffer().append("/").append(enroll_url).toString();
				enroll_url = "tftp://"+_serverName.getVal()+enroll_url;
				_wizard.trustpoint.setEnrollURL(enroll_url);
			} catch(Exception e) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,null, "Wizard Error", "Specify a valid CA server URL");
				throw new NullException();
			}
		}
		else {
			ExternalPKI pki = new ExternalPKI(1, 1);
			try {
				// Spaces are removed from the pasted PEM before parsing, and the result must pass
				// the CA-certificate check before it is stored on the wizard.
				pki.setPEMCACert(stripSpaces(_caCert.getStringVal()));
				Certificate.assertCACert(pki.getCACert());
				_wizard.pki = pki;
			} catch(CertificateNotYetValidException cerr) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,null, "Wizard Error",
						"The certificate is not valid yet.\nCopy and paste a valid Certificate, or browse " +
						"for a valid certificate from the local hard disk.");
				throw new NullException();
			} catch(CertificateExpiredException cerr) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,null, "Wizard Error",
						"The certificate has expired.\nCopy and paste a valid Certificate, or browse " +
						"for a valid certificate from the local hard disk.");
				throw new NullException();
			} catch(CertificateException cerr) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,null, "Wizard Error",
						"The certificate is invalid.\nCopy and paste a valid Certificate, or browse " +
						"for a valid certificate from the local hard disk.");
				throw new NullException();
			}
		}
	}

}
