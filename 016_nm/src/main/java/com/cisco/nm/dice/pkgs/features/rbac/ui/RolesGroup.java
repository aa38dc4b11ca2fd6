/*
 * Shows the device's roles in a four-column table (name, features, users, description) above a
 * role-detail pane, and lets the user add, edit and delete roles through the AbstractURDModel
 * taken from the Device. The constructor waits for the model, builds the detail pane, lays out the
 * UI and then fills the table. That order matters because populateData writes into columns that
 * createRoleList creates. Selecting one row makes the detail pane show that role's rules, and
 * selection also switches the Edit and Delete buttons on or off. Add and Edit open
 * RoleAddModifyDlg, push the result into the model and then write the same values into a table
 * row, while Delete removes the selected roles from both.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.rbac.dm.AbstractURDModel;
import com.cisco.nm.dice.pkgs.features.rbac.dm.Role;
import com.cisco.nm.dice.pkgs.features.rbac.dm.Rule;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.StringTokenizer;
import java.util.Vector;

 /**
 *	This class is to view,add,edit,delete role/s.
 *
 */
public class RolesGroup extends GroupBD {
	/**
	 * Device whose model supplies all role data; RolesGroup keeps no other data source.
	 */
	private Device _device;
	private GroupBD _rolesListPane;
	private RoleDetail _rolesDetailsPane;

	/**
	 * The initial fill and every add, edit and delete go through this model, and the detail pane
	 * is given the same instance.
	 */
	private AbstractURDModel _urdModel;
	/** Columns  */
	private StringColumnBD _roleNameColumn, _featuresColumn, _usersColumn;
	private StringColumnBD _descriptionColumn;
	/**
	 * Column 0 holds the role name, and the selection and edit handlers read it with
	 * getValueAt(row, 0), so the name column must be added first.
	 */
	private TableBD _roleListTable;
	/** Buttons */
	private StdButtonBD [] _buttons;

	/**
	 *	Constructor 
	 */
	public RolesGroup(Device device) {
		_device = device;
		// The model is looked up by class and cast; the whole group depends on it being present.
		_urdModel = (AbstractURDModel)_device.getModel(AbstractURDModel.class);
		try {
			// The detail pane and populateData read from the model, so construction waits for
			// CONSTRUCTED first; any exception from the wait is caught and construction continues.
			_urdModel.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception ex) {

		}
		// The detail pane must exist before constructUI, which adds it to the layout; populateData
		// runs last because it writes into columns built in constructUI.
		_rolesDetailsPane = new RoleDetail(_urdModel);
		constructUI();
		populateData();
	}

	/**
	 *	To construct the group UI.
	 */
	private void constructUI() {
		_rolesListPane = new GroupBD();
		_rolesListPane._label = "Roles";
		createRoleList();
		//Adding roleList to this group
		LayoutConstraints constraints = new LayoutConstraints();
		// The list pane sits at row 0 and the detail pane at row 1 of one column, both with weight
		// 1.0 and filling both ways.
		constraints.setGridx(0);
		constraints.setGridy(0);
		constraints.setWeightx(1.0);
		constraints.setWeighty(1.0);
		constraints.setFill(FillType.BOTH);
		add(_rolesListPane, constraints);
		//Adding role details pane to this group
		constraints = new LayoutConstraints();
		constraints.setGridx(0);
		constraints.setGridy(1);
		constraints.setWeightx(1.0);
		constraints.setWeighty(1.0);
		constraints.setFill(FillType.BOTH);
		add(_rolesDetailsPane, constraints);
	}

