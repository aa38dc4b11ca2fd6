/*
 * Collects input for one trustpoint operation and, on OK, hands it to TrustpointOperationStatusDlg
 * to run. constructUI picks the content from the operation code: a certificate group for codes 2,
 * 6, 32 and 62, or a read-only trustpoint name above a key group for 3 and 4. validate and save
 * flag whether the input passed, and doOK opens the status dialog only when it did.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class TrustpointOperationTerminal extends DialogBD {
	static final String TITLE = "Trustpoint Operation";

	int _operation;
	Trustpoint _trustpoint;
	TrustpointCLIImpl _trustpointCLIImpl;
	TrustpointOperationCertGrp _certGrp;
	TrustpointOperationKeyGrp _keyGrp;
	/**
	 * Cleared at the start of validate and set only after super.save returns, so an exception in
	 * either step leaves it false.
	 */
	boolean _isValid;


	public TrustpointOperationTerminal(Trustpoint trustpoint, int operation,
			TrustpointCLIImpl trustpointCLIImpl) {
		_operation = operation;
		_trustpoint = trustpoint;
		_trustpointCLIImpl = trustpointCLIImpl;

		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP) };

		constructUI();

		// The title suffix comes from getOperationLabel, which gives an empty string for codes it
		// does not list, leaving a bare " - " at the end.
		_title = TITLE+" - "+getOperationLabel(_operation);
	}

	public void validate() throws Exception {
		_isValid = false;
		super.validate();
	}

	public void save() throws Exception {
		super.save();
		_isValid = true;
	}

	public void doOK() {
		super.doOK();

		if (!_isValid) // bad data in UI, see above methods
			return;

		TrustpointOperationStatusDlg statusDlg;
		// Operations 3 and 4 take their PKI from the key group built by constructUI. The other codes read
		// it from the certificate group.
		if (_operation != 3 && _operation != 4)
			statusDlg = new TrustpointOperationStatusDlg(_trustpoint, _operation, _certGrp.getExternalPKI(), _trustpointCLIImpl);
		else
			statusDlg = new TrustpointOperationStatusDlg(_trustpoint, _operation, _keyGrp._pki, _trustpointCLIImpl);	
		statusDlg.open();
	}

	/**
	 * Returns a string according to _operation
	 *
	 */
	private String getOperationLabel(int ops) {
		String label = null;
		switch (ops) {
		case 2:
			label= "Authenticate CA"; 
			break;
		case 3:
			label = "Generate Certificate Signing Request (CSR)"; 
			break;
		case 4:
			label = "Regenerate Keys and CSR"; 
			break;
		case 6:
			label = "Import SSL Certificate"; 
			break;
		case 32:
			label = "Authenticate CA and Generate a CSR"; 
			break;
		case 62:
			label = "Authenticate CA and Import SSL Certificate"; 
			break;
		default:
			label = "";
			break;
		}
		return label;
	}

	public void constructUI() {
		// Cases 2, 32 and 6 fall through to 62. Their guards set only the help tag of the matching
		// code, and then all four build the certificate group at 500 by 500.
		switch (_operation) {
		case 2:
			_buttons[2].setHelpTag("trstpt_oper_authenticate");
		case 32:
			if (_operation == 32)
				_buttons[2].setHelpTag("trstpt_oper_authen_enroll");
		case 6:
			if (_operation == 6)
				_buttons[2].setHelpTag("trstpt_oper_imprt_prxy_cert");
		case 62:
			_certGrp = new TrustpointOperationCertGrp(_trustpoint, _operation, _trustpointCLIImpl); 
			add(_certGrp);
			setSize(500,500);	
			break;
		case 3:
		case 4:
			if (_operation == 3) {
				_buttons[2].setHelpTag("trstpt_oper_enroll");
				setSize(325,345);
			}
			else {
				_buttons[2].setHelpTag("trstpt_oper_renew");
				setSize(325,315);
			}
			// Kept in _keyGrp because doOK passes its _pki to the status dialog for codes 3 and 4.
			_keyGrp = new TrustpointOperationKeyGrp(_trustpoint, _operation, _trustpointCLIImpl);
			StringFieldBD tpName = StringFieldBD.create(
					"Trustpoint Name", _trustpoint.getName());
			tpName._options.incl(FieldOption.READONLY);
			GroupBD tpNameGrp = new GroupBD();
			tpNameGrp.add(tpName);
			add(tpNameGrp, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
			add(_keyGrp, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH));
			break;
		default:
			break;
		}
	}
}
