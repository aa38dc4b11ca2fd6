package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SortedInterfacesVector;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Vector;

public class RoutedPortsGrp extends GroupBD
{
	Device _device;
	InterfaceModel _im;
	RoutedPortDetailsGrp _detailsGrp;
	RoutedPortsTbl _tbl;
	EditBtn _editBtn;
	ButtonBD _resetBtn;
	ButtonGroupBD _btnGrp;

	public RoutedPortsGrp(Device device)
	{
		_device = device;
		// The model is looked up once and shared by the details group, table, reset button and
		// edit dialogs.
		_im = (InterfaceModel)_device.lookupModel(InterfaceModel.class);
		construct();       
        setHelpTag("ports_routed");
	}
    
	public void construct()
	{
		_detailsGrp = new RoutedPortDetailsGrp(_im);
		GroupBD tblGrp = new GroupBD();
		tblGrp.setLabel("Routed Ports");
		_tbl = new RoutedPortsTbl();
		tblGrp.add(_tbl);
		// The table is created before constructBtns because ResetBtn is given _tbl.
		constructBtns();
		tblGrp.add(_btnGrp);
		tblGrp.add(_detailsGrp, new LayoutConstraints().setWeighty(0.0).setFill(FillType.HORIZONTAL));
		add(tblGrp);
	}

	private void constructBtns()
	{
		//Add a reset button.
		_resetBtn = new ResetBtn(_tbl, _device, _im);
		// Both buttons start disabled; g$onSelect enables them once at least one row is selected.
		_resetBtn.setEnabled(false);
		_editBtn = new EditBtn();
		_editBtn.setEnabled(false);

		ButtonBD[] buttonList = {_editBtn, _resetBtn};
		_btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		_btnGrp.add(buttonList);
	}

	class EditBtn extends StdButtonBD
	{
		RoutedPortEditDlg _editDlg;
    	
		EditBtn()
		{
			super(ButtonType.EDIT);
		}
    	
		/**
		 * No selection raises an error. One row opens the single edit dialog. Several rows are
		 * mapped by name to interfaces, sorted by SortedInterfacesVector, copied into a RoutedPort
		 * array and opened in the multi edit dialog.
		 */
		public void m$action() throws Exception
		{	
	        int c = _tbl.getSelectedRowCount();
	        if (c == 0)
	        {
	        	throw new UIDException("You have not selected a port. Please select a row and click Edit.").setTitle("Edit Routed Port Error");
	        }
	        else if (c == 1)
	        {
	        	Object[] vals = _tbl.getSelectedRowValue();
		        // Index 0 is the Name column, because _portNameCol is the first column added to
		        // the table.
		        RoutedPort rp = (RoutedPort)_im.getIntf((String)vals[0]);
		        openEditDlg(rp);
	        }
	        else
	        {
	        	int[] selectedRows = _tbl.getSelectedRows();
	        	SortedInterfacesVector selectedIntfs = new SortedInterfacesVector();
	        	Interface intf;
	        	for (int i = 0, l = selectedRows.length; i < l; i++)
	        	{
	        		intf = _im.getIntf(_tbl._portNameCol.getVal(selectedRows[i])); 
	        		selectedIntfs.addElement(intf);
	        	}
	        	selectedIntfs.sort();
	        	RoutedPort[] intfsArray = new RoutedPort[selectedIntfs.size()];
	        	selectedIntfs.copyInto(intfsArray);
	        	openMultiEditDlg(intfsArray);
	        }
		}
    	
		/**
		 * Status 1 is treated as cancel and leaves the table untouched. Otherwise the port is read
		 * back from the dialog, the table is rebuilt, and the row is found again by name, since
		 * its index may have changed.
		 */
		private void openEditDlg(RoutedPort intf)
		{
	        _editDlg = new RoutedPortEditDlg(_im, intf);
	        _editDlg.open();
	        int closeStatus = _editDlg.getAction();
	        if(closeStatus == 1)
	        {
	        	//User did not save, cancelled out, hence we don't need to update anything.
	        	return;
	        }
	        intf = _editDlg._rp;
	        _tbl.refresh();
	        _tbl.setSelectedRow(_tbl._portNameCol, intf._name);
	        _tbl.updateDetailsGrp(intf._name);
		}
    	