	/**
	 *	To construct RoleListTable.
	 */
	private void createRoleList(){
		// Index 0 is Add, 1 is Edit and 2 is Delete; the selection handlers toggle only indices 1
		// and 2, so Add is never disabled here.
		_buttons = new StdButtonBD[3];

		_roleListTable = new TableBD() {
			public void g$onDisplay(){
				// When the table is shown, the first row is selected if any exist, so Edit and
				// Delete start enabled exactly when there are rows.
				if(_roleListTable.getRowCount() > 0) {
				    _roleListTable.setSelectedRow(0);
				}
				if (_roleListTable.getRowCount() == 0 || _roleListTable.getSelectedRow()==-1)
				{
					_buttons[1].setEnabled(false);
					_buttons[2].setEnabled(false);
				} else {
					_buttons[1].setEnabled(true);
			        _buttons[2].setEnabled(true);
				}
			}
			
			public void g$onSelect() {
				int [] selectedRowList = _roleListTable.getSelectedRows();
				// A null selection array leaves the buttons and detail pane unchanged.
				if(null != selectedRowList) {
					// Edit works on one role, so a multi-row selection disables it and clears the
					// rule table; Delete keeps its current state so several roles can be deleted
					// at once.
					if (selectedRowList.length > 1) {
						_buttons[1].setEnabled(false);
						_rolesDetailsPane.clearRuleTable();
					} else if (selectedRowList.length == 1) {
						String roleName = null;
						// For one selected row, the role name is read from column 0 and the detail
						// pane reloads that role's rules.
						roleName = (String)_roleListTable.getValueAt(selectedRowList[0], 0) ;
						_rolesDetailsPane.updateRuleTable(roleName);
						if(selectedRowList[0]==-1) {
							_buttons[1].setEnabled(false);
				            _buttons[2].setEnabled(false);
						} else {
							_buttons[1].setEnabled(true);
				            _buttons[2].setEnabled(true);
						}
					} else {
						// An empty selection disables both Edit and Delete.
						_buttons[1].setEnabled(false);
			            _buttons[2].setEnabled(false);
					}
				}
			}
		};
		//Setting table properties
	    _roleListTable._selectionMode = SelectionMode.MULTI_INTERVAL;
		// Columns are indexed in the order they are added: Name 0, Features 1, Users 2,
		// Description 3.
		_roleNameColumn = new StringColumnBD();
		_roleNameColumn.setLabel("Name");
		_featuresColumn = new StringColumnBD();
		_featuresColumn.setLabel("Features");
		_usersColumn = new StringColumnBD();
		_usersColumn.setLabel("Users");
		_descriptionColumn = new StringColumnBD();
		_descriptionColumn.setLabel("Description");
		_roleListTable.add(_roleNameColumn);
		_roleListTable.add(_featuresColumn);
		_roleListTable.add(_usersColumn);
		_roleListTable.add(_descriptionColumn);
		_rolesListPane.add(_roleListTable);

		//Create Buttons
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		// Each button overrides m$action to call the matching private handler below.
		_buttons[0] = new StdButtonBD(ButtonType.ADD) {
			public void m$action() throws Exception {
				addButtonAction();
	        }
		};
		_buttons[1] = new StdButtonBD(ButtonType.EDIT) {
			public void m$action() throws Exception {
				editButtonAction();
			}
		};
		_buttons[2] = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() throws Exception {
				deleteButtonAction();
	        }
		};

