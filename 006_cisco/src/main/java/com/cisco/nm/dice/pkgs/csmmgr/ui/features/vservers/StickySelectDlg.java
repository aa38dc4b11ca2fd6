/*
 * Lists every sticky group id from the model, sorted ascending, in a "Sticky Group" column. A
 * "Type" column holds each group's type description. The dialog is modal and fixed in size.
 * Selecting a row puts that row's id text into the public value field, where the caller reads it
 * after the dialog closes.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyData;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Arrays;

class StickySelectDlg extends DialogBD {
	Device _device;
	public String value = "";
	TableBD sel;
	StringColumnBD col1 = new StringColumnBD(), col2 = new StringColumnBD();
	String[] selectValues;
	StickyModel _sm;
	int selrow;

	StickySelectDlg(Device device, StickyModel sm) {
		setSize(250, 300);
		_device = device;
		_sm = sm;
		_isModal = true;
		_isResizable = false;
		sel = new TableBD() {
			public void g$onSelect() {
				selrow = getSelectedRow();
				value = (String) getValueAt(selrow, 0);

			}
		};

		_title = "Select Sticky Group";
		col1.setLabel("Sticky Group");
		col2.setLabel("Type");
		// Gets keys across all sticky types. Sorting makes the rows appear in ascending numeric
		// order, for example ids 7, 2, 5 show as 2, 5, 7.
		int stickyIds[] = _sm.getKeySet(SGType.all);
		Arrays.sort(stickyIds);
		for (int i = 0; i < stickyIds.length; i++) {
			// Ids are stored as decimal strings, so value later holds text such as "5", not an
			// int.
			col1.appVal(new Integer(stickyIds[i]).toString());
			// A type is appended only when the model reports an object for the id.
			if (_sm.isStickyExist(new Integer(stickyIds[i]))) {
				StickyData sgdata = (StickyData) _sm.getStickyObject(new Integer(stickyIds[i]));
				col2.appVal(sgdata.getType().getDescr());
			}
		}
		sel.add(col1);
		sel.add(col2);
		sel.refresh();
		add(sel);
		constructDialogButtons();
	}

	private void constructDialogButtons() {
		_buttons = (new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL) });
	}
}
