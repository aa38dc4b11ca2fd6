/*
 * Builds the NAT Pools panel. The upper area holds a NATPoolTable with Add/Edit/Delete buttons;
 * the lower "Details" area shows the selected pool's read-only fields and its associated server
 * farms. Each selection calls updatebottomgroup, which throws away the old details and rebuilds
 * them through constructDetails, leaving _np set to the selected pool or null. Add and edit open
 * NATPoolDlg and, on OK, reload the table and reselect a row. Delete asks for confirmation,
 * removes the pool from the model and moves the selection.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.natpool;

import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.Natpool;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class NATPoolsGrp extends GroupBD {

	NatpoolModel	_npModel;

	Natpool			_np;			// current selected Natpool; could be a
										// newly added object

	NATPoolTable		_table;

	GroupBD				_uppergroup;

	GroupBD				_bottomgroup;

	GroupBD				_detailsgroup;

	StringFieldBD		_name;

	StringFieldBD		_startIp;

	StringFieldBD		_endIp;

	StringFieldBD		_mask;

	StdButtonBD			_add;

	StdButtonBD			_edit;

	StdButtonBD			_delete;

	public NATPoolsGrp(NatpoolModel npModel) {
		_npModel = npModel;

		constructUI();
		setLabel("NAT Pools");
		setHelpTag("view_natpools");
	}

	/**
	 * By default selects the first row from the table after it is displayed. Or
	 * else nothing is selected.
	 */
	public void g$onDisplay() {
		// With an empty model nothing is selected and the details stay empty; any exception here
		// is ignored.
		try {
			int maxRow = _npModel.getPoolNames().length;
			if (maxRow >= 1)
				_table.setSelectedRow(0);
		}
		catch (Exception ex) {
		}
	}

	public void constructUI() {

		_uppergroup = new GroupBD();
		_bottomgroup = new GroupBD();

		_bottomgroup.setLabel("Details");
		_bottomgroup.setBorderDepressed(true);

		// The table is subclassed inline so that its selection and action hooks reach this group's
		// details area and editPool.
		_table = new NATPoolTable(_npModel) {

			public void g$onSelect() {
				try {
					int selectedRow = _table.getSelectedRow();
					if (selectedRow != -1) {
						// Column 0 holds the pool name, which is the key used to look the pool up
						// in the model.
						String selectedPool = _table.getSelectedRowValue()[0].toString();
						updatebottomgroup(selectedPool);
					}
					else {
						updatebottomgroup(null);
					}
				}
				catch (Exception ex) { // table is empty
				}
				// Edit and Delete are enabled on any selection event, even when no row is
				// selected; editPool and deletePool return on their own when the selected row is
				// -1.
				_delete.setEnabled(true);
				_edit.setEnabled(true);
			}

			public void m$action() {
				editPool();
			}

		};

		_uppergroup.add(_table);
		_table.populatePoolTable();

		_uppergroup.add(constructButtons());
		add(_uppergroup, new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.90d).setWeightx(1.0d)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
		add(_bottomgroup, new LayoutConstraints().setGridx(0).setGridy(1).setWeighty(0.20d).setWeightx(0.0d)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

		// Builds an empty details area so the lower group is not blank before the first selection.
		if (_table.getSelectedRow() == -1) {
			updatebottomgroup(null);
		}

	}

	ButtonGroupBD constructButtons() {

		_add = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				addPool();
			}
		};

		_edit = new StdButtonBD(ButtonType.EDIT) {
			public void m$action() {
				editPool();
			}
		};

		// Edit and Delete start disabled until a row is selected or a pool has been added.
		_edit.setEnabled(false);

		_delete = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				deletePool();
			}
		};

		_delete.setEnabled(false);

		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);

		ButtonBD[] _btn = new ButtonBD[] {
				_add, _edit, _delete
		};

		buttons.add(_btn);

		return buttons;
	}

	GroupBD constructDetails(String selectedPool) {
		_detailsgroup = new GroupBD();
		_detailsgroup._layoutMode = Orientation.HORIZONTAL;
		boolean populate = false;

		// Three cases: no selection, a name the model knows, or a name it no longer has. The last
		// is handled like no selection, giving empty fields and an empty farm table.
		if (selectedPool == null)
			_np = null;
		else if (_npModel.isPoolExist(selectedPool)) {
			_np = _npModel.getNatpool(selectedPool);
			populate = true;
		}
		else {
			_np = null;
			populate = false;
		}

		_detailsgroup.add(construct_leftgroup(populate));
		_detailsgroup.add(construct_rightgroup(populate));

		return _detailsgroup;
	}

	GroupBD construct_leftgroup(boolean populate) {
		GroupBD leftgroup = new GroupBD();

		_name = new StringFieldBD();
		_name.setAlias("Name");
		_name._options.incl(FieldOption.READONLY);
		_name.setWidth("XXXXXXXXXXXXXXXXXXXX");

		_startIp = new StringFieldBD();
		_startIp.setAlias("Start IP Address");
		_startIp._options.incl(FieldOption.READONLY);
		_startIp.setWidth("XXXXXXXXXXXXXXXXXXXX");

		_endIp = new StringFieldBD();
		_endIp.setAlias("End IP Address");
		_endIp._options.incl(FieldOption.READONLY);
		_endIp.setWidth("XXXXXXXXXXXXXXXXXXXX");

		_mask = new StringFieldBD();
		_mask.setAlias("Mask");
		_mask._options.incl(FieldOption.READONLY);
		_mask.setWidth("XXXXXXXXXXXXXXXXXXXX");

		leftgroup.add(_name);
		leftgroup.add(_startIp);
		leftgroup.add(_endIp);
		leftgroup.add(_mask);

		// Only populated when _np was found, because populateDetails dereferences _np.
		if (populate)
			populateDetails();

		return leftgroup;

	}

	/**
	 * Caches the ServerFarmModel Class, loaded by name on first use and reused after that.
	 */
	static Class	serverFarmModelClass;

	GroupBD construct_rightgroup(boolean populate) {
		GroupBD sfgroup = new GroupBD();
		sfgroup.setLabel("Associated Server Farms");

		TableBD tbl = new TableBD();
		tbl.setWidth("Associated Server Farms     "); // string set for sizing
		// the gui
		StringColumnBD farmNames = new StringColumnBD();
		farmNames.setLabel("Name");
		tbl.add(farmNames);

		if (populate) {
			// Fetches the device's ServerFarmModel and lists the farms it reports for this pool's
			// name.
			ServerFarmModel sfModel = (ServerFarmModel) Descr.getInstance()._device.getModel((serverFarmModelClass != null
					? serverFarmModelClass : (serverFarmModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel"))));
			String asst[] = sfModel.getAsstFarmsforNATPool(_np.getName());

			for (int i = 0; i < asst.length; i++)
				farmNames.appVal(asst[i]);
		}

		sfgroup.add(tbl);
		return sfgroup;
	}

	void populateDetails() {
		_name.setVal(_np.getName());
		_startIp.setVal(_np.getStartIp().toString());
		_endIp.setVal(_np.getEndIp().toString());
		_mask.setVal(_np.getMask().toString());
	}

	void addPool() {
		// show the add dlg; pass in temp Natpool as candidate
		NATPoolDlg add = new NATPoolDlg(Descr.getInstance()._device, _npModel, new Natpool(), false);
		add.open();
		// An action of 0 is treated as OK. The new pool is found by name through the name column's
		// getRowIndex and selected, which in turn rebuilds the details.
		if (add.getAction() == 0) {
			_table.populatePoolTable();
			_table.setSelectedRow(_table._name.getRowIndex(add._np.getName()));
			_delete.setEnabled(true);
			_edit.setEnabled(true);
		}

	}

	void editPool() {
		int row = -1;
		row = _table.getSelectedRow();
		if (row == -1)
			return;
		String selectedPool = _table.getValueAt(_table.getSelectedRow(), 0).toString();
		Natpool temp = _npModel.getNatpool(selectedPool);
		// The dialog writes its fields into whatever Natpool it is given before calling editPool;
		// here it is given the result of cloneNatpool, not the object the model returned.
		NATPoolDlg edit = new NATPoolDlg(Descr.getInstance()._device, _npModel, temp.cloneNatpool(), true);
		edit.open();
		if (edit.getAction() == 0) {
			_table.populatePoolTable();
			// Selection is restored by row index.
			_table.setSelectedRow(row);
		}
	}

	void deletePool() {
		int row = -1;
		row = _table.getSelectedRow();
		if (row == -1)
			return;

		String selectedPool = _table.getValueAt(row, 0).toString();
		int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
				"Delete NAT Pool", "Delete NAT Pool " + selectedPool + " ?");
		// Only an explicit No cancels; any other answer goes on to delete.
		if (action == UIDMessageDialog.NO_CLICKED)
			return;

		// If the model refuses, its message is shown and the table and selection are left
		// unchanged.
		try {
			_npModel.deletePool(selectedPool);
		}
		catch (Exception ex) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
					"Delete NAT Pool", ex.getMessage());
			return;
		}

		_table.populatePoolTable();
		int maxRow = _npModel.getPoolNames().length;
		if ( maxRow >= 1)
		{
			// The selection moves to the row above the deleted one, or stays at 0 when the first
			// row went. For example, deleting row 3 of 5 selects row 2, and deleting row 0 selects
			// the new row 0.
			if (row == 0)
				_table.setSelectedRow(row);
			else
				_table.setSelectedRow(--row);
		}
		else
			updatebottomgroup(null);
		// Edit and Delete stay enabled only while at least one pool remains.
		_delete.setEnabled((maxRow >= 1)? true:false);
		_edit.setEnabled((maxRow >= 1)? true:false);

	}

	void updatebottomgroup( String selectedPool ) {
		// The details are rebuilt rather than updated: constructDetails creates new field objects
		// and reassigns _name, _startIp, _endIp, _mask and _np.
		_bottomgroup.clear();
		_bottomgroup.add(constructDetails(selectedPool));
		_bottomgroup.refresh();
	}

	/**
	 * Reloads the table rows only; the details area is rebuilt just on the next selection.
	 */
	public void refreshGroup() {
		_table.populatePoolTable();
		refresh();
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError,
			// keeping the original as its cause, so callers such as the field initializer in
			// construct_rightgroup need no try block.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