		btnGrp.add(_buttons);
		LayoutConstraints buttonConstraints = new LayoutConstraints();
		// The button row is anchored east with small insets, so it sits right-aligned under the
		// table.
		buttonConstraints.setInsets(3,  0,  3,  3);
		buttonConstraints.setAnchor(AnchorType.EAST);
		_rolesListPane.add(btnGrp, buttonConstraints);
	}

	/**
	 *	This is to handle add button action.
	 */
	private void addButtonAction() throws Exception {

		// false and null open the dialog with no existing role; the edit handler passes true and
		// the current values instead.
		RoleAddModifyDlg roleDlg = new RoleAddModifyDlg(_urdModel, false, null);
		roleDlg.open();
		// An action of 0 is taken as confirmation; any other value leaves the model and table
		// untouched.
		if (roleDlg.getAction()== 0) {
			RoleParameter roleParameter = roleDlg.getRoleParameter();		
			try {
				// The role is built, added under its name and given its users. A DiceException at
				// any step shows its message and returns before the table is touched.
				Role newRole = _urdModel.createRole(roleParameter.getRoleName());
				newRole.setDescription(roleParameter.getDescription());
				Rule [] ruleList = roleParameter.getRuleList();

				if (null != ruleList) {
					int ruleCount = ruleList.length;
					// For each rule, a slot is created under its rule number and setRule then
					// stores the dialog's Rule under that number.
					for(int cnt=0; cnt<ruleCount; cnt++) {
						Rule rule = newRole.createRule(ruleList[cnt].getRuleNum());
						rule = ruleList[cnt];
						newRole.setRule(ruleList[cnt].getRuleNum(), rule);
					}
				}
				_urdModel.addRole(roleParameter.getRoleName(), newRole);
				_urdModel.assignUsersToRole(roleParameter.getUsers(), roleParameter.getRoleName());
			} catch (DiceException e) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Error", e.getMessage());
				return;
			}

			// The row count is the index of the next free row, so the new role is appended: with 3
			// rows it is written to row 3 and then selected.
			int roleCount = _roleListTable.getRowCount();
			_roleNameColumn.setVal(roleCount, roleParameter.getRoleName());
			_featuresColumn.setVal(roleCount, roleParameter.getFeatureList());
			_usersColumn.setVal(roleCount, roleParameter.getUserList());
			_descriptionColumn.setVal(roleCount, roleParameter.getDescription());

			// The table is refreshed before selecting, so the newly written row exists when it is
			// selected.
			_roleListTable.refresh();
			_roleListTable.setSelectedRow(roleCount);
		}
	}

	/**
	 *	This is to handle edit button action
	 */
	private void editButtonAction() throws Exception {
		int selectedRow = _roleListTable.getSelectedRow();
		// With no selected row (-1), there is nothing to edit.
		if(selectedRow <0){
			return;
		}
		String strRoleName = (String)_roleListTable.getValueAt(selectedRow, 0);
		RoleParameter roleParameter = new RoleParameter();

		Role selectedRole = _urdModel.getRole(strRoleName);
		// If the model no longer knows the name shown in the table, the handler returns without
		// opening the dialog.
		if(null==selectedRole){
			return;
		}
		roleParameter.setRoleName(strRoleName);
		roleParameter.setDescription(selectedRole.getDescription());
		roleParameter.setRuleList(selectedRole.getRules());
		//setting user list
		String userString = _urdModel.getUsersWithThisRole(strRoleName);
		StringTokenizer st = new StringTokenizer(userString, ",");
        Vector userVec = new Vector();
        while (st.hasMoreTokens()) {
            userVec.add(st.nextToken());
        }
        roleParameter.setUsers((String[]) userVec.toArray(new String[0]));
		RoleAddModifyDlg roleDlg = new RoleAddModifyDlg(_urdModel, true, roleParameter);
		roleDlg.open();

		if (roleDlg.getAction()== 0) {
			roleParameter = roleDlg.getRoleParameter();		
			try {
				// A fresh Role is built from the dialog values, rather than changing selectedRole,
				// and editRole stores it under the name from the dialog.
				Role modifiedRole = new Role(roleParameter.getRoleName());
				modifiedRole.setDescription(roleParameter.getDescription());
				Rule [] ruleList = roleParameter.getRuleList();
				if (null != ruleList) {
					int ruleCount = ruleList.length;
					for(int cnt=0; cnt<ruleCount; cnt++) {
						Rule rule = modifiedRole.createRule(ruleList[cnt].getRuleNum());
						rule = ruleList[cnt];
						modifiedRole.setRule(ruleList[cnt].getRuleNum(), rule);
					}
				}
				_urdModel.editRole(roleParameter.getRoleName(), modifiedRole);
				_urdModel.assignUsersToRole(roleParameter.getUsers(), roleParameter.getRoleName());
			} catch (DiceException e) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Error", e.getMessage());
				return;
			}

			// The edited row is overwritten in place and reselected, so the row keeps its
			// position.
			_roleNameColumn.setVal(selectedRow, roleParameter.getRoleName());
			_featuresColumn.setVal(selectedRow, roleParameter.getFeatureList());
			_usersColumn.setVal(selectedRow, roleParameter.getUserList());
			_descriptionColumn.setVal(selectedRow, roleParameter.getDescription());

			_roleListTable.refresh();
			_roleListTable.setSelectedRow(selectedRow);
		}
	}

	/**
	 *	This is to handle delete button action
	 */
	private void deleteButtonAction() throws Exception {
		int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, "Warning", "Do you really want to delete Role/s ?");
		// Any answer other than YES_CLICKED returns with nothing deleted.
		if( action != UIDMessageDialog.YES_CLICKED ) {
            return;
        }
		int [] selectedRowIndex = _roleListTable.getSelectedRows();
		int selectionCount = selectedRowIndex.length;
		for(int cnt=0; cnt<selectionCount; cnt++) {
			try{
				// Each selected row's name is read from the name column and deleted from the
				// model; a DiceException shows its own error and the loop continues with the next
				// name.
				_urdModel.deleteRole(_roleNameColumn.getVal(selectedRowIndex[cnt]));
			} catch (DiceException e) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Error", e.getMessage());
			}
		}
		// Rows are removed in one call after the loop, so the indices used to read names inside
		// the loop still point at the original rows.
		_roleListTable.removeRow(selectedRowIndex);
		_roleListTable.refresh();
		int rowCount = _roleListTable.getRowCount();
		// An empty table disables Edit and Delete and clears the rule table; otherwise the first
		// row is selected and both are enabled.
		if (rowCount ==0){
			_buttons[1].setEnabled(false);
			_buttons[2].setEnabled(false);
			_rolesDetailsPane.clearRuleTable();
		} else {
			_roleListTable.setSelectedRow(0);
			_buttons[1].setEnabled(true);
			_buttons[2].setEnabled(true);
		}
	}

	/**
	 * To populate the UI with the data.
	 */
	private void populateData() {
        Role[] roleList = _urdModel.getAllRoles();
		// A null list leaves the table empty.
		if (null == roleList) {
			return;
		}
		int roleCount = roleList.length;
		String strRoleName ="";
		// Row i mirrors role i in the order getAllRoles returns them, and the Users cell holds the
		// same comma-separated string that the edit handler splits.
		for(int cnt=0; cnt<roleCount; cnt++) {
			strRoleName = roleList[cnt].getRoleName();
			_roleNameColumn.setVal(cnt, strRoleName);
			_featuresColumn.setVal(cnt, roleList[cnt].getFeatureString());
			_usersColumn.setVal(cnt, _urdModel.getUsersWithThisRole(strRoleName));
			_descriptionColumn.setVal(cnt, roleList[cnt].getDescription());
		}
	}

}
