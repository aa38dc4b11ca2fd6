/*
 * Shows every VLAN of a device in a sortable, multi-select table with a setup-wizard button and
 * Add, Edit and Delete buttons. VlansTbl rebuilds its seven columns from the VLAN model on each
 * refresh and remembers the selected VLAN IDs so the selection can be restored when the table is
 * displayed again. Editing runs through EditBtn, reached by the Edit button or by double-clicking
 * a single row: it asks the model whether the VLAN is editable, opens VlansEditDlg, refreshes the
 * table when the dialog's action is 0, and reselects the edited VLAN. The table and edit button
 * are kept in fields so each can call the other.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.wizards.VlanSetup_Wizard;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanMediaTypeColumn;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanStatusColumn;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class VlansGrp extends GroupBD
{
    public Device	_device;
    VlanModel		_vm;
    InterfaceModel 	_im;

    VlansTbl		_tbl;
    EditBtn		_editBtn;
  


    public VlansGrp(Device device) {
        _device = device;
        _vm = (VlanModel)_device.lookupModel(com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel.class);
        _im = (InterfaceModel)_device.lookupModel(com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel.class);
		
        // The wizard button group is added first, so it sits above the table group.
        add(constructSetupBtn());
		
        GroupBD tblGrp = new GroupBD();
        tblGrp.setLabel("VLANs");

        _tbl = new VlansTbl();
        tblGrp.add(_tbl);

        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);

        _editBtn = new EditBtn();
        // Add and Delete receive the same table instance so they operate on the rows shown here.
        btnGrp.add(new ButtonBD [] {
			new AddBtn(_device, _tbl, AddBtn.LAYER2_OR_LAYER3_VLAN),
			_editBtn,
                        new DeleteBtn(_tbl, _device)
			});
        tblGrp.add(btnGrp);

	setHelpTag("vlan_all");
	add(tblGrp);
    }
    
    public ButtonGroupBD constructSetupBtn() {
        // Each click builds a fresh wizard for this group's device; construct is called before
        // open.
        ButtonBD setupBtn = new ButtonBD() {           
            public void m$action() {
                if (Descr.tracePortsUI) {
                    Log.println("Vlans setup button clicked");
                }
                VlanSetup_Wizard wiz = new VlanSetup_Wizard(VlansGrp.this._device);
                wiz.construct();
                wiz.open();
            }   
        };
       
        setupBtn.setLabel("Setup Wizard");
		
	ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);

        btnGrp.add(new ButtonBD []{
		setupBtn
		});
		
	return btnGrp;
    }

    class VlansTbl extends TableBD
    {
	StringColumnBD    	_vlanNameCol;
	StringColumnBD    	_vlanTypeCol;
	VlanStatusColumn     	_vlanStatusCol;
	IntegerColumnBD    	_vlanNoCol;
	IntegerColumnBD    	_vlanPortsCol;
	IntegerColumnBD    	_vlanTrunkPortsCol;
	VlanMediaTypeColumn    	_vlanMediaTypeCol;

	/**
	 * Holds VLAN IDs as Integers rather than row indices, because refresh re-sorts the rows and
	 * indices can shift.
	 */
	Vector	_selectedVlans = new Vector();

	VlansTbl()
	{
	    // Several rows can be selected at once, though EditBtn accepts only one.
	    _selectionMode = SelectionMode.MULTI_INTERVAL;

	    _vlanNoCol = new IntegerColumnBD();
            _vlanNoCol.setLabel("VLAN ID");
            // The width is sized to fit the sample text given, here the column label.
            _vlanNoCol.setWidth("VLAN ID");
            _vlanNoCol._options.incl(ColumnOption.SORTABLE);

            _vlanNameCol = new StringColumnBD();
            _vlanNameCol.setLabel("Name");
            _vlanNameCol._options.incl(ColumnOption.SORTABLE);

            _vlanStatusCol = new VlanStatusColumn();
            _vlanStatusCol.setLabel("Status");
            _vlanStatusCol.setWidth(" suspend ");
            _vlanStatusCol._options.incl(ColumnOption.SORTABLE);

            _vlanTypeCol = new StringColumnBD();
            _vlanTypeCol.setLabel("Type");
            _vlanTypeCol.setWidth("Layer2");
            _vlanTypeCol._options.incl(ColumnOption.SORTABLE);

            _vlanPortsCol = new IntegerColumnBD();
            _vlanPortsCol.setLabel("Access Ports");
            _vlanPortsCol.setWidth("AccessPorts");
            _vlanPortsCol._options.incl(ColumnOption.SORTABLE);

            _vlanTrunkPortsCol = new IntegerColumnBD();
            _vlanTrunkPortsCol.setLabel("Trunk Ports");
            _vlanTrunkPortsCol.setWidth("TrunkPorts");
            _vlanTrunkPortsCol._options.incl(ColumnOption.SORTABLE);

            _vlanMediaTypeCol = new VlanMediaTypeColumn();
            _vlanMediaTypeCol.setLabel("Media");
            _vlanMediaTypeCol.setWidth("ethernet");
            _vlanMediaTypeCol._options.incl(ColumnOption.SORTABLE);

	    add(_vlanNoCol);
	    add(_vlanNameCol);
	    add(_vlanStatusCol);
	    add(_vlanTypeCol);
	    add(_vlanPortsCol);
	    add(_vlanTrunkPortsCol);
	    add(_vlanMediaTypeCol);
	}

	public void m$action() throws Exception
	{
            //double click will edit
            int c = getSelectedRowCount();
            // A double-click edits only when exactly one row is selected; otherwise it does
            // nothing.
            if (c == 1)
            {
		int selectedRow = _tbl.getSelectedRow();
		Integer vlanNumber = _vlanNoCol.getVal(selectedRow);
		Vlan v = _vm.getVlan(vlanNumber);
		try
		{
		    // The model signals a non-editable VLAN by throwing DiceException, rewrapped so the UI
		    // shows it titled "Edit VLAN Error"; openEditDlg is then not reached.
		    _vm.isVlanEditable(vlanNumber);
		    _editBtn.openEditDlg(v);
		}
		catch (DiceException ex)
                {
                    throw new UIDException("Edit VLAN Error", ex);
                }
            }
        }

	public void g$onDisplay() throws Exception
	{
	    // Rows are rebuilt before the saved IDs are mapped back to row indices, so the indices
	    // match the current order.
	    refresh();

	    int l = _selectedVlans.size();
	    if (l == 1)
	    {
		Integer vlan = (Integer)_selectedVlans.elementAt(0);
		setSelectedRow(_vlanNoCol, vlan);
	    }
	    else if (l > 1)
	    {
		int [] rs = new int [l];
		for (int i=0; i < l; i++)
		{
		    rs[i] = _vlanNoCol.getRowIndex(_selectedVlans.elementAt(i));
		}

		setSelectedRows(rs);
	    }
	}


	public void refresh()
	{
	    // Columns are emptied first because appVal appends; skipping this would duplicate every
	    // VLAN.
	    clearAllCols();
	    updateDataFromVM();
	    // Rows are built in the model's order and then sorted on the VLAN ID column.
	    _vlanNoCol.sort(this,true);
	    super.refresh();
	}

	private void clearAllCols()
	{
	    _vlanNoCol.clear();
	    _vlanNameCol.clear();
	    _vlanStatusCol.clear();
	    _vlanTypeCol.clear();
	    _vlanPortsCol.clear();
	    _vlanTrunkPortsCol.clear();
	    _vlanMediaTypeCol.clear();
	}

        private void updateDataFromVM() {
        
            Vlan [] vlans = _vm.getVlans();
        
            if (Env.verbose)
                    Log.println("Total Number of VLANs = "+vlans.length);
        
            for (int i = 0; i < vlans.length; ++i)
            {   
                Vlan vlan = vlans[i];
                int vlanId = vlan._number;
                _vlanNoCol.appVal(new Integer(vlan._number));
                _vlanNameCol.appVal(vlan._name);
                _vlanStatusCol.appVal(vlan._status);
                _vlanTypeCol.appVal(_vm.getVlanTypeAsStr(vlan._number));
                _vlanPortsCol.appVal(new Integer(_vm.getNumberOfAccessPorts(vlanId)));
                // Index i is the row just appended in this pass, since all columns were cleared
                // before the loop.
                _vlanPortsCol.setToolTip(i, _vm.getAccessPortsAsStr(vlanId) );
                _vlanTrunkPortsCol.appVal(new Integer(_vm.getNumberOfTrunkPorts(vlanId)));
                _vlanTrunkPortsCol.setToolTip(i, _vm.getTrunkPortsAsStr(vlanId) );
                _vlanMediaTypeCol.appVal(vlan._mediaType);
            }
        }

	public void g$onSelect() throws Exception
	{
	    int n;
	    Integer vlanId;
	    int c = getSelectedRowCount();

	    // An empty selection returns before clearing, so the last remembered IDs survive for the
	    // next display.
	    if (c == 0)
		return;
	
	    // The list is rebuilt from scratch so it mirrors exactly the current selection, for
	    // example rows 2 and 5 become their two VLAN IDs.
	    _selectedVlans.clear();
	    if (c == 1)
	    {
		n = getSelectedRow();
		vlanId = _vlanNoCol.getVal(n);
		_selectedVlans.addElement(vlanId);
	    }
	    else
	    {
		int [] rs = getSelectedRows();
		for (int i=0; i < c; i++)
		{
		    vlanId = _vlanNoCol.getVal(rs[i]);
		    _selectedVlans.addElement(vlanId);
		}
	    }
	}
    }
    
    class EditBtn extends StdButtonBD
    {
        VlansEditDlg	_editDlg;

	EditBtn()
	{
	    super(ButtonType.EDIT);
	}

	public void m$action() throws Exception
	{
	    int c = _tbl.getSelectedRowCount();

	    if (c == 0)
	    {
		// Zero rows and more than one row both raise titled errors; only a single selection is
		// edited.
		throw new UIDException("You have not selected a VLAN. Please select a row and click Edit.")
		    .setTitle("Edit VLAN Error");
	    }
	    else if (c == 1)
	    {
		int selectedRow = _tbl.getSelectedRow();
	   	Integer vlanNumber = _tbl._vlanNoCol.getVal(selectedRow);
		Vlan v = _vm.getVlan(vlanNumber);
		try
		{
		    _vm.isVlanEditable(vlanNumber);
		}
		catch (DiceException ex)
		{
		    throw new UIDException("Edit VLAN Error", ex);
		}

	        openEditDlg(v);
	    }
	    else
	    {
		throw new UIDException("You cannot edit multiple VLANs.")
		    .setTitle("Edit VLAN Error");
	    }
	}

	void openEditDlg(Vlan v)
	{
            _editDlg = new VlansEditDlg(_device, v);
            _editDlg.open();

	    int closeStatus = _editDlg.getAction();
	    // The table is reloaded only when the dialog reports action 0; other close actions leave
	    // the rows as they were.
	    if (closeStatus == 0)
	        _tbl.refresh(); 

	    // The edited VLAN is reselected by its ID because a refresh may have reordered the rows.
	    _tbl.setSelectedRow(_tbl._vlanNoCol, new Integer(v._number));
	}
    }
}
