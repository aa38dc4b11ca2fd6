/*
 * Builds a wizard page where the user chooses a transfer protocol, a server IP address,
 * credentials where the protocol needs them and three remote file names, then turns these into
 * URLs on the wizard's shared pki object. The protocol selector's onChange enables or clears the
 * username and password fields to suit each protocol, and validate applies the same per-protocol
 * rules when checking input. save runs validate first and only then builds each URL through
 * getUrl, so a NullException leaves pki untouched. Positions in protocolStr, protocolValues and
 * the index tests in onChange, getUrl and validate must stay in step. The page always leads on to
 * exportPages[3].
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class TrustpointExportRemote extends DefaultWizardPage {
	private static final String LABEL_DEST_FILES = "Destination Files";

	public TrustpointExportRemote(TrustpointSetupWizard wizard) {
		super();
		_wizard = wizard;
		constructUI();
		setHelpTag("cert_expt_keypr_files_pem_rfs_wzd");
		setWizardPageTitle("Step 2 of 2: Specify Certificates and Private Key Files");
	}

	public void constructUI() {
		GroupBD netGroup = new GroupBD();
		netGroup.setLabel(LABEL_DEST_FILES);
		credGroup = new GroupBD();

		// The selector's labels come straight from protocolStr, so its index also indexes
		// protocolValues in getUrl.
		protocol = new EnumFieldBD() {

			public int g$getNumberOfLabels() {
				return protocolStr.length;
			}

			public String g$getLabel(int i) {
				return protocolStr[i];
			}
			
            // Index 0 (TFTP) takes no credentials, so both fields are disabled and emptied; index
            // 2 (RCP) takes a username only, so just the password is disabled and cleared; FTP and
            // SCP enable both.
            public void g$onChange(){            
				if (protocol.g$getIndex().intValue() == 0){
					username.setEnabled(false);
					password.setEnabled(false);
					username.setVal("");
					password.setVal("");
				}
				else if (protocol.g$getIndex().intValue()== 2){
					username.setEnabled (true);
					password.setEnabled (false);
					password.setVal("");
				} else{
					username.setEnabled(true);
					password.setEnabled(true);
				}
			}	
		};
		protocol.setAlias("Protocol");
		protocol.setLabelWidth("SSL Certificate File:");

		username = new StringFieldBD();
		username.setAlias("   Username");
		username.setWidth("1234567890123456");
		// Starts disabled, matching what onChange does for TFTP at index 0.
		username.setEnabled(false);		

		IPaddr = new IPAddressFieldBD();
		IPaddr.setAlias("IP Address");
		IPaddr.setWidth("<<<  WIDHTH  >>>");

		password = new PasswordFieldBD();
		password.setAlias("   Password");
		password.setEnabled(false);		
	
		
		// Credentials sit in a two-row grid: protocol beside username, IP address beside password.
		credGroup.add(protocol,getLayoutConstraints(0, 0).setFill(FillType.NONE)
			.setWeightx(1.0));
		credGroup.add(username, getLayoutConstraints(2, 0));		
		credGroup.add(IPaddr,getLayoutConstraints(0, 1).setFill(FillType.NONE)
			.setWeightx(1.0));
		credGroup.add(password, getLayoutConstraints(2, 1));
		
		locationsGrp = new GroupBD();
		caUrl = new StringFieldBD();
		caUrl.setAlias("CA Certificate File");
		caUrl.setLabelWidth("SSL Certificate File:");
		caUrl.setVal("");
	

		privKeyPair = new StringFieldBD();
		privKeyPair.setAlias("Private Key File");
		privKeyPair.setVal("");
		privKeyPair.setLabelWidth("SSL Certificate File:");
	

		serverUrl = new StringFieldBD();
		serverUrl.setAlias("SSL Certificate File");
		serverUrl.setVal("");
	
		locationsGrp.add(caUrl, getLayoutConstraints(0, 0).setWeightx(1.0).setInsets(5, 0, 8, 0));
		locationsGrp.add(privKeyPair, getLayoutConstraints(0, 1).setInsets(0, 0, 8, 0).setGridwidth(2));
		locationsGrp.add(serverUrl, getLayoutConstraints(0, 2).setInsets(0, 0, 0, 0));
		
		
		
		netGroup.add(credGroup,getLayoutConstraints(0,3)
			.setInsets (5, 10, 10, 30).setGridwidth(4)
			.setWeightx(1.0)
			.setFill (FillType.HORIZONTAL));
			
		netGroup.add(locationsGrp,getLayoutConstraints(0,4)		
			.setInsets (0, 10, 0, 30).setGridwidth(4)
			.setWeightx(1.0)
			.setFill (FillType.HORIZONTAL));

        netGroup.add (newLabel("*Specify the filename (Example: /certs/cert.pem)."),
                 getLayoutConstraints(0, 5).setInsets(10,10,0,0).setGridwidth(4)
                .setWeighty(1.0).setFill(FillType.NONE).setWeightx(1.0) );
		
		
        

		
		_group.add (newLabel("Select a protocol and specify the destination files for certificates and private key."),
        	     getLayoutConstraints(0, 1).setInsets(0,10,0,5) );

        _group.add( netGroup, getLayoutConstraints(0, 2 )
            .setWeighty(1.0)
	    .setWeightx(1.0)
            .setInsets(10,5,5,5)
            .setFill(FillType.BOTH) );
		
	}

	public void setTitle(String title) {
		_title.setText("<html><B>" + title + "</B></html>");
	}

	public WizardPageBD g$getNextPage() {

		WizardPageBD nextPage = null;
		nextPage = _wizard.exportPages[3];
		return nextPage;
	}

	public String getUrl(String url) {

		String ipAddr = IPaddr.getStringVal();
		String uname = username.getStringVal();
		String pwd = password.getStringVal();

		// The index picks both the URL scheme and which credential form is used below.
		int index = protocol.g$getIndex();
		// A leading slash is added before the file name unless it has one.
		if (!url.startsWith("/"))
			url = "/" + url;
		if (index == 0)
			url = protocolValues[index] + "://" + ipAddr + url;
		else if (index == 2)
			url = protocolValues[index] + "://" + URI.escapeUserInfo(uname) + "@" + ipAddr + url;
		else
			url = protocolValues[index] + "://" + URI.escapeUserInfo(uname) + ":" + URI.escapeUserInfo(pwd) + "@" + ipAddr + url;

		return url;
	}

	public void save() throws Exception {
		// Validation runs first so that any NullException stops save before pki changes.
		validate();

		ExternalPKI _pki = _wizard.pki;

		caUrl.getStringVal();
		serverUrl.getStringVal();

		// All three stored URLs share the same protocol, host and credentials; only the path
		// differs.
		_pki.setCACertURL(getUrl(caUrl.getStringVal()));
		_pki.setPrvKeyURL(getUrl(privKeyPair.getStringVal()));
		_pki.setProxyCertURL(getUrl(serverUrl.getStringVal()));
	}
	
	/**
	 * Checks run in a fixed order: IP address, username, password, then the three files. Each
	 * failure shows a warning dialog and throws NullException, so the user sees one message at a
	 * time.
	 */
	public void validate() throws Exception {
		if (!validateFieldBD(IPaddr) || isSpaceInString(IPaddr)) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
					"Wizard Error", "Specify a valid IP address.");
			throw new NullException();
		}
		
		// Beyond the field's own check, the text must also parse as an IPAddress; any exception
		// from that constructor is reported with the same invalid-address message.
		if (validateFieldBD(IPaddr))
		try{
			 IPAddress ip = new IPAddress (IPaddr.getStringVal());					
		     ip.toString();
		} catch (Exception e){
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
				"Wizard Error", "Specify a valid IP address.");
			throw new NullException();
		}

		// A username is required for every protocol except TFTP at index 0.
		if ((!validateFieldBD(username) || isSpaceInString(username))
			&&(protocol.g$getIndex().intValue()>0)){
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
				"Wizard Error", "Specify a valid username.");
			throw new NullException();
		}

		// No password is needed for the first protocol and for index 2.
		if ((!validateFieldBD(password) || isSpaceInString(password))
			&&(protocol.g$getIndex().intValue()>0) && 
			(protocol.g$getIndex().intValue()!=2)) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
				"Wizard Error", "Specify a valid password.");
			throw new NullException();
		}

		// The three file names are only required to be valid and free of spaces.
		if (!validateFieldBD(caUrl) || isSpaceInString(caUrl)){
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
				"Wizard Error", "Specify the CA certificate file.");
			throw new NullException();
		}

		if (!validateFieldBD(privKeyPair) || isSpaceInString(privKeyPair)){
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
				"Wizard Error", "Specify the private key file.");
			throw new NullException();
		}

		if (!validateFieldBD(serverUrl) || isSpaceInString(serverUrl)){
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
				"Wizard Error", "Specify the SSL certificate file.");
			throw new NullException();
		}				
		
	}
	LabelBD _title;
	public TrustpointSetupWizard _wizard;
	BooleanFieldBD sourceNetwork;
	StringFieldBD username;
	IPAddressFieldBD IPaddr;	
	PasswordFieldBD password;
	StringFieldBD caUrl;
	StringFieldBD privKeyPair;
	StringFieldBD serverUrl;
	EnumFieldBD protocol;
	/**
	 * Parallel arrays: the label at each index is shown in the selector, and the value at the same
	 * index becomes the URL scheme.
	 */
	String[] protocolStr = { "TFTP", "FTP", "RCP", "SCP" };
	String[] protocolValues = { "tftp", "ftp", "rcp", "scp" };
	
	
    GroupBD credGroup;
    GroupBD locationsGrp;	
}
