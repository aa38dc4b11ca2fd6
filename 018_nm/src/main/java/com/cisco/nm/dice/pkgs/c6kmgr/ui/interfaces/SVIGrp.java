/*
 * Builds a device's panel of switched virtual interfaces: a labelled group holding a multi-select
 * table and a row of Add, Edit, Delete and Reset buttons. The table rebuilds every column from the
 * device's InterfaceModel on each refresh, one row per non-null SVI. Selecting rows turns the
 * three row buttons on and records the selected names, so that when the table is shown again after
 * a refresh the same interfaces are reselected by name rather than by row index. The add and edit
 * actions open dialogs and, unless they were cancelled, refresh the table and select the
 * interfaces they touched.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SortedInterfacesVector;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Vector;

public class SVIGrp extends GroupBD {
	Device _device;
	SVITbl _tbl;
	GroupBD _tblGrp;	
	
	StdButtonBD _addBtn;
	EditBtn _editBtn;
	DeleteBtn _deleteBtn;
	ButtonBD _resetBtn;

	ButtonGroupBD _btnGrp;
	InterfaceModel _im;

	public SVIGrp(Device device) {
		_device = device;
		// The model must be looked up before construct(), which hands it to the reset button.
		_im = (InterfaceModel)_device.lookupModel(com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel.class);
		construct();
		setHelpTag("ports_svi");
	}

	public void construct() {
		_tblGrp = new GroupBD();
		_tblGrp.setLabel("Switched Virtual Interfaces");
		_tbl = new SVITbl();
		_tblGrp.add(_tbl);

		_addBtn = new AddBtn();
		_editBtn = new EditBtn();
		// Edit, Delete and Reset start off; only the table's g$onSelect turns them on, when at
		// least one row is selected.
		_editBtn.setEnabled(false);
		_deleteBtn = new DeleteBtn(_tbl, _device);
		_deleteBtn.setEnabled(false);
		_resetBtn = new ResetBtn(_tbl, _device, _im);		
		_resetBtn.setEnabled(false);

		_btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		_btnGrp.add(new ButtonBD[] { _addBtn, _editBtn, _deleteBtn, _resetBtn } );
		_tblGrp.add(_btnGrp);
		add(_tblGrp);
	}

	/*
	 * An "AddBtn" is a button to invoke the SVI create dialog.
	 */
	class AddBtn extends StdButtonBD {
		SVICreateDlg _createDlg;

		AddBtn() { super(ButtonType.ADD); }
		public void m$action() {
			// A new dialog is built on each click, so no field values carry over from an earlier
			// add.
			_createDlg = new SVICreateDlg(_device, _im, true);
			_createDlg.open();
			int closeStatus = _createDlg.getAction();
			if (closeStatus == 1) {
				//User hit Cancel button
				return;
			}
			SVI svi= _createDlg._svi;
			_tbl.refresh();
			// The row is found by name because refresh() rebuilds the columns and row positions
			// can shift.
			_tbl.setSelectedRow(_tbl._portNameCol, svi._name);
		}
	}

	/*
	 * An "EditBtn" is a button to invoke the SVI edit dialog.
	 */
	class EditBtn extends StdButtonBD {
		SVIEditDlg _editDlg;
		SVIMultiEditDlg _multiEditDlg;

		EditBtn() { super(ButtonType.EDIT); }

		// If user selects a single interface in the table and clicks on Edit, then
		// the interface edit dialog will be shown for that interface. If multiple 
		// interfaces are selected then the multi-interface edit dialog will show 
		// to edit multiple interfaces at one shot. With no selection an error is shown.
		//
		public void m$action() throws Exception {
			int c=_tbl.getSelectedRowCount();
			if (c==0) {
				throw new UIDException("You have not selected a port. Please select a row and click Edit.").setTitle(
				"Edit SVI Error");
			}
			else if (c==1) {
				Object [] vals = _tbl.getSelectedRowValue();
				// Value 0 of the selected row is the name, because the name column is the first
				// one added to the table.
				SVI svi = (SVI) _im.getIntf((String)vals[0]);
				openEditDlg(svi);
			}
			else {
				int[] selectedRows = _tbl.getSelectedRows();           
				SortedInterfacesVector selectedIntfs = new SortedInterfacesVector();
				int l = selectedRows.length;
				for (int i=0; i<l; i++) {
					// Rows are turned into model interfaces through the name column and then
					// sorted, so the dialog gets them in the vector's sort order, not in the order
					// they were selected.
					Interface intf = _im.getIntf(
					_tbl._portNameCol.getVal(selectedRows[i]));
					selectedIntfs.addElement(intf);
				}
				selectedIntfs.sort();
				SVI[] intfsArray = new SVI[selectedIntfs.size()];
				// copyInto stores into an SVI array, so every looked-up interface must be an SVI
				// or an ArrayStoreException is thrown.
				selectedIntfs.copyInto(intfsArray);
				openMultiEditDlg(intfsArray);
			}
		}   

		void openEditDlg(SVI intf) {
			_editDlg = new SVIEditDlg(_device, _im, intf);
			_editDlg.open();
			int closeStatus = _editDlg.getAction();
			if (closeStatus == 1) {
				//User hit Cancel button
				return;
			}
			// The dialog's SVI is read back only to get the name used to reselect its row after
			// the refresh.
			intf = _editDlg._svi;
			_tbl.refresh();
			_tbl.setSelectedRow(_tbl._portNameCol, intf._name);
		}

		private void openMultiEditDlg(SVI[] intfs) {
			_multiEditDlg = new SVIMultiEditDlg(_im, intfs, _device);
			_multiEditDlg.open();
			int closeStatus = _multiEditDlg.getAction();
			if (closeStatus == 1) {
				//User hit Cancel button
				return;
			}
			intfs = _multiEditDlg._intfs;
			_tbl.refresh();
			int n = intfs.length;
			int [] rs = new int[n];
			for (int i =0; i<n ; i++) {
				// Names are mapped to fresh row indices after the refresh; for example, Vlan10 and
				// Vlan20 ending up at rows 3 and 5 give rs = {3, 5}.
				rs[i] = _tbl._portNameCol.getRowIndex(intfs[i]._name);
			}
			_tbl.setSelectedRows(rs);
		}
	}

