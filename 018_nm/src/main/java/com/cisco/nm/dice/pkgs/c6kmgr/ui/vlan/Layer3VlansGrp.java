/*
 * Shows a device's Layer 3 VLANs in a sortable, multi-select table, with Add, Edit and Delete
 * buttons beneath it inside one labelled group. The table rebuilds its rows from the VLAN and
 * interface models each time it is refreshed. Its selection is recorded as VLAN numbers, so that
 * it can be restored after a refresh. Editing opens a dialog for one VLAN and its SVI, either from
 * the Edit button or from the table's own action. That path checks first that the VLAN may be
 * edited, and afterwards refreshes the table and reselects the VLAN.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanStatusColumn;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanType;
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
import com.cisco.nm.util.Log;

import java.util.Vector;

public class Layer3VlansGrp extends GroupBD
{
	 public Device _device;
	 VlanModel _vm;
	 InterfaceModel _im;
 	 Layer3VlansTbl _tbl;
	 EditBtn _editBtn;

	 public Layer3VlansGrp(Device device)
	  {
	  	_device = device;
	  	// Both models are looked up once here and shared by the table and the Edit button.
	  	_vm = (VlanModel)_device.lookupModel(VlanModel.class);
	  	_im = (InterfaceModel)_device.lookupModel(InterfaceModel.class);
	 
	  	GroupBD tblGrp = new GroupBD();
	  	tblGrp.setLabel("Layer 3 VLANs");
	  	_tbl = new Layer3VlansTbl();
	  	tblGrp.add(_tbl);
	  	
	  	ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);

	  	// Kept in a field because the table's action handler also opens the edit dialog through
	  	// this button.
	  	_editBtn = new EditBtn();
      btnGrp.add(new ButtonBD[]{
		  			new AddBtn(_device,_tbl,AddBtn.LAYER3_VLAN),
	  	  	_editBtn,
	  	  	new DeleteBtn(_tbl, _device)
	  	});

	  	tblGrp.add(btnGrp);

	   setHelpTag("vlan_layer3");

      add(tblGrp);
	  } 
	  
	  
	 class Layer3VlansTbl extends TableBD 
	 {
	 	 IntegerColumnBD _vlanNoCol;
	 	 StringColumnBD _vlanNameCol;
	 	 StringColumnBD _vlanPortsCol;
	 	 StringColumnBD _vlanTrunkPortsCol;
	 	 public IPAddressColumnBD _ipAddrCol, _maskCol;
	 	 VlanStatusColumn _vlanStatusCol;	
	 	 /**
	 	  * Selected VLAN numbers, stored in place of row indexes so the selection outlasts
	 	  * refreshes and re-sorting.
	 	  */
	 	 Vector _selectedVlans = new Vector();
	 	 
	 	 Layer3VlansTbl()
	 	 {
	 	     _selectionMode = SelectionMode.MULTI_INTERVAL;

	 	 	_vlanNoCol = new IntegerColumnBD();
	 	 	_vlanNoCol.setLabel("VLAN ID");
	 	 	 _vlanNoCol.setWidth("VLAN ID");
	 	 	_vlanNoCol._options.incl(ColumnOption.SORTABLE);

	 	 	_vlanNameCol = new StringColumnBD();
	         _vlanNameCol.setLabel("Name");
       	         _vlanNameCol.setWidth(" VLAN4096 ");
	         _vlanNameCol._options.incl(ColumnOption.SORTABLE);
	         
	         _vlanStatusCol = new VlanStatusColumn();
	         _vlanStatusCol.setLabel("Status");
	         _vlanStatusCol.setWidth(" suspend ");
	         _vlanStatusCol._options.incl(ColumnOption.SORTABLE);

	 	 	_vlanPortsCol = new StringColumnBD();
	 	 	_vlanPortsCol.setLabel("Access Ports");
	 	 	_vlanPortsCol._options.incl(ColumnOption.SORTABLE);

	 	 	_vlanTrunkPortsCol = new StringColumnBD();
	 	 	_vlanTrunkPortsCol.setLabel("Trunk Ports");
	 	 	_vlanTrunkPortsCol._options.incl(ColumnOption.SORTABLE);

	 	 	_ipAddrCol = new IPAddressColumnBD();
	 	 	_ipAddrCol.setLabel("IP Address");
	 	 	 _ipAddrCol.setWidth("111.111.111.111");
	 	 	_ipAddrCol._options.incl(ColumnOption.SORTABLE);

	 	 	_maskCol = new IPAddressColumnBD();
	 	 	_maskCol.setLabel("Mask");
	 	 	 _maskCol.setWidth("111.111.111.111");
	 	 	_maskCol._options.incl(ColumnOption.SORTABLE);

		   add(_vlanNoCol);
		   add(_vlanNameCol);
		   add(_vlanStatusCol);
		   add(_vlanPortsCol);
		   add(_vlanTrunkPortsCol);
	 	    add(_ipAddrCol);
	 	    add(_maskCol);
	 	}
	 	

	 	/**
	 	 * Runs the same single-row edit as the Edit button. When zero or several rows are selected
	 	 * it does nothing, where the button would raise an error instead.
	 	 */
	 	public void m$action() throws	Exception
    {
    
      int c = getSelectedRowCount();
      if(c == 1)
      {
      	int selectedRow = _tbl.getSelectedRow();

      	Integer vlanNumber = _vlanNoCol.getVal(selectedRow);
		Vlan v = _vm.getVlan(vlanNumber);

		SVI svi = _im.getSVI(vlanNumber);
		try {
			// Its result is not used. A DiceException raised here stops the dialog from opening
			// and is rethrown as a UIDException.
			_vm.isVlanEditable(vlanNumber);
			_editBtn.openEditDlg(v, svi);
		
		} catch (DiceException ex) {
			throw new UIDException("Edit VLAN Error", ex);
		}
      }
    
	 	}
	  
	 	public void g$onDisplay() throws Exception
	 	{
	 		// The rows are rebuilt first, so the row indexes looked up below match the new data.
	 		refresh();

	 		int l = _selectedVlans.size();
	 		if(l == 1)
	 		{
	 			Integer vlan = (Integer)_selectedVlans.elementAt(0);
	 			// One saved VLAN is located through the VLAN ID column, not by a stored row index.
	 			setSelectedRow(_vlanNoCol, vlan);
	 		} else if(l > 1) {
	 			int[] rs = new int[l];
	 			for(int i = 0; i < l; i++)
	 			{
	 				// Each saved VLAN number is mapped to its row after the sort. For example, if
	 				// VLANs 30 and 10 are saved, rs holds the rows where 30 and 10 now appear.
	 				rs[i] = _vlanNoCol.getRowIndex(_selectedVlans.elementAt(i));
	 			}

	 			setSelectedRows(rs);
	 		}
	 	}
	 	
	 	public void refresh()
	 	{
	 	   clearAllCols();
	 	   updateDataFromVM();
	 	   // Sorting comes after filling, so row order follows the VLAN ID column whatever order
	 	   // getVlans returns.
	 	   _vlanNoCol.sort(this, true);
	 	   super.refresh();
			 	  
	 	}
			 	
	 	
		
		
 		private void clearAllCols()
    	{
   			_vlanNoCol.clear();
   			_vlanNameCol.clear();
   			_vlanStatusCol.clear();
	  	   	_vlanPortsCol.clear();
	  	   	_vlanTrunkPortsCol.clear();
	 	    _ipAddrCol.clear();
	 	  	_maskCol.clear();
		}
		
		
   		private void updateDataFromVM()
    	{
    		Vlan[] vlans = _vm.getVlans();
			int count = 0;
    		for(int i=0;i<vlans.length;i++)
    	  	{
    		 	Vlan vlan = vlans[i];
    	   		// VLANs for which isReadOnly is true are dropped before the type check.
    	   		int vlanId = vlan._number;
    	   		// skip this reserved vlan
    	   		
    	   		if (vlan.isReadOnly()) continue;
    	   		if(_vm.getVlanType(vlanId) == VlanType.layer3)
    	   		{
    			   // Each column gets exactly one appended value per kept VLAN. Skipping one
    			   // append in a branch would shift every later row of that column.
    			   _vlanNoCol.appVal(new Integer(vlan._number));
    			   _vlanNameCol.appVal(vlan._name);
    			   _vlanStatusCol.appVal(vlan._status);	  	   	
	  	   	       _vlanPortsCol.appVal(_vm.getAccessPortsAsStr(vlanId));
	  	   	       _vlanTrunkPortsCol.appVal(_vm.getTrunkPortsAsStr(vlanId));
					
					// The SVI is found by name, so VLAN 20 is looked up as "Vlan20".
					SVI svi = (SVI)_im.
					getIntf("Vlan" + vlanId);
	 	     _ipAddrCol.appVal(svi.getPrimIpAddr());
	 	      _maskCol.appVal(svi.getPrimMask());
	 	          count++;
					
    		    } //if
    		} //for
    			
    		if (Env.verbose) Log.println("Total number of Layer3 Ethernet VLANs = " +  count);
	 	    
    	}

	 	public void g$onSelect() throws Exception
	 	{
	 		int c = getSelectedRowCount();

	 		// An empty selection returns before clearing, so the last non-empty selection is kept
	 		// for g$onDisplay to restore.
	 		if(c == 0) return;

	 		_selectedVlans.clear();

	 		if(c == 1)
	 		{
	 			int n = getSelectedRow();
	 	 		Integer vlanId = _vlanNoCol.getVal(n);
	 	 		_selectedVlans.addElement(vlanId);
	 		} else {
	 			int[] n = getSelectedRows();
	 			for(int i = 0; i < c; i++)
	 		 	{
	 		  		Integer vlanId = _vlanNoCol.getVal(n[i]);
	 		  		_selectedVlans.addElement(vlanId);
	 		 	}
	 		}
	 	} 
		
	}
	
	class EditBtn extends StdButtonBD 
	{
	 	 Layer3VlanEditDlg _editDlg;
	  
	 	 EditBtn()
	 	 {
	 	 	super(ButtonType.EDIT);
	 	 }
	  
      public void m$action() throws	Exception
	 	{
	       // Zero rows selected and several rows selected each raise an error titled "Edit VLAN
	       // Error". Only a single row continues to the dialog.
	       int c = _tbl.getSelectedRowCount();

	       if (c == 0)
	           {
	               throw new UIDException("You have not selected a VLAN. Please select a row and click Edit.")
	            .setTitle("Edit VLAN Error");
	           }
	       else if(c == 1)
	       {
	       	int selectedRow = _tbl.getSelectedRow();

	       	Integer vlanNumber = _tbl._vlanNoCol.getVal(selectedRow);
	       	Vlan v = _vm.getVlan(vlanNumber);
	   		SVI svi = _im.getSVI(vlanNumber);
	   		try {
	   			_vm.isVlanEditable(vlanNumber);
	   			openEditDlg(v, svi);
				} catch (DiceException ex) {
					throw new UIDException("Edit VLAN Error", ex);
				}
	       } else{
	       	throw new UIDException("You cannot edit multiple VLANs.")
	       		.setTitle("Edit VLAN Error");
	       }
	     		   
	   		  
	 	}
	 	
	 	void openEditDlg(Vlan v, SVI svi) throws Exception
	 	{
	 		_editDlg = new Layer3VlanEditDlg(_device, v, svi);
			_editDlg.open();
			// The dialog is modal to this flow: getAction is read only after open returns.
			int closeStatus = _editDlg.getAction();
			// refresh only when the dialog was confirmed
			if (closeStatus==0) _tbl.refresh();
			// The row is reselected by VLAN number whether or not the table was refreshed, because
			// a refresh may have moved it.
			_tbl.setSelectedRow(_tbl._vlanNoCol, new Integer(v._number));
		}

	}
	

}
