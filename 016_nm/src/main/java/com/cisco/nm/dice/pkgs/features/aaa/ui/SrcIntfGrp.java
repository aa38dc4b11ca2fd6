/*
 * Shows a table of VRF-to-source-interface mappings held in the AAA model's global settings, with
 * Add, Edit and Delete buttons that open SrcIntfGrpDlg or remove entries. The constructor resolves
 * the AAA and VRF models from the device, registers as a change listener and then builds the
 * table. Rows are rebuilt from the settings map each time the table is displayed. A model change
 * only sets a flag, so a fresh GlobalSettings is fetched on the next display and the selected VRF
 * is re-selected by name. VRF names that the VRF model does not know get a warning image.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.GlobalSettings;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.SrcIntfMap;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.SrcIntfMapKeysIterator;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.net.URL;

public class SrcIntfGrp extends GroupBD implements ModelChangeListener {
	/**
	 * Indexes into _btns; createButtons fills each slot by these same constants, so handlers can
	 * reach a button by its role.
	 */
	static final int ADD_BTN = 0;
	static final int EDIT_BTN = 1;
	static final int DELETE_BTN = 2;
	Device _device;
	AAAModel _model;
	VrfModel _vrfModel;
	GlobalSettings _dm;
	/**
	 * Set by modelChange and cleared by refreshData; while false, a redisplay rebuilds rows from
	 * the cached _dm without fetching it again.
	 */
	boolean _dataModified = false;
	TableBD _tab;
	ImgTxtColumnBD _vrfName;
	StringColumnBD _srcIntf;
	GroupBD _tabGrp;
	ButtonGroupBD _btnGrp;
	StdButtonBD[] _btns;
	LabelBD _vrfLegend;
	/**
	 * Shared warning image shown beside unknown VRF names and in the legend under the table.
	 */
	private static final URL _invalidVRFURL = Descr.getInstance().getResource("aaa/images/warning.gif");
	private static final ImgTxt _invalidVRFImg = new ImgTxt(_invalidVRFURL, "VRF instance is not present");
	/**
	 * Caches of the looked-up model classes, filled on first use so Class.forName runs once per
	 * class.
	 */
	static Class aaaModelClass;
	static Class vrfModelClass;

	public SrcIntfGrp(Device device) {
		super();
		_device = device;
		_model = ((AAAModel) _device.getModel(aaaModelClass == null
				? (aaaModelClass = classForName("com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel"))
				: aaaModelClass));
		try {
			// Any failure while waiting is ignored, and construction goes on with whatever
			// settings the model returns.
			_model.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
		}
		_dm = _model.getGlobalSettings();
		// After this, each model change marks the table stale through modelChange.
		_model.addChangeListener(this);
		_vrfModel = (VrfModel) _device.getModel(vrfModelClass == null
				? (vrfModelClass = classForName("com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel"))
				: vrfModelClass);
		init();
	}

	public void init() {
		LayoutConstraints lc = null;
		createButtons();
		createTable();
		_tabGrp = new GroupBD();
		_tabGrp._label = "VRF Source Interfaces";
		_tabGrp.add(_tab);
		_btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		_btnGrp.add(_btns);
		// Buttons are disabled as a group when AAA cannot be configured; the table handlers also
		// check this before enabling them.
		_btnGrp.setEnabled(_model.isAAAConfigurable());
		lc = new LayoutConstraints();
		lc.setInsets(3, 0, 3, 10);
		lc.setAnchor(AnchorType.WEST);
		_vrfLegend = new LabelBD();
		_vrfLegend.setText("VRF instance is not present");
		_vrfLegend.setImage(_invalidVRFURL);
		_tabGrp.add(_vrfLegend, lc);
		lc = new LayoutConstraints();
		lc.setInsets(3, 0, 3, 10);
		lc.setAnchor(AnchorType.EAST);
		_tabGrp.add(_btnGrp, lc);
		lc = new LayoutConstraints();
		lc.setGridx(0);
		lc.setWeightx(1.0);
		lc.setWeighty(4.5);
		lc.setFill(FillType.BOTH);
		// Gridx 0 with both weights and FillType.BOTH lets the table group take the available
		// space.
		add(_tabGrp, lc);
		setHelpTag("tbd");
	}

	void createTable() {
		try {
			_tab = (new TableBD() {
				// Runs each time the table is shown; rows are rebuilt first, so the button states
				// below match the new selection.
				public void g$onDisplay() {
					SrcIntfGrp.this.refreshData();
					if (_model.isAAAConfigurable()) {
						// Delete needs at least one selected row and Edit exactly one; when AAA is
						// not configurable these two keep their earlier state while Add is
						// switched off.
						_btns[DELETE_BTN].setEnabled(_tab.getSelectedRowCount() >= 1);
						_btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);
					}
					_btns[ADD_BTN].setEnabled(_model.isAAAConfigurable());
				}

				// Activating a row acts as Edit, but only when AAA is configurable.
				public void m$action() throws Exception {
					if (_model.isAAAConfigurable())
						onEdit();
				}

				@Override
				public void g$onSelect() {
					try {
						// Errors from the base selection handling are swallowed so the button
						// states are still updated.
						super.g$onSelect();
					} catch (Exception e) {
					}
					if (_model.isAAAConfigurable()) {
						_btns[DELETE_BTN].setEnabled(_tab.getSelectedRowCount() >= 1);
						_btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);
					}
				}
			});
			// Multi-interval selection lets Delete remove several rows that need not be adjacent.
			_tab._selectionMode = SelectionMode.MULTI_INTERVAL;
			_vrfName = new ImgTxtColumnBD();
			_vrfName.setLabel("VRF Name");
			_vrfName._options.incl(ColumnOption.IMAGE_LEADING);
			_srcIntf = Util.createStringColumn("Source Interface", false);
			_tab.add(_vrfName);
			_tab.add(_srcIntf);
			// Fills the rows now, so the table holds data before its first display.
			updateTable();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	void createButtons() {
		try {
			_btns = new StdButtonBD[3];
			// Each index is matched to its own case, so _btns[ADD_BTN], _btns[EDIT_BTN] and
			// _btns[DELETE_BTN] hold the matching button types.
			for (int idx = 0; idx < 3; idx++) {
				switch (idx) {
				case ADD_BTN:
					_btns[idx] = (new StdButtonBD(ButtonType.ADD) {
						public void m$action() throws Exception {
							onAdd();
						}
					});
					_btns[idx].setEnabled(true);
					break;
				case EDIT_BTN:
					_btns[idx] = (new StdButtonBD(ButtonType.EDIT) {
						public void m$action() throws Exception {
							onEdit();
						}
					});
					_btns[idx].setEnabled(true);
					break;
				case DELETE_BTN:
					_btns[idx] = (new StdButtonBD(ButtonType.DELETE) {
						public void m$action() throws Exception {
							onDelete();
						}
					});
					_btns[idx].setEnabled(true);
					break;
				}
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	void onAdd() throws Exception {
		SrcIntfGrpDlg dlg = new SrcIntfGrpDlg("tbd", _dm, _device);
		dlg.open();
		int closeStatus = dlg.getAction();
		// Only close status 0 adds a row; the dialog's doOK has already written the mapping into
		// _dm, so this step only mirrors it in the table.
		if (closeStatus == 0) {
			addRow(_tab.getRowCount(), dlg._vrfNameVal, dlg._srcIntfVal);
			// When the VRF column is sorted, the table is re-sorted (state 1 is passed as true),
			// and the new row is then found again by its VRF name so it can be selected.
			if (_vrfName._sortState != 0)
				_vrfName.sort(_tab, _vrfName._sortState == 1);
			_tab.refresh();
			_tab.setSelectedRow(_vrfName.getRowIndex(new ImgTxt(dlg._vrfNameVal)));
		}
	}

	void onEdit() throws Exception {
		// Zero or several selected rows raise a UIDException with an error title instead of
		// opening the dialog.
		int c = _tab.getSelectedRowCount();
		if (c == 0)
			throw new UIDException("Select an entry and click Edit...").setTitle("Edit" + " Error");
		if (c == 1) {
			int selectedRow = _tab.getSelectedRow();
			openEditDlg(selectedRow);
		} else
			throw new UIDException("You cannot edit multiple entries.").setTitle("Edit" + " Error");
	}

	private void openEditDlg(int selectedRow) {
		SrcIntfGrpDlg _editDlg = new SrcIntfGrpDlg("tbd", _dm, _device, _vrfName.getVal(selectedRow)._text,
				_srcIntf.getVal(selectedRow));
		_editDlg.open();
		int closeStatus = _editDlg.getAction();
		if (closeStatus == 0) {
			// The edited values overwrite the row at the same index rather than appending, since
			// the edit dialog shows the VRF name read-only.
			addRow(selectedRow, _editDlg._vrfNameVal, _editDlg._srcIntfVal);
			if (_vrfName._sortState != 0)
				_vrfName.sort(_tab, _vrfName._sortState == 1);
			_tab.refresh();
			_tab.setSelectedRow(_vrfName.getRowIndex(new ImgTxt(_editDlg._vrfNameVal)));
		}
	}

	void onDelete() throws Exception {
		int c = _tab.getSelectedRowCount();
		if (c == 0)
			throw new UIDException("Select an entry and click Delete.").setTitle("Delete" + " Error");
		if (c >= 1) {
			Object[][] selectedRow = _tab.getSelectedRowValues();
			if (confirmDelete("Delete Entries", selectedRow)) {
				int[] rows = _tab.getSelectedRows();
				int i;
				String name;
				// Index of the last selected row, kept to choose the new selection after removal.
				int lastRow = rows[rows.length - 1];
				for (i = 0; i < selectedRow.length; i++) {
					name = ((ImgTxt) selectedRow[i][0])._text;
					// The row index is looked up by VRF value on each pass because earlier
					// removals shift the indices of later rows.
					_tab.removeRow(_vrfName.getRowIndex(selectedRow[i][0]));
					_dm.removeSrcIntfMap(name);
				}
				_tab.refresh();
				// Selection moves to the old last selected row, or to the final row if fewer
				// remain; for example, with five entries and rows 3 and 4 deleted, lastRow is 4
				// and three remain, so row 2 is selected.
				if (_dm.getSrcIntfMaps().size() > 0) {
					if (_dm.getSrcIntfMaps().size() <= lastRow) {
						_tab.setSelectedRow(_dm.getSrcIntfMaps().size() - 1);
					} else {
						_tab.setSelectedRow(lastRow);
					}
				} else if (_tab.getRowCount() == 0) {
					_btns[DELETE_BTN].setEnabled(false);
					_btns[EDIT_BTN].setEnabled(false);
				}
			}
		}
	}

	ImgTxtColumnBD createImgTxtColumn(String alias, String sampleStr, boolean isSor_table) {
		ImgTxtColumnBD column = new ImgTxtColumnBD();
		column._label = alias;
		column._alias = alias;
		if (sampleStr != null)
			column.setWidth(sampleStr);
		return column;
	}

	void updateTable() {
		// Rows are written in the map's key order at indexes 0, 1, 2 and so on, then re-sorted if
		// the VRF column is sorted; a null map leaves the table unchanged.
		SrcIntfMap map = _dm.getSrcIntfMaps();
		if (map == null)
			return;
		int idx = 0;
		for (SrcIntfMapKeysIterator keys = map.keysIterator(); keys.hasNext();) {
			String vrfName = keys.next();
			addRow(idx, vrfName, map.get(vrfName));
			idx++;
		}
		if (_vrfName._sortState != 0)
			_vrfName.sort(_tab, _vrfName._sortState == 1);
	}

	public void addRow(int row, String vrfName, String srcIntf) {
		// A negative row, or a null name or interface, writes nothing.
		if (row < 0)
			return;
		if ((vrfName == null) || (srcIntf == null))
			return;
		_srcIntf.setVal(row, srcIntf);
		// A non-empty VRF name unknown to the VRF model gets the warning image; an empty name is
		// shown plain.
		if ((vrfName != null) && (vrfName.length() > 0) && (_vrfModel.getVRF(vrfName) == null))
			_vrfName.setVal(row, new ImgTxt(_invalidVRFURL, vrfName));
		else
			_vrfName.setVal(row, new ImgTxt(vrfName));
	}

	public void refreshData() {
		if (_model == null)
			return;
		// Without a pending model change, rows are just rebuilt from the current _dm.
		if (!_dataModified) {
			refresh();
			return;
		}
		int selRow = _tab.getSelectedRow();
		String name = "";
		// The selected VRF name is saved as text so the same entry can be re-selected after the
		// rebuild, whatever its new index.
		if ((selRow != -1) && (_tab.getRowCount() > 0))
			name = _vrfName.getStringVal(selRow);
		_dm = _model.getGlobalSettings();
		refresh();
		if ((selRow != -1) && (_tab.getRowCount() > 0))
			_tab.setSelectedRow(_vrfName.getRowIndex(name));
		_dataModified = false;
	}

	public void refresh() {
		// Rows are cleared first because updateTable writes from index 0 and would leave old rows
		// past the new count.
		clearTableColumns();
		updateTable();
		super.refresh();
	}

	public void clearTableColumns() {
		_tab.clearRows();
	}

	private boolean confirmDelete(String title, Object[][] rows) throws DiceException {
		try {
			if ((rows == null) || (rows.length == 0))
				return false;
			// The list shows column 1 of each selected row, joined with commas.
			StringBuffer buff = new StringBuffer((String) rows[0][1]);
			for (int i = 1; i < rows.length; i++) {
				buff.append(", ");
				buff.append((String) rows[i][1]);
			}
			// The DiceException is raised and caught at once, so its formatted message with {0}
			// filled in becomes the question text.
			throw new DiceException("Are you sure you want to delete VRF source interfaces for {0} ?",
					buff.toString());
		} catch (DiceException de) {
			UIDMessageDialog dlg = new UIDMessageDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
					title, de.getMessage());
			// Only a Yes answer returns true; any other choice keeps the entries.
			return dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED;
		}
	}

	@Override
	public void modelChange(ModelController mc) {
		// Only marks the data stale; the new data is fetched on the next display through
		// refreshData.
		_dataModified = true;
	}

	/**
	 * Unlike the table handlers, this sets button states without checking whether AAA is
	 * configurable.
	 */
	public void enableBtns() {
		_btns[ADD_BTN].setEnabled(true);
		_btns[DELETE_BTN].setEnabled(_tab.getSelectedRowCount() >= 1);
		_btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// The checked exception is turned into an unchecked error that keeps its cause, so the
			// lookup can be used inside the field-caching expressions.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	// Rethrows any throwable without it having to be declared.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