		private void openMultiEditDlg(RoutedPort[] intfs)
		{
	        _multiEditDlg = new RoutedPortMultiEditDlg(_im, intfs, _device);
	        _multiEditDlg.open();
	        int closeStatus = _multiEditDlg.getAction();
	        if(closeStatus == 1)
	        {
	        	//User did not save, cancelled out, hence we don't need to update anything.
	        	return;
	        }
	        // After the refresh, each edited port's name is looked up in the Name column to get
	        // its new row index, and the multi-row selection is rebuilt from those indices.
	        intfs = _multiEditDlg._intfs;
	        _tbl.refresh();
	        int n = intfs.length;
	        int[] rs = new int[n];
	        for (int i = 0; i < n; i++)
	        {
	        	rs[i] = _tbl._portNameCol.getRowIndex(intfs[i]._name);
	        }
	        _tbl.setSelectedRows(rs);
	        // With several rows selected, no single port's details are shown.
	        _tbl.clearDetailsGrp();
		}
		
		RoutedPortMultiEditDlg _multiEditDlg;
		
	}
    
	class RoutedPortsTbl extends TableBD
	{
		SortableIntfCol _portNameCol;
		StringColumnBD _descrCol;
		StringColumnBD _hwTypeCol;
		StringColumnBD _aStatusCol;
		StringColumnBD _oStatusCol;
		IPAddressColumnBD _ipAddrCol;
		IPAddressColumnBD _maskCol;
        
		/**
		 * Names rather than row indices are kept, so the selection survives refreshes and
		 * re-sorting.
		 */
		Vector _selectedIntfNames = new Vector();
    	
		RoutedPortsTbl()
		{
			_selectionMode = SelectionMode.MULTI_INTERVAL;
	        _portNameCol = new SortableIntfCol();
	        _portNameCol.setLabel("Name");
	        _portNameCol.setWidth(" FastEthernet3/20 ");
			
			_descrCol = createStrCol("Description", null);

			_hwTypeCol = createStrCol("Hardware Type", " 10/100BaseTx ");
			
			_aStatusCol = createStrCol("Admin Status", "Admin Status");			

			_oStatusCol = createStrCol("Oper Status", "Oper Status");

			_ipAddrCol = new IPAddressColumnBD();
			_ipAddrCol.setLabel("IP Address");
			_ipAddrCol.setWidth(" 111.111.111.111 ");
			_ipAddrCol._options.incl(ColumnOption.SORTABLE);

			_maskCol = new IPAddressColumnBD();  
			_maskCol.setLabel("Mask");
			_maskCol.setWidth(" 111.111.111.111 ");
			_maskCol._options.incl(ColumnOption.SORTABLE);
			
			
			// Hardware Type is created early but added last, so it is the final column.
			add(_portNameCol);
			add(_descrCol);
			add(_aStatusCol);
			add(_oStatusCol);
			add(_ipAddrCol);
			add(_maskCol);
			add(_hwTypeCol);
		}

		private StringColumnBD createStrCol(String label, String width)
		{
			StringColumnBD strCol = new StringColumnBD();
			strCol.setLabel(label);
			if (width != null)
			{
				strCol.setWidth(width);
			}
			strCol._options.incl(ColumnOption.SORTABLE);
			return strCol;
		}
		
		/**
		 * The table's own action opens the single edit dialog only when exactly one row is
		 * selected; any other count does nothing.
		 */
		public void m$action() throws Exception
		{
	        int c = getSelectedRowCount();
	        if (c == 1)
	        {
	        	Object[] vals = _tbl.getSelectedRowValue();
		        RoutedPort rp = (RoutedPort)_im.getIntf((String)vals[0]);
		        _editBtn.openEditDlg(rp);
	        }
		}

