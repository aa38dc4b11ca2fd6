/*
 * Builds the policy list for one virtual server: a single "Policy" column filled from the server's
 * policy names, an Add/Delete button group, and an up/down move group. The three parts share
 * state. Both button arrays are filled only by constructPoliciesButtonGrp and
 * constructMoveButtonGrp, but the table's display and select handlers and the Delete action enable
 * and disable entries in both arrays. Both groups must therefore be built before the table is
 * shown or selected. _selected carries the row to reselect on the next display, and _newPolicies
 * records names added through Add during this session.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.policies.PolicyTableGrp;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Vector;

public class PoliciesTable {

	Device _device;
	PolicyModel _policyModel;
	TableBD policyTable;
	
	ButtonGroupBD  policyTblbuttons;
	ButtonBD[]	   policyTblbtn;
	
	ButtonGroupBD  policyTblMovebuttons;
	ButtonBD[]	   policyTblMovebtn;
	VServer vserv;
	StringColumnBD policy;
	/**
	 * Row to select again when the table is next displayed; -1 means none, and the add, delete and
	 * move actions update it.
	 */
	int _selected = -1;
	/**
	 * Names added through the Add menu since construction; both add actions check it for
	 * duplicates, Delete removes from it and counts it when choosing the next selection.
	 */
	Vector _newPolicies = new Vector();


	public PoliciesTable(VServer vserver, PolicyModel policymodel, Device device)
			throws Exception {
		_device = device;
		vserv = vserver;
		_policyModel = policymodel;
		policyTblbuttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		// Index 0 holds the Add menu button and index 1 holds Delete; the entries stay null until
		// constructPoliciesButtonGrp runs.
		policyTblbtn = new ButtonBD[2];
		policyTblMovebuttons = new ButtonGroupBD(Orientation.VERTICAL);
		// Index 0 is move up and index 1 is move down; both stay null until constructMoveButtonGrp
		// runs.
		policyTblMovebtn = new ButtonBD[2];
	}

	public TableBD constructPolicyTable(boolean isReadOnly) {
		policyTable = new TableBD() {
			// Restores _selected first, so the enabling below works from that row. Example: with 3
			// rows and row 2 selected, Delete and up stay enabled, and down is disabled because 2
			// + 1 == 3.
			public void g$onDisplay() {
				if (_selected != -1)
					setSelectedRow(_selected);

				int sel_row = policyTable.getSelectedRow();
				if (sel_row == -1) {
					policyTblbtn[1].setEnabled(false);
					policyTblMovebtn[0].setEnabled(false);
					policyTblMovebtn[1].setEnabled(false);
				} else {
					policyTblbtn[1].setEnabled(true);
					policyTblMovebtn[0].setEnabled(true);
					policyTblMovebtn[1].setEnabled(true);
				}

				/* Check if Move Buttons need to be disabled */
				int row_count = policyTable.getRowCount();
				// With zero or one row there is nowhere to move, whatever the selection.
				if (row_count <= 1) {
					policyTblMovebtn[0].setEnabled(false);
					policyTblMovebtn[1].setEnabled(false);
				}
				if (sel_row == 0) {
					policyTblMovebtn[0].setEnabled(false);
				}
				if ((sel_row + 1) == row_count) {
					policyTblMovebtn[1].setEnabled(false);
				}

			}

			// Has no separate row-count check, but a single selected row gets the same result:
			// sel_row 0 disables up, and 0 + 1 == 1 disables down.
			public void g$onSelect() {
				int row_count = getRowCount();
				int sel_row = getSelectedRow();

				if (sel_row == -1) {
					policyTblbtn[1].setEnabled(false);
					policyTblMovebtn[0].setEnabled(false);
					policyTblMovebtn[1].setEnabled(false);
				} else {
					policyTblbtn[1].setEnabled(true);
					policyTblMovebtn[0].setEnabled(true);
					policyTblMovebtn[1].setEnabled(true);
				}

				/* Check if Move Buttons need to be disabled */

				if (sel_row == 0) {
					policyTblMovebtn[0].setEnabled(false);
				}
				if ((sel_row + 1) == row_count) {
					policyTblMovebtn[1].setEnabled(false);
				}
			}
		};

		// readData writes these names into rows 0..n-1 in the order the server returns them.
		Vector keys = vserv.getPolicyNames();
		policy = new StringColumnBD();
		policy.setLabel("Policy");

		// The policy field must be set before readData, because addRow writes through it.
		policyTable.add(policy);
		readData(keys);
		return policyTable;
	}

	/**
	 * The Delete action also touches policyTblMovebtn, so constructMoveButtonGrp must run before
	 * Delete is used.
	 */
	public ButtonGroupBD constructPoliciesButtonGrp() {
		// checked exceptions from the policy model are passed on unchanged
		try {
		MenuButtonBD _addrs = new MenuButtonBD();
		_addrs.setLabel("Add");
				ActionMenuItemBD _addnewReal = new ActionMenuItemBD() {
					public void m$action() throws Exception {
						// Offers every name from the policy model; the chosen name arrives in the
						// dialog's public value field.
						String[] pnames=_policyModel.getPolicyNames();
						
						PolicySelectDlg dlg = new PolicySelectDlg(pnames);
						dlg.open();
						String polName="";
						// Action 0 is taken as confirmation; any other action leaves the table
						// unchanged.
						if(dlg.getAction()==0){
							polName=dlg.value;
							Vector _pols=vserv.getPolicyNames();
						// Rejects a name already on the virtual server or already added in this
						// session.
						if(_newPolicies.contains(polName)||_pols.contains(polName))
						{
							
							UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
									_engine.getMainFrame(),
									"Add Virtual Server",
									"Policy with this name is already associated with Virtual Server");
						}
						
						else if (polName == null || polName.trim().length() <= 0) {
							// nothing to add for an empty name
						} else {
							// After the row is appended and recorded, the new row is looked up by
							// its trimmed upper-case name and kept in _selected, so the next
							// display keeps it selected.
							policy.appVal(polName);
							
							_newPolicies.add(polName);
							policyTable.refresh();
							_selected = policy.getRowIndex(polName
									.trim().toUpperCase());
							policyTable.setSelectedRow(_selected);
							policyTblbtn[1].setEnabled(true);
							policyTblMovebtn[0].setEnabled(true);
							policyTblMovebtn[1].setEnabled(true);
							
						}
						}
					}
				};
				_addnewReal._alias="Select Policiy...";
				// Opens the policy dialog from PolicyTableGrp and takes its PONAME; this duplicate
				// check consults only _newPolicies.
				ActionMenuItemBD _addexistReal = new ActionMenuItemBD() {
					public void m$action() throws Exception {
						
						
						PolicyTableGrp p1 = 
							new PolicyTableGrp(_device);
						DialogBD dlg = p1.getPolAdd();					
						dlg.open();
						if (dlg.getAction() == 0) {
							String polName=p1.PONAME;
							if(_newPolicies.contains(polName))
							{
								
								UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
										_engine.getMainFrame(),
										"Add Virtual Server",
										"Policy with this name is already associated with Virtual Server");
							}
							else {

								policy.appVal(polName);
								_newPolicies.add(polName);
								policyTable.refresh();
								_selected = policy.getRowIndex(polName
										.trim().toUpperCase());
								policyTable.setSelectedRow(_selected);
								policyTblbtn[1].setEnabled(true);
								policyTblMovebtn[0].setEnabled(true);
								policyTblMovebtn[1].setEnabled(true);
							}
						}
						

					}
				};
				
				_addexistReal._alias="Create Policy...";
				
				ActionMenuItemBD _addrsItems[] = {_addnewReal,_addexistReal};
				
			    MenuBD addRealMenu = new MenuBD();
				addRealMenu._items = _addrsItems;
				
				
				// With an empty policy model, only the first menu item is disabled; the second
				// item stays usable.
				if (_policyModel.getPolicyNames() != null
						&& _policyModel.getPolicyNames().length == 0 ) {
					
					//disable action menu item only
					addRealMenu._items[0].setEnabled(false);

				} 
				
				_addrs._menu = addRealMenu;
		
		policyTblbtn[0] = _addrs;
		policyTblbtn[1] = new ButtonBD() {
			// Disables Delete on display when the table has no rows; the selected row it reads is
			// not used.
			public void g$onDisplay() {
				policyTable.getSelectedRow();

				int row_count = policyTable.getRowCount();
				if (row_count <= 0) {

					setEnabled(false);

				}

			}

			// Deletes the selected row's name from the virtual server and ignores any exception
			// from that call. The row is then removed from the table and from _newPolicies either
			// way.
			public void m$action() throws Exception {
				int maxRow = 0;
				String name = "";
				int row = policyTable.getSelectedRow();
				if (row >= 0) {
					// get the key
					name = policy.getVal(row).toString();
					// delete the key
					try {
						vserv.deletePolicy(name);
					} catch (Exception ex) {
					}

					policyTable.removeRow(row);
					_newPolicies.remove(name);
				
					// Counts the policies left as the server's names plus session additions. If
					// any remain, the selection moves to the row above, or stays at 0. Example:
					// deleting row 2 selects row 1; deleting row 0 selects the row that moved up
					// into 0.
					maxRow = vserv.getPolicyNames().size()
							+ _newPolicies.size();
					if (maxRow >= 1) {
						if (row == 0) {
							policyTable.setSelectedRow(row);
						} else {
							row--;
							policyTable.setSelectedRow(row);
						}
						_selected = row;
					}
					policyTable.refresh();
				} else {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
							_engine.getMainFrame(), "CSM Manager Warning",
							"No row selected.");
				}
				/* Checks if Delete/Move Buttons to be disabled */
				int row_count = policyTable.getRowCount();
				if (row_count >= 0) {
					policyTblbtn[1].setEnabled(true);
					policyTblMovebtn[0].setEnabled(true);
					policyTblMovebtn[1].setEnabled(true);
				} else {
					policyTblbtn[1].setEnabled(false);
					policyTblMovebtn[0].setEnabled(false);
					policyTblMovebtn[1].setEnabled(false);
				}
				// Final adjustment from the real selection: with none, all three buttons are
				// disabled; at row 0, up is disabled.
				int sel_row = policyTable.getSelectedRow();
				// With no selection, Delete and both move buttons end up disabled; row 0
				// cannot move up.
				if (sel_row < 0) {
					policyTblbtn[1].setEnabled(false);
					policyTblMovebtn[0].setEnabled(false);
					policyTblMovebtn[1].setEnabled(false);
				} else if (sel_row == 0) {
					policyTblMovebtn[0].setEnabled(false);
				}

			}
		};
		policyTblbtn[1].setLabel("Delete");
		policyTblbtn[1].setEnabled(false);

		policyTblbuttons.add(policyTblbtn);
		return policyTblbuttons;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates the up and down buttons. Each one checks the table state again in its action, not
	 * only on display.
	 */
	public ButtonGroupBD constructMoveButtonGrp() {
		policyTblMovebtn[0] = new ButtonBD() {
			public void g$onDisplay() {
				int sel_row = policyTable.getSelectedRow();
				int row_count = policyTable.getRowCount();
				// Up is disabled on an empty table, with no selection (-1), or when the first row
				// is selected.
				if (row_count <= 0 || (sel_row <= 0)) {

					setEnabled(false);

				}
			}

			public void m$action() {
				int sel_row = policyTable.getSelectedRow();
				int row_count = policyTable.getRowCount();
				if (row_count > 0) {
					if (sel_row > 0) {
						// Example: with row 2 selected, row 2 moves to 1, and both the selection
						// and _selected become 1, so a redisplay keeps it.
						policyTable.moveRow(sel_row, sel_row - 1);
						policyTable.refresh();
						policyTable.setSelectedRow(sel_row - 1);
						_selected = sel_row - 1;
					} else {
						UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
								_engine.getMainFrame(), "CSM Manager Warning",
								"This is the first row, can not be moved Up.");
					}
				} else {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),
							"CSM Manager Warning", "No row selected.");
				}

			}
		};
		policyTblMovebtn[0].setImage(((Descr.getInstance())
				.getResource("images/arrowup_bigblue.gif")));
		policyTblMovebtn[1] = new ButtonBD() {
			public void g$onDisplay() {
				int sel_row = policyTable.getSelectedRow();
				int row_count = policyTable.getRowCount();
				// Example: with 3 rows and row 2 selected, 2 + 1 >= 3, so down is disabled.
				if (row_count <= 0 || sel_row < 0 || (sel_row + 1) >= row_count)
					setEnabled(false);
			}

			public void m$action() {
				int sel_row = policyTable.getSelectedRow();
				int row_count = policyTable.getRowCount();
				if (row_count > 0 && sel_row >= 0) {
					if (sel_row < (row_count - 1)) {
						// The arguments are (sel_row + 1, sel_row), the mirror of the up action's
						// (sel_row, sel_row - 1); the selection and _selected then move to sel_row
						// + 1.
						policyTable.moveRow(sel_row + 1, sel_row);
						policyTable.refresh();
						policyTable.setSelectedRow(sel_row + 1);
						_selected = sel_row + 1;
					} else {
						UIDMessageDialog
								.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),
										"CSM Manager Warning",
										"This is the last row, can not be moved down.");
					}
				} else {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),
							"CSM Manager Warning", "No row selected.");
				}

			}
		};
		policyTblMovebtn[1].setImage(((Descr.getInstance())
				.getResource("images/arrowdown_bigblue.gif")));
		policyTblMovebuttons.add(policyTblMovebtn);
		return policyTblMovebuttons;
	}

	/**
	 * A null vector leaves the column empty; each element is cast to String and placed at its own
	 * index.
	 */
	void readData(Vector keys) {
		int i;
		if (keys != null) {
			for (i = 0; i < keys.size(); i++)
				addRow((String) keys.elementAt(i), i);
		}
	}

	void addRow(String policy_name, int row) {
		
		// Writes at the given index, so row order matches key order.
		policy.setVal(row, policy_name);

	}

	// rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so a checked exception leaves a method that
		// declares none. The RuntimeException return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
	}
