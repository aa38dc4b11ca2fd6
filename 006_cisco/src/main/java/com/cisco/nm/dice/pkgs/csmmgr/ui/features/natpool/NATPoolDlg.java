/*
 * Presents a form for adding or editing one NAT pool. The constructor builds a note label, name,
 * start/end IP and netmask fields, and OK/Cancel/Help buttons. In edit mode it also fills the
 * fields from the candidate Natpool and makes the name read-only. On OK, doOK copies the field
 * values into that candidate and passes it to the model's addPool or editPool. It then shows any
 * non-blank warning and closes the dialog unless a DiceException was thrown.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.natpool;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.Natpool;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class NATPoolDlg extends DialogBD {

	Device	_device;

	NatpoolModel	_npModel;

	/**
	 * doOK writes the field values into this object, so after a successful OK it holds what the
	 * user entered.
	 */
	Natpool			_np;	// candidate Natpool to add/edit

	StringFieldBD		_name;

	IPAddressFieldBD	_startIp;

	IPAddressFieldBD	_endIp;

	NetmaskComboField	_mask;

	boolean				_isEdit;

	public NATPoolDlg(Device device, NatpoolModel npModel, Natpool np, boolean isEdit) {
		_device = device;
		_npModel = npModel;
		_np = np; // the candidate
		_isEdit = isEdit;
		// Must follow the _isEdit assignment, because constructDialogPages reads it to mark the
		// name read-only; it must also precede populateUI, which writes into the fields created
		// here.
		constructUI();
		if (_isEdit) {
			_title = "Edit NAT Pool";
			populateUI();
			setHelpTag("edit_natpools");
		}
		else {
			_title = "Add NAT Pool";
			setHelpTag("add_natpools");
		}
		setSize(300, 225);
	}

	void constructUI() {
		constructDialogPages();
		constructDialogButtons();
	}

	private void constructDialogButtons() {
		_buttons = new ButtonBD[] {
			new StdButtonBD(ButtonType.OK),
			new StdButtonBD(ButtonType.CANCEL),
			new StdButtonBD(ButtonType.HELP)

		};
	}

	private void constructDialogPages() {
		// use a single group for labels and another for the edit-fields
		GroupBD lblgroup = new GroupBD();
		LabelBD note = new LabelBD();
		note
				.setText("To create a single IP address pool, use the same IP address for both the start and end IP addresses.");
		note._image = Descr.getInstance().getResource("images/info_16.gif");
		// Width is given as a sample string rather than a number, and the field is sized to fit
		// that text.
		note.setWidth("IP address for both the start and end IP addresses.");
		lblgroup.add(note);

		GroupBD valgroup = new GroupBD();
		_name = new StringFieldBD();
		_name.setAlias("Name");
		_name.setWidth("XXXXXXXXXXXXXXXXXXX");
		if (_isEdit)
			_name._options.incl(FieldOption.READONLY);

		_startIp = new IPAddressFieldBD();
		_startIp.setAlias("Start IP Address");
		_startIp.setWidth("XXXXXXXXXXXXXXXXX");

		_endIp = new IPAddressFieldBD();
		_endIp.setAlias("End IP Address");
		_endIp.setWidth("XXXXXXXXXXXXXXXXX");

		// Only these three masks are offered; doOK reads the choice back as text through
		// getStringVal.
		_mask = new NetmaskComboField(new String[] {"255.0.0.0", "255.255.0.0", "255.255.255.0"});
		_mask.setWidth("XXXXXXXXXXXXXXXXX");

		valgroup.add(_name);
		valgroup.add(_startIp);
		valgroup.add(_endIp);
		valgroup.add(_mask);

		add(lblgroup, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0d).setWeighty(0.0d).setAnchor(
				AnchorType.NORTHWEST));

		add(valgroup);
	}

	void populateUI() {
		_name.setVal(_np.getName());
		_startIp.setVal(_np.getStartIp());
		_endIp.setVal(_np.getEndIp());
		// The mask is turned into a string so it matches the combo's string entries.
		_mask.setVal(_np.getMask().toString());
	}

	/**
	 * Add the pool to NatpoolModel or edit the pool and display any warning
	 * message returned by the model.
	 */

	public void doOK() {
		try {
			// In edit mode the name field is read-only and is not copied back, so the pool keeps
			// the name it was looked up under.
			if (!_isEdit)
				_np.setName(_name.getVal());
			// An empty IP field gives null, which is passed on as null instead of calling toString
			// on it; setIPs receives both addresses and the mask together.
			String sip = (_startIp.getVal() != null) ? _startIp.getVal().toString() : null;
			String eip = (_endIp.getVal() != null) ? _endIp.getVal().toString() : null;
			_np.setIPs(sip, eip, _mask.getStringVal());

			// addPool and editPool return warning text; only text that is non-blank after trimming
			// is shown, and even then the dialog still closes.
			String warningMsg = "";
			if (!_isEdit)
				warningMsg = _npModel.addPool(_np);
			else
				warningMsg = _npModel.editPool(_np);

			if (warningMsg.trim().length() != 0)
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, getEngineIf().getMainFrame(), _title,
						warningMsg);
		}
		catch (DiceException ex) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title, ex
					.getMessage());
			// Returning before super.doOK keeps the dialog open after an error, so the user can
			// correct the input and retry.
			return;
		}
		super.doOK();
	}
}
