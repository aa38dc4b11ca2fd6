/*
 * Modal dialog listing the model's SVI names in a one-column table so the user can pick one, whose
 * name ends up in _value. A caller can bar one VLAN with donotSelectIntf; pressing OK on that
 * VLAN's row shows an error instead of closing. With no row selected, OK closes with an empty
 * value.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/*
 * SVISelectDlg is a dialog that allows user to select
 * an SVI interface
 */

class SVISelectDlg extends DialogBD  {
	public String _value = "";
	/**
	 * -1 means no VLAN is barred.
	 */
	int _doNotSelectVLAN = -1;
	String  _doNotSelectVLANErrMsg;

	TableBD _tbl;

	//**********************************
	// Constructor
	//**********************************
	SVISelectDlg(InterfaceModel im) {
		setSize(250, 300);
		_isModal = true;
		_isResizable = false;
		_tbl = new TableBD() {
			//----------------------------------------------------------
			public void g$onSelect() {
				int selrow = getSelectedRow();
				// _value follows each selection change, and column 0 is the table's only column.
				_value = (String) getValueAt(selrow , 0);
			}
			//------------------------------------------------------------
		};
		_title = " Select";
		StringColumnBD col1 = new StringColumnBD();
		col1.setLabel("SVI Interface");
		SVI[] r = im.getSVIs();
		// The list is filled once here from the model's SVIs and not reloaded while the dialog is
		// open.
		for (int i=0; i<r.length; i++) {
			col1.appVal(r[i]._name);
		}
		_tbl.add(col1);
		_tbl.refresh();
		add(_tbl);
		constructDialogButtons();
	}

	public void donotSelectIntf(int vlanId, String errMsg) {
		_doNotSelectVLAN = vlanId;
		_doNotSelectVLANErrMsg = errMsg;
	}
    //*******************************************************************
    // sets up the OK and Cancel buttons
    //*******************************************************************
	private void constructDialogButtons() {
        _buttons = new ButtonBD[] {
			new StdButtonBD(ButtonType.OK),
			new StdButtonBD(ButtonType.CANCEL)
		};
	}

	//*******************************************************************
	// ok button pressed
	//*******************************************************************
	public void doOK() {
		int selrow = _tbl.getSelectedRow();
		// With no row selected, OK closes with an empty value, which the caller ignores.
		if (selrow < 0) {
			_value = "";
			super.doOK();
			return;
		}
		_value = (String)_tbl.getValueAt(selrow, 0);
		try {
			if (_doNotSelectVLAN != -1) {
				if (_value != null && 
					_value.equalsIgnoreCase("vlan"+_doNotSelectVLAN)) {
					throw new DiceException(_doNotSelectVLANErrMsg, "select", _value);
				}
			}
		}
		catch (DiceException dex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
								_engine.getMainFrame(),"SVI Selector Error", dex.getMessage());
			// super.doOK() is skipped, so this OK does not close the dialog and the user can pick
			// another row.
			return;
		}
		super.doOK();
	}

}
