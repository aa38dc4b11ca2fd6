/*
 * Builds a tunnel-interface panel for one device. It holds a sortable, multi-select table of the
 * tunnel interfaces read from the device's InterfaceModel, a row of Add/Edit/Delete/Reset buttons
 * and a read-only details group. Add and Edit open create, edit or multi-edit dialogs, and Delete
 * removes tunnels through the model; after each change the table is rebuilt from the model and
 * rows are reselected by tunnel name. Selecting one row fills the details group and enables the
 * Edit, Delete and Reset buttons, while selecting several clears the details. The table remembers
 * the selected names so that showing it again can restore the selection after the rebuild.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SortedInterfacesVector;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TunnelInterface;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * Top-level group holding one labelled subgroup, which stacks the table, the button row and the
 * details group in that order.
 */
public class TunnelGrp extends GroupBD
{
	//required to invoke methods/get data in IM
	Device _device;
	
	//tunnel table
	TunnelTbl _tbl;
	
	/**
	 * Read by the table's selection handlers, so it has to be set before any row can be selected.
	 */
	TunnelDetailsGrp _detailsGrp;
	
	// buttons
	StdButtonBD _addBtn;
	EditBtn _editBtn;
	DeleteBtn _deleteBtn;
	ResetBtn _resetBtn;
	
	//The interface model.
	InterfaceModel _im;
	
	public TunnelGrp(Device device)
	{
		_device = device;
		
		// The model is looked up before construct() because ResetBtn is given _im and the table's
		// refresh reads it.
		_im = 
			(InterfaceModel) _device.lookupModel(InterfaceModel.class);
		construct();
		setHelpTag("ports_tunnel");
	}
	
	public void construct()
	{
		GroupBD tblGrp = new GroupBD();
		tblGrp.setLabel("Tunnel Interfaces");
		_tbl = new TunnelTbl();
		tblGrp.add(_tbl);
		
		//init & disable buttons
		_addBtn = new AddBtn();
		_editBtn = new EditBtn();
		_deleteBtn = new DeleteBtn();
		_resetBtn = new ResetBtn(_tbl, _device, _im);
		
		// Only Add starts enabled; g$onSelect enables the other three once a single row is
		// selected, and deleteAction disables them again when the model holds no tunnels.
		_editBtn.setEnabled(false);
		_deleteBtn.setEnabled(false);
		_resetBtn.setEnabled(false);

		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		btnGrp.add(new ButtonBD[] { 
								_addBtn, 
								_editBtn, 
								_deleteBtn, 
								_resetBtn
								});
		tblGrp.add(btnGrp);
		
		_detailsGrp = constructDetailsGrp();
		tblGrp.add(_detailsGrp);
		
		add(tblGrp);
	}
	
	private TunnelDetailsGrp constructDetailsGrp()
	{
		TunnelDetailsGrp detGrp= new TunnelDetailsGrp();
		return detGrp;
	}
	
	class AddBtn extends StdButtonBD
	{
		AddBtn() 
		{
			super(ButtonType.ADD);
		}	
		public void m$action()
		{
			addAction();
		}
	}
	
	/**
	 * Popup the create dialog and add a new tunnel. 
	 */
	void addAction()
	{
		TunnelCreateDlg createDlg = 
			new TunnelCreateDlg(_device, _im);

		createDlg.open();
		
		// A getAction() result of 1 is treated as cancel; otherwise the table is rebuilt from the
		// model and the row whose name matches the dialog's _tunnel._name is selected.
		if (createDlg.getAction() == 1)
		{
			return;	// operation cancelled
		}
		_tbl.refresh();
		_tbl.setSelectedRow(_tbl._tunnelName,createDlg._tunnel._name);
	}
	
	class EditBtn extends StdButtonBD
	{
		EditBtn () 
		{
			super(ButtonType.EDIT);
		}	
		public void m$action()
			throws Exception
		{
			editAction();
		}
	}
	
