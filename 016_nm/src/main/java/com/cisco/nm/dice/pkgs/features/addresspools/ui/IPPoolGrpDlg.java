/*
 * Dialog for adding or editing an address pool: a name (or the "default" option), a group name, a
 * cache size, and a table of IP address ranges with Add, Edit and Delete buttons. The edit
 * constructors work on a deep clone of the given pool and take the original out of the collection,
 * and doCancel puts the original back. Add and Edit open an IPPoolDlg on the working pool, and the
 * table is rebuilt from the pool's ranges through refresh. doOK validates the fields, requires at
 * least one range, then names the pool and adds it to the collection, unless commit-later mode
 * leaves that to commit().
 */
package com.cisco.nm.dice.pkgs.features.addresspools.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.addresspools.dm.IPAddressRange;
import com.cisco.nm.dice.pkgs.features.addresspools.dm.IPPool;
import com.cisco.nm.dice.pkgs.features.addresspools.dm.IPPoolCollection;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Cloner;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Objects;

public class IPPoolGrpDlg
extends DialogBD
{
	/**
	 * Indexes into poolBtns; ADD_BTN is also the close status that processIPPoolDlg expects from
	 * IPPoolDlg.getAction() before it rebuilds the table.
	 */
	private static final int ADD_BTN = 0;
	private static final int EDIT_BTN = 1;
	private static final int DELETE_BTN = 2;
	/**
	 * Sample strings passed to setWidth for the name fields and the range buttons.
	 */
	private static final String FLD_WIDTH = "12345678901234567890";
	private static final String BTN_WIDTH        = "12345678";

	TableBD poolTab;
	GroupBD poolTabGrp;
	ButtonGroupBD poolBtnGrp;
	StdButtonBD [] poolBtns;
	BooleanFieldBD 	_default;
	StringFieldBD 	_poolName;
	IntegerFieldBD	_cacheSize;
	StringFieldBD	_groupName;
	//Columns
	StringColumnBD _startIP;
	StringColumnBD _endIP;

	/**
	 * Working pool. It is null in add mode until onAdd or doOK creates it, and onAdd checks
	 * pool-name existence only while it is still null.
	 */
	protected IPPool pool = null;
	/**
	 * Pool passed to the edit constructor. It is removed from _dm while the dialog is open and
	 * re-added by doCancel.
	 */
	IPPool origPool = null;
	protected IPPoolCollection _dm;

	/**
	 * When true, doOK does not add the pool to _dm, and commit() must be called to do so.
	 */
	private boolean 	_commitLater = false;

	//Title - "Add Address Pool"
	public IPPoolGrpDlg(String helpTag, IPPoolCollection ipc) {

		LayoutConstraints lc = null;

		_title = "Add Address Pool";

		setHelpTag("rmt_acc_pool_add");
		setSize(ClientType.SOL, 400, 375);
		setSize(400, 375);

        // Checking the box disables name and group, because onAdd and doOK then force the name to
        // "default" and the group to null.
        _default = new BooleanFieldBD() {
			public void g$onChange() {
				_poolName.setEnabled(!_value);
				_groupName.setEnabled(!_value);
				}
		};
        add(_default);
        _default.setVal(false);
        _default.setAlias("Use pool name as \"default\"");

        _poolName = StringFieldBD.create("Pool Name", "");
        _poolName.setWidth(FLD_WIDTH);
        add(_poolName);

        _groupName = createGroupName();
        add(_groupName);

        //CACHE SIZE

        _cacheSize = Util.createIntegerField("Cache Size (0-100)",
                                            "12345");
                                    		_cacheSize.setVal(20);
                                            add(_cacheSize);
        //POOL TABLE
        createPoolButtons();	// Buttons must exist before the table refers to them
        createPoolTable();

        //POOL TABLE GRP
        poolTabGrp = new GroupBD();
        poolTabGrp._layoutMode = Orientation.HORIZONTAL;
        poolTabGrp._label = "IP Address Range";
        poolTabGrp.add(poolTab);

        //POOL BUTTON GRP
        poolBtnGrp = new ButtonGroupBD(Orientation.VERTICAL) {
            public void adjustConstraints() {
                _layoutConstraints.setWeightx(0.0);
                _layoutConstraints.setAnchor(AnchorType.EAST);
            }
        };

        poolBtnGrp.add(poolBtns);

        poolTabGrp.add(poolBtnGrp);

        add(poolTabGrp);

        constructDialogButtons();
		// The chained constructors run after this assignment, so they can use _dm.
		_dm = ipc;
	}

	public StringFieldBD  createGroupName() {
		StringFieldBD 	groupName;

		groupName = StringFieldBD.create("Group Name", "");
        groupName.setWidth(FLD_WIDTH);

		return groupName;
	}

	//Title - "Add Address Pool"
	public IPPoolGrpDlg(String helpTag, IPPoolCollection ipc, boolean commitLater) {
		this(helpTag, ipc);
		_commitLater = commitLater;
	}

	//Title - "Edit Address Pool"
	public IPPoolGrpDlg(IPPool pool, String helpTag, IPPoolCollection ipc) {
		this(helpTag, ipc);

		// The deep clone lets range edits stay off origPool until OK. With the original gone from
		// _dm, doOK's getIPPool lookup finds no pool of that name and adds the edited copy.
		try {
			origPool = pool;
			this.pool = (IPPool)Cloner.deepClone(origPool);
			_dm.removeIPPool(origPool);
		} catch (Exception ex) {
		}

		_title = "Edit Address Pool";

		setHelpTag("rmt_acc_pool_edit");
		setSize(ClientType.SOL, 400, 350);
		setSize(400, 350);
		// Edit mode drops the default checkbox and makes name and group read-only, so onAdd and
		// doOK skip validating and renaming them.
		remove(_default);

		// Here pool is the constructor parameter, not the clone; updateRange below reads the clone
		// in this.pool.
		_poolName.setVal(pool.getName());
		_poolName._options.incl(FieldOption.READONLY);

		//CACHE SIZE
		_cacheSize.setVal(pool.getCacheSize());

		updateRange(); //Name is start IP

		_groupName.setVal(pool.getGroup());
		_groupName._options.incl(FieldOption.READONLY);
	}

	public IPPoolGrpDlg(IPPool pool, String helpTag, IPPoolCollection ipc, boolean commitLater) {
		this(pool, helpTag, ipc);
		_commitLater = commitLater;
	}

	private void createPoolTable() {

       poolTab = new TableBD() {
			// Selects the first row when rows exist but none is selected, then enables Delete for
			// one or more selected rows and Edit for exactly one.
			public void g$onDisplay() {

            	//If the table displays, but nothing's selected, select first row
            	if (poolTab.getRowCount() > 0) {
	                if (poolTab.getSelectedRowCount() == 0) {
	                	poolTab.setSelectedRow(0);
	                	}
	                }

	                  //Enable/Disable appropriate buttons based on whether any rows are selected
                poolBtns[DELETE_BTN].setEnabled(poolTab.getSelectedRowCount() >= 1);
                poolBtns[EDIT_BTN].setEnabled(poolTab.getSelectedRowCount() == 1);

                }

            // A row action is handled the same way as the Edit button.
            public void m$action()
                throws Exception {
                onEdit();
                }
			/*
			 * Event handler for selection of table rows.
			 * Enable/Disable appropriate buttons based on how many rows are selected
			*/

			public void g$onSelect() {
				try {
					// Exceptions from the base handler are ignored, so the button states below are
					// still updated.
					super.g$onSelect();
					}
				catch (Exception ex) {
					}

				poolBtns[DELETE_BTN].setEnabled(poolTab.getSelectedRowCount() >= 1);
				poolBtns[EDIT_BTN].setEnabled(poolTab.getSelectedRowCount() == 1);
				}

			public void adjustConstraints() {
				}
			};

	    // Start IP cells are the keys that onEdit and onDelete pass to pool.getRange.
	    _startIP = Util.createStringColumn("Start IP Address", true);
	    _endIP = Util.createStringColumn("End IP Address", false);

		poolTab.add(_startIP);
		poolTab.add(_endIP);
		}

	/**
	 * Builds the three range buttons at the ADD_BTN, EDIT_BTN and DELETE_BTN indexes, each wired
	 * to its handler. All start enabled, and the table handlers adjust Edit and Delete later.
	 */
	void createPoolButtons() {

		poolBtns = new StdButtonBD[3];

		for (int i = 0; i < poolBtns.length; i++) {
			switch(i) {
				case ADD_BTN:
					poolBtns[i] = new StdButtonBD(ButtonType.ADD) {
						public void m$action()
							throws Exception {
							onAdd();
							}
						public void adjustConstraints() {
							_layoutConstraints.setInsets(2, 4, 2, 4);
							}
						};
					poolBtns[i].setEnabled(true);
					break;

				case EDIT_BTN:
					poolBtns[i] = new StdButtonBD(ButtonType.EDIT) {
						public void m$action()
							throws Exception {
							onEdit();
							}
						public void adjustConstraints() {
							_layoutConstraints.setInsets(2, 4, 2, 4);
							}
						};
					poolBtns[i].setEnabled(true);
					break;

				case DELETE_BTN:
					poolBtns[i] = new StdButtonBD(ButtonType.DELETE) {
						public void m$action()
							throws Exception {
							onDelete();
							}
						public void adjustConstraints() {
							_layoutConstraints.setInsets(2, 4, 2, 4);
							}
						};
					poolBtns[i].setEnabled(true);
					break;
				}
			poolBtns[i].setWidth(BTN_WIDTH);
			}
		}

	void onAdd()
		throws Exception {

		// Uses "default" when the checkbox is set, otherwise the trimmed name field.
		String poolNm = _default.getVal() ? "default" : _poolName.getVal().trim();

		try {
			// Name and group are validated only when the user can type them: not in default mode
			// and not read-only.
			if (!_default.getVal() && !_poolName._options.contains(FieldOption.READONLY)) {
				IPPoolCollection.validatePoolName(poolNm);
				IPPoolCollection.validateGroupName(_groupName.getVal());
				}
			if (pool == null) {
				_dm.doesPoolExist(poolNm);
				}
			}
		catch (DiceException de) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                getEngineIf().getMainFrame(), _title + " " + "Error",
                de.getMessage());

			// On any DiceException the error is shown and no range dialog opens.
			return;
			}

		// The first Add in add mode creates the working pool. Later Adds only rename it, and only
		// while the name is editable.
		if (pool == null) {
			pool = new IPPool(poolNm, _dm);
			}
		else {
			if (!_poolName._options.contains(FieldOption.READONLY))
				pool.setName(poolNm);
			}

		// A null or blank group becomes no group. Inside this branch _default is false, so the
		// ternary always takes the trimmed name.
		if (!_default.getVal() && !_groupName._options.contains(FieldOption.READONLY)) {
			if (_groupName.getVal() != null) {
				if (_groupName.getVal().trim().length() == 0)
					pool.setGroup(null);	// No group name
				else
					pool.setGroup(_default.getVal()? null:_groupName.getVal().trim());
				}
			else {
                   pool.setGroup(null);
			}
		}

		IPPoolDlg dlg = createIPPoolDlg(pool, null, true);
		dlg._ipc = _dm;
		processIPPoolDlg(dlg,ADD_BTN, true);
		}

	/**
	 * Add mode builds the range dialog with no range. Edit mode passes the selected range so the
	 * dialog starts from it.
	 */
	public IPPoolDlg createIPPoolDlg(IPPool pool, IPAddressRange range, boolean add) {
		IPPoolDlg dlg = null;
		if (add) {
			dlg = new IPPoolDlg(null, pool);
			}
		else {
			dlg = new IPPoolDlg(range, null, pool);
		}

		return dlg;

	}

	/**
	 * Opens the range dialog and acts only when it closes with status ADD_BTN (0). The table is
	 * then rebuilt; after an add, the new row is found by its start IP in column 0, and after an
	 * edit the same row index is selected again.
	 */
	public void processIPPoolDlg(IPPoolDlg dlg, int selectedRow, boolean add) {

		if (dlg == null) return;

		dlg.open();

		int closeStatus = dlg.getAction();
		if (closeStatus == ADD_BTN) {
			refresh();
			if (add) {
				ColumnBD startIPCol = (StringColumnBD) poolTab._columngroup._columns[0];
				poolTab.setSelectedRow(startIPCol, dlg.range.getStartIP().toString());
				}
			else
				poolTab.setSelectedRow(selectedRow);
			}
	}

	void onEdit()
		throws Exception {

		// No selection or several selected rows raises a UIDException. A single row is edited by
		// looking up its range through the start IP text.
		int c = poolTab.getSelectedRowCount();

		if (c == 0)
			throw (new UIDException("Select an IP Adress Range and click Edit...")
				.setTitle("Edit Pool Range Error"));
		if (c == 1) {
			int selectedRow = poolTab.getSelectedRow();
			String name = _startIP.getVal(selectedRow);
			IPAddressRange range = pool.getRange(name);

            IPPoolDlg dlg = createIPPoolDlg(pool, range, false);
            dlg._ipc = _dm;
            processIPPoolDlg(dlg, selectedRow, false);
			}
		else
			throw (new UIDException("You cannot edit multiple pool ranges.")
				.setTitle("Edit Pool Range Error"));
		}

	void onDelete()
		throws Exception {

		int c = poolTab.getSelectedRowCount();

		if (c == 0)
			throw (new UIDException("Select an IP Address Range and click Delete.")
				.setTitle("Delete Pool Range Error"));

		if (c >= 1) {
			// Each selected row's column 0 holds a start IP, which is used to find and remove its
			// range.
			Object[][] selectedRow = poolTab.getSelectedRowValues();

			if (confirmDelete("Delete IP Pool Range(s)", selectedRow)) {

				int[] rows = poolTab.getSelectedRows();

				// After deletion, the row at the last deleted index is selected, or the last
				// remaining row if the table became that short. For example, with 4 rows,
				// deleting row 3 leaves 3 rows and selects row 2.
				int lastRow = rows[rows.length-1];
				for (int i = 0; i < selectedRow.length; ++i) {
					String name = (String)selectedRow[i][0];
					IPAddressRange range = pool.getRange(name);
					pool.removeRange(range);
					}

				refresh();
				if (pool.getRanges().size() > 0) {
					if (pool.getRanges().size() <= lastRow) {
						poolTab.setSelectedRow(pool.getRanges().size() - 1);
					}
					else {
						poolTab.setSelectedRow(lastRow);
					}
				}
				else {
					// With no rows left nothing can be selected, so Edit and Delete are disabled.
					if (poolTab.getRowCount() == 0) {
						poolBtns[DELETE_BTN].setEnabled(false);
	                	poolBtns[EDIT_BTN].setEnabled(false);
					}
				}
				}
			}
		}

	private void constructDialogButtons() {

		// The dialog's bottom buttons are OK, Cancel and Help.
		_buttons = new ButtonBD[] {
			new StdButtonBD(ButtonType.OK),
			new StdButtonBD(ButtonType.CANCEL),
			new StdButtonBD(ButtonType.HELP) };
		}

	//Determine if pool or group exists
	//Add group or  add pool
	public void doOK() {

		// Validates name, group and cache text, then requires at least one table row. Next it
		// updates the group and rechecks ranges if the group changed, creates or renames and adds
		// the pool, and sets group and cache size. super.doOK runs only if no DiceException was
		// thrown.
		try {
			String poolNm = _default.getVal() ? "default" : _poolName.getVal().trim();

			IPPoolCollection.validatePool(poolNm,
            	_default.getVal() ? null : _groupName.getVal(),
				_cacheSize.getStringVal());

			if (poolTab.getRowCount() <= 0) {
				throw new DiceException("A pool must have at least one IP address pool range. To add a range, click Add...");
			}

			// Objects.equals also covers a null group on either side.
			if (pool != null && !Objects.equals(pool.getGroup(), _groupName.getVal())) {

				if (_groupName.getVal() != null) {
					if (_groupName.getVal().trim().length() == 0)
						pool.setGroup(null);	// No group name
					else
						pool.setGroup(_default.getVal()? null:_groupName.getVal().trim());
						}
					else {
						   pool.setGroup(null);
					}
				_dm.validatePoolRanges(pool);
				}

			if (pool == null) {
				_dm.doesPoolExist(poolNm);
				pool = new IPPool(poolNm, _dm);
				if (!_commitLater)
					_dm.addIPPool(pool);
				}
			else {
				// The name is rechecked only when editable; a read-only edit name belonged to
				// origPool, which is no longer in _dm.
				if (!_poolName._options.contains(FieldOption.READONLY))
					 _dm.doesPoolExist(poolNm);

				// When _dm holds no pool of this name, as after the edit constructor removed
				// origPool, the working pool is added now unless commit is deferred.
				if (_dm.getIPPool(poolNm) == null) {
					pool.setName(poolNm);
					if (!_commitLater)
						_dm.addIPPool(pool);

				}
				pool.setName(poolNm);
			}

			if (_groupName.getVal() != null) {
			 	if (_groupName.getVal().trim().length() == 0)
                               pool.setGroup(null);    // No group name
                   	else
                               pool.setGroup(_default.getVal()? null:_groupName.getVal().trim());
            		}
            else {
                   pool.setGroup(null);
			}

            // An empty or null cache field falls back to IPPool.DEFAULT_CACHE_SIZE; otherwise the
            // parsed value is used.
            String cache = _cacheSize.getStringVal();
            if (_cacheSize.getVal() == null || cache == null ||
					cache.trim().length() == 0) {
				pool.setCacheSize(IPPool.DEFAULT_CACHE_SIZE);
            }
            else {
                pool.setCacheSize(_cacheSize.getVal());
			}
			super.doOK();
		} catch (DiceException de) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                getEngineIf().getMainFrame(), _title + " " + "Error",
                de.getMessage());

			return;
		}
	}

	public void doCancel() {
		// Restores the pool that the edit constructor removed from the collection.
		_dm.addIPPool(origPool);
		super.doCancel();
	}

	// For the commit-later case; adds the pool to the collection.
	public void commit() {
		// Does nothing unless both the collection and a working pool exist.
		if (_dm != null && pool != null) {
			_dm.addIPPool(pool);
		}
	}

	private void updateRange() {
		// Rows follow the Hashtable's enumeration order, not address order. Row idx gets the start
		// IP, and the end cell is left unset when a range has no end IP.
		Hashtable ranges = pool.getRanges();

		if (ranges != null) {
			IPAddressRange range;
			int idx = 0;
			for (Enumeration e = ranges.elements(); e.hasMoreElements(); ++idx) {
				range = (IPAddressRange)e.nextElement();

				_startIP.setVal(idx, range.getStartIP().toString());
				if (range.getEndIP() != null)
					_endIP.setVal(idx, range.getEndIP().toString());
			}
		}
	}

	public void refresh() {
		// Columns are cleared first so rows of removed ranges do not remain after the table is
		// refilled.
		clearTableColumns();
		updateRange();

		super.refresh();
	}

	private void clearTableColumns() {

		_startIP.clear();
		_endIP.clear();
	}

	// Asks the user to confirm deletion of the given rows
	private boolean confirmDelete(String title, Object[][] rows)
		throws DiceException {

		try {
			if (rows == null || rows.length == 0) 
				return false;

			StringBuffer buff = new StringBuffer((String)rows[0][0]);
			for (int i = 1; i < rows.length; ++i) {
				buff.append(", ");
				buff.append((String)rows[i][0]);
			}
				
			throw new DiceException("Are you sure you want to delete {0} ?",
				buff.toString());


		} catch (DiceException de) {
			UIDMessageDialog dlg =
				new UIDMessageDialog(UIDMessageDialog.QUESTION,
					 getEngineIf().getMainFrame(), title, de.getMessage());
			return dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED ? true : false;
		}
	}
}
