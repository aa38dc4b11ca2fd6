/*
 * Second page of the key pair export wizard. It lays out fields for protocol, host, credentials,
 * key file names and passphrase, then turns them into an ExternalPKI. save hands that object to
 * both the wizard and its summary page. createContentGrp builds the fields and calls reset, which
 * pre-fills the file names from the wizard's keypairName plus .pub and .prv. The protocol selector
 * enables or clears the username and password fields as the choice changes, and getDestination
 * applies matching rules: no credentials for TFTP, and username only for RCP. Host, credential and
 * file-name failures throw DiceException through handleError, so save leaves the wizard unchanged.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert.PrivateKeyPBECipher;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.util.IPAddress;

class KeyPairExportRFSPage extends KeyPairExportPage {
    private static final String PRVKEY_FILE_EXTN = ".prv";
    private static final String PUBKEY_FILE_EXTN = ".pub";
    
    private static final String LABEL_PASSPHRASE = "Passphrase";
    private static final String LABEL_PRVKEY = "Private Key File";
    private static final String LABEL_PUBKEY = "Public Key File";
    private static final String LABEL_PASSWORD = "   Password";
    private static final String LABEL_IPADDR = "IP Address";
    private static final String LABEL_USERNAME = "   Username";
    private static final String LABEL_PROTOCOL = "Protocol";
    
    private static final String LABEL_KEY_PAIR = "Key Pair";
    /**
     * Used as the shared label width for protocol, key file and passphrase fields, so their labels
     * line up.
     */
    private static final String WIDTH = "Confirm Passphrase:2";

    private KeypairExportWizard wizard;
    private WizardPageBD nextPage;

	LabelBD title;
	
	GroupBD contentGrp;
	
	StringFieldBD username;
	IPAddressFieldBD IPaddr;
	PasswordFieldBD password;
	
	StringFieldBD pubKeyFile;
	StringFieldBD prvKeyFile;
	
	EnumFieldBD protocol;
	
	LabelBD note;
	
    /**
     * Before this page is built, the wizard must already hold summaryPage, cached here as the next
     * page. It must also hold keypairName, because reset reads it while the content group is
     * built.
     */
    KeyPairExportRFSPage(KeypairExportWizard wiz) {
        wizard = wiz;
        nextPage = wizard.summaryPage;
        constructUI();
        setHelpTag("keyprs_exp_rfs_wzd");
    }
    
    void constructUI()
    {
        // After the base layout, the title, the explanatory message and the content group are
        // added to _group at rows 0, 1 and 3.
        super.constructUI();
		
		title = new LabelBD();
		title.setText("<html><b>Step 2 of 2: Specify Destination Files and Encryption Parameters</b></html>");
		
		contentGrp = createContentGrp();
		contentGrp.setLabel(LABEL_KEY_PAIR);
		
		LayoutConstraints lc = null;
		
		lc = getConstraints(0, 0);
		lc.setInsets(10, 10, 0, 10);
		_group.add(title, lc);
		
		lc = getConstraints(0, 1);
		lc.setGridwidth(4);
		lc.setInsets(10, 10,  0,  0 );
		String message = "Specify the destination files for the public and private key on a remote system, and encryption parameters to protect the private key.";
		_group.add(UIDefaults.encloseGroup(newLabel(message, 80)), lc);
		
        lc = getConstraints(0, 3);
        lc.setInsets(5, 5, 5, 5);		
        // Only the content row grows in both directions, so it absorbs the extra space of the
        // page.
        lc.setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH);
        _group.add(contentGrp, lc);
    }
    
	GroupBD createContentGrp()
	{
		GroupBD netGroup = new GroupBD();
		GroupBD credentialsGroup = new GroupBD();
		GroupBD locationsGrp = new GroupBD();
		GroupBD container = new GroupBD();
		
		protocol = new EnumFieldBD()
		{
			@Override
			public int g$getNumberOfLabels()
		  	{
				return protocolStr.length;
		  	}

			@Override
			public String g$getLabel(int i)
			{
				return protocolStr[i];
			}

			// Index 0 (TFTP) disables and empties both credentials. Index 2 (RCP) enables the
			// username but disables and empties the password. FTP and SCP enable both. These
			// states match what getDestination checks for each protocol.
			@Override
			public void g$onChange()
			{
				if ( protocol.g$getIndex().intValue() == 0 )
				{
					username.setEnabled(false);
					password.setEnabled(false);
					
					username.setVal("");
					password.setVal("");
				}
				else if ( protocol.g$getIndex().intValue() == 2 )
				{
					username.setEnabled(true);
					password.setVal("");
					password.setEnabled(false);
				}
				else
				{
					username.setEnabled(true);
					password.setEnabled(true);
				}
			}
	   	};
	   	protocol.setAlias(LABEL_PROTOCOL);
	   	protocol.setLabelWidth(WIDTH);
	   	protocol.setWidth("12345678");
	   	
		username = GUIHelper.createStringField(LABEL_USERNAME, false);
		// Both credentials start disabled to match the TFTP selection that reset applies.
		username.setEnabled(false);

		IPaddr = new IPAddressFieldBD();
		IPaddr.setAlias(LABEL_IPADDR);
		IPaddr.setLabel(LABEL_IPADDR);
		
		password = GUIHelper.createPasswordField(LABEL_PASSWORD, "1234567890123456");
		password.setEnabled(false);

		credentialsGroup.add(protocol, UIDefaults.getLC(0,0).setWeightx(1).setInsets(0,0,0,0));
		credentialsGroup.add(IPaddr, UIDefaults.getLC(0,1).setInsets(0,0,0,0));
		credentialsGroup.add(username, UIDefaults.getLC(2,0).setInsets(0,0,0,0));
		credentialsGroup.add(password, UIDefaults.getLC(2,1).setInsets(0,0,0,0));
		
		pubKeyFile = GUIHelper.createStringField(LABEL_PUBKEY, false);
		pubKeyFile.setLabelWidth(WIDTH);
		prvKeyFile = GUIHelper.createStringField(LABEL_PRVKEY, false);
		prvKeyFile.setLabelWidth(WIDTH);
		
		// Created here with the shared label width. encryptionType and confirmPassphrase are
		// placed below as inherited.
		passphrase = GUIHelper.createPasswordField(LABEL_PASSPHRASE, "12345678901234567890");
		passphrase.setLabelWidth(WIDTH);
		
		LayoutConstraints lc = UIDefaults.getLC(0,0).setWeightx(1.0);
		lc.setGridwidth(2).setInsets(0, 0, 0, 0);
		locationsGrp.add(UIDefaults.encloseGroup(pubKeyFile), lc);
		lc = UIDefaults.getLC(0,1).setWeightx(1.0);
		lc.setGridwidth(2).setInsets(10, 0, 0, 0);
		locationsGrp.add(UIDefaults.encloseGroup(prvKeyFile), lc);
		
		locationsGrp.add(UIDefaults.encloseGroup(encryptionType), UIDefaults.getLC(0,2));
		locationsGrp.add(UIDefaults.encloseGroup(passphrase), UIDefaults.getLC(0,3));
		locationsGrp.add(UIDefaults.encloseGroup(confirmPassphrase), UIDefaults.getLC(0,4));
		
		note = GUIHelper.createLabel("*Specify the file path (for example, /keys/pubkey.pem).");
		lc = UIDefaults.getLC(0,5).setInsets(5, 0, 0, 0).setGridwidth(4);
		locationsGrp.add(UIDefaults.encloseGroup(note), lc);
		
		lc = UIDefaults.getLC(0,0).setInsets(0, 0, 10, 0).setGridwidth(4).setWeightx(1.0);
		netGroup.add(credentialsGroup, lc);
		
		lc = UIDefaults.getLC(0,1).setInsets(0, 0, 0, 0).setGridwidth(4).setWeightx(1.0);
		netGroup.add(locationsGrp, lc);

		// An empty group with vertical weight sits below the fields and soaks up extra height,
		// keeping the fields at the top.
		lc = UIDefaults.getLC(0,2).setInsets(0, 0, 0, 0);
		lc.setWeighty(1).setFill(FillType.BOTH);
		netGroup.add(new GroupBD(), lc);
		
		container.add(netGroup, UIDefaults.getLC(0,0).setWeighty(1.0).setWeightx(1.0).setFill(FillType.BOTH).setInsets(10, 10, 5, 45));
		
		// reset runs only after every field above exists, since it writes to all of them and to
		// the inherited encryption and confirmation fields.
		reset();

		return container;
	}
	
	/**
	 * Restores the defaults: TFTP, TripleDES, no address, and empty credentials and passphrases.
	 * The file names come from the wizard's key pair name, so a key pair named mykey gives
	 * mykey.pub and mykey.prv.
	 */
	void reset()
	{
		username.setVal("");
		IPaddr.setVal(null);
		password.setVal("");
		protocol.g$setIndex(new Integer(0));
		encryptionType.setVal(PrivateKeyPBECipher.TripleDES);
		passphrase.setVal("");
		confirmPassphrase.setVal("");
		pubKeyFile.setVal(new StringBuffer().append(wizard.keypairName).append(PUBKEY_FILE_EXTN).toString());
		prvKeyFile.setVal(new StringBuffer().append(wizard.keypairName).append(PRVKEY_FILE_EXTN).toString());
	}
 		
    /**
     * getDestination either returns a finished ExternalPKI or throws. So the wizard and summary
     * page are assigned only on success, and both then refer to the same object.
     */
    public void save() throws Exception {
    	
        wizard.pki = getDestination();
        wizard.summaryPage.pki = wizard.pki;
    }
    
    @Override
    public WizardPageBD g$getNextPage() {	
        return nextPage;
    }

	ExternalPKI getDestination() throws Exception
	{
		ExternalPKI pki = new ExternalPKI(2, 1);
		// Ties the result to the key pair chosen earlier in the wizard.
		pki.getRSAKeyPair().name = wizard.keypairName; // set the keypair name
		
		StringBuffer urlPrefix = new StringBuffer();
		
		String ipaddr = null;
		
		urlPrefix = urlPrefix.append(protocolValues[protocol.g$getIndex().intValue()]);
		urlPrefix = urlPrefix.append("://");

		// A null value means no address was entered. An address that is not a valid host throws
		// inside the try, and the catch turns that into the "invalid" message.
		if ( IPaddr.getVal() == null)
			handleError("Specify the IP address of the remote system.");
		else
		{
			try
			{
				IPAddress ip = IPaddr.getVal();
				if (!ip.isValidHost()) throw new Exception("Invalid IP address");

				ipaddr = ip.toString();
			}
			catch (Exception e)
			{
				handleError("IP address of the remote system is invalid.");
			}
		}
		
		// TFTP (index 0) gets no user part, RCP (index 2) gets user@ with no password, and FTP and
		// SCP get user:password@.
		if ( protocol.g$getIndex().intValue() > 0 )
		{
			if ( UIDefaults.validateFieldBD( username ) == false || UIDefaults.isSpaceInString( username ) )
				handleError("Specify a valid username.");
			else
				urlPrefix = urlPrefix.append(username.getVal());
			
			if( protocol.g$getIndex().intValue() != 2)   // rcp does not require a password
			{
						
			if ( UIDefaults.validateFieldBD( password ) == false || UIDefaults.isSpaceInString( password ) )
				handleError("Specify a valid password.");
			else
				urlPrefix = urlPrefix.append( new StringBuffer().append(":").append( password.getVal() ).toString() );
            }
				
			urlPrefix = urlPrefix.append('@');
		}
		
		urlPrefix = urlPrefix.append(ipaddr).append('/');
		
		String filename = null;
		
		if ( UIDefaults.validateFieldBD( pubKeyFile ) == false || UIDefaults.isSpaceInString( pubKeyFile ) )
			handleError("Specify the public key filename.");
		
		filename = pubKeyFile.getVal();		
		filename = new StringBuffer().append(urlPrefix.toString()).append( filename ).toString();

		pki.setPubKeyURL(filename);
		
		if ( UIDefaults.validateFieldBD( prvKeyFile ) == false || UIDefaults.isSpaceInString( prvKeyFile ) )
			handleError("Specify the private key filename.");
		filename = prvKeyFile.getVal();
		filename = new StringBuffer().append(urlPrefix.toString()).append( filename ).toString();
		 
		pki.setPrvKeyURL(filename);
		
		// The selected cipher's value is shifted up by one before it is stored, so a value of 0 is
		// stored as 1.
		int encryption = encryptionType.getVal().getValue() + 1; 
		
		pki.setPrvKeyEncryption(encryption);
		
		// The checks run in a fixed order: empty, allowed characters per
		// DMHelper.isValidCmdPhrase, confirmation match, then a minimum length of 8. So a
		// 6-character phrase that passes the first three checks fails only the length check.
		String phrase = passphrase.getVal();
		if ( phrase.equals("") )
			KeypairExportWizard.handleError("Specify the passphrase to encrypt the private key.");
		else if ( !DMHelper.isValidCmdPhrase(phrase) )
			KeypairExportWizard.handleError("Passphrase is invalid.");
		else if ( !phrase.equals(confirmPassphrase.getVal()) )
			KeypairExportWizard.handleError("Passphrase does not match the confirmation.");
		else if ( phrase.length() < 8 )
			KeypairExportWizard.handleError("Passphrase is too short. Specify a passphrase of at least 8 characters.");

		pki.setPassphrase(phrase);
		
		return pki;
	}
	
	/**
	 * Always throws, so the checks that follow a failed one in getDestination are not reached.
	 */
	void handleError(String errMsg) throws Exception
	{
		throw new DiceException(errMsg);
	}	
	
	/**
	 * Returns fresh constraints on each call: full horizontal weight and fill, no insets, anchored
	 * top-left. Callers adjust the returned object without affecting other rows.
	 */
	LayoutConstraints getConstraints(int x, int y)
	{
		LayoutConstraints lc = new LayoutConstraints();
    	
    	lc.setGridx(x).setGridy(y);
		lc.setWeightx(1.0);
		lc.setInsets(0,0,0,0);
		lc.setFill(FillType.HORIZONTAL);
		lc.setAnchor(AnchorType.NORTHWEST);
		
		return lc;
	}
	
	/**
	 * Parallel to protocolValues by index, and the indices 0 and 2 are tested in g$onChange and
	 * getDestination.
	 */
	String[] protocolStr = {"TFTP", "FTP", "RCP", "SCP"};
   	
   	String[] protocolValues = {"tftp", "ftp", "rcp", "scp"};
}
