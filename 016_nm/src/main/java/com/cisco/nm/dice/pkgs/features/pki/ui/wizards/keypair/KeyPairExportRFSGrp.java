/*
 * Builds a panel that collects a remote file-server destination for an exported key pair and turns
 * the entries into an ExternalPKI. The entries are the transfer protocol, host address, optional
 * credentials, the public and private key file names, and the private-key encryption settings.
 * constructUI lays the fields out in nested groups and ends by calling clearValues, so the form
 * starts empty with index 0 selected in both choices. getDestination reads the same fields back
 * and checks each one through handleError. It assembles one URL prefix, and both key file names
 * are appended to it.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.util.IPAddress;

/**
 * Relies on the superclass for the base layout, the encryptionType, passphrase and
 * confirmPassphrase fields, and handleError.
 */
class KeyPairExportRFSGrp extends KeyPairExportGrp
{
	/**
	 * The layout is built here, so every field used by clearValues and getDestination exists once
	 * construction finishes.
	 */
	public KeyPairExportRFSGrp()
	{
		constructUI();
	}

	@Override
	void constructUI()
	{
		GroupBD netGroup = new GroupBD();
		GroupBD credentialsGroup = new GroupBD();
		GroupBD locationsGrp = new GroupBD();
		
		// The inherited encryptionType, passphrase and confirmPassphrase fields are placed into
		// locationsGrp below, so they must exist once this base call returns.
		super.constructUI();
		
		// The labels come from protocolStr by index, and getDestination uses the same index to
		// pick the scheme from protocolValues. Both arrays must therefore keep the same order. A
		// selection change has no side effect on the other fields.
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

			@Override
			public void g$onChange()
			{
				//Do nothing.
			}
	   	};
	   	protocol.setAlias("Protocol");
	   	protocol.setLabelWidth("Private Key File Name*:");
	   	protocol.setWidth("12345678");
	   	
		username = GUIHelper.createStringField("   Username", "1234567890123456", false); 

		IPaddr = GUIHelper.createStringField("IP Address", "Private Key File Name*:", false);
		
		password = GUIHelper.createPasswordField("   Password", "1234567890");

		// Credentials form a two-by-two grid: protocol and IP address in column 0, username and
		// password in column 2.
		credentialsGroup.add(protocol, UIDefaults.getLC(0,0).setWeightx(1).setInsets(0,0,0,0));
		credentialsGroup.add(username, UIDefaults.getLC(2,0).setInsets(0,0,0,0));
		credentialsGroup.add(IPaddr, UIDefaults.getLC(0,1).setInsets(0,0,0,0));
		credentialsGroup.add(password, UIDefaults.getLC(2,1).setInsets(0,0,0,0));
		
		pubKeyFile = GUIHelper.createStringField("Public Key Filename*", false);
		pubKeyFile.setLabelWidth("Private Key File Name*:");
		prvKeyFile = GUIHelper.createStringField("Private Key Filename*", false);
		prvKeyFile.setLabelWidth("Private Key File Name*:");
		
		// Each key file field spans two columns and takes the spare width. The private key row
		// gets a top inset of 10.
		LayoutConstraints lc = UIDefaults.getLC(0,0).setWeightx(1.0);
		lc.setGridwidth(2).setInsets(0, 0, 0, 0);
		locationsGrp.add(UIDefaults.encloseGroup(pubKeyFile), lc);
		lc = UIDefaults.getLC(0,1).setWeightx(1.0);
		lc.setGridwidth(2).setInsets(10, 0, 0, 0);
		locationsGrp.add(UIDefaults.encloseGroup(prvKeyFile), lc);
		
		locationsGrp.add(UIDefaults.encloseGroup(encryptionType), UIDefaults.getLC(0,2));
		locationsGrp.add(UIDefaults.encloseGroup(passphrase), UIDefaults.getLC(0,3));
		locationsGrp.add(UIDefaults.encloseGroup(confirmPassphrase), UIDefaults.getLC(0,4));
		
		note = new LabelBD();
		note.setImage(GUIHelper.getImageURL("informational16.gif"));
		note.setText(NOTE);
		lc = UIDefaults.getLC(0,5).setInsets(10, 0, 0, 0).setGridwidth(4);
		locationsGrp.add(UIDefaults.encloseGroup(note), lc);
		
		lc = UIDefaults.getLC(0,0).setInsets(0, 0, 10, 0).setGridwidth(4).setWeightx(1.0);
		netGroup.add(credentialsGroup, lc);
		
		lc = UIDefaults.getLC(0,1).setInsets(0, 0, 0, 0).setGridwidth(4).setWeightx(1.0);
		netGroup.add(locationsGrp, lc);
		
		add(netGroup, UIDefaults.getLC(0,0).setWeighty(1.0).setWeightx(1.0).setFill(FillType.BOTH).setInsets(10, 10, 5, 45));
		
