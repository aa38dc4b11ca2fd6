package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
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
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

class PKCS12ExportGroup extends GroupBD {
    
    private static final String LABEL_FILE_EXAMPLE = 
                  "(Example: /certificates/cert.p12)";
    private static final String LABEL_PASSWORD = 
                  "   Password";
    private static final String LABEL_IP_ADDRESS = 
                  "IP Address";
    private static final String LABEL_USERNAME	= 
                  "   Username";
    private static final String LABEL_PROTOCOL = 
                  "Protocol";
    private static final String LABEL_PKCS12 = 
                  CertFormat.PKCS12.getDescr();
    private static final String LABEL_PKCS12_FILE = 
                  LABEL_PKCS12 + " File";
    private static final String LABEL_CONFIRM_PASSPHRASE = 
                  "Confirm Passphrase";
    private static final String LABEL_PKCS12_PASSPHRASE = 
                  LABEL_PKCS12 + " Passphrase";
    /**
     * Passed to setLabelWidth for both the protocol and the file field, so their labels get the
     * same width and the inputs line up.
     */
    private static final String LABEL_WIDTH	= 
                  LABEL_PKCS12_FILE + ":";
    /**
     * Sample text passed to setWidth for both the username and password fields, giving them equal
     * widths.
     */
    private static final String WIDTH_USERNAME = 
                  "12345678        ";

    
			
    TrustpointSetupWizard _wizard;
    
    /**
     * URL schemes, aligned by index with protocolStr and with the protocol field's index. Index 0
     * (tftp) and index 2 (rcp) get special handling in onChange, validate and save.
     */
    String[] protocolValues = {"tftp", "ftp", "rcp", "scp"};
    StringFieldBD username;
    IPAddressFieldBD IPaddr;
    PasswordFieldBD password;
    StringFieldBD caUrl;
    StringFieldBD keyPair;
    PasswordFieldBD privPassPhrase;
    PasswordFieldBD confirmPassPhrase;
    StringFieldBD serverUrl;
    EnumFieldBD protocol;
    
    public PKCS12ExportGroup(TrustpointSetupWizard wizard){
    super();
    _wizard = wizard;
    constructUI();
    }
   
    /**
     * Display labels for the protocol field. As a field initializer it is assigned before the
     * constructor body calls constructUI.
     */
    String[] protocolStr = {"TFTP","FTP","RCP","SCP"};
    