/**
 * An "SVITbl" is a table which displays the list of SVI interfaces and column values
 */

	public class SVITbl extends TableBD {
		/**
		 * These columns are public because the outer group and the buttons read names through
		 * _portNameCol.
		 */
		public SortableIntfCol _portNameCol;
		public StringColumnBD _descrCol;
		public StringColumnBD _aStatusCol;
		public StringColumnBD _oStatusCol;
		public StringColumnBD _helperAddressCol;
		public IPAddressColumnBD _ipAddrCol ;
		public IPAddressColumnBD _maskCol ;
		public IntegerColumnBD _mtuCol ;
		/**
		 * Names from the last non-empty selection; they survive refreshes so g$onDisplay can
		 * select the same interfaces again.
		 */
		Vector _selectedIntfNames = new Vector();

		SVITbl() {
			// Several row ranges can be selected, which is what enables the edit button's
			// multi-edit path.
			_selectionMode = SelectionMode.MULTI_INTERVAL;
			_portNameCol = new SortableIntfCol();
			_portNameCol.setLabel("Name");
			// Widths are given as sample text.
			_portNameCol.setWidth(" VLAN4000 ");

			_descrCol = createStrCol( "Description", null);
			_aStatusCol = createStrCol( "Admin Status", "Admin Status");
			_oStatusCol = createStrCol( "Oper Status", "Oper Status");
			_helperAddressCol = createStrCol( "Helper IP Addresses", null);
			_helperAddressCol.setWidth("111.111.111.111");

			_ipAddrCol = new IPAddressColumnBD();
			_ipAddrCol.setLabel("IP Address");
			_ipAddrCol.setWidth("111.111.111.111");
			_ipAddrCol._options.incl(ColumnOption.SORTABLE);

			_maskCol = new IPAddressColumnBD();
			_maskCol.setLabel("Mask");
			_maskCol.setWidth("111.111.111.111");
			_maskCol._options.incl(ColumnOption.SORTABLE);

			_mtuCol = new IntegerColumnBD();
			_mtuCol.setLabel("MTU ");
			_mtuCol.setWidth("1500");
			_mtuCol._options.incl(ColumnOption.SORTABLE);								

			// The order of add() sets column indices; the name must stay first because callers
			// read value 0 of a row as the name.
			add(_portNameCol);
			add(_descrCol);
			add(_aStatusCol);
			add(_oStatusCol);
			add(_ipAddrCol);
			add(_maskCol);

			add(_helperAddressCol);
			add(_mtuCol);
		}

		private StringColumnBD createStrCol(String label, String width) {
			StringColumnBD strCol = new StringColumnBD();
			strCol.setLabel(label);
			if (width != null) {
				strCol.setWidth(width);
			}
			strCol._options.incl(ColumnOption.SORTABLE);
			return strCol;
		}

		//***********************************************************
		/*
		 * Open the edit dialog for the selected Interface.
		 */ 
		//***********************************************************
		public void m$action() throws Exception {             
			// Acts only when exactly one row is selected; with no rows or several rows it does
			// nothing.
			int c=getSelectedRowCount();
			if (c ==1) {
				Object [] vals = _tbl.getSelectedRowValue();
				SVI svi = (SVI) _im.getIntf((String)vals[0]);
				_editBtn.openEditDlg(svi);
			}
		}

		//***********************************************************
		// select all remembered interface after the data has been refreshed
		//***********************************************************
		public void g$onDisplay() throws Exception {
			// The data is refreshed before the remembered names are mapped, so the indices match
			// the new rows; with nothing remembered the first row is selected if the table has any
			// rows.
			refresh();
			int l = _selectedIntfNames.size();
			if ( l==0 ) {
				int len = _portNameCol.length();
				if (len > 0) {
					setSelectedRow(0);
				}
			}
			else {
				Vector v = new Vector();
				for (int i=0; i<l; i++) {
					// Names no longer present (negative index) are dropped; for example,
					// remembered {Vlan10, Vlan30} with Vlan30 gone selects only Vlan10's row, and
					// if none is found the selection is left alone.
					int index = _portNameCol.getRowIndex((String)_selectedIntfNames.elementAt(i));
					if (index >=0) {
						v.addElement(new Integer(index));
					}
				}
				int vs = v.size();
				if ( vs > 0) {
					int[] rs = new int[vs];
					for (int i=0; i<vs; i++) {
						rs[i] = ((Integer)v.elementAt(i)).intValue();
					}
					setSelectedRows(rs);
				}
			}
		}

		//***********************************************************
		// updates data
		//***********************************************************
		public void refresh() {
			// The old selection no longer matches the rebuilt rows, so the row buttons are
			// switched off until the next g$onSelect.
			_editBtn.setEnabled(false);
			_deleteBtn.setEnabled(false);
			_resetBtn.setEnabled(false);
			// appVal adds to the end of a column, so the columns must be emptied first or every
			// refresh would duplicate the rows.
			clearAllCols(); 
			updateDataFromIM();
			super.refresh();
		}

		//***********************************************************
		// clear all the column values
		//***********************************************************                                         
		private void clearAllCols() {
			_portNameCol.clear(); 
			_descrCol.clear();
			_aStatusCol.clear();
			_oStatusCol.clear();
			_ipAddrCol.clear();
			_maskCol.clear();
			_mtuCol.clear();
			_helperAddressCol.clear();
		}
		//***********************************************************
		// get data from the InterfaceModel
		//***********************************************************
		private void updateDataFromIM() {
			SVI [] intfs = _im.getSVIs();
			for (int i=0; i< intfs.length; i++) {
				SVI intf = intfs[i];
				// A null entry is skipped for every column, so all columns stay the same length
				// and row-aligned.
				if (intf == null) {
					continue;
				}
				_portNameCol.appVal(intf._name);
				_descrCol.appVal(intf._description);
				_aStatusCol.appVal(intf.getAdminStatus());
				_oStatusCol.appVal(intf.getStatus());
				_ipAddrCol.appVal(intf.getPrimIpAddr());
				_maskCol.appVal(intf.getPrimMask());
				_mtuCol.appVal(new Integer(intf.getMTU()));
				// A null or empty helper address still appends "", keeping this column one value
				// per row like the others.
				if (intf.getHelperAddress()!=null && !intf.getHelperAddress().equals("")) {
					_helperAddressCol.appVal(intf.getHelperAddress());
				}
				else {
					_helperAddressCol.appVal("");
				}
			}
		}

		//***********************************************************
		// remember selected rows
		//***********************************************************
		public void g$onSelect() throws Exception {           
			int c=getSelectedRowCount();
			// With an empty selection this returns before clearing the names, so the previous
			// selection is still remembered.
			if (c == 0) {
				_editBtn.setEnabled(false);
				_deleteBtn.setEnabled(false);
				_resetBtn.setEnabled(false);
				return;
			}
			else {
				_editBtn.setEnabled(true);
				_deleteBtn.setEnabled(true);
				_resetBtn.setEnabled(true);
				// The list is cleared only when something is selected, then refilled with the
				// names of all selected rows.
				_selectedIntfNames.clear();
			}
			String intfName;
			if (c==1) {
				int n = getSelectedRow();
				intfName = _portNameCol.getVal(n);
				_selectedIntfNames.addElement(intfName);           
			}
			else {
				int[] n = getSelectedRows();
				for (int i=0; i<c; i++) {
					intfName = _portNameCol.getVal(n[i]);
					_selectedIntfNames.addElement(intfName);               
				}
			}
		}//end of onSelect()

	} //end of SVITbl
}
