/*
 * Provides a graph node that stands for one VRF and is backed by that VRF and its model.
 * getDetails builds a panel holding a table of the VRF's interfaces plus Add and Delete buttons.
 * Add opens the nested L3IntSelector over the device's routed interfaces, appends the chosen names
 * that are not already listed, and adds them to the VRF. Delete asks for confirmation, then
 * removes each selected interface from the VRF and from the table. The node can also open a
 * VRFDetailDlg, return a VRFConfigPanel, and build a column of SVI network strings for given
 * VLANs.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

/**
 * This class encapsulates the Config details for a VRF.
 */

public class VRFGraphNode extends NodeBD {

    public int _slotNumber;
    public Interface[] _assignedInterfaces;
    public int[] _assignedVLANs;
    public VRF _vrf;
    public VrfModel _vrfModel;
    public TableBD _tbl;
    ButtonBD _add;
    ButtonBD _delete;
    StringColumnBD _interfaces;
    StringColumnBD _desc;
    StringColumnBD _adminStatus;
    IPAddressColumnBD _intIp;
    IPAddressColumnBD _intMask;

    /**
     * This constructor leaves _vrf null, so getName, getDetails and the dialog methods need _vrf
     * set before they are called.
     */
    public VRFGraphNode(){
    }
    
    public VRFGraphNode(VRF vrf, VrfModel vrfModel){
	_vrf = vrf;
	_vrfModel = vrfModel;
	_assignedInterfaces = _vrf.getAssignedInterfaces();
	_assignedVLANs = _vrf.getAssignedVlans();
    }

    /**
     * Each call re-reads the interfaces from the VRF and refreshes the cached field, so callers
     * see current assignments.
     */
    public Interface[] getAssignedInterfaces() {
	_assignedInterfaces = _vrf.getAssignedInterfaces();
	return _assignedInterfaces;
    }

    public int[] getAssignedVLANs() {
	_assignedVLANs = _vrf.getAssignedVlans();
	return _assignedVLANs;
    }

    public DialogBD  getDetailsDlg(){
	return (new VRFDetailDlg(_vrf, _vrfModel._device));
    }

    public void showDetailsDlg(){
	VRFDetailDlg vd = new VRFDetailDlg(_vrf, _vrfModel._device);
	vd.open();
    }

