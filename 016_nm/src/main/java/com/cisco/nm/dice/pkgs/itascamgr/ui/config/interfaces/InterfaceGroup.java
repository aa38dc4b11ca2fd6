/*
 * Builds a panel that lists a device's VLAN interfaces in a nine-column table, with Add, Edit and
 * Delete buttons beneath it. The constructor looks up the interface model, waits for it to reach
 * CONSTRUCTED and reads its permission set. It then builds the widgets and fills one row per VLAN
 * interface. The constructor's order matters: the permission set must exist before createButtons
 * uses it, and the columns must exist before populateRow writes into them.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.rbac.dm.Permission;
import com.cisco.nm.dice.pkgs.features.rbac.dm.PermissionSet;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AccessGroup;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.InterfaceConfigMode;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.InterfaceType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class InterfaceGroup extends GroupBD {
        private Device _device;
        private GroupBD _interfaceDetailsPane;
        private StringColumnBD _vlanIdColumn;
        private StringColumnBD _descriptionColumn;
        private StringColumnBD _statusColumn;
        private StringColumnBD _modeColumn;
        private StringColumnBD _securityLevelColumn;
        private StringColumnBD _servicePoliciesColumn;
        private StringColumnBD _aclsColumn;
        private StringColumnBD _mtuColumn;
        private StringColumnBD _zoneNameColumn;

        private AbstractInterfaceModel _ifModel;
        private PermissionSet _ifTableLevelPermission;
        /**
         * Indexes 0, 1 and 2 hold Add, Edit and Delete, and togggleButtonState relies on that
         * order.
         */
        private StdButtonBD[] _buttons;

        public InterfaceGroup(Device device) {
        	_device = device;
        	_ifModel = (AbstractInterfaceModel) _device.getModel(AbstractInterfaceModel.class);

        	try {
        		_ifModel.waitForState(ModelState.CONSTRUCTED);
        	} catch (Exception exception) {}
        	// This must be read before constructUI, because createButtons sets the button states
        	// from this permission set.
        	_ifTableLevelPermission = _ifModel.getPermissionSet();         	
        	
        	// constructUI creates the column objects that populateTable writes into, so these two
        	// calls cannot be swapped.
        	constructUI();
        	populateTable();
        }
        
        
        private void constructUI() {
        	_interfaceDetailsPane = new GroupBD();
        	_interfaceDetailsPane._label = "Interfaces";
        	createTable();
        	createButtons();
        	// The details pane sits in grid column 0 and takes all spare width and height, so the
        	// table grows with the panel.
        	LayoutConstraints constraints = new LayoutConstraints();
        	constraints.setGridx(0);
       	        constraints.setWeightx(1.0);
       	        constraints.setWeighty(1.0);
        	constraints.setFill(FillType.BOTH);
        	add(_interfaceDetailsPane,constraints);
      	}
         
        /**
         * populateRow writes through the column fields rather than by position, so changing the
         * order of the add calls below does not affect how rows are filled.
         */
        private void createTable() {
        	TableBD interfaceDetailsTable = new TableBD();
        	_vlanIdColumn = new StringColumnBD();
        	_vlanIdColumn.setLabel("VLAN ID");
        	_descriptionColumn = new StringColumnBD();
        	_descriptionColumn.setLabel("Description");
        	_statusColumn = new StringColumnBD();
        	_statusColumn.setLabel("Status");
        	_modeColumn = new StringColumnBD();
        	_modeColumn.setLabel("Mode");
        	_securityLevelColumn = new StringColumnBD();
        	_securityLevelColumn.setLabel("Security Level");
        	_servicePoliciesColumn = new StringColumnBD();
        	_servicePoliciesColumn.setLabel("Service Policies");
        	_aclsColumn = new StringColumnBD();
        	_aclsColumn.setLabel("ACLs");
        	_mtuColumn = new StringColumnBD();
        	_mtuColumn.setLabel("Mtu");
        	_zoneNameColumn = new StringColumnBD();
        	_zoneNameColumn.setLabel("Zone Name");
 
        	interfaceDetailsTable.add(_vlanIdColumn);
        	interfaceDetailsTable.add(_descriptionColumn);
        	interfaceDetailsTable.add(_statusColumn);
        	interfaceDetailsTable.add(_modeColumn);
        	interfaceDetailsTable.add(_securityLevelColumn);
        	interfaceDetailsTable.add(_servicePoliciesColumn);
        	interfaceDetailsTable.add(_aclsColumn);
        	interfaceDetailsTable.add(_mtuColumn);
        	interfaceDetailsTable.add(_zoneNameColumn);
	        
        	_interfaceDetailsPane.add(interfaceDetailsTable);
        }

       private void createButtons(){
         ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
         _buttons = new StdButtonBD[3];
         _buttons[0] = new StdButtonBD(ButtonType.ADD);
         _buttons[1] = new StdButtonBD(ButtonType.EDIT);
         _buttons[2] = new StdButtonBD(ButtonType.DELETE);
         btnGrp.add(_buttons);
         LayoutConstraints buttonConstraints = new LayoutConstraints();
         buttonConstraints.setInsets(3, 0, 3, 3);
         // The button row is anchored to the east side of the details pane, below the table added
         // earlier.
         buttonConstraints.setAnchor(AnchorType.EAST);
         _interfaceDetailsPane.add(btnGrp, buttonConstraints);
         // This runs only after all three buttons exist, since it indexes _buttons directly.
         togggleButtonState(_ifTableLevelPermission);
       }
      
      /**
       * The first matching permission wins, checked in the order CREATE, DELETE, MODIFY, then
       * MONITOR or DEBUG. CREATE enables all three buttons; DELETE enables Edit and Delete; MODIFY
       * enables only Edit; MONITOR or DEBUG disables all. For example, {MODIFY, DELETE} matches
       * DELETE first. A set with none of these leaves the buttons as constructed.
       */
      private void togggleButtonState(PermissionSet permissionSet){
	      if (permissionSet.contains(Permission.CREATE)) {
	         _buttons[0].setEnabled(true);
	         _buttons[1].setEnabled(true);
	         _buttons[2].setEnabled(true);
         } else if (permissionSet.contains(Permission.DELETE)) {
	         _buttons[0].setEnabled(false);
	         _buttons[1].setEnabled(true);
	         _buttons[2].setEnabled(true);
         } else if (permissionSet.contains(Permission.MODIFY)) {
	         _buttons[0].setEnabled(false);
         	 _buttons[1].setEnabled(true);
         	 _buttons[2].setEnabled(false);
         } else if (permissionSet.contains(Permission.MONITOR) || permissionSet.contains(Permission.DEBUG)) {
	         _buttons[0].setEnabled(false);
	         _buttons[1].setEnabled(false);
	         _buttons[2].setEnabled(false);
	      }
      }
        
        private void populateTable() {
        	// Only VLAN-type interfaces are listed, and each element is cast to VlanInterface. The
        	// array index becomes the table row, so row 0 is the first element returned. A null or
        	// empty array leaves the table with no rows.
        	Interface[] ifArray = _ifModel.getTypedInterfaces(InterfaceType.VLAN);
        	if (ifArray != null && ifArray.length > 0) {
        		for ( int i = 0; i < ifArray.length; i++ ) {
        			VlanInterface vlanIf = (VlanInterface) ifArray[i];
        			populateRow(i, vlanIf);
        		}
        	}
        }
        
        private void populateRow(int rowNum, VlanInterface vlanIf) {
        	// Numbers are written as decimal text. Status shows Up only for AdminStatus.up; any
        	// other value shows Down.
        	_vlanIdColumn.setVal(rowNum,new Integer(vlanIf._ifNumber).toString());
        	_descriptionColumn.setVal(rowNum, vlanIf._description);
        	String status = "Down";
        	if (vlanIf._adminStatus == AdminStatus.up) {
        		status = "Up";
        	}
        	_statusColumn.setVal(rowNum,status);
        	// Any config mode other than TRANSPARENT or ROUTED shows as Unknown.
        	String type = "Unknown";
        	if ( vlanIf._ifConfigMode == InterfaceConfigMode.TRANSPARENT) {
        		type = "Transparent";
        	} else if ( vlanIf._ifConfigMode == InterfaceConfigMode.ROUTED) {
        		type = "Routed";
        	}
        	_modeColumn.setVal(rowNum,type);
        	_securityLevelColumn.setVal(rowNum, new Integer(vlanIf._securityLevel).toString());
        	_mtuColumn.setVal(rowNum, new Integer(vlanIf._mtu).toString());
        	_zoneNameColumn.setVal(rowNum, vlanIf._zoneName);
        	
        	// Policy names are joined with " , " and no separator after the last, so p1, p2, p3
        	// give "p1 , p2 , p3". When the list is empty, this row's Service Policies cell is not
        	// set.
        	ServicePolicy[] srvcPolicyList = vlanIf._servicePoliciesList.toArray();
        	if ( srvcPolicyList != null && srvcPolicyList.length > 0 ) {
        		StringBuffer polString = new StringBuffer();
        		for ( int i = 0; i < srvcPolicyList.length; i++ ) {
        			polString.append(srvcPolicyList[i]._name);
        			if ( i < srvcPolicyList.length - 1 ) {
        				polString.append(" , ");
        			}
        		}
        		_servicePoliciesColumn.setVal(rowNum, polString.toString());
        	}
        	// Access group names are joined the same way. An empty list leaves the row's ACLs cell
        	// unset.
        	AccessGroup[] aclList = vlanIf._accessGroupList.toArray();
        	if (aclList != null && aclList.length > 0 ) {
        		StringBuffer aclsString = new StringBuffer();
        		for ( int i = 0; i < aclList.length; i++ ) {
        			aclsString.append(aclList[i]._name);
        			if ( i < aclList.length - 1 ) {
        				aclsString.append(" , ");
        			}
        		}
        		_aclsColumn.setVal(rowNum, aclsString.toString());
        	}
        }
}