		// Clearing happens after the layout, because clearValues writes to every field created
		// above.
		clearValues();
	}
	
	/**
	 * For protocol, index 0 is TFTP. getDestination treats encryption index 0 as "nothing chosen",
	 * so a freshly cleared form fails that check until an algorithm is picked.
	 */
	void clearValues()
	{
		username.setVal("");
		IPaddr.setVal("");
		password.setVal("");
		protocol.g$setIndex(new Integer(0));
		encryptionType.g$setIndex(new Integer(0));
		passphrase.setVal("");
		confirmPassphrase.setVal("");
		pubKeyFile.setVal("");
		prvKeyFile.setVal("");
	}

	ExternalPKI getDestination() throws Exception
	{
		ExternalPKI pki = new ExternalPKI(2, 1);
		
		StringBuffer urlPrefix = new StringBuffer();
		
		String ipaddr = null;
		
		urlPrefix = urlPrefix.append(protocolValues[protocol.g$getIndex().intValue()]);
		urlPrefix = urlPrefix.append("://");
		
		// A blank address, or one that contains a space, is rejected before parsing. Otherwise
		// IPAddress parses the text, and its toString form goes into the URL. A parse failure is
		// reported as an invalid address.
		if ( UIDefaults.validateFieldBD( IPaddr ) == false || UIDefaults.isSpaceInString( IPaddr ) )
			handleError("Specify the IP address of the remote system.");
		else
		{
			try
			{
				IPAddress ip = new IPAddress(IPaddr.getStringVal());
				ipaddr = ip.toString();
			}
			catch (Exception e)
			{
				handleError("IP address of the remote system is invalid.");
			}
		}
		
		// Index 0 (TFTP) carries no credentials. The username, ":password" and the "@" separator
		// are added only for FTP, RCP or SCP.
		if ( protocol.g$getIndex().intValue() > 0 )
		{
			if ( UIDefaults.validateFieldBD( username ) == false || UIDefaults.isSpaceInString( username ) )
				handleError("Specify a valid username.");
			else
				urlPrefix = urlPrefix.append(username.getVal());
			if ( UIDefaults.validateFieldBD( password ) == false || UIDefaults.isSpaceInString( password ) )
				handleError("Specify a valid password.");
			else
				urlPrefix = urlPrefix.append( new StringBuffer().append(":").append( password.getVal() ).toString() );
			
			urlPrefix = urlPrefix.append('@');
		}
		
		urlPrefix = urlPrefix.append(ipaddr);
		
		String filename = null;
		
		if ( UIDefaults.validateFieldBD( pubKeyFile ) == false || UIDefaults.isSpaceInString( pubKeyFile ) )
			handleError("Specify the public key filename.");
		
		filename = pubKeyFile.getVal();
		
		if ( filename.startsWith("/") )
			filename = new StringBuffer().append(urlPrefix.toString()).append( filename ).toString();
		else
			filename = new StringBuffer().append(urlPrefix.toString()).append( "/" ).append( filename ).toString();
		 
		pki.setPubKeyURL(filename);
		
		if ( UIDefaults.validateFieldBD( prvKeyFile ) == false || UIDefaults.isSpaceInString( prvKeyFile ) )
			handleError("Specify the private key filename.");
		filename = prvKeyFile.getVal();
		
		if ( filename.startsWith("/") )
			filename = new StringBuffer().append(urlPrefix.toString()).append( filename ).toString();
		else
			filename = new StringBuffer().append(urlPrefix.toString()).append( "/" ).append( filename ).toString();
		 
		pki.setPrvKeyURL(filename);
		
		// Index 0 counts as "no algorithm chosen". For any other choice, the index itself is
		// stored as the encryption value.
		int encryption = encryptionType.g$getIndex();
		if ( encryption == 0 )
			handleError("Specify the encryption algorithm to encrypt the private key.");
		pki.setPrvKeyEncryption(encryption);
		
		// The passphrase must be non-empty and equal to its confirmation, and only then is it
		// stored on the result. Unlike the other fields, spaces are not rejected here.
		if ( UIDefaults.validateFieldBD( passphrase ) == false )
			handleError("Specify the passphrase to encrypt the private key.");
		else
		{
			String phrase = passphrase.getVal();
			if (phrase.equals(confirmPassphrase.getVal()))
				pki.setPassphrase(phrase);
			else
				handleError("Passphrase does not match the confirmation.");
		}
		
		return pki;
	}
		
	StringFieldBD username;
	StringFieldBD IPaddr;
	PasswordFieldBD password;
	
	StringFieldBD pubKeyFile;
	StringFieldBD prvKeyFile;
	
	EnumFieldBD protocol;
	
	LabelBD note;
   	
	/**
	 * protocolStr and protocolValues are parallel arrays: index 0 is TFTP/tftp and index 3 is
	 * SCP/scp.
	 */
	String[] protocolStr = {"TFTP", "FTP", "RCP", "SCP"};
   	
   	String[] protocolValues = {"tftp", "ftp", "rcp", "scp"};
   	
   	/**
   	 * Shown with an informational icon beneath the key file fields.
   	 */
   	final String NOTE = "Specify the absolute path of the file (/tftpboot/keys/pubkey.pem)";
}
