/*
 * Builds a UI group for choosing which VLANs are allocated: a read-only text field shows the
 * selected set, a table has one row per VLAN in the full set with ID, allocate checkbox, alias and
 * group ID columns, and an add button sits below. The two caller-supplied IntSets are kept as
 * shared references and changed in place as the user ticks rows or adds ranges, so the caller sees
 * the edits. Adding a range opens a dialog that checks the range text and start alias, then the
 * table is cleared and rebuilt from the sets, with dialog aliases kept in a hashtable across
 * rebuilds. Each row's "..." button opens a group selector and writes the chosen ID into that
 * row's group cell.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.VLANGroupSelector;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorColumnBD;
import com.cisco.nm.uid.base.SelectorValue;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;

import java.util.Hashtable;
import java.util.Iterator;

public class VlanAssignedGroup extends GroupBD 
{
	/**
	 * _all holds every VLAN shown as a row and _selected the ticked subset; both are the caller's
	 * objects, not copies.
	 */
	IntSet _all, _selected;
	StringFieldBD _textField;
	TableBD _table;
	IntegerColumnBD _intColumn;
	BooleanColumnBD _booleanColumn;
	StringColumnBD _aliasCol;
	SelectorColumnBD _gIDCol;
	/**
	 * In edit mode a selected VLAN with no alias from the add dialog shows the context's alias for
	 * it.
	 */
	boolean _isEdit;
	C6KFWSM _fwsm;
	FwContext _fwCon;
	/**
	 * Maps an Integer VLAN ID to the alias derived in the add dialog; it starts empty for each new
	 * group.
	 */
	Hashtable _aliasHash;
	
    
    public VlanAssignedGroup(IntSet all, IntSet selected,   
                                    StringColumnBD alias, 
                                    SelectorColumnBD gID,
                                    boolean isEdit, FwContext fwCon, 
                                    C6KFWSM fwsm)
    {
		_textField = null;
		_intColumn = null;
		_booleanColumn = null;
		_aliasCol = null;
		_gIDCol = null;
				
    	_isEdit = isEdit;
		_all = all;
		_selected = selected;
		_aliasCol = alias;
		_gIDCol = gID;
		_fwCon = fwCon;
		_fwsm = fwsm;
		_aliasHash = new Hashtable();
		
    	init();
    }
    
    private void init()
    {

		_textField = new StringFieldBD();
		_textField.setAlias("Selected VLANs");
		
		// An empty selection shows "<None>" instead of the set's string form.
		if (_selected.size() != 0)
		{
			_textField.setVal(_selected.toString());
		}
		else
		{
			_textField.setVal("<None>");
		}
		_textField._options.incl(FieldOption.READONLY);
		add(_textField);
		
		_table = new TableBD();

		_intColumn = new IntegerColumnBD();
		_intColumn.setLabel("VLAN ID");		
		_table.add(_intColumn);

		// Ticking or unticking a row updates _selected and enables or disables that row's alias
		// and group cells, which sit at column indexes 2 and 3.
		_booleanColumn = new BooleanColumnBD()
		{
			public void g$onChange(int row )
			{
				if(getVal(row))
				{
					_selected.add(_intColumn.getVal(row).intValue());
					_table.setCellEnabled(row, 2, true);
					_table.setCellEnabled(row, 3, true);

				}
				else
				{
					_selected.remove(_intColumn.getVal(row));
					_table.setCellEnabled(row, 2, false);
					_table.setCellEnabled(row, 3, false);
				}
				
				// Falls back to "<None>" when the set prints as an empty string.
				String value = _selected.toString();
				if(value != null && value.length() != 0)
				{
					_textField.setVal(_selected.toString());
				}
				else
				{
					_textField.setVal("<None>");
				}
			}
		};	
		_booleanColumn._options.incl(ColumnOption.EDITABLE);
		_booleanColumn.setLabel("Allocate");
		_table.add(_booleanColumn);

		// Column order fixes the indexes used by setCellEnabled: VLAN ID 0, Allocate 1, alias 2,
		// group ID 3.
		_table.add(_aliasCol);
		_table.add(_gIDCol);

		// With a null full set the table gets its columns but no rows.
		if (_all != null)
		{
			populateData(); // filling the table
		}
		
		add(_table);

		// The add button goes in grid row 2, under the table, anchored to the east edge.
		add(constructAdd(),new LayoutConstraints().setGridx(0).setGridy(2).setGridwidth(0).setGridheight(0).setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.EAST).setFill(FillType.NONE));
    }
	
	private StdButtonBD constructAdd()
	{
		StdButtonBD add = new StdButtonBD(ButtonType.ADD)
		{
			public void m$action() throws Exception
			{	
				VLANRangeDlg addDlg = new VLANRangeDlg();
				addDlg.open();			
				
				// Acts only when the dialog returns action 0 with at least one parsed VLAN; any
				// other result leaves the table as it was.
				if ((addDlg.getAction() == 0) && addDlg._vlans.size() > 0)
				{					
					// The new VLANs are merged into both sets, marked as selected, through the
					// range's string form.
					_selected.add(addDlg._vlans.toString());
					_all.add(addDlg._vlans.toString());
					// populateData only appends, so the old rows must be cleared first or every
					// VLAN would appear twice.
					_table.clearRows();
					
					// update Hashtable					
					updateHash(addDlg);					
											
					// populate data into the table 			
					populateData();					
					_table.refresh();					
					_textField.setVal(_selected.toString());
				}
			}
		};
	
		return add;
	}
		
	private void updateHash(VLANRangeDlg dlg)
	{
		// Records the alias given for each VLAN of the confirmed range, keyed by Integer, so later
		// table rebuilds show it; a VLAN given no alias has no entry.
		Iterator itr = dlg._vlans.iterator();
		while (itr.hasNext())
		{
			Integer vlan = (Integer)itr.next();
			String alias = dlg.getAlias(vlan.intValue());
			if (alias.length() > 0)
				_aliasHash.put(vlan, alias);
			else
				_aliasHash.remove(vlan);
		}	
	}
	
	/**
	 * i counts entries taken from _all and serves as the row index for enabling the alias and
	 * group cells of the row just appended.
	 */
	private void populateData()
	{			
		String val;
		int vlanId;
		int i = 0;
		
		Iterator itr = _all.iterator();
		while (itr.hasNext())
		{
			Integer vlan = (Integer)itr.next();
			if (vlan != null)
			{
				vlanId = vlan.intValue();
				
				_intColumn.appVal(vlanId);
				
				// selected?
				if ((_selected != null) && _selected.contains(vlanId))
				{
					_booleanColumn.appVal(true);
					_table.setCellEnabled(i, 2, true);
					_table.setCellEnabled(i, 3, true);
				}
				else
				{
					_booleanColumn.appVal(false);
					_table.setCellEnabled(i, 2, false);
					_table.setCellEnabled(i, 3, false);
				}
				
				// In edit mode a selected VLAN uses its dialog alias, else the context's alias,
				// and an unselected one gets an empty alias; otherwise only a dialog alias is
				// shown, whatever the selection.
				if (_isEdit)
				{
					if ((_selected != null) && _selected.contains(vlanId))
					{
						// The int key is autoboxed to an Integer, matching the keys stored by
						// updateHash.
						if (_aliasHash.containsKey(vlanId))
						{
							_aliasCol.appVal((String)_aliasHash.get(vlanId));
						}
						else
						{
							_aliasCol.appVal(_fwCon.getAliasFromVlan(vlanId));
						}
					}	
					else
					{
						_aliasCol.appVal("");
					}
				}
				else
				{
					if (_aliasHash.containsKey(vlanId))
					{					
						_aliasCol.appVal((String)_aliasHash.get(vlanId));
					}
					else
					{
						_aliasCol.appVal("");
					}
				}
					
				GrpSelMenuBtn menuBtn; 
				val = "";
				menuBtn = createGrpSel(vlanId, i);
				
				// Group ID
				if (_fwsm.getServices().isVlanInGroup(vlanId)) {
					val = String.valueOf(_fwsm.getServices().getVGId(vlanId));
				}
				else
				{
					VlanGroup[] vGroups = _fwsm.getAssignedVlanGroups();
					if (vGroups != null && vGroups.length != 0) {
						val = String.valueOf(vGroups[0].getId());
					}
					else {
						val = String.valueOf(_fwsm.getServices().getAvailableGrpId());
					}
				}				
				
				// Each group cell pairs the displayed ID with its row's selector button.
				_gIDCol.appVal(new SelectorValue(val, menuBtn));
			}
			
			i++;
		}
	}
	
	/**
	 * Collects a VLAN range and a start alias; doOK fills _vlans, _alias and _startID, which
	 * getAlias then reads.
	 */
	class VLANRangeDlg extends DialogBD
    {
    	StringFieldBD _vlanRangeFld, _aliasBD;
		IntSet _vlans;
		String _aliasStr, _alias;
		int _startID;
			
		public VLANRangeDlg()
		{    		
			_title = "Enter VLAN Range"; 
						
			_vlanRangeFld = StringFieldBD.create("VLAN Range","");
			add(_vlanRangeFld);
			
			LabelBD exField = new LabelBD()
			{
		        public void adjustConstraints()
		        {
		            _layoutConstraints.setGridwidthRemainder();
		        }
			};		
			
			exField.setText("(Example: 22-27 OR 22)");
			
			add(exField);
			
			_aliasBD = StringFieldBD.create("Start Alias","");
			add(_aliasBD);
			
			_buttons = new ButtonBD[]{
	        new StdButtonBD(ButtonType.OK),
	        new StdButtonBD(ButtonType.CANCEL),
	        new StdButtonBD(ButtonType.HELP, "fwsm_context_range")
	        };
		}
				
		/**
		 * Derives the alias for one VLAN: the prefix plus the start number offset by the VLAN's
		 * distance from the first element of the range, so with prefix "x", start 5 and range
		 * 22-27, VLAN 24 gets 24 - 22 = 2 and returns "x7".
		 */
		public String getAlias(int vlan)
		{
			if ((_vlans == null) || !_vlans.contains(vlan))				
				return "";
			
			if (_alias.trim().length() == 0)
				return "";
			
			if (_startID == -1) // start alias does not end with a number
				return _alias;
			
			int[] arr = _vlans.toArray();
			int diff = vlan - arr[0];
			int id = _startID + diff; 
			
			return _alias + id;			
		}
		
		
		private boolean isHyphen(char ch)
		{				
			Character dash = new Character('-');
			if(dash.compareTo(new Character(ch)) ==0 )
			{
				return true;	
			}
			return false;
		}
		
		// Accepts "N" or "N-M" with optional whitespace around the hyphen; state 6 is the error state
		private void validateInput(String input) throws DiceException
		{		
			int state = 0;
			input = input.trim();
			for (int i =0 ; i < input.length() ; i++)
			{
				char ch = input.charAt(i);
				switch(state)
				{
					case 0:
						if(Character.isDigit(ch))
						{
							state = 1;
						}
						else
						{
							state = 6;
						}
						break;
					case 1:
						if(Character.isDigit(ch))
						{
							state = 1;
						}
						else if (Character.isWhitespace(ch))
						{
							state = 2;	
						}
						else if(isHyphen(ch))
						{
							state = 3;
						}
						else
						{
							state = 6;
						}
						break;
					case 2:
						if (Character.isWhitespace(ch))
						{
							state = 2;	
						}
						else if(isHyphen(ch))
						{
							state = 3;
						}
						else
						{
							state = 6;
						}
						
						break;
					
					case 3:		
					
						if (Character.isWhitespace(ch))
						{
							state = 4;	
						}
						else if(Character.isDigit(ch))
						{
							state = 5;
						}
						else
						{
							state = 6;
						}
						break;
						
					case 4:
					
						if (Character.isWhitespace(ch))
						{
							state = 4;	
						}
						else if(Character.isDigit(ch))
						{
							state = 5;
						}
						else
						{
							state = 6;
						}
						break;
					case 5:
						if(Character.isDigit(ch))
						{
							state = 5;
						}						
						else
						{
							state = 6;
						}
						break;
				}
				
				if (state == 6)
				{
					throw new DiceException();
				}
			}
			// Only a finished number is accepted, so "22-" ends in state 3 and an all-blank input
			// stays in state 0; both throw.
			if (state != 1 && state != 5)
			{
				throw new DiceException();
			}
		}
		
		/**
		 * Runs the checks in order and returns at the first failure after showing an error, so
		 * super.doOK is called only when every check passes.
		 */
		public void doOK()
		{			
			// A fresh set on each OK press keeps VLANs from a rejected attempt out of the result.
			_vlans = new IntSet();

			if (_vlanRangeFld.getVal() == null || _vlanRangeFld.getVal().trim().length() <= 0)
			{
				// show the error message						
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,  _engine.getMainFrame(),                                                     								         "Allocate VLAN Error","Enter a valid range of VLANs;\nfor example, 22-27 OR just 22.");						
				return;
			}
			
			// is the vlan range valid?
			try
			{
				validateInput(_vlanRangeFld.getVal());
				// The catch below covers both the syntax check and the set's own parsing of the
				// range text.
				_vlans.add(_vlanRangeFld.getVal());
			}
			catch (Exception ex)
			{
				// show the error message						
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,  _engine.getMainFrame(),                                                     								         "Allocate VLAN Error","Enter a valid range of VLANs;\n for example, 22-27, OR just 22");						
				return;	
			}
						
			// is the range valid?
			try
			{				
				// Hands the parsed range to the enclosing group's isVlanRangeValid; any
				// DiceException it throws is shown with its own message.
				isVlanRangeValid(_vlans);
	        }
			catch (DiceException ex)
			{
				// show the error message
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
		               				            _engine.getMainFrame(),
		                                       "Allocate VLAN Error",
		                                       ex.getMessage());
				return;
			}									
								
			// Resetting here keeps an alias from an earlier rejected attempt from carrying over
			// into getAlias.
			_alias = ""; 
			_startID = -1; // -1 means the alias has no numeric suffix
								
			// is the alias valid?				
			try
			{
				_aliasStr = _aliasBD.getVal();										
					
				if (_aliasStr != null && _aliasStr.trim().length() > 0)
				{	
					_aliasStr = _aliasStr.trim();
					FwContext.validatealias(_aliasStr);
					_alias = FwContext.getAlias(_aliasStr);
					_startID = FwContext.getAliasId(_aliasStr);				
					
					// if the start alias does not end with number && there are more than one vlans in the range -- alias will not be applied 							
					if (_vlans.size() > 1 && _startID == -1)
					{
						throw new DiceException("The Alias specified does not end with a number and there are more than one VLANs in the VLAN Range. Please specify the start alias again.");
					}											
				}									
			}
			catch(DiceException ex)
			{
				// show the error message						
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,  _engine.getMainFrame(),                                                     								         "Allocate VLAN Error", ex.getMessage());						
				return;	
			}			
			catch (Exception ex)
			{
				// show the error message						
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,  _engine.getMainFrame(),                                                     								         "Allocate VLAN Error","The Alias specified is invalid. Please specify a valid Alias.");						
				return;	
			}
				
			// Check: The above alias is not already used 
			// get the vlan range corresponding to the start alias and compare it with the vlan range enter it.
            // If they are not the same raise an exception.


			try
			{
				// For each VLAN in the range this builds the alias it would get and rejects it if
				// a ticked row outside the range already holds that alias; a start alias "x5" on
				// range 22-23 checks "x5" and then "x6".
				if (_alias != null && _alias.trim().length() != 0)
				{
					int idx = _startID; // start ID
					Iterator itr = _vlans.iterator();
					Integer vlanObj;
					int vlanId; 

					while (itr.hasNext())
					{
						vlanObj = (Integer)itr.next();

						// is the alias in the range?
						String name = (_startID == -1) ? _alias : _alias + idx;
						// A result of -1 means no row holds this alias, so there is nothing to
						// clash with.
						int rowIdx = _aliasCol.getRowIndex(name);
						if (rowIdx != -1)
						{
							// Is the row selected?
							boolean sel = _booleanColumn.getVal(rowIdx);
							if (sel)
							{
								vlanId = _intColumn.getVal(rowIdx);

								if (!_vlans.contains(vlanId))
								{
									// vlan range does not contain the vlanId => alias is used by another row
									throw new DiceException("Alias {0} is already used by another VLAN {1}. Please use another alias.", name, new Integer(vlanId));
								}
							}
						}
						idx++;
					}
				}
			}
			catch (Exception ex)
			{
				// show the error message						
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,  _engine.getMainFrame(),                                                     								         "Allocate VLAN Error", ex.getMessage());						
				return;	
			}
			
			
			// _vlans is non-empty whenever parsing succeeded, so this mainly guards against a
			// range that parsed to no VLANs.
			if (_vlans.size() > 0)
				super.doOK();
			
        }
	}
	
	/**
	 * Returns the live set shared with the table, not a copy.
	 */
	public IntSet getSelectedIntSet()
	{
		return this._selected;
	}
	
	/**
	 * Gives the table row holding this VLAN ID, looked up in the ID column.
	 */
	public int getRowIndex(int vlan)
	{
		return _intColumn.getRowIndex(new Integer(vlan));
	}
	
	public void isVlanRangeValid(IntSet vlans) throws DiceException
	{
	}
	
	private GrpSelMenuBtn createGrpSel(int vlanNo, int rowNo) {
		GrpSelMenuBtn grpsel = new GrpSelMenuBtn(vlanNo, rowNo);
		grpsel.setLabel("...");
		return grpsel;
	}
	
	/**
	 * Keeps the row number so the chosen group is written to the matching cell of the group
	 * column.
	 */
	class GrpSelMenuBtn extends MenuButtonBD {
		int _rowNo;
		
		GrpSelMenuBtn(int vlanNo, int rowNo) {
			 _rowNo = rowNo;
		}

		public void m$action() {			
			VLANGroupSelector groupSelector = new VLANGroupSelector(_fwsm);
			groupSelector.constructUI();
			groupSelector.open();
			// On action 0 a positive group ID replaces the row's selector value in place; a zero
			// or negative ID leaves it unchanged.
			if(groupSelector.getAction() == 0) {
				int gid = groupSelector.getVLANGroup();
				
				if (gid > 0) 
				{					
					_gIDCol.getVal(_rowNo)._selValue = "" + gid;					
				}
			}
		}
	}
}
