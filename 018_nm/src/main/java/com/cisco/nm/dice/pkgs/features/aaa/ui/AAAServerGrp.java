/*
 * Shows the servers of the AAA model's server collection in a seven-column table under Add, Edit
 * and Delete buttons, and keeps the table, the buttons and the model in step. Add and Edit open a
 * dialog and write its accepted server into a table row. Delete removes rows from the table and
 * servers from either the collection or the current server group. Rows are matched to model
 * servers by a key built from IP address, ports and, for a group, the private flag. modelChange
 * only raises _dataModified; the table reloads the next time it is displayed, through refreshData.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServer;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroup;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.PasswordColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;

public class AAAServerGrp extends GroupBD implements ModelChangeListener {

	private static final int ADD_BTN = 0;
	private static final int EDIT_BTN = 1;
	private static final int DELETE_BTN = 2;
	Device _device;
	AAAModel _model;
	AAAServerCollection _dm;
	/**
	 * When null, lookups and deletes go to the global collection _dm; when set, they go to this
	 * server group.
	 */
	AAAServerGroup _currSG = null;
	AAAServerGroups _sgGrp = null;

	/**
	 * Set by modelChange and cleared by refreshData, so a reload happens at most once per display
	 * after any number of model changes.
	 */
	boolean _dataModified = false;
	TableBD _tab;
	StringColumnBD _name; // Column 0
	StringColumnBD _isPrivate; // Column 3
	StringColumnBD _type; // Column 6
	StringColumnBD _timeout; // Column 5
	PasswordColumnBD _key; // Column 4
	StringColumnBD _authPort; // Column 1
	StringColumnBD _acctPort; // Column 2

	GroupBD _tabGrp;
	ButtonGroupBD _btnGrp;
	StdButtonBD _btns[];

	/**
	 * Waits for the model to reach CONSTRUCTED before reading its collection; a failed wait is
	 * ignored and construction goes on. Only this constructor registers the panel as a model
	 * change listener.
	 */
	public AAAServerGrp(Device device) {
		_device = device;
		_model = (AAAModel) _device.getModel(AAAModel.class);
		try {
			_model.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
		}
		_dm = _model.getAAAServerCollection();
		_model.addChangeListener(this);
		init();
	}

	/**
	 * This constructor skips the state wait and the listener registration, so modelChange is not
	 * wired up here.
	 */
	public AAAServerGrp(Device device, AAAModel aaaModel) {
		_device = device;
		if (aaaModel == null) {
			Log.println("AAA data model is NULL in AAAServerGrp()");
		}
		_model = aaaModel;
		_dm = aaaModel.getAAAServerCollection();
		init();
	}

	public void init() {
		LayoutConstraints lc = null;

		// The buttons are created before the table so the _btns array read by the table's
		// callbacks already exists.
		createButtons();
		createTable();

		_tabGrp = new GroupBD();
		_tabGrp._label = "RADIUS Server(s) in the Server Group";
		_tabGrp.add(_tab);
		_tabGrp.setBorderDepressed(true);

		_btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		_btnGrp.add(_btns);
		// All three buttons start disabled when the model reports AAA as not configurable.
		_btnGrp.setEnabled(_model.isAAAConfigurable());

		lc = new LayoutConstraints();
		lc.setInsets(3, 0, 3, 10);
		lc.setAnchor(AnchorType.EAST);
		_tabGrp.add(_btnGrp, lc);

		lc = new LayoutConstraints();
		lc.setGridx(0);
		lc.setWeightx(1.0);
		lc.setWeighty(4.5);
		lc.setFill(FillType.BOTH);
		add(_tabGrp, lc);

		setHelpTag("aaa_server_config");
	}

	void createTable() {
		_tab = new TableBD() {
			// Reloads pending model changes, then sets button states. Delete needs at least two
			// rows and a selection, Edit exactly one selected row.
			public void g$onDisplay() {
				AAAServerGrp.this.refreshData();
				if (AAAServerGrp.this._model.isAAAConfigurable()) {
					// Delete stays disabled while only one AAA server is listed
					_btns[DELETE_BTN].setEnabled(_tab.getRowCount() > 1
							&& _tab.getSelectedRowCount() >= 1);
					_btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);
				}
				_btns[ADD_BTN].setEnabled(AAAServerGrp.this._model.isAAAConfigurable());
			}

			// Double-click or activation on a row edits it, but only when AAA is configurable.
			public void m$action() throws Exception {
				if (AAAServerGrp.this._model.isAAAConfigurable())
					onEdit();
			}

			public void g$onSelect() {
				try {
					// Exceptions from the base selection handling are dropped so the button states
					// below are still updated.
					super.g$onSelect();
				} catch (Exception e) {
					// ignored
				}
				if (AAAServerGrp.this._model.isAAAConfigurable()) {
					_btns[DELETE_BTN]
							.setEnabled(_tab.getRowCount() > 1
									&& _tab.getSelectedRowCount() >= 1);
					_btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);
				}
			}
		};
		// Multi-row selection lets Delete remove several servers at once; Edit refuses more than
		// one.
		_tab._selectionMode = SelectionMode.MULTI_INTERVAL;

		_name = Util.createStringColumn("IP Address", true);
		_authPort = Util.createStringColumn("Authentication Port", false);
		_acctPort = Util.createStringColumn("Accounting Port", false);
		_isPrivate = Util.createStringColumn("Private Server", false);
		_key = Util.createPasswordColumn("Key");
		_timeout = Util.createStringColumn("Timeout (sec)", false);
		_type = Util.createStringColumn("Type", false);

		// The order of these calls fixes the column indices that onDelete reads from
		// getSelectedRowValues: 0 address, 1 auth port, 2 acct port, 3 private flag.
		_tab.add(_name);
		_tab.add(_authPort);
		_tab.add(_acctPort);
		_tab.add(_isPrivate);
		_tab.add(_key);
		_tab.add(_timeout);
		_tab.add(_type);
		updateTable();
	}

	void createButtons() {
		_btns = new StdButtonBD[3];
		for (int idx = 0; idx < 3; idx++) {
			switch (idx) {
			case ADD_BTN:
				_btns[idx] = new StdButtonBD(ButtonType.ADD) {
					public void m$action() throws Exception {
						onAdd();
					}
				};
				_btns[idx].setEnabled(true);
				break;
			case EDIT_BTN:
				_btns[idx] = new StdButtonBD(ButtonType.EDIT) {
					public void m$action() throws Exception {
						onEdit();
					}
				};
				_btns[idx].setEnabled(true);
				break;
			case DELETE_BTN:
				_btns[idx] = new StdButtonBD(ButtonType.DELETE) {
					public void m$action() throws Exception {
						onDelete();
					}
				};
				_btns[idx].setEnabled(true);
				break;
			}
		}
	}

	void onAdd() throws Exception {
		// A close status of 0 is treated as acceptance; row count as the index appends the new
		// server after the last row.
		AAAServerGrpDlg dlg = new AAAServerGrpDlg(null, _dm, _currSG);
		dlg.open();
		int closeStatus = dlg.getAction();

		if (closeStatus == 0) {
			addRow(_tab.getRowCount(), dlg._as);
			if (_name._sortState != 0)
				_name.sort(_tab, _name._sortState == 1);
			_tab.refresh();
			if (_sgGrp != null)
				_sgGrp.updateSG();
			// Highlight the newly added row
			int[] idx = _name.getRowIndices(dlg._as.getServerName());
			// Re-sorting may move the new row, so it is found again by its address and then, if
			// needed, by its full key.
			int rowToSel = getRowInTable(idx, dlg._as, null);
			if (rowToSel != -1)
				_tab.setSelectedRow(rowToSel);
		}
	}

	private int getRowInTable(int[] idx, AAAServer as, String pname) {
		if ((idx == null) || (idx.length == 0))
			return -1;
		if ((as == null) && (pname == null))
			return -1;
		if (idx.length == 1 && as != null) {
			return _name.getRowIndex(as.getServerName());
		}
		String name = null;
		if (pname != null) {
			name = pname;
		} else {
			name = (new StringBuffer(as.getServerName()).append(
					(new Integer(as.getAuthPort())).toString()).append(
					(new Integer(as.getAcctPort())).toString())
					.append(as.isServerPrivate() ? "Yes" : "No")).toString();
		}
		for (int i = 0; i < idx.length; i++) {
			String rname = (new StringBuffer(_name.getVal(idx[i]))
					.append(_authPort.getVal(idx[i])).append(
							_acctPort.getVal(idx[i])).append(
							_isPrivate.getVal(idx[i]))).toString();
			if (rname.equals(name))
				return idx[i];
		}
		return -1;
	}

	void onEdit() throws Exception {
		int selectedCount = _tab.getSelectedRowCount();
		if (selectedCount == 0)
			throw (new UIDException("Select an AAA server and click Edit..."))
					.setTitle("Edit AAA Server Error");

		AAAServer as = null;
		if (selectedCount == 1) {
			int selectedRow = _tab.getSelectedRow();
			// The collection is keyed by address plus both ports, e.g. "10.0.0.118121813".
			StringBuffer name = new StringBuffer(_name.getVal(selectedRow))
					.append(_authPort.getVal(selectedRow)).append(
							_acctPort.getVal(selectedRow));
			if (_currSG == null)
				as = (AAAServer) _dm.getAAAServers().get(name.toString());
			else {
				// Group keys add the private flag as a boolean, so "10.0.0.118121813true", not
				// "Yes".
				name.append(_isPrivate.getVal(selectedRow).equals("Yes"));
				as = _currSG.getAAAServer(name.toString());
			}

			// Servers named by hostname are rejected before the dialog opens.
			if (as != null && !IPAddress.isLegalIPAddress(as.getServerName())) {
				throw (new UIDException(
						"You cannot edit/delete an AAA server with a hostname."
								+ " Only AAA server names with IP addresses are supported."))
						.setTitle("Edit AAA Server Error");
			}
			openEditDlg(as, selectedRow);
		} else
			throw (new UIDException("You cannot edit multiple AAA servers."))
					.setTitle("Edit AAA Server Error");
	}

	private void openEditDlg(AAAServer as, int selectedRow) {
		AAAServerGrpDlg _editDlg = null;

		_editDlg = new AAAServerGrpDlg(as, null, _dm, _currSG);
		_editDlg.open();
		int closeStatus = _editDlg.getAction();

		if (closeStatus == 0) {
			// Overwrites the selected row in place rather than appending.
			addRow(selectedRow, _editDlg._as);
			if (_name._sortState != 0)
				_name.sort(_tab, _name._sortState == 1);
			_tab.refresh();

			// Highlight the edited row
			int[] idx = _name.getRowIndices(_editDlg._as.getServerName());
			int rowToSel = getRowInTable(idx, _editDlg._as, null);
			if (rowToSel != -1)
				_tab.setSelectedRow(rowToSel);
		}
	}

	void onDelete() throws Exception {
		int selectedCount = _tab.getSelectedRowCount();
		if (selectedCount == 0)
			throw (new UIDException("Select an AAA Server and click Delete."))
					.setTitle("Delete AAA Server Error");
		if (selectedCount >= 1) {
			// The values are taken before any row is removed, so later removals cannot shift what
			// is read.
			Object rowData[][] = _tab.getSelectedRowValues();
			if (confirmDelete("Delete AAA Server(s)", rowData)) {
				int rows[] = _tab.getSelectedRows();
				// Remember location of last selected row
				int lastRow = rows[rows.length - 1];
				// Delete the servers from table as well as model
				AAAServer as = null;
				StringBuffer name = null;
				for (int i = 0; i < rowData.length; i++) {
					name = new StringBuffer((String) rowData[i][0]).append(
							(String) rowData[i][1]).append(
							(String) rowData[i][2]);
					if (_currSG == null)
						as = (AAAServer) _dm.getAAAServers().get(name.toString());
					else {
						// Column 3 holds "Yes" or "No"; equals turns it into the "true"/"false"
						// suffix of the group key.
						name.append(((String) rowData[i][3]).equals("Yes"));
						as = _currSG.getAAAServer(name.toString());
					}
					// A hostname row shows an error dialog and is skipped, while the loop goes on
					// with the other selected rows.
					if (as != null
							&& !IPAddress.isLegalIPAddress(as.getServerName())) {
						new UIDMessageDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
								"Delete AAA Server Error", "You cannot edit/delete" +
										" an AAA server with a hostname." +
										" Only AAA server names with IP addresses are supported.");
					} else if (as != null) {
						int idx[] = _name.getRowIndices(as.getServerName());
						// The row is found again by key, because earlier removals in this loop may
						// have shifted row indices.
						int rowToDel = getRowInTable(idx, as, null);
						if (rowToDel != -1)
							_tab.removeRow(rowToDel);
						if (_currSG == null)
							_dm.removeAAAServer(as);
						else
							_currSG.removeAAAServer(as);
					}
				}
				_tab.refresh();
				// Reselects near the old position, clamped to the last server. For example,
				// lastRow 4 with 3 servers left selects row 2.
				if ((_currSG == null) && (_dm.getAAAServers().size() > 0)) {
					if (_dm.getAAAServers().size() <= lastRow)
						_tab.setSelectedRow(_dm.getAAAServers().size() - 1);
					else
						_tab.setSelectedRow(lastRow);
				} else if ((_currSG != null) && (_currSG.getAAAServers().size() > 0)) {
					if (_currSG.getAAAServers().size() <= lastRow)
						_tab.setSelectedRow(_currSG.getAAAServers().size() - 1);
					else
						_tab.setSelectedRow(lastRow);
				} else if (_tab.getRowCount() == 0) {
					// Without any rows, Edit and Delete have nothing to act on, so both are turned
					// off.
					_btns[DELETE_BTN].setEnabled(false);
					_btns[EDIT_BTN].setEnabled(false);
				}
				if (_sgGrp != null)
					_sgGrp.updateSG();
			}
		}
	}

	/**
	 * Builds a column whose label and alias are both alias; sampleStr, when given, sets the width.
	 */
	ImgTxtColumnBD createImgTxtColumn(String alias, String sampleStr, boolean sortTable) {
		ImgTxtColumnBD column = new ImgTxtColumnBD();
		column._label = alias;
		column._alias = alias;
		if (sampleStr != null)
			column.setWidth(sampleStr);
		return column;
	}

	void printServers() {
		Hashtable ht = _dm.getAAAServers();
		Enumeration e;
		AAAServer server = null;
		int idx = 0;

		if (ht == null)
			return;
		// Each server prints itself in Hashtable key order, which is not sorted.
		for (e = ht.keys(); e.hasMoreElements(); idx++) {
			server = (AAAServer) ht.get(e.nextElement());
			server.printAAAServer();
		}
	}

	/**
	 * Joins the addresses of all collection servers with ", "; a null table gives the empty
	 * string.
	 */
	String getGlobalServers() {
		Hashtable ht = _dm.getAAAServers();
		Enumeration e;
		AAAServer server = null;
		int idx = 0;
		String sval = "";

		if (ht == null)
			return sval;

		StringBuffer buf = new StringBuffer();
		for (e = ht.keys(); e.hasMoreElements(); idx++) {
			server = (AAAServer) ht.get(e.nextElement());
			if (idx > 0)
				buf.append(", ");
			buf.append(server.getServerName());
		}
		return buf.toString();
	}

	/**
	 * Rows 0 to n-1 are filled in Hashtable order and then re-sorted by address when a sort is
	 * active. The callers clear the columns first, so old rows are replaced.
	 */
	void updateTable() {
		Hashtable ht = _dm.getAAAServers();
		Enumeration e;
		AAAServer server = null;
		int idx = 0;

		if (ht == null)
			return;
		for (e = ht.keys(); e.hasMoreElements(); idx++) {
			server = (AAAServer) ht.get(e.nextElement());
			addRow(idx, server);
		}
		if (_name._sortState != 0)
			_name.sort(_tab, _name._sortState == 1);
	}

	/**
	 * Sets every column of one row, so it serves both to append and to overwrite; a negative row
	 * or a null server leaves the table unchanged.
	 */
	public void addRow(int row, AAAServer server) {
		if (row < 0)
			return;
		if (server == null)
			return;
		_name.setVal(row, server.getServerName());
		_isPrivate.setVal(row, server.isServerPrivate() ? "Yes" : "No");
		_authPort.setVal(row, (new Integer(server.getAuthPort())).toString());
		_acctPort.setVal(row, (new Integer(server.getAcctPort())).toString());
		_key.setVal(row, server.getKey());
		_timeout.setVal(row, (new Integer(server.getTimeout())).toString());
		_type.setVal(row, server.getType());
	}

	public void sortNameColumn() {
		if (_name._sortState != 0)
			_name.sort(_tab, _name._sortState == 1);
		_tab.refresh();
	}

	/**
	 * Reloads the data on display when the model has changed
	 */
	public void refreshData() {
		// Before rebuilding, saves the selected row's address and full key so the same server can
		// be selected again afterwards.
		if (_dataModified && _model != null) {
			int selRow = _tab.getSelectedRow();
			String name = "";
			String selName = "";
			if (selRow != -1 && _tab.getRowCount() > 0) {
				selName = _name.getVal(selRow);
				name = (new StringBuffer(_name.getVal(selRow)).append(_authPort.getVal(selRow))
						.append(_acctPort.getVal(selRow))
						.append(_isPrivate.getVal(selRow))).toString();
			}
			// The collection is fetched again because the model may have replaced the object after
			// a change.
			_dm = _model.getAAAServerCollection();
			refresh();
			if (selRow != -1 && _tab.getRowCount() > 0) {
				int[] idx = _name.getRowIndices(selName);
				int rowToSel = getRowInTable(idx, null, name);
				if (rowToSel != -1)
					_tab.setSelectedRow(rowToSel);
			}
			_dataModified = false;
		}
	}

	public void refresh() {
		clearTableColumns();
		updateTable();
		// The columns are cleared and refilled before the base refresh redraws them.
		super.refresh();
	}

	public void clearTableColumns() {
		_name.clear();
		_isPrivate.clear();
		_authPort.clear();
		_acctPort.clear();
		_key.clear();
		_timeout.clear();
		_type.clear();
	}

	/**
	 * Asks the user to confirm deleting the given rows. The DiceException
	 * only formats the prompt and is caught below to show the question.
	 */
	private boolean confirmDelete(String title, Object[][] rows) throws DiceException {
		try {
			if (rows == null || rows.length == 0)
				return false;
			// Lists the address column of each row, comma-separated, for the prompt.
			StringBuffer buff = new StringBuffer((String) rows[0][0]);
			int len = rows.length;
			for (int i = 1; i < len; i++) {
				buff.append(", ");
				buff.append((String) rows[i][0]);
			}
			// The exception formats the message by putting the list into {0}; the catch below
			// turns it into a yes/no dialog.
			throw new DiceException("Are you sure you want to delete {0} ?",
					buff.toString());
		} catch (DiceException de) {
			UIDMessageDialog dlg = new UIDMessageDialog(UIDMessageDialog.QUESTION,
					getEngineIf().getMainFrame(), title, de.getMessage());
			// Only an explicit Yes confirms; any other answer returns false and nothing is
			// deleted.
			return (dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED);
		}
	}

	/* ModelChangeListener Implementations */
	public void modelChange(ModelController mc) {
		// No reload happens here; the table refreshes on its next display.
		_dataModified = true;
	}

	/**
	 * Once set, Add and Delete call updateSG on this panel after changing servers.
	 */
	public void setServerGroup(AAAServerGroups sgGrp) {
		_sgGrp = sgGrp;
	}
}