    public GroupBD getDetails() {
        GroupBD tblGrp = new GroupBD();

        final ButtonGroupBD btnGroup = new ButtonGroupBD(Orientation.HORIZONTAL);

        _add = new StdGroupButtonBD(ButtonType.ADD) {
            public void m$action() {
                // Adding is refused with an error dialog when the VRF's route designator is null
                // or empty.
                if  (_vrf.getRD() == null || _vrf.getRD().length() == 0) {
		    new UIDMessageDialog(UIDMessageDialog.ERROR, null, "Add Interfaces(s)", "Cannot add interfaces. No route designator has been set for this VRF. Go to Switch->VRF to add route designator to the VRF.");
		    return;
		}
                L3IntSelector intSel = new L3IntSelector(_vrfModel,_vrf);                             
                intSel.open();
		String iname;
                int act = intSel.getAction();
                // Rows are appended only when the selector reports action 0.
                if (act == 0) {
                    for (int i=0; i<intSel._selected.size(); i++) {
                        // Names already present in the Name column (getRowIndex not -1) are
                        // skipped, so a name is never listed twice.
                        if (_interfaces.getRowIndex(intSel._selected.elementAt(i)) == -1) {
                            iname = (String) intSel._selected.elementAt(i);
			    _interfaces.appVal(iname);
			    Interface intf = _vrfModel.getIfModel().getIntf(iname);
			    _desc.appVal(intf._description);
                            _adminStatus.appVal(intf.getAdminStatus());
			    // Only L3 interfaces supply values to the IP Address and Mask columns.
			    if (intf instanceof L3Interface) {
				_intIp.appVal(((L3Interface)intf).getPrimIpAddr());
				_intMask.appVal(((L3Interface)intf).getPrimMask());
			    }
			    // The row has already been appended at this point. A failure to validate or add
			    // the interface is only logged, and the loop moves on.
			    try {
				_vrf.validateAddInterface(iname);
				_vrf.addInterface(iname);
			    } catch( Exception  e) {
				Log.printStackTrace (e);
			    }
                        }
                    }
                }

                // The table is re-sorted on the Name column and redrawn on every Add action, even
                // when nothing was added.
                _interfaces.sort(_tbl, true);
                _tbl.refresh();
            }
        };

        _delete = new StdGroupButtonBD(ButtonType.DELETE) {

            public void m$action() {
                if  ( _tbl.getSelectedRow() == -1) return;                
                int [] rows = _tbl.getSelectedRows();            
                String [] intNameArr = new String [_tbl.getSelectedRowCount()];
                String intNames = "";

                // Builds a comma-separated list for the prompt. For example, selected rows "Gi1/1"
                // and "Gi1/2" give "Gi1/1, Gi1/2".
                for(int i=0 ; i<rows.length; i++) {
                    String tempName = _interfaces.getVal(rows[i]);                    
                    intNameArr[i] = tempName; 
                    if(i != 0 ) {
                        intNames = intNames + ", " + tempName;
                    } else {
                        intNames = tempName ;
                    }
                }

                Object[] errArgs = {intNames};                    
                
                UIDMessageDialog messagebox = new UIDMessageDialog(UIDMessageDialog.QUESTION,
                                                                   null, "Delete Interfaces(s)",
                                                                   "Delete Interfaces(s) " + intNames + " from this VRF ?");                  
                // Any answer other than No goes ahead with the deletion.
                if ((messagebox.getReturnValue() != UIDMessageDialog.NO_CLICKED)){

                    int selectedRow = _tbl.getSelectedRow();
		    // maxRow is the last row index that remains after the deletion. For example, 10 rows
		    // with 3 selected gives 6, and the restored selection is clamped to this index.
		    int maxRow = _tbl.getRowCount()-rows.length-1;
                    for (int i=0; i < intNameArr.length; i++) {

                        try {
                            _vrf.validateRemoveInterface(intNameArr[i]);
                            _vrf.removeInterface(intNameArr[i]);
			    // Each earlier removal shifts later rows up by one, so index i is reduced by i,
			    // which assumes the selected rows come in ascending order. For example, with rows
			    // 2 and 5 selected, row 2 is removed first and the old row 5 is then at 4.
			    _tbl.removeRow(rows[i]-i);
                        } catch(DiceException dex) {
                            // On the first failure, an error is shown and the remaining interfaces
                            // are left alone. Rows already removed stay removed, and the sort,
                            // refresh and re-selection are skipped.
                            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,null,"Delete Interfaces",dex.getMessage());
                            return;
                        }
                    }

                    
                    _interfaces.sort(_tbl, true);
                    _tbl.refresh();
		    _tbl.setSelectedRow((maxRow < selectedRow) ? maxRow : selectedRow);
                    return;
                }
            }
        };

        ButtonBD[] buttonList = {_add, _delete};
        btnGroup.add(buttonList);

        _tbl = new TableBD() {
   
            // Delete is enabled only while a row is selected. It is disabled each time the table
            // is displayed.
            public void g$onSelect() {
                if( getSelectedRow() == -1) {
                    _delete.setEnabled(false);
                } else {
                    _delete.setEnabled(true);
                }
	    }

	    public void g$onDisplay() {
		_delete.setEnabled(false);
    	    }	
        };
        _tbl._selectionMode = SelectionMode.MULTI_INTERVAL;
        
        
        _interfaces = new StringColumnBD();
        _interfaces.setLabel("Name");

	_desc = new StringColumnBD();
	_desc.setLabel("Description");

	_intIp = new IPAddressColumnBD();
	_intIp.setLabel("IP Address");
	_intMask = new IPAddressColumnBD();
	_intMask.setLabel("Mask");

        _adminStatus = new StringColumnBD();
        _adminStatus.setLabel("Admin Status");
        _tbl.add(_interfaces);
	_tbl.add(_desc);
	_tbl.add(_intIp);
	_tbl.add(_intMask);
        _tbl.add(_adminStatus);

        _tbl.setTitle("Interfaces on VRF: "+_vrf.getName());
	populateVrfInterfaces();
	
 
	tblGrp.add(_tbl);
        tblGrp.add(btnGroup);