 /**
  * Method: constructUI
  *
  * This method constructs the GUI portion of the dialog displayed to the user.
  * 
  */
    public void constructUI (){
    LabelBD desc;
    GroupBD netGroup;
    GroupBD credGroup;
    GroupBD locationsGrp;
    LabelBD label;
	
    netGroup = new GroupBD();
	// The outer netGroup holds the description in row 1, the credential grid in row 3, the file
	// location in row 4 and the passphrases in row 5.
	desc = newLabel(GUIHelper.wrapLabel("Select a protocol and specify the destination PKCS#12 file on a remote system.", 75));
	netGroup.add(desc, getLayoutConstraints(0,1).setInsets(5,15,10,40));

    credGroup = new GroupBD();
	// Index 0 (TFTP) disables and empties both credential fields. Index 2 (RCP) enables the
	// username but disables and empties the password. Any other index (FTP, SCP) enables both
	// fields.
	protocol = new EnumFieldBD(){
	    public int g$getNumberOfLabels(){
	    	return protocolStr.length;	    	
	    }
	  
	    public String g$getLabel(int i){
	    	return protocolStr[i];	    	
	    }
	    
	    public void g$onChange(){
	    	if(protocol.g$getIndex().intValue() == 0){
	    		username.setEnabled(false);
	    		password.setEnabled(false);
	    		username.setVal("");
	    		password.setVal("");
	    	}
	    	else if(protocol.g$getIndex().intValue() == 2) {  // if the RCP protocol is selected
	    		username.setEnabled(true);
	    		password.setEnabled(false);
	    		password.setVal("");
	    	}
	    	else{
	    		username.setEnabled(true);
	    		password.setEnabled(true);
	    	}
	    }
	    
	};
	
	protocol.setAlias(LABEL_PROTOCOL);
	protocol.setLabelWidth(LABEL_WIDTH);
    // The credential grid puts the protocol and IP address in column 0 of rows 0 and 1, with the
    // username and password beside them in column 2.
    credGroup.add(protocol, getLayoutConstraints(0,0).setFill(FillType.NONE).setWeightx(1));

    username = new StringFieldBD();
    username.setAlias(LABEL_USERNAME);
    username.setWidth(WIDTH_USERNAME);
    // Starts disabled, the same state the change handler sets for TFTP; the password field below
    // starts the same way.
    username.setEnabled(false);
    credGroup.add(username, getLayoutConstraints(2,0).setInsets(0, 0, 0, 0));

    IPaddr = new IPAddressFieldBD();
    IPaddr.setAlias(LABEL_IP_ADDRESS);
    IPaddr.setWidth("<<<  WIDHTH   >>>");
    credGroup.add(IPaddr, getLayoutConstraints(0,1).setFill(FillType.NONE).setWeightx(1));
    
    password = new PasswordFieldBD();
    password.setAlias(LABEL_PASSWORD);
    password.setWidth(WIDTH_USERNAME);
    password.setEnabled(false);
    credGroup.add(password, getLayoutConstraints(2,1).setInsets(0,0,0,0));
	
    locationsGrp = new GroupBD();

    caUrl = new StringFieldBD();
    caUrl.setAlias(LABEL_PKCS12_FILE);
    caUrl.setVal("");
    caUrl.setLabelWidth(LABEL_WIDTH);
    locationsGrp.add(caUrl, getLayoutConstraints(0,0).setWeightx(1).setInsets(0, 0, 8, 0));
    
    
    label = new LabelBD();
    label.setText(LABEL_FILE_EXAMPLE);
    // The example path sits under the file field, at column 1, row 2 of the location group.
    locationsGrp.add(label, getLayoutConstraints(1,2).setGridwidth(1).setFill(FillType.NONE).setInsets(0, 0, 5, 0));
    
    netGroup.add(credGroup, getLayoutConstraints(0,3).setInsets(0,16,10,30).setWeightx(1).setGridwidth(4));
    netGroup.add(locationsGrp, getLayoutConstraints(0,4).setInsets(0,16,0,30).setWeightx(1).setGridwidth(4));
	
    privPassPhrase = new PasswordFieldBD();
    privPassPhrase.setLabel(LABEL_PKCS12_PASSPHRASE);
    privPassPhrase.setAlias(LABEL_PKCS12_PASSPHRASE);
    
    confirmPassPhrase = new PasswordFieldBD();
    confirmPassPhrase.setLabel(LABEL_CONFIRM_PASSPHRASE);
    confirmPassPhrase.setAlias(LABEL_CONFIRM_PASSPHRASE);
      
    GroupBD passPhraseGrp = new GroupBD();
    passPhraseGrp.add(privPassPhrase, getLayoutConstraints(0,1).setInsets(0,19,0,0).setWeightx(1.0).setFill(FillType.NONE));
    passPhraseGrp.add(confirmPassPhrase, getLayoutConstraints(0,2).setInsets(0,19,0,0).setWeightx(1.0).setFill(FillType.NONE));
    
    netGroup.add(passPhraseGrp, 
              getLayoutConstraints(0,5).setInsets(5,16,0,30).setWeightx(1).setGridwidth(4).setWeighty(1));
    add(netGroup, getLayoutConstraints(0,0).setWeighty(1).setWeightx(1).setFill(FillType.BOTH));
    }
  
    /**
     * Returns fresh base constraints for one grid cell: no weight, northwest anchor, horizontal
     * fill and zero insets. Callers override single values by chaining setters on the result,
     * since each setter returns the constraints.
     */
    public LayoutConstraints getLayoutConstraints(int x, int y) {
    LayoutConstraints constraints = new LayoutConstraints();
    constraints.setGridx(x);
    constraints.setGridy(y);
    constraints.setGridwidth(1);
    constraints.setGridheight(1);
    constraints.setWeightx(0);
    constraints.setWeighty(0);
    constraints.setAnchor(AnchorType.NORTHWEST);
    constraints.setFill(FillType.HORIZONTAL);
    constraints.setInsets(0, 0, 0, 0);
	
    return constraints;
    }
  
    public LabelBD newLabel (String text) {
    LabelBD nlabel = new LabelBD();
    nlabel.setText(text);
    return nlabel;
    }
    
    /**
     * Checks the fields in a fixed order and stops at the first failure, after showing a warning
     * dialog. The IP address is always required. A username is required for every protocol except
     * TFTP, and a password only for FTP and SCP. The file path must be valid and contain no
     * spaces. Both passphrase fields must pass validateFieldBD and must match exactly; unlike the
     * other fields, they are not checked for spaces.
     */
    public void validate() throws Exception{	
    
    if(!UIDefaults.validateFieldBD(IPaddr) || 
       UIDefaults.isSpaceInString(IPaddr)){
    	UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, 
    	                                 null, 
    	                                 "Wizard Error", 
    	                                 "Specify a valid IP address.");
    	throw new NullException();
    }
    