	/** 
	 * Perform an edit action
	 */
	void editAction() 
	{
		// Branches on the selection count: none shows an error, one opens the single editor if the
		// encapsulation allows it, and more than one opens the multi-editor.
		int c = _tbl.getSelectedRowCount();
		if(c==0)
		{
			UIDMessageDialog.showErrorDialog (0, 
					_engine.getMainFrame(), 
					"Tunnel Interface Error", 
					"Select Tunnel(s) and click Edit");
			
			return;
		}
		else if (c==1)
		{
   			Object[] val = _tbl.getSelectedRowValue();
   			TunnelInterface tunnel = (TunnelInterface)_im.getIntf(
					(String)val[0]);
   			String encapStr = tunnel.getEncapStr();
   			// Null, blank, "Multipoint GRE" and "IP GRE" encapsulations pass to the editor; any
   			// other string is put into the message through MessageFormat's {0} placeholder and the
   			// edit stops.
   			if(encapStr != null && 
   					!encapStr.trim().equals("") && 
   					!encapStr.equals("Multipoint GRE") &&
   					!encapStr.equals("IP GRE"))
   			{
   				//Edit for tunnels with other encapsulation is NOT supported.
   				Object[] obj = new Object[1];
   				obj[0] = encapStr;
   				String msg = MessageFormat.format(
   						"Edit operation on a tunnel interface with encapsulation {0} is not supported.", 
   						obj);
   				UIDMessageDialog.showErrorDialog (0, 
						_engine.getMainFrame(), 
						"Tunnel Interface Edit Error", 
						msg);
   				return;
   			}
   			else
   			{
   				openEditDlg(tunnel);
   			}  
		}
		else if (c > 1)
		{
			int[] selectedRows = _tbl.getSelectedRows();
			SortedInterfacesVector selectedIntfs = new SortedInterfacesVector();
			//Construct a sorted list of tunnel interfaces
			for (int i = 0, l = selectedRows.length; i < l; i++)
			{
				// Each selected row index is turned into its tunnel name and then into the model's
				// interface, so the dialog works on model objects rather than on table values.
				Interface intf = _im.getIntf(_tbl._tunnelName.getVal(selectedRows[i]));
				selectedIntfs.addElement(intf);
			}
			// After sorting, the multi-edit dialog gets the tunnels in the vector's sort order
			// rather than in the order the rows were selected.
			selectedIntfs.sort();

			//selectedIntfs is a sorted V of Intfs which has to be converted
			//to an array of TunnelInterfaces for TunnelMultiEditDlg
			TunnelInterface[] intfsArray = new TunnelInterface[selectedIntfs.size()];
			selectedIntfs.copyInto(intfsArray);
			
			openMultiEditDlg(intfsArray);
		}
	}
	
	void openEditDlg(TunnelInterface intf)
	{	
		TunnelEditDlg editDlg = new TunnelEditDlg(intf);
		editDlg.open();
	
		if (editDlg.getAction() == 1)
		{
			return;	// operation cancelled
		}
	
		// Reselection uses the name from the dialog's _tunnel, not from the argument passed in.
		intf = editDlg._tunnel;
		_tbl.refresh();
		_tbl.setSelectedRow(_tbl._tunnelName,intf._name);
		
	}
	
	private void openMultiEditDlg(TunnelInterface[] intfs)
	{
		TunnelMultiEditDlg multiEditDlg = new TunnelMultiEditDlg(_im, intfs,_device);
		multiEditDlg.open();
	
		if (multiEditDlg.getAction() == 1)
		{
    		return;	// operation cancelled
		}
		// refresh() rebuilds every row, so each edited tunnel is found again by name and all of
		// their new indexes are selected together.
		intfs = multiEditDlg._tIntfs;
		_tbl.refresh();
		int n = intfs.length;
		int[] rs = new int[n];
		for(int i=0;i<n;i++)
		{
			rs[i] = _tbl._tunnelName.getRowIndex(intfs[i]._name);
		}
		_tbl.setSelectedRows(rs);
	}

	class DeleteBtn extends StdButtonBD
	{
		DeleteBtn() 
		{
			super(ButtonType.DELETE);
		}	
		public void m$action()
			throws Exception
		{
			deleteAction();
		}
	}
	
