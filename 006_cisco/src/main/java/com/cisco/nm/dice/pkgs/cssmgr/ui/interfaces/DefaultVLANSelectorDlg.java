/*
 * Dialog listing a set of VLAN IDs in one column so the user can pick a default VLAN. The
 * constructor builds the table and the OK and Cancel buttons, sizes the dialog to 300 by 400 and
 * fills the rows from the given set. save reads the selected row into selectedDefaultVLAN, and
 * getDefaultVlan returns that value.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;

/** Selector dialog to choose default VLAN **/

public class DefaultVLANSelectorDlg extends DialogBD
{

	IntSet allowedVLANs;
	TableBD table;

	IntegerColumnBD vlanIDCol;
	/**
	 * Stays 0 until save succeeds.
	 */
	public int selectedDefaultVLAN;

	/** Creates a dialog with the passed in set of VLANs available for
	selection.
	**/
	public DefaultVLANSelectorDlg(IntSet allowedVLANs)
	{
		_title = "Select Default VLAN";
		this.allowedVLANs = allowedVLANs;
		construct();
		setSize(300, 400);
		populate();
	}


	void construct()
	{
		table = new TableBD();
		vlanIDCol = new IntegerColumnBD();
		vlanIDCol.setLabel("VLAN ID");
		table.add(vlanIDCol);
		add(table);

		_buttons = new ButtonBD[]
            {
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
            };
	}


	/** Fills the table with the allowed VLANs. **/
	public void populate()
	{
		// A null set, or a null array from it, leaves the table empty.
		if(allowedVLANs == null) return;

		int[] tmp = allowedVLANs.toArray();
		if(tmp == null) return;

		for(int k=0; k<tmp.length; k++)
            vlanIDCol.appVal(new Integer(tmp[k]));
	}

	public void save() throws Exception
	{
		try{
			int rowCount = table.getSelectedRow();
			// -1 means no row is selected. The exception thrown here is caught below, so its
			// message is the text shown in the error dialog.
			if(rowCount == -1)
			{
				throw new DiceException("You must select a vlan to configure it as default vlan and click Ok button.");
			}
			Object[] rowValue = table.getSelectedRowValue();
			// The VLAN ID is at index 0 because it is the table's only column.
			selectedDefaultVLAN = ((Integer)rowValue[0]).intValue();
		} catch (Exception ex)
		{
			// Every failure, whether no selection or a bad cell value, is shown as an error and
			// then rethrown as NullException, so save never completes normally after an error.
			UIDMessageDialog.showErrorDialog (UIDMessageDialog.ERROR, null, "Trunk Port Error", ex.getMessage());
			throw new NullException();
		}

	}

	private int getVlanNumberAtRow(int row)
	{
		IntegerColumnBD tempCol = (IntegerColumnBD) table._columngroup._columns[0];

		return (row >= 0) ? tempCol.getVal(row).intValue() : -1;
	}

	public int getDefaultVlan()
	{
		return selectedDefaultVLAN;
	}
}
