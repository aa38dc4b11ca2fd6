/*
 * A wizard page for choosing how a trustpoint enrolls: copy and paste, SCEP or TFTP. Each method
 * is a radio field with its own detail group. The constructor builds the fields. onDisplay, update
 * and reset then fill them from a CA's enrollment settings or from defaults. The radio change
 * handlers and setEnrollmentDetails turn the chosen radio on, clear the other two and enable only
 * its group. They also copy the type code (2 TFTP, 3 copy and paste, 4 SCEP) into the wizard's
 * enrollmentType and set the step title through the callback. save calls validate first, which
 * shows a dialog and throws NullException at the first bad field, then writes the selected
 * method's fields into the wizard's trustpoint.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CA;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.WizardPageCallbackIf;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;

import java.text.MessageFormat;

public class EnrollmentTypeGrp extends GroupBD
{
	/**
	 * Page heading, always shown after one of the two step prefixes built in initStepTitle.
	 */
	static final String			TITLE ="Configure Enrollment Method";
	static final String			ERR_TITLE = "Wizard Error";
	
	LabelBD _title;
	EnumFieldBD caAuthority;
	
	GroupBD scepGroup;
	BooleanFieldBD enrollScep;
	StringFieldBD caUrl;
	PasswordFieldBD challengePw;
	PasswordFieldBD confirmChallengePw;
	StringFieldBD httpProxy;
	BooleanFieldBD autoEnroll;
	IntegerFieldBD retryCount;
	IntegerFieldBD retryPeriod;
	IntegerFieldBD port;
	
	GroupBD tftpGrp;
	GroupBD tftpNoteGrp;
	StringFieldBD caUrlTftp;
	
	BooleanFieldBD enrollTftp;
	BooleanFieldBD enrollCP;
	GroupBD cpGroup;
	LabelBD cpDescr;

	/**
	 * Receives the page title whenever the selected enrollment method changes.
	 */
	WizardPageCallbackIf _callback;
	/**
	 * Owns the trustpoint being edited, its data model and backup, the platform and the shared
	 * enrollmentType that this page keeps in step with the radios.
	 */
	private TrustpointSetupWizard _wizard;
	
	/**
	 * CA handed in at construction; null means a new trustpoint enrollment, which defaults to
	 * SCEP, otherwise the page is filled from this CA.
	 */
	CA _ca;
	
	/**
	 * Step prefixes computed once in initStepTitle; the terminal one is used for copy and paste
	 * when no CA certificate exists yet.
	 */
	String stepTitleSCEP;
	String stepTitleTerminal;
	/**
	 * Set after the first fill so later displays of the same page do not overwrite what the user
	 * has entered.
	 */
	boolean isLoaded;

	/**
	 * Constructor for the EnrollmentTypeGrp.
	 */
	public EnrollmentTypeGrp(TrustpointSetupWizard wizard, CA ca, WizardPageCallbackIf callback) {
		_wizard = wizard;
		_callback = callback;
		_ca = ca;
		
		// The titles must exist before any handler or setEnrollmentDetails calls setTitle, and
		// constructUI must create the fields before setEnrollmentDetails touches them.
		initStepTitle();
		constructUI();
		if ( _ca == null )
			setEnrollmentDetails(true, false,  false);
		setHelpTag("trstpts_cfg_wzd");
	}
	
	private void initStepTitle()
	{
		// TODO: this can only be called once. if different cert for same tp full->terminal or 
		// vice-versa, support for full wizard is lost. add support to reinit this.
		// make wz model dynamic!
		
		int maxSteps = 4;
		// With maxSteps 4 the SCEP prefix is "Step 3 of 3: " and the terminal prefix is "Step 3 of
		// 4: ", unless generateCSRWithoutCA is set, in which case both read "Step 3 of 3: ".
		stepTitleSCEP = "Step "+ 3 + " of " + (maxSteps-1) + ": ";
		if(_wizard.generateCSRWithoutCA)
			stepTitleTerminal = stepTitleSCEP;
		else
	    	stepTitleTerminal = "Step "+ 3 + " of " + (maxSteps) + ": ";			
	}

	// page is always loaded even if if removed and added - ex, reset wizard, next-prev pages 
	// hence cache the enrollment details to avoid extra resets and allow user created new enrollment
	public void g$onDisplay()
	{
		// Only the first display loads values, from the CA if one was given or as SCEP defaults
		// otherwise.
		if (!isLoaded) {				
			if ( _ca == null)
				setEnrollmentDetails(true, false,  false);
			else
				setEnrollmentDetails(_ca);
			isLoaded = true;
		} else {
			// On later displays only a page without a CA recomputes the type and title from the
			// current radios; a page with a CA keeps its state.
			if ( _ca == null ) setEnrollBasedOnSelection();  // else do nothing, new enrollment with selected CA!
		}
		// The TFTP details stay disabled and the TFTP note hidden whenever the TFTP radio is off.
		if ( !enrollTftp.getVal() ) {
			tftpGrp.setEnabled(false);
			tftpNoteGrp.setVisible(false);
		}
	}

	public void setEnrollmentDetails(CA ca)
	{
		// An empty CA name marks a new enrollment, which keeps the other method radios editable.
		boolean newEnrollment = ca.getName().equals("");
		setEnrollmentDetails(ca, newEnrollment);
	}

	/* display the selected radio buttons, create new type or on reset if enrollment type is none*/
	public void setEnrollmentDetails(CA ca, boolean editable)
	{
		// Type codes 2, 3 and 4 are handled; any other value leaves the page and enrollmentType
		// unchanged.
		switch (ca.getEnrollType()) {
		case 2 : // TFTP
			enrollTftp.setEnabled(true);
			setEnrollmentDetails(false, true,  false);
			// When not editable, the other methods are disabled so an existing CA stays locked to
			// TFTP.
			scepGroup.setEnabled(editable);
			enrollCP.setEnabled(editable);
			caUrlTftp.setVal(ca.getEnrollURL());
			// The title is only updated for trustpointType 1; enrollmentType is recorded either
			// way.
			if( _wizard.trustpointType == 1 ) {   // update title
				_callback.setTitle(stepTitleSCEP + TITLE);
			}		
			_wizard.enrollmentType = 2;
			break;

		case 3 : // copy and paste
			enrollCP.setEnabled(true);
			setEnrollmentDetails(false, false ,  true);
			enrollScep.setEnabled(editable);
			enrollTftp.setEnabled(editable);
			if( _wizard.trustpointType == 1 ) {   // update title
				// The terminal step title applies only when neither the trustpoint nor the
				// selected CA has a CA certificate.
				if(_wizard.trustpoint.getCACertificate() == null && 
							(_ca == null || _ca.getCertificate() == null)) {
					_callback.setTitle(stepTitleTerminal + TITLE);
				} else {
					_callback.setTitle(stepTitleSCEP + TITLE);
				}
				// Unlike the TFTP and SCEP cases, enrollmentType is recorded here only inside the
				// trustpointType 1 branch.
				_wizard.enrollmentType = 3;
			}		
			break;

		case 4 : // SCEP
			enrollScep.setEnabled(true);
			setEnrollmentDetails(true, false, false);
			enrollCP.setEnabled(editable);
			enrollTftp.setEnabled(editable);
			caUrl.setVal(ca.getEnrollURL());
			httpProxy.setVal(ca.getHttpProxy());
			// A port of 0 or less leaves the port field as it was.
			if(ca.getHttpProxyPort() > 0 )
				port.setVal(ca.getHttpProxyPort());
			if ( ca.getHttpProxy() == null || ca.getHttpProxy().equals("") ) {
				port.setEnabled(false);
			}
			retryCount.setVal(ca.getRetryCount());
			retryPeriod.setVal(ca.getRetryPeriod());
			autoEnroll.setVal(ca.autoEnroll);			
			_callback.setTitle(stepTitleSCEP + TITLE);		
			_wizard.enrollmentType = 4;
			break;
		}
	}

	/**
	 * Sets the chosen radio and clears the other two; if all three flags are false the radios are
	 * left alone, but the SCEP and TFTP groups are still disabled and the note hidden.
	 */
	public void setEnrollmentDetails(boolean scep, boolean tftp, boolean cp) {
		// sync radio buttons with enrollmet details
			if (scep) {
				enrollScep.setVal(true);
				enrollTftp.setVal(false);
				enrollCP.setVal(false);
			}
			else if (tftp) {
				enrollTftp.setVal(true);
				enrollScep.setVal(false);
				enrollCP.setVal(false);
			}
			else if( cp ) { 
				enrollCP.setVal(true);
				enrollScep.setVal(false);
				enrollTftp.setVal(false);
			}
			
			// The port is always disabled here; the HTTP proxy change handler enables it again
			// when a proxy is typed.
			port.setEnabled(false);
			scepGroup.setEnabled(scep);
			tftpGrp.setEnabled(tftp);
			tftpNoteGrp.setVisible(tftp);
	}

	public void setEnrollBasedOnSelection()
	{
			// A method counts only if its radio is on and its group is enabled, so a TFTP radio
			// that is on with tftpGrp disabled falls through to type 3.
			if( enrollScep.getVal() && scepGroup._enable) {
				_wizard.enrollmentType = 4;
				_callback.setTitle(stepTitleSCEP + TITLE);		
			}
			else if( enrollTftp.getVal() && tftpGrp._enable ) {                        
				_wizard.enrollmentType = 2;
				_callback.setTitle(stepTitleSCEP + TITLE);
			}			
			else {                                 // copy and paste or  tftp and scep disabled
				_wizard.enrollmentType = 3;
				if( _wizard.trustpoint.getCACertificate() == null && 
							(_ca == null || _ca.getCertificate() == null)) {
					_callback.setTitle(stepTitleTerminal + TITLE);	
				} else {
					_callback.setTitle(stepTitleSCEP + TITLE);
				}	
			}				
	}
	
	/**
	 * Checks run in order and stop at the first failure, which shows a dialog and throws
	 * NullException so the caller can stay on the page.
	 */
	public void validate() throws Exception
	{		
		TrustpointModel trustpointDM = _wizard._trustpointDM;
		// The backup shows whether the trustpoint already has a saved challenge password.
		Trustpoint tpBackup = trustpointDM.getTrustpointBackup(_wizard.trustpoint.getName());
		
		if ( !enrollScep.getVal() && !enrollTftp.getVal() && !enrollCP.getVal() ) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, ERR_TITLE,
					 "Select an enrollment method.");
			throw new NullException();
		}

		if ( enrollScep.getVal() ) {
			try {
				// setEnrollURL also acts as the URL check: its DiceException message is shown as
				// is, and on success the URL is already written to the trustpoint.
				_wizard.trustpoint.setEnrollURL(caUrl.getStringVal(), 4);
			} catch( DiceException e) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
				 ERR_TITLE, e.getMessage());
				throw new NullException();
			}
			if( !UIDefaults.validateFieldBD(caUrl)) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, ERR_TITLE,
					"Specify a valid CA certificate file.");
				throw new NullException();
			}
			
			String passwd = challengePw.getStringVal();
			// The password fields are checked only for a new trustpoint, a backup without a
			// password, or a typed password; with a saved password and an empty field the checks
			// are skipped and save reuses the saved one.
			if(tpBackup == null || !tpBackup.hasChallengePassword() || 										(passwd != null && !passwd.equals(""))) {
				if( !UIDefaults.validateFieldBD(challengePw)) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, ERR_TITLE,
						"Specify a valid challenge password.");
					throw new NullException();
				}
				if( !UIDefaults.validateFieldBD(confirmChallengePw)) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, ERR_TITLE,
								"Specify a valid challenge password to confirm.");
					throw new NullException();
				}
				// Both entries are trimmed before comparing, so surrounding spaces do not cause a
				// mismatch.
				if( !challengePw.getStringVal().trim().equals(confirmChallengePw.getStringVal().trim())) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, ERR_TITLE,
							"The challenge passwords you have entered do not match.\nSpecify valid challenge passwords.");
					throw new NullException();
				}				
			}
			// The proxy is optional and is validated only when it is not blank.
			if( httpProxy.getStringVal().trim().length() > 0 && !UIDefaults.validateFieldBD(httpProxy)) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, ERR_TITLE,
					"Specify a valid HTTP proxy.");
				throw new NullException();
			}
			// A port is required only when a proxy is given, and must lie in 1 to 10000, the same
			// limits set on the field.
			if(UIDefaults.validateFieldBD(httpProxy) && !httpProxy.getVal().trim().equals("")) {
				if( !UIDefaults.validateFieldBD(port)) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, ERR_TITLE, 
						"Specify a valid port number from 1 to 10000.");
					throw new NullException();
				}

				if (port.getVal() == null ||
					port.getVal().intValue() < 1 || port.getVal().intValue() > 10000 ) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, ERR_TITLE,
					"Invalid port number. \nSpecify a port number from 1 to 10000.");
					throw new NullException();
				}
			}

			// A null retry count is rejected as well as values outside 0 to 100.
			if ( (retryCount.getVal()) == null || retryCount.getVal().intValue() < 0 || retryCount.getVal().intValue() > 100)  {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, ERR_TITLE,
			      "Invalid retry count. \nSpecify a retry count value from 0 to 100.");
				throw new NullException();
			}
			// A null retry period is rejected as well as values outside 1 to 60 minutes.
			if ( (retryPeriod.getVal()) == null || retryPeriod.getVal().intValue() < 1 || retryPeriod.getVal().intValue() > 60 )  {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, 
				 ERR_TITLE, "Invalid retry period. \nSpecify a retry period value from 1 to 60.");
				throw new NullException();
			}
			
		}

		// TFTP needs only its server URL.
		if ( enrollTftp.getVal() )
			if ( !UIDefaults.validateFieldBD(caUrlTftp)) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, ERR_TITLE,
				 "Specify a valid TFTP server URL.");
				throw new NullException();
			}
	}
	/**
	 * Save all changes to the trustpoint, throws exception on error (a UIDMessageDialog is
	 * also shown on error. The caller should handle the error and continue accordingly)
	 */
	public void save() throws Exception
	{
		// Running validate first means a failed check throws before the enroll type, password,
		// proxy or retry settings are written.
		validate();
		// The three blocks are independent; each radio that is on writes its settings, and the
		// last one sets enrollmentType.
		if ( enrollScep.getVal() ) {
			_wizard.enrollmentType = 4;
			_wizard.trustpoint.setEnrollType(Trustpoint.ENROLL_SCEP);
			try {
				_wizard.trustpoint.setEnrollURL(caUrl.getStringVal(), 4);
			} catch( DiceException e) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, ERR_TITLE, e.getMessage());
				throw new NullException();
			}
			String passwd = challengePw.getStringVal();
			// The trimmed password is the one stored, matching the trimmed comparison in validate.
			if ( passwd != null ) passwd = passwd.trim(); 
			if(passwd != null && !passwd.equals(""))
				_wizard.trustpoint.setChallengePassword(passwd);
			else {   //not saved challenge password
				// An empty field keeps the backed-up password if one exists; otherwise the
				// password is cleared to null.
				Trustpoint bkp = _wizard._trustpointDM.getTrustpointBackup(
												_wizard.trustpoint.getName());
				if(bkp != null && bkp.hasChallengePassword()) {
					// set existing saved password in case tp changed.
					// save will not happen if not changed anyway.
					if(bkp != null) {
						_wizard.trustpoint.setChallengePassword(bkp.getChallengePassword());
					}
				} else {
					// if save, it will be blank passwd
					_wizard.trustpoint.setChallengePassword(null);
				}	
			}				
			// A blank proxy clears the proxy name, and the port is not written.
			if(httpProxy.getVal() != null && !httpProxy.getVal().trim().equals("")) {
				_wizard.trustpoint.setHTTPProxyName(httpProxy.getStringVal());
				_wizard.trustpoint.setHTTPProxyPort(port.getVal());
			}
			else
				_wizard.trustpoint.setHTTPProxyName("");
			// Retry values have passed the null and range checks in validate, so they are set as
			// they are.
			_wizard.trustpoint.setRetry(retryCount.getVal(), retryPeriod.getVal());
			_wizard.trustpoint.setAutoEnrollEnabled(autoEnroll.getVal());
		}

		if ( enrollTftp.getVal() ) {	 			
			_wizard.enrollmentType = 2;
			_wizard.trustpoint.setEnrollType(Trustpoint.ENROLL_TFTP);
			try {
				_wizard.trustpoint.setEnrollURL(caUrlTftp.getStringVal(), 
													2);
			} catch( DiceException e) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, ERR_TITLE, e.getMessage());
				throw new NullException();
			}
		}

		if ( enrollCP.getVal() ) {	 			
			_wizard.enrollmentType = 3;
			_wizard.trustpoint.setEnrollType(Trustpoint.ENROLL_TERMINAL);
		}
	}
	
	void update(Trustpoint tp, boolean editable)
	{
		// Loads the page from the trustpoint's enrollment configuration.
		update(tp.getEnrollmentCfg(), editable); 
	}

	/** update enrollment page with ca if new enrollment type else disable the page.
		If there is no selected ca, just display the selected page or default (copy paste).
	*/
	void update(CA ca, boolean editable)
	{
		// Restores the SCEP and TFTP URL and retry defaults first, so fields that the loaded type
		// does not set show defaults rather than stale values.
		reset(true, true);  // reset all types but not enrollment details here.
	 	// Precedence: the given CA's type, then the page's own CA, then copy and paste.
	 	if ( ca.enrollType != Trustpoint.ENROLL_NONE ) {
	 		setEnrollmentDetails(ca, editable);
	 	} else if ( _ca != null && _ca.enrollType != Trustpoint.ENROLL_NONE ){
	 		setEnrollmentDetails(_ca, editable);
	 	} else  {
	 		setEnrollmentDetails(false, false,  true);
	 	}
	 	// Marks the page loaded so the next onDisplay does not reload over these values.
	 	isLoaded = true;
	}

		
	/** Resets the selected enrollment type to url as blank and retry defaults or  
	 *  enrollment methods sans selected enrollment type as disabled and blank 
	 */	
	void reset()
	{
		// A new trustpoint gets all fields cleared to SCEP and TFTP defaults and the SCEP radio
		// turned on; otherwise the page is reloaded from its CA.
		if ( _ca == null ) { // new tp enrollment (ca == null)
			resetEnrollmentDetails(true, true);
			enrollScep.setVal(true);
		}
		else
			setEnrollmentDetails(_ca);
	}	
	
	/** Resets only the selected enrollment types to url and retry defaults */	
	void reset(boolean scep, boolean tftp)
	{
		// Only URLs and retry values are reset; proxy, port, passwords and auto enroll are left
		// unchanged.
		if(scep) {
			caUrl.setVal("http://");
			retryCount.setVal(0);
			retryPeriod.setVal(1);; // should be default value.
		}
		if(tftp) {
			caUrlTftp.setVal("tftp://");
		}
	}
	
	/** Resets CA specific enrollment types to url  and retry time */
	public void resetEnrollmentDetails(boolean scep, boolean tftp)
	{
		// Proxy, port and both passwords are always cleared; a false flag blanks that method's URL
		// and, for SCEP, sets the retry fields to null.
		httpProxy.setVal("");	
		port.setVal(null);
		challengePw.setVal("");
		confirmChallengePw.setVal("");
		if( scep) {
			caUrl.setVal("http://");
			retryCount.setVal(0);
			retryPeriod.setVal(1);
		} else {
			caUrl.setVal("");
			retryCount.setVal(null);
			retryPeriod.setVal(null);
		}	
		if(tftp)
			caUrlTftp.setVal("tftp://");
		else
			caUrlTftp.setVal("");
			
		// Auto renewal is always turned off.
		autoEnroll.setVal(false);		
	}
		
	/** Add components to this container */
	public void constructUI()
	{
		// Turning off the only selected radio turns it back on, so the page never has no method;
		// selecting SCEP enables its group and records type 4.
		enrollScep = new BooleanFieldBD() {
			public void g$onChange() {
				// ensure atleast one is selected
				if(!getVal() && !enrollTftp.getVal() && !enrollCP.getVal())
					setVal(true);
				if(getVal()) {    //scep
					setEnrollmentDetails(true, false,  false);
					_wizard.enrollmentType = 4;
					_callback.setTitle(stepTitleSCEP + TITLE);		
				} 
			}
		};

		enrollScep._options.incl(FieldOption.RADIO);
		enrollScep.setAlias("Simple Certificate Enrollment Protocol (SCEP)");
		
		scepGroup = new GroupBD();
				caUrl = new StringFieldBD();
		caUrl.setAlias("CA Server URL");
		caUrl.setLabelWidth("<CA Server URL>");
		caUrl.setVal("");
		
        challengePw = new PasswordFieldBD();
		challengePw.setAlias("Challenge Password");
		challengePw.setVal("");

 		confirmChallengePw = new PasswordFieldBD();
		confirmChallengePw.setAlias("Confirm Password");
		confirmChallengePw.setVal("");

		retryCount = new IntegerFieldBD();
		retryCount.setAlias("Retry Count (0-100)");
		retryCount.setVal(0);
		retryCount.setMin(0);
		retryCount.setMax(100);
		retryCount.setWidth("1234");

		retryPeriod = new IntegerFieldBD();
		retryPeriod.setAlias("Retry Period (1-60 min)");
		retryPeriod.setVal(1);
		retryPeriod.setMin(1);
		retryPeriod.setMax(60);
		retryPeriod.setWidth("1234");

		autoEnroll = new BooleanFieldBD();
		autoEnroll.setAlias("Auto Renewal and Enrollment");
		
		// Typing a non-blank proxy enables the port; clearing the proxy also clears and disables
		// the port.
		httpProxy = new StringFieldBD() {
			public void g$onChange() {
				String proxy = httpProxy.getVal().trim();
				if(proxy.length() > 0) {
 					port.setEnabled(true);
 				} else {
 					port.setVal(null);
 					port.setEnabled(false);
 				}				
			}
		};
		httpProxy.setAlias("HTTP Proxy"); 
		httpProxy.setWidth("<<     WIDTH     >>");
		httpProxy.setLabelWidth("Confirm the Password");
		httpProxy.setVal("");
		
		// Starts empty and disabled, with limits 1 to 10000 that validate checks again.
		port = new IntegerFieldBD();
		port.setAlias("Port");
		port.setMin(1);
		port.setMax(10000);
		port.setWidth("123456");
		port.setEnabled(false);

		port.setVal(null);

		// The URL spans four columns in row 0, passwords take rows 1 and 2, retry values rows 3
		// and 4 with auto renewal beside them in column 2, and proxy and port share row 5.
		scepGroup.add(caUrl, new LayoutConstraints().setGridx(0).setGridy(0).
						setWeightx(2).setGridwidth(4).setFill(FillType.HORIZONTAL));
		scepGroup.add(challengePw, new LayoutConstraints().setGridx(0).setGridy(1));
		scepGroup.add(confirmChallengePw, new LayoutConstraints().setGridx(0).setGridy(2));
				
		scepGroup.add(retryCount, new LayoutConstraints().setGridx(0).setGridy(3).setInsets(10, 0, 0, 0));
		scepGroup.add(retryPeriod, new LayoutConstraints().setGridx(0).setGridy(4));
		scepGroup.add(autoEnroll, new LayoutConstraints().setGridx(2).setGridy(3).setInsets(10, 0, 0, 0));

		scepGroup.add(httpProxy, new LayoutConstraints().setGridx(0).setGridy(5));
		scepGroup.add(port, new LayoutConstraints().setGridx(2).setGridy(5).setWeightx(1));
		
		// Selecting TFTP enables its group and records type 2; turning it off disables the group
		// and hides the note.
		enrollTftp = new BooleanFieldBD() {
			public void g$onChange() {
				// ensure atleast one is selected
				if(!enrollScep.getVal() && !enrollTftp.getVal() && !enrollCP.getVal())
					setVal(true);					
 				if(getVal()) { // tftp
					setEnrollmentDetails(false,true,  false); 
					_wizard.enrollmentType = 2;
					_callback.setTitle(stepTitleSCEP + TITLE);	
				} else {
					tftpGrp.setEnabled(false);
					tftpNoteGrp.setVisible(false);
				}
			}
		};
		enrollTftp._options.incl(FieldOption.RADIO);
		enrollTftp.setAlias("TFTP");
		
		tftpGrp = new GroupBD();
		caUrlTftp = new StringFieldBD();
		caUrlTftp.setAlias("CA Server URL");
		caUrlTftp.setVal("");
		tftpGrp.add(caUrlTftp, UIDefaults.getLC(0,0).setWeightx(1).setFill(FillType.HORIZONTAL));
	
		tftpGrp.add(UIDefaults.newLabel("(Example: tftp://10.1.253.1/certs/mycert)"),
						   UIDefaults.getLC(1,1).setWeightx(1).setWeighty(1).setFill(FillType.HORIZONTAL));
		
		tftpNoteGrp = new GroupBD();
		// The file extension note is added only when the client type is not SOL, and names the
		// platform taken from the wizard.
		if (Engine.getClientType() != ClientType.SOL) {
			String pkiPlatformName = _wizard._pkiPlatform.getName();
			tftpNoteGrp.add(GUIHelper.createLabel(MessageFormat.format("{0} adds the file extension .ca for a CA certificate, .req for a CSR and .crt for an SSL certificate.",new String[]{pkiPlatformName}),"informational16.gif",72));
		}

		// Selecting copy and paste records type 3; the title here depends only on whether the
		// trustpoint has a CA certificate, not on the page's CA.
		enrollCP = new BooleanFieldBD() {
			public void g$onChange() {
				// ensure atleast one is selected
				if(!enrollScep.getVal() && !enrollTftp.getVal() && !enrollCP.getVal())
					enrollCP.setVal(true);
					
				if(enrollCP.getVal()) { // cp
					setEnrollmentDetails(false,false,  true);
					_wizard.enrollmentType = 3;
					if( _wizard.trustpoint.getCACertificate() == null ) {
						_callback.setTitle(stepTitleTerminal + TITLE);		
					} else {
						_callback.setTitle(stepTitleSCEP + TITLE);		
					}
				} 				
			}
		};

		cpDescr = UIDefaults.newLabel("Select this option to copy and paste a certificate or specify a certificate \nfrom the local hard disk.");
		cpGroup = UIDefaults.encloseGroup(cpDescr);
		
		// Each add takes the next row: the copy and paste radio at 0, its description at 1, the
		// SCEP radio at 2, its group at 3, the TFTP radio at 4, its group at 5 and the note at 6.
		int y = 0;
		enrollCP._options.incl(FieldOption.RADIO);
		enrollCP.setAlias("Copy and Paste");
		
		add(UIDefaults.encloseGroup(enrollCP), UIDefaults.getLC(0, y++).setWeightx(1).
						setWeighty(0.0).setInsets(0, 0, 0, 0).setFill(FillType.NONE));
		// The left inset of 20 indents each detail group under its radio.
		add(cpGroup, UIDefaults.getLC(0, y++).setWeightx(1.0).setInsets(0, 20, 0, 0));
		
		add(UIDefaults.encloseGroup(enrollScep), UIDefaults.getLC(0, y++).
			setInsets(0, 0, 0, 10).setWeightx(1.0).setFill(FillType.NONE));
		add(scepGroup, UIDefaults.getLC(0, y++).setInsets(0, 20, 0, 10).setWeightx(1.0).setWeighty(1.0));
		
		add(UIDefaults.encloseGroup(enrollTftp), UIDefaults.getLC(0, y++).
				 setWeightx(1).setInsets(0, 0, 0, 10).setFill(FillType.NONE));
		add(tftpGrp, UIDefaults.getLC(0, y++).setInsets(0, 20, 0, 10).setWeightx(1.0).setWeighty(1.0));
		add(tftpNoteGrp, GBCHelper.getGBC(0, y++, 2, 1, 1.0, 1.0, FillType.HORIZONTAL).setInsets(0, 20, 0, 5));
		
	}
}
