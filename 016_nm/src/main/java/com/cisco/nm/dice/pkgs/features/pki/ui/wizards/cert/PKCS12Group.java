/*
 * Builds the wizard panel for importing a PKCS#12 file over the network and turns its fields into
 * an import URL for the wizard. The constructor stores the wizard and lays out the fields. The
 * protocol selector's change handler enables or clears the username and password fields for each
 * protocol, and validate applies the same per-protocol rules. save runs validate first, then
 * stores a new ExternalPKI on the shared wizard with the URL built by getUrl, the passphrase and
 * the chain-import flag, so nothing is written to the wizard when a field fails.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

class PKCS12Group extends GroupBD {
	/**
	 * Passed to setLabelWidth on the protocol, file and passphrase fields so their labels take the
	 * same width and line up.
	 */
	private static final String LABEL_WIDTH = "PKCS#12 File:";
	
	/**
	 * Wizard that save fills with the import settings; set once by the constructor.
	 */
	TrustpointSetupWizard _wizard;
	BooleanFieldBD sourceNetwork;
	BooleanFieldBD importAllCerts;
	StringFieldBD username;
	IPAddressFieldBD IPaddr;
	PasswordFieldBD password;
	StringFieldBD caUrl;
	StringFieldBD keyPair;
	PasswordFieldBD passPhrase;
	StringFieldBD serverUrl;
	EnumFieldBD	protocol;

	public PKCS12Group(TrustpointSetupWizard wizard)
	{
		_wizard = wizard;
		constructUI();
	}
	
	/**
	 * Labels shown by the protocol selector, matched by index with protocolValues; index 0 (TFTP)
	 * and index 2 (RCP) are the cases that the change handler, validate and getUrl test for.
	 */
	String[] protocolStr = {"TFTP", "FTP", "RCP","SCP"};
	/**
	 * URL scheme for each protocol index, used by getUrl as the text before "://".
	 */
	String[] protocolValues = {"tftp","ftp","rcp","scp"};
	
	public void constructUI()
	{
		GroupBD netGroup = new GroupBD();
										
		sourceNetwork = new BooleanFieldBD()
		{
			
			@Override
			public void g$onChange() 
			{
				return;
			}			
		};
		sourceNetwork.setAlias("<html><B>Network</B></html>");

		netGroup.add(newLabel("Specify the PKCS#12 file you want to import."), UIDefaults.getLC(0,1).setGridwidth(4).setInsets(10,10,10,40));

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
				return  protocolStr[i];
			}
			
			@Override
			public void g$onChange()
			{
				// TFTP carries no credentials, so both fields are disabled and emptied, matching
				// validate, which skips them for index 0.
				if(protocol.g$getIndex().intValue() == 0) {
					username.setEnabled(false);
					password.setEnabled(false);
					username.setVal("");
					password.setVal("");										
				}
				else if(protocol.g$getIndex().intValue() == 2) {
					// RCP takes a username but no password, so only the password is disabled and
					// cleared.
					username.setEnabled(true);
					password.setEnabled(false);										
					password.setVal("");
				}
				else
				{
					// FTP and SCP need both a username and a password.
					username.setEnabled(true);
					password.setEnabled(true);															
				}
			}
		};
		protocol.setAlias("Protocol");
		protocol.setLabelWidth(LABEL_WIDTH);
		IPaddr = new IPAddressFieldBD();
		IPaddr.setAlias("IP Address");
		IPaddr.setWidth("<<<  WIDHTH   >>>");
		username = new StringFieldBD();
		username.setAlias("Username");
		// Both credential fields start disabled; the protocol change handler enables them once a
		// protocol other than TFTP is chosen.
		username.setEnabled(false);
		password = new PasswordFieldBD();
		password.setAlias("Password");
		password.setEnabled(false);
		GroupBD credGroup = new GroupBD();
		credGroup.add(protocol, GBCHelper.getGBC(0,0));
		credGroup.add(IPaddr, GBCHelper.getGBC(0,1));
		GroupBD subGrp = new GroupBD();
		subGrp.add(username, GBCHelper.getGBC(0,0));
		subGrp.add(password, GBCHelper.getGBC(0,1));
		// The credential subgroup goes to the right of the protocol and address fields in column
		// 2, anchored north-east and not stretched.
		credGroup.add(subGrp, GBCHelper.getGBC(2,0,1,2,1.0,0.0,AnchorType.NORTHEAST, FillType.NONE));

		GroupBD locationsGrp = new GroupBD(); // this one has all the locations

		
		caUrl = new StringFieldBD();
		caUrl.setAlias("PKCS#12 File");
		caUrl.setLabelWidth(LABEL_WIDTH);
		caUrl.setVal("");
		LabelBD help = new LabelBD();
		help.setText("*Specify the filename (for example, /certs/cert.p12)");
		
		passPhrase = new PasswordFieldBD();
		passPhrase.setAlias("Passphrase");
		passPhrase.setVal("");
		passPhrase.setLabelWidth(LABEL_WIDTH);
		passPhrase.setWidth("12345678901234567890");

		importAllCerts = new BooleanFieldBD();
		// Chain import is on by default; save copies this flag into the wizard's PKI settings.
		importAllCerts.setVal(true);
		importAllCerts.setAlias("Create Trustpoints for CA Certificates in Certificate Chain");
		
		locationsGrp.add(caUrl, UIDefaults.getLC(0,0).setWeightx(1.0).setInsets(0,0,8,0));
		locationsGrp.add(help, UIDefaults.getLC(1,1).setInsets(0,0,0,0).setGridwidth(3));
		// The passphrase and checkbox are each wrapped in their own group so they can be placed
		// across two columns with FillType.NONE instead of stretching.
		locationsGrp.add(encloseGroup(passPhrase), UIDefaults.getLC(0,2).setGridwidth(2).setFill(FillType.NONE).setInsets(0,0,5,0));
		locationsGrp.add(encloseGroup(importAllCerts), UIDefaults.getLC(0,3).setGridwidth(2).setFill(FillType.NONE).setInsets(0,0,5,0));		

		netGroup.add(credGroup, UIDefaults.getLC(0,3).setInsets(0,10,10,0).setGridwidth(4).setWeightx(1.0));
		netGroup.add(locationsGrp, UIDefaults.getLC(0,4).setInsets(0,10,0,0).setGridwidth(4).setWeightx(1.0).setWeighty(1.0));
		
		add(netGroup, UIDefaults.getLC(0,0).setWeightx(1.0).setWeighty(1.0).setInsets(0,0,0,30).setFill(FillType.BOTH));
	}
	
	/**
	 * Rejects null values and any value containing a question mark or a space; for example "a
	 * b.p12" and "x?" both return false.
	 */
	public boolean validateFieldBD(FieldBD fb){
		if((fb.getStringVal() == null) || (fb.getStringVal().trim() == ""))
			return false;
		if(fb.getStringVal().indexOf("?") != -1)
			return false;
		if(fb.getStringVal().indexOf(" ") != -1)
			return false;
		return true;		
	}
	
	/**
	 * Wraps one component in a new GroupBD so it takes a single cell of the enclosing layout as a
	 * unit.
	 */
	public GroupBD encloseGroup(ComponentBD comp){
		GroupBD grp = new GroupBD();
		grp.add(comp);
		return grp;
	}
	
	/**
	 * Returns a one-cell constraint at (x, y) with zero weights, anchored north-west and filling
	 * only horizontally; each call builds a new object, so callers can change it freely.
	 */
	public LayoutConstraints getLayoutConstraints(int x, int y){
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx(x);
		constraints.setGridy(y);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(0);
		constraints.setWeighty(0);
		constraints.setAnchor(AnchorType.NORTHWEST);
		constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(0,0,0,0);
		return constraints;
	}
	
	/**
	 * Checks the fields in screen order and stops at the first failure by showing a warning dialog
	 * and throwing NullException, so save never reaches the wizard update.
	 */
	public void validate() throws Exception
	{
		if ( !UIDefaults.validateFieldBD(IPaddr) || UIDefaults.isSpaceInString(IPaddr))
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Specify a valid IP address.");
			throw new NullException();
		}
		// Text that passes the general field check must still parse as a legal IP address; both
		// failures show the same message.
		if(!IPAddress.isLegalIPAddress(IPaddr.getStringVal()))
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Specify a valid IP address.");					
			throw new NullException();
		}
		// A username is required for every protocol except TFTP (index 0).
		if ((!UIDefaults.validateFieldBD(username) || UIDefaults.isSpaceInString(username)) && (protocol.g$getIndex().intValue() > 0))
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Specify a valid username.");
			throw new NullException();
		}
		// A password is required only for FTP and SCP, since index 0 is TFTP and index 2 is RCP.
		if ((!UIDefaults.validateFieldBD(password) || UIDefaults.isSpaceInString(password)) && (protocol.g$getIndex().intValue() > 0 && protocol.g$getIndex().intValue() != 2) )
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Specify a valid password.");
			throw new NullException();
		}
		if (!UIDefaults.validateFieldBD(caUrl) || UIDefaults.isSpaceInString(caUrl))
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Specify the PKCS#12 filename");
			throw new NullException();
		}
		// Unlike the other fields, the passphrase is not tested for spaces; it is stored on its
		// own and never goes into the URL.
		if (!UIDefaults.validateFieldBD(passPhrase))
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Specify a valid passphrase");
			throw new NullException();
		}		
		
	}

	public String getUrl(String url) 
	{
		String ipAddr = IPaddr.getStringVal();
		String uname = username.getStringVal();
		String pwd = password.getStringVal();
		int index = protocol.g$getIndex();
		
		if(!url.startsWith("/"))
			url = "/" + url;
		if(index == 2) //RCP takes no password
			url =  protocolValues[index] + "://" + URI.escapeUserInfo(uname) + "@" + ipAddr + url;
		else if(index != 0 ) //not TFTP
			url =  protocolValues[index] + "://" + URI.escapeUserInfo(uname) + ":" + URI.escapeUserInfo(pwd) + "@" + ipAddr + url;
		else
			url =  protocolValues[index] + "://" + ipAddr + url;
		return url;		
	}

	public void save() throws Exception 
	{
		// Validation runs first so a failing field throws before the wizard's PKI object is
		// replaced.
		validate();
		_wizard.pki=new ExternalPKI(1, 2);
		// The file name is trimmed before getUrl adds the slash, scheme and host.
		_wizard.pki.setPKCS12URL(getUrl(caUrl.getStringVal().trim()));
		_wizard.pki.setPassphrase(passPhrase.getStringVal());
		_wizard.pki.pkcs12ImportAllCerts = importAllCerts.getVal();
	}
	
	public LabelBD newLabel(String text){
		LabelBD nlabel = new LabelBD();
		nlabel.setText(text);
		return nlabel;
	}

}