        return tblGrp;
    }

    public String getName() {        
        return "VRF: " + _vrf.getName();
    }

    private void populateVrfInterfaces() {
	Interface[] vrfIntfs = _vrf.getAssignedInterfaces();
	if(vrfIntfs != null) {
	    for(int i =0; i < vrfIntfs.length; i++) {
		_interfaces.appVal(vrfIntfs[i]._name);
		_desc.appVal(vrfIntfs[i]._description);
		_adminStatus.appVal(vrfIntfs[i].getAdminStatus());
		if (vrfIntfs[i] instanceof L3Interface) {
		    _intIp.appVal(((L3Interface)vrfIntfs[i]).getPrimIpAddr());
		    _intMask.appVal(((L3Interface)vrfIntfs[i]).getPrimMask());
		}
	    }
	}
	
    }

    public VRFConfigPanel getConfigPanel(){
	return new VRFConfigPanel(_vrf, _vrfModel._device);
    }

    /**
     * Adds one row per VLAN that has an SVI: "address/length" when the address is non-null and the
     * mask length is non-zero, otherwise an empty string. VLANs without an SVI add no row, and a
     * null array yields a column with only its header.
     */
    public ColumnGroupBD getVLANDetails(int[] commVLANs) {
        ColumnGroupBD vrfGroup = new ColumnGroupBD();
        vrfGroup.setAlias(getName());
        StringColumnBD networkCol = new StringColumnBD();
        networkCol.setLabel("IP Address/Mask");
        vrfGroup.add(networkCol);

        if (commVLANs != null) {
            for (int count=0;count<commVLANs.length; count++) {
                SVI svi = _vrfModel.getIfModel().getSVI(commVLANs[count]);
                if (svi != null) {
                    String ipAddr = svi.getPrimIpAddrAsStr();
                    int mask = svi.getPrimMaskLength();
                    StringBuffer networkInfo = new StringBuffer();

                    // The string is built before the check and is used only when the check passes.
                    networkInfo.append(svi.getPrimIpAddrAsStr() + "/" + Integer.toString(svi.getPrimMaskLength()));
                    if (ipAddr != null && mask != 0) {
                        networkCol.appVal(networkInfo.toString());
                    } else {
                        networkCol.appVal("");            
                    }
                }
            }
        }

        return vrfGroup;
    }

    /**
     * Dialog that lists the name of every routed interface the interface model returns, with
     * multi-row selection. After doOK, _selected holds only the names that passed
     * validateAddInterface.
     */
    class L3IntSelector extends DialogBD {
        
        VRF _vrf;
        VrfModel _vrfModel;
        TableBD _tbl;
        StringColumnBD _l3Ints;
        Vector _selected;
                
        public L3IntSelector(VrfModel vrfModel, VRF vrf) {
            _vrfModel = vrfModel;
            _vrf = vrf;
            _title = "Select Routed Interfaces";
            setHelpTag("vrf_rout_int");

            construct();
            populate();

            setSize(300, 300);
        }

        private void construct() {
            _layoutMode = Orientation.VERTICAL;
            add(constructTableBD());
            constructDialogButtons();
        }

        private void constructDialogButtons() {
            _buttons = new ButtonBD[3];
            _buttons[0] = new StdButtonBD(ButtonType.OK);
            _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
            _buttons[2] = new StdButtonBD(ButtonType.HELP);
        }


        private GroupBD constructTableBD() {
            GroupBD tblGrp = new GroupBD();
            tblGrp.setLabel("Routed Interfaces");
            _tbl = new TableBD();
            _tbl._selectionMode = SelectionMode.MULTI_INTERVAL;
            _l3Ints = new StringColumnBD();
            _l3Ints.setLabel("Interfaces");
            _tbl.add(_l3Ints);
            tblGrp.add(_tbl);
            return tblGrp;
        }
  
        void populate() {
	    L3Interface[] l3IntArr = _vrfModel.getIfModel().getL3Interfaces();
	   
	    if(l3IntArr != null) {
		for(int i=0;i<l3IntArr.length;i++) {
		    _l3Ints.appVal(l3IntArr[i]._name);
		}
	    }
            
	}

        public void doOK() {
	    // _selected is created only here, so it stays null until OK is pressed. With no row
	    // selected it ends up empty.
	    _selected = new Vector();
            if (_tbl.getSelectedRow() == -1) {
                super.doOK();
                return;
            }

            int[] rows = _tbl.getSelectedRows();
            String error =  new String();
            for (int i=0; i<rows.length; i++)
                {
                    try {
			String intName = _l3Ints.getVal(rows[i]);
                        _vrf.validateAddInterface(intName);
			_selected.add(intName);
                    } catch (DiceException dex) {
                        // Names that fail validation are gathered into one comma-separated list
                        // for a single error dialog rather than one dialog each.
                        error = (error.length() == 0) ? _l3Ints.getVal(rows[i]) : error + ", " + _l3Ints.getVal(rows[i]);
                    }
                }
            if (error.length()>0)
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Add VRF Interfaces", "Interfaces " + error + " belong to other VRFs and will not be added to this VRF.");    

    
            // OK still completes when some names were rejected, and the accepted names remain in
            // _selected.
            super.doOK();
        }
    }
}