    // A second test parses the text as an IPAddress, and any parse exception becomes the same
    // warning and NullException.
    if (UIDefaults.validateFieldBD(IPaddr)) {
      try{
    	new IPAddress(IPaddr.getStringVal());
      }
      catch (Exception e){
    	UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, 
    	                                 null, 
    	                                 "Wizard Error", 
    	                                 "Specify a valid IP address.");
    	throw new NullException();
      }
    }
    
    if (!UIDefaults.validateFieldBD(username) || 
       UIDefaults.isSpaceInString(username)){
    	// Index 0 is TFTP, which has no username, so a blank username is accepted there.
    	if(protocol.g$getIndex().intValue() > 0){
          UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, 
            	                               null, 
            	                               "Wizard Error", 
            	                               "Specify a valid username.");
          throw new NullException();
      }
    }  
    
    if (!UIDefaults.validateFieldBD(password) || 
        UIDefaults.isSpaceInString(password)){
      if(protocol.g$getIndex().intValue() > 0){
        if(protocol.g$getIndex().intValue() != 2) {  // password is not specified for the RCP protocol 
               UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, 
        	                                    null, 
        	                                    "Wizard Error", 
        	                                    "Specify a valid password.");
               throw new NullException();
      	  }
      }
    }
    
    if (!UIDefaults.validateFieldBD(caUrl) || UIDefaults.isSpaceInString(caUrl)){
    	UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, 
    	                                 null, 
    	                                 "Wizard Error", 
    	                                 "Specify a valid PKCS#12 certificate file.");
    	throw new NullException();
    }

    if (!UIDefaults.validateFieldBD(privPassPhrase)){
    	UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, 
    	                                 null, 
    	                                 "Wizard Error", 
    	                                 "Specify a valid passphrase.");
    	throw new NullException();
    }
    
    if (!UIDefaults.validateFieldBD(confirmPassPhrase)){
    	UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, 
    	                                 null, 
    	                                 "Wizard Error", 
    	                                 "Specify the passphrase to confirm.");
    	throw new NullException();
    }
    
    // Compares the two entries exactly, so a difference in case or spacing is a mismatch.
    if(!privPassPhrase.getStringVal().equals(confirmPassPhrase.getStringVal())){
  	UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, 
  	                                 null, 
  	                                 "Wizard Error", 
  	                                 "Passphrase does not match the confirmation.");
  	throw new NullException();   	
    }
  }
    
    /**
     * Returns the argument with a slash always prefixed. For example, "a.p12" becomes "/a.p12" and
     * "/a.p12" becomes "//a.p12". The values read above do not affect the result.
     */
    public String getUrl(String url){
    String ipAddr = IPaddr.getStringVal();
    String name = username.getStringVal();
    String passwd = password.getStringVal();
    int index = protocol.g$getIndex().intValue();
    url = "/"+url;	
    return url;
    }

    /**
     * Nothing is written to the pki object unless validate passes, because validate throws first.
     */
    public void save() throws Exception {
    validate();
	
    ExternalPKI pki = _wizard.pki;
	
    String ipAddr = IPaddr.getStringVal();
    String name = username.getStringVal();
    String passwd = password.getStringVal();
    
    String ca_url = caUrl.getStringVal();	
	
    // A slash is prefixed unless there is one. For example, "certs/a.p12" becomes "/certs/a.p12".
    if(!ca_url.startsWith("/"))
      ca_url = "/"+ca_url;
    int index = protocol.g$getIndex().intValue();
    String pkcs12File = "";
    if(index == 0)
      pkcs12File = protocolValues[index]+"://"+ipAddr+ca_url;
    else if(index == 2)
      pkcs12File = protocolValues[index]+"://"+URI.escapeUserInfo(name)+"@"+ipAddr+ca_url;
    else
      pkcs12File = protocolValues[index]+"://"+URI.escapeUserInfo(name)+":"+URI.escapeUserInfo(passwd)+"@"+ipAddr+ca_url;

    pki.setPKCS12URL(pkcs12File);  

    // Only the first passphrase entry is stored; the confirmation field serves only for the check
    // in validate.
    _wizard.pki.setPassphrase(privPassPhrase.getStringVal());
  }
    
}
