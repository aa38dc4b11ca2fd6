/*
 * Shows a table of header field groups above a details area, with add, edit and delete buttons.
 * The controller is the shared source for group names, lookups and deletions. The constructor
 * builds the UI first, then registers a listener on the controller so that an added group
 * repopulates the table and is selected, and a removed group's row is dropped. Selecting a row
 * fills the details area through updatebottomgroup and enables edit and delete. The buttons either
 * open HFGDlg or ask for confirmation and delete through the controller.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.headerfieldgroups;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroupsListener;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.collections.Checkpoint;

/**
* A group that contains a table for headerfieldgroups
*/

public class HFGTableGrp extends GroupBD {

	HeaderFieldGroup _hfg;
	HeaderFieldGroupController _hfgCtrl;

	private GroupBD _uppergroup;
	private GroupBD _bottomgroup;
	private GroupBD _details;
	private ButtonBD[] _btn;

	private HFGTable _table;
	private HFGGrp _hfggrp;
	
	HeaderFieldGroupsListener _listener;
/**
 *	Constructor creates the headerfieldgroup group
 */
	public HFGTableGrp(HeaderFieldGroupController hfgCtrl) {
		_hfgCtrl = hfgCtrl;
		constructUI();
		setHelpTag("HFG_SCREEN");

		// Registered only after constructUI, because the callbacks use _table. Both check methods
		// allow quietly, so this panel never vetoes an add or remove.
		_listener = new HeaderFieldGroupsListener(){
			public void elementAdded(HeaderFieldGroup hfg){
			_table.populateHFGTable();
			// The new group's row is found by name after repopulating, since its position depends
			// on the table's ordering.
			int row = _table._name.getRowIndex(hfg.getGroupName());
			_table.setSelectedRow(row);
			}
			public void elementRemoved(HeaderFieldGroup hfg){
			int row = _table._name.getRowIndex(hfg.getGroupName());
			_table.removeRow(row);
			_table.refresh();
			}
			public Checkpoint checkAddElement(HeaderFieldGroup hfg){
				return Checkpoint.allowQuietly();
			}
			public Checkpoint checkRemoveElement(HeaderFieldGroup hfg){
				return Checkpoint.allowQuietly();
			}
		};
		_hfgCtrl.addListener(_listener);
	}

/**
 *  Constructs the UI.
 */
	private void constructUI() {

		_uppergroup = new GroupBD();

		_table = new HFGTable(_hfgCtrl) {
			// Any exception here, such as reading a row when none is selected, is caught and
			// ignored, so the details and the button states stay as they were.
			public void g$onSelect() {
				try {
					int selectedRow = _table.getSelectedRow();
					String selectedHFG = null; 
					selectedHFG = _table.getValueAt(selectedRow, 0).toString();
					updatebottomgroup(selectedHFG);
					// Index 1 is edit and index 2 is delete, matching the order set in
					// constructButtons.
					_btn[1].setEnabled(true);
					_btn[2].setEnabled(true);
			}catch (Exception e) {
				}
			}
		};
		_table.populateHFGTable();

		_uppergroup.add(_table);
		_uppergroup.add(constructButtons());

		_bottomgroup = new GroupBD();
		_bottomgroup.setLabel("Details");
		_bottomgroup.setBorderDepressed(true);
		_hfggrp = new HFGGrp();
		_bottomgroup.add(_hfggrp);

		GroupBD grp = new GroupBD();
		// Weights of 3/5 and 2/5 share extra vertical space 60:40 between the table area and the
		// details area.
		grp.add(_uppergroup, new LayoutConstraints().setGridx(0).setGridy(0)
			.setGridwidth(1)
			.setWeightx(1.0)
			.setWeighty(3.0/5.0)
			.setAnchor(AnchorType.NORTHWEST)
			.setFill(FillType.BOTH));
		grp.add(_bottomgroup, new LayoutConstraints().setGridx(0).setGridy(1)
			.setGridwidth(1)
			.setWeightx(1.0)
			.setWeighty(2.0/5.0)
			.setAnchor(AnchorType.NORTHWEST)
			.setFill(FillType.BOTH));
		grp.setLabel("HTTP Header Field Groups");
		this.add(grp, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(0, 4, 0, 0));

		// A null name array means there are no groups, so the details are cleared and edit and
		// delete are disabled. Otherwise the first row is selected.
		if (_hfgCtrl.getAllHeaderFieldGroupNames() != null)
			_table.setSelectedRow(0);
		else {
			updatebottomgroup(null);
			_btn[1].setEnabled(false);
			_btn[2].setEnabled(false);
		}

	}

/**
 *	Construct the buttons 
 */
   private ButtonGroupBD constructButtons() {
		try {
			ButtonGroupBD _buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
			// The indices are fixed: 0 is add, 1 is edit and 2 is delete. Other methods enable or
			// disable buttons by these positions.
			_btn = new ButtonBD[3];

			_btn[0] = new StdButtonBD(ButtonType.ADD) {
				public void m$action() throws Exception {
					addHFG();
				}
			};

			_btn[1] = new StdButtonBD(ButtonType.EDIT) {
				public void m$action() throws Exception {
					// A row of -1 means no selection. The group is looked up by the name in the
					// row's first column.
					if (_table.getSelectedRow() != -1)
					editHFG(_hfgCtrl.getHeaderFieldGroup(_table.getSelectedRowValue()[0].toString()));
					else
						UIDMessageDialog.showErrorDialog(
										UIDMessageDialog.WARNING,
										this.getEngineIf().getMainFrame(),
										"HTTP Header Field Groups",
										"No Row Selected");
				}
			};

			_btn[2] = new StdButtonBD(ButtonType.DELETE) {
				public void m$action() throws Exception {
					if (_table.getSelectedRow() != -1)
					deleteHFG();
					else
						UIDMessageDialog.showErrorDialog(
										UIDMessageDialog.WARNING,
										this.getEngineIf().getMainFrame(),
										"HTTP Header Field Groups",
										"No Row Selected");
				}
			};

			_buttons.add(_btn);
			return _buttons;
		} catch (Throwable undeclared$) {
			// Rethrows the original throwable unchanged, so checked exceptions escape without
			// being wrapped.
			throw rethrow$(undeclared$);
		}
	}

/**
 *   Update the headerfieldgroup details when selection changes in the table
 */
	private void updatebottomgroup(String name) {
		// A null name resets the label to plain "Details" and empties the details area.
		if (name == null) {
			_bottomgroup._label = "Details";
			_hfggrp.clearGroup();
			_bottomgroup.refresh();
			return;
		}
		_bottomgroup._label = "Details of " + name;
		try {
			_hfg = _hfgCtrl.getHeaderFieldGroup(name);
		} catch (DiceException de) {
			_hfg = null;
		}
		if (_hfg == null)
			_hfggrp.clearGroup();
		else
			_hfggrp.updatedetails(_hfg);
		_bottomgroup.refresh();
	}

/**
 *  Launch dialog to add a header field group
 */
	private void addHFG() {
		// A null group with a false flag opens the dialog in add mode.
		HFGDlg _dlg = new HFGDlg(_hfgCtrl, null, false);
		_dlg.open();
	}

/**
 *  Lauch dialog to edit a headerfieldgroup
 */
	private void editHFG(HeaderFieldGroup hfg) {
		int row = _table.getSelectedRow();
		_table.getValueAt(row, 0).toString();
		// A true flag opens the dialog in edit mode for the given group.
		HFGDlg _dlg = new HFGDlg(_hfgCtrl, hfg, true);
		_dlg.open();
	}

/**
 *	Delete a headerfieldgroup row
 */
	private void deleteHFG() throws DiceException {

		int row = 0;
		int max_row = 0;

		row = _table.getSelectedRow();
		String HFGtodelete = _table.getValueAt(row, 0).toString();
		int action = UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.QUESTION,
					this.getEngineIf().getMainFrame(),
					"HTTP Header Field Groups",
					"Are you sure that you want to delete "
					+ HFGtodelete);

		// Only a YES answer deletes, and the row to reselect is computed afterwards.
		if (action == UIDMessageDialog.YES_CLICKED) {
			_hfgCtrl.deleteHFG(HFGtodelete);	
			if(_hfgCtrl.getAllHeaderFieldGroupNames() == null){
				updatebottomgroup(null);
				_btn[1].setEnabled(false);
				_btn[2].setEnabled(false);
				return;
			}
			// The count is taken after deletion. For example, with 3 groups, deleting row 2 leaves
			// 2, so row equals max_row and the selection moves to row 1. Deleting row 0 keeps row
			// 0 selected, and that row now holds the next group.
			max_row = _hfgCtrl.getAllHeaderFieldGroupNames().length;

			if ( row == max_row) {
				_table.setSelectedRow(--row);
			}else 
				_table.setSelectedRow(row);

		}
	}

/**
 *	Rethrows any throwable without declaring it
 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so any throwable passes through as is.
		// The RuntimeException return type lets callers write "throw rethrow$(...)".
		throw (T) thrown;
	}
}
