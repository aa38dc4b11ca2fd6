/*
 * Builds the add or edit dialog for a redirect virtual server, with a name, an SSL port, a status,
 * and backup and relocation responses that each carry an HTTP status code of 301 or 302. The
 * constructor sets the edit flag before building the fields, because building reads it to make the
 * name read-only, and in edit mode fills the fields from the model afterwards. doOK writes the
 * fields back into the model object, then adds it to the server farm or edits it there; a
 * DiceException shows an error and keeps the dialog open.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.Port;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.RedVserver;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class RVserverDlg extends DialogBD {

	ServerFarm _sfarm;
	RedVserver _rdv;
	StringFieldBD _name;

	StringFieldBD _bkpStr;
	StringFieldBD _relocStr;
	ComboFieldBD _ssl;
	ComboFieldBD _bstatusCode, _rstatusCode;
	ComboFieldBD _state;
	boolean _isEdit;

	public RVserverDlg(Device device, ServerFarm sfarm, RedVserver rdv, boolean isEdit) {
		super();
		_sfarm = sfarm;
		_rdv = rdv;
		// Must be set before constructUI, which reads it when building the name field; populateUI
		// runs only in edit mode and only after the fields exist.
		_isEdit = isEdit;
		constructUI();
		if (_isEdit) {
			_title = "Edit Redirect Virtual Server";
			setHelpTag("edit_rdrct_virtual_srvrs");
			populateUI();
		}
		else {
			_title = "Add Redirect Virtual Server";
			setHelpTag("add_rdrct_virtual_srvrs");
		}
	}

	void constructUI() {
		constructDialogPage();
		constructDialogButtons();
	}

	void constructDialogButtons() {
		_buttons = new ButtonBD[3];
		_buttons[0] = new StdButtonBD(ButtonType.OK);
		_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
		_buttons[2] = new StdButtonBD(ButtonType.HELP);
	}

	void constructDialogPage() {
		_name = new StringFieldBD();
		_name.setAlias("Name");
		_name.setLabelWidth("Relocation Response  ");
		_name.setWidth("XXXXXXXXXXXXXXXXXXXX");

		if (_isEdit) {
			_name._options.incl(FieldOption.READONLY);
		}

		_ssl = new ComboFieldBD();
		_ssl.setAlias("SSL Port");
		_ssl.setLabelWidth("Relocation response  ");
		// The port choices come from the model object, and https is preselected until populateUI
		// replaces it in edit mode.
		_ssl.add(_rdv.getPortAsStr());
		_ssl.setVal(Port.https.getDescr());
		_ssl.setWidth("XXXXXXXXXXXXXXXXXX");

		_state = new ComboFieldBD();
		_state.add(_rdv.getRedirectStatusAsStr());
		_state.setAlias("Status");
		_state.setWidth("XXXXXXXXXXXXXXXXXX");
		_state._options.incl(FieldOption.UNEDITABLE);

		GroupBD webhostgroup = new GroupBD();
		GroupBD backupgroup = new GroupBD();
		backupgroup.setLabel("Backup");
		_bkpStr = new StringFieldBD();
		_bkpStr.setAlias("Response");
		_bkpStr.setWidth("XXXXXXXXXXXXXXXXXXXX");
		_bstatusCode = createComboField("HTTP Status Code",
										new String[] {"301", "302"});
		_bstatusCode.setWidth("XXXXXXXXXXXXXXXXXX");

		GroupBD relocgroup = new GroupBD();
		relocgroup.setLabel("Relocation");
		_relocStr = new StringFieldBD();
		_relocStr.setAlias("Response");
		_relocStr.setWidth("XXXXXXXXXXXXXXXXXXXX");
		_rstatusCode = createComboField("HTTP Status Code",
										new String[] {"301", "302"});
		_rstatusCode.setWidth("XXXXXXXXXXXXXXXXXX");

		webhostgroup.setLabel("Web Host");
		backupgroup.add(_bkpStr);
		backupgroup.add(_bstatusCode);
		relocgroup.add(_relocStr);
		relocgroup.add(_rstatusCode);
		webhostgroup.add(backupgroup);
		webhostgroup.add(relocgroup);

		add(_name);
		add(_ssl);
		add(_state);
		add(webhostgroup);
	}

	/**
	 * Adds the values in order, defaults the selection to "302" and marks the combo uneditable;
	 * both status-code combos are built here.
	 */
	ComboFieldBD createComboField(String alias, String[] values) {
		ComboFieldBD temp = new ComboFieldBD();
		for(int i = 0;i < values.length;i++) {
			temp.add(values[i]);
		}
		temp.setAlias(alias);
		temp.setVal("302");
		temp._options.incl(FieldOption.UNEDITABLE);
		return temp;
	}


	/**
	 * Copies the model's values into the fields; only the constructor calls it, and only when
	 * editing.
	 */
	void populateUI() {
		_name.setVal(_rdv.getName());
		int port = _rdv.getPort();
		String temp = "";

		// ftp, www and https ports are shown by name,
		// any other port as the number itself
		switch (port) {

			case 21:
				temp = Port.ftp.getDescr();
      		break;

      		case 80:
      			temp = Port.www.getDescr();
      		break;

      		case 443:
      			temp = Port.https.getDescr();
      		break;

      		default:
      		break;

		}

		// An empty temp means the port matched none of the named cases: port 443 shows the https
		// description, while 8443 shows "8443".
		if (temp.length() != 0) {
			_ssl.setVal(temp);
		} else {
			_ssl.setVal(port+"");
		}




		_bkpStr.setVal(_rdv.getBackupStr());
		_bstatusCode.setVal(""+_rdv.getBackupCode());

		_relocStr.setVal(_rdv.getRelocStr());
		_rstatusCode.setVal(""+_rdv.getRelocCode());
		_state.setVal(_rdv.getStatus().getDescr());

	}



	public void doOK() {

		try {

			// The name is written only when adding, since in edit mode the field is read-only.
			if (!_isEdit) {
				_rdv.setName(_name.getVal());
			}

			String temp;

			// getPortNo turns the combo text, a port description or a number, back into a port
			// number.
			int portNo = _rdv.getPortNo(_ssl.getStringVal());

			_rdv.setPort(portNo);



			temp = _bkpStr.getStringVal();
			// this is optional, so:
			if ((temp != null) && (temp.trim().length() != 0)) {
				_rdv.setBackupStr(temp);
				_rdv.setBackupCode( Integer.parseInt(_bstatusCode.getStringVal()) );
			}

			temp = _relocStr.getStringVal();
			if ((temp != null) && (temp.trim().length() != 0)) {
				_rdv.setRelocStr(temp);
				_rdv.setRelocCode( Integer.parseInt(_rstatusCode.getStringVal()) );
			}


			_rdv.setStatus( _rdv.getRedirectStatusType(_state.getStringVal()) );

			// A new server is added to the farm; an edited one is passed to editRedVserver.
			if (!_isEdit) {
				_sfarm.addRedVserver(_rdv);
			} else {
				_sfarm.editRedVserver(_rdv);
			}



		}
		catch (DiceException ex) {
			// A DiceException from the model or the farm shows an error and returns before
			// super.doOK, so the dialog stays open for correction.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(),"Redirect Virtual Server", ex.getMessage());
			return;
		}

		super.doOK();
	}
}