		/**
		 * With no remembered names and a non-empty table, row 0 is selected and its details shown.
		 * Otherwise each remembered name is mapped to its current row, and names no longer present
		 * (index < 0) are skipped. For example, if "A" and "B" are remembered and "B" is gone,
		 * only A's row is selected and its details are shown. If no names remain, the selection is
		 * left unchanged.
		 */
		public void g$onDisplay() throws Exception
        {
	        refresh();
	        int l = _selectedIntfNames.size();
	        if (l == 0)
	        {
	        	int len = _portNameCol.length();
	        	if (len > 0)
	        	{
	        		setSelectedRow(0);
	        		updateDetailsGrp(_portNameCol.getVal(0));
	        	}
	        }
	        else
	        {
	        	// selected rows is not empty, hence do setSelectedRows
	        	Vector v = new Vector();
	        	int index;
	        	for (int i = 0; i < l; i++)
	        	{
	        		index = _portNameCol.getRowIndex((String)_selectedIntfNames.elementAt(i));
	        		if (index >= 0)
	        		{
	        			v.addElement(new Integer(index));
	        		}
	        	}
	        	int vs = v.size();
	        	int[] rs;
	        	if (vs > 0)
	        	{
	        		rs = new int[vs];
		        	for (int i = 0; i < vs; i++)
		        	{
		        		rs[i] = ((Integer)v.elementAt(i)).intValue();
		        	}
		        	setSelectedRows(rs);
		        	if (vs == 1)
		        	{
		        		updateDetailsGrp(_portNameCol.getVal(rs[0]));
		        	}
		        	else
		        	{
		        		clearDetailsGrp();
		        	}
	        	}
	        }
        }
		
		public void refresh()
		{
			// Both buttons are disabled here because rebuilding the rows drops the selection;
			// callers reselect rows afterwards.
			_editBtn.setEnabled(false);
			_resetBtn.setEnabled(false);
			// Columns are emptied before refilling so that rows are not appended after the old
			// ones. Appending one value per column for each port keeps each row's values at the
			// same index across all columns.
			clearAllCols();
			updateDataFromIM();
			super.refresh();
		}

		private void clearAllCols()
		{
			_portNameCol.clear();
			_descrCol.clear();
			_hwTypeCol.clear();
			_aStatusCol.clear();
			_oStatusCol.clear();
			_ipAddrCol.clear();
			_maskCol.clear();
		}

		private void updateDataFromIM()
		{
			RoutedPort[] intfs  = _im.getRoutedPorts();
			for (int i = 0; i < intfs.length; i++)
			{
				RoutedPort intf = intfs[i];
				_portNameCol.appVal(intf._name);
				_descrCol.appVal(intf._description);
				_hwTypeCol.appVal(intf._hwType);
				_aStatusCol.appVal(intf.getAdminStatus());
				_oStatusCol.appVal(intf.getStatus());
				_ipAddrCol.appVal(intf.getPrimIpAddr());
				_maskCol.appVal(intf.getPrimMask());
			}
		}

		void updateDetailsGrp(String intfName)
		{
			RoutedPort intf = (RoutedPort)_im.getIntf(intfName);
			_detailsGrp.updateDetailsGrp(intf);
		}
    	
		/**
		 * An empty selection only disables the buttons and leaves _selectedIntfNames as it was, so
		 * g$onDisplay can still restore the last non-empty selection.
		 */
		public void g$onSelect() throws Exception
		{
			int c = getSelectedRowCount();
			if (c == 0)
			{
				_editBtn.setEnabled(false);
				_resetBtn.setEnabled(false);
			}
			else
			{	
				_editBtn.setEnabled(true);
				_resetBtn.setEnabled(true);
				_selectedIntfNames.clear();
				if (c == 1)
				{
					int n = getSelectedRow();
					String intfName = _portNameCol.getVal(n);
					_selectedIntfNames.addElement(intfName);
					updateDetailsGrp(intfName);
				}
				else
				{
					int[] n = getSelectedRows();
					String intfName;
					// The loop bound is c, the selected row count, which is taken to match the
					// length of getSelectedRows().
					for (int i = 0; i < c; i++)
					{
						intfName = _portNameCol.getVal(n[i]);
						_selectedIntfNames.addElement(intfName);
					}
					clearDetailsGrp();
				}
			}
		}
    	
		void clearDetailsGrp()
		{
			_detailsGrp.clearDetailsGrp();
		}
		
	}
}
