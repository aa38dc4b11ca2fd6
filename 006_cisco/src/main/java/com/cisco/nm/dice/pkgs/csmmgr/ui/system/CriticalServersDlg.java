/*
 * Shows the virtual server names from a VserverModel in a table with one checkbox per row, checks
 * those already stored in the device registry, and writes the checked names back when save is
 * called. The constructor builds the note, the table and the Select All box, then fills the rows.
 * The row checkboxes and Select All update each other through their change handlers. _onChangeFlag
 * tells the Select All handler whether an uncheck came from a row or from the user.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.system;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.dice.registry.Registry;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Arrays;
import java.util.Vector;

public class CriticalServersDlg extends DialogBD
{
	Device _device;
	VserverModel _vsModel;
	
	TableBD _table;
	String _tableTitle;

	String _columnTitle;

	StringColumnBD _names;
	BooleanColumnBD _select;
	BooleanFieldBD _selectAll;
	/**
	 * Set when a row is unchecked, so that the clearing of Select All that follows does not
	 * uncheck the other rows; cleared again whenever Select All is checked.
	 */
	boolean _onChangeFlag = false;

	public CriticalServersDlg(Device device, VserverModel vsModel) throws Exception
	{
		_device = device;
		_vsModel = vsModel;
		// constructUI must run before populateUI, because populateUI appends values to the _names
		// and _select columns that constructDialogPages creates.
		constructUI();
		populateUI();
		_title = "My Virtual Servers";
		setHelpTag("crit_srvr");
		setSize(360, 400);
	}

	void constructUI() throws Exception
	{
		constructDialogPages();
		constructDialogButtons();
	}

	void constructDialogPages()
	{
		//Note
		LabelBD note = new LabelBD();
		note.setText("Check one or more Virtual Servers in the list below and"
			 + " then click OK.  The checked Virtual Servers will be saved as"
			 + " part of your user preferences for future use.");
		note.setWidth("Check one or more Virtual Servers in the list below and then click OK.");

		//Table
		_table = new TableBD();
		_table._title = _tableTitle;

		//Names of the Virtual servers.....
		_names = new StringColumnBD();
		_names.setLabel("Virtual Server Name");
		
		//A check box interacting column
		_select = new BooleanColumnBD() 
				{ 
					public void g$onChange (int row) 
					{
						// Unchecking any row clears Select All, and the flag is set first so the
						// Select All handler keeps the other rows. Example: three rows all
						// checked, uncheck row 1; the flag becomes true, Select All goes false,
						// and rows 0 and 2 stay checked.
						if(!getVal(row)) {
							_onChangeFlag = true;
							_selectAll.setVal(false);
						}
						else {
							// After a row is checked, every row is scanned, and Select All is set
							// only when no row is left unchecked.
							int rows = _table.getRowCount();
							boolean isallrowSelected = true;
							for(int i=0; i<rows; i++)
								if(!getVal(i))
										isallrowSelected = false;
							if(isallrowSelected)
								_selectAll.setVal(true);
						}
					}
				};
		_select.setLabel("Select");
		_select._options.incl(ColumnOption.EDITABLE);
		_select.setWidth("XXXXXXXXXXX");

		_table.add(_names);
		_table.add(_select);

		add(note, 
		    new LayoutConstraints()
			.setGridx(0)
			.setGridy(0)
			.setWeightx(0.0)
			.setWeighty(0.0)
			.setAnchor(AnchorType.NORTHWEST)
			.setFill(FillType.BOTH));

		add(_table, 
		    new LayoutConstraints()
			.setGridx(0)
			.setGridy(1)
			.setWeightx(1.0)
			.setWeighty(1.0)
			.setAnchor(AnchorType.NORTHWEST)
			.setFill(FillType.BOTH));
		
		//Select ALL
		_selectAll = new BooleanFieldBD() { 
			public void g$onChange() 
			{
				int rows = _table.getRowCount();
				// Checking Select All checks every row and resets the flag, so a later direct
				// uncheck of Select All clears all rows again.
				if(getVal())
				{
					for(int i = 0; i<rows; i++)
						_select.setVal(i, true);
					_onChangeFlag = false;
				}
				else
				{
					// An uncheck caused by a row handler (flag set) leaves the rows as they are;
					// only a direct uncheck by the user clears them all.
					if(!_onChangeFlag)
						for(int i = 0; i<rows; i++)
							_select.setVal(i, false);
				}
				// Refreshes the table so the checkbox values set in code are shown.
				_table.refresh();
			} 
		};
		
		_selectAll.setAlias("Select All");
		
		add(_selectAll, 
			    new LayoutConstraints()
				.setGridx(0)
				.setGridy(2)
				.setWeightx(0.0)
				.setWeighty(0.0)
				.setAnchor(AnchorType.NORTHWEST)
				.setFill(FillType.BOTH));
	}

	void populateUI()
	{
		Vector vs = new Vector();
		vs = _vsModel.getVserverNames();

		String temp = _device._dc._hostname;
		// Dots in the hostname become underscores so the hostname stays one segment of the dotted
		// registry key. Example: hostname "a.b" with slot 3 gives appName +
		// ".a_b_slot3_critical_virtual_servers"; save builds the same key.
		temp = temp.replace('.', '_');

		String critical_servers[] = _device.getRegistry().getStringArray(Env.appName+"."+temp+"_slot"+Descr.slotNo+"_critical_virtual_servers");
		Vector crtServs = new Vector();
		// With no stored array every row starts unchecked. Otherwise a row is checked when its
		// name is in the stored list, and stored names the model no longer returns are ignored.
		if(critical_servers != null)
		{
			crtServs.addAll(Arrays.asList(critical_servers));
			int count = vs.size();
			for (int i =0; i < count; i++)
			{
				_names.appVal(vs.elementAt(i).toString());
				if(crtServs.contains(vs.elementAt(i).toString()))
					_select.appVal(true);
				else
					_select.appVal(false);
			}
		}
		else //No saved selection yet
		{
			int count= vs.size();
			for (int i =0; i < count; i++) {
				_names.appVal(vs.elementAt(i).toString());
				_select.appVal(false);
			}
		}
	}

	void constructDialogButtons() {
		_buttons = new ButtonBD[] {
			new StdButtonBD(ButtonType.OK),
			new StdButtonBD(ButtonType.CANCEL),
			new StdButtonBD(ButtonType.HELP),
		};
	}

	public void save() throws Exception
	{
		Vector res = new Vector();
		// Collects the checked names in table order; when nothing is checked, an empty array is
		// stored.
		int count = _table.getRowCount();
		for(int i = 0; i < count; i++)
			if(_select.getVal(i))
				res.add(_names.getVal(i));
		
		String result[] = new String[res.size()];
		res.copyInto(result);
		
		String temp = _device._dc._hostname;
		temp = temp.replace('.', '_');

		Registry reg = _device.getRegistry();
		// Replaces the previous selection under the same key; reg.save then writes the registry
		// out.
		reg.set(Env.appName+"."+temp+"_slot"+Descr.slotNo+"_critical_virtual_servers", result);
		reg.save();
	}
}