	/**
	 * Delete the selected tunnel(s)
	 */
	void deleteAction()
	{	
		if(_tbl.getSelectedRowCount()==0)
		{
			   UIDMessageDialog.showErrorDialog (0, 
					_engine.getMainFrame(), 
					"Tunnel Interface Error", 
					"Select Tunnel(s) and click Delete");
			   return;
		}
		
		// A second guard: a selected-row value of -1 also ends the delete without doing anything.
		if(_tbl.getSelectedRow() == -1) 
		{
			return;
		}
		
		// Row indexes and row values are taken before the confirmation and before any removal,
		// because removing rows changes both.
		int rows[] = _tbl.getSelectedRows();
		
		Object[][] vals = _tbl.getSelectedRowValues();
	
		int returnVal = UIDMessageDialog.showErrorDialog (1, 
				getEngineIf().getMainFrame(), 
				"Warning", 
				"Continue deleting tunnel(s)?");
		// A return value of 1 from the confirmation dialog ends the action without deleting
		// anything.
		if (returnVal == 1)
		{
			return;
		}
		int selectedRow = _tbl.getSelectedRow();
		// maxRow is the last valid index once the selected rows are gone; with 5 rows and 2
		// deleted it is 5-2-1=2.
		int maxRow = _tbl.getRowCount() - rows.length - 1;
		try
		{
			for(int i =0, l = vals.length; i < l; i++)
			{
				String tunnelName = (String)vals[i][0];
				_im.deleteTunnel((TunnelInterface) _im.getIntf(tunnelName));                   
				// Each removal shifts the later rows up by one, so subtracting i finds the next
				// selected row; for selected rows 1 and 3, the second removal uses 3-1=2. This
				// relies on rows and vals being in the same ascending order.
				_tbl.removeRow(rows[i] - i);      
				
			}
			_tbl.refresh();
			
			// Keeps the selection near the old one: with selectedRow 3 and maxRow 2, row 2 is
			// selected. If no rows remain, maxRow is negative and nothing is selected.
			if(maxRow >= 0)
			{
				_tbl.setSelectedRow(maxRow < selectedRow ? maxRow : selectedRow);
			}
			// Counts tunnels in the model rather than in the table, and disables the buttons that
			// need a selection when none remain.
			int rowCount = _im.getTunnelInterfaces().length;
			if (rowCount <= 0) {
				try
				{
					_editBtn.setEnabled(false);
					_deleteBtn.setEnabled(false);
					_resetBtn.setEnabled(false);
				}catch(Exception ex)
				{
				}
			}

		} catch(DiceException ex)
		{
			// A DiceException from deleteTunnel ends the loop, so tunnels deleted before it stay
			// removed and the refresh and reselection above are skipped.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
				null, 
				"Delete Tunnel Interface", 
				ex.getMessage());
		}
	}
	
	/**
	 * Table of tunnel rows that is rebuilt from the model on every refresh. It keeps the names of
	 * the selected rows between displays and drives the details group from the selection.
	 */
	public class TunnelTbl extends TableBD
	{   	
		public SortableIntfCol _tunnelName;
		public StringColumnBD _ipAddrMaskCol;
		public StringColumnBD _encap;
		public StringColumnBD _source;
		public StringColumnBD _destination;
		public StringColumnBD _aStatusCol;
		public StringColumnBD _oStatusCol;
		
		// used to store the last selected interface. It is used to ensure that we select
		// the same interface after opening the table.
		Vector _selectedIntfNames = new Vector();
    	
		TunnelTbl()
		{ 
			// MULTI_INTERVAL allows several non-adjacent rows to be selected; editAction and
			// deleteAction both handle that case.
			_selectionMode = SelectionMode.MULTI_INTERVAL;
			
			_tunnelName = new SortableIntfCol();
			_tunnelName.setLabel("Tunnel Name");
			_tunnelName.setWidth("Tunnel3400");
			
			_ipAddrMaskCol = createStrCol("IP Address / Mask", "255.255.255.255/32");
			_encap = createStrCol("Encapsulation", "Multipoint GRE");
			_source = createStrCol("Source", "gigabitethernet");
			_destination = createStrCol("Destination", "255.255.255.255");
			_aStatusCol = createStrCol("Admin Status", null);
			_oStatusCol = createStrCol("Oper Status", null);
			
			add(_tunnelName);
			add(_ipAddrMaskCol);
			add(_encap);
			add(_source);
			add(_destination);
			add(_aStatusCol);
			add(_oStatusCol);
			
		}
		
		/**
		 * Helper function for creating sortable string columns.
		 * @param label the label of the column.
		 * @param width the width of the column (can be null for default).
		 * @return the created column.
		 */
		private StringColumnBD createStrCol(String label, String width)
		{
			StringColumnBD strCol = new StringColumnBD();
			strCol.setLabel(label);
			if (width != null)
				strCol.setWidth(width);
			// Every string column is sortable; the name column uses SortableIntfCol instead of
			// this helper.
			strCol._options.incl(ColumnOption.SORTABLE);
			
			return strCol;
		}
		
		/**
		 * The edit action is invoked on the selected rows.
		 * @exception  Depending on the operations, many exceptions
		 * can be thrown.
		 */
		public void m$action()
			throws Exception
		{
			editAction();
		}
		
		/**
		 * The table is refreshed.
		 * @exception  Exception can be thrown.
		 */
		public void g$onDisplay()
			throws Exception
		{
			// Refreshing first makes the indexes looked up below match the rows as they are now.
			refresh();
			
			// update the selection. This happens if the user has selected
			// rows, went to another tab and then came back.
			
			int l = _selectedIntfNames.size();
			if (l == 0)
			{
				// we haven't selected anything up until now. Select the first
				// item if there is something.
				int len = _tunnelName.length();
				if (len > 0)
					setSelectedRow(0);
			}
			else
			{
				// we had selected something. We only select the rows we had selected
				// before.
				Vector v = new Vector();
				for (int i = 0; i < l; i++)
				{
					// A name whose tunnel no longer exists gives a negative index and is dropped;
					// if none are found, the selection is left as refresh() left it.
					int n = _tunnelName.getRowIndex(_selectedIntfNames.elementAt(i));
					if (n >= 0)
					{
						v.addElement(new Integer(n));
					}
				}
				int vs = v.size();
				if (vs > 0)
				{
					int[] rs = new int[vs];
					for (int i = 0; i < vs; i++)
						rs[i] = ((Integer) v.elementAt(i)).intValue();
					setSelectedRows(rs);
				}
			}
		}
		
		public void refresh()
		{	
			// Columns are cleared before they are refilled, so rows of tunnels deleted since the
			// last refresh don't remain below the rebuilt ones.
			clearAllCols();
			updateDataFromIM();
			super.refresh();
		}
		
		private void clearAllCols()
		{
			_tunnelName.clear();
			_ipAddrMaskCol.clear();
			_encap.clear();
			_source.clear();
			_destination.clear();
			_aStatusCol.clear();
			_oStatusCol.clear();
		}
		
		/**
		 * Update the data in the table from the DM.
		 */
		private void updateDataFromIM()
		{
			// get a list of our tunnel intfs.
			TunnelInterface[] intfs = _im.getTunnelInterfaces();
			
			for (int i = 0; i < intfs.length; i++)
			{
				// The row index is the array index, so the table follows the order that the model
				// returns.
				addRow(intfs[i],i);
			}
			
		}
		
		/**
		 * Add a row to the table.
		 * @param tinf the tunnel interface in the DM.
		 * @param row row to add.
		 */
		private void addRow(TunnelInterface tinf, int row)
		{
			// A null entry is skipped, which leaves its row index unset in every column.
			if (tinf == null)
				return;
			
			_tunnelName.setVal(row, tinf._name);         
			_ipAddrMaskCol.setVal(row, tinf.getPrimIpAddrMaskAsStr()); 
			_aStatusCol.setVal(row, tinf.getAdminStatus()); 
			_oStatusCol.setVal(row, tinf.getStatus());
			_source.setVal(row, tinf.getTunnelSrc());
			_destination.setVal(row, tinf.getTunnelDest());
			_encap.setVal(row, tinf.getEncapStr());
		}
		
		public void updateDetailsGrp(String intfName)
		{
			// The name has to belong to a TunnelInterface in the model; the details are cleared
			// before they are refilled.
			TunnelInterface intf = (TunnelInterface) _im.getIntf(intfName);
			clearDetailsGrp();
			_detailsGrp.updateTunnelDetailsGrp(intf);
		}
		
		public void clearDetailsGrp()
		{
			_detailsGrp.clearTunnelDetailsGrp();
		}
		
		public void g$onSelect()
			throws Exception
		{   
			int c = getSelectedRowCount();
			// An empty selection returns before the stored names are cleared, so g$onDisplay can
			// still restore the previous selection.
			if (c == 0)
			{
				return;
			}
			// clear the vector we used to store the names of the rows in the
	 		// table.
	 		_selectedIntfNames.clear();
			// only one row is selected in the table. Update the details grp.
			if (c == 1) 
			{
				// if there was only one row then we must update the details 
				// Grp with the details of the row that was selected.
				int	n = getSelectedRow();
				if (n != -1) 
				{
					// The buttons are enabled only in this single-row branch; the multi-row branch
					// leaves them as they were.
					_editBtn.setEnabled(true);
					_deleteBtn.setEnabled(true);
					_resetBtn.setEnabled(true);                 	
				}
				// A negative index falls back to row 0 when reading the name.
				if (n < 0)
					n = 0;
				
				// store the selected row in the names vector
				String intfName = _tunnelName.getVal(n);
				_selectedIntfNames.addElement(intfName);
				
				updateDetailsGrp(intfName);
			}
			else 
			{	// more than one row is selected.
				// The names of all selected rows are stored, and the details group, which can show
				// only one tunnel, is cleared.
				int n[] = getSelectedRows();
				for (int i = 0; i < c; i++)
				{
					String intfName = _tunnelName.getVal(n[i]);
					_selectedIntfNames.addElement(intfName);
				}					
				// more than one row has been selected. Clear the details grp.
				clearDetailsGrp();
			}
		}
	}
	
	/**
	 * Read-only details for one tunnel, laid out in three subgroups: interface, mobility and
	 * keepalive. updateTunnelDetailsGrp fills every field, and clearTunnelDetailsGrp empties every
	 * field.
	 */
	public class TunnelDetailsGrp extends GroupBD
	{	
		public IntegerFieldBD _tunnelId;
		public IPAddressFieldBD _ipAdd;
		public StringFieldBD _mask;
		public StringFieldBD _descr;
		public StringFieldBD _bandwidth;
		public StringFieldBD _mtu;
		public StringFieldBD _adminStatus;
		public StringFieldBD _operStatus;
		public StringFieldBD _encap;
		public StringFieldBD _source;
		public StringFieldBD _destination;
		public IntegerFieldBD _nwID;
		public StringFieldBD _attribute;
		public StringFieldBD _kaPeriod;
		public StringFieldBD _kaRetries;
		public StringFieldBD _hAddr;
		
		TunnelDetailsGrp()
		{
			setLabel("Details");
			setBorderDepressed(true);
			
			add(constructIntGrp());
			add(constructMobilityGrp());
			add(constructKeepaliveGrp());
		}
		
		/**
		 * Adjust the constraints of the Group after construction. This
		 * is done by making sure that the weighty is set to zero.
		 */
		public void adjustConstraints() 
		{
			_layoutConstraints.setWeighty(0.0);
		}
		
		public GroupBD constructIntGrp()
		{
			GroupBD grp = new GroupBD();
		    // The horizontal layout places two column subgroups side by side; rtGrp, added first,
		    // holds the identity and addressing fields, and ltGrp holds the endpoints, sizes and
		    // status.
		    grp._layoutMode = Orientation.HORIZONTAL;

		    _tunnelId = createIntFldBD("Tunnel Interface Number");
		    _ipAdd = createIPFldBD("IP Address");		
		    _mask = createStrFldBD("Mask");
		    _hAddr = createStrFldBD("Helper IP Addresses");
		    _descr = createStrFldBD("Description");
		    _encap = createStrFldBD("Encapsulation");
		    _bandwidth = createStrFldBD("Bandwidth");
		    _mtu = createStrFldBD("MTU");
		    _adminStatus = createStrFldBD("Admin Status");
		    _operStatus = createStrFldBD("Oper Status");
		    _source = createStrFldBD("Source");
		    _destination = createStrFldBD("Destination");
		              
		    GroupBD rtGrp = new GroupBD();
		    GroupBD ltGrp = new GroupBD();
		    
		    rtGrp.add(_tunnelId);
		    rtGrp.add(_descr);
		    rtGrp.add(_ipAdd);
		    rtGrp.add(_mask);
		    rtGrp.add(_hAddr);
		    rtGrp.add(_encap);
		    
		    grp.add(rtGrp);

			ltGrp.add(_source);
			ltGrp.add(_destination);
			ltGrp.add(_bandwidth);
			ltGrp.add(_mtu);
			ltGrp.add(_adminStatus);
			ltGrp.add(_operStatus);
	    	grp.add(ltGrp);
		    return grp;
		}
		
		public GroupBD constructMobilityGrp()
		{
			GroupBD grp = new GroupBD();
			grp.setLabel("Mobility");
			grp._layoutMode = Orientation.HORIZONTAL;
			
		  	_nwID = createIntFldBD("Network ID");
		  	_attribute = createStrFldBD("Attributes");
		  	_attribute.setWidth("012345678901234567890123456789012345678901234");
		  	
			grp.add(_nwID);
			grp.add(_attribute);
			return grp;
		}
		
		public GroupBD constructKeepaliveGrp()
		{
			GroupBD grp = new GroupBD();
			grp.setLabel("Keepalive");
			grp._layoutMode = Orientation.HORIZONTAL;
			
		  	_kaPeriod = createStrFldBD("Keepalive Period (seconds)");
		  	_kaRetries = createStrFldBD("Keepalive Retries");
		  	_kaPeriod.setWidth("0123456789012345678901");
		  	_kaRetries.setWidth("0123456789012345678901");
		  	
			grp.add(_kaPeriod);
			grp.add(_kaRetries);
			return grp;
		}
		
		/**
		 * Joins the three mobility flags into one phrase. None set gives an empty string; one set
		 * gives, for example, "Allow Trust".
		 */
		private String getAttributeStr(Interface intfName)
		{
			String str = ""; 
			int atCount = 0;
			boolean bcast = false;
			boolean trust = false;
			boolean snoop = false;
			boolean andAdded = false;

			bcast = ((TunnelInterface)intfName).isMobilityBroadcastAllowed();
			trust = ((TunnelInterface)intfName).isMobilityTrusted();
			snoop = ((TunnelInterface)intfName).isDhcpSnoopPktsAllowed();
			
			if(bcast == true)   atCount++;
			if(trust == true)   atCount++;
			if(snoop == true)   atCount++;
			
			// exactly one attribute is set
			if(atCount == 1)
			{
				str = "Allow";
				if(bcast)
					str += " Broadcast";
				if(trust)
					str += " Trust";
				if(snoop)
					str += " DHCP snooping";
			}
			// Traced cases: broadcast and trust give "Allow Broadcast and Trust"; broadcast and
			// snooping give "Allow Broadcast and DHCP snooping"; trust and snooping give "Allow
			// Trust and DHCP snooping"; all three give "Allow Broadcast , Trust and DHCP
			// snooping".
			if(atCount > 1)
			{
				str = "Allow";
				if(bcast)
				{
					str += " Broadcast";
					bcast = false;                  
					atCount--;
				}
				// Once broadcast is written and exactly one flag is left, " and" is added now, and
				// andAdded stops it from being added a second time below.
				if(!bcast && (atCount == 1))
				{
					str += " and";
					andAdded = true;
				}
				if(trust)
				{
					// A comma is added only when broadcast was written and both trust and snooping
					// are still pending, which happens only when all three flags are set.
					if(atCount == 2 && str.endsWith(" Broadcast"))
						str += " ,";
					str += " Trust";
					trust = false;
					atCount--;               
				}
				if(!trust && !andAdded && (atCount == 1))
					str += " and";
				if(snoop)
					str += " DHCP snooping";
			}
			
			return str; 
		}
		
		
		
		
		/**
		 * Displays detailed information about a particular interface 
		 * in this table
		 * @param intfName the interface
		 */
		public void updateTunnelDetailsGrp(Interface intfName)
		{
			// The argument is cast to both TunnelInterface and L3Interface, so it has to be a
			// tunnel interface whose type is also an L3Interface.
			_tunnelId.setVal(((TunnelInterface)intfName).getTunnelId());
			_descr.setVal(intfName._description);
			_ipAdd.setVal(((L3Interface)intfName).getPrimIpAddr());
			_mask.setVal(((L3Interface)intfName).getPrimIpMaskAsStr());
			_hAddr.setVal(((L3Interface)intfName).getHelperAddress());
			
			// MTU and bandwidth are shown as text with their units appended, for example 1476
			// bytes.
			_mtu.setVal(((TunnelInterface)intfName).getIpMtu() + " bytes");
			_encap.setVal(((TunnelInterface)intfName).getEncapStr());
			_bandwidth.setVal(((TunnelInterface)intfName).getBandwidth() + " kilobits");
			_source.setVal(((TunnelInterface)intfName).getTunnelSrc());
			_destination.setVal(((TunnelInterface)intfName).getTunnelDest());
		
			_adminStatus.setVal(intfName.getAdminStatus());
			_operStatus.setVal(intfName.getStatus());
			
			// A network ID of zero or less is shown as an empty field instead of a number.
			if(((TunnelInterface)intfName).getNetworkId() > 0)
				_nwID.setVal(((TunnelInterface)intfName).getNetworkId());
			else
				_nwID.setVal((Integer)null);
			_attribute.setVal(getAttributeStr(intfName));
			
			// Period and retries are shown only when keepalive is enabled and the value is
			// positive; otherwise the field is blank.
			if((((TunnelInterface)intfName).getkaPeriod() > 0) && 
					((TunnelInterface)intfName).isKeepAliveEnabled())
				_kaPeriod.setVal(String.valueOf(
						((TunnelInterface)intfName).getkaPeriod()));
			else
				_kaPeriod.setVal("");
			
			if((((TunnelInterface)intfName).getkaRetries() > 0) && 
					((TunnelInterface)intfName).isKeepAliveEnabled())
				_kaRetries.setVal(String.valueOf(
						((TunnelInterface)intfName).getkaRetries()));
			else
				_kaRetries.setVal("");
		}
		
		public void clearTunnelDetailsGrp()
		{
			// Every field is set to null so nothing from the previously shown tunnel remains.
			_tunnelId.setVal((Integer)null);
			_descr.setVal((String)null);
			_ipAdd.setVal(null);
			_mask.setVal((String)null);
			_mtu.setVal((String)null);
			_source.setVal((String)null);
			_destination.setVal((String)null);           
			_encap.setVal((String)null);
			_bandwidth.setVal((String)null);
			_hAddr.setVal((String)null);
			
			_adminStatus.setVal((String)null);
			_operStatus.setVal((String)null);
					
			_nwID.setVal((Integer)null);
			_attribute.setVal((String)null);
			_kaPeriod.setVal((String)null);
			_kaRetries.setVal((String)null);
		}
			
		public IntegerFieldBD createIntFldBD(String alias)
		{
			IntegerFieldBD intFld = new IntegerFieldBD();      
			intFld.setAlias(alias);
			// All three field helpers mark their fields READONLY, because the group only displays
			// data and edits go through the dialogs.
			intFld._options.incl(FieldOption.READONLY);
					
			return intFld;
		}
		
		public StringFieldBD createStrFldBD(String alias)
		{
			StringFieldBD str = new StringFieldBD();
			str.setAlias(alias);
			str._options.incl(FieldOption.READONLY);
			return str;
		}
		
		public IPAddressFieldBD createIPFldBD(String alias)
		{
			IPAddressFieldBD ipf = new IPAddressFieldBD();           
			ipf._alias = alias;
			ipf._options.incl(FieldOption.READONLY);

			return ipf;
		}

	}
	
}
